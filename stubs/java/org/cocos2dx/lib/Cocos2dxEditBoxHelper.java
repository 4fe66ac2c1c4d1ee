/*
 * Stand-in for the Cocos2d-x engine's edit box helper: tells the engine (native) that editing began.
 */
package org.cocos2dx.lib;

public class Cocos2dxEditBoxHelper {
    private static native void editBoxEditingDidBegin(int index);

    public static void __editBoxEditingDidBegin(int index) {
        editBoxEditingDidBegin(index);
    }
}
