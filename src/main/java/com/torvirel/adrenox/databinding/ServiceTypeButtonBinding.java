/*
 * Styles one service-type button from two public fields. mIsSelected picks the text color and
 * background drawable, and mServiceType supplies the button text from its description. This class
 * is concrete and finds its own two views: the constructor maps two slots, tags the root and calls
 * invalidateAll(), which sets flag 8. executeBindings() copies and clears the flags under the
 * lock, then recomputes only the parts whose flags are set. After either field changes,
 * invalidateAll() has to be called for the button to update.
 */
package com.torvirel.adrenox.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceType;

public final class ServiceTypeButtonBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    /**
     * Assigning it schedules nothing. Call invalidateAll() so the next executeBindings() reads it.
     */
    public ServiceType mServiceType;

    /**
     * Null counts as not selected, because executeBindings() unboxes it with safeUnbox().
     */
    public Boolean mIsSelected;

    public final AppCompatButton typeButton;

    public long mDirtyFlags;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ServiceTypeButtonBinding(View root) {
        // 2 slots and no id map: the root and the button are found through their binding tags
        // alone.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ServiceTypeButtonBinding(View root, Object[] bindings) {
        super(null, root, 0);
        typeButton = (AppCompatButton) bindings[1];
        // -1 marks everything pending until invalidateAll() below narrows it to 8.
        mDirtyFlags = -1L;
        typeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isSelected = this.mIsSelected;
        ServiceType serviceType = this.mServiceType;
        // 0x1 marks a changed selection, 0x2 a changed service type, 0x8 a full rebind
        long selectionFlags = dirtyFlags & 9L;
        String buttonText = null;
        int hasDescription = 0;
        int textColor;
        Drawable background;
        if (selectionFlags != 0L) {
            // safeUnbox() turns null into false. For example, a new binding with mIsSelected unset
            // gets the cv_606060 color and the expense_img_bg background.
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if (selectionFlags != 0L) {
                dirtyFlags |= selected ? 640L : 320L;
            }
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(typeButton, selected ? R.color.white : R.color.cv_606060);
            Context context;
            int drawableRes;
            if (selected) {
                context = typeButton.getContext();
                drawableRes = R.drawable.shape_wyh_bg_select;
            } else {
                context = typeButton.getContext();
                drawableRes = R.drawable.expense_img_bg;
            }
            background = android.support.v4.media.session.ScreenHelpers.getDrawable(context, drawableRes);
        } else {
            // Placeholders only. The write below is skipped when selectionFlags is 0.
            background = null;
            textColor = 0;
        }
        // Non-zero for a service-type change or a full rebind.
        long typeFlags = dirtyFlags & 0xaL;
        String description;
        if (typeFlags != 0L) {
            if (serviceType != null) {
                description = serviceType.getDescription();
            } else {
                description = null;
            }
            // A null service type and a null description both leave hasDescription at 0.
            if (description != null) {
                hasDescription = 1;
            }
            if (typeFlags != 0L) {
                dirtyFlags |= hasDescription != 0 ? 32L : 16L;
            }
        } else {
            description = null;
        }
        // Computed after dirtyFlags may have gained extra bits. The 0xa mask keeps only the type
        // and full-rebind bits, so it equals typeFlags.
        long textFlags = 0xaL & dirtyFlags;
        if (textFlags != 0L) {
            // Without a description the text falls back to the fixed literal, so null is never
            // passed as the text.
            buttonText = hasDescription == 0 ? "" : description;
        }
        // Background and color are written together, and only when they were computed above.
        if ((dirtyFlags & 9L) != 0L) {
            typeButton.setBackground(background);
            typeButton.setTextColor(textColor);
        }
        if (textFlags != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(typeButton, buttonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both the 9 and 0xa masks, so a full rebind restyles the button and
            // resets its text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; assign mServiceType and mIsSelected directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
