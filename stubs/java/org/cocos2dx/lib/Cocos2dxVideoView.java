/*
 * Stand-in for the Cocos2d-x engine's video view: a SurfaceView around a MediaPlayer with the
 * state its prepared listener (unnamed.VideoPreparedListener) reads and sets through the shrunk
 * accessors (a player, c listener, e seek position, f target state, g/h video height/width,
 * k set state, n/o set video height/width).
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

public class Cocos2dxVideoView extends SurfaceView {
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private int mCurrentState;
    private int mTargetState;
    private int mSeekWhenPrepared;
    private int mVideoWidth;
    private int mVideoHeight;

    public Cocos2dxVideoView(Context context) {
        super(context);
    }

    public static MediaPlayer a(Cocos2dxVideoView view) {
        return view.mMediaPlayer;
    }

    public static MediaPlayer.OnPreparedListener c(Cocos2dxVideoView view) {
        return view.mOnPreparedListener;
    }

    public static int e(Cocos2dxVideoView view) {
        return view.mSeekWhenPrepared;
    }

    public static int f(Cocos2dxVideoView view) {
        return view.mTargetState;
    }

    public static int g(Cocos2dxVideoView view) {
        return view.mVideoHeight;
    }

    public static int h(Cocos2dxVideoView view) {
        return view.mVideoWidth;
    }

    public static void k(Cocos2dxVideoView view, int state) {
        view.mCurrentState = state;
    }

    public static void n(Cocos2dxVideoView view, int height) {
        view.mVideoHeight = height;
    }

    public static void o(Cocos2dxVideoView view, int width) {
        view.mVideoWidth = width;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public void fixSize() {
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mCurrentState = 3;
        }
        mTargetState = 3;
    }
}
