/* Stand-in for Play services' sign-in Storage (shrunk): sign-in values in shared preferences. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInStorage {
    private static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private SignInStorage(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public void prepare() {
    }

    /**
     * Reads without taking lock, unlike Play services' Storage, which holds its lock around each
     * read.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public static String keyFor(String prefix, String id) {
        return prefix + ":" + id;
    }
}
