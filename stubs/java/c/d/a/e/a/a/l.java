/*
 * Stand-in for the APK-expansion downloader library's IStub (shrunk name l): the client's side of
 * the link to the download service. a() = getMessenger, a(ctx) = connect, b(ctx) = disconnect.
 */
package c.d.a.e.a.a;

import android.content.Context;
import android.os.Messenger;

public interface l {
    Messenger a();

    void a(Context context);

    void b(Context context);
}
