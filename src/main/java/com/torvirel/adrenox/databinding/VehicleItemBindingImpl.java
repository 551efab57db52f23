package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetutilization.model.FleetVehicle;

/**
 * Binds one vehicle row from the vehicle field. Only ver_guideline is registered in sViewsWithIds.
 */
public final class VehicleItemBindingImpl extends VehicleItemBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ver_guideline, 4);
  }
    public VehicleItemBindingImpl(Object bindingComponent, View root, AppCompatCheckBox favouriteCheckBox,
                                  AppCompatTextView vehicleNameText, AppCompatTextView registrationText) {
        super(bindingComponent, root, favouriteCheckBox, vehicleNameText, registrationText);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, and the views are written outside it. An
        // invalidateAll() call during the write therefore marks the row dirty again instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FleetVehicle vehicle = this.vehicle;
        java.lang.String regNumber = null;
        java.lang.String vehicleName = null;
        boolean favouriteBoolean = false;
        java.lang.Boolean favourite = null;

        // 6 covers bits 2 and 4. invalidateAll() sets 4, and 4 & 6 = 4, so a full rebind reads the
        // vehicle.
        if ((dirtyFlags & 6) != 0) {

                // With a null vehicle, both texts are set to null and the box is unchecked.
                if (vehicle != null) {
                    // read vehicle.vehicleName
                    vehicleName = vehicle.getVehicleName();
                    // read vehicle.favourite
                    favourite = vehicle.getFavourite();
                    // read vehicle.registrationNumber
                    regNumber = vehicle.getRegistrationNumber();
                }

                // unbox favourite, null counts as false
                favouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(favourite);
        }
        // Uses the same mask as the read above, so views are written only when fresh values were
        // read.
        if ((dirtyFlags & 6) != 0) {
            _COROUTINE.CommonHelpers.setCheckedIfChanged(this.favouriteCheckBox, favouriteBoolean);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.vehicleNameText, vehicleName);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.registrationText, regNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside the mask 6 used by executeBindings(), so this forces all three views
            // to refresh.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public VehicleItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private VehicleItemBindingImpl(View view, Object[] bindings) {
        this(null, view, (AppCompatCheckBox) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
