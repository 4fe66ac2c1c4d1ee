/* Stand-in for the Facebook Audience Network SDK's MediaViewListener. */
package com.facebook.ads;

/**
 * Callbacks for a media view's playback events.
 */
public interface MediaViewListener {
    void onPlay(MediaView view);

    void onVolumeChange(MediaView view, float volume);

    void onPause(MediaView view);

    void onComplete(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);

    void onFullscreenForeground(MediaView view);

    void onFullscreenBackground(MediaView view);
}
