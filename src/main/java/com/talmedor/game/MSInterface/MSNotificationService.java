/*
 * Posts a local notification for each intent it receives, on the worker thread that IntentService
 * provides. Each intent must carry the extras msg, key and className. The named class becomes the
 * activity opened on tap, and the app name serves as channel id, channel name and title.
 */
package com.talmedor.game.MSInterface;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talmedor.game.risingsuperchef2.R;

import unnamed.NotificationBuilder;

public class MSNotificationService extends IntentService {

  public MSNotificationService() {
    super("MSNotificationService");
  }

  /**
   * Returns without posting if any of the three extras is missing.
   */
  @Override public void onHandleIntent(Intent intent) {
    String msg = intent.getStringExtra("msg");
    String key = intent.getStringExtra("key");
    String loader_class_name = intent.getStringExtra("className");
    if (msg == null || key == null) {
      return;
    }

    if (loader_class_name==null)
      return;

    try {
      Class<?> loaderCls = Class.forName(loader_class_name);
      Intent notificationIntent = new Intent(this, loaderCls);
      // SINGLE_TOP with CLEAR_TOP brings an existing instance of the activity forward and clears
      // the activities above it, instead of stacking a new copy.
      notificationIntent.setFlags(
          Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The request code msg.hashCode() gives each distinct message its own pending intent. An
      // equal message reuses the same one, and FLAG_UPDATE_CURRENT refreshes it. Newer Android
      // releases require a mutability flag such as FLAG_IMMUTABLE.
      PendingIntent intentBack =
          PendingIntent.getActivity(this, msg.hashCode(), notificationIntent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      String titleCp = getString(R.string.app_name);
      NotificationManager nm =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // The notification is posted on the channel named after the app, made here when missing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        nm.createNotificationChannel(
            new NotificationChannel(titleCp, titleCp, NotificationManager.IMPORTANCE_DEFAULT));
      }
      NotificationBuilder builder = new NotificationBuilder(this, titleCp);
      builder.title = NotificationBuilder.prepareText(titleCp);
      builder.text = NotificationBuilder.prepareText(msg);
      builder.notification.icon = R.mipmap.ic_launcher;
      builder.contentIntent = intentBack;
      builder.notification.defaults = Notification.DEFAULT_ALL;
      builder.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
      Notification notification = builder.build();
      // The id key.hashCode() means a later intent with the same key replaces the shown
      // notification rather than adding another.
      nm.notify(key.hashCode(), notification);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
}
