/*
 * Stand-in for the Cocos2d-x engine's GL renderer. The engine's native side is not here: each
 * input, surface and lifecycle call is handed to the engine as the native call it makes
 * (recorded by NativeCalls), and frames draw nothing.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Records each surface, touch, key and lifecycle call with NativeCalls under the engine's native
 * method name instead of calling the engine. onDrawFrame draws nothing, where the engine's
 * renderer renders a frame, and getContentText always returns an empty string.
 */
public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    private int mScreenWidth;
    private int mScreenHeight;

    public Cocos2dxRenderer() {
    }

    private static void toEngine(String method, Object... args) {
        NativeCalls.record("Cocos2dxRenderer." + method, args);
    }

    public void setScreenWidthAndHeight(int surfaceWidth, int surfaceHeight) {
        mScreenWidth = surfaceWidth;
        mScreenHeight = surfaceHeight;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        toEngine("nativeInit", mScreenWidth, mScreenHeight);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        toEngine("nativeOnSurfaceChanged", width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public void handleActionDown(int id, float x, float y) {
        toEngine("nativeTouchesBegin", id, x, y);
    }

    public void handleActionUp(int id, float x, float y) {
        toEngine("nativeTouchesEnd", id, x, y);
    }

    public void handleActionCancel(int[] ids, float[] xs, float[] ys) {
        toEngine("nativeTouchesCancel", ids, xs, ys);
    }

    public void handleActionMove(int[] ids, float[] xs, float[] ys) {
        toEngine("nativeTouchesMove", ids, xs, ys);
    }

    public void handleKeyDown(int keyCode) {
        toEngine("nativeKeyEvent", keyCode, true);
    }

    public void handleKeyUp(int keyCode) {
        toEngine("nativeKeyEvent", keyCode, false);
    }

    public void handleOnPause() {
        toEngine("nativeOnPause");
    }

    public void handleOnResume() {
        toEngine("nativeOnResume");
    }

    public void handleInsertText(String text) {
        toEngine("nativeInsertText", text);
    }

    public void handleDeleteBackward() {
        toEngine("nativeDeleteBackward");
    }

    public String getContentText() {
        return "";
    }
}
