package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

/**
 * Row binding with no variables. VIEW_IDS only maps views to slots, and N just clears the flag
 * that T sets.
 */
public final class UserSelectItemBinding extends ShareBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final void T() {
        synchronized (this) {
            // One bit is enough because N has nothing to bind. R stays true until N runs.
            mDirtyFlags = 1L;
        }

        W();
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.gl_left_margin, 1);
        VIEW_IDS.put(R.id.gl_right_margin, 2);
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_email, 4);
        VIEW_IDS.put(R.id.iv_profile_pic, 5);
        VIEW_IDS.put(R.id.cb_select, 6);
        VIEW_IDS.put(R.id.radio_button_user, 7);
    }

    public UserSelectItemBinding(final Object bindingComponent, final View root, final CheckBox cbSelect, final ConstraintLayout radioButtonUser, final TextView tvName, final TextView tvEmail) {
        super(bindingComponent, root, cbSelect, radioButtonUser, tvName, tvEmail);
    }
}
