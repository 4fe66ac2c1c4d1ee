/*
 * Stand-in for the APK-expansion downloader library's IDownloaderClient (shrunk name j): what the
 * client stub hands on from the download service.
 */
package c.d.a.e.a.a;

import android.os.Messenger;

public interface j {
    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(c_2 progress);
}
