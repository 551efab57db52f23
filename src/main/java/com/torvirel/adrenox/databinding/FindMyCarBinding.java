package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public final class FindMyCarBinding extends VehicleCardsBinding {
    /**
     * Three includes of the same card layout go to bindings slots 1, 2 and 3. Slot 0 holds the
     * ConstraintLayout.
     */
    public static final com.cashfree.pg.image_caching.b sIncludes = new com.cashfree.pg.image_caching.b(5);
    public long mDirtyFlags;

    static {
        ((String[][]) sIncludes.j_2)[0] = new String[]{"layout_find_my_car", "layout_find_my_car", "layout_find_my_car"};
        ((int[][]) sIncludes.k)[0] = new int[]{1, 2, 3};
        ((int[][]) sIncludes.l_2)[0] = new int[]{R.layout.layout_find_my_car, R.layout.layout_find_my_car, R.layout.layout_find_my_car};
    }

    public FindMyCarBinding(View view) {
        this(view, androidx.databinding.e.V(view, 4, sIncludes, null));
    }

    private FindMyCarBinding(View view, Object[] bindings) {
        super(null, view, (HomeActivityBinding) bindings[1], (HomeActivityBinding) bindings[2], (HomeActivityBinding) bindings[3]);
        // -1 sets every bit. T() at the end of the constructor then replaces it with 32.
        this.mDirtyFlags = -1;
        // Each included card is contained in this binding
        if (this.firstCard != null) {
            this.firstCard.j_2 = this;
        }
        if (this.secondCard != null) {
            this.secondCard.j_2 = this;
        }
        if (this.thirdCard != null) {
            this.thirdCard.j_2 = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        Z(view);
        T();
    }

    @Override
    public final void N() {
        // This binding has no values of its own to apply. All three cards must be non-null here,
        // because they are used without checks.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.firstCard.O();
        this.secondCard.O();
        this.thirdCard.O();
    }

    /**
     * The binding is dirty if it or any card is dirty. Checking stops at the first dirty one.
     */
    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstCard.R()) {
            return true;
        }
        if (this.secondCard.R()) {
            return true;
        }
        if (this.thirdCard.R()) {
            return true;
        }
        return false;
    }

    @Override
    public final void T() {
        synchronized (this) {
            // 32 is this binding's own bit. Each card's T() runs before W(), so all four are reset
            // together.
            this.mDirtyFlags = 32;
        }
        this.firstCard.T();
        this.secondCard.T();
        this.thirdCard.T();
        W();
    }
}
