/*
 * Binding for a layout that includes the same card layout three times. The constructor maps the
 * root and the three included bindings, makes each one a contained child and invalidates all of
 * them. Invalidation, pending checks and execution all cascade from this binding to the three
 * cards, so a rebind of the parent also runs each card's own bindings.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.bluesensepluscv.R;

public final class FindMyCarBinding extends VehicleCardsBinding {
    /**
     * Sized for five layout positions, but only position 0, the root, declares includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public long mDirtyFlags;

    static {
        // Position 0 includes layout_find_my_car three times, into slots 1, 2 and 3.
        sIncludes.layouts[0] = new String[]{"layout_find_my_car", "layout_find_my_car", "layout_find_my_car"};
        sIncludes.indexes[0] = new int[]{1, 2, 3};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_find_my_car, R.layout.layout_find_my_car, R.layout.layout_find_my_car};
    }

    public FindMyCarBinding(View view) {
        // Four slots: the root and the three includes; no plain view ids are mapped, so the id
        // table is null.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, sIncludes, null));
    }

    private FindMyCarBinding(View view, Object[] bindings) {
        // The included bindings arrive in slots 1 to 3 and are typed as HomeActivityBinding.
        super(null, view, (HomeActivityBinding) bindings[1], (HomeActivityBinding) bindings[2], (HomeActivityBinding) bindings[3]);
        // -1 sets every bit. invalidateAll() at the end of the constructor then replaces it with 32.
        this.mDirtyFlags = -1;
        // Each included card is contained in this binding
        if (this.firstCard != null) {
            setContainedBinding(this.firstCard);
        }
        if (this.secondCard != null) {
            setContainedBinding(this.secondCard);
        }
        if (this.thirdCard != null) {
            setContainedBinding(this.thirdCard);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The cards run in order, first to third, after this binding's own flags are reset.
        this.firstCard.executePendingBindings();
        this.secondCard.executePendingBindings();
        this.thirdCard.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when this binding's flag is set or when any card reports pending work,
        // checking the cards first to third.
        if (this.firstCard.hasPendingBindings()) {
            return true;
        }
        if (this.secondCard.hasPendingBindings()) {
            return true;
        }
        if (this.thirdCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is this binding's own bit. Each card's invalidateAll() runs before requestRebind(), so all four are reset
            // together.
            this.mDirtyFlags = 32;
        }
        this.firstCard.invalidateAll();
        this.secondCard.invalidateAll();
        this.thirdCard.invalidateAll();
        requestRebind();
    }
}
