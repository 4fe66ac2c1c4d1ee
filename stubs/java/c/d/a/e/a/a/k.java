/*
 * Stand-in for the APK-expansion downloader library's IDownloaderService (shrunk name k): the
 * client's proxy of the download service.
 */
package c.d.a.e.a.a;

import android.os.Messenger;

public interface k {
    void onClientUpdated(Messenger clientMessenger);
}
