/*
 * Click handler for vehicle rows, with a behaviour chosen by mode and a holder typed as Object.
 * Modes 0 and 1 treat the holder as the vehicle adapter and read the row at the stored position
 * from its dataSource. Any other mode treats the holder as an IndexCallback and passes the
 * position on. The position is fixed when the listener is made but read against the adapter's
 * current list at click time.
 */
package com.torvirel.cv.digilocker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.adapter.MultiTypeAdapter;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentListActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.fragment.VehiclesFragment;
import com.torvirel.cv.digilocker.model.DigiWalletVehicleDetails;
import com.torvirel.cv.digilocker.requests.ConsentOwnerToDriver;

import java.util.List;

public final class VehicleClickListener implements View.OnClickListener {

    public final int mode;
    public final Object holder;
    public final int position;

    public VehicleClickListener(Object holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.holder;
                // selectedValue is the sign-in flag that VehiclesFragment.onWalletLoaded copies
                // from the response. A value of 1 opens the vehicle's documents; 0 or any other
                // value sends the user to DigiLocker sign-in. A null flag throws on unboxing.
                if (((Integer) adapter.selectedValue).intValue() == 1) {
                    Intent vehicle = new Intent((Context) adapter.context, CVDigiLockerDocumentListActivity.class);
                    int _pos = this.position;
                    vehicle.putExtra("VehicleNum", ((DigiWalletVehicleDetails) ((List) adapter.dataSource).get(_pos)).getRegistrationNumber());
                    vehicle.putExtra("VehicleID", ((DigiWalletVehicleDetails) ((List) adapter.dataSource).get(_pos)).getVehicleId());
                    ((Context) adapter.context).startActivity(vehicle);
                } else {
                    Intent mIntent = new Intent((Context) adapter.context, CVDigiLockerSignInActivity.class);
                    ((Context) adapter.context).startActivity(mIntent);
                }
                break;
            case 1:
                // Mode 1 needs the adapter's owner to be a VehiclesFragment. It asks that
                // fragment's view model for consent on this vehicle, with an empty driver id, and
                // the fragment receives the result.
                MultiTypeAdapter adapterInstance = (MultiTypeAdapter) this.holder;
                VehiclesFragment vehiclesFragment = (VehiclesFragment) adapterInstance.owner;
                String vehicleId = ((DigiWalletVehicleDetails) ((List) adapterInstance.dataSource).get(this.position)).getVehicleId();
                vehiclesFragment.getString(R.string.please_wait);
                vehiclesFragment.loader.show(vehiclesFragment.getActivity());
                vehiclesFragment.viewModel.notifyDriverConsent(new ConsentOwnerToDriver("", vehicleId), vehiclesFragment);
                break;
            default:
                // A holder that is not an IndexCallback throws ClassCastException here.
                IndexCallback callback = (IndexCallback) this.holder;
                callback.onIndexSelected(this.position);
                break;
        }
    }
}
