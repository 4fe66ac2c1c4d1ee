/*
 * Tests the expansion splash screen MSExpDownloadActivity against an MSDownloaderService instance
 * bound through Robolectric. A valid main expansion file sends the splash straight to RSCActivity.
 * A missing, short or wrongly hashed file makes it start the download service instead;
 * startedService picks that start intent out by its EPI extra, and a test can feed it to
 * onStartCommand by hand. MSAlarmReceiver is checked to start the same service.
 */
package com.talmedor.game.risingsuperchef2.expansion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import c.d.a.e.a.a.i;

import com.talmedor.game.risingsuperchef2.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpansionDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test has its own service.
     */
    private final MSDownloaderService service = Robolectric.buildService(MSDownloaderService.class).create().get();

    /** Writes the expansion file (none if null), then shows the splash bound to the service. */
    private MSExpDownloadActivity splash(byte[] obb) throws Exception {
        if (obb != null) {
            // The file is named main.1.<package>.obb, and with 1024 zero bytes the splash accepts
            // it.
            File file = new File(i.a(app), "main.1." + app.getPackageName() + ".obb");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), obb);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MSDownloaderService.class), service.onBind(null));
        MSExpDownloadActivity activity = Robolectric.buildActivity(MSExpDownloadActivity.class)
                .setup().windowFocusChanged(true).get();
        // Idles 2 s of looper time so the work the splash posts after setup has run before the
        // test checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** The next start of the download service with the client's pending intent, or null (binds are skipped). */
    private Intent startedService() {
        Intent started;
        // Started services without the EPI extra are skipped, and the loop drains the
        // started-service queue until one with the extra turns up.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.hasExtra("EPI")) {
                assertEquals(MSDownloaderService.class.getName(), started.getComponent().getClassName());
                return started;
            }
        }
        return null;
    }

    @Test
    public void deliveredExpansionFileLeadsToTheGame() throws Exception {
        MSExpDownloadActivity activity = splash(new byte[1024]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talmedor.game.risingsuperchef2.RSCActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(startedService());
    }

    @Test
    public void missingFileStartsTheDownloadAndTheRefusedLicenceShowsAsFailed() throws Exception {
        MSExpDownloadActivity activity = splash(null);
        // The captured start intent is handed to the service by hand with start id 1. The licence
        // is refused here, so the splash shows the unlicensed failure and keeps its indicator
        // visible.
        service.onStartCommand(startedService(), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = activity.findViewById(R.id.dlStatus);
        assertEquals(app.getString(R.string.state_failed_unlicensed), status.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloadIndicator).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fileOfWrongSizeOrMd5CountsAsMissing() throws Exception {
        // 1000 bytes fails the size check, while 1024 bytes of value 1 has the right size but a
        // different MD5 from the accepted all-zero file.
        byte[] wrongMd5 = new byte[1024];
        Arrays.fill(wrongMd5, (byte) 1);
        for (byte[] obb : new byte[][] {new byte[1000], wrongMd5}) {
            MSExpDownloadActivity activity = splash(obb);
            assertNotNull(startedService());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void alarmStartsTheServiceWhenADownloadIsDue() {
        // FLAG_IMMUTABLE is passed because recent Android versions refuse a PendingIntent without
        // a mutability flag.
        PendingIntent client = PendingIntent.getActivity(app, 0,
                new Intent(app, MSExpDownloadActivity.class), PendingIntent.FLAG_IMMUTABLE);
        new MSAlarmReceiver().onReceive(app, new Intent().putExtra("EPI", client));
        assertEquals(client, startedService().getParcelableExtra("EPI"));
    }
}
