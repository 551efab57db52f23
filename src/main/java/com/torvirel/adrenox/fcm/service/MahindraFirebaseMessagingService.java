/*
 * Receives push messages and push-token changes. onMessageReceived copies the message's data
 * fields into static fields and may first broadcast an ESA update. It then walks one if/else chain
 * in order, so the first matching branch wins. Most branches show the message through
 * UserRoleHelpers or PushAlertHelpers. Others broadcast to open screens, start location updates,
 * fetch account or user details, or schedule the rating screen through DelayedActionTask, and
 * anything unmatched gets a local notification that opens SplashActivity. onNewToken stores the
 * new token, and the LocationListener callbacks keep the latest fix until onDestroy stops updates.
 */
package com.torvirel.adrenox.fcm.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.requestaccess.activities.SplashActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.inapprating.activity.CVInAppRatingActivity;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class MahindraFirebaseMessagingService extends FirebaseMessagingService implements LocationListener {

    /**
     * These are static, so every message overwrites them, and the last message's values stay
     * readable after this call returns.
     */
    public static String notificationTitle;
    public static String notificationBody;
    public static String alertType;
    public static String alertId;
    public static String imageUrl;
    public static String notificationType;
    public static String generatedAlertId;
    public static String snsTimeStamp;
    public LocationManager locationManager;
    /**
     * The first enabled provider, picked when a 2900 alert starts location updates.
     */
    public String providerName = "";
    /**
     * The locations gathered for alert 2900, "lat,long" pairs joined by commas; sent and cleared
     * when the location timer finishes.
     */
    public String provider_name = "";
    /**
     * The latest fix, overwritten by onLocationChanged; no history is kept.
     */
    public double latitude;
    public double longitude;
    public CountDownTimer locationTimer;

    @SuppressLint("MissingPermission")
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        String data = message.getData().toString();
        int msgPriority = message.getPriority();
        Map<String, String> remoteData = message.getData();
        // A missing key leaves the field null; the type, id and image fields are null-checked in
        // every branch below before they are compared.
        notificationTitle = remoteData.get("title");
        notificationBody = remoteData.get("body");
        alertType = remoteData.get("alerttype");
        alertId = remoteData.get("alertid");
        imageUrl = remoteData.get("image");
        String href = remoteData.get("notificationtype");
        notificationType = href;
        snsTimeStamp = remoteData.get("snsTimeStamp");
        if (remoteData.containsKey("notificationtype")) {
            notificationType = remoteData.get("notificationtype");
            String notificationTypeNew = remoteData.get("notificationtype");
        }
        // This check runs before and independently of the chain below. A 2001 message whose body
        // contains successfully saved, in any letter case, is broadcast here and then also handled
        // by the chain.
        if (alertType != null && !alertType.isEmpty() && (alertType.equalsIgnoreCase("2001"))) {
            if (notificationBody != null && notificationBody.toLowerCase().contains("successfully saved")) {
                Context context = MahindraApplication.appContext;
                Intent intent = new Intent("ESA_NOTIFICATION");
                intent.putExtra("esa_notification_message", "esa_notification");
                context.sendBroadcast(intent);

            }

        }
        // && binds tighter than ||, so this matches either a listed notification type or, on its
        // own, alert type 1470. All names compare ignoring case except MANUFACTUREUPDATE, which
        // must appear as a case-sensitive substring.
        if (notificationType != null && !notificationType.isEmpty() &&
                (notificationType.equalsIgnoreCase("SOFTWARE UPGRADE")
                        || notificationType.equalsIgnoreCase("fotaupgrade")
                        || notificationType.equalsIgnoreCase("111")
                        || notificationType.contains("MANUFACTUREUPDATE")
                        || notificationType.equalsIgnoreCase("milestone"))
                || (alertType != null && alertType.equalsIgnoreCase("1470"))) {
            UserRoleHelpers.showMessageNotification(message, MahindraFirebaseMessagingService.this);

        } else if (imageUrl != null && !imageUrl.isEmpty()) {
            // Any other message with a non-empty image URL is shown by the same helper, ahead of
            // every alert-type check below.
            UserRoleHelpers.showMessageNotification(message, MahindraFirebaseMessagingService.this);


        } else if (alertType != null && !alertType.isEmpty() && (alertType.equalsIgnoreCase("606") || alertType.equalsIgnoreCase("605"))) {
            // For alerts 605 and 606, an empty (but not null) id is replaced by a minus sign and
            // the last three digits of the current time in milliseconds plus one. If
            // currentTimeMillis returns 123456789, the id becomes -790. A null id skips both
            // steps, and nothing is shown.
            if (alertId != null && alertId.isEmpty()) {
                long millis = System.currentTimeMillis() + 1;
                generatedAlertId = String.valueOf(millis);
                int length = generatedAlertId.length();
                alertId = "-" + generatedAlertId.substring(length - 3, length);
            }
            if (alertId != null && !alertId.isEmpty()) {
                PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
            }
        } else if (alertType != null && !alertType.isEmpty() && alertId != null && !alertId.isEmpty() &&
                (alertType.equalsIgnoreCase("27")
                        || alertType.equalsIgnoreCase("2002")
                        || alertType.equalsIgnoreCase("7711")
                        || alertType.equalsIgnoreCase("77110")
                        || alertType.equalsIgnoreCase("77117")
                        || alertType.equalsIgnoreCase("77114")
                        || alertType.equalsIgnoreCase("7716")
                        || alertType.equalsIgnoreCase("7718")
                        || alertType.equalsIgnoreCase("77118")
                        || alertType.equalsIgnoreCase("7721")
                        || alertType.equalsIgnoreCase("7722")
                        || alertType.equalsIgnoreCase("2021"))) {
            // These codes need a non-empty alert id; without one they pass every later check and
            // end in the default local notification at the bottom.
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && alertId != null && !alertId.isEmpty() &&
                (alertType.equals("26"))) {
            // sameHour stays false when snsTimeStamp is null or fails to parse. The exception is
            // swallowed, so the message still goes to PushAlertHelpers.showAlertNotification.
            boolean sameHour = false;
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                formatter.setTimeZone(TimeZone.getDefault());
                Date messageTime = formatter.parse(snsTimeStamp);
                Calendar now = Calendar.getInstance();
                // The difference is message time minus now, and toHours truncates toward zero, so
                // any stamp less than sixty minutes away on either side counts. A stamp 59 minutes
                // old gives -3,540,000 ms and 0 hours, while one 61 minutes old gives -1. The
                // stamp must be yyyy-MM-dd HH:mm:ss in the device's time zone.
                long difference = messageTime.getTime() - now.getTimeInMillis();
                long hours = TimeUnit.MILLISECONDS.toHours(difference);
                if (hours == 0) {
                    sameHour = true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
            // Alerts stamped within the current hour are also announced to open screens
            if (sameHour) {
                Context context = MahindraApplication.appContext;
                Intent intent = new Intent("MAHINDRA_NOTIFICATION");
                intent.putExtra("notification_message", "notification");
                context.sendBroadcast(intent);
            }
        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("2900"))) {
            // Both permissions must already be granted; otherwise a 2900 alert does nothing at
            // all, not even a notification.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) MahindraFirebaseMessagingService.this.getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = locationManager.getProviders(true);
                // requestLocationUpdates without a Looper argument delivers on the calling
                // thread's looper, so the request is posted to the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void run() {
                        if (!providers.isEmpty()) {
                            providerName = providers.get(0);
                            // Zero minimum time and zero minimum distance ask for every update,
                            // and updates continue until onDestroy removes this listener.
                            locationManager.requestLocationUpdates(providerName, 0L, 0f, MahindraFirebaseMessagingService.this);
                        }
                    }
                });
            }
        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("3100"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
            if (x.n_2 == null) {
                x.n_2 = new x(8);
            }
            // The alert is shown first, then an account-details request is enqueued with a new x
            // as its callback.
            ServiceFactory.getInstance().apiService.getAccountDetails(MahindraApplication.getInstance().getAuthToken()).enqueue(new x(7));

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("2102"))) {
            try {
                if (x.z == null) {
                    x.z = new x(23);
                }
                EncryptedPreferences pref = EncryptedPreferences.getInstance();
                // A missing preference throws PreferenceNotFoundException, which is caught and
                // printed, so no user-details request is sent.
                String vin = pref.getString(MahindraApplication.appContext, "vin");
                Call call = ServiceFactory.getInstance().apiService.getUserDetails(MahindraApplication.getInstance().getAuthToken(), vin);
                if (call != null) {
                    call.enqueue(new x(22));
                }
            } catch (PreferenceNotFoundException pe) {
                pe.printStackTrace();
            }

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("3000"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("516"))) {
            // Alert 516 shows no notification. A DelayedActionTask with code 0 opens the rating
            // screen three seconds later, and only if the application is initialized by then.
            Intent reviewIntent = new Intent(MahindraFirebaseMessagingService.this, CVInAppRatingActivity.class);
            Timer timer = new Timer();
            TimerTask t = new DelayedActionTask(MahindraFirebaseMessagingService.this, timer, reviewIntent, 0);
            timer.schedule(t, 3000);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("1668"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && alertId != null && !alertId.isEmpty()) {
            // Catch-all for any other alert type with a non-empty id: the alert is shown and
            // broadcast to open screens. Because this branch precedes the 350, 351, 510, 511, 100,
            // 200 and 201 branches, those run only when the alert id is null or empty.
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
            Context context = MahindraApplication.appContext;
            Intent intent = new Intent("MAHINDRA_NOTIFICATION");
            intent.putExtra("notification_message", "notification");
            context.sendBroadcast(intent);
        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("350"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("351"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("510"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("511"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);

        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("100"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("200"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
        } else if (alertType != null && !alertType.isEmpty() && (alertType.equals("201"))) {
            PushAlertHelpers.showAlertNotification(message, MahindraFirebaseMessagingService.this);
        } else {
            // Fallback for messages no branch claimed, such as one with no alert type, no
            // notification type and no image. Any exception while building is swallowed, leaving
            // no notification.
            try {
                Intent notificationIntent = new Intent(MahindraFirebaseMessagingService.this, SplashActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_IMMUTABLE is required for pending intents on recent Android versions.
                // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
                // pending intent, and each tap opens the splash screen.
                PendingIntent intent = PendingIntent.getActivity(MahindraFirebaseMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String channelID = "12321312";
                String channelName = "Mahindra Notification";
                String channelDescription = "Mahindra channel for the notification";
                int importance;
                importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                notificationChannel.enableVibration(true);
                notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                // Registers the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                notificationManager.createNotificationChannel(notificationChannel);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder lNotificationBuilder = new NotificationCompat.Builder(MahindraFirebaseMessagingService.this, channelID);
                lNotificationBuilder.setSmallIcon(R.drawable.ic_logo);
                lNotificationBuilder.setColor(MahindraApplication.getInstance().getResources().getColor(R.color.app_icon_color));
                lNotificationBuilder.setContentTitle(notificationTitle);
                lNotificationBuilder.setContentText(notificationBody);
                lNotificationBuilder.setAutoCancel(true);
                lNotificationBuilder.setShowWhen(true);
                lNotificationBuilder.setPriority(2);
                lNotificationBuilder.setSound(soundUri);
                lNotificationBuilder.setContentIntent(intent);
                Notification notification = lNotificationBuilder.build();
                Random random = new SecureRandom();
                // A random id below 10,000,000 means each notification usually adds a new entry
                // instead of replacing the previous one; an equal id would replace it.
                int notificationId = random.nextInt(10000000);
                notificationManager.notify(notificationId, notification);
            } catch (Exception e) {
            }
        }
        if (message.getNotification() != null) {
            String body = message.getNotification().getBody();
        }
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        try {
            EncryptedPreferences pref = EncryptedPreferences.getInstance();
            // The token is saved and the sent flag reset to false, marking the token as not yet
            // delivered; a preference failure is only printed.
            pref.putString(MahindraApplication.appContext, "FCMDEVICETOKEN", token);
            EncryptedPreferences.getInstance().putBoolean(MahindraApplication.appContext, "FCMDEVICETOKENSENT", false);
        } catch (PreferenceNotFoundException pe) {
            pe.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Set only by the 2900 branch in this class; removing the listener here ends the updates
        // started there.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public final void onProviderEnabled(String s) {
    }

    @Override
    public final void onProviderDisabled(String s) {
    }

}
