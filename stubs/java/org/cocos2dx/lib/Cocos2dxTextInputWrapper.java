/*
 * Stand-in for the Cocos2d-x engine's watcher of the soft keyboard's text field: it keeps the text
 * the field was opened with (unnamed.MessageHandler, kind 1). The engine's input is not here, so
 * typed text reaches no game code.
 */
package org.cocos2dx.lib;

import android.text.Editable;
import android.text.TextWatcher;

public class Cocos2dxTextInputWrapper implements TextWatcher {
    private String mOriginText;

    public void setOriginText(String originText) {
        mOriginText = originText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
