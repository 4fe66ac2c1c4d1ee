package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds a notification on the given channel from the fields its caller sets: title, text, the
 * intent a tap opens, and the icon, defaults and flags set on notification.
 */
public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts a text to the 5120 characters a notification keeps. */
    public static CharSequence prepareText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this.context, this.channelId)
                : new Notification.Builder(this.context);
        Notification built = builder.setSmallIcon(this.notification.icon)
                .setWhen(this.notification.when)
                .setContentTitle(this.title)
                .setContentText(this.text)
                .setContentIntent(this.contentIntent)
                .setDefaults(this.notification.defaults)
                .build();
        built.flags |= this.notification.flags;
        return built;
    }
}
