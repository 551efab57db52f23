/*
 * Handles a click on a dealer row by walking from the adapter's listener, cast to ServiceFragment,
 * to that fragment's listener, cast to VehicleAndServiceActivity, and asking the activity to dial
 * or map the dealer. Both casts throw ClassCastException unless the adapter was created for a
 * ServiceFragment whose listener was set to that activity.
 */
package com.torvirel.cv.vehicleandservice.adapter;

import android.view.View;

import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity;
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment;

public final class DealerClickListener implements View.OnClickListener {

    public final VehicleAndServiceAdapter adapter;
    public final DealerModel dealer;
    public final int kind;

    public DealerClickListener(VehicleAndServiceAdapter vehicleAndServiceActivity, DealerModel dealer, int kind) {
        // kind is fixed at construction, so each instance runs the same action on every click.
        this.kind = kind;
        this.adapter = vehicleAndServiceActivity;
        this.dealer = dealer;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 dials the dealer, any other kind opens the dealer
        switch (kind) {
            case 0:
                VehicleAndServiceAdapter vehicleAndServiceActivity = this.adapter;
                ((VehicleAndServiceActivity) ((ServiceFragment) vehicleAndServiceActivity.listener).listener).dialNumber(this.dealer.getNumber());
                return;
            default:
                ((VehicleAndServiceActivity) ((ServiceFragment) this.adapter.listener).listener).openDealerMap(this.dealer);
                return;
        }
    }
}
