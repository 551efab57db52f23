/*
 * Binds one vehicle card. The constructor maps the card's views, creates a click listener and
 * marks the binding dirty, and the first executeBindings() attaches that listener to the inner
 * root layout. A click reaches onIndexSelected(), which reads the HomeActivity stored in the base.
 * It then starts a live-tracking check for the user's first vehicle, or shows a toast when the
 * user has none.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

import java.util.ArrayList;

public final class VehicleCardBindingImpl extends HomeActivityBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    public final VehicleClickListener clickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 9 hold layout ids; slot 1, the inner layout, comes from the layout's binding
        // tag.
        sparseIntArray.put(R.id.h_15, 2);
        sViewsWithIds.put(R.id.h_10, 3);
        sViewsWithIds.put(R.id.h_90, 4);
        sViewsWithIds.put(R.id.imageView_icon, 5);
        sViewsWithIds.put(R.id.tvFindMyCar, 6);
        sViewsWithIds.put(R.id.ivLive, 7);
        sViewsWithIds.put(R.id.textView_vehicle_title, 8);
        sViewsWithIds.put(R.id.textView_vehicle_city, 9);
    }

    public VehicleCardBindingImpl(View view) {
        // Ten slots: the outer root at 0, the inner layout at 1, and the ids at 2 to 9.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private VehicleCardBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1;
        // These views get no field; the casts only check their types.
        Guideline topGuideline = (Guideline) bindings[3];
        Guideline upperGuideline = (Guideline) bindings[2];
        Guideline bottomGuideline = (Guideline) bindings[4];
        ImageView iconImage = (ImageView) bindings[5];
        ImageView liveImage = (ImageView) bindings[7];
        TextView cityText = (TextView) bindings[9];
        TextView titleText = (TextView) bindings[8];
        TextView findMyCarText = (TextView) bindings[6];
        // rootLayout is slot 1, the inner layout that receives clicks; the outer ConstraintLayout
        // in slot 0 is a separate view.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll(), so it exists when the first executeBindings() attaches it.
        this.clickListener = new VehicleClickListener(this, 1, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidateAll() during this
            // pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes from invalidateAll() and from the initial -1. Only then is the click listener attached.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag that executeBindings() tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Looks up the first registered vehicle, or tells the user that none is registered
    @Override
    public final void onIndexSelected(int i) {
        // With no activity assigned, a click does nothing; the index argument is never consulted,
        // so every index takes the same path.
        HomeActivity homeActivity = this.activity;
        if (homeActivity != null) {
            User user = homeActivity.user;
            // The checks short-circuit: a null user is checked before its list, and a null or
            // empty list both lead to the toast.
            if (user == null || user.getVehicleList() == null || homeActivity.user.getVehicleList().size() <= 0) {
                homeActivity.showToast(homeActivity.getResources().getString(R.string.no_vehicle_registered));
                return;
            }
            // Copies the vehicle list into an ArrayList so the first entry can be read by index.
            ArrayList arrayList = new ArrayList(homeActivity.user.getVehicleList());
            ((Vehicle) arrayList.get(0)).getVin();
            // The tracking check receives the encrypted VIN of the first vehicle.
            String encryptVin = ((Vehicle) arrayList.get(0)).getEncryptVin();
            ProgressDialogCallback progressLoader = homeActivity.loadingDialog;
            homeActivity.getResources().getString(R.string.please_wait);
            // The progress indicator is shown, with the activity as its argument, before the check
            // starts.
            progressLoader.showCircularProgress(homeActivity);
            homeActivity.findMyCarViewModel.checkLiveTracking(encryptVin, homeActivity);
        }
    }
}
