/*
 * Applies a font name and size to one Cocos2dx edit box, looked up by id through the helper's map;
 * an unknown id does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxTypefaces;
import org.cocos2dx.utils.Logger;

public final class EditBoxTypefaceUpdater implements Runnable {
    public final int editBoxId;
    public final String fontName;
    public final float fontSize;

    public EditBoxTypefaceUpdater(int editBoxId, String fontName, float fontSize) {
        this.editBoxId = editBoxId;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }

    @Override
    public final void run() {
        Cocos2dxEditBox edittext = (Cocos2dxEditBox)Cocos2dxEditBoxHelper.c().get(this.editBoxId);
        if (edittext != null) {
            String fontPath = this.fontName;
            Object fontType = Typeface.DEFAULT;
            
            // An empty name keeps Typeface.DEFAULT. A name ending in .ttf is loaded through
            // Cocos2dxTypefaces, falling back to Typeface.create with style 0 if that throws. Any
            // other name goes straight to Typeface.create as a family name.
            if (!fontPath.isEmpty()) {
                if (fontPath.endsWith(".ttf")) {
                    try {
                        Context context = Cocos2dxActivity.getContext();
                        fontType = Cocos2dxTypefaces.get(context, fontPath);
                    } catch (Exception e) {
                        Logger.e("Cocos2dxEditBoxHelper", "error to create ttf type face: " + fontPath);
                        fontType = Typeface.create(fontPath, 0);
                    }
                } else {
                    fontType = Typeface.create(fontPath, 0);
                }
            }
            
            // A negative size leaves the text size untouched. Otherwise the size is divided by
            // screen density and set in unit 2, scaled pixels, so 30 at density 2.0 becomes 15 sp.
            if (this.fontSize >= 0.0F) {
                DisplayMetrics metrics = Cocos2dxEditBoxHelper.b().getResources().getDisplayMetrics();
                double convertedSize = (double) (this.fontSize / metrics.density);
                edittext.setTextSize(2, (float)convertedSize);
            }

            // The typeface is applied even when the size step was skipped.
            edittext.setTypeface((Typeface)fontType);
        }
    }
}
