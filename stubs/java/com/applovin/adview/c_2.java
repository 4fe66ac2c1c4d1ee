/*
 * Stand-in for the shrunk API-28 outline that the code calls through AppLovin's package: it sets
 * the window's display-cutout mode.
 */
package com.applovin.adview;

import android.view.WindowManager;

public final class c_2 {
    public static void a(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
