package com.garnodex.bobby.helper;

import android.content.Context;
import android.util.Log;

import com.garnodex.bobby.database.ContractDB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the app's JSON files: those of ContractDB in the app's
 * ContractDB.FILES_DIR_NAME folder, the bundled raw resources, and documents online.
 */
public class ReadWriteHelper {

    /** The whole file, or "" when it is missing or cannot be read. */
    public static String readFileFromUserData(Context context, String fileName) {
        // A missing file and an empty one both give "".
        File file = new File(userDataDir(context), fileName);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            Log.d("ReadWriteHelper", "readFileFromUserData: " + e.getMessage());
            return "";
        }
    }

    /** Replaces the file with the given text, making the folder when needed. */
    public static void writeFileOnInternalStorage(Context context, String body, String fileName) {
        File dir = userDataDir(context);
        // The result is ignored: if the folder cannot be made, the open below fails and is only
        // logged.
        dir.mkdirs();
        // Opening truncates, so the old content is gone even when the write then fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // UTF-8, as readAll decodes.
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.d("ReadWriteHelper", "writeFileOnInternalStorage: " + e.getMessage());
        }
    }

    /** The text of a raw resource. */
    public static String getJsonRaw(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return readAll(in);
        } catch (IOException e) {
            Log.d("ReadWriteHelper", "getJsonRaw: " + e.getMessage());
            return "";
        }
    }

    /**
     * The body that a GET of the address answers, or "" on any failure or error status. The
     * system property bobby.api.base, when set (e.g. http://localhost:8089), takes the place of
     * the address's scheme and host, so runs and tests can point the app at this machine.
     */
    public static String getJsonAPI(String address) {
        try {
            URL url = new URL(address);
            // getFile() keeps only the path and query, e.g. /rates?base=EUR; scheme, host, port
            // and fragment come from base.
            String base = System.getProperty("bobby.api.base");
            if (base != null) {
                url = new URL(base + url.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect and read are each capped at 5 seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // An error status makes getInputStream throw, which ends in the catch as "".
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            } finally {
                // try-with-resources closes the stream before this finally runs.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d("ReadWriteHelper", "getJsonAPI: " + e.getMessage());
            return "";
        }
    }

    private static File userDataDir(Context context) {
        return new File(context.getFilesDir(), ContractDB.FILES_DIR_NAME);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // Decoded once at the end, so a multibyte character split across two reads stays whole.
        return out.toString("UTF-8");
    }
}
