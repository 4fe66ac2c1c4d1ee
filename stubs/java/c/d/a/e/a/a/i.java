/*
 * Stand-in for the APK-expansion downloader library's Helpers (shrunk name i): a(Context) =
 * getSaveFilePath, a(float) = getSpeedString, a(long) = getTimeRemaining, a(long, long) =
 * getDownloadProgressString, a(int) = the text of a download state.
 */
package c.d.a.e.a.a;

import android.content.Context;
import android.os.Environment;

import com.talmedor.game.risingsuperchef2.R;

public class i {
    /** The folder that holds the app's expansion files: Android/obb/PACKAGE on shared storage. */
    public static String a(Context context) {
        return Environment.getExternalStorageDirectory() + "/Android/obb/" + context.getPackageName();
    }

    /** Bytes per millisecond as kilobytes per second. */
    public static String a(float bytesPerMillisecond) {
        return String.format("%.2f", bytesPerMillisecond * 1000 / 1024);
    }

    /** Milliseconds as minutes:seconds. */
    public static String a(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public static String a(long progress, long total) {
        return String.format("%.2fMB / %.2fMB", progress / 1048576f, total / 1048576f);
    }

    public static int a(int state) {
        switch (state) {
            case 2:
                return R.string.state_fetching_url;
            case 4:
                return R.string.state_downloading;
            case 5:
                return R.string.state_completed;
            case 15:
                return R.string.state_failed_unlicensed;
            case 16:
                return R.string.state_failed_fetching_url;
            case 18:
                return R.string.state_failed_cancelled;
            case 19:
                return R.string.state_failed;
            default:
                return R.string.state_unknown;
        }
    }
}
