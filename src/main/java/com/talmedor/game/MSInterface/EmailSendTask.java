/*
 * Opens an email client for a composed message. With attachments it builds its own
 * ACTION_SEND_MULTIPLE intent carrying recipients, cc, bcc, subject, body and content URIs,
 * wrapped in a chooser. Without attachments it uses the sender's buildEmailIntent. The intent is
 * started from the sender's context only if some activity resolves it.
 */
package com.talmedor.game.MSInterface;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;

public final class EmailSendTask implements Runnable {
    public final MSEmailSender sender;
    public final MSEmailSender.EmailComposer composer;

    public EmailSendTask(MSEmailSender sender, MSEmailSender.EmailComposer c) {
        this.sender = sender;
        this.composer = c;
    }

    @Override
    public void run() {
        MSEmailSender.EmailComposer c = composer;
        Intent intent;
        if (c.attachments != null && c.attachments.length != 0) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_EMAIL, c.receipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, c.subject);
            intent.putExtra(Intent.EXTRA_CC, c.cc);
            intent.putExtra(Intent.EXTRA_BCC, c.bcc);
            if (c.isHTML) {
                // HTML bodies are sent as plain text: fromHtml with flag 0 parses the markup and
                // toString drops the styling.
                String str = Html.fromHtml(c.body, 0).toString();
                intent.putExtra(Intent.EXTRA_TEXT, str);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, c.body);
            }

            try {
                // build content URIs for the attachments
                MSEmailSender.Attachment[] att = c.attachments;
                ArrayList<Uri> uriList = new ArrayList<>();

                // Each URI is a fixed content-provider prefix plus the attachment's file name, so
                // the files must be exposed under that provider path; nothing here checks that
                // they exist.
                for (MSEmailSender.Attachment a : att) {
                    Uri uri = Uri.parse("content://game.fileprovider.example/mylogs/" + a.fileName);
                    Log.d("Attachment Uri", uri.toString());
                    uriList.add(uri);
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            } catch( Exception e ) {
                e.printStackTrace();
            }

            intent.setType("*/*");
            intent = Intent.createChooser(intent, "Choose Email Client");
        } else {
            intent = MSEmailSender.buildEmailIntent(this.sender,c);
        }

        PackageManager pm = MSEmailSender.getContext(this.sender).getPackageManager();
        // When nothing resolves the intent, the method returns silently and no email screen
        // appears.
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            MSEmailSender.getContext(this.sender).startActivity(intent);
        }
    }
}
