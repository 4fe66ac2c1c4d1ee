/*
 * Reacts to a MediaPlayer finishing preparation by updating the wrapped Cocos2dxVideoView through
 * its static accessors, then seeking, resizing or starting as those accessors allow.
 */
package unnamed;

import android.media.MediaPlayer;

import org.cocos2dx.lib.Cocos2dxVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Cocos2dxVideoView videoView;

    public VideoPreparedListener(Cocos2dxVideoView cocos2dxVideoView) {
        this.videoView = cocos2dxVideoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Cocos2dxVideoView cocos2dxVideoView = this.videoView;
        Cocos2dxVideoView.k(cocos2dxVideoView, 2);
        // Forwards the event to whatever c returns, only when that is non-null.
        if (Cocos2dxVideoView.c(cocos2dxVideoView) != null) {
            Cocos2dxVideoView.c(cocos2dxVideoView).onPrepared(Cocos2dxVideoView.a(cocos2dxVideoView));
        }
        Cocos2dxVideoView.o(cocos2dxVideoView, mediaPlayer.getVideoWidth());
        Cocos2dxVideoView.n(cocos2dxVideoView, mediaPlayer.getVideoHeight());
        int e = Cocos2dxVideoView.e(cocos2dxVideoView);
        // A zero value from e means no seek is made.
        if (e != 0) {
            cocos2dxVideoView.seekTo(e);
        }
        // fixSize runs only when h and g both report nonzero values.
        if (Cocos2dxVideoView.h(cocos2dxVideoView) != 0 && Cocos2dxVideoView.g(cocos2dxVideoView) != 0) {
            cocos2dxVideoView.fixSize();
        }
        // Playback starts here only when f returns 3.
        if (Cocos2dxVideoView.f(cocos2dxVideoView) == 3) {
            cocos2dxVideoView.start();
        }
    }
}
