/*
 * Binds one SOS reason row. executeBindings() reads the enabled flag and the selected reason, then
 * sets the radio button's checked state from the first and the label text from the reason's name.
 * Which part runs depends on the dirty bits taken from mDirtyFlags under the lock; invalidateAll()
 * sets bit 8, which triggers both parts.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason;

public final class SosReasonItemBindingImpl extends SosReasonItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 3 to 8 hold layout ids; slots 1 and 2, the radio button and the label, come from
        // the layout's binding tags.
        viewsWithIds.put(R.id.cv_guideline_h_01, 3);
        sViewsWithIds.put(R.id.cv_guideline_v_01, 4);
        sViewsWithIds.put(R.id.cv_guideline_v_99, 5);
        sViewsWithIds.put(R.id.cv_guideline_h_99, 6);
        sViewsWithIds.put(R.id.cv_guideline_v_15, 7);
        sViewsWithIds.put(R.id.reason_selection, 8);
    }

    /**
     * Unlike the view-only constructor, this one does no mapping or invalidation, leaving
     * mDirtyFlags at 0.
     */
    public SosReasonItemBindingImpl(Object obj, View view, RadioButton radioButton, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, radioButton, constraintLayout, appCompatTextView);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String reasonName;
        boolean isEnabled;
        boolean hasName = false;
        long nameFlag;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both values are read once, after the flags are cleared, and used for the rest of the
        // pass.
        Boolean enabledValue = this.enabled;
        SOSReason sosReason = this.selectedReason;
        // Mask 9 is bit 1 plus bit 8, the bit invalidateAll() sets. Mask 10 is bit 2 plus bit 8. After invalidateAll(),
        // both sections run.
        if ((dirtyFlags & 9) != 0) {
            // safeUnbox turns a null Boolean into false, so a null enabled value is applied as
            // false.
            isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledValue);
        } else {
            isEnabled = false;
        }
        if ((dirtyFlags & 10) != 0) {
            // A null reason is treated like a reason without a name.
            if (sosReason != null) {
                reasonName = sosReason.getName();
            } else {
                reasonName = null;
            }
            hasName = reasonName != null;
            if ((dirtyFlags & 10) != 0) {
                if (hasName) {
                    nameFlag = 32;
                } else {
                    nameFlag = 16;
                }
                dirtyFlags |= nameFlag;
            }
        } else {
            reasonName = null;
        }
        // Falls back to a hyphen when the reason has no name
        String labelText = null;
        if ((dirtyFlags & 10) != 0) {
            // Example: with selectedReason null, reasonName is null and hasName is false, so the
            // label gets the hyphen_text resource.
            labelText = hasName ? reasonName : this.label.getResources().getString(R.string.hyphen_text);
        }
        if ((9 & dirtyFlags) != 0) {
            _COROUTINE.CommonHelpers.setCheckedIfChanged(this.radioButton, isEnabled);
        }
        if ((dirtyFlags & 10) != 0) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.label, labelText);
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
            // Bit 8 falls inside both masks 9 and 10, so the next executeBindings() re-applies both the enabled
            // state and the label.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public SosReasonItemBindingImpl(View view) {
        // Nine slots: the root at 0, the two tagged views at 1 and 2, and the six ids at 3 to 8.
        this(view, mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private SosReasonItemBindingImpl(View view, Object[] bindings) {
        // Slot 0, the root itself, is passed as rootLayout.
        this(null, view, (RadioButton) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings() used to find these views.
        this.radioButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
