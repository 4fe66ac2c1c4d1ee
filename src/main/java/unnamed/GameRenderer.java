/*
 * Wraps the Cocos2d-x renderer so that no engine call is made until the activity reports ready,
 * the renderer is resumed and a sized surface exists. The surface callbacks only record the EGL
 * config and size. The first frame that meets every condition replays surface creation, sizing and
 * resume into the engine, then runs the start task once. Input and lifecycle handlers forward to
 * the engine only while isEngineReady holds. Frames drawn before that point just clear to black.
 */
package unnamed;

import android.opengl.GLES20;

import com.talmedor.game.risingsuperchef2.RSCActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

public final class GameRenderer extends Cocos2dxRenderer {

    public final ActivityHolder activityHolder;

    public final ActivityTask startTask;

    public EGLConfig eglConfig;

    public int surfaceWidth;

    public int surfaceHeight;
    public boolean surfaceCreated;
    public boolean engineStarted;
    public boolean startTaskRun;
    public boolean resumed;

    /**
     * Both checks are needed: engineStarted shows the deferred super.onSurfaceCreated has run, and
     * the activity check stops forwarding when the activity is not ready.
     */
    public final boolean isEngineReady() {
        return this.engineStarted && RSCActivity.isReady((RSCActivity) this.activityHolder.activity);
    }

    public GameRenderer(ActivityHolder holder, ActivityTask task) {
        this.activityHolder = holder;
        this.startTask = task;
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleKeyDown(int nVirtualKey) {
        if (isEngineReady()) {
            super.handleKeyDown(nVirtualKey);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleKeyUp(int nVirtualKey) {
        if (isEngineReady()) {
            super.handleKeyUp(nVirtualKey);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleInsertText(String pszText) {
        if (isEngineReady()) {
            super.handleInsertText(pszText);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleDeleteBackward() {
        if (isEngineReady()) {
            super.handleDeleteBackward();
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final String getContentText() {
        if (isEngineReady()) {
            return super.getContentText();
        }
        // While the engine is not ready, callers get an empty string rather than engine text.
        return "";
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleActionDown(int id, float x, float y) {
        if (isEngineReady()) {
            super.handleActionDown(id, x, y);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleActionCancel(int[] ids, float[] xs, float[] ys) {
        if (isEngineReady()) {
            super.handleActionCancel(ids, xs, ys);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleActionMove(int[] ids, float[] xs, float[] ys) {
        if (isEngineReady()) {
            super.handleActionMove(ids, xs, ys);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleActionUp(int id, float x, float y) {
        if (isEngineReady()) {
            super.handleActionUp(id, x, y);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.eglConfig = config;
        this.surfaceCreated = true;
        // A new surface means a new GL context, so clearing this makes onDrawFrame redo the
        // engine's surface setup against it.
        this.engineStarted = false;
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void onSurfaceChanged(GL10 gl, int w, int h) {
        this.surfaceWidth = w;
        this.surfaceHeight = h;
        // The base renderer gets the size even when the engine isn't ready; in that case the
        // engine's onSurfaceChanged is replayed later from onDrawFrame.
        setScreenWidthAndHeight(w, h);
        if (isEngineReady()) {
            super.onSurfaceChanged(gl, w, h);
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void onDrawFrame(GL10 gl) {
        // All five conditions must hold. For example, a surface reported as 0x0, or a paused
        // renderer, keeps taking the clear-to-black branch below.
        if (RSCActivity.isReady((RSCActivity) this.activityHolder.activity) && this.resumed && this.surfaceCreated && this.surfaceWidth > 0 && this.surfaceHeight > 0) {
            // The engine's surface setup is deferred until the first frame that may be drawn.
            if (!this.engineStarted) {
                super.onSurfaceCreated(gl, this.eglConfig);
                this.engineStarted = true;
                super.onSurfaceChanged(gl, this.surfaceWidth, this.surfaceHeight);
                // The superclass method is called directly because this class's handleOnResume
                // would skip forwarding, since resumed is already true here.
                super.handleOnResume();
                // startTaskRun is never reset, even by onSurfaceCreated, so engine setup repeats
                // on each new surface but the start task runs only once.
                if (!this.startTaskRun) {
                    this.startTaskRun = true;
                    this.startTask.run();
                }
            }
            super.onDrawFrame(gl);
            return;
        }
        // Fallback frame: clear to opaque black; 16384 is GL_COLOR_BUFFER_BIT.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleOnResume() {
        // Only the paused-to-resumed transition is forwarded, so a repeated resume reaches the
        // engine once.
        boolean wasResumed = this.resumed;
        this.resumed = true;
        if (!wasResumed && isEngineReady()) {
            super.handleOnResume();
        }
    }

    @Override // org.cocos2dx.lib.Cocos2dxRenderer
    public final void handleOnPause() {
        // The flag is cleared even when the engine isn't ready, so onDrawFrame stops drawing
        // engine frames right away.
        this.resumed = false;
        if (isEngineReady()) {
            super.handleOnPause();
        }
    }
}
