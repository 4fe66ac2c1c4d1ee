/*
 * Stand-in for the Cocos2d-x engine's GL surface view: a plain GLSurfaceView with no renderer.
 * Its shrunk accessors a, c and d give the soft keyboard's text field (none: the engine's input is
 * not here), the current view and the text watcher, as unnamed.MessageHandler (kind 1) calls them.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView sInstance;
    private static final Cocos2dxTextInputWrapper sTextInputWrapper = new Cocos2dxTextInputWrapper();
    private final Cocos2dxRenderer mCocos2dxRenderer = new Cocos2dxRenderer();

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        sInstance = this;
    }

    public static EditText a(Cocos2dxGLSurfaceView view) {
        return null;
    }

    public static Cocos2dxRenderer b(Cocos2dxGLSurfaceView view) {
        return view.mCocos2dxRenderer;
    }

    public static Cocos2dxGLSurfaceView c() {
        return sInstance;
    }

    public static Cocos2dxTextInputWrapper d() {
        return sTextInputWrapper;
    }
}
