/*
 * Stand-in for the Cocos2d-x engine's edit box: the engine's index of the box.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditBox extends EditText {
    public int index;

    public Cocos2dxEditBox(Context context) {
        super(context);
    }
}
