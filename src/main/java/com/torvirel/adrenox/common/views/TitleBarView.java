/*
 * Provides a shared title bar that inflates a fixed layout of icons, shows a title, and sends
 * every icon tap through one click handler. The constructor checks the hosting Context against
 * each callback interface and stores it in every matching field. The set*Title helpers pick which
 * icons a screen shows. onClick branches on the tapped view's id, then either calls the stored
 * callback or casts it to a concrete activity and uses that activity's fields and launchers
 * directly. The callbacks come from the Context and their fields are public, so a host must
 * implement, or assign, the callback for each icon it shows before that icon is tapped.
 */
package com.torvirel.adrenox.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.scrollhandler.ScrollClickListener;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.adrenox.geofence.activity.GeoFenceMapViewActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.adrenox.remotevehiclediagnostic.activity.DiagnosticActivity;
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.activity.CalenderEventActivity;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.activity.CalenderSettingActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.fragment.RAAddUserBottomSheetFragment;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicleListData;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleReportSettingActivity;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.DialogCancelListener;
import com.torvirel.cv.consignmentmanagement.owner.activity.EmptyCheckedChangeListener;
import com.torvirel.cv.loginsign.activity.UserProfileVehicleListActivity;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;
import com.torvirel.cv.myfleet.activities.MyFleetVehicleInfoActivity;

import java.util.ArrayList;

/**
 * One instance is the OnClickListener for every child icon, so adding an icon means registering it
 * in the constructor and adding a case for its id in onClick.
 */
public class TitleBarView extends ConstraintLayout implements View.OnClickListener {

    public final View bottomDivider;
    public final ConstraintLayout titleBarLayout;
    public final ImageView backIcon;
    public final ImageView addIcon;
    public final TextView titleText;
    public final ImageView titleImg;
    public final ImageView rvdIcon;
    public final ImageView fleetInfoIcon;
    public final ImageView deleteIcon;
    public final ImageView bellIcon;
    public final ImageView addContactIcon;
    public final ImageView vurSettingIcon;
    public final ImageView resetLogsIcon;
    public final ImageView addUserIcon;
    public final ImageView mapViewIcon;
    public final ImageView geoFenceRefreshIcon;
    public final ImageView infoHintIcon;
    public final ImageView calendarSettingsIcon;
    public final ImageView tripFilterIcon;
    public final ImageView tripOptionsIcon;
    public final ImageView shareIcon;
    public final ImageView fmtIcon;
    public final TextView textEditJourneyPlan;
    public final ImageView fuelDiaryShareIcon;
    public final ImageView fleetIcon;
    public final TextView subtitleText;
    public final ImageView fastagIcon;
    public final ImageView digiLockerIcon;

    /**
     * Each callback field stays null unless the Context implements that interface or a caller
     * assigns it. Several onClick branches cast a field to one specific activity class, so that
     * field must hold an instance of that activity.
     */
    public ProgressHost backListener;
    public ActionListener addListener;
    public CompletionListener deleteListener;
    public CancelListener contactListener;
    public Trackable userListener;
    public Cancelable geoFenceListener;
    public TripFilterListener tripFilterListener;
    public CommonViewCallback commonViewCallback;
    public ToolbarActionListener toolbarActionListener;
    public ResetLogsListener resetLogsListener;
    public Loggable live_track_info;
    public Sticky fuelLogListener;
    public ViewMarker viewMarker;
    public Shareable shareView;
    public StartListener startListener;
    public Retryable retryable;
    public Searchable searchable;
    public DismissListener dismissListener;
    public CloseListener fmtClose;
    public CalendarListener calendarListener;
    public RefreshListener refreshListener;
    public ClickListener clickListener;

    /**
     * This two-argument constructor is the one used when the view is declared in XML; it passes 0
     * as the default style attribute.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // These are independent checks, not an else-chain: a Context that implements several
        // interfaces fills every matching field with the same object.
        if (context instanceof ProgressHost) {
            backListener = ((ProgressHost) context);
        }
        if (context instanceof ActionListener) {
            addListener = (ActionListener) context;
        }
        if (context instanceof CompletionListener) {
            deleteListener = (CompletionListener) context;
        }
        if (context instanceof CancelListener) {
            contactListener = (CancelListener) context;
        }
        if (context instanceof Trackable) {
            userListener = (Trackable) context;
        }
        if (context instanceof Cancelable) {
            geoFenceListener = ((Cancelable) context);
        }
        if (context instanceof ClickListener) {
            clickListener = ((ClickListener) context);
        }
        if (context instanceof CalendarListener) {
            calendarListener = ((CalendarListener) context);
        }
        if (context instanceof RefreshListener) {
            refreshListener = ((RefreshListener) context);
        }
        if (context instanceof TripFilterListener) {
            tripFilterListener = ((TripFilterListener) context);
        }
        if (context instanceof CommonViewCallback) {
            commonViewCallback = ((CommonViewCallback) context);
        }
        if (context instanceof ToolbarActionListener) {
            toolbarActionListener = ((ToolbarActionListener) context);
        }
        if (context instanceof ResetLogsListener) {
            resetLogsListener = ((ResetLogsListener) context);
        }
        if (context instanceof CloseListener) {
            fmtClose = (CloseListener) context;
        }
        if (context instanceof Loggable) {
            live_track_info = (Loggable) context;
        }
        if (context instanceof DismissListener) {
            dismissListener = ((DismissListener) context);
        }
        if (context instanceof ViewMarker) {
            viewMarker = (ViewMarker) context;
        }
        if (context instanceof Sticky) {
            fuelLogListener = (Sticky) context;
        }
        if (context instanceof Searchable) {
            searchable = (Searchable) context;
        }
        if (context instanceof Retryable) {
            retryable = ((Retryable) context);
        }
        if (context instanceof Shareable) {
            shareView = (Shareable) context;
        }
        if (context instanceof StartListener) {
            startListener = (StartListener) context;
        }

        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the lookups below search this title bar's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);

        // The fields are final, so each one must be assigned exactly once here. The ids must exist
        // in layout_title_bar, or a lookup returns null and the setOnClickListener calls below
        // fail.
        bottomDivider = view.findViewById(R.id.bottom_divider);
        titleBarLayout = view.findViewById(R.id.common_titlebar);
        backIcon = view.findViewById(R.id.img_back);
        addIcon = view.findViewById(R.id.img_add);
        titleText = view.findViewById(R.id.text_title);
        titleImg = view.findViewById(R.id.img_title);
        deleteIcon = view.findViewById(R.id.img_delete);
        rvdIcon = view.findViewById(R.id.ivRVDIcon);
        fleetInfoIcon = view.findViewById(R.id.ivFleetInfo);
        bellIcon = view.findViewById(R.id.bell_icon);
        addContactIcon = view.findViewById(R.id.add_contact_icon);
        vurSettingIcon = view.findViewById(R.id.iv_vur_setting);
        resetLogsIcon = view.findViewById(R.id.iv_view_reset_logs);
        addUserIcon = view.findViewById(R.id.iv_ra_add_user);
        mapViewIcon = view.findViewById(R.id.iv_map_view_geo_fence);
        geoFenceRefreshIcon = view.findViewById(R.id.iv_geoFence_list_refresh);
        infoHintIcon = view.findViewById(R.id.live_track_info_hint_icon);
        calendarSettingsIcon = view.findViewById(R.id.iv_settings);
        tripFilterIcon = view.findViewById(R.id.iv_trip_history_filter);
        tripOptionsIcon = view.findViewById(R.id.iv_trip_history_options);
        // This icon is kept only as a local, so no setter can change its visibility; its click is
        // still routed to onClick.
        ImageView resetPasswordIcon = view.findViewById(R.id.iv_menu_option);
        shareIcon = view.findViewById(R.id.iv_share_icon);
        fmtIcon = view.findViewById(R.id.iv_view_fmt_logs);
        textEditJourneyPlan = view.findViewById(R.id.tvEditJourneyPlan);
        fuelDiaryShareIcon = view.findViewById(R.id.fuel_dairy_share);
        fleetIcon = view.findViewById(R.id.ivFleet);
        subtitleText = view.findViewById(R.id.text_subtitle);
        fastagIcon = view.findViewById(R.id.iv_fastag_recharge_info);
        digiLockerIcon = view.findViewById(R.id.iv_digi_locker_icon);

        // Every icon shares this view as its listener; the id switch in onClick decides what a tap
        // does.
        fleetIcon.setOnClickListener(this);
        fleetInfoIcon.setOnClickListener(this);
        fleetIcon.setOnClickListener(this);
        fuelDiaryShareIcon.setOnClickListener(this);
        textEditJourneyPlan.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        vurSettingIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        addContactIcon.setOnClickListener(this);
        resetLogsIcon.setOnClickListener(this);
        addUserIcon.setOnClickListener(this);
        mapViewIcon.setOnClickListener(this);
        calendarSettingsIcon.setOnClickListener(this);
        geoFenceRefreshIcon.setOnClickListener(this);
        infoHintIcon.setOnClickListener(this);
        tripFilterIcon.setOnClickListener(this);
        tripOptionsIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        resetPasswordIcon.setOnClickListener(this);
        fmtIcon.setOnClickListener(this);
        fastagIcon.setOnClickListener(this);
        digiLockerIcon.setOnClickListener(this);
        rvdIcon.setOnClickListener(this);

    }

    /**
     * A null title keeps whatever text the bar already shows; the same holds for every setter
     * below that checks title.
     */
    public void setWhiteBackTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_back_arrow_white);
        addIcon.setVisibility(GONE);
    }

    /**
     * Leaves the title text as it is, shows the image given by resId, and paints the whole bar
     * with the rewards colour.
     */
    public void setRewardTitleImage(int resId) {
        titleImg.setVisibility(VISIBLE);
        titleImg.setImageResource(resId);
        int color = getResources().getColor(R.color.color_rewards_title);
        titleBarLayout.setBackgroundColor(color);
        addIcon.setVisibility(GONE);
    }

    /**
     * This hides the bell icon, despite its name.
     */
    public void setBellTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        bellIcon.setVisibility(GONE);
        addIcon.setVisibility(GONE);
    }

    /**
     * The add-contact icon's tap calls contactListener.onCancel(), so a screen that shows it must
     * implement CancelListener.
     */
    public void setContactTitle(String title, boolean isShowContact) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        addContactIcon.setVisibility(isShowContact ? VISIBLE : GONE);
        addIcon.setVisibility(GONE);
    }

    /**
     * The flag controls the add icon, and the delete icon is always hidden; setDeleteTitle is the
     * variant whose flag controls the delete icon.
     */
    public void setDeleteIconTitle(String title, boolean isShowDelete) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        addIcon.setVisibility(isShowDelete ? VISIBLE : GONE);
        deleteIcon.setVisibility(GONE);
    }

    /**
     * Only the add icon's drawable changes; a tap still goes through the img_add case, which calls
     * addListener and, for a journey-plan list host, opens the settings fragment.
     */
    public void setAddIconTitle(int AddIconResId, String title, boolean isShowAddIcon) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        addIcon.setImageResource(AddIconResId);
        addIcon.setVisibility(isShowAddIcon ? VISIBLE : GONE);
    }


    /**
     * These setters only show their own icon and hide the add icon. Calling two of them in a row
     * therefore leaves both special icons visible.
     */
    public void setDigiLockerTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        addIcon.setVisibility(GONE);
        digiLockerIcon.setVisibility(VISIBLE);
    }

    /**
     * A tap on the delete icon calls deleteListener.onComplete() without a null check, so showing
     * it requires a CompletionListener host.
     */
    public void setDeleteTitle(String title, boolean isShowDelete) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        addIcon.setVisibility(GONE);
        deleteIcon.setVisibility(isShowDelete ? VISIBLE : GONE);
    }

    /**
     * The share icon's tap calls commonViewCallback.shareTripSummary() without a null check, so
     * the host must implement CommonViewCallback.
     */
    public void setShareTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        shareIcon.setVisibility(VISIBLE);
        addIcon.setVisibility(GONE);
    }

    /**
     * The RVD icon's tap casts the Searchable callback to RemoteActivity, so only that activity
     * should call this setter.
     */
    public void setRvdTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        rvdIcon.setVisibility(VISIBLE);
        addIcon.setVisibility(GONE);
    }

    /**
     * The fleet-info tap casts the Retryable callback to MyFleetDetailsActivity and reads its
     * selected vehicle.
     */
    public void setFleetInfoTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        fleetInfoIcon.setVisibility(VISIBLE);
        addIcon.setVisibility(GONE);
    }

    /**
     * The FASTag icon's tap is null-checked, so showing it on a screen without a StartListener
     * does nothing.
     */
    public void setFastagTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
        backIcon.setImageResource(R.drawable.ic_arrow_18);
        fastagIcon.setVisibility(VISIBLE);
        addIcon.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        // Each case ends with break, or with a break inside a nested branch, so no case falls
        // through to the next one.
        switch (v.getId()) {
            // The back arrow needs a host that extends BaseActivity, whatever set*Title was used.
            case R.id.img_back:
                ((BaseActivity) getContext()).onBackClick();
                break;
            // Checks storage access before sharing the fuel diary. On API 33 (TIRAMISU) and above,
            // only READ_MEDIA_IMAGES must be granted. Below that, both READ_ and
            // WRITE_EXTERNAL_STORAGE must be granted. For example, on API 30 with read granted and
            // write denied, it asks again using the activity's PERMISSION_REQUEST_CODE, so the
            // answer arrives in that activity's permission callback.
            case R.id.fuel_dairy_share: {
                FuelLogActivity fuelLogActivity = (FuelLogActivity) fuelLogListener;
                int requestCode = fuelLogActivity.PERMISSION_REQUEST_CODE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (fuelLogActivity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES")
                            == PackageManager.PERMISSION_GRANTED) {
                        fuelLogActivity.shareFuelDiaryZip();
                        // A break inside the nested if still leaves the whole switch, which keeps
                        // the permission request from running after a share.
                        break;
                    }
                    fuelLogActivity.requestStoragePermissions(requestCode);
                    break;
                }
                if (fuelLogActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED
                        && fuelLogActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {
                    fuelLogActivity.shareFuelDiaryZip();
                    break;
                }
                fuelLogActivity.requestStoragePermissions(requestCode);
                break;
            }
            // deleteListener is not null-checked here.
            case R.id.img_delete:
                deleteListener.onComplete();
                break;
            // The two checks are independent. A host that implements both ActionListener and
            // ViewMarker gets onRetry2() and the settings fragment from one tap.
            case R.id.img_add:
                if (addListener != null) {
                    addListener.onRetry2();
                }
                if (viewMarker != null) {
                    JourneyPlannedListActivity activity = (JourneyPlannedListActivity) viewMarker;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // The pop animations are 0, so leaving the settings fragment with back plays
                    // no animation. commitAllowingStateLoss lets the commit go ahead even after
                    // the activity has saved its state.
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_in_right, 0, 0);
                    transaction.add(R.id.fl_settings_fragment_container, new JourneyPlannerSettingsFragment());
                    transaction.addToBackStack("Settings");
                    transaction.commitAllowingStateLoss();
                    // Passing false hides both the add and calendar-settings icons while the
                    // settings fragment is on screen.
                    activity.binding.titleBar.setSettingsTitle(
                            activity.getResources().getString(R.string.action_settings), false);
                }
                break;
            // This text is the subtitle that setSubtitleTitle shows; a tap only does something
            // when a DismissListener exists.
            case R.id.tvEditJourneyPlan:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            // contactListener is not null-checked, matching the add-contact icon that
            // setContactTitle shows.
            case R.id.add_contact_icon:
                contactListener.onCancel();
                break;
            // Stores the selected vehicle on the application singleton before launching the info
            // screen. The launch goes through the activity's vehicleInfoLauncher, not
            // startActivity.
            case R.id.ivFleetInfo: {
                MyFleetDetailsActivity fleetActivity = (MyFleetDetailsActivity) retryable;
                Intent intent = new Intent(fleetActivity, MyFleetVehicleInfoActivity.class);
                MahindraApplication.getInstance().selectedVehicle = fleetActivity.selectedVehicle;
                fleetActivity.vehicleInfoLauncher.launch(intent);
                break;
            }
            // Diagnostics open only when readModel exists, its ignition is non-null, and ignition
            // equals 1. For example, ignition 0 or a null readModel both lead to the ignoff_rvd
            // message. The tyre-pressure extra is added only when a value exists.
            case R.id.ivRVDIcon: {
                RemoteActivity remoteActivity = (RemoteActivity) searchable;
                ReadModel readModel = remoteActivity.readModel;
                if (readModel != null && readModel.getIgnition() != null) {
                    if (remoteActivity.readModel.getIgnition().intValue() == 1) {
                        Intent intent = new Intent(remoteActivity, DiagnosticActivity.class);
                        intent.putExtra("vin", remoteActivity.vin);
                        intent.putExtra("model", remoteActivity.model);
                        if (remoteActivity.readModel.getTyrePressure() != null) {
                            intent.putExtra("tyre_pressure_temp", remoteActivity.readModel.getTyrePressure());
                        }
                        remoteActivity.startActivity(intent);
                        break;
                    }
                    android.support.v4.media.session.ScreenHelpers.showMessage(remoteActivity,
                            remoteActivity.getString(R.string.ignoff_rvd), true, 8);
                    break;
                }
                android.support.v4.media.session.ScreenHelpers.showMessage(remoteActivity,
                        remoteActivity.getString(R.string.ignoff_rvd), true, 8);
                break;
            }
            // Position is always 0. UserSize and UserType are set only for zero or one shared
            // user. With one user, UserType is taken from that entry, cast to RAMyVehicleListData.
            // With two or more users, the bundle holds only Position.
            case R.id.iv_ra_add_user: {
                RAShareMyCarActivity shareMyCarActivity = (RAShareMyCarActivity) userListener;
                RAAddUserBottomSheetFragment fragment = new RAAddUserBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Position", 0);
                ArrayList list = shareMyCarActivity.sharedUsers;
                if (list.size() == 0) {
                    bundle.putSerializable("UserSize", 0);
                    bundle.putSerializable("UserType", " ");
                } else if (list.size() == 1) {
                    bundle.putSerializable("UserSize", 1);
                    bundle.putSerializable("UserType", ((RAMyVehicleListData) list.get(0)).getUserType());
                }
                fragment.setArguments(bundle);
                fragment.show(shareMyCarActivity.getSupportFragmentManager(), "AddUser");
                break;
            }
            // The map opens only when the geofence list is non-null and non-empty. The list goes
            // in as a parcelable extra, together with vin and pageName.
            case R.id.iv_map_view_geo_fence: {
                GeoFenceListActivity geoFenceActivity = (GeoFenceListActivity) geoFenceListener;
                ArrayList list = geoFenceActivity.geofences;
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(geoFenceActivity, GeoFenceMapViewActivity.class);
                    intent.putParcelableArrayListExtra("GeoFenceList", list);
                    intent.putExtra("vin", geoFenceActivity.vin);
                    intent.putExtra("pageName", geoFenceActivity.pageName);
                    geoFenceActivity.startActivity(intent);
                    break;
                }
                // No alert is shown on an activity that is already finishing.
                if (!geoFenceActivity.isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(geoFenceActivity, "",
                            geoFenceActivity.getString(R.string.no_geofence_data_found), "", false,
                            true, geoFenceActivity.getString(R.string.ok), true);
                }
                break;
            }
            // clickListener is not null-checked, so showing the refresh icon requires a
            // ClickListener host.
            case R.id.iv_geoFence_list_refresh:
                clickListener.onClick();
                break;
            // The same icon serves two hosts: a calendar host opens CalenderSettingActivity and a
            // journey-plan list host opens JourneyPlannerCreateActivity. If both callbacks are
            // set, both activities start.
            case R.id.iv_settings:
                if (calendarListener != null) {
                    Context context = (CalenderEventActivity) calendarListener;
                    context.startActivity(new Intent(context, CalenderSettingActivity.class));
                }
                if (viewMarker != null) {
                    Context context = (JourneyPlannedListActivity) viewMarker;
                    context.startActivity(new Intent(context, JourneyPlannerCreateActivity.class));
                }
                break;
            // Builds the hint dialog on each tap. Back can close it but a touch outside cannot,
            // and the OK button closes it through DialogDismissListener.
            case R.id.live_track_info_hint_icon: {
                FindMyCarActivity findMyCarActivity = (FindMyCarActivity) live_track_info;
                findMyCarActivity.getResources().getString(R.string.info_hint_text);
                Dialog dialog = new Dialog(findMyCarActivity);
                dialog.setContentView(R.layout.dialog_info_hint);
                Button okButton = dialog.findViewById(R.id.btn_info_hint_ok);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
                }
                okButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                break;
            }
            // Builds a fresh filter bottom sheet on every tap. The save button's
            // ScrollClickListener receives the activity, the radio group and the sheet, and
            // closing or cancelling the sheet goes through the listed listeners.
            case R.id.iv_trip_history_filter: {
                CVTripSummaryListActivity tripActivity = (CVTripSummaryListActivity) tripFilterListener;
                // The try covers everything from inflation to show, so a failure anywhere in it,
                // such as a missing view id, leaves the screen unchanged.
                try {
                    BottomSheetDialog filterDialog = new BottomSheetDialog(tripActivity,
                            R.style.CustomBottomSheetDialogTheme);
                    filterDialog.setContentView(filterDialog.getLayoutInflater()
                            .inflate(R.layout.tripsummary_filter_layout, null));
                    RadioGroup group = filterDialog.findViewById(R.id.filter_selection);
                    AppCompatButton saveButton = filterDialog.findViewById(R.id.filter_save_btn);
                    ImageView closeButton = filterDialog.findViewById(R.id.close_btn);
                    group.setOnCheckedChangeListener(new EmptyCheckedChangeListener());
                    saveButton.setOnClickListener(new ScrollClickListener(tripActivity, group, filterDialog));
                    closeButton.setOnClickListener(new androidx.appcompat.app.ClickDispatcher(filterDialog, 7));
                    filterDialog.setOnCancelListener(new DialogCancelListener(filterDialog, 0));
                    filterDialog.show();
                } catch (Exception e) {
                    // the filter sheet is simply not shown
                }
                break;
            }
            case R.id.iv_trip_history_options:
                break;
            case R.id.iv_menu_option:
                throw new NullPointerException();
            // Shares through commonViewCallback, with no null check.
            case R.id.iv_share_icon:
                commonViewCallback.shareTripSummary();
                break;
            // The vehicle list opens only when the profile's user exists and has at least one
            // vehicle; the user object goes in as the userObj extra. Otherwise the No Vehicle
            // message is shown.
            case R.id.ivFleet: {
                UserProfileActivity profileActivity = (UserProfileActivity) shareView;
                User user = profileActivity.user;
                if (user != null && user.getVehicleList() != null
                        && profileActivity.user.getVehicleList().size() > 0) {
                    Intent intent = new Intent(profileActivity, UserProfileVehicleListActivity.class);
                    intent.putExtra("userObj", profileActivity.user);
                    profileActivity.startActivity(intent);
                    break;
                }
                android.support.v4.media.session.ScreenHelpers.showMessage(profileActivity, "No Vehicle", true, 6);
                break;
            }
            // The host must be VehicleUsageReportActivity; the tap opens its report settings
            // screen.
            case R.id.iv_vur_setting: {
                Context reportActivity = (VehicleUsageReportActivity) toolbarActionListener;
                reportActivity.startActivity(new Intent(reportActivity, VehicleReportSettingActivity.class));
                break;
            }
            case R.id.iv_view_reset_logs:
                break;
            // fmtClose is not null-checked.
            case R.id.iv_view_fmt_logs:
                fmtClose.onClose();
                break;
            // Null-checked, unlike most callback branches.
            case R.id.iv_fastag_recharge_info:
                if (startListener != null) {
                    startListener.onStart3();
                }
                break;
            // refreshListener is not null-checked, so setDigiLockerTitle should only be used on a
            // RefreshListener host.
            case R.id.iv_digi_locker_icon:
                refreshListener.onRefresh();
                break;
            // Ids with no case, such as an icon that has no listener, reach here and are ignored.
            default:
                break;
        }
    }

    /**
     * Common helper method to set the title, the back icon {@link #backIcon} and the add icon.
     *
     * @param title         - title display at top
     * @param backIconResId - back icon resource id, -1 hides the back icon
     * @param isShowAdd     - to display the add icon
     */
    public void setHeader(int backIconResId, @Nullable String title, boolean isShowAdd) {
        // A null title keeps the current text.
        if (title != null) {
            titleText.setText(title);
        }
        // Only -1 changes visibility, and a real id never sets the icon back to VISIBLE. For
        // example, setHeader(-1, ...) followed by setHeader(R.drawable.ic_arrow_18, ...) swaps the
        // drawable but keeps the back icon hidden.
        if (backIconResId != -1) {
            backIcon.setImageResource(backIconResId);
        } else {
            backIcon.setVisibility(GONE);
        }
        addIcon.setVisibility(isShowAdd ? VISIBLE : GONE);
    }

    /**
     * Sets the title and shows or hides the settings icon.
     *
     * @param title     - title display at top
     * @param isShowAdd - to display the settings icon
     */
    public void setSettingsTitle(@Nullable String title, boolean isShowAdd) {
        if (title != null) {
            titleText.setText(title);
        }
        // The drawables are swapped: the settings-id icon shows the add drawable and the add icon
        // holds the settings drawable but stays hidden. A visible plus icon therefore taps through
        // the iv_settings case, so a journey-plan list host that passes true gets an add button
        // that opens JourneyPlannerCreateActivity.
        calendarSettingsIcon.setImageResource(R.drawable.ic_add_18);
        addIcon.setImageResource(R.drawable.ic_title_settings);
        addIcon.setVisibility(GONE);
        calendarSettingsIcon.setVisibility(isShowAdd ? VISIBLE : GONE);
    }

    /**
     * The subtitle goes into the tappable edit-plan text, not subtitleText; a null subtitle clears
     * that text but still shows the view.
     */
    public void setSubtitleTitle(@Nullable String title, @Nullable String subtitle) {
        if (title != null) {
            titleText.setText(title);
        }
        textEditJourneyPlan.setText(subtitle);
        textEditJourneyPlan.setVisibility(VISIBLE);
        addIcon.setVisibility(GONE);
    }
}
