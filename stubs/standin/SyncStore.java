/*
 * Replacement for the sync server, which cannot be had here: it keeps the last document each
 * account uploads in a folder on this machine and hands it back on download.
 */
package standin;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class SyncStore {

    private SyncStore() {
    }

    private static File documentOf(Context context, String account) {
        return new File(new File(context.getFilesDir(), "sync-store"), account + ".json");
    }

    public static void upload(Context context, String account, String document) throws IOException {
        File file = documentOf(context, account);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), document.getBytes(StandardCharsets.UTF_8));
    }

    /** The account's last upload, or null when it has uploaded nothing. */
    public static String download(Context context, String account) throws IOException {
        File file = documentOf(context, account);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
