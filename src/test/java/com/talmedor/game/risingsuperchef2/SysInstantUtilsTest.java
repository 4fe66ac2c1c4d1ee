/*
 * Checks that the InstantUtils statics answer from the running Cocos2dxActivity. The values
 * checked are the instant-app flag, package name, version, storage path, traditional-Chinese
 * detection and the install prompt.
 */
package com.talmedor.game.risingsuperchef2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SysInstantUtilsTest {

    @Test
    public void staticsAnswerForTheRunningGame() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/play"));
        // The launch intent is kept so the install prompt can hand its data back as the intent to
        // open after install.
        Cocos2dxActivity act = Robolectric.buildActivity(Cocos2dxActivity.class, launch).setup().get();
        assertFalse(InstantUtils.getIsInstantApp());
        InstantUtils.setIsInstantApp(true);
        assertTrue(InstantUtils.getIsInstantApp());
        assertEquals("com.talmedor.game.risingsuperchef2", InstantUtils.getPackageName());
        assertEquals(act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName,
                InstantUtils.getVersion());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), InstantUtils.getSDCardDirectory());
        // Locale.TAIWAN counts as traditional Chinese but an English locale in Hong Kong does not,
        // so the region alone does not decide.
        Locale.setDefault(Locale.TAIWAN);
        assertTrue(InstantUtils.isHant());
        Locale.setDefault(new Locale("en", "HK"));
        assertFalse(InstantUtils.isHant());

        InstantUtils.showInstallPrompt();
        // The prompt opens the store page with RSCInstantActivity as referrer. Its post-install
        // intent carries the launch data plus the browsable category.
        ShadowActivity.IntentForResult prompt = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.talmedor.game.risingsuperchef2&referrer=RSCInstantActivity",
                prompt.intent.getDataString());
        Intent after = prompt.intent.getParcelableExtra("postInstallIntent");
        assertEquals(launch.getData(), after.getData());
        assertTrue(after.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
