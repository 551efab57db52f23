/*
 * Handles one row of the vehicle list: it looks up its views once and reacts to clicks on the
 * select text and on the add-user icon or text. For each click, the row's adapter position is used
 * as an index into the vehicles list of the activity returned by the listener's getSource().
 * Select shows the activity's spinner and sends selectVehicle with the vehicle's encrypted id. Add
 * user sets requestPending and opens a bottom sheet, passing the position and a summary of the
 * existing users.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.stopsharelocation.requests.StopShareCallback;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAMyVehicleListActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.fragment.RAAddUserBottomSheetFragment;
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicle;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import retrofit2.Call;

public final class MyVehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView carNameView, regNoView, primarySecondaryView, sharingWithView, sharedUserCountView, addUserText, selectText;
    public final ImageView addUserIcon, carImageView, arrowIcon;
    public final CircularImageView sharedUserOneView, sharedUserTwoView;
    public final ConstraintLayout selectedLayout;
    /**
     * getSource() must return an RAMyVehicleListActivity; onClick casts it without checking.
     */
    public final SharedListAdapter listener;

    public MyVehicleViewHolder(SharedListAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        carNameView = itemView.findViewById(R.id.tv_my_vehicle_car_name);
        regNoView = itemView.findViewById(R.id.tv_my_vehicle_car_reg_no);
        primarySecondaryView = itemView.findViewById(R.id.tv_my_vehicle_prim_sec);
        sharingWithView = itemView.findViewById(R.id.tv_my_vehicle_sharing_with);
        sharedUserCountView = itemView.findViewById(R.id.tv_my_vehicle_shared_user_count);
        sharedUserOneView = itemView.findViewById(R.id.cv_ra_secondary_user_one);
        sharedUserTwoView = itemView.findViewById(R.id.cv_ra_secondary_user_two);
        addUserIcon = itemView.findViewById(R.id.iv_my_vehicle_add_user);
        addUserText = itemView.findViewById(R.id.tv_my_vehicle_add_user);
        selectedLayout = itemView.findViewById(R.id.const_layout_my_vehicle_selected);
        selectText = itemView.findViewById(R.id.tv_my_vehicle_select);
        arrowIcon = itemView.findViewById(R.id.iv_my_vehicle_arrow);
        carImageView = itemView.findViewById(R.id.iv_my_vehicle_car);

        // Only these three views route clicks here; other views in the row do not.
        addUserIcon.setOnClickListener(this);
        addUserText.setOnClickListener(this);
        selectText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_my_vehicle_select) {
            // The adapter position indexes vehicleList directly. It is RecyclerView.NO_POSITION
            // (-1) while the row has no position; such a click is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            RAMyVehicleListActivity activity = (RAMyVehicleListActivity) listener.getSource();
            String encryptedVehicleId = ((RAMyVehicle) activity.vehicles.get(adapterPosition)).getEncryptedVehicleId();
            if (!activity.isFinishing()) {
                ProgressDialogCallback loadingDialog = activity.progressDialog;
                if (!loadingDialog.showing) {
                    activity.getResources().getString(R.string.please_wait);
                    loadingDialog.showCircularProgress(activity);
                }
            }
            // The call is sent only if the service returns one; the callback receives the
            // activity.
            Call call = ServiceFactory.getInstance().apiService.selectVehicle(MahindraApplication.getInstance().getJwtToken(), encryptedVehicleId);
            if (call != null) {
                call.enqueue(new StopShareCallback(activity, 1));
            }
        } else if (v.getId() == R.id.iv_my_vehicle_add_user || v.getId() == R.id.tv_my_vehicle_add_user) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            RAMyVehicleListActivity activity = (RAMyVehicleListActivity) listener.getSource();
            // Flag set on the activity before the sheet opens.
            activity.requestPending = true;
            RAAddUserBottomSheetFragment fragment = new RAAddUserBottomSheetFragment();
            Bundle bundle = new Bundle();
            // "Position" lets the sheet refer back to this vehicle's index in vehicles.
            bundle.putSerializable("Position", adapterPosition);
            ArrayList vehicleList = activity.vehicles;
            // getUsers() must be non-null here. Zero users send UserSize 0 and UserType " ". One
            // user sends UserSize 1 and that user's type. Two or more users send only "Position".
            int size = ((RAMyVehicle) vehicleList.get(adapterPosition)).getUsers().size();
            if (size == 0) {
                bundle.putSerializable("UserSize", 0);
                bundle.putSerializable("UserType", " ");
            } else if (size == 1) {
                bundle.putSerializable("UserSize", 1);
                bundle.putSerializable("UserType",
                        ((RAMyVehicle) vehicleList.get(adapterPosition)).getUsers().get(0).getUserType());
            }
            fragment.setArguments(bundle);
            // The sheet is shown on the activity's fragment manager under the tag "AddUser".
            fragment.show(activity.getSupportFragmentManager(), "AddUser");
        }
    }
}
