package com.google.android.play.core.splitinstall;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.bluesensepluscv.R;

import java.util.Map;

/**
 * App helper: the alert notification builder of the push service, and the dp to pixel
 * conversion of the bottom sheets.
 */
public final class PushAlertHelpers {
    public static final String CHANNEL_ID = "mahindra_vehicle_alerts";

    private PushAlertHelpers() {
    }

    /** Pixels for the given dp on this device. */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows a pushed vehicle alert. The alert id the service has just read (or generated, for
     * alerts 605 and 606) is the notification id, so a later message of the same alert replaces
     * it; a low FASTag balance, a checklist and a subscription alert (1668, 952, 352) take their
     * type as the id, by which NotificationActivity and the homes pick their screens. A tap opens
     * NotificationActivity, which shows the alert's details, or a poll's results for a push with a
     * poll_id. The push's values go on the Intent under their own names (balance, poll_id,
     * vehicle_id, ...), as it reads them: as text, but a checklist's checklistId as a double,
     * Refuel, modelNumber and isJourenyReassess as booleans and remoteCommand as an int.
     */
    public static void showAlertNotification(RemoteMessage message, Context context) {
        Map<String, String> data = message.getData();
        String alertType = data.get("alerttype");
        String alertId = MahindraFirebaseMessagingService.alertId != null ? MahindraFirebaseMessagingService.alertId : data.get("alertid");
        String title = data.get("title");
        String body = data.get("body");
        int notificationId = notificationId(java.util.Arrays.asList("1668", "952", "352").contains(alertType) ? alertType : alertId);
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setAction(data.containsKey("poll_id") ? "NEWPOLLACTION" : "NOTIFICATION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> value : data.entrySet()) {
            intent.putExtra(value.getKey(), value.getValue());
        }
        if (data.containsKey("checklistId")) {
            intent.putExtra("checklistId", Double.parseDouble(data.get("checklistId")));
        }
        for (String flag : new String[] {"Refuel", "modelNumber", "isJourenyReassess"}) {
            if (data.containsKey(flag)) intent.putExtra(flag, Boolean.parseBoolean(data.get(flag)));
        }
        if (data.containsKey("remoteCommand")) {
            intent.putExtra("remoteCommand", Integer.parseInt(data.get("remoteCommand")));
        }
        intent.putExtra("fromNotification", true);
        intent.putExtra("alert Type", alertType);
        intent.putExtra("alert_name", title);
        intent.putExtra("body", body);
        intent.putExtra("content", body);
        intent.putExtra("uniqueNotificationId", String.valueOf(notificationId));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.alerts_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setColor(context.getResources().getColor(R.color.app_icon_color))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(notificationId, builder.build());
    }

    /**
     * The document type code that the document wallet's requests send for a document name: the
     * upload screen's label table first (labels of the current locale), then the English names.
     */
    public static String documentTypeCode(String documentName) {
        if (documentName == null) {
            return null;
        }
        String code = com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity.documentTypeCodes
                .get(documentName);
        if (code != null) {
            return code;
        }
        String name = documentName.toLowerCase(java.util.Locale.ENGLISH);
        if (name.contains("driving")) return "DRVLC";
        if (name.contains("registration")) return "RVCER";
        if (name.contains("insurance")) return "VHINSC";
        if (name.contains("fitness")) return "FITCER";
        if (name.contains("tax")) return "VHTAX";
        if (name.contains("challan")) return "CHALN";
        if (name.contains("pollu") || name.contains("puc")) return "PUCCC";
        return documentName;
    }

    /** The drawable drawn at its own size into a bitmap, as a map style image needs. */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The alert id as an int (NotificationActivity reads it back with Integer.parseInt). */
    static int notificationId(String alertId) {
        if (alertId != null) {
            try {
                return Integer.parseInt(alertId.trim());
            } catch (NumberFormatException e) {
                return alertId.hashCode() & 0x7fffffff;
            }
        }
        return (int) (System.currentTimeMillis() & 0x7fffffff);
    }
}
