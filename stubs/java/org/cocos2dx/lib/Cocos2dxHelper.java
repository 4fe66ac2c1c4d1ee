/*
 * Stand-in for the Cocos2d-x engine's helper. runOnGLThread hands the task to one daemon thread
 * named "GLThread", which plays the engine's game thread; waitForGLThread lets a caller (a run or
 * a test playing the engine) wait until the tasks queued so far have run; d hands the edit
 * dialog's text to the engine (recorded by NativeCalls).
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class Cocos2dxHelper {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GLThread");
        thread.setDaemon(true);
        return thread;
    });
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static String getCocos2dxPackageName() {
        return sActivity == null ? null : sActivity.getPackageName();
    }

    public static void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }

    /** Hands the text of the engine's edit dialog to the engine (its nativeSetEditTextDialogResult). */
    public static void d(byte[] text) {
        NativeCalls.record("Cocos2dxHelper.nativeSetEditTextDialogResult", new Object[] {text});
    }

    public static void waitForGLThread() throws Exception {
        GL_THREAD.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }
}
