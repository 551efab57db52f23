/*
 * Binds a TimeFenceVehicle to a list-row layout: the checkbox shows getEnabled(), and two text
 * views show the model and the registration number. The constructor maps ten views, clears tags
 * and calls invalidateAll(), which sets dirtyFlags to 4 and requests a rebind. executeBindings()
 * takes and clears the flags under the lock and writes the three views when bit 2 or 4 is set. The
 * two detail texts and the exceed-info image are kept as fields but are not written here.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.timefence.model.TimeFenceVehicle;

public final class TimeFenceVehicleItemBinding extends AbstractTimeFenceVehicleBinding {
    /**
     * Holds views that have ids but no expressions, at bindings indexes 4 to 9. The three
     * guidelines at 4 to 6 are mapped but not kept in fields.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ver_guideline, 4);
        sparseIntArray.put(R.id.ver_guideline_33, 5);
        sparseIntArray.put(R.id.ver_guideline_73, 6);
        sparseIntArray.put(R.id.time_fence_first_details, 7);
        sparseIntArray.put(R.id.time_fence_second_details, 8);
        sparseIntArray.put(R.id.time_fence_exceed_info, 9);
    }

    public TimeFenceVehicleItemBinding(View view) {
        // There are 10 slots: 0 is the root, 1 to 3 are the bound views, and 4 to 9 come from
        // viewIdMap.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, viewIdMap));
    }

    private TimeFenceVehicleItemBinding(View view, Object[] bindings) {
        // bindings[3] is the checkbox, [2] the model view and [1] the registration view; [7], [8]
        // and [9] are the detail texts and the exceed image.
        super(null, view, (AppCompatCheckBox) bindings[3], (AppCompatImageView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 is replaced by 4 in invalidateAll() below, so the first executeBindings() finds bit 4
        // inside mask 6 and binds.
        this.dirtyFlags = -1L;
        // Only the views that executeBindings() writes, plus the root, have their tag cleared.
        this.enabledCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.vehicleModelView.setTag(null);
        this.registrationNumberView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        Boolean enabled;
        String registrationNumber;
        String vehicleModel;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // vehicle is a plain field, and assigning it marks nothing dirty, so the views change only
        // on a pass after invalidateAll().
        TimeFenceVehicle timeFenceVehicle = this.vehicle;
        boolean checked = false;
        if ((6 & flags) != 0) {
            if (timeFenceVehicle != null) {
                enabled = timeFenceVehicle.getEnabled();
                String vehicleRegistrationNumber = timeFenceVehicle.getVehicleRegistrationNumber();
                vehicleModel = timeFenceVehicle.getVehicleModel();
                registrationNumber = vehicleRegistrationNumber;
            } else {
                enabled = null;
                registrationNumber = null;
                vehicleModel = null;
            }
            // safeUnbox turns a null Boolean, including the null used for a missing vehicle, into
            // false, so the checkbox is unchecked instead of the unboxing throwing.
            checked = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        } else {
            registrationNumber = null;
            vehicleModel = null;
        }
        if ((flags & 6) != 0) {
            _COROUTINE.CommonHelpers.setCheckedIfChanged(this.enabledCheckBox, checked);
            // For a null vehicle both texts are passed as null.
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.vehicleModelView, vehicleModel);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.registrationNumberView, registrationNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
