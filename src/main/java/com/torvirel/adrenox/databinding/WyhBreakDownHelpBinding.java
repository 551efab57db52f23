/*
 * Shows or hides four views of the breakdown-help layout according to isLoading, and routes two
 * view clicks back to the WyhBreakDownHelpFragment held in helpFragment. The two
 * VehicleClickListener objects are built with this binding and indices 1 and 2, and
 * onIndexSelected dispatches on that index. Index 1 asks the fragment to show its default marker.
 * Index 2 asks the fragment's FindMyCarViewModel to check live tracking, using the getEncryptVin
 * value from vehicle or else from fleetVehicle. setIsLoading and invalidateAll record work in
 * dirtyFlags under the object lock and request a rebind. executeBindings copies and clears the
 * flags under that lock and reapplies the listeners and visibilities by mask.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment;

/**
 * Binding for the breakdown-help layout. In dirtyFlags, bit 1 marks a change to isLoading and bit
 * 4 is the full-bind value set by invalidateAll(). The mask 5 (1 | 4) means a full bind also reapplies the
 * loading visibilities.
 */
public final class WyhBreakDownHelpBinding extends WyhBreakDownBinding implements IndexCallback {

    /**
     * Lists the unbound views in slots 7 to 31. Slots 0 to 6, for the root and the six bound
     * views, are filled from their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Installed on backButton by executeBindings whenever bit 4 is set.
     */
    public final VehicleClickListener firstClickListener;

    /**
     * Installed on helpButton by the same full-bind step.
     */
    public final VehicleClickListener secondClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.cv_wyh_break_down_title_bar, 7);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_title_bar, 8);
        sparseIntArray.put(R.id.cv_wyh_bdh_mid, 9);
        sparseIntArray.put(R.id.cv_wyh_bdh_bottom, 10);
        sparseIntArray.put(R.id.cv_wyh_bdh_start, 11);
        sparseIntArray.put(R.id.cv_wyh_bdh_end, 12);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_t, 13);
        sparseIntArray.put(R.id.wyh_vehicle_selection, 14);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_top, 15);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_bottom, 16);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_start, 17);
        sparseIntArray.put(R.id.cv_wyh_bdh_guideline_end, 18);
        sparseIntArray.put(R.id.cv_wyh_breakdown_fragment_map, 19);
        sparseIntArray.put(R.id.wyh_breakdown_option, 20);
        sparseIntArray.put(R.id.cv_wyh_bdh_option_start, 21);
        sparseIntArray.put(R.id.cv_wyh_bdh_option_end, 22);
        sparseIntArray.put(R.id.cv_wyh_bdh_divider, 23);
        sparseIntArray.put(R.id.reason_location_title, 24);
        sparseIntArray.put(R.id.cv_location_breakdown_et, 25);
        sparseIntArray.put(R.id.reason_selection_text, 26);
        sparseIntArray.put(R.id.rvSosReasons, 27);
        sparseIntArray.put(R.id.comments_text, 28);
        sparseIntArray.put(R.id.cv_comment_reason_text, 29);
        sparseIntArray.put(R.id.wyh_cancel, 30);
        sparseIntArray.put(R.id.wyh_submit, 31);
    }

    public WyhBreakDownHelpBinding(View view) {
        // 32 is the size of the bindings array, one past the highest slot, 31.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 32, null, viewIdIndexes));
    }

    private WyhBreakDownHelpBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[5], (ImageView) bindings[6], (AppCompatEditText) bindings[25], (TitleBarView) bindings[7], (AppCompatTextView) bindings[26], (RecyclerView) bindings[27], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[4], (AppCompatButton) bindings[30], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[31]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.remarksInput.setTag(null);
        this.helpText.setTag(null);
        // The click listeners are created after the superclass and view setup. They are final, so
        // they exist before invalidateAll() schedules the first bind that attaches them.
        setRootTag(view);
        this.firstClickListener = new VehicleClickListener(this, 1, 2);
        this.secondClickListener = new VehicleClickListener(this, 2, 2);
        // invalidateAll() replaces the all-bits value with 4. The first executeBindings() then attaches the listeners and
        // applies visibility, because 4 is inside mask 5.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int imageViewVisibility;
        int remarkViewVisibility;
        synchronized (this) {
            try {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            } finally {
            }
        }
        Boolean isLoading = this.isLoading;
        // Example: setIsLoading(true) leaves the flags at 1, and 1 & 5 = 1, so the visibilities
        // are recomputed. But 1 & 4 = 0, so the click listeners are not reinstalled.
        long loadingChanged = dirtyFlags & 5;
        remarkViewVisibility = 0;
        if (loadingChanged != 0L) {
            // A null isLoading unboxes to false and is treated as not loading.
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if (loadingChanged != 0L) {
                if (loading) {
                    dirtyFlags |= 80L;
                } else {
                    dirtyFlags |= 40L;
                }
            }
            // When loading, remarksInput and helpText are gone while countText and emptyText are
            // visible. When not loading it is the reverse, so the two pairs are always set to
            // opposite states.
            if (loading) {
                imageViewVisibility = View.GONE;
            } else {
                imageViewVisibility = 0;
            }
            if (!loading) {
                remarkViewVisibility = View.GONE;
            }
        } else {
            // These defaults never reach a view, because the setVisibility calls below test the
            // same mask 5.
            imageViewVisibility = 0;
        }
        // The listeners are final fields created once, so each full bind installs the same two
        // instances again rather than new ones.
        if ((dirtyFlags & 4) != 0) {
            this.backButton.setOnClickListener(this.firstClickListener);
            this.helpButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            this.countText.setVisibility(remarkViewVisibility);
            this.emptyText.setVisibility(remarkViewVisibility);
            this.remarksInput.setVisibility(imageViewVisibility);
            this.helpText.setVisibility(imageViewVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.dirtyFlags == 0) {
                    return false;
                }
                return true;
            } finally {
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                // Assigns instead of ORing, so a pending bit 1 is dropped. Because 4 is inside
                // mask 5, the visibilities are still reapplied from the current isLoading.
                this.dirtyFlags = 4L;
            } finally {
            }
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int index) {
        // Index 1 comes from the first click listener, index 2 from the second.
        if (index != 1) {
            WyhBreakDownHelpFragment wyhBreakDownHelpFragment;
            // Any index other than 1 or 2 does nothing. A null helpFragment or a null view model
            // also ends the call without effect.
            if (index == 2 && (wyhBreakDownHelpFragment = this.helpFragment) != null) {
                FindMyCarViewModel viewModel = wyhBreakDownHelpFragment.findMyCarViewModel;
                if (viewModel != null) {
                    Vehicle vehicle = wyhBreakDownHelpFragment.vehicle;
                    if (vehicle == null || vehicle.getVin() == null) {
                        MyFleetVehicle fleetVehicle = wyhBreakDownHelpFragment.fleetVehicle;
                        if (fleetVehicle != null) {
                            fleetVehicle.getVin();
                        }
                    }
                    Vehicle currentVehicle = wyhBreakDownHelpFragment.vehicle;
                    String encryptVin;
                    // Prefers vehicle.getEncryptVin(). It falls back to
                    // fleetVehicle.getEncrptVin() when vehicle is null or returns null, and to
                    // null when both sources are absent. Example: with vehicle null and
                    // fleetVehicle set, the fleet value is sent.
                    if (currentVehicle == null || (encryptVin = currentVehicle.getEncryptVin()) == null) {
                        MyFleetVehicle fleetVehicle = wyhBreakDownHelpFragment.fleetVehicle;
                        if (fleetVehicle != null) {
                            encryptVin = fleetVehicle.getEncrptVin();
                        } else {
                            encryptVin = null;
                        }
                    }
                    // The call is made even when encryptVin ended up null, with the fragment
                    // passed as the second argument.
                    viewModel.checkLiveTracking(encryptVin, wyhBreakDownHelpFragment);
                }
            }
        } else {
            // The fragment is read at click time, so a click before helpFragment is assigned does
            // nothing.
            final WyhBreakDownHelpFragment wyhBreakDownHelpFragment = this.helpFragment;
            if (wyhBreakDownHelpFragment != null) {
                wyhBreakDownHelpFragment.showDefaultMarker();
            }
        }
    }

    /**
     * Sets bit 1 under the same lock executeBindings() clears it with, so the next pass recomputes the four
     * visibilities.
     */
    @Override
    public final void setIsLoading(Boolean isLoading) {
        ((WyhBreakDownBinding) this).isLoading = isLoading;
        synchronized (this) {
            try {
                this.dirtyFlags |= 1L;
            } finally {
            }
        }
        // notifyChange() tells observers of this binding, and requestRebind() schedules
        // executeBindings() rather than running it here.
        notifyChange();
        requestRebind();
    }
}
