/*
 * Decides whether the installed com.android.vending package is enabled and signed by an expected
 * certificate. It hashes each signing certificate with SHA-256, Base64-encodes the digest and
 * compares the result with fixed strings. Every failure is logged through one shared LogHelper and
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PlayStoreVerifier {
    public static final LogHelper LOGGER = new LogHelper(18);

    public static boolean isPlayStoreInstalled(Context context) {
        Signature[] signatures;
        LogHelper logHelper = LOGGER;
        try {
            // A disabled package and a missing package both end as false with a warning, before
            // any signatures are fetched.
            if (!context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                logHelper.warn("Play Store package is disabled.");
                return false;
            }
            signatures = context.getPackageManager().getPackageInfo("com.android.vending", 64).signatures;
        } catch (PackageManager.NameNotFoundException unused) {
            logHelper.warn("Play Store package is not found.");
            return false;
        }
        return hasValidSignatures(signatures);
    }

    public static boolean hasValidSignatures(Signature[] signatures) {
        String str;
        // Null or empty signature arrays cannot be checked, so they fail.
        if (signatures == null || signatures.length == 0) {
            LOGGER.warn("Play Store package is not signed -- possibly self-built package. Could not verify.");
            return false;
        }
        int length = signatures.length;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < length; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(signatures[i].toByteArray());
                str = Base64.encodeToString(instance.digest(), 11);
            } catch (NoSuchAlgorithmException unused) {
                // Without SHA-256, the entry is recorded as empty and the loop moves on to the
                // next signature.
                str = "";
            }
            arrayList.add(str);
            // Returns on the first match, so later signatures are not hashed.
            if ("8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M".equals(str)) {
                return true;
            }
            // The second digest is accepted only on builds whose tags contain dev-keys or
            // test-keys.
            if ((Build.TAGS.contains("dev-keys") || Build.TAGS.contains("test-keys")) && "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA".equals(str)) {
                return true;
            }
        }
        // Joins every computed digest with ", " for the warning; for example, two digests A and B
        // give "A, B".
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((String) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append(", ");
            }
        }
        LOGGER.warn("Play Store package certs are not valid. Found these sha256 certs: [" + sb.toString() + "].");
        return false;
    }
}
