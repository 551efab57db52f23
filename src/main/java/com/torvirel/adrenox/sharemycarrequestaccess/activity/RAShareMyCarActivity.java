/*
 * Shows one vehicle, passed in through the intent, together with the users it is shared with, and
 * sends requests to invite new users through the view model. onCreate reads the vehicle, sets up
 * the title bar and the recycler view with its swipe handler, and builds the adapter over
 * sharedUsers. The invite callbacks go through sendShareRequest, which shows a spinner and passes
 * this activity to the view model as the listener. The results come back through onResponse,
 * onVehicleResponse and the status callbacks. After every refresh of the user list, the add-user
 * icon is disabled at two users and the empty-state label is shown at zero; showMessage and
 * hideLoading close the spinner again.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.Trackable;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAInviteUserListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAResponseListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAShareAccessListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RASharedUsersListener;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAUserDataListener;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicle;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicleListData;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAVehicleListResponse;
import com.torvirel.adrenox.sharemycarrequestaccess.viewmodel.ShareCarRequestViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RAShareMyCarActivity extends BaseActivity implements ProgressHost, ActionListener, Trackable, RAInviteUserListener, RAResponseListener, RAShareAccessListener, RAUserDataListener, RASharedUsersListener {

    /**
     * Lower bound, not inclusive, on the size of a server vehicle list: onVehicleResponse replaces
     * vehicles only when the list has at least one entry.
     */
    public static final int NO_RESULT = 0;

    public TextView vehicleNameView, registrationNumberView, noUserView;
    public ProgressDialogCallback loadingDialog;
    public RecyclerView sharedUsersList;
    public ImageView vehicleImageView;
    public TitleBarView titleBar;
    public ShareCarRequestViewModel viewModel;
    /**
     * Cache of the latest non-empty vehicle list from the server; a response with no vehicles
     * leaves the previous contents in place.
     */
    public final ArrayList<RAMyVehicle> vehicles = new ArrayList<>();
    /**
     * Users of selectedVehicle; this list is handed to the adapter in onCreate, so clearing and
     * refilling it and then calling notifyDataSetChanged redraws the rows.
     */
    public final ArrayList<RAMyVehicleListData> sharedUsers = new ArrayList<>();

    public MultiViewTypeAdapter adapter;
    /**
     * Index that removeSelectedUser deletes from the adapter's items; it must be within range when
     * that method runs.
     */
    public int selectedUserPosition;
    /**
     * Vehicle read from the "VehicleDetails" extra; its id is matched against each refreshed
     * server list.
     */
    public RAMyVehicle selectedVehicle;

    @Override
    public final void onStatusMessage2(String message, boolean useMessage) {
        showMessage(message, useMessage);
    }

    @Override
    public final void onVehicleResponse(RAVehicleListResponse vehicleListResponse) {
        // Hides the spinner first, so it closes even when the response carries no usable data.
        hideLoading();
        // A null or empty response keeps the old cache, and the loop below still runs over it.
        if (vehicleListResponse != null && vehicleListResponse.getMyVehicleListData() != null && vehicleListResponse.getMyVehicleListData().getVehicleList() != null && vehicleListResponse.getMyVehicleListData().getVehicleList().size() > NO_RESULT) {
            vehicles.clear();
            vehicles.addAll(vehicleListResponse.getMyVehicleListData().getVehicleList());
        }
        // Matches by id: if the selected id is 42, the entry with id 42 supplies the users. When
        // no entry matches, or its users are null, the list, icon and label stay as they were.
        for (int i = 0; i < vehicles.size(); i++) {
            if (selectedVehicle.getId() == vehicles.get(i).getId() && vehicles.get(i).getUsers() != null) {
                sharedUsers.clear();
                sharedUsers.addAll(vehicles.get(i).getUsers());
                adapter.notifyDataSetChanged();
                // No more users can be added once two share the vehicle
                if (vehicles.get(i).getUsers().size() == 2) {
                    titleBar.addUserIcon.setAlpha(0.5f);
                    titleBar.addUserIcon.setEnabled(false);
                } else {
                    titleBar.addUserIcon.setAlpha(1f);
                    titleBar.addUserIcon.setEnabled(true);
                }
                // Empty-state label is visible only when the matched vehicle has no users.
                if (vehicles.get(i).getUsers().size() == 0) {
                    noUserView.setVisibility(View.VISIBLE);
                } else {
                    noUserView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onStatusMessage(String message, boolean useMessage) {
        showMessage(message, useMessage);
    }

    @Override
    public final void onInviteUser(int position, String name, String phoneNumber, boolean isShareAccess) {
        // The country code is stripped before the number is sent.
        String formattedNumber = CommonHelper.stripCountryCode(phoneNumber);
        // isShareAccess chooses access type 2, otherwise 3; both requests target the selected
        // vehicle's id.
        if (isShareAccess) {
            sendShareRequest(name, selectedVehicle.getId(), 2, formattedNumber);
        } else {
            sendShareRequest(name, selectedVehicle.getId(), 3, formattedNumber);
        }
    }

    /**
     * Both title-bar actions leave the screen the same way the system back button does.
     */
    public final void onBackClicked() {
        super.onBackPressed();
    }

    public final void onCloseClicked() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ra_share_my_car);

        // The extra must be present: every later step dereferences selectedVehicle.
        selectedVehicle = getIntent().getParcelableExtra("VehicleDetails");
        titleBar = findViewById(R.id.ra_share_my_car_title_bar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.ra_share_my_car_title), false);
        titleBar.addUserIcon.setVisibility(View.VISIBLE);
        loadingDialog = ProgressDialogCallback.getInstance();
        // The provider is scoped to this activity, so it returns the same view model instance for
        // the activity's lifetime.
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(RAShareMyCarActivity.this);
        viewModel = (ShareCarRequestViewModel) viewModelProvider.get(ShareCarRequestViewModel.class);

        vehicleNameView = findViewById(R.id.tv_share_my_car_name);
        registrationNumberView = findViewById(R.id.tv_share_my_car_reg_no);
        noUserView = findViewById(R.id.tv_no_user);
        vehicleImageView = findViewById(R.id.iv_share_my_car);
        sharedUsersList = findViewById(R.id.rv_shared_user_list);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(sharedUsersList, 1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(sharedUsersList);
        sharedUsersList.setHasFixedSize(true);
        sharedUsersList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(RAShareMyCarActivity.this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // Attaching the handler through ItemTouchHelper enables swipe gestures on the shared-user
        // rows.
        SwipeDeleteCallback swipeHandler = new SwipeDeleteCallback(this, RAShareMyCarActivity.this, 8);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(sharedUsersList);

        // Initial state comes from the intent's copy of the vehicle. Exactly two users dim and
        // disable the add icon; other counts leave it as the title bar set it. Null users leave
        // the label unchanged.
        if (selectedVehicle.getUsers() != null) {
            sharedUsers.clear();
            sharedUsers.addAll(selectedVehicle.getUsers());
            if (sharedUsers.size() == 2) {
                titleBar.addUserIcon.setAlpha(0.5f);
                titleBar.addUserIcon.setEnabled(false);
            }
            if (sharedUsers.size() == 0) {
                noUserView.setVisibility(View.VISIBLE);
            } else {
                noUserView.setVisibility(View.GONE);
            }
        }

        vehicleNameView.setText(selectedVehicle.getVehicleName());
        registrationNumberView.setText(selectedVehicle.getRegistrationNumber());
        // equals is called on getModel(), so the model must be non-null; it picks one of two car
        // images.
        if (selectedVehicle.getModel().equals("Z101")) {
            vehicleImageView.setImageResource(R.drawable.mpw1_remove_image);
        } else {
            vehicleImageView.setImageResource(R.drawable.xuv3x0);
        }
        // The adapter is built over sharedUsers, which was filled just above.
        adapter = new MultiViewTypeAdapter(RAShareMyCarActivity.this, sharedUsers, 10, false);
        sharedUsersList.setAdapter(adapter);
        sharedUsersList.setNestedScrollingEnabled(false);
    }

    /**
     * The spinner is shown only while the activity is alive and not already showing one, so
     * repeated requests do not stack dialogs; the request is sent in every case.
     */
    public final void sendShareRequest(String name, int vehicleId, int accessType, String userMobile) {
        if (!isFinishing()) {
            if (!loadingDialog.showing) {
                String message = getResources().getString(R.string.please_wait);
                loadingDialog.showCircularProgress(RAShareMyCarActivity.this);
            }
        }
        viewModel.sendAccessRequest(vehicleId, userMobile, name, accessType, this);
    }

    @Override
    public final void onResponse(RAGenericResponse genericResponse) {
        // A response message containing "already" counts as a duplicate invite and only shows a
        // message, which also hides the spinner. getResponseMessage() must not return null.
        if (genericResponse.getResponseMessage().contains("already")) {
            showMessage(getString(R.string.ra_user_added_again), true);
        } else {
            // Otherwise the invite succeeded: close the spinner and show the success alert.
            hideLoading();
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    RAShareMyCarActivity.this,
                    "",
                    getString(R.string.ra_user_added),
                    "",
                    true,
                    false,
                    "",
                    true);
            // Runs DelayedActionTask 2100 ms later; the task receives the timer itself along with
            // the activity.
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(RAShareMyCarActivity.this, timer, 12), 2100L);
        }
    }

    /**
     * Closes the spinner first. With useMessage true, the text is shown as it is. Otherwise
     * errorMessages splits it, and the two parts are joined only when exactly two come back (for
     * example "A" and "B" show "AB"). Any other count, or a null message, shows an empty message
     * in a different mode.
     */
    public final void showMessage(String message, boolean useMessage) {
        hideLoading();
        if (message != null) {
            if (useMessage) {
                android.support.v4.media.session.ScreenHelpers.showMessage(RAShareMyCarActivity.this, message, false, 6);
            } else {
                ArrayList messages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (messages.size() == 2)
                    android.support.v4.media.session.ScreenHelpers.showMessage(RAShareMyCarActivity.this, (String) messages.get(0) + (String) messages.get(1), false, 6);
                else
                    android.support.v4.media.session.ScreenHelpers.showMessage(RAShareMyCarActivity.this, "", false, 1);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(RAShareMyCarActivity.this, "", false, 1);
        }
    }

    /**
     * Dismisses the spinner only if the activity is not finishing and a dialog is actually
     * showing.
     */
    public final void hideLoading() {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }
    }

    /**
     * Redraws every row before showing the message.
     */
    public final void notifyAndShowMessage(String message, boolean useMessage) {
        adapter.notifyDataSetChanged();
        showMessage(message, useMessage);
    }

    /**
     * Removes the entry at selectedUserPosition from the adapter's items; List.remove throws if
     * the index is out of range.
     */
    public final void removeSelectedUser() {
        ((List) adapter.items).remove(selectedUserPosition);
        adapter.notifyItemRemoved(selectedUserPosition);
        adapter.notifyDataSetChanged();
        hideLoading();
        // Recomputes the controls from sharedUsers after the removal: one user left re-enables the
        // add icon and hides the empty label, and zero users also shows that label.
        if (sharedUsers.size() == 2) {
            titleBar.addUserIcon.setAlpha(0.5f);
            titleBar.addUserIcon.setEnabled(false);
        } else {
            titleBar.addUserIcon.setAlpha(1f);
            titleBar.addUserIcon.setEnabled(true);
        }

        if (sharedUsers.size() == 0) {
            noUserView.setVisibility(View.VISIBLE);
        } else {
            noUserView.setVisibility(View.GONE);
        }
    }
}
