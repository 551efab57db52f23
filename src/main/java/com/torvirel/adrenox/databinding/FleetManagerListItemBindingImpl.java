/*
 * Fills one fleet manager row from the mFleetManager model: the image, first name, profile name,
 * and a vehicle count followed by a singular or plural word. The public View constructor maps
 * twelve slots and the private one picks seven views from them and passes them up. invalidateAll
 * then sets bit 0x4 and requests a rebind, so executeBindings copies the model into the views.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.bluesensepluscv.R;

public final class FleetManagerListItemBindingImpl extends FleetManagerListItemBinding {
	
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	/**
	 * Starts at 0, is set to -1 in the private constructor and then to 0x4 by invalidateAll.
	 */
	public long mDirtyFlags;
	
	static {
		// ml_ivCall and ml_ivLic land in slots 10 and 11, which the private constructor passes as
		// the first two image views; the guideline slots 5 to 9 are not passed on.
		VIEW_ID_MAP.put(R.id.ml_ivCall, 10);
		VIEW_ID_MAP.put(R.id.ml_ivLic, 11);
		VIEW_ID_MAP.put(R.id.v_guideline_1, 8);
		VIEW_ID_MAP.put(R.id.v_guideline_2, 9);
		VIEW_ID_MAP.put(R.id.v_guideline_50, 6);
		VIEW_ID_MAP.put(R.id.v_guideline_75, 5);
		VIEW_ID_MAP.put(R.id.v_guideline_85, 7);
	}
	
	public FleetManagerListItemBindingImpl(Object bindingComponent, View root, AppCompatImageView ivRemove,
			AppCompatImageView ivDeleteIcon, CircularImageView ivProfileImage,
			AppCompatTextView tvName, AppCompatTextView tvPhone,
			AppCompatTextView tvNumberOfVehicle, ConstraintLayout rootLayout) {
		super(bindingComponent, root, ivRemove, ivDeleteIcon, ivProfileImage, tvName, tvPhone, tvNumberOfVehicle,
				rootLayout);
	}
	
	@Override
	protected final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String fleetmanagerFirstName = null;
		java.lang.String fleetmanagerImageUrl = null;
		java.lang.String fleetmanagerProfileName = null;
		java.lang.Integer fleetmanagerNumberOfVehilce = null;
		// Read once per pass, so a model swapped during a pass shows up only on the next one.
		com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel fleetmanager = this.mFleetManager;
		// 0x5 covers bits 0x1 and 0x4. invalidateAll() sets 0x4, so a full reset always refreshes the row. A
		// null model leaves every value null, and those nulls are still passed on below.
		if ((dirtyFlags & 0x5L) != 0) {
			if (fleetmanager != null) {
				fleetmanagerFirstName = fleetmanager.getFirstName();
				fleetmanagerImageUrl = fleetmanager.getImageUrl();
				fleetmanagerProfileName = fleetmanager.getProfileName();
				fleetmanagerNumberOfVehilce = fleetmanager.getNumberOfVehilce();
			}
		}
		if ((dirtyFlags & 0x5L) != 0) {
			okhttp3.internal.platform.AppHelpers.loadImage(this.profileImage, fleetmanagerImageUrl);
			android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.nameText, fleetmanagerFirstName);
			android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.roleText, fleetmanagerProfileName);
			android.widget.TextView textView = this.statusText;
			// A null count leaves statusText as it was, while the image and name values are still
			// passed on when null.
			if (fleetmanagerNumberOfVehilce != null) {
				// Counts above 1 take the plural string: 3 gives "3 " plus cv_vehicles, while 1, 0
				// or a negative count take cv_vehicle.
				if (java.lang.Integer.valueOf(fleetmanagerNumberOfVehilce).intValue() > 1) {
					if (textView != null) {
						// Resources come from the application-wide instance rather than from the
						// row's own context.
						java.lang.String xxxvechiles = MahindraApplication.instance.getResources()
								.getString(R.string.cv_vehicles);
						textView.setText(fleetmanagerNumberOfVehilce + " " + xxxvechiles);
					}
				} else {
					if (textView != null) {
						java.lang.String xxxvechile = MahindraApplication.instance.getResources()
								.getString(R.string.cv_vehicle);
						textView.setText(fleetmanagerNumberOfVehilce + " " + xxxvechile);
					}
				}
			}
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		// True while any bit is still set; read under the same lock executeBindings() clears it with.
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
			// 0x4 falls inside the 0x5 mask that executeBindings tests, so a full invalidation
			// rewrites every bound view.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	

    public FleetManagerListItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 12, null, VIEW_ID_MAP));
    }

    private FleetManagerListItemBindingImpl(View view, Object[] bindings) {
        this(null, view, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (CircularImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0]);
        // The -1 lasts only until invalidateAll below sets the flags to 0x4.
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
