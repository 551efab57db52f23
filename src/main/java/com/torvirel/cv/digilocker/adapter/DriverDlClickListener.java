/*
 * Click handler for one driver row, with a behaviour chosen by mode. Mode 0 opens the driver info
 * screen only for a driver whose request status is 1. Any other mode shows the fragment's loader
 * and sends a consent request for this driver through the fragment's view model, with the fragment
 * as callback. Both paths read the fragment from the adapter's selection field.
 */
package com.torvirel.cv.digilocker.adapter;

import android.content.Intent;
import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.fragment.DriverDlFragment;
import com.torvirel.cv.digilocker.model.DLDriverDataModel;
import com.torvirel.cv.digilocker.requests.ConsentOwnerToDriver;

public final class DriverDlClickListener implements View.OnClickListener {

    public final int mode;
    public final DialogMultiListAdapter host;
    public final DLDriverDataModel driver;

    public DriverDlClickListener(DialogMultiListAdapter host, DLDriverDataModel driver, int mode) {
        this.mode = mode;
        this.host = host;
        this.driver = driver;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                DLDriverDataModel dlDriverInfoModel = this.driver;
                // getRequestStatus is unboxed, so a null status throws NullPointerException. Any
                // value other than 1 makes the click do nothing.
                if (dlDriverInfoModel.getRequestStatus().intValue() == 1) {
                    // Expects the adapter's selection field to hold a DriverDlFragment; any other
                    // object fails the cast.
                    DriverDlFragment driverDlFragment = (DriverDlFragment) host.selection;
                    if (dlDriverInfoModel.getRequestStatus().intValue() == 1) {
                        Intent driver = new Intent(driverDlFragment.getActivity(), CVDigiLockerDriverInfoActivity.class);
                        driver.putExtra("mDriverID", dlDriverInfoModel.getId());
                        driver.putExtra("DriverModel", dlDriverInfoModel);
                        driver.putExtra("DriverName", dlDriverInfoModel.getDriverName());
                        driver.putExtra("DriverConsent", true);
                        driver.putExtra("DLNumber", dlDriverInfoModel.getDlNumber());
                        driverDlFragment.startActivity(driver);
                    }
                }
                break;
            default:
                // The loader stays open until the fragment's LoadCallback methods dismiss it when
                // the consent call answers.
                DriverDlFragment driverDlFragment = (DriverDlFragment) host.selection;
                driverDlFragment.getString(R.string.please_wait);
                driverDlFragment.loader.show(driverDlFragment.getActivity());
                // The request carries the driver id and an empty second field.
                // VehicleClickListener sends the mirror form, an empty first field and a vehicle
                // id.
                driverDlFragment.viewModel.notifyDriverConsent(new ConsentOwnerToDriver(this.driver.getId(), ""), driverDlFragment);
                break;
        }
    }
}
