/*
 * Builds the binding for one user selection row from an inflated view. mapBindings collects the
 * views, and the private constructor hands the checkbox, root layout and two text views to
 * ShareBaseBinding. It then tags the root and calls invalidateAll.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

/**
 * Row binding with no variables. VIEW_IDS only maps views to slots, and executeBindings() just
 * clears the flag that invalidateAll() sets.
 */
public final class UserSelectItemBinding extends ShareBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings() has nothing to bind. hasPendingBindings()
            // stays true until executeBindings() runs.
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Views found by id take slots 1 to 7 of the eight-slot array created below.
        VIEW_IDS.put(R.id.gl_left_margin, 1);
        VIEW_IDS.put(R.id.gl_right_margin, 2);
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_email, 4);
        VIEW_IDS.put(R.id.iv_profile_pic, 5);
        VIEW_IDS.put(R.id.cb_select, 6);
        VIEW_IDS.put(R.id.radio_button_user, 7);
    }

    /**
     * This constructor neither tags the root nor calls invalidateAll, so mDirtyFlags stays 0 and
     * hasPendingBindings reports false.
     */
    public UserSelectItemBinding(final Object bindingComponent, final View root, final CheckBox cbSelect, final ConstraintLayout radioButtonUser, final TextView tvName, final TextView tvEmail) {
        super(bindingComponent, root, cbSelect, radioButtonUser, tvName, tvEmail);
    }

    public UserSelectItemBinding(View view) {
        this(view, mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private UserSelectItemBinding(View view, Object[] bindings) {
        this(null, view, (CheckBox) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        // All bits are dirty until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) this.rootView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
