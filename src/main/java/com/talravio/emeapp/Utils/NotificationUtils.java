/*
 * Posts device notifications through static helpers. Each helper re-registers the shared
 * high-importance channel, builds a notification with NotificationCompat and posts it under one
 * fixed id, so each call replaces whatever notification an earlier call showed. The image variants
 * attach a caller-supplied bitmap in a big-picture style, and the text variants use a big-text
 * style. A tap opens either the Splash activity or HomePageActivity. For HomePageActivity, string
 * extras tell the activity what the notification was about. No state is kept between calls beyond
 * the constant channel id, name and notification id.
 */
package com.talravio.emeapp.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.Splash;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class NotificationUtils {

    // The id of the channel.
    private static final String channelId = "text_notification";
    /**
     * Log tag used by the image helpers; generateTagImageNoti has a parameter of the same name,
     * which is why it refers to this field through the class name.
     */
    private static String tag = "NotificationUtils";
    // The user-visible name of the channel.
    private static final CharSequence channelName = "Offers";

    /**
     * Every helper posts under this one id, so a new notification from any helper replaces the one
     * currently shown instead of adding a second.
     */
    private static final int notifyId = 1;

    /**
     * Shows a notification whose expanded form is the given bitmap, and a tap restarts the app at
     * Splash. The imageUrl is only cleaned and logged, and a null imageUrl throws
     * NullPointerException at the quote check.
     */
    public static void generateImageNoti(String heading, String message, Context context, String imageUrl, Bitmap bitmap) {
        HelperKt.logcat("Notification", "generateImageNoti");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android keeps the lights and vibration settings from when a channel id was first
        // registered, so re-registering here with different colours or patterns does not change an
        // existing channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        // Strips every single quote, so "'a.png'" becomes "a.png" before it is logged.
        if (imageUrl.contains("'")) {
            imageUrl = imageUrl.replace("'", "");
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        b.setShowWhen(true);
        b.setSmallIcon(R.drawable.ic_notification);
        PendingIntent contentIntent;
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK lets the activity start from a non-activity context such as a service, and
        // CLEAR_TASK, which only works together with NEW_TASK, drops the existing task so Splash
        // starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes any existing matching PendingIntent be
        // reused with this intent's extras.
        contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));
        b.setContentIntent(contentIntent);
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        // setDefaults replaces rather than adds, so only this combined sound-and-vibrate value
        // takes effect.
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        HelperKt.logcat(tag, "image url >>   " + imageUrl);
        // Priority is what pre-channel Android versions use to rank the notification, while newer
        // versions use the channel importance.
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        // The message is repeated as summary text so it stays visible when the picture is
        // expanded.
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message);
        b.setStyle(style);

        notificationManager.notify(notifyId, b.build());
    }

    /**
     * To generate Tag notification
     *
     * @param heading    title of the notification
     * @param message    text of the notification
     * @param context    context of the view
     * @param imageUrl   url of the image
     * @param bitmap     picture shown in the expanded notification
     * @param tag        tag name
     * @param tagValue   sent as the "minitag" extra
     * @param statusCode sent as the "value" extra
     * @param typeName   sent as the "gender" extra
     */
    public static void generateTagImageNoti(String heading, String message, Context context, String imageUrl, Bitmap bitmap,
                                            String tag, String tagValue, String statusCode, String typeName) {
        // Builds a notification like generateImageNoti, but a tap opens HomePageActivity with the
        // four tag values as extras.
        HelperKt.logcat("Notification", "generateTagImageNoti");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        // The first value is the delay before vibrating, then durations alternate between on and
        // off in milliseconds. Here it waits 100, vibrates 200, pauses 300, and so on, for 2800 ms
        // in total.
        long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
        notificationChannel.setVibrationPattern(pattern);
        notificationManager.createNotificationChannel(notificationChannel);
        if (imageUrl.contains("'")) {
            imageUrl = imageUrl.replace("'", "");
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        b.setShowWhen(true);
        b.setSmallIcon(R.drawable.ic_notification);
        PendingIntent contentIntent;
        Intent intent = new Intent(context, HomePageActivity.class);
        // The extra keys differ from the parameter names: tagValue goes under "minitag",
        // statusCode under "value" and typeName under "gender". The receiving activity must read
        // these exact keys.
        intent.putExtra("tag", tag);
        intent.putExtra("minitag", tagValue);
        intent.putExtra("value", statusCode);
        intent.putExtra("gender", typeName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Extras do not count when Android matches PendingIntents, so every HomePageActivity
        // intent here with request code 0 shares one PendingIntent. FLAG_UPDATE_CURRENT overwrites
        // its extras with this call's values.
        contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));
        b.setContentIntent(contentIntent);
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // Qualified with the class name because the tag parameter hides the static field.
        HelperKt.logcat(NotificationUtils.tag, "image url >>   " + imageUrl);
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap).setSummaryText(message);
        b.setStyle(bigStyle);

        notificationManager.notify(notifyId, b.build());
    }


    /**
     * Text-only counterpart of generateTagImageNoti that sends the same four extras to
     * HomePageActivity, with the launcher icon as large icon and no picture.
     */
    public static void generateTagNotification(String heading, String message, Context context,
                                               String tag, String tagValue, String statusCode, String typeName) {
        HelperKt.logcat("Notification", "generateTagNotification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
        notificationChannel.setVibrationPattern(pattern);
        notificationManager.createNotificationChannel(notificationChannel);

        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("minitag", tagValue);
        intent.putExtra("value", statusCode);
        intent.putExtra("gender", typeName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Shares the PendingIntent of the other HomePageActivity helpers, so the extras set here
        // replace theirs.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        b.setStyle(bigStyle);
        b.setContentIntent(pendingIntent);
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        b.setShowWhen(true);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        notificationManager.notify(notifyId, b.build());
    }


    /**
     * Posts a plain text notification. The caller may pass the tap action, and a null
     * pendingIntent falls back to restarting at Splash.
     */
    public static void generateTextNotification(String heading, String message, Context context, PendingIntent pendingIntent) {

        HelperKt.logcat("Notification", "generateTextNotification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        // A caller-supplied PendingIntent is used unchanged, so its flags and extras are the
        // caller's responsibility.
        if (pendingIntent == null) {
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        b.setShowWhen(true);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        b.setStyle(bigStyle);
        b.setContentIntent(pendingIntent);
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        notificationManager.notify(notifyId, b.build());
    }


    /**
     * Text notification whose tap opens HomePageActivity with the single extra "type" set to
     * "cart".
     */
    public static void generateTextNotificationCartItemLeft(String heading, String message, Context context) {

        HelperKt.logcat("Notification", "generateTextNotificationCartItemLeft");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
        notificationChannel.setVibrationPattern(pattern);

        notificationManager.createNotificationChannel(notificationChannel);

        Intent intent = new Intent(context, HomePageActivity.class);
        // Only the "type" extra is set here, not the four tag extras used by the tag helpers.
        intent.putExtra("type", "cart");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        b.setStyle(bigStyle);
        b.setContentIntent(pendingIntent);
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        b.setShowWhen(true);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        notificationManager.notify(notifyId, b.build());
    }


    /**
     * Text notification whose tap opens HomePageActivity with "type" set to "order_thanq".
     */
    public static void generateTextNotificationOrderThanq(String heading, String message, Context context) {

        HelperKt.logcat("Notification", "generateTextNotificationOrderThanq");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
        notificationChannel.setVibrationPattern(pattern);
        notificationManager.createNotificationChannel(notificationChannel);
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("type", "order_thanq");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This matches the cart helper's PendingIntent, since only extras differ. For example,
        // after a cart notification, this call rewrites the shared extra from "cart" to
        // "order_thanq", and the fixed notify id replaces the cart notification anyway.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId);
        b.setAutoCancel(true);
        b.setContentTitle(heading);
        b.setContentText(message);
        b.setColorized(true);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        b.setStyle(bigStyle);
        b.setContentIntent(pendingIntent);
        b.setPriority(Notification.PRIORITY_HIGH);
        b.setAutoCancel(true);
        b.setShowWhen(true);
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        b.setSmallIcon(R.drawable.ic_notification);
        b.setDefaults(Notification.DEFAULT_SOUND);
        b.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        notificationManager.notify(notifyId, b.build());
    }


}
