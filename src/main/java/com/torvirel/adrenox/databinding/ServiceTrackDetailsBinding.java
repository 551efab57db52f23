/*
 * Binds the service tracking details layout and sends approve-button taps to the estimate approval
 * screen. The constructor maps 36 views, passes fourteen of them to the base class, creates one
 * click listener with this binding as its callback and calls invalidateAll(). That stores bit 4
 * and requests a rebind, after which executeBindings() sets the listener on the approve button. A
 * tap ends in onIndexSelected(), which reads the service tracking model from the fragment field
 * and navigates with it.
 */
package com.torvirel.adrenox.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment;

public final class ServiceTrackDetailsBinding extends ServiceTrackDetailsBaseBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, guarded by this object's lock in the binding methods; they hold -1 only briefly
     * during construction.
     */
    public long mDirtyFlags;
    /**
     * Created once in the constructor and attached in executeBindings().
     */
    public final VehicleClickListener clickListener;

    static {
        // Ids map to slots 2 to 35; slots 0 and 1, the root and the approve button, are found
        // through the layout's binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cv_wyh_track_details_title_bar, 2);
        sViewsWithIds.put(R.id.cv_wyh_track_details_guideline_title_bar, 3);
        sViewsWithIds.put(R.id.cv_guideline_h_01, 4);
        sViewsWithIds.put(R.id.cv_guideline_v_05, 5);
        sViewsWithIds.put(R.id.cv_guideline_v_95, 6);
        sViewsWithIds.put(R.id.cv_guideline_h_99, 7);
        sViewsWithIds.put(R.id.tv_track_details_reg_number, 8);
        sViewsWithIds.put(R.id.tv_track_details_rq_number, 9);
        sViewsWithIds.put(R.id.tv_track_details_ro_number, 10);
        sViewsWithIds.put(R.id.tv_track_details_date_timer, 11);
        sViewsWithIds.put(R.id.view_service_track_details, 12);
        sViewsWithIds.put(R.id.service_approve_estimate, 13);
        sViewsWithIds.put(R.id.cv_guideline_service_v_05, 14);
        sViewsWithIds.put(R.id.cv_guideline_service_h_01, 15);
        sViewsWithIds.put(R.id.cv_guideline_service_v_95, 16);
        sViewsWithIds.put(R.id.cv_guideline_service_v_50, 17);
        sViewsWithIds.put(R.id.cv_guideline_service_v_70, 18);
        sViewsWithIds.put(R.id.cv_guideline_v_15, 19);
        sViewsWithIds.put(R.id.cv_guideline_v_85, 20);
        sViewsWithIds.put(R.id.cv_guideline_service_h_95, 21);
        sViewsWithIds.put(R.id.wyh_service_track_details_kms_title, 22);
        sViewsWithIds.put(R.id.wyh_service_track_details_kms, 23);
        sViewsWithIds.put(R.id.wyh_service_track_details_type_title, 24);
        sViewsWithIds.put(R.id.wyh_service_type, 25);
        sViewsWithIds.put(R.id.wyh_service_track_details_center_title, 26);
        sViewsWithIds.put(R.id.wyh_service_track_details_center, 27);
        sViewsWithIds.put(R.id.wyh_service_advisor_name, 28);
        sViewsWithIds.put(R.id.wyh_service_advisor_number, 29);
        sViewsWithIds.put(R.id.wyh_service_advisor_number_call, 30);
        sViewsWithIds.put(R.id.view_service_track_details1, 31);
        sViewsWithIds.put(R.id.wyh_service_track_date_time, 32);
        sViewsWithIds.put(R.id.tv_track_details_track_date_timer, 33);
        sViewsWithIds.put(R.id.view_service_track_details2, 34);
        sViewsWithIds.put(R.id.rv_approve_status, 35);
    }

    public ServiceTrackDetailsBinding(View view) {
        // 36 slots cover the root, the button and the 34 id-mapped views.
        this(view, mapBindings(null, view, 36, null, sViewsWithIds));
    }

    private ServiceTrackDetailsBinding(View view, Object[] os) {
        // Each slot goes to the base parameter at the same position: for example slot 33, id
        // tv_track_details_track_date_timer, becomes dateTimerText, while slot 11, id
        // tv_track_details_date_timer, is only cast below. Reordering these arguments would
        // silently swap views between fields of the same type.
        super(null, view, (TitleBarView) os[2], (RecyclerView) os[35], (AppCompatTextView) os[8], (AppCompatTextView) os[9],
                (AppCompatTextView) os[33], (View) os[12], (View) os[31], (View) os[34],
                (AppCompatTextView) os[28], (AppCompatTextView) os[29], (AppCompatButton) os[1], (AppCompatTextView) os[27],
                (AppCompatTextView) os[26], (AppCompatTextView) os[23], (AppCompatTextView) os[25]);
        // These casts check each slot's view type; a layout change that puts a different kind of
        // view under one of these ids fails here with ClassCastException.
        Guideline cvGuidelineH01 = (Guideline) os[4];
        Guideline cvGuidelineH99 = (Guideline) os[7];
        Guideline cvGuidelineServiceH01 = (Guideline) os[15];
        Guideline cvGuidelineServiceH95 = (Guideline) os[21];
        Guideline cvGuidelineServiceV05 = (Guideline) os[14];
        Guideline cvGuidelineServiceV50 = (Guideline) os[17];
        Guideline cvGuidelineServiceV70 = (Guideline) os[18];
        Guideline cvGuidelineServiceV95 = (Guideline) os[16];
        Guideline cvGuidelineV05 = (Guideline) os[5];
        Guideline cvGuidelineV15 = (Guideline) os[19];
        Guideline cvGuidelineV85 = (Guideline) os[20];
        Guideline cvGuidelineV95 = (Guideline) os[6];
        Guideline cvWyhTrackDetailsGuidelineTitleBar = (Guideline) os[3];
        TitleBarView cvWyhTrackDetailsTitleBar = (TitleBarView) os[2];
        RecyclerView rvApproveStatus = (RecyclerView) os[35];
        ConstraintLayout serviceApproveEstimate = (ConstraintLayout) os[13];
        AppCompatTextView tvTrackDetailsDateTimer = (AppCompatTextView) os[11];
        AppCompatTextView tvTrackDetailsRegNumber = (AppCompatTextView) os[8];
        AppCompatTextView tvTrackDetailsRoNumber = (AppCompatTextView) os[10];
        AppCompatTextView tvTrackDetailsRqNumber = (AppCompatTextView) os[9];
        AppCompatTextView tvTrackDetailsTrackDateTimer = (AppCompatTextView) os[33];
        View viewServiceTrackDetails = (View) os[12];
        View wyhServiceTrackDetails1 = (View) os[31];
        View wyhServiceTrackDetails2 = (View) os[34];
        AppCompatTextView wyhServiceAdvisorName = (AppCompatTextView) os[28];
        AppCompatTextView wyhServiceAdvisorNumber = (AppCompatTextView) os[29];
        AppCompatImageView wyhServiceAdvisorNumberCall = (AppCompatImageView) os[30];
        AppCompatButton approveButtonService = (AppCompatButton) os[1];
        AppCompatTextView wyhServiceTrackDate = (AppCompatTextView) os[32];
        AppCompatTextView wyhServiceTrackDetailsCenter = (AppCompatTextView) os[27];
        AppCompatTextView wyhServiceTrackDetailsCenterTitle = (AppCompatTextView) os[26];
        AppCompatTextView wyhServiceTrackDetailsKms = (AppCompatTextView) os[23];
        AppCompatTextView wyhServiceTrackDetailsKmsTitle = (AppCompatTextView) os[22];
        AppCompatTextView wyhServiceTrackDetailsTypeTitle = (AppCompatTextView) os[24];
        // invalidateAll() below replaces this with 4 before anything reads it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Clears the approve button's binding tag; the root's tag is cleared on the line before.
        this.approveButton.setTag(null);
        // Stores this binding on the root view.
        setRootTag(view);
        // Built before invalidateAll() so it exists when executeBindings() applies bit 4.
        this.clickListener =
                new VehicleClickListener(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Flags are copied to a local so the check below works on one snapshot.
        long flags;
        // Read and clear under one lock so a bit stored by invalidateAll() in between is not lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is what invalidateAll() stores, and the two must stay in step.
        if ((flags & 4L) != 0L) {
            // Setting the listener again on a later rebind replaces the previous one.
            this.approveButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from invalidateAll() until executeBindings() clears the bits.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Stores 4 rather than OR-ing it in, so any other bit set before is replaced.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Asks the framework for a rebind; the bits stored just before tell executeBindings() what
        // to apply.
        this.requestRebind();
    }

    @Override
    public final void onIndexSelected(int i) {
        // The source id i is ignored, so any callback behaves as an approve tap. The field is read
        // once into a local so the null check and the use see the same fragment.
        WyhTrackServiceDetailsFragment fragment = this.fragment;
        if (fragment != null) {
            // The model is packed as a Parcelable under SERVICE_TRACKING_OBJECT, and the receiving
            // screen must read the same key string.
            Bundle bundle = new Bundle();
            bundle.putParcelable("SERVICE_TRACKING_OBJECT", fragment.serviceTrackingModel);
            // Passing null gives no navigation options, so the action's own defaults apply.
            FragmentKt.findNavController(fragment).navigate(
                    R.id.action_wyhTrackServiceDetailsFragment_to_wyhTrackEstimateApproveFragment,
                    bundle,
                    null);
        }
    }
}
