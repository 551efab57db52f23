/*
 * Connects a home layout's alert RecyclerView to the adapter held by the superclass. The View
 * constructor maps 19 slots: slot 1 is the RecyclerView, which is not in sViewIds, and slots 2 to
 * 18 come from the ids in sViewIds. It passes five of these views to the superclass, clears the
 * root's tag and calls invalidateAll(). executeBindings() copies and clears the dirty bits under
 * the lock and sets the adapter when bit 0x4 or the full-refresh bit 0x8 is set. This class writes
 * to no other view.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class SlmHomeBindingImpl extends SlmHomeBinding {
    
    public static final SparseIntArray sViewIds;
    
    /**
     * Starts at 0. Only the private constructor's call to invalidateAll() makes a binding pending.
     */
    public long dirtyFlags;
    
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.slm_home_titlebar, 2);
        sViewIds.put(R.id.slm_h1, 3);
        sViewIds.put(R.id.slm_header, 4);
        sViewIds.put(R.id.txt_slm_subscription, 5);
        sViewIds.put(R.id.txt_slm_expirydate, 6);
        sViewIds.put(R.id.txt_slm_price, 7);
        sViewIds.put(R.id.slm_h2, 8);
        sViewIds.put(R.id.slm_container1, 9);
        sViewIds.put(R.id.txt_slm_sub_includes, 10);
        sViewIds.put(R.id.img_slm_car, 11);
        sViewIds.put(R.id.txt_slm_basepackage, 12);
        sViewIds.put(R.id.txt_slm_app_installation, 13);
        sViewIds.put(R.id.imageView28, 14);
        sViewIds.put(R.id.slm_container2, 15);
        sViewIds.put(R.id.slm_phone, 16);
        sViewIds.put(R.id.txt_slm_addonpackages, 17);
        sViewIds.put(R.id.txt_slm_addondescp, 18);
    }
    
    /**
     * Stores the views through the superclass only and does not call invalidateAll(). An instance
     * built directly with this constructor therefore starts with dirtyFlags 0 and no pending
     * binding.
     */
    public SlmHomeBindingImpl(Object bindingComponent, View root, RecyclerView alertsRecycler,
        TitleBarView titleBar, TextView firstText, TextView secondText, TextView subscriptionText) {
        super(bindingComponent, root, alertsRecycler, titleBar, firstText, secondText, subscriptionText);
    }

    /**
     * Marks everything dirty. 0x8 is the full-refresh bit, so the next executeBindings() pass rebinds the
     * adapter.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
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
        final com.torvirel.adrenox.alerts.adapter.MultiViewAdapter alertsAdapter = this.adapter;
        // A null adapter is set as it is, which leaves the list without an adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            this.alertListRecycler.setAdapter(alertsAdapter);
        }
    }

    public SlmHomeBindingImpl(View view) {
        // 19 is the highest index in sViewIds, 18, plus one.
        this(view, mapBindings(null, view, 19, null, sViewIds));
    }

    private SlmHomeBindingImpl(View view, Object[] bindings) {
        // Per sViewIds, slot 6 is txt_slm_expirydate, 7 is txt_slm_price and 5 is
        // txt_slm_subscription. They are passed in that order as firstText, secondText and
        // subscriptionText.
        this(null, view, (RecyclerView) bindings[1], (TitleBarView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
