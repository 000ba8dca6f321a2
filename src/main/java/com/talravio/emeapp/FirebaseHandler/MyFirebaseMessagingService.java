/*
 * Receives Firebase push messages and new registration tokens. Each message becomes a local
 * notification or an app action, and delivery is reported to the app events logger.
 * onMessageReceived routes on the data payload: a type key selects an order, cart, cache or logout
 * action, a tag key builds a tag notification, and anything else builds a plain one. When an image
 * key is present, a Volley request is queued and NotificationImageCallback later calls back
 * through the static notify methods. New tokens are sent to the server along with device details.
 */
package com.talravio.emeapp.FirebaseHandler;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.NotificationUtils;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A new logger is created for each received message. logNotificationDeliveryErrorReportEvent
     * reads this field without creating it, so it must already be assigned by then.
     */
    private AppEventsLogger logger;

    private String tag = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Runs once the image for a tagged message has downloaded. Every text field comes from the
     * original data payload, so the bitmap is the only thing the download adds.
     */
    private void showTagImageNotification(RemoteMessage remoteMessage, Bitmap bitmap) {
        NotificationUtils.generateTagImageNoti(
                remoteMessage.getData().get("topic"),
                remoteMessage.getData().get("msg"), getApplicationContext(),
                remoteMessage.getData().get("image"), bitmap,
                remoteMessage.getData().get("tag"), remoteMessage.getData().get("minitag"), remoteMessage.getData().get("value"),
                remoteMessage.getData().get("gender"));
    }

    /**
     * Runs when the tagged image fails to load. The same tag notification is shown without the
     * image, so the message still reaches the user.
     */
    private void showTagFallbackNotification(RemoteMessage remoteMessage, VolleyError volleyError) {
        NotificationUtils.generateTagNotification(remoteMessage.getData().get("topic"), remoteMessage.getData().get("msg"), getApplicationContext(),
                remoteMessage.getData().get("tag"), remoteMessage.getData().get("minitag"), remoteMessage.getData().get("value"), remoteMessage.getData().get("gender"));
        volleyError.printStackTrace();
    }

    private void showImageNotification(RemoteMessage remoteMessage, Bitmap bitmap) {
        NotificationUtils.generateImageNoti(remoteMessage.getData().get("topic"), remoteMessage.getData().get("msg"), getApplicationContext(),
                remoteMessage.getData().get("image"), bitmap);
    }

    /**
     * Runs when the image for an untagged message fails to load. It falls back to a text
     * notification with no tap intent and also reports a delivery error with an empty cause; the
     * tag fallback only prints the stack trace.
     */
    private void showTextFallbackNotification(RemoteMessage remoteMessage, VolleyError volleyError) {
        NotificationUtils.generateTextNotification(remoteMessage.getData().get("topic"),
                remoteMessage.getData().get("msg"), getApplicationContext(), null);
        volleyError.printStackTrace();

        sendErrorLog(remoteMessage, "");
    }

    /**
     * Reports the error under the logged-in user's id when there is one, otherwise under the
     * non-login id, and leaves the other id empty. The topic and msg fields are sent as the title
     * and message.
     */
    private void sendErrorLog(RemoteMessage remoteMessage, String error_cause) {
        HelperKt.logcat(tag, "message sendErrorLog >>   " + error_cause);
        if (Utils.isUserLogedIn(getApplicationContext())) {
            logNotificationDeliveryErrorReportEvent(
                    String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()),
                    "",
                    remoteMessage.getData().get("topic"),
                    remoteMessage.getData().get("msg"),
                    error_cause);
        } else {
            logNotificationDeliveryErrorReportEvent(
                    "",
                    Utils.getNonLoginUser(),
                    remoteMessage.getData().get("topic"),
                    remoteMessage.getData().get("msg"),
                    error_cause);
        }
    }

    /**
     * The token is sent to the server straight away each time it is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        LogHelper.logMessage("onNewToken >>>   ", token, tag);
        sendFcmToServer(token);
    }

    /**
     * Sends the token to the update endpoint along with model, manufacturer, release, SDK codename
     * and app version. The call runs on the io scheduler and its result is observed on the main
     * thread; success is only logged, and failure is captured for analytics.
     */
    private void sendFcmToServer(String newToken) {

        // Resolve the name of the running SDK level from Build.VERSION_CODES
        String codename = "UNKNOWN";
        // Scans the public fields of VERSION_CODES for one whose int value equals SDK_INT and uses
        // its name as the codename. A later match overwrites an earlier one, and if nothing
        // matches the codename stays UNKNOWN.
        final Field[] fields = Build.VERSION_CODES.class.getFields();
        for (final Field field : fields) {
            try {
                int fieldValue = -1;

                // These fields are static, so getInt ignores the object passed to it.
                fieldValue = field.getInt(Build.VERSION_CODES.class);

                if (fieldValue == Build.VERSION.SDK_INT) {
                    codename = field.getName();

                }
            } catch (final IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        ApiServices.createService(RetrofitApi.class).updateFcm(EndPoints.getUpdateFcmId(),
                newToken, Utils.getNonLoginUser(), android.os.Build.MODEL, android.os.Build.MANUFACTURER,
                android.os.Build.VERSION.RELEASE, codename, newToken,
                Talravio.getInstance().version_name, Talravio.getInstance().version_code)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        // No cleanup required
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AnalyticUtilsKt.capture(e, Utils.getErrorResponseMessage(e));
                    }

                    @Override
                    public void onNext(User models) {

                        HelperKt.logcat(tag, "sendFcmToServer   >>>   " + models);
                    }
                });
    }

    /**
     * Uses the shared logger as it stands, so onMessageReceived or logNotificationDeliveryEvent
     * must already have run on this service instance. The cause goes through String.valueOf, so a
     * null cause is sent as the text null.
     */
    public void logNotificationDeliveryErrorReportEvent(String user_id, String non_login_user_id, String title, String msg, String errocause) {
        Bundle params = new Bundle();
        params.putString("user_id", user_id);
        params.putString("non_user_id", non_login_user_id);
        params.putString("title", title);
        params.putString("msg", msg);
        params.putString("error_cause", String.valueOf(errocause));
        logger.logEvent("Notification_delivery_error_report", params);
    }

    /**
     * Unlike the error report, this method creates its own logger before logging.
     */
    public void logNotificationDeliveryEvent(String user_id, String non_login_user_id, String title, String msg) {
        logger = AppEventsLogger.newLogger(MyFirebaseMessagingService.this);
        Bundle params = new Bundle();
        params.putString("user_id", user_id);
        params.putString("non_user_id", non_login_user_id);
        params.putString("title", title);
        params.putString("msg", msg);
        logger.logEvent("Notification_delivery", params);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        HelperKt.logcat(tag, "this is called >>  ");

        // Assigned before anything else runs, so the catch block below and the later image
        // fallbacks all have a logger to use.
        logger = AppEventsLogger.newLogger(MyFirebaseMessagingService.this);

        try {
            // A non-empty data payload takes priority. The notification payload is used only when
            // the data payload is empty.
            if (!remoteMessage.getData().isEmpty()) {
                if (remoteMessage.getData().containsKey("type")) {

                    // Type values are matched ignoring case. An unknown type does nothing and logs
                    // no delivery event.
                    if (remoteMessage.getData().get("type").equalsIgnoreCase("order_placed")) {
                        Intent mainIntent = new Intent(getApplicationContext(), HomePageActivity.class);

                        mainIntent.putExtra("type", "order_placed");
                        mainIntent.putExtra("order_id", remoteMessage.getData().get("order_id"));

                        // The new task and clear task flags start the home page fresh with the
                        // order extras. With request code 0 and FLAG_UPDATE_CURRENT, a later order
                        // notification replaces the extras in the existing pending intent.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent mainPendingIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            mainPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            mainPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        FirebaseApp.initializeApp(this);
                        NotificationUtils.generateTextNotification(remoteMessage.getData().get("topic"),
                                remoteMessage.getData().get("msg"), getApplicationContext(), mainPendingIntent);

                    } else if (remoteMessage.getData().get("type").equalsIgnoreCase("order_thanq")) {

                        NotificationUtils.generateTextNotificationOrderThanq(remoteMessage.getData().get("topic"),
                                remoteMessage.getData().get("msg"), getApplicationContext());

                    } else if (remoteMessage.getData().get("type").equalsIgnoreCase("cart")) {
                        NotificationUtils.generateTextNotificationCartItemLeft(remoteMessage.getData().get("topic"),
                                remoteMessage.getData().get("msg"), getApplicationContext());
                    } else if (remoteMessage.getData().get("type").equalsIgnoreCase("clear_cache")) {
                        Helper.deleteDir(getApplicationContext().getCacheDir(), getApplicationContext());
                    } else if (remoteMessage.getData().get("type").equalsIgnoreCase("logout")) {
                        // Logout clears the login flag, stored user, login method and favourites
                        // on the device only; no server call is made here.
                        Utils.setLogin(getApplicationContext(), false);
                        Utils.setUser(getApplicationContext(), "");
                        Utils.setLoginMethod(getApplicationContext(), "");
                        Utils.setfav(getApplicationContext(), null);
                    }
                } else if (remoteMessage.getData().containsKey("tag")) {

                    // Without an image, the tag notification is shown at once. With an image,
                    // display waits for the download, and callback kinds 0 and 1 pick the tag
                    // image path or the tag fallback path.
                    if (!remoteMessage.getData().containsKey("image")) {

                        NotificationUtils.generateTagNotification(remoteMessage.getData().get("topic"),
                                remoteMessage.getData().get("msg"), getApplicationContext(),
                                remoteMessage.getData().get("tag"), remoteMessage.getData().get("minitag"),
                                remoteMessage.getData().get("value"), remoteMessage.getData().get("gender"));

                    } else {

                        // A maximum width and height of 0 ask Volley for the image at its own
                        // size. Both callbacks capture the same message.
                        Request<Bitmap> imageRequest = new ImageRequest(remoteMessage.getData().get("image"), new NotificationImageCallback(this, remoteMessage, 0), 0, 0, null, new NotificationImageCallback(this, remoteMessage, 1));

                        imageRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
                        Talravio.getInstance().addToRequestQueue(imageRequest, "");
                    }

                    // The delivery event is logged as soon as the request is queued, before the
                    // image result is known. Its name is the tag value plus _delivery, so the tag
                    // sale gives sale_delivery.
                    Bundle params = new Bundle();
                    params.putString("title", remoteMessage.getData().get("topic"));
                    params.putString("is_image", String.valueOf(remoteMessage.getData().containsKey("image")));

                    logger.logEvent(remoteMessage.getData().get("tag") + "_delivery", params);
                } else {
                    if (!remoteMessage.getData().containsKey("image")) {

                        NotificationUtils.generateTextNotification(remoteMessage.getData().get("topic"),
                                remoteMessage.getData().get("msg"), getApplicationContext(), null);
                    } else {

                        // Kinds 2 and 3 send success to the plain image notification and failure
                        // to the text fallback, which also reports a delivery error.
                        Request<Bitmap> imageRequest = new ImageRequest(remoteMessage.getData().get("image"), new NotificationImageCallback(this, remoteMessage, 2), 0, 0, null, new NotificationImageCallback(this, remoteMessage, 3));

                        imageRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
                        Talravio.getInstance().addToRequestQueue(imageRequest, "");
                    }
                    Bundle params = new Bundle();
                    params.putString("title", remoteMessage.getData().get("topic"));
                    params.putString("is_image", String.valueOf(remoteMessage.getData().containsKey("image")));
                    logger.logEvent("normal notification");
                }
            } else if (!remoteMessage.getNotification().getTitle().isEmpty() && !remoteMessage.getNotification().getBody().isEmpty()) {
                NotificationUtils.generateTextNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), getApplicationContext(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();

            sendErrorLog(remoteMessage, e.toString());
        }
    }

    /**
     * These static entry points let NotificationImageCallback reach the private show methods of a
     * given service instance.
     */
    public static void notifyTextFallback(MyFirebaseMessagingService service, RemoteMessage message, VolleyError error) {
        service.showTextFallbackNotification(message, error);
    }

    public static void notifyTagImage(MyFirebaseMessagingService service, RemoteMessage message, Bitmap bitmap) {
        service.showTagImageNotification(message, bitmap);
    }

    public static void notifyImage(MyFirebaseMessagingService service, RemoteMessage message, Bitmap bitmap) {
        service.showImageNotification(message, bitmap);
    }

    public static void notifyTagFallback(MyFirebaseMessagingService service, RemoteMessage message, VolleyError error) {
        service.showTagFallbackNotification(message, error);
    }
}
