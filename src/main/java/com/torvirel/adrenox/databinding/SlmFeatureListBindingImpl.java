package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.activities.SLMFeatureListActivity;
import com.torvirel.bluesensepluscv.R;

/**
 * Wires the feature-list layout: it maps nine view slots, keeps the recycler and the done button,
 * and creates one VehicleClickListener bound to this object. executeBindings() sets mAdapter on
 * the recycler and attaches that listener to dnBtn, in each case only for the flags
 * invalidateAll() sets. onIndexSelected() is the IndexCallback entry point. When mActivity is set,
 * it asks the activity's view model to fetch the service list for that activity's vehicle and
 * selected package.
 */
public final class SlmFeatureListBindingImpl extends SlmFeatureListBinding implements com.torvirel.adrenox.generated.callback.IndexCallback {

    /**
     * Lists slots 3 to 8. Slot 0, the button (slot 1) and the recycler (slot 2) are also read, so
     * 9 slots are needed.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.slm_featurelist_titlebar, 3);
        VIEWS_WITH_IDS.put(R.id.slm_h1, 4);
        VIEWS_WITH_IDS.put(R.id.slm_featurelist_header, 5);
        VIEWS_WITH_IDS.put(R.id.slm_addon_text, 6);
        VIEWS_WITH_IDS.put(R.id.slm_feature_no, 7);
        VIEWS_WITH_IDS.put(R.id.slm_feature_discrp_text, 8);
    }

    /**
     * Starts at -1; the constructor's invalidateAll() then sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created once in the constructor and reused by every rebind that carries the 0x4 flag.
     */
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener buttonClickListener;

    public SlmFeatureListBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, VIEWS_WITH_IDS));
    }
    private SlmFeatureListBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (TitleBarView) bindings[3]
                , (Button) bindings[1]
                );
        // these views have no field, they are only type-checked
        TextView featureDescriptionText = (TextView) bindings[8];
        Guideline guideline = (Guideline) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the recycler's tag once mapping is done, as is done for the root and dnBtn.
        this.slmFeatureRecycler.setTag(null);
        this.dnBtn.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 1, 2);
        // Runs after the listener is created, so the first rebind attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings(), so a full rebind sets the
                // adapter and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apart from the initial -1, 0x4 is the only flag this class sets. A later change to
        // mAdapter reaches the recycler only after another invalidateAll().
        com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter adapter = this.mAdapter;
        if ((dirtyFlags & 0x6L) != 0) {
            this.slmFeatureRecycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaches the same listener object on each full rebind, replacing whatever listener
            // dnBtn had.
            this.dnBtn.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // Read once into a local, so the null check and the calls use the same activity.
        SLMFeatureListActivity activity = this.mActivity;
        if (activity != null) {
            // selectedPackage must already be set on the activity, because getPackageId() is
            // called on it.
            activity.viewModel.fetchServiceList(activity, activity.vehicleId, activity.selectedPackage.getPackageId());
        }
    }
}
