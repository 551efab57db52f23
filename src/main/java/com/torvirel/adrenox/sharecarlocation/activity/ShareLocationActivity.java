/*
 * Lets the user share a car's position, a given location or a planned route, either through a
 * messaging app or with one of up to three contacts, from a bottom sheet. onCreate reads the
 * "share" extra to pick the mode. "car" builds its sheet inline with live/current options and a
 * duration picker, while "location" and "route" build theirs in showShareChooser. A click builds a
 * request and passes it to ShareLocationViewModel with a channel tag. The view model answers
 * through this activity's callbacks, which store the returned URL, dismiss the loader and call
 * shareViaApp with that tag. Contacts load through ContactsLoadTask when READ_CONTACTS is granted,
 * and the sheet's views, stored in fields, must exist before any click or callback touches them.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.pushtocar.interfaces.ListResultCallback;
import com.torvirel.adrenox.pushtocar.interfaces.ResponseCallback;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;
import com.torvirel.adrenox.pushtocar.response.ContactsResponse;
import com.torvirel.adrenox.pushtocar.tasks.ContactsLoadTask;
import com.torvirel.adrenox.pushtocar.viewmodel.PushToCarViewModel;
import com.torvirel.adrenox.sharecarlocation.interfaces.RouteShareCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareRequestCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareResultCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareStatusCallback;
import com.torvirel.adrenox.sharecarlocation.models.LocationShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.RouteShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.ShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;
import com.torvirel.adrenox.sharecarlocation.viewmodel.ShareLocationViewModel;
import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Implements every callback interface itself, so the view models, the contacts task and the alert
 * helpers can all report straight back to this instance. Each callback handles one outcome: a
 * share link, a route link, an error, a loaded contact list or a selection.
 */
public class ShareLocationActivity extends BaseActivity2 implements ShareRequestCallback,
        ShareResultCallback, View.OnClickListener, ShareStatusCallback, ActionListener,
        ListResultCallback, ResponseCallback, RouteShareCallback, IndexListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Contact rows read entries 0, 1 and 2 of this list, so a visible row needs at least that many
     * entries. The arrow button hands the whole list to the contact list screen.
     */
    public ArrayList<PushToCarContacts> contacts;

    /**
     * Built in onCreate for "car" or in showShareChooser for "location" and "route". It stays null
     * when the share extra is missing or unrecognised. Most callbacks call isShowing on it, then
     * dismiss it and finish the activity.
     */
    public BottomSheetDialog shareDialog;
    public ImageView arrowImage;
    public ArrayList extraList;
    public ProgressBar progressBar;
    public ConstraintLayout defaultLayout, noDataLayout, contactLayout;
    public LinearLayout contactLayout1, contactLayout2, contactLayout3;
    public TextView contactText1, contactText2, contactText3, noDataText;
    /**
     * The shared progress dialog from ProgressDialogCallback.getInstance(). Handlers check its
     * showing flag before dismissing, so a dismiss without a matching show does nothing.
     */
    public ProgressDialogCallback loader;
    public ShareLocationViewModel shareLocationViewModel;
    /**
     * shareUrl holds the last link returned by a callback. The location coordinates arrive as
     * strings, unlike the car and route doubles. senderName and livelocation are filled in
     * shareViaApp just before formatting. An inputType of "live_tracking" changes both the count
     * sent with a live share and the error onError shows.
     */
    public String shareUrl, vin, shareType, locationLongitude, locationLatitude, senderName, livelocation, inputType;
    /**
     * Defaults to 0.0 when the intent extra is missing. Only values above zero are rounded through
     * decimalFormat when the request is built.
     */
    public double carLatitude;
    public double carLongitude;
    public ImageView contactImage1, contactImage2, contactImage3;
    public PushToCarViewModel contactViewModel;
    public Dialog dialog;
    /**
     * When true, showShareChooser skips the circular loader for its initial link request.
     */
    public boolean isCvDriver;
    /**
     * Sent as the live share's timeLimit. It starts as "5", matching the minute picker's initial
     * value.
     */
    public String timeInterval;
    public NumberPicker hourPicker, minutePicker;
    public CheckBox liveCheckBox, currentCheckBox;
    public RelativeLayout liveTimeLayout;
    /**
     * Route points read from the intent. buildWaypointString skips the first and the last entry,
     * so only the points in between are sent.
     */
    public ArrayList<Waypoint> waypoints;
    /**
     * A route endpoint is sent only when both its coordinates are above zero. A value of 0.0 from
     * a missing extra therefore leaves that endpoint out of the request.
     */
    public double sourceLat;
    public double sourceLng;
    public double destLat;
    public double destLng;
    /**
     * Keeps at most five fraction digits, drops trailing zeros and rounds HALF_EVEN. So 12.3 gives
     * "12.3" and 12.345678 gives "12.34568". The decimal separator is always a dot.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));
    public int selectedHours = 0;
    public int selectedMinutes = 0;

    /**
     * Parsed with Integer.parseInt before each live share. A value of 5 or less lets the share go
     * ahead and is sent back increased by one; anything higher shows the limit alert instead.
     */
    public String shareCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or the platform rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_my_car_location);
        this.loader = ProgressDialogCallback.getInstance();

        this.dialog = new Dialog(this);
        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes. It returns the same instances on later calls.
        this.shareLocationViewModel = (ShareLocationViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ShareLocationViewModel.class);
        this.contactViewModel = (PushToCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PushToCarViewModel.class);

        this.vin = getIntent().getStringExtra("vin");
        this.shareType = getIntent().getStringExtra("share");
        this.isCvDriver = getIntent().getBooleanExtra("cvdriver", false);
        // With no share extra, no sheet is built and the permission block below is skipped, so the
        // activity shows only its own layout.
        if (this.shareType != null) {
            if (this.shareType.equalsIgnoreCase("car")) {
                this.carLatitude = getIntent().getDoubleExtra("latitude", 0.0);
                this.carLongitude = getIntent().getDoubleExtra("longitude", 0.0);
                this.shareCount = getIntent().getStringExtra("shareLocationCount");
                this.inputType = getIntent().getStringExtra("inputType");

                // Car mode builds its sheet here rather than in showShareChooser, because it adds
                // the live/current options and the hour and minute pickers.
                this.shareDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
                View dialogView = this.shareDialog.getLayoutInflater().inflate(R.layout.layout_sharecar_location_intent_chooser, null);
                this.shareDialog.setContentView(dialogView);
                this.progressBar = (ProgressBar) this.shareDialog.findViewById(R.id.pbLoading);
                RelativeLayout liveLayout = (RelativeLayout) this.shareDialog.findViewById(R.id.rel_live);
                this.liveTimeLayout = (RelativeLayout) this.shareDialog.findViewById(R.id.rel_time_live);
                RelativeLayout currentLayout = (RelativeLayout) this.shareDialog.findViewById(R.id.rel_current);
                this.liveCheckBox = (CheckBox) this.shareDialog.findViewById(R.id.checkbox_select_live);
                this.currentCheckBox = (CheckBox) this.shareDialog.findViewById(R.id.checkbox_select_current);
                LinearLayout gmailLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_gmail);
                LinearLayout smsLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_msg);
                LinearLayout whatsAppLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_whtsapp);
                this.noDataLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clNoData);
                // The three panels start with only the default (permission) panel visible. The
                // block after the mode branches then switches them according to the permission
                // state.
                this.noDataLayout.setVisibility(View.GONE);
                this.contactLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clContact);
                this.contactLayout.setVisibility(View.GONE);
                this.defaultLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clDefault);
                this.defaultLayout.setVisibility(View.VISIBLE);
                this.defaultLayout.setOnClickListener(this);
                this.arrowImage = this.shareDialog.findViewById(R.id.ivArrow);
                this.arrowImage.setOnClickListener(this);
                this.contactLayout1 = this.shareDialog.findViewById(R.id.llContact_1);
                this.contactLayout1.setOnClickListener(this);
                this.contactLayout1.setVisibility(View.GONE);
                this.contactLayout2 = this.shareDialog.findViewById(R.id.llContact_2);
                this.contactLayout2.setOnClickListener(this);
                this.contactLayout2.setVisibility(View.GONE);
                this.contactLayout3 = this.shareDialog.findViewById(R.id.llContact_3);
                this.contactLayout3.setOnClickListener(this);
                this.contactLayout3.setVisibility(View.GONE);

                this.contactText1 = this.shareDialog.findViewById(R.id.tvContact_1);
                this.contactText2 = this.shareDialog.findViewById(R.id.tvContact_2);
                this.contactText3 = this.shareDialog.findViewById(R.id.tvContact_3);
                this.contactImage1 = (ImageView) this.shareDialog.findViewById(R.id.contact_1);
                this.contactImage2 = (ImageView) this.shareDialog.findViewById(R.id.contact_2);
                this.contactImage3 = (ImageView) this.shareDialog.findViewById(R.id.contact_3);
                this.noDataText = this.shareDialog.findViewById(R.id.tvDefault_no_data);
                this.hourPicker = (NumberPicker) this.shareDialog.findViewById(R.id.hour_picker);
                this.minutePicker = (NumberPicker) this.shareDialog.findViewById(R.id.min_picker);

                // The hours run from 0 to 7 and the minutes from 0 to 59, so the longest duration
                // the pickers offer is 7 h 59 min. The minutes start at 5.
                this.hourPicker.setMinValue(0);
                this.hourPicker.setMaxValue(7);
                this.minutePicker.setMinValue(0);
                this.minutePicker.setMaxValue(59);
                this.minutePicker.setValue(5);

                // With wrapping off, the hour wheel stops at 0 and 7 instead of cycling from 7
                // back to 0.
                this.hourPicker.setWrapSelectorWheel(false);

                // One listener class serves both pickers. The second argument, 0 for hours and 1
                // for minutes, tells them apart.
                this.hourPicker.setOnValueChangedListener(new DurationPickerListener(ShareLocationActivity.this, 0));
                this.minutePicker.setOnValueChangedListener(new DurationPickerListener(ShareLocationActivity.this, 1));

                whatsAppLayout.setOnClickListener(this);
                smsLayout.setOnClickListener(this);
                gmailLayout.setOnClickListener(this);
                // A live share is preselected with a five-minute limit, matching the picker's
                // starting value.
                this.timeInterval = "5";
                this.liveCheckBox.setChecked(true);

                // One listener class serves both checkboxes, with 0 passed for the live option and
                // 1 for the current-position option.
                this.liveCheckBox.setOnClickListener(new ShareModeClickListener(ShareLocationActivity.this, 0));
                this.currentCheckBox.setOnClickListener(new ShareModeClickListener(ShareLocationActivity.this, 1));
                // Car mode passes 1 to the cancel listener, while showShareChooser passes 0, so
                // the listener can tell the two sheets apart.
                this.shareDialog.setOnCancelListener(new CancelDialogListener(ShareLocationActivity.this, 1));
                this.shareDialog.show();
            } else if (this.shareType.equalsIgnoreCase("location")) {
                // Location coordinates come in as strings and are parsed with Double.parseDouble
                // only when a request is built.
                this.locationLatitude = getIntent().getStringExtra("latitude");
                this.locationLongitude = getIntent().getStringExtra("longitude");
                boolean isCarLocation = getIntent().getBooleanExtra("carlocation", false);
                showShareChooser();
            } else if (this.shareType.equalsIgnoreCase("route")) {
                this.sourceLat = getIntent().getDoubleExtra("current_loc_lat", 0.0);
                this.sourceLng = getIntent().getDoubleExtra("current_loc_lng", 0.0);
                this.destLat = getIntent().getDoubleExtra("destination_loc_lat", 0.0);
                this.destLng = getIntent().getDoubleExtra("destination_loc_lng", 0.0);
                // Route mode also goes through showShareChooser, which sends a location link
                // request with the location strings. Those strings are never set in this mode.
                this.waypoints = getIntent().getParcelableArrayListExtra("waypointsFromTBT");
                showShareChooser();
            }
        }
        // The same three share types as above. Any other value leaves defaultLayout null, so this
        // block must not run for it.
        if (this.shareType != null && (this.shareType.equalsIgnoreCase("car") || this.shareType.equalsIgnoreCase("location") || this.shareType.equalsIgnoreCase("route"))) {
            // With the permission already held, all three panels are hidden and the progress bar
            // shows while ContactsLoadTask runs. The task reports back through onListLoaded or
            // onListError.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                showLoader();
                this.defaultLayout.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.GONE);
                this.contactLayout.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                ContactsLoadTask task = new ContactsLoadTask(this, this);
                task.execute();
            } else {
                // Without the permission, the default panel stays visible. Tapping it (clDefault
                // in onClick) asks for READ_CONTACTS.
                this.defaultLayout.setVisibility(View.VISIBLE);
                this.noDataLayout.setVisibility(View.GONE);
                this.contactLayout.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onShareResponse(ShareResponse shareResponse, String share) {
        if (shareResponse != null && shareResponse.url != null && !TextUtils.isEmpty(shareResponse.url.url)) {
            this.shareUrl = shareResponse.url.url;
        }

        // The loader is touched only while the activity is not finishing, since dismissing a
        // dialog of a finishing activity can fail.
        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }

        if (TextUtils.isEmpty(share)) {
            ScreenHelpers.showCommonAlert(this, getResources().getString(R.string.share), getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
        } else {
            onShareStatus(shareResponse, share);
        }

    }

    @Override
    public final void onShareStatus(ShareResponse shareResponse, String share) {
        if (shareResponse != null) {
            if (shareResponse.url != null) {
                // Unlike onShareResponse, this copies the URL even when it is null or empty.
                this.shareUrl = shareResponse.url.url;
            }
        }

        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }

        Pattern notAllSameDigit = CommonHelper.notAllSameDigitPattern;
        // The tag is dereferenced before the empty check, so callers pass a non-null tag here.
        if (share.equalsIgnoreCase("whats_app")) {
            this.shareViaApp(1, this.shareUrl, getResources().getString(R.string.live));
        } else if (share.equalsIgnoreCase("gmail")) {
            this.shareViaApp(2, this.shareUrl, getResources().getString(R.string.live));
        } else if (share.equalsIgnoreCase("sms")) {
            this.shareViaApp(3, this.shareUrl, getResources().getString(R.string.live));
        } else if (TextUtils.isEmpty(share)) {
            ScreenHelpers.showCommonAlert(this, getResources().getString(R.string.share), getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
        }

    }

    @Override
    public final void onShareResult(ShareResponse shareResponse, String type) {
        this.shareUrl = shareResponse.url.url;
        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }

        Pattern notAllSameDigit = CommonHelper.notAllSameDigitPattern;
        if (type.equalsIgnoreCase("whats_app")) {
            shareViaApp(1, this.shareUrl, getResources().getString(R.string.current));
        } else if (type.equalsIgnoreCase("gmail")) {
            shareViaApp(2, this.shareUrl, getResources().getString(R.string.current));
        } else if (type.equalsIgnoreCase("sms")) {
            shareViaApp(3, this.shareUrl, getResources().getString(R.string.current));
        } else if (TextUtils.isEmpty(type)) {
            ScreenHelpers.showCommonAlert(this, getResources().getString(R.string.share), getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
        }
    }

    /** A failed share-link request is handled like the other share errors. */
    @Override
    public final void onShareError(String error) {
        // Both failure routes end in the same dialog handling and messages.
        onError(error);
    }

    @Override
    public final void onError(String message) {
        if (this.shareDialog.isShowing()) {
            this.shareDialog.dismiss();
            finish();
        }
        if (!this.isFinishing()) {
            if (!this.isFinishing()) {
                ProgressDialogCallback progressDialog = this.loader;
                if (progressDialog != null && progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
            Pattern notAllSameDigit = CommonHelper.notAllSameDigitPattern;

            // inputType is set only in car mode. A "live_tracking" request gets the share-limit
            // alert, and every other request gets the generic failure message.
            if (inputType.equals("live_tracking")) {
                if (!this.isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.share_location_limit), "", false, true, getString(R.string.ok), true);
                }
            } else {
                if (!this.isFinishing()) {
                    ScreenHelpers.showMessage(this, getString(R.string.share_location_failure_msg), true, 6);
                }
            }
        }
    }

    @Override
    public final void onShareDone() {
        if (this.shareDialog.isShowing()) {
            this.shareDialog.dismiss();
            this.finish();
        }

        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }

            ScreenHelpers.showMessage(this, this.getString(R.string.share_location_failure_msg), true, 6);
        }

    }

    @Override
    public final void onShareFailed(String error) {
        if (this.shareDialog.isShowing()) {
            this.shareDialog.dismiss();
            this.finish();
        }

        if (!this.isFinishing()) {
            Pattern notAllSameDigit = CommonHelper.notAllSameDigitPattern;
            if (!this.isFinishing()) {
                ProgressDialogCallback progressDialog = this.loader;
                if (progressDialog != null && progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }

            if (!this.isFinishing()) {
                ScreenHelpers.showMessage(this, this.getString(R.string.share_location_failure_msg), true, 6);
            }
        }

    }

    /**
     * Starts a car share for an app channel. With live checked it sends a time-limited
     * ShareRequest, subject to the share count. Otherwise it sends a LocationShareRequest with the
     * car's coordinates. The tag goes along, so the callback can open the right app.
     */
    public final void shareCar(String share) {
        if (this.liveCheckBox.isChecked()) {
            // Example: shareCount "5" passes and is sent as "6", while "6" shows the limit alert.
            // A null or non-numeric count makes parseInt throw NumberFormatException.
            if (Integer.parseInt(this.shareCount) <= 5) {
                ShareRequest shareRequest = new ShareRequest();
                shareRequest.vin = this.vin;
                shareRequest.timeLimit = this.timeInterval;

                if (this.inputType.equals("live_tracking")) {
                    shareRequest.shareUrlCount = String.valueOf(Integer.parseInt(this.shareCount) + 1);
                }

                if (!this.isFinishing()) {
                    ProgressDialogCallback progressDialog = this.loader;
                    String message = getString(R.string.loader_text);
                    // The loader is shown before the request so the callback's dismissal has
                    // something to close.
                    progressDialog.showCircularProgress(this);
                }

                this.shareLocationViewModel.shareByMobile(shareRequest, share, this);
            } else {
                if (!this.isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.share_location_limit), "", false, true, getString(R.string.ok), true);
                }
            }
        } else {
            LocationShareRequest carRequest = new LocationShareRequest();
            carRequest.vin = this.vin;
            // Rounding applies only when both coordinates are above zero. For example, 18.5204303
            // is sent as "18.52043". A 0.0 from a missing extra is sent as "0.0", and a negative
            // coordinate such as -33.8688 goes through Double.toString unrounded.
            if (Double.toString(carLatitude) != null && carLatitude > 0.0 && Double.toString(this.carLongitude) != null && carLongitude > 0.0) {
                carRequest.lat = decimalFormat.format(carLatitude);
                carRequest.lon = decimalFormat.format(carLongitude);
            } else {
                carRequest.lat = Double.toString(carLatitude);
                carRequest.lon = Double.toString(carLongitude);
            }

            if (!this.isFinishing()) {
                ProgressDialogCallback progressDialog = this.loader;
                String message = getString(R.string.loader_text);
                progressDialog.showCircularProgress(this);
            }

            this.shareLocationViewModel.requestLocationShare(carRequest, this, share);
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_gmail:
                if (this.shareType.equalsIgnoreCase("car")) {
                    this.shareCar("gmail");
                } else if (this.shareType.equalsIgnoreCase("route")) {
                    this.shareRoute("gmail", null);
                } else {
                    // Location mode shares the link that showShareChooser requested when the sheet
                    // opened. The click uses whatever shareUrl holds at that moment, which is null
                    // if no link has arrived yet.
                    this.shareViaApp(2, this.shareUrl, this.getResources().getString(R.string.current));
                }
                break;
            case R.id.cl_msg:
                if (this.shareType.equalsIgnoreCase("car")) {
                    this.shareCar("sms");
                } else if (this.shareType.equalsIgnoreCase("route")) {
                    this.shareRoute("sms", null);
                } else {
                    this.shareViaApp(3, this.shareUrl, this.getResources().getString(R.string.current));
                }
                break;
            case R.id.cl_whtsapp:
                if (this.shareType.equalsIgnoreCase("car")) {
                    this.shareCar("whats_app");
                } else if (this.shareType.equalsIgnoreCase("route")) {
                    this.shareRoute("whats_app", null);
                } else {
                    this.shareViaApp(1, this.shareUrl, this.getResources().getString(R.string.current));
                }
                break;
            case R.id.llContact_1:
                // A hidden row can still receive clicks, so visibility is checked before
                // contacts.get(0) is read.
                if (this.contactLayout1.getVisibility() == View.VISIBLE) {
                    if (this.shareType.equalsIgnoreCase("car")) {
                        if (this.liveCheckBox.isChecked()) {
                            if (Integer.parseInt(this.shareCount) <= 5) {
                                ShareRequest shareRequest = new ShareRequest();
                                shareRequest.vin = this.vin;
                                shareRequest.timeLimit = this.timeInterval;
                                // The contact's number goes into the request, and the empty tag
                                // ("" below) makes the callback show the done alert instead of
                                // opening an app.
                                shareRequest.mobileNumbers = this.contacts.get(0).getPhoneNumber();

                                if (this.inputType.equals("live_tracking")) {
                                    shareRequest.shareUrlCount = String.valueOf(Integer.parseInt(this.shareCount) + 1);
                                }

                                if (!this.isFinishing()) {
                                    ProgressDialogCallback progressDialog = this.loader;
                                    String message = this.getString(R.string.loader_text);
                                    progressDialog.showCircularProgress(this);
                                }

                                this.shareLocationViewModel.shareByMobile(shareRequest, "", this);
                            } else {
                                if (!this.isFinishing()) {
                                    ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.share_location_limit), "", false, true, this.getString(R.string.ok), true);
                                }
                            }
                        } else {
                            LocationShareRequest carRequest = new LocationShareRequest();
                            carRequest.vin = this.vin;
                            if (Double.toString(carLatitude) != null && carLatitude > 0.0 && Double.toString(this.carLongitude) != null && carLongitude > 0.0) {
                                carRequest.lat = decimalFormat.format(carLatitude);
                                carRequest.lon = decimalFormat.format(carLongitude);
                            } else {
                                carRequest.lat = Double.toString(this.carLatitude);
                                carRequest.lon = Double.toString(this.carLongitude);
                            }
                            carRequest.mobileNumbers = this.contacts.get(0).getPhoneNumber();

                            if (!this.isFinishing()) {
                                ProgressDialogCallback progressDialog = this.loader;
                                String message = this.getString(R.string.loader_text);
                                progressDialog.showCircularProgress(this);
                            }
                            this.shareLocationViewModel.requestLocationShare(carRequest, this, "");
                        }
                    } else if (this.shareType.equalsIgnoreCase("location")) {
                        // In location mode the loader is shown before the request is built, the
                        // reverse of the car branch. Either order works, since the request is sent
                        // only afterwards.
                        if (!this.isFinishing()) {
                            ProgressDialogCallback progressDialog = this.loader;
                            String message = this.getString(R.string.loader_text);
                            progressDialog.showCircularProgress(this);
                        }

                        LocationShareRequest locationRequest = new LocationShareRequest();
                        locationRequest.vin = this.vin;
                        if (locationLatitude != null && locationLongitude != null) {
                            // Double.parseDouble throws NumberFormatException if the intent
                            // supplied a non-numeric string.
                            locationRequest.lat = decimalFormat.format(Double.parseDouble(locationLatitude));
                            locationRequest.lon = decimalFormat.format(Double.parseDouble(locationLongitude));
                        } else {
                            locationRequest.lat = this.locationLatitude;
                            locationRequest.lon = this.locationLongitude;
                        }
                        locationRequest.mobileNumbers = this.contacts.get(0).getPhoneNumber();
                        this.shareLocationViewModel.shareLocationWithResult(locationRequest, this, "");
                    } else if (this.shareType.equalsIgnoreCase("route")) {
                        // A route shared from a contact row takes the same path as the app
                        // buttons, with an empty tag and the contact's number.
                        shareRoute("", this.contacts.get(0).getPhoneNumber());
                    }

                }
                break;
            case R.id.llContact_2:
                // Same handling as the first contact row, using contacts.get(1).
                if (this.contactLayout2.getVisibility() == View.VISIBLE) {

                    if (this.shareType.equalsIgnoreCase("car")) {
                        if (this.liveCheckBox.isChecked()) {
                            if (Integer.parseInt(this.shareCount) <= 5) {
                                ShareRequest shareRequest = new ShareRequest();
                                shareRequest.vin = this.vin;
                                shareRequest.timeLimit = this.timeInterval;
                                shareRequest.mobileNumbers = this.contacts.get(1).getPhoneNumber();

                                if (this.inputType.equals("live_tracking")) {
                                    shareRequest.shareUrlCount = String.valueOf(Integer.parseInt(this.shareCount) + 1);
                                }

                                if (!this.isFinishing()) {
                                    ProgressDialogCallback progressDialog = this.loader;
                                    String message = this.getString(R.string.loader_text);
                                    progressDialog.showCircularProgress(this);
                                }

                                this.shareLocationViewModel.shareByMobile(shareRequest, "", this);
                            } else {
                                if (!this.isFinishing()) {
                                    ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.share_location_limit), "", false, true, this.getString(R.string.ok), true);
                                }
                            }
                        } else {
                            LocationShareRequest carRequest = new LocationShareRequest();
                            carRequest.vin = this.vin;
                            if (Double.toString(carLatitude) != null && carLatitude > 0.0 && Double.toString(this.carLongitude) != null && carLongitude > 0.0) {
                                carRequest.lat = decimalFormat.format(carLatitude);
                                carRequest.lon = decimalFormat.format(carLongitude);
                            } else {
                                carRequest.lat = Double.toString(this.carLatitude);
                                carRequest.lon = Double.toString(this.carLongitude);
                            }
                            carRequest.mobileNumbers = this.contacts.get(1).getPhoneNumber();

                            if (!this.isFinishing()) {
                                ProgressDialogCallback progressDialog = this.loader;
                                String message = this.getString(R.string.loader_text);
                                progressDialog.showCircularProgress(this);
                            }

                            this.shareLocationViewModel.requestLocationShare(carRequest, this, "");
                        }
                    } else if (this.shareType.equalsIgnoreCase("location")) {
                        if (!this.isFinishing()) {
                            ProgressDialogCallback progressDialog = this.loader;
                            String message = this.getString(R.string.loader_text);
                            progressDialog.showCircularProgress(this);
                        }

                        LocationShareRequest locationRequest = new LocationShareRequest();
                        locationRequest.vin = this.vin;
                        if (locationLatitude != null && locationLongitude != null) {
                            locationRequest.lat = decimalFormat.format(Double.parseDouble(locationLatitude));
                            locationRequest.lon = decimalFormat.format(Double.parseDouble(locationLongitude));
                        } else {
                            locationRequest.lat = this.locationLatitude;
                            locationRequest.lon = this.locationLongitude;
                        }
                        locationRequest.mobileNumbers = this.contacts.get(1).getPhoneNumber();
                        this.shareLocationViewModel.shareLocationWithResult(locationRequest, this, "");
                    } else if (this.shareType.equalsIgnoreCase("route")) {
                        shareRoute("", this.contacts.get(1).getPhoneNumber());
                    }
                }
                break;
            case R.id.llContact_3:
                // Same handling as the first contact row, using contacts.get(2).
                if (this.contactLayout3.getVisibility() == View.VISIBLE) {

                    if (this.shareType.equalsIgnoreCase("car")) {
                        if (this.liveCheckBox.isChecked()) {
                            if (Integer.parseInt(this.shareCount) <= 5) {
                                ShareRequest shareRequest = new ShareRequest();
                                shareRequest.vin = this.vin;
                                shareRequest.timeLimit = this.timeInterval;
                                shareRequest.mobileNumbers = this.contacts.get(2).getPhoneNumber();

                                if (this.inputType.equals("live_tracking")) {
                                    shareRequest.shareUrlCount = String.valueOf(Integer.parseInt(this.shareCount) + 1);
                                }

                                if (!this.isFinishing()) {
                                    ProgressDialogCallback progressDialog = this.loader;
                                    String message = this.getString(R.string.loader_text);
                                    progressDialog.showCircularProgress(this);
                                }

                                this.shareLocationViewModel.shareByMobile(shareRequest, "", this);
                            } else {
                                if (!this.isFinishing()) {
                                    ScreenHelpers.showCommonAlert(this, "", this.getString(R.string.share_location_limit), "", false, true, this.getString(R.string.ok), true);
                                }
                            }
                        } else {
                            LocationShareRequest carRequest = new LocationShareRequest();
                            carRequest.vin = this.vin;
                            if (Double.toString(carLatitude) != null && carLatitude > 0.0 && Double.toString(this.carLongitude) != null && carLongitude > 0.0) {
                                carRequest.lat = decimalFormat.format(carLatitude);
                                carRequest.lon = decimalFormat.format(carLongitude);
                            } else {
                                carRequest.lat = Double.toString(this.carLatitude);
                                carRequest.lon = Double.toString(this.carLongitude);
                            }
                            carRequest.mobileNumbers = this.contacts.get(2).getPhoneNumber();

                            if (!this.isFinishing()) {
                                ProgressDialogCallback progressDialog = this.loader;
                                String message = this.getString(R.string.loader_text);
                                progressDialog.showCircularProgress(this);
                            }

                            this.shareLocationViewModel.requestLocationShare(carRequest, this, "");
                        }
                    } else if (this.shareType.equalsIgnoreCase("location")) {
                        if (!this.isFinishing()) {
                            ProgressDialogCallback progressDialog = this.loader;
                            String message = this.getString(R.string.loader_text);
                            progressDialog.showCircularProgress(this);
                        }

                        LocationShareRequest locationRequest = new LocationShareRequest();
                        locationRequest.vin = this.vin;
                        if (locationLatitude != null && locationLongitude != null) {
                            locationRequest.lat = decimalFormat.format(Double.parseDouble(locationLatitude));
                            locationRequest.lon = decimalFormat.format(Double.parseDouble(locationLongitude));
                        } else {
                            locationRequest.lat = this.locationLatitude;
                            locationRequest.lon = this.locationLongitude;
                        }
                        locationRequest.mobileNumbers = this.contacts.get(2).getPhoneNumber();
                        this.shareLocationViewModel.shareLocationWithResult(locationRequest, this, "");
                    } else if (this.shareType.equalsIgnoreCase("route")) {
                        shareRoute("", this.contacts.get(2).getPhoneNumber());
                    }
                }
                break;
            case R.id.ivArrow:
                // Acts only when at least one contact is loaded. The sheet is dismissed and this
                // activity finished before the full list screen starts, so returning from it does
                // not bring this sheet back.
                if (this.arrowImage.getVisibility() == View.VISIBLE && this.contacts != null && contacts.size() > 0) {
                    if (this.shareDialog.isShowing()) {
                        this.shareDialog.dismiss();
                        this.finish();
                    }
                    Intent intent = new Intent(this, ShareToMahindraContactActivity.class);
                    intent.putParcelableArrayListExtra("contactlist", this.contacts);
                    intent.putExtra("share", this.shareType);
                    intent.putExtra("vin", this.vin);
                    // Each mode forwards the extras the contact screen needs to repeat the share.
                    // Car mode includes the live flag and time limit picked here.
                    if (this.shareType.equalsIgnoreCase("car")) {
                        intent.putExtra("shareLocationCount", this.shareCount);
                        intent.putExtra("inputType", this.inputType);
                        intent.putExtra("latitude", this.carLatitude);
                        intent.putExtra("longitude", this.carLongitude);
                        intent.putExtra("timeInterval", this.timeInterval);
                        intent.putExtra("live", this.liveCheckBox.isChecked());
                    } else if (this.shareType.equalsIgnoreCase("location")) {
                        intent.putExtra("latitude", this.locationLatitude);
                        intent.putExtra("longitude", this.locationLongitude);
                    } else if (this.shareType.equalsIgnoreCase("route")) {
                        // Route coordinates go as unrounded Double.toString strings, for example
                        // 18.5204303 stays "18.5204303". The waypoints go through the same
                        // rounding as the route request.
                        intent.putExtra("source_lat", Double.toString(sourceLat));
                        intent.putExtra("source_lng", Double.toString(sourceLng));
                        intent.putExtra("dest_lat", Double.toString(destLat));
                        intent.putExtra("dest_lng", Double.toString(destLng));
                        intent.putExtra("wayPoint", buildWaypointString(waypoints));
                    }
                    this.startActivity(intent);
                }
                break;
            case R.id.clDefault:
                if (this.defaultLayout.getVisibility() == View.VISIBLE) {
                    // Request code 10000 must match the check in onRequestPermissionsResult, or
                    // the grant will not trigger a contact load.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 10000);
                }
                break;
            default:
                break;
        }
    }

    // channel: 1 = WhatsApp, 2 = Gmail, 3 = SMS, 4 = Facebook
    public final void shareViaApp(int channel, String shareLink, String share) {

        try {
            // Both values come from the application instance. If reading them throws, the
            // exception is swallowed and senderName and livelocation keep their previous values.
            if (!TextUtils.isEmpty(MahindraApplication.getInstance().userEmail)) {
                this.senderName = MahindraApplication.getInstance().userEmail;
            } else {
                this.senderName = "";
            }

            if (share.equals(this.getResources().getString(R.string.live))) {
                this.livelocation = MahindraApplication.getInstance().userLanguage;
            } else {
                this.livelocation = "";
            }
        } catch (Exception e) {
            e.getMessage();
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        // Checks that some app handles ACTION_SEND for plain text. If none does, no app is
        // launched and the sheet is left as it was.
        List<ResolveInfo> activities = this.getApplicationContext().getPackageManager().queryIntentActivities(sendIntent, 0);
        String shareMessage = "", shareMessageSubject = "";

        // The route templates are chosen when the label equals "route", ignoring case; any other
        // label uses the location templates. Both pass sender, livelocation and link, in that
        // order, to String.format.
        if (share.equalsIgnoreCase("route")) {
            shareMessage = String.format(this.getResources().getString(R.string.share_route_msg_text), this.senderName, this.livelocation, shareLink);
            shareMessageSubject = String.format(this.getResources().getString(R.string.share_route_subject_text), this.senderName, this.livelocation);
        } else {
            shareMessage = String.format(this.getResources().getString(R.string.share_location_msg_text), this.senderName, this.livelocation, shareLink);
            shareMessageSubject = String.format(this.getResources().getString(R.string.share_location_subject_text), this.senderName, this.livelocation);
        }

        if (activities != null && !activities.isEmpty()) {
            Intent shareIntent = new Intent();
            shareIntent.setType("text/plain");
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
            if (channel == 1) {
                try {
                    // Pinning the package makes the system open that app directly. If it is not
                    // installed, startActivity throws ActivityNotFoundException and a toast is
                    // shown instead.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.cv_err_whatsapp_not_installed), Toast.LENGTH_LONG).show();
                }
            }

            if (channel == 2) {
                try {
                    shareIntent.setPackage("com.google.android.gm");
                    // Only the email channel adds a subject line.
                    shareIntent.putExtra("android.intent.extra.SUBJECT", shareMessageSubject);
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.cv_err_gmail_not_installed), Toast.LENGTH_LONG).show();
                }
            }

            if (channel == 3) {
                try {
                    // SMS replaces the SEND intent with a VIEW intent on an "sms:" URI. The text
                    // travels in the sms_body extra, because a messaging app reads it there rather
                    // than from EXTRA_TEXT.
                    shareIntent = new Intent("android.intent.action.VIEW");
                    shareIntent.setData(Uri.parse("sms:"));
                    shareIntent.putExtra("sms_body", shareMessage);
                    shareIntent.putExtra("exit_on_sent", true);
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.cv_err_sms_not_installed), Toast.LENGTH_LONG).show();
                }
            }

            if (channel == 4) {
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.cv_err_facebook_not_installed), Toast.LENGTH_LONG).show();
                }
            }

            // After launching, an open sheet is closed and the activity finished. If the sheet was
            // already closed, it is shown again unless the activity is finishing. Channel values
            // outside 1 to 4 launch nothing but still reach this step.
            if (this.shareDialog.isShowing()) {
                this.shareDialog.dismiss();
                this.finish();
            } else if (!this.isFinishing()) {
                this.shareDialog.show();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            this.defaultLayout.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.GONE);
            this.contactLayout.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            ContactsLoadTask task = new ContactsLoadTask(this, this);
            task.execute();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intent mIntent = new Intent();
        // Sets result code 1 with an empty intent, whatever the outcome of the share.
        this.setResult(1, mIntent);
    }

    // Joins the intermediate waypoints (first and last skipped) as "lat,lng;lat,lng"
    public final String buildWaypointString(ArrayList waypoints) {
        String wayPoint = "";

        // Runs from index 1 to size-2. For four waypoints A, B, C and D it gives
        // "B.lat,B.lng;C.lat,C.lng". With two or fewer waypoints the loop does not run and the
        // result is "".
        for (int i = 1; i < waypoints.size() - 1; i++) {
            // A separator goes in only once something has been appended, so the string neither
            // starts nor ends with ";".
            if (!wayPoint.equals("")) wayPoint = wayPoint + ";";

            wayPoint = wayPoint + decimalFormat.format(((Waypoint) waypoints.get(i)).getLatitude()) + "," + decimalFormat.format(((Waypoint) waypoints.get(i)).getLongitude());
        }

        return wayPoint;
    }

    /**
     * share is the channel tag, or "" when called from a contact row, whose number mobileNumbers
     * holds (null for the app buttons).
     */
    public final void shareRoute(String share, String mobileNumbers) {
        // Uses showLoader from the base class rather than the loader field. onRouteResult
        // dismisses the loader field, while onRouteError calls hideLoader.
        this.showLoader();
        RouteShareRequest routeShareRequest = new RouteShareRequest();
        // Each endpoint is set only when both its coordinates are above zero. Otherwise its fields
        // stay unset on the request, so a 0.0 read from a missing extra drops that endpoint.
        if (Double.toString(sourceLat) != null && sourceLat > 0.0 && Double.toString(sourceLng) != null && sourceLng > 0.0) {
            routeShareRequest.startlat = decimalFormat.format(sourceLat);
            routeShareRequest.startlon = decimalFormat.format(sourceLng);
        }
        if (Double.toString(destLat) != null && destLat > 0.0 && Double.toString(destLng) != null && destLng > 0.0) {
            routeShareRequest.endlat = decimalFormat.format(destLat);
            routeShareRequest.endlon = decimalFormat.format(destLng);
        }
        routeShareRequest.way_points = buildWaypointString(waypoints);
        routeShareRequest.mobileNumbers = mobileNumbers;
        // The tag travels through the view model and returns as the type argument of
        // onRouteResult, which uses it to pick the app or the done alert.
        this.shareLocationViewModel.requestRouteShare(routeShareRequest, this, share);
    }

    @Override
    public final void onRouteResult(ShareRouteResponse shareRouteResponse, String type) {
        if (shareRouteResponse != null && shareRouteResponse.getDataModel() != null && !TextUtils.isEmpty(shareRouteResponse.getDataModel().getUrl())) {
            this.shareUrl = shareRouteResponse.getDataModel().getUrl();
        }

        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }

        // The type is dereferenced before the empty check, so shareRoute's callers must pass a
        // non-null tag; contact rows pass "".
        if (type.equalsIgnoreCase("whats_app")) {
            shareViaApp(1, this.shareUrl, getResources().getString(R.string.route));
        } else if (type.equalsIgnoreCase("gmail")) {
            shareViaApp(2, this.shareUrl, getResources().getString(R.string.route));
        } else if (type.equalsIgnoreCase("sms")) {
            shareViaApp(3, this.shareUrl, getResources().getString(R.string.route));
        } else if (TextUtils.isEmpty(type)) {
            ScreenHelpers.showCommonAlert(this, getResources().getString(R.string.share), getResources().getString(R.string.common_alert_done_msg), "", true, false, getString(R.string.ok), true, this);
        }

    }

    @Override
    public final void onRouteError(String message) {
        this.hideLoader();
        if (this.shareDialog.isShowing()) {
            this.shareDialog.dismiss();
            finish();
        }
        if (!this.isFinishing()) {
            if (this.dialog != null && !this.dialog.isShowing()) {
                try {
                    if (message != null) {
                        // When the message splits into exactly two parts, they are joined and
                        // shown in the dialog. Any other count shows the raw message instead.
                        ArrayList errorMessageList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                        if (errorMessageList.size() == 2) {
                            ScreenHelpers.showErrorInDialog(this, this.dialog, (String) errorMessageList.get(0) + (String) errorMessageList.get(1), 6);
                        } else {
                            ScreenHelpers.showMessage(this, message, true, 6);
                        }
                    } else {
                        ScreenHelpers.showErrorInDialog(this, this.dialog, "", 1);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onSuccess5(Object object) {
        ContactsResponse response = (ContactsResponse) object;
        hideLoader();
    }

    /**
     * Reloads contacts without checking READ_CONTACTS and without hiding the panels, unlike the
     * loads in onCreate and onRequestPermissionsResult. The position argument is ignored.
     */
    public final void onContactsRefresh(int position) {
        this.showLoader();
        this.progressBar.setVisibility(View.VISIBLE);
        ContactsLoadTask task = new ContactsLoadTask(this, this);
        task.execute();
    }

    @Override
    public final void onIndexSelected(int position) {
        if (this.shareDialog.isShowing()) {
            this.shareDialog.dismiss();
            this.finish();
        }
    }

    @Override
    public final void onIndexChanged(int i) {
    }

    @Override
    public final void onListLoaded(ArrayList arrayList) {
        this.runOnUiThread(new DispatchRunnable(10, this, arrayList));
    }

    /**
     * A failed contact load shows the no-data panel with the given message and hides the progress
     * bar and the other two panels.
     */
    public final void onListError(String message) {
        if (!this.isFinishing()) {
            ProgressDialogCallback progressDialog = this.loader;
            if (progressDialog != null && progressDialog.showing) {
                progressDialog.dismissCircularProgress();
            }
        }
        this.defaultLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.contactLayout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.noDataText.setText(message);
    }

    /**
     * Builds the sheet for location and route modes, without the live/current options or pickers.
     * It shows the sheet and immediately requests a location link so that the app buttons have a
     * URL to share.
     */
    public final void showShareChooser() {
        this.shareDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        View dialogView = this.shareDialog.getLayoutInflater().inflate(R.layout.layout_share_location_intent_chooser, null);
        this.shareDialog.setContentView(dialogView);
        LinearLayout whatsAppLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_whtsapp);
        LinearLayout smsLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_msg);
        LinearLayout gmailLayout = (LinearLayout) this.shareDialog.findViewById(R.id.cl_gmail);
        this.progressBar = (ProgressBar) this.shareDialog.findViewById(R.id.pbLoading);
        this.arrowImage = this.shareDialog.findViewById(R.id.ivArrow);
        this.arrowImage.setOnClickListener(this);
        this.noDataLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clNoData);
        this.contactLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clContact);
        this.defaultLayout = (ConstraintLayout) this.shareDialog.findViewById(R.id.clDefault);
        this.defaultLayout.setOnClickListener(this);
        this.defaultLayout.setVisibility(View.VISIBLE);
        this.contactLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);

        this.contactLayout1 = this.shareDialog.findViewById(R.id.llContact_1);
        this.contactLayout2 = this.shareDialog.findViewById(R.id.llContact_2);
        this.contactLayout3 = this.shareDialog.findViewById(R.id.llContact_3);
        this.contactLayout1.setOnClickListener(this);
        this.contactLayout2.setOnClickListener(this);
        this.contactLayout3.setOnClickListener(this);
        this.contactLayout1.setVisibility(View.GONE);
        this.contactLayout2.setVisibility(View.GONE);
        this.contactLayout3.setVisibility(View.GONE);
        this.contactText1 = this.shareDialog.findViewById(R.id.tvContact_1);
        this.contactText2 = this.shareDialog.findViewById(R.id.tvContact_2);
        this.contactText3 = this.shareDialog.findViewById(R.id.tvContact_3);
        this.noDataText = this.shareDialog.findViewById(R.id.tvDefault_no_data);
        whatsAppLayout.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        this.shareDialog.setOnCancelListener(new CancelDialogListener(ShareLocationActivity.this, 0));
        this.shareDialog.show();
        LocationShareRequest locationRequest = new LocationShareRequest();
        locationRequest.vin = this.vin;

        // In route mode both location strings are null, so this else branch copies nulls into the
        // request.
        if (locationLatitude != null && locationLongitude != null) {
            locationRequest.lat = decimalFormat.format(Double.parseDouble(locationLatitude));
            locationRequest.lon = decimalFormat.format(Double.parseDouble(locationLongitude));
        } else {
            locationRequest.lat = this.locationLatitude;
            locationRequest.lon = this.locationLongitude;
        }

        // CV drivers skip the loader, so the request below runs without a visible progress
        // indicator for them.
        if (!this.isFinishing() && !this.isCvDriver) {
            ProgressDialogCallback progressDialog = this.loader;
            String message = this.getString(R.string.loader_text);
            progressDialog.showCircularProgress(this);
        }
        // The tag "normal" is neither empty nor a channel name. Whichever share callback receives
        // the result stores the URL and dismisses the loader without opening an app or showing the
        // done alert.
        this.shareLocationViewModel.shareLocationWithResult(locationRequest, this, "normal");
    }

}
