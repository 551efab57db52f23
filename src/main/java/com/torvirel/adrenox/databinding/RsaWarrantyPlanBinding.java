/*
 * Binds one warranty plan row: the checked flag chooses the scheme name's text colour and the row
 * background, and the plan's scheme name, or a hyphen when there is none, fills the text view.
 * executeBindings takes a snapshot of mDirtyFlags under the lock. It then runs the checked branch
 * when bit 0x1 or 0x8 is set and the scheme-name branch when 0x4 or 0x8 is set, so a full rebind
 * from invalidateAll refreshes both.
 */
package com.torvirel.adrenox.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel;

public final class RsaWarrantyPlanBinding extends WarrantyPlanBinding {
    /**
     * Views found by id go to slots 2 to 7; slot 7, the checkbox, is passed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long mDirtyFlags;
    public final AppCompatTextView schemeNameView;

    static {
        VIEWS_WITH_IDS.put(R.id.cv_guideline_h_01, 2);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_01, 3);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_99, 4);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_h_99, 5);
        VIEWS_WITH_IDS.put(R.id.cv_guideline_v_15, 6);
        VIEWS_WITH_IDS.put(R.id.rsa_checkbox, 7);
    }

    public RsaWarrantyPlanBinding(View root) {
        // Eight slots, 0 to 7; slot 0 is the root layout and slot 1 the scheme name view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, VIEWS_WITH_IDS));
    }
    
    private RsaWarrantyPlanBinding(View root, Object[] bindings) {
        super(null, root, (CheckBox) bindings[7], (ConstraintLayout) bindings[0]);
        // -1 marks every bit dirty. invalidateAll() below then replaces it with the full-rebind bit
        // 0x8.
        mDirtyFlags = -1L;
        schemeNameView = (AppCompatTextView) bindings[1];
        schemeNameView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean checked = this.checked;
        RSAWarrantyPlanModel warrantyPlan = this.warrantyPlan;
        boolean hasSchemeName = false;
        String schemeText = null;
        int textColor;
        Drawable background;

        // dirty bits: 0x1 checked, 0x4 warrantyPlan, 0x8 rebind all
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null checked into false, so an unset flag renders as unchecked.
            boolean isChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isChecked ? 0x280L : 0x140L;
            }
            // Checked gives white text on shape_wyh_bg_select, and unchecked gives cv_606060 text
            // on shape_feedback_edit_text. Both colour and drawable are resolved from the views'
            // own context.
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(schemeNameView, isChecked ? R.color.white : R.color.cv_606060);
            Context context;
            int backgroundRes;
            if (isChecked) {
                context = rootLayout.getContext();
                backgroundRes = R.drawable.shape_wyh_bg_select;
            } else {
                context = rootLayout.getContext();
                backgroundRes = R.drawable.shape_feedback_edit_text;
            }
            background = android.support.v4.media.session.ScreenHelpers.getDrawable(context, backgroundRes);
        } else {
            // These defaults are never applied: the 0x9 block that writes colour and background
            // runs only when the branch above did.
            textColor = 0;
            background = null;
        }
        String warrantyPlanSchemeName;
        if ((dirtyFlags & 0xcL) != 0) {
            if (warrantyPlan != null) {
                warrantyPlanSchemeName = warrantyPlan.getSchemeName();
            } else {
                warrantyPlanSchemeName = null;
            }
            // A plan with a null scheme name is treated like a null plan.
            hasSchemeName = warrantyPlanSchemeName != null;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasSchemeName ? 0x20L : 0x10L;
            }
        } else {
            warrantyPlanSchemeName = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: a null plan, or a null scheme name, gives the hyphen_text string, while a
            // scheme name, even an empty one, is shown as is.
            schemeText = hasSchemeName ?
                    warrantyPlanSchemeName
                    :
                    schemeNameView.getResources().getString(R.string.hyphen_text);
        }
        // Colour and background always change together, in the same pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.schemeNameView.setTextColor(textColor);
            rootLayout.setBackground(background);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.schemeNameView, schemeText);
        }
    }
}
