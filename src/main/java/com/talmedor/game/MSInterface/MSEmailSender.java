/*
 * Collects the engine's mail fields into an EmailComposer and hands it to a task on the activity's
 * UI thread. The static getContext and buildEmailIntent take the sender as an argument, so code
 * outside the instance can reach its activity and build the intent.
 */
package com.talmedor.game.MSInterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Sends an e-mail through the device's mail client. The engine calls sendEmail; EmailSendTask
 * builds and starts the intent on the UI thread.
 */
public class MSEmailSender {

	public static class Attachment {
		public String fileName;
	}

	public static class EmailComposer {
		public Attachment[] attachments;
		public String[] receipients;
		public String[] cc;
		public String[] bcc;
		public String subject;
		public String body;
		public boolean isHTML;
	}

	/**
	 * Created on the first getInstance call; the constructor casts the engine's current context,
	 * so that call must come once the context is a Cocos2dxActivity.
	 */
	private static MSEmailSender _instance = null;
	private Cocos2dxActivity mAct = null;

	public static MSEmailSender getInstance() {
		if (_instance == null) {
			_instance = new MSEmailSender();
		}

		return _instance;
	}

	public MSEmailSender() {
		mAct = (Cocos2dxActivity)Cocos2dxActivity.getContext();
	}

	public static Context getContext(MSEmailSender sender) {
		return sender.mAct;
	}

	/** A message without attachments goes to a mail client as a mailto: intent. */
	public static Intent buildEmailIntent(MSEmailSender sender, EmailComposer c) {
		// ACTION_SENDTO with a bare mailto: URI offers only mail apps; the addresses go in as
		// extras.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, c.receipients);
		intent.putExtra(Intent.EXTRA_CC, c.cc);
		intent.putExtra(Intent.EXTRA_BCC, c.bcc);
		intent.putExtra(Intent.EXTRA_SUBJECT, c.subject);
		// An HTML body is turned into styled text with flags 0; a plain body is passed unchanged.
		intent.putExtra(Intent.EXTRA_TEXT, c.isHTML ? Html.fromHtml(c.body, 0) : c.body);
		return intent;
	}

	public void sendEmail(String[] receipients, String[] cc, String[] bcc, String subject, String body, boolean isHTML, String[] fileNames) {
		EmailComposer c = new EmailComposer();
		c.receipients = receipients;
		c.cc = cc;
		c.bcc = bcc;
		c.subject = subject;
		c.body = body;
		c.isHTML = isHTML;
		// Null file names leave attachments null; buildEmailIntent does not read attachments.
		if (fileNames != null) {
			c.attachments = new Attachment[fileNames.length];
			for (int i = 0; i < fileNames.length; i++) {
				c.attachments[i] = new Attachment();
				c.attachments[i].fileName = fileNames[i];
			}
		}
		mAct.runOnUiThread(new EmailSendTask(this, c));
	}
}
