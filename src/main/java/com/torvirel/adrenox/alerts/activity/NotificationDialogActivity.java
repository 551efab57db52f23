/*
 * Shows an alert dialog in one of two layouts chosen by the "alert Type" extra: a software-upgrade
 * notice with title, message and close button over a gradient, or an image notice with an optional
 * user name. onCreate and onNewIntent both call readIntentExtras and then updateViewsForType, so a
 * new intent restyles the dialog that is already open. The close icon and the close button both
 * just finish the activity.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.bluesensepluscv.R;

public class NotificationDialogActivity extends BaseActivity2 implements View.OnClickListener {

    public ImageView backgroundImage;
    public ImageView closeIcon;

    public ImageView downtimeIcon;
    public TextView softwareUpgradeTitle;
    public TextView downtimeMessage;
    public Button closeButton;

    public TextView usernameText;

    public String otaBitmapUrl;
    public String alertType;
    public String alertName;
    public String notificationContent;
    /**
     * Overwritten only when the intent carries a non-null USER_NAME, so a new intent without it
     * keeps the name from the previous one.
     */
    public String userName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notification_dialog);
        setFinishOnTouchOutside(false);

        readIntentExtras(getIntent());

        backgroundImage = (ImageView) findViewById(R.id.iv_notification);

        closeIcon = (ImageView) findViewById(R.id.btn_close_notification);
        closeIcon.setOnClickListener(this);

        // Clips the image to the view's outline, so its drawing stays inside the background shape.
        backgroundImage.setClipToOutline(true);
        downtimeIcon = (ImageView) findViewById(R.id.iv_downtime_icon);
        softwareUpgradeTitle = (TextView) findViewById(R.id.tv_soft_ware_upgrade_title);
        downtimeMessage = (TextView) findViewById(R.id.tv_down_time_message);
        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        usernameText = (TextView) findViewById(R.id.tv_username);

        updateViewsForType();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        updateViewsForType();
    }

    public final void readIntentExtras(Intent intent) {
        otaBitmapUrl = intent.getStringExtra("OtaBitmapImage");
        alertType = intent.getStringExtra("alert Type");
        alertName = intent.getStringExtra("alert_name");
        notificationContent = intent.getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT");
        if(intent.getStringExtra("USER_NAME") != null) {
            userName = intent.getStringExtra("USER_NAME");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close_notification || v.getId() == R.id.btn_close) {
            finish();
        }
    }

    public final void updateViewsForType() {
        // Matches either value regardless of case, so "Fotaupgrade" also picks the upgrade layout;
        // a null or empty type falls to the image layout.
        if ((alertType != null && !TextUtils.isEmpty(alertType)) && (alertType.equalsIgnoreCase("SOFTWARE UPGRADE") || alertType.equalsIgnoreCase("fotaupgrade"))) {
            // Both branches set the same six views and the image, so switching type through
            // onNewIntent leaves none of them in the other layout's state.
            closeIcon.setVisibility(View.GONE);
            usernameText.setVisibility(View.GONE);
            // Clearing cancels any pending load and removes the image, so a picture from an
            // earlier image-type intent does not show behind the upgrade text.
            com.bumptech.glide.Glide.with(this).clear(backgroundImage);

            downtimeIcon.setVisibility(View.VISIBLE);
            softwareUpgradeTitle.setVisibility(View.VISIBLE);
            downtimeMessage.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);

            softwareUpgradeTitle.setText(alertName);
            downtimeMessage.setText(notificationContent);

            backgroundImage.setBackgroundColor(getResources().getColor(R.color.transparent));
            // setBackground replaces the transparent color drawable set just above, so the
            // gradient is what remains.
            backgroundImage.setBackground(ContextCompat.getDrawable(this, R.drawable.alert_dialog_gradient));
        } else {
            closeIcon.setVisibility(View.VISIBLE);
            downtimeIcon.setVisibility(View.GONE);
            softwareUpgradeTitle.setVisibility(View.GONE);
            downtimeMessage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);

            // The gradient is removed before the black color is set, so the loaded image sits on
            // plain black.
            backgroundImage.setBackground(null);
            backgroundImage.setBackgroundColor(getResources().getColor(R.color.black));
            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(otaBitmapUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(backgroundImage);

            // TextUtils.isEmpty is true for null as well as "", so the name row shows only for a
            // non-empty name.
            if(!TextUtils.isEmpty(userName)) {
                usernameText.setVisibility(View.VISIBLE);
                usernameText.setText(userName);
            } else {
                usernameText.setVisibility(View.GONE);
            }
        }
    }
}
