/*
 * Passes each received broadcast's context and intent, along with the MSDownloaderService class,
 * to d_2.a, and only prints a missing-package error.
 */
package com.talmedor.game.risingsuperchef2.expansion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import c.d.a.e.a.a.d_2;

public class MSAlarmReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        try {
            d_2.a(context, intent, MSDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
