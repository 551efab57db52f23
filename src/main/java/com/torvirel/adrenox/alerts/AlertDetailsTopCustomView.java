/*
 * Inflates an alert-details header layout into this ConstraintLayout and keeps its child views in
 * final fields. The show methods make one of the three detail sections visible and set the title
 * through setAlertName, which puts "--" for a null or empty description and swaps one known
 * description for a localized string. showIndicatorAlert also records the alert status and picks
 * or clears the indicator icon. setHighEngineGifOrNormalGlowImageView chooses between a static
 * icon and an animated background by engine temperature.
 */
package com.torvirel.adrenox.alerts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ActionRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public class AlertDetailsTopCustomView extends ConstraintLayout {
    public final ImageView backDoorOpenImage;

    public final ImageView carImage;

    public final ImageView centerCarImage;
    public final TextView expiredOnText;
    public final TextView expiryDetailText;
    public final ConstraintLayout firstDetailLayout;

    public final TextView frontLeftPressureText;
    public final TextView frontLeftTempText;
    public final ImageView frontLeftTyreImage;
    public final ImageView frontRightDoorOpenImage;

    public final TextView frontRightPressureText;
    public final TextView frontRightTempText;
    public final ImageView frontRightTyreImage;
    public final ImageView hoodDoorOpenImage;
    public final ImageView indicatorImage;
    /**
     * Last status passed to showIndicatorAlert; it stays null until that method is called.
     */
    public String alertStatus = null;

    public final ImageView frontLeftDoorOpenImage;
    public final ImageView rearLeftDoorOpenImage;
    public final ConstraintLayout secondDetailLayout;

    public final TextView rearLeftPressureText;
    public final TextView rearLeftTempText;
    public final ImageView rearLeftTyreImage;
    public final ImageView rearRightDoorOpenImage;

    public final TextView rearRightPressureText;
    public final TextView rearRightTempText;
    public final ImageView rearRightTyreImage;
    public final ConstraintLayout thirdDetailLayout;
    public final TextView titleText;

    public final TextView spareTyreText;
    public final ImageView spareTyrePressureImage;
    public final TextView alertValueText;

    /**
     * The layout is inflated with this view as its attached root, so each findViewById below
     * searches the inflated children; an id absent from the layout leaves its field null.
     */
    public AlertDetailsTopCustomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_alert_common_detail_top_view, this);
        firstDetailLayout = view.findViewById(R.id.layout_alert_details_first);
        secondDetailLayout = view.findViewById(R.id.layout_alert_detail_second);
        thirdDetailLayout = view.findViewById(R.id.layout_alert_detail_third);
        titleText = view.findViewById(R.id.alertDetailCommonTitleTxt);
        carImage = view.findViewById(R.id.tyrePressureCarImageView);
        frontLeftTyreImage = view.findViewById(R.id.frontLeftTyreImageView);
        frontRightTyreImage = view.findViewById(R.id.frontRightTyreImageView);
        rearLeftTyreImage = view.findViewById(R.id.rearLeftTyreImageView);
        rearRightTyreImage = view.findViewById(R.id.rearRightTyreImageView);
        frontLeftPressureText = view.findViewById(R.id.frontLeftTyrePressureTxt);
        frontLeftTempText = view.findViewById(R.id.frontLeftTempTxt);
        frontRightPressureText = view.findViewById(R.id.frontRightTyrePressureTxt);
        frontRightTempText = view.findViewById(R.id.frontRightTempTxt);
        rearLeftPressureText = view.findViewById(R.id.rearLeftTyrePressureTxt);
        rearLeftTempText = view.findViewById(R.id.rearLeftTempTxt);
        rearRightPressureText = view.findViewById(R.id.rearRightTyrePressureTxt);
        rearRightTempText = view.findViewById(R.id.rearRightTempTxt);
        spareTyreText = view.findViewById(R.id.spareTyreTxt);
        spareTyrePressureImage = view.findViewById(R.id.spareTyrePressureImageView);
        indicatorImage = view.findViewById(R.id.indicatorAlertImageView);
        alertValueText = view.findViewById(R.id.alertDataValueTxt);
        expiredOnText = view.findViewById(R.id.tvExpiredOn);
        expiryDetailText = view.findViewById(R.id.tvExpiryDetail);
        centerCarImage = view.findViewById(R.id.ivCenterCarImage);
        frontLeftDoorOpenImage = view.findViewById(R.id.iv_alert_front_left_door_open);
        frontRightDoorOpenImage = view.findViewById(R.id.iv_alert_front_right_door_open);
        rearLeftDoorOpenImage = view.findViewById(R.id.iv_alert_rear_left_door_open);
        rearRightDoorOpenImage = view.findViewById(R.id.iv_alert_rear_right_door_open);
        hoodDoorOpenImage = view.findViewById(R.id.iv_alert_hood_door_open);
        backDoorOpenImage = view.findViewById(R.id.iv_alert_back_door_open);
    }

    /**
     * Null and empty descriptions both show "--"; any other text is shown as given, except the one
     * matched below.
     */
    private void setAlertName(String risingEdgeAlertDescription) {
        if (risingEdgeAlertDescription == null || risingEdgeAlertDescription.isEmpty()) {
            titleText.setText("--");
        } else if (risingEdgeAlertDescription.equalsIgnoreCase("Over Speed Alert")) {
            titleText.setText(getResources().getString(R.string.cv_over_speed_alert));
        } else {
            titleText.setText(risingEdgeAlertDescription);
        }
    }

    public final void showFirstDetailLayout(String s){
        // Only this method sets the car image; showThirdDetailLayout leaves it as it was.
        this.carImage.setImageResource(R.drawable.alert_details_car);

        this.firstDetailLayout.setVisibility(View.VISIBLE);
        this.secondDetailLayout.setVisibility(View.GONE);
        this.thirdDetailLayout.setVisibility(View.GONE);

        setAlertName(s);
    }


    public final void showThirdDetailLayout(String s){
        this.firstDetailLayout.setVisibility(View.GONE);
        this.secondDetailLayout.setVisibility(View.GONE);
        this.thirdDetailLayout.setVisibility(View.VISIBLE);

        setAlertName(s);
    }


    /**
     * alertStatus must not be null, since equalsIgnoreCase is called on it below.
     */
    public final void showIndicatorAlert(int indicatorImageValue, String alertDescription, String alertStatus){
        setAlertName(alertDescription);
        this.firstDetailLayout.setVisibility(View.GONE);
        this.secondDetailLayout.setVisibility(View.VISIBLE);
        this.thirdDetailLayout.setVisibility(View.GONE);

        this.alertStatus = alertStatus;

        // A status of "3" shows no icon whatever indicatorImageValue is; any other status shows
        // that resource.
        if (alertStatus.equalsIgnoreCase("3")) {

            this.indicatorImage.setImageResource(0);
        }else {
            this.indicatorImage.setImageResource(indicatorImageValue);
        }

        // Clearing the background removes any animated background set earlier by
        // setHighEngineGifOrNormalGlowImageView.
        this.indicatorImage.setBackgroundResource(0);
    }

    public void setHighEngineGifOrNormalGlowImageView(float engTemp){

        // The range is inclusive: 115.0 and 118.0 take the animated path, while 114.9 or 118.5 get
        // the static icon.
        if (engTemp < 115.0F || engTemp > 118.0F) {
            indicatorImage.setImageResource(R.mipmap.ic_hi_engine_21);
            return;
        }
        // Between 115 and 118 degrees the animated background is shown.
        try {
            indicatorImage.setBackgroundResource(R.drawable.high_engine_temp_animated_gif);
            // The runnable is posted to the view's queue, so it runs on the UI thread after the
            // background has been set.
            indicatorImage.post(new ActionRunnable(this, 21));
        } catch (Exception e) {
        }
    }
}
