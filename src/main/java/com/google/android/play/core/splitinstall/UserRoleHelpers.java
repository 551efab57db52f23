package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.bluesensepluscv.R;

import java.util.Map;

/**
 * App helper: the role checks of the signed-in user (isOwner, isFleetManager; anyone else uses
 * the driver screens), the push notification builder, the payment and share success dialogs,
 * the session-running mark and small bitmap helpers.
 */
public final class UserRoleHelpers {
    /** Role ids of the user record, as the fleet ranking lists them. */
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_FLEET_MANAGER = 4;
    public static final String CHANNEL_ID = "mahindra_alerts";

    /** The last profile picture decoded for the push-to-car dialog. */
    public static Bitmap profileBitmap;

    private UserRoleHelpers() {
    }

    /** The role of the user loaded at sign-in (or by the splash screen), null before that. */
    public static Integer currentRole() {
        Object user = ApiClient.getInstance().getUserDetails().getValue();
        return user instanceof User ? ((User) user).getRole() : null;
    }

    /** True for a fleet owner. */
    public static boolean isOwner() {
        Integer role = currentRole();
        return role != null && role == ROLE_OWNER;
    }

    /** True for a fleet manager, who uses the owner screens without the owner-only items. */
    public static boolean isFleetManager() {
        Integer role = currentRole();
        return role != null && role == ROLE_FLEET_MANAGER;
    }

    /** Marks that a signed-in session runs, so notification taps go straight to their screen. */
    public static void markAppRunning() {
        MahindraApplication.getInstance().isAppRunning = true;
    }

    /** Closes the shared loader. */
    public static void dismissLoader() {
        ProgressDialogCallback loader = ProgressDialogCallback.getInstance();
        if (loader.showing) {
            loader.dismissCircularProgress();
        }
    }

    /** The payment went through: the loader closes and a success message shows. */
    public static void showPaymentSuccess(Activity activity) {
        dismissLoader();
        showSuccessDialog(activity, activity.getString(R.string.core_payment_successful));
    }

    /** A success message in the common alert dialog, which closes by itself. */
    public static void showSuccessDialog(Activity activity, String message) {
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", message, "", true, false, "", true);
    }

    /** The bitmap cut to a circle (null stays null). */
    public static Bitmap circleBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /**
     * Shows a pushed message (upgrade, milestone, image messages) as a notification that opens
     * NotificationActivity with the message's type and texts.
     */
    public static void showMessageNotification(RemoteMessage message, Context context) {
        Map<String, String> data = message.getData();
        String title = data.get("title");
        String body = data.get("body");
        int notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromNotification", true);
        intent.putExtra("alert Type", data.get("alerttype") != null ? data.get("alerttype") : data.get("notificationtype"));
        intent.putExtra("alert_name", title);
        intent.putExtra("body", body);
        intent.putExtra("content", body);
        intent.putExtra("uniqueNotificationId", String.valueOf(notificationId));
        intent.putExtra("MuBitmapImage", data.get("image"));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.core_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(notificationId, builder.build());
    }
}
