/*
 * Checks which Android intent the email sender starts, using Robolectric's package manager to
 * control which apps can take it. Without attachments it starts an ACTION_SENDTO mailto intent,
 * and nothing at all when no app accepts one. With attachments it wraps an ACTION_SEND_MULTIPLE
 * intent in a chooser and passes the files as content URIs. Started intents are read from the
 * activity's shadow after the main looper is idled.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FbEmailSenderTest {
    private final Cocos2dxActivity act = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();

    /**
     * Registers a fake mail app that accepts the given filter.
     */
    private void addMailClient(IntentFilter filter) throws Exception {
        addActivity(new ComponentName("mail.app", "mail.app.Compose"), filter);
    }

    private void addActivity(ComponentName activity, IntentFilter filter) throws Exception {
        // Implicit intents only match filters that carry CATEGORY_DEFAULT, so every fake activity
        // gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(act.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(act.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void mailWithoutAttachmentsOpensMailClientOnlyWhenOneIsThere() throws Exception {
        MSEmailSender sender = new MSEmailSender();
        // No app accepts mailto yet, so no activity may be started.
        sender.sendEmail(new String[]{"a@b.c"}, null, null, "Hi", "Body", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity());

        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        addMailClient(filter);
        sender.sendEmail(new String[]{"a@b.c"}, null, null, "Hi", "Body", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("a@b.c", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void mailWithAttachmentsSendsTheirUris() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addDataType("*/*");
        addMailClient(filter);
        // Registers the chooser activity so that the chooser intent can resolve.
        addActivity(new ComponentName("android", "com.android.internal.app.ChooserActivity"), new IntentFilter(Intent.ACTION_CHOOSER));
        // Attachment names are looked up in the app's files directory, where this file is written.
        Files.write(new File(act.getFilesDir(), "log.txt").toPath(), "crash".getBytes());
        // The true flag marks the body as HTML, and the sent text is its plain form, "see" without
        // the tags.
        new MSEmailSender().sendEmail(new String[]{"a@b.c"}, null, null, "Log", "<b>see</b>", true, new String[]{"log.txt"});
        shadowOf(Looper.getMainLooper()).idle();
        Intent chosen = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
        Intent sent = chosen.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("see", sent.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Reading the URI back through the content resolver returns the file's bytes.
        assertEquals("crash", new String(act.getContentResolver().openInputStream(uris.get(0)).readAllBytes()));
    }
}
