/*
 * Binds one package row. executeBindings() writes the package name and a feature-count label and
 * attaches two click listeners. The listeners are built with this binding and the numbers 1 and 2,
 * which are the two cases onIndexSelected() handles. Bit 0x1 or the full-refresh bit 0x4 makes a
 * pass read packageModel. Only 0x4 attaches the listeners. setActivity() sets bit 0x2, which no
 * pass tests. Case 1 opens the package's feature list, and case 2 asks the activity's view model
 * to fetch a service list. Both cases read activity and packageModel at that moment.
 */
package com.torvirel.adrenox.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.servicelistmanager.activities.SLMFeatureListActivity;
import com.torvirel.adrenox.servicelistmanager.activities.SLMHomeActivity;
import com.torvirel.adrenox.servicelistmanager.models.PackageModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class PackageSummaryBindingImpl extends PackageSummaryBinding implements IndexCallback {
    
    public static final SparseIntArray sViewIds;
    
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x4.
     */
    public long dirtyFlags = -1;
    
    public final VehicleClickListener featureClickListener;
    
    public final VehicleClickListener packageClickListener;
    
    static {
        // Puts the ids of views the layout does not tag into slots 4 to 6 of the bindings array.
        // Slots 0 to 3 are the tagged views, whose tags the constructor clears.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.slm_addon_view, 4);
        sViewIds.put(R.id.imageView30, 5);
        sViewIds.put(R.id.view14, 6);
    }
    
    public PackageSummaryBindingImpl(View root) {
        // 7 slots: 0 to 3 come from tags and 4 to 6 come from sViewIds.
        this(root, mapBindings(null, root, 7, null, sViewIds));
    }
    
    private PackageSummaryBindingImpl(View root, Object[] bindings) {
        // Slot 4 becomes topDivider and slot 6 bottomDivider. Slot 0 is the root layout, 1 the
        // name text, 2 the features text and 3 the action button.
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.packageNameText.setTag(null);
        this.featuresText.setTag(null);
        setRootTag(root);
        // listeners
        featureClickListener = new VehicleClickListener(this, 1, 2);
        packageClickListener = new VehicleClickListener(this, 2, 2);
        // Invalidate all.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PackageModel packageModel = this.packageModel;
        String featuresCountText = null;
        java.lang.Integer packageModelGetFeaturesCount = null;
        String packageModelGetPackageName = null;
        String stringConcatenateStringsPackageModelGetFeaturesCount = null;

        // With a null packageModel both the name and the count stay null, so the name text is set
        // to null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (packageModel != null) {
                    // read packageModel.featuresCount
                    packageModelGetFeaturesCount = packageModel.getFeaturesCount();
                    // read packageModel.packageName
                    packageModelGetPackageName = packageModel.getPackageName();
                }

                // For example, a count of 5 becomes "5" and StringConcat.concat receives "5" and "
                // Features". A null count passes null as the first part.
                if (packageModelGetFeaturesCount != null) {
                    featuresCountText = packageModelGetFeaturesCount.toString();
                }

                stringConcatenateStringsPackageModelGetFeaturesCount = android.support.v4.media.session.StringConcat.concat(featuresCountText, " Features");
        }
        // Only the full-refresh bit attaches the listeners, because both are final objects created
        // once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.featureClickListener);
            this.actionButton.setOnClickListener(this.packageClickListener);
        }
        // The texts are written under the same 0x5 mask as the reads above, so a pass triggered
        // only by bit 0x2 leaves them unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.packageNameText, packageModelGetPackageName);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.featuresText, stringConcatenateStringsPackageModelGetFeaturesCount);
        }
    }

    @Override
    public void onIndexSelected(int index) {
        switch(index) {
            case 1: {
                final SLMHomeActivity activity = this.activity;
                final PackageModel packageModel = this.packageModel;

                boolean activityNull = false;


                // If activity has not been set, the click does nothing.
                activityNull = (activity) != (null);
                if (activityNull) {
                    // opens the feature list of the selected package
                    Intent intent = new Intent(activity, SLMFeatureListActivity.class);
                    intent.putExtra("vehicleId", activity.vehicleId);
                    // packageModel is put into the intent as it is, even when null, along with the
                    // activity's vehicleId and packageType 2.
                    intent.putExtra("selectedPackage", packageModel);
                    intent.putExtra("packageType", 2);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                final SLMHomeActivity activity = this.activity;
                final PackageModel packageModel = this.packageModel;

                boolean activityNull = false;


                activityNull = (activity) != (null);
                if (activityNull) {
                    // Unlike case 1, this calls packageModel.getPackageId(), so packageModel must
                    // be set before this case runs.
                    activity.viewModel.fetchServiceList(activity, activity.vehicleId, packageModel.getPackageId());
                }
                break;
            }
        }
    }
    @Override
    public void setActivity(SLMHomeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // executeBindings() never tests bit 0x2, so the rebind requested below updates no
            // view. The activity only matters when a click is handled.
            dirtyFlags |= 0x2L;
        }
        // notifyChange() tells observers of this binding that every property changed.
        notifyChange();
        super.requestRebind();
    }

}
