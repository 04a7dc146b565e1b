/*
 * Stand-in for the sign-in service, which is not rebuilt here: signing in signs in a local
 * account of this device, and it stays signed in.
 */
package standin;

import android.content.Context;
import android.os.Build;

public final class SignIn {
    private static final String PREFS = "standin_sign_in";
    private static final String ACCOUNT = "account";

    private SignIn() {
    }

    /** Signs the device's local account in and returns its name. */
    public static String signIn(Context context) {
        String account = "local@" + Build.DEVICE;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(ACCOUNT, account).apply();
        return account;
    }

    /** The account signed in, or null. */
    public static String getSignedInAccount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(ACCOUNT, null);
    }
}
