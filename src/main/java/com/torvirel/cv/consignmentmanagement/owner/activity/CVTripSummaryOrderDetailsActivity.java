/*
 * Shows the contact details and up to two proof photos for one pickup or drop point of a trip
 * order. onCreate reads the intent extras to set the labels and pointType, then requests the user
 * details from the API with the access token, pointType, vehicle, trip and order ids.
 * populateDetails writes the contact fields and loads each non-empty image URL with Glide into a
 * TripImageTarget for slot 0 or 1. onClick opens a full-screen viewer for a slot only when its URL
 * is stored and its has-image flag is set.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.consignmentmanagement.owner.listener.NoOpListener;
import com.torvirel.cv.consignmentmanagement.owner.models.TripSummaryUserDetailsDataModel;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity;

public class CVTripSummaryOrderDetailsActivity extends BaseActivity implements NoOpListener, ProgressHost, ActionListener, View.OnClickListener {
    public ConsignmentViewModel viewModel;
    public TitleBarView titleBar;
    public ImageView pickDropImageOne, pickDropImageTwo, scannedImageOne, scannedImageTwo;
    public TextView pickTitleView, proofTitleView, customerNameView, customerAddressView, customerContactView, confirmTitleView;
    /**
     * Both start false; onClick opens the viewer for a slot only once its flag has become true.
     */
    public boolean hasImageOne = false, hasImageTwo = false;
    public RecyclerView consignmentTypeList;
    /**
     * 1 for pickup, 2 for any other point type; sent as the first request argument after the
     * token.
     */
    public int pointType;
    public String vehicleId, orderNumber, tripId;
    public int orderId;
    /**
     * Set by populateDetails only when the matching URL is non-empty, and checked by onClick
     * before the viewer opens.
     */
    public String imageOneUrl, imageTwoUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvtrip_summary_order_details);

        titleBar = findViewById(R.id.cv_cm_confirm_titlebar);
        // Provisional header; replaced with the order number below when one is passed.
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_confirmation), false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);

        scannedImageOne = findViewById(R.id.scanned_imgOne);
        scannedImageTwo = findViewById(R.id.scanned_imgTwo);
        pickTitleView = findViewById(R.id.confirmed_pick_title);
        proofTitleView = findViewById(R.id.proof_photo_title);
        customerNameView = findViewById(R.id.confirm_cust_name);
        customerAddressView = findViewById(R.id.confirm_cust_address);
        customerContactView = findViewById(R.id.confirm_cust_contact);
        confirmTitleView = findViewById(R.id.confirm_pick_title);
        pickDropImageOne = findViewById(R.id.cm_pick_drop_img_one);
        pickDropImageTwo = findViewById(R.id.cm_pick_drop_img_two);

        // Set onClick for image views
        pickDropImageOne.setOnClickListener(this);
        pickDropImageTwo.setOnClickListener(this);

        consignmentTypeList = findViewById(R.id.cv_ts_consignment_type_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        consignmentTypeList.setLayoutManager(manager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(consignmentTypeList);
        consignmentTypeList.setHasFixedSize(true);

        if (getIntent() != null && getIntent().getExtras() != null) {
            String type = getIntent().getStringExtra("ispickup");

            // Any value other than "pickup", compared case-insensitively, selects the drop labels.
            if (type.equalsIgnoreCase("pickup")) {
                pointType = 1;
                proofTitleView.setText(getString(R.string.cv_proof_pickup));
                pickTitleView.setText(getString(R.string.cv_consignment_pick_up));
                confirmTitleView.setText(getString(R.string.cv_consignment_confirmed_pick));
                customerContactView.setText(getString(R.string.cv_pick_address_contact));
            } else {
                pointType = 2;
                proofTitleView.setText(getString(R.string.cv_proof_drop));
                pickTitleView.setText(getString(R.string.cv_consignment_delivered));
                confirmTitleView.setText(getString(R.string.cv_consignment_confirmed_drop));
                customerContactView.setText(getString(R.string.cv_delivery));
            }

            vehicleId = getIntent().getStringExtra("vehicleid");
            orderNumber = getIntent().getStringExtra("ordernum");
            tripId = getIntent().getStringExtra("tripid");
            // Defaults to 0 when the intent has no orderid.
            orderId = getIntent().getIntExtra("orderid", 0);

            if (orderNumber != null) {
                titleBar.setHeader(R.drawable.ic_arrow_18, orderNumber, false);
            }
            // The request runs only when vehicleid is present; tripid must then be a decimal
            // integer string too, because Integer.parseInt throws NumberFormatException on
            // anything else, null included.
            if (vehicleId != null) {
                showLoader();
                int parsedVehicleId = Integer.parseInt(vehicleId);
                int parsedTripId = Integer.parseInt(tripId);
                // The response goes to a ResponseCallbackDispatcher built with this activity.
                ServiceFactory.getInstance().apiService.getTripSummaryUserDetails(MahindraApplication.getInstance().getAccessToken(),
                        pointType, parsedVehicleId, parsedTripId, orderId)
                        .enqueue(new ResponseCallbackDispatcher(this, 1));
            }

        }

    }

    /**
     * This progress callback closes the screen through the default back handling.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Clears the pickup and tripSummaryDropPoint fields on the shared application instance
        // whenever this screen is destroyed.
        super.onDestroy();
        MahindraApplication.getInstance().pickup = null;
        MahindraApplication.getInstance().tripSummaryDropPoint = null;
    }


    /**
     * A null model leaves the screen unchanged; any exception is swallowed, so a failure partway
     * leaves only the fields already set.
     */
    public final void populateDetails(TripSummaryUserDetailsDataModel pickUpInfo) {
        try {
            if (pickUpInfo != null) {
                customerNameView.setText(pickUpInfo.getContactName());
                customerAddressView.setText(pickUpInfo.getContactAddress());

                if (!TextUtils.isEmpty(pickUpInfo.getImageOneUrl())) {
                    imageOneUrl = pickUpInfo.getImageOneUrl();
                    // DATA keeps the downloaded source data in Glide's disk cache, while
                    // skipMemoryCache(true) keeps the decoded bitmap out of the memory cache.
                    com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;

                    com.bumptech.glide.RequestBuilder imageBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().load(pickUpInfo.getImageOneUrl()).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(cacheStrategy);

                    // The second argument picks the slot: 0 here for the first image, 1 below for
                    // the second.
                    TripImageTarget imageTarget = new TripImageTarget(this,0);
                    imageBuilder.into(imageTarget);
                }

                if (!TextUtils.isEmpty(pickUpInfo.getImageTwoUrl())) {
                    imageTwoUrl = pickUpInfo.getImageTwoUrl();
                    com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;

                    com.bumptech.glide.RequestBuilder imageBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().load(pickUpInfo.getImageTwoUrl()).skipMemoryCache(true)).centerCrop()).diskCacheStrategy(cacheStrategy);

                    TripImageTarget imageTarget = new TripImageTarget(this,1);
                    imageBuilder.into(imageTarget);
                }
            }

        }catch (Exception e){

        }
    }

    /**
     * The viewer gets only the tag "first" or "second", not the image itself; a tap on either
     * image before its URL and flag are set does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cm_pick_drop_img_one){
            if(!TextUtils.isEmpty(imageOneUrl) && hasImageOne){
                Intent imageIntent = new Intent(CVTripSummaryOrderDetailsActivity.this, DriverManagementFullImageActivity.class);
                imageIntent.putExtra("BitmapImage", "first");
                CVTripSummaryOrderDetailsActivity.this.startActivity(imageIntent);
            }

        }else if(v.getId() == R.id.cm_pick_drop_img_two){
            if(!TextUtils.isEmpty(imageTwoUrl) && hasImageTwo){
                Intent imageIntent = new Intent(CVTripSummaryOrderDetailsActivity.this, DriverManagementFullImageActivity.class);
                imageIntent.putExtra("BitmapImage", "second");
                CVTripSummaryOrderDetailsActivity.this.startActivity(imageIntent);
            }
        }
    }
}
