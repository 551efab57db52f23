/*
 * Binds a ChecklistVehicle to a list row made of a detail text, a name text and a check box inside
 * a constraint layout. The public constructor maps the view tree into a six-slot array. The
 * private constructor takes four views from that array, clears their tags and calls
 * invalidateAll(). invalidateAll() sets pendingBits and requests a rebind, and
 * hasPendingBindings() reports whether any bit is still set. executeBindings() later takes and
 * clears the bits under the same lock, reads the vehicle once and writes its fuel type,
 * registration number and enabled state to the views.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle;

public final class ChecklistVehicleItemBindingImpl extends ChecklistVehicleItemBinding {
    /**
     * Slots 4 and 5 of the mapped array are filled from these two view ids, and only slots 0 to 3
     * are kept as fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_guideline_31, 4);
        sViewsWithIds.put(R.id.v_guideline_1, 5);
    }

    /**
     * Java's default of 0 means hasPendingBindings() reports nothing until invalidateAll() sets a
     * bit.
     */
    public long pendingBits;
    public ChecklistVehicleItemBindingImpl(Object _bindingComponent, View _root, TextView detailText,
                                        TextView nameText, AppCompatCheckBox checkBox,
                                        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, detailText, nameText, checkBox, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so any earlier bits are replaced; 4 is one of the
            // bits executeBindings() tests.
            pendingBits = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long bits;
        Boolean enabledFlag = null;
        boolean isEnabled = false;
        String fuelType = null;
        String regNumber = null;
        // Copying and clearing the bits in one locked step means an invalidation that arrives
        // while the views are being written sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            bits = this.pendingBits;
            this.pendingBits = 0L;
        }
        // vehicle is read once, so this whole pass uses the same vehicle.
        ChecklistVehicle vehicle = this.vehicle;
        // This tests bits 2 and 4. After invalidateAll(), 4 & 6 = 4, so the views update. A value
        // of 1 gives 1 & 6 = 0 and skips them.
        long partialBindings = bits & 6L;
        if (partialBindings != 0L) {
            // With a null vehicle the locals keep null and false, so both texts receive null and
            // the check box is unchecked.
            if (vehicle != null) {
                enabledFlag = vehicle.getEnabled();
                fuelType = vehicle.getFuelType();
                regNumber = vehicle.getRegistrationNumber();
            }
            // safeUnbox turns a null Boolean into false, so a vehicle whose enabled value is null
            // also leaves the box unchecked.
            isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        // shows fuel type and registration number, and enables the check box
        if (partialBindings != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.detailText, fuelType);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.nameText, regNumber);
            _COROUTINE.CommonHelpers.setCheckedIfChanged(this.checkBox, isEnabled);
        }
    }

    public ChecklistVehicleItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ChecklistVehicleItemBindingImpl(View view, Object[] bindings) {
        // Slot 2 becomes the detail text and slot 1 the name text, the reverse of the parameter
        // order; swapping them shows the fuel type where the registration number belongs.
        this(null, view, (TextView) bindings[2], (TextView) bindings[1], (AppCompatCheckBox) bindings[3], (ConstraintLayout) bindings[0]);
        // Clears the tags on the check box and the root layout after mapping, so getTag() on them
        // returns null afterwards.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets pendingBits and requests the first pass, so a new row shows its vehicle once
        // bindings run.
        invalidateAll();
    }
}
