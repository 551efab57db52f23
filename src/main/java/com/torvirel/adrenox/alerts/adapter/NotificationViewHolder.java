/*
 * Turns taps on a notification row into navigation. The constructor looks up the row's views and
 * registers the holder as click listener on the image and on the four PUC/insurance views. onClick
 * reads the current adapter position, fetches that AlertNotification from the adapter's items, and
 * branches first on the tapped view id and then on the notification type string. Image taps start
 * one of four dialog activities. PUC/insurance taps either call the adapter's presenter as a
 * VehicleInfoCallback (types 111, 510, 511) or start AlertDialogActivity with type-specific
 * extras. adapter.listener must be a Context and adapter.presenter a VehicleInfoCallback, or the
 * casts throw ClassCastException.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.alerts.activity.ManufactureUpdateDialogActivity;
import com.torvirel.adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity;
import com.torvirel.adrenox.alerts.activity.NotificationDialogActivity;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.alerts.response.AlertNotification;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity;

/**
 * View holder for a notification row. Tapping the image or the PUC/insurance views opens the
 * matching dialog screen or hands the notification to the adapter's callback.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies three things to onClick: the item list, the listener (cast to Context to build and
     * start intents) and the presenter (cast to VehicleInfoCallback).
     */
    public final AlertListAdapter adapter;

    public final ImageView notificationImage;
    public final ProgressBar progressCircular;
    public final TextView timeText;
    public final TextView contentText;

    public final TextView pucTitleText;
    public final TextView pucTimeText;
    public final ImageView pucImage;
    public final TextView expiryDateText;
    public final Group pucGroup;
    public final Group otaGroup;

    public NotificationViewHolder(AlertListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.notificationImage = view.findViewById(R.id.iv_notification_image);
        // Found like the other views but given no click listener. The id constant comes from the
        // com.cashfree.pg.core R class rather than the app's own R.
        this.progressCircular = view.findViewById(com.cashfree.pg.core.R.id.progress_circular);
        // Image taps go to the first case of onClick.
        this.notificationImage.setOnClickListener(this);
        this.timeText = view.findViewById(R.id.tv_notification_time);
        this.contentText = view.findViewById(R.id.tv_notification_content);
        // The lookup result is discarded; no field keeps the username view.
        view.findViewById(R.id.tv_username);
        this.pucTitleText = view.findViewById(R.id.pucInsuranceTitleTxt);
        this.pucTimeText = view.findViewById(R.id.pucInsuranceTimeTxt);
        this.pucImage = view.findViewById(R.id.pucInsuranceImageView);
        this.expiryDateText = view.findViewById(R.id.tv_expiring_on_date_time);
        this.pucGroup = view.findViewById(R.id.group_puc_insurance);
        this.otaGroup = view.findViewById(R.id.group_ota_surprise);
        // All four PUC/insurance views share one case in onClick, so tapping any of them does the
        // same thing.
        this.pucTitleText.setOnClickListener(this);
        this.pucTimeText.setOnClickListener(this);
        this.pucImage.setOnClickListener(this);
        this.expiryDateText.setOnClickListener(this);
    }

    /** The adapter's row at the position; in this holder's mode the adapter's items are AlertNotification. */
    private AlertNotification item(int position) {
        return (AlertNotification) adapter.items.get(position);
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time, not bind time, so it reflects moves. It is NO_POSITION
        // while the row is being removed or not yet laid out, and item(-1) would throw from the
        // list.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_notification_image:
                // The comparison ignores case. equalsIgnoreCase is called on the type itself here,
                // so the type must be non-null on image taps.
                if (item(position).getNotificationType().equalsIgnoreCase("MANUFACTUREUPDATE")) {
                    final Intent intent = new Intent((Context) adapter.listener, ManufactureUpdateDialogActivity.class);
                    intent.putExtra("MuBitmapImage", item(position).getImage());
                    intent.putExtra("MuSubEventType", item(position).getSubEvent());
                    // Each URL extra is put only when it is non-null and non-empty; otherwise the
                    // key is absent from the intent.
                    if (item(position).getSubEventUrl() != null && !item(position).getSubEventUrl().isEmpty()) {
                        intent.putExtra("MuAudioVideoUrl", item(position).getSubEventUrl());
                    }
                    if (item(position).getOfferLink() != null && !item(position).getOfferLink().isEmpty()) {
                        intent.putExtra("MuKnowMoreUrl", item(position).getOfferLink());
                    }
                    intent.putExtra("alert_name", item(position).getContent());
                    ((Context) adapter.listener).startActivity(intent);
                } else if (item(position).getNotificationType().equalsIgnoreCase("GEOFENCECAMPAIGN")) {
                    final Intent intent = new Intent((Context) adapter.listener, GeoFenceBasedDialogActivity.class);
                    intent.putExtra("MuBitmapImage", item(position).getImage());
                    intent.putExtra("MuSubEventType", item(position).getSubEvent());
                    // Unlike the manufacture-update branch, at most one URL is sent here:
                    // subEventUrl wins, and the offer link is used only when subEventUrl is null
                    // or empty.
                    if (item(position).getSubEventUrl() != null && !item(position).getSubEventUrl().isEmpty()) {
                        intent.putExtra("MuAudioVideoUrl", item(position).getSubEventUrl());
                    } else if (item(position).getOfferLink() != null && !item(position).getOfferLink().isEmpty()) {
                        intent.putExtra("MuKnowMoreUrl", item(position).getOfferLink());
                    }
                    intent.putExtra("alert_name", item(position).getContent());
                    ((Context) adapter.listener).startActivity(intent);
                } else if (item(position).getNotificationType().equalsIgnoreCase("10")) {
                    // Milestone Achievement
                    final Intent intent = new Intent((Context) adapter.listener, MilestoneAchievementNotificationDialogActivity.class);
                    // The item is fetched once and reused for the three extras.
                    AlertNotification notification = item(position);
                    intent.putExtra("distance", notification.getDistance());
                    intent.putExtra("place", notification.getPlace());
                    intent.putExtra("uniqueNotificationId", notification.getNotificationId());
                    ((Context) adapter.listener).startActivity(intent);
                } else {
                    // Any other type, including "SURPRISE", opens NotificationDialogActivity with
                    // only the image.
                    final Intent intent = new Intent((Context) adapter.listener, NotificationDialogActivity.class);
                    intent.putExtra("OtaBitmapImage", item(position).getImage());
                    // Both conditions are needed. Because && short-circuits, the category is read
                    // only for SURPRISE rows and must be non-null for them.
                    if (item(position).getNotificationType().equalsIgnoreCase("SURPRISE") &&
                            item(position).getCategory().equalsIgnoreCase("BIRTHDAY")) {
                        // The name is taken from the application singleton, not from the
                        // notification.
                        intent.putExtra("USER_NAME", MahindraApplication.getInstance().userName);
                    }
                    ((Context) adapter.listener).startActivity(intent);
                }
                break;
            case R.id.pucInsuranceTitleTxt:
            case R.id.pucInsuranceImageView:
            case R.id.pucInsuranceTimeTxt:
            case R.id.tv_expiring_on_date_time:
                // Comparisons here put the constant first, so a null type matches nothing and
                // falls through to the final else, which is the insurance branch with alert Type
                // "25".
                String notificationType = item(position).getNotificationType();
                if ("111".equalsIgnoreCase(notificationType)) {
                    // For 111, the shared URL is forwarded through onFailure only when it is
                    // non-empty; otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(item(position).getSharedUrl())) {
                        ((VehicleInfoCallback) adapter.presenter).onFailure(item(position).getSharedUrl());
                    }
                } else if ("511".equalsIgnoreCase(notificationType)) {
                    ((VehicleInfoCallback) adapter.presenter).onVehicleInfo(item(position).getNotificationType(),
                            item(position).getVehRegNo(),
                            item(position).getEncryptvin(),
                            item(position).getReqById());
                } else if ("510".equalsIgnoreCase(notificationType)) {
                    ((VehicleInfoCallback) adapter.presenter).onVehicleInfo(item(position).getNotificationType(),
                            item(position).getVehRegNo(),
                            item(position).getEncryptvin(),
                            item(position).getReqById());
                } else {
                    // Every remaining type opens AlertDialogActivity. The inner chain sets
                    // type-specific extras, and four common extras are added after it.
                    final Intent intent = new Intent((Context) adapter.listener, AlertDialogActivity.class);
                    if ("3000".equalsIgnoreCase(notificationType)) {
                        // 3000 and 3100 put the same extras and differ only in the "alert Type"
                        // value.
                        intent.putExtra("alert Type", "3000");
                        intent.putExtra("alert_name", item(position).getNotificationTitle());
                        intent.putExtra("model_vehile_no", item(position).getPlace());
                        intent.putExtra("lattitude", item(position).getLatitude());
                        intent.putExtra("longitude", item(position).getLongitude());
                        intent.putExtra("dnd_date_time", item(position).getNotificationDate());
                    } else if ("3100".equalsIgnoreCase(notificationType)) {
                        intent.putExtra("alert Type", "3100");
                        intent.putExtra("alert_name", item(position).getNotificationTitle());
                        intent.putExtra("model_vehile_no", item(position).getPlace());
                        intent.putExtra("lattitude", item(position).getLatitude());
                        intent.putExtra("longitude", item(position).getLongitude());
                        intent.putExtra("dnd_date_time", item(position).getNotificationDate());
                    } else if ("2".equalsIgnoreCase(notificationType)) {
                        // Notification type "2" is sent on as alert Type "24" with the PUC expiry
                        // title.
                        intent.putExtra("notification_alert_Reg_no", item(position).getVehRegNo());
                        intent.putExtra("alert Type", "24");
                        intent.putExtra("alert_name", ((Context) adapter.listener).getString(R.string.puc_expiry_title));
                    } else if ("2101".equalsIgnoreCase(notificationType) ||
                            "2100".equalsIgnoreCase(notificationType)) {
                        // For 2100 and 2101 the raw type is passed through. The title is the
                        // expiry string for 2100 and the expired string for 2101.
                        intent.putExtra("reg_number", item(position).getVehRegNo());
                        intent.putExtra("alert Type", notificationType);
                        intent.putExtra("alertEncryptedVin", item(position).getEncryptvin());
                        intent.putExtra("subscription_history_content", item(position).getContent());
                        intent.putExtra("model", item(position).getModelName());
                        intent.putExtra("alert_name", "2100".equalsIgnoreCase(notificationType)
                                ? ((Context) adapter.listener).getString(R.string.cv_subscription_expiry)
                                : ((Context) adapter.listener).getString(R.string.cv_subscription_expired));
                        // The odometer is sent as a string, and only when present.
                        if (item(position).getOdometer() != null) {
                            intent.putExtra("ODOMETER_VALUE", item(position).getOdometer().toString());
                        }
                    } else {
                        // Fallback for every other type, a null type included: alert Type "25"
                        // with the insurance expiry title.
                        intent.putExtra("notification_alert_Reg_no", item(position).getVehRegNo());
                        intent.putExtra("alert Type", "25");
                        intent.putExtra("alert_name", ((Context) adapter.listener).getString(R.string.insurance_expiry_title));
                    }
                    // These extras go on every AlertDialogActivity launch, whatever the type.
                    intent.putExtra("modelNumber", false);
                    intent.putExtra("uniqueNotificationId", item(position).getNotificationId());
                    intent.putExtra("content", item(position).getNotificationContent());
                    intent.putExtra("AlertDetailFromHistoryScreen", true);
                    ((Context) adapter.listener).startActivity(intent);
                }
                break;
            default:
                // Nothing to handle for unrecognized view IDs.
                break;
        }

    }

}
