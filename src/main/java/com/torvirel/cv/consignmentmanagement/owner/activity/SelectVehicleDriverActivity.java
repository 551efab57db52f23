/*
 * Lets the owner pick either a vehicle or a driver from one list with a search field, depending on
 * the "select_type" extra. In vehicle mode it fetches user info and keeps only vehicles that pass
 * the consignment and subscription checks. In driver mode it fetches the driver list, moves the
 * first entry flagged as owner into a separate header row, and gives the rest to driverAdapter.
 * Each load shows the loader first, and its callback hides it. Failures reach onListError or
 * onRequestRejected, which handle messages the same way.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.consignmentmanagement.owner.adapter.DriverVehicleAdapter;
import com.torvirel.cv.consignmentmanagement.owner.adapter.ItemClickCallback;
import com.torvirel.cv.consignmentmanagement.owner.adapter.OnVehicleClickListener;
import com.torvirel.cv.consignmentmanagement.owner.adapter.VehicleListAdapter;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleDriverActivity extends BaseActivity implements ProgressHost,ActionListener, OnVehicleClickListener, ItemClickCallback, DriverListListener, ErrorMessageListener {
    /**
     * Made visible only in onListLoaded, once an owner driver has been found.
     */
    public ConstraintLayout ownerLayout;
    public TextView driverNameText;
    public ImageView profileImage;
    public TextView noDataText;
    public ImageView clearButton;

    public RecyclerView itemRecyclerView;
    public EditText searchEditText;
    public VehicleListAdapter vehicleAdapter;
    public DriverVehicleAdapter driverAdapter;
    public DriverViewModel driverViewModel;
    public UserInfoViewModel userInfoViewModel;
    /**
     * Must be present in the intent, since equalsIgnoreCase is called on it. A case-insensitive
     * "vehicle" selects vehicle mode; any other value selects driver mode.
     */
    public String selectType;
    /**
     * Set at most once, by the first owner entry seen. It is never reset, so on a later load every
     * owner entry goes into the list instead.
     */
    public DriverDataModel ownerDriver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vehicle_driver);

        selectType =getIntent().getStringExtra("select_type");
        TitleBarView titleView = findViewById(R.id.cv_cm_order_titlebar);

        if(selectType.equalsIgnoreCase("vehicle")){
            titleView.setHeader(R.drawable.ic_arrow_18,getString(R.string.select_vehicle), false);
        }else{
            titleView.setHeader(R.drawable.ic_arrow_18,getString(R.string.cv_cm_select_driver), false);
        }

        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        userInfoViewModel = new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        this.itemRecyclerView = this.findViewById(R.id.cm_driver_vehicler_recyclerView) ;
        this.searchEditText = this.findViewById(R.id.cm_et_search) ;
        this.clearButton = this.findViewById(R.id.cm_et_dv_clear) ;
        this.profileImage = this.findViewById(R.id.cm_owner_profile) ;
        this.driverNameText = this.findViewById(R.id.cm_tv_driver_name) ;
        this.ownerLayout = this.findViewById(R.id.cl_owner_view) ;
        this.noDataText = this.findViewById(R.id.tv_no_data_vehicle) ;

        searchEditText.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this,19));

        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.itemRecyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(itemRecyclerView);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout.
        this.itemRecyclerView.setHasFixedSize(true);

        // Only one of the two adapters is created; the other stays null, which is why onListLoaded
        // checks driverAdapter for null. onUserLoaded uses vehicleAdapter unchecked, because only
        // this branch requests user info.
        if(selectType.equalsIgnoreCase("vehicle")){
            searchEditText.setHint(getString(R.string.cv_search_vehicles_hint));
            vehicleAdapter = new VehicleListAdapter(this);
            itemRecyclerView.setAdapter(vehicleAdapter);
            showLoader();
            // The user info request is authorised with the JWT token held by the application
            // singleton.
            userInfoViewModel.getUserInfo(MahindraApplication.getInstance().getJwtToken(), this);
        }else {
            searchEditText.setHint(getString(R.string.cv_search_driver_list));
            driverAdapter = new DriverVehicleAdapter(this, this);
            itemRecyclerView.setAdapter(driverAdapter);
            showLoader();
            driverViewModel.getDriverList(this);
        }


        // Both click listeners share DriverSelectClickListener and are told apart by 0 and 1.
        clearButton.setOnClickListener(new DriverSelectClickListener(this,0));
        ownerLayout.setOnClickListener(new DriverSelectClickListener(this,1));
    }

    @Override
    public final void onUserLoaded(User userInformation) {
        hideLoader();
        // A null or empty vehicle list leaves the adapter untouched, so the list stays empty.
        if(userInformation.getVehicleList() != null && userInformation.getVehicleList().size() > 0){

            ArrayList<Vehicle> activeVehicles = new ArrayList<>();
            for(int i = 0;i < userInformation.getVehicleList().size();i++){
                // A vehicle is kept only when its consignment status is non-empty, is not
                // "NOT_AVAILABLE" in any letter case, and its subscription status is true. For
                // example, "AVAILABLE" with a subscription is kept; "not_available", an empty
                // status or a false subscription is dropped.
                if(!TextUtils.isEmpty(userInformation.getVehicleList().get(i).getConsignmentStatus())) {
                    if (!userInformation.getVehicleList().get(i).getConsignmentStatus().equalsIgnoreCase("NOT_AVAILABLE")) {
                        if (userInformation.getVehicleList().get(i).getSubscriptionStatus()) {
                            activeVehicles.add(userInformation.getVehicleList().get(i));
                        }
                    }
                }
            }
            // Both adapter fields get the same list instance, so the unfiltered and filtered lists
            // start identical.
            vehicleAdapter.filteredVehicles = activeVehicles;
            vehicleAdapter.vehicles = activeVehicles;
            vehicleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onListError(String errorMessage) {
        hideLoader();
        if(!isFinishing()) {

            ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            // Two entries from SharedHelpers.errorMessages are joined into one message shown with
            // mode 6. Any other count shows an empty message with mode 1.
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorMessages.get(0) + (String) errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    @Override
    public final void onRequestRejected(String errorMessage) {
        hideLoader();
        if(!isFinishing()) {
            ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorMessages.get(0) + (String) errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    @Override
    public final void onListLoaded(List drivers) {

        hideLoader();
        // A null list changes nothing apart from hiding the loader.
        if(drivers != null){
            ArrayList filterList = new ArrayList<>();
            for(int i = 0;i < drivers.size();i++){
                // getOwner returns an object that may be null, so it is null-checked before
                // unboxing. For example, drivers [A owner, B, C owner] give ownerDriver A and a
                // list of [B, C].
                if(this.ownerDriver == null && ((DriverDataModel) drivers.get(i)).getOwner() != null && ((DriverDataModel) drivers.get(i)).getOwner()){
                    this.ownerDriver = (DriverDataModel) drivers.get(i);

                    // The stored userName is Base64-decoded into bytes for Glide to load as the
                    // profile image. skipMemoryCache forces a fresh load, and
                    // DiskCacheStrategy.DATA caches only the source data.
                    if(!TextUtils.isEmpty(MahindraApplication.getInstance().userName))
                    {
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(Base64.decode(MahindraApplication.getInstance().userName, Base64.DEFAULT)).skipMemoryCache(true)).centerCrop())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(profileImage);

                    }else{
                        profileImage.setImageResource(R.drawable.ic_profile_default);
                    }

                    // The header shows the owner's first name followed by the localized "you"
                    // label in parentheses.
                    driverNameText.setText(ownerDriver.getFirstName()+ " ("+getString(R.string.cv_you)+")");
                    ownerLayout.setVisibility(View.VISIBLE);

                }else{
                    filterList.add((DriverDataModel) drivers.get(i));
                }
            }
            if (driverAdapter !=null) {
                // The same filtered list goes into both fields, so searching starts from the full
                // non-owner list.
                driverAdapter.allItems = filterList;
                driverAdapter.drivers = filterList;
                driverAdapter.notifyDataSetChanged();
                driverAdapter.notifyDataSetChanged();
            }
        }
    }
}
