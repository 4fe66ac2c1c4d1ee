package com.talmedor.game.risingsuperchef2.expansion;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talmedor.game.risingsuperchef2.RSCActivity;

import c.d.a.e.a.a.i;

import java.io.File;

/**
 * The splash screen's main-thread handler. 1: the game starts when the expansion file is not used
 * or is there with the size and MD5 of the meta-data, otherwise its download starts. 2 and 3: the
 * game activity starts, then 5 closes the splash. 4: waits while permissions are asked, then 1.
 */
class b_2 extends Handler {
    private final MSExpDownloadActivity a;

    b_2(MSExpDownloadActivity activity) {
        super(Looper.getMainLooper());
        a = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!a.isUsingExpansion() || isExpansionDelivered()) {
                    a.initGame();
                } else {
                    a.startDownload();
                }
                break;
            case 2:
                sendEmptyMessage(3);
                break;
            case 3:
                a.startActivity(new Intent(a, RSCActivity.class));
                sendEmptyMessage(5);
                break;
            case 4:
                if (a.mRequestingPermissions) {
                    sendEmptyMessageDelayed(4, 200);
                } else {
                    sendEmptyMessage(1);
                }
                break;
            case 5:
                a.finish();
                break;
        }
    }

    /** The main expansion file, main.VERSION.PACKAGE.obb, with the size and MD5 of the meta-data. */
    private boolean isExpansionDelivered() {
        File file = new File(i.a(a), "main." + a.mMainExpVer + "." + a.getPackageName() + ".obb");
        if (file.length() != a.mMainExpSize) {
            return false;
        }
        String md5 = MSExpDownloadActivity.calculateMD5(file);
        return md5 != null && md5.equalsIgnoreCase(a.mMainExpMd5);
    }
}
