/*
 * Stand-in for the APK-expansion downloader library's DownloadProgressInfo (shrunk name c_2):
 * a = overall total bytes, b = overall progress bytes, c = time remaining in ms, d = current
 * speed in bytes per ms.
 */
package c.d.a.e.a.a;

public class c_2 {
    public long a;
    public long b;
    public long c;
    public float d;
}
