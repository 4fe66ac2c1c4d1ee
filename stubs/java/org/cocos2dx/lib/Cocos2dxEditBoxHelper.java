/*
 * Stand-in for the Cocos2d-x engine's edit-box helper: the registered edit boxes by index, the
 * layout they sit in, and the shrunk accessors the engine's tasks call (a tag, b activity,
 * c boxes, d layout, e close and f open the keyboard). Editing events reach the engine as the
 * native calls it makes (the native stand-in, or NativeCalls directly).
 */
package org.cocos2dx.lib;

import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class Cocos2dxEditBoxHelper {
    private static final String TAG = "Cocos2dxEditBoxHelper";
    private static final SparseArray<Cocos2dxEditBox> sEditBoxArray = new SparseArray<>();

    public static String a() {
        return TAG;
    }

    public static Cocos2dxActivity b() {
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }

    public static SparseArray<Cocos2dxEditBox> c() {
        return sEditBoxArray;
    }

    public static FrameLayout d() {
        return b().GetFrameLayout();
    }

    /** Closes the keyboard of the box at index. */
    public static void e(int index) {
        Cocos2dxEditBox editBox = sEditBoxArray.get(index);
        if (editBox != null) {
            ((InputMethodManager) b().getSystemService("input_method")).hideSoftInputFromWindow(editBox.getWindowToken(), 0);
            editBox.clearFocus();
        }
    }

    /** Opens the keyboard on the box at index. */
    public static void f(int index) {
        Cocos2dxEditBox editBox = sEditBoxArray.get(index);
        if (editBox != null) {
            editBox.requestFocus();
            ((InputMethodManager) b().getSystemService("input_method")).showSoftInput(editBox, 0);
        }
    }

    private static native void editBoxEditingDidBegin(int index);

    public static void __editBoxEditingDidBegin(int index) {
        editBoxEditingDidBegin(index);
    }

    public static void __editBoxEditingChanged(int index, String text) {
        NativeCalls.record("Cocos2dxEditBoxHelper.editBoxEditingChanged", new Object[] {index, text});
    }

    public static void __editBoxEditingDidEnd(int index, String text) {
        NativeCalls.record("Cocos2dxEditBoxHelper.editBoxEditingDidEnd", new Object[] {index, text});
    }
}
