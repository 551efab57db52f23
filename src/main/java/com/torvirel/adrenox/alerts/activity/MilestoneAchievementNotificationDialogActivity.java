/*
 * Shows a milestone popup with a distance and a place name. onCreate inflates the layout, checks
 * that each required child view exists and wraps them in a MilestoneBinding, then reads the
 * optional extras. If both distance and place arrive in the intent they are shown at once.
 * Otherwise a progress indicator is shown and notification details are requested by
 * notificationId, with ResultCallbackDispatcher built on this activity as the callback.
 * onNotificationLoaded and onEmpty fill in the texts and both close the progress.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.provider.MilestoneBinding;


import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.alerts.interfaces.NotificationCallback;
import com.torvirel.adrenox.alerts.response.NotificationDataModel;
import com.torvirel.adrenox.alerts.response.NotificationDetails;
import com.torvirel.adrenox.alerts.viewmodel.AlertCountViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

public class MilestoneAchievementNotificationDialogActivity extends BaseActivity2 implements ActionListener, NotificationCallback {

    public static final int    DEFAULT_VALUE = 0;
    public MilestoneBinding binding;
    /**
     * Stays null when the intent has no uniqueNotificationId; getIntExtra gives -1 when the key is
     * present but holds no int.
     */
    public Integer                    notificationId;
    public String                     distance = null;
    public String                     place    = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent and not attached; it becomes the content view only after every
        // check passes.
        View view = getLayoutInflater().inflate(R.layout.layout_milestone_achievement_activity, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.imageView24;
        if (ScreenHelpers.findChildView(R.id.imageView24, view) != null) {
            missingId = R.id.imageView25;
            if (ScreenHelpers.findChildView(R.id.imageView25, view) != null) {
                missingId = R.id.imageView27;
                if (ScreenHelpers.findChildView(R.id.imageView27, view) != null) {
                    missingId = R.id.ivClosePopup;
                    ImageView closeButton = (ImageView) ScreenHelpers.findChildView(R.id.ivClosePopup, view);
                    if (closeButton != null) {
                        missingId = R.id.ivOdometerMilestoneBackground;
                        if (ScreenHelpers.findChildView(R.id.ivOdometerMilestoneBackground, view) != null) {
                            missingId = R.id.ivShareMilestone;
                            ImageView shareButton = (ImageView) ScreenHelpers.findChildView(R.id.ivShareMilestone, view);
                            if (shareButton != null) {
                                // The root must be a LinearLayout; it fills two slots of the
                                // binding, as the root and as a further view argument.
                                LinearLayout rootLayout = (LinearLayout) view;
                                missingId = R.id.tvMilestoneDistance;
                                TextView distanceText = (TextView) ScreenHelpers.findChildView(R.id.tvMilestoneDistance, view);
                                if (distanceText != null) {
                                    missingId = R.id.tvPlaceName;
                                    TextView placeText = (TextView) ScreenHelpers.findChildView(R.id.tvPlaceName, view);
                                    if (placeText != null) {
                                        binding = new MilestoneBinding(rootLayout, closeButton, shareButton, rootLayout,
                                                distanceText, placeText, 9);
                                        // Content is set only on the fully checked path; every
                                        // other path ends in the exception below.
                                        setContentView(rootLayout);

                                        setFinishOnTouchOutside(false);
                                        Intent intent = getIntent();

                                        // Each extra is optional; a missing one leaves the field
                                        // at its null initializer.
                                        if (intent.hasExtra("distance")) {
                                            distance = getIntent().getStringExtra("distance");
                                        }
                                        if (intent.hasExtra("place")) {
                                            place = getIntent().getStringExtra("place");
                                        }
                                        if (intent.hasExtra("uniqueNotificationId")) {
                                            notificationId = getIntent().getIntExtra("uniqueNotificationId", -1);
                                        }

                                        // Both values are needed to skip the request; if only one
                                        // came in the intent, the loaded details overwrite both.
                                        if(distance != null && place != null) {
                                            updateDisplayText();
                                        } else {
                                            showProgress();
                                            new androidx.lifecycle.ViewModelProvider(this).get(AlertCountViewModel.class);
                                            Integer id = notificationId;
                                            // Uses the access token held by the application
                                            // instance and passes the id even when it is null.
                                            ServiceFactory.getInstance().apiService
                                                    .getNotificationDetails(MahindraApplication.getInstance().getAccessToken(), id)
                                                    .enqueue(new ResultCallbackDispatcher(this, 9));
                                        }

                                        ((ImageView) binding.ivShareMilestone).setOnClickListener(new MilestoneShareClickListener(this, 0));
                                        ((ImageView) binding.ivClosePopup).setOnClickListener(new MilestoneShareClickListener(this, 1));
                                        // Returning here skips the exception thrown for a missing
                                        // view.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was advanced before each lookup, so it names the first view that was not
        // found, for example ivClosePopup when only the close icon is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each text is set only when its field is non-null; for example, place "Pune" shows "At Pune",
     * while distance is parsed with Double.valueOf, which throws NumberFormatException on
     * non-numeric text.
     */
    public final void updateDisplayText() {
        if (distance != null) {
            ((TextView) binding.tvMilestoneDistance).setText(CommonHelper.formatDecimal(Double.valueOf(distance)) + " kms");
        }
        if (place != null) {
            ((TextView) binding.tvPlaceName).setText("At " + place);
        }
    }

    @Override
    public final void onNotificationLoaded(NotificationDetails details) {
        // A missing response body or data model shows the same placeholders as onEmpty.
        if (details == null || details.getDataModel() == null) {
            ((TextView) binding.tvMilestoneDistance).setText("-- kms");
            ((TextView) binding.tvPlaceName).setText("At --");
        } else {
            NotificationDataModel dataModel = details.getDataModel();
            // The distance is stored as a string because updateDisplayText parses it back with
            // Double.valueOf.
            distance = String.valueOf(dataModel.getDistance());
            place = dataModel.getPlace();
            updateDisplayText();
        }
        // Progress closes on both branches, so it never stays up after a response arrives.
        dismissProgress();
    }

    /** Closes the progress shown while the details load. */
    public final void dismissProgress() {
        hideProgress();
    }

    @Override
    public final void onEmpty() {
        ((TextView) binding.tvMilestoneDistance).setText("-- kms");
        ((TextView) binding.tvPlaceName).setText("At --");
        // Closes the progress after the placeholders are set, as onNotificationLoaded does.
        dismissProgress();
    }
}
