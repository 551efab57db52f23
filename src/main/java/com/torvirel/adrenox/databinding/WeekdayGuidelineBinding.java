/*
 * Binds a layout of eight guidelines and seven day labels that has no bound values. The
 * constructor maps sixteen slots through VIEWS_WITH_IDS, clears the root's tag and links the root
 * to this binding. It then calls invalidateAll(), which sets bit 1 and requests a rebind;
 * executeBindings() only clears the flags again.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.bluesensepluscv.R;

public final class WeekdayGuidelineBinding extends RewardsBaseBinding {

    /**
     * Slots 1 to 8 hold the guidelines and slots 9 to 15 the day labels, Monday first; slot 0 is
     * the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Touched only under synchronized(this); for a binding built by the constructor it holds -1,
     * then 1, then 0, in that order.
     */
    public long mDirtyFlags;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    /**
     * Bit 1 is the only flag this binding uses. Setting it marks the whole layout dirty before
     * requestRebind() is called.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public WeekdayGuidelineBinding(View root) {
        super(0, root, null);
        // All bits are set here. invalidateAll() below narrows this to 1, which still leaves
        // hasPendingBindings() reporting pending work until executeBindings() runs.
        this.mDirtyFlags = -1;
        // Sixteen slots cover the highest index, 15, in VIEWS_WITH_IDS, plus slot 0 for the root.
        Object[] bindings = mapBindings(null, root, 16, null, VIEWS_WITH_IDS);
        // The mapped views are only type-checked here; none of them is kept.
        TextView dayFri = (TextView) bindings[13];
        TextView dayMon = (TextView) bindings[9];
        TextView daySat = (TextView) bindings[14];
        TextView daySun = (TextView) bindings[15];
        TextView dayThu = (TextView) bindings[12];
        TextView dayTue = (TextView) bindings[10];
        TextView dayWed = (TextView) bindings[11];
        Guideline guidelineV20 = (Guideline) bindings[2];
        Guideline guidelineV32 = (Guideline) bindings[3];
        Guideline guidelineV44 = (Guideline) bindings[4];
        Guideline guidelineV56 = (Guideline) bindings[5];
        Guideline guidelineV68 = (Guideline) bindings[6];
        Guideline guidelineV8 = (Guideline) bindings[1];
        Guideline guidelineV80 = (Guideline) bindings[7];
        Guideline guidelineV92 = (Guideline) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.guideline_v_8, 1);
        sparseIntArray.put(R.id.guideline_v_20, 2);
        sparseIntArray.put(R.id.guideline_v_32, 3);
        sparseIntArray.put(R.id.guideline_v_44, 4);
        sparseIntArray.put(R.id.guideline_v_56, 5);
        sparseIntArray.put(R.id.guideline_v_68, 6);
        sparseIntArray.put(R.id.guideline_v_80, 7);
        sparseIntArray.put(R.id.guideline_v_92, 8);
        sparseIntArray.put(R.id.day_mon, 9);
        sparseIntArray.put(R.id.day_tue, 10);
        sparseIntArray.put(R.id.day_wed, 11);
        sparseIntArray.put(R.id.day_thu, 12);
        sparseIntArray.put(R.id.day_fri, 13);
        sparseIntArray.put(R.id.day_sat, 14);
        sparseIntArray.put(R.id.day_sun, 15);
    }
}
