/*
 * Stand-in for the engine downloader's task holder (shrunk name): the HTTP call of a download.
 */
package unnamed;

import okhttp3.internal.connection.RealCall;

public class DownloadHolder {
    public RealCall call;
}
