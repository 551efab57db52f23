/*
 * Handles a tap on a vendor logo in the vendor list. It takes the vendor name for the row's
 * position from the adapter's host list and stores it on SmartHomeVendorActivity. It shows that
 * activity's progress indicator when needed, then requests the vendor's login info with the access
 * token, handing the response to ApiCallbackDispatcher with 11.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.smarthome.activities.SmartHomeVendorActivity;
import com.torvirel.adrenox.smarthome.interfaces.RequestObserver;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

import retrofit2.Call;

public final class VendorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public final ImageView vendorImage;
    public final MultiViewAdapter adapter;
    /**
     * Must be the SmartHomeVendorActivity, because onClick casts it to that class.
     */
    public final RequestObserver listener;

    public VendorViewHolder(@NonNull MultiViewAdapter adapter, @NonNull View itemView,
                            RequestObserver listener) {
        super(itemView);
        this.adapter = adapter;
        this.vendorImage = itemView.findViewById(R.id.vendorimage);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // adapter.host must be a List of SmartHomeConfigurationData in row order.
        String vendorName = ((SmartHomeConfigurationData)((List)this.adapter.host).get(
                this.getAdapterPosition())).getVendorName();

        SmartHomeVendorActivity activity  = ((SmartHomeVendorActivity) this.listener);
        // Stored first, because the request below reads the name back from the activity.
        activity.vendorName = vendorName;

        if (!activity.isFinishing()) {
            ProgressDialogCallback progressDialog = activity.progressDialog;
            // Skipped when the indicator's showing flag is already set, so a repeated tap does not
            // start it again.
            if (!progressDialog.showing) {
               activity.getResources().getString(R.string.please_wait);
               progressDialog.showCircularProgress(activity);
            }
        }
        // Fetch the login details of the chosen vendor
        Call call = ServiceFactory.getInstance().apiService
                .getVendorLoginInfo(MahindraApplication.getInstance().getAccessToken(), activity.vendorName);
        // A null call means no request is sent, though the vendor name is already stored.
        if (call != null) {
            call.enqueue(new ApiCallbackDispatcher(activity, 11));
        }



    }
}
