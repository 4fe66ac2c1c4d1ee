/*
 * Defers a call on a byte array: invoke passes data to one of three WebViewAdPlayer static
 * methods, chosen by kind, and returns that method's result.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class ByteArrayTask implements Invocable {
    public final int kind;
    public final byte[] data;

    public ByteArrayTask(int kind, byte[] data) {
        this.kind = kind;
        this.data = data;
    }

    @Override public final Object invoke() {
        // Kinds 0 and 1 each select their own method, and every other kind, negative values
        // included, goes to the third.
        switch(this.kind) {
            case 0:
                return WebViewAdPlayer.j(this.data);
            case 1:
                return WebViewAdPlayer.c(this.data);
            default:
                return WebViewAdPlayer.e(this.data);
        }
    }
}
