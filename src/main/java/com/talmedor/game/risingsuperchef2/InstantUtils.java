/*
 * Static helpers the game calls for app and device facts. They cover a process-wide instant-app
 * flag set and read through a pair of accessors, the package name and version, and whether the
 * default locale is Traditional Chinese. They also give the external storage path and an install
 * prompt built from the launching activity's data URI.
 */
package com.talmedor.game.risingsuperchef2;

import W2.a_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;

public class InstantUtils {
    /**
     * Kept in a static field, so it lasts for the process and reads false until setIsInstantApp
     * runs.
     */
    private static boolean sIsInstantApp = false;
    public static boolean getIsInstantApp() {
        return sIsInstantApp;
    }

    public static void setIsInstantApp(boolean value) {
        sIsInstantApp = value;
    }

    public static String getPackageName() {
        return Cocos2dxHelper.getCocos2dxPackageName();
    }

    public static String getVersion() {
        String versionName = "null";
        // On any exception, such as no current activity, the literal string "null" is returned,
        // not a null reference.
        try {
            Activity context = Cocos2dxHelper.getActivity();
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // The fallback stays.
        }
        return versionName;
    }

    public static boolean isHant() {
        boolean bResult = false;
        Locale systemLocale = Locale.getDefault();
        String lang = systemLocale.getLanguage();
        String country = systemLocale.getCountry();
        // Lowercasing lets "TW" and "tw" match alike: zh_TW and zh_HK give true, while zh_CN or
        // en_HK give false.
        country = country.toLowerCase();

        if (lang.equals("zh")) {
            bResult = country.equals("tw") || country.equals("hk");
        }

        return bResult;
    }

    public static String getSDCardDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void showInstallPrompt() {
        Activity context = Cocos2dxHelper.getActivity();
        // The view intent below reuses the data URI that launched the current activity.
        Uri packageUri = context.getIntent().getData();
        final Intent homeIntent = new Intent(Intent.ACTION_VIEW, packageUri);

        homeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        a_2.d(context, homeIntent, 0, "RSCInstantActivity");
    }
}
