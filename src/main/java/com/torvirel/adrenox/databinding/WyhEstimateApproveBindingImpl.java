/*
 * Binds the estimate approval screen: the constructor maps a 40-slot view array, hands 19 of the
 * views to the parent binding and queues a full rebind. On each pass executeBindings() copies
 * three adapter fields into locals and sets each onto its list only when that list's own bit or
 * the full-rebind bit 0x10 is set. The adapter fields are read at bind time, so an adapter
 * assigned later reaches its list only on a pass whose flags include that list's bit or 0x10.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding for the estimate approval screen. executeBindings() only ever sets the adapters of its three lists.
 */
public final class WyhEstimateApproveBindingImpl extends WyhEstimateApproveBinding {
  /**
   * Lists slots 4 to 39; slots 0 to 3, the root layout and the three lists, are absent and are the
   * views whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * -1 marks everything pending until the constructor's invalidateAll() replaces it.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cv_wyh_estimate_approve_title_bar, 4);
    viewIdMap.put(R.id.cv_wyh_estimate_guideline_title_bar, 5);
    viewIdMap.put(R.id.cv_guideline_h_01, 6);
    viewIdMap.put(R.id.cv_guideline_v_05, 7);
    viewIdMap.put(R.id.cv_guideline_v_95, 8);
    viewIdMap.put(R.id.cv_guideline_h_95, 9);
    viewIdMap.put(R.id.cv_guideline_h_99, 10);
    viewIdMap.put(R.id.tv_track_approve_rq_number, 11);
    viewIdMap.put(R.id.tv_track_approve_kms_title, 12);
    viewIdMap.put(R.id.track_approve_kms, 13);
    viewIdMap.put(R.id.view_service_approve, 14);
    viewIdMap.put(R.id.wyh_service_advisor_name_approve, 15);
    viewIdMap.put(R.id.wyh_service_advisor_number_approve, 16);
    viewIdMap.put(R.id.wyh_service_advisor_approve_call, 17);
    viewIdMap.put(R.id.view_service_track_approve1, 18);
    viewIdMap.put(R.id.track_approve_date_time, 19);
    viewIdMap.put(R.id.tv_track_approve_date_timer, 20);
    viewIdMap.put(R.id.view_service_track_approve2, 21);
    viewIdMap.put(R.id.tv_track_approve_repair_type, 22);
    viewIdMap.put(R.id.view_service_track_approve3, 23);
    viewIdMap.put(R.id.tv_track_approve_parts, 24);
    viewIdMap.put(R.id.view_service_track_approve4, 25);
    viewIdMap.put(R.id.tv_parts_charge, 26);
    viewIdMap.put(R.id.tv_parts_charge_amount, 27);
    viewIdMap.put(R.id.tvLabour, 28);
    viewIdMap.put(R.id.tv_labour_charge, 29);
    viewIdMap.put(R.id.tv_labour_charge_amount, 30);
    viewIdMap.put(R.id.tv_net_bill, 31);
    viewIdMap.put(R.id.tv_net_bill_amount, 32);
    viewIdMap.put(R.id.view_service_track_approve5, 33);
    viewIdMap.put(R.id.track_approve_estimate_delivery_date_time, 34);
    viewIdMap.put(R.id.track_approve_estimate_delivery_date_time_txt, 35);
    viewIdMap.put(R.id.estimate_agree, 36);
    viewIdMap.put(R.id.cbAgree, 37);
    viewIdMap.put(R.id.tvAgree, 38);
    viewIdMap.put(R.id.wyh_service_estimate_approve_btn, 39);
  }
  public WyhEstimateApproveBindingImpl(View root) {
    // 40 is the highest slot in viewIdMap, 39, plus one.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 40, null, viewIdMap));
  }
  private WyhEstimateApproveBindingImpl(View root, Object[] bindings) {
    // Every slot is cast to the type the parent binding expects; a view of another type in the
    // layout throws ClassCastException here.
    super(null, root, (TitleBarView) bindings[4]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[11]
        , (View) bindings[14]
        , (View) bindings[18]
        , (View) bindings[21]
        , (View) bindings[23]
        , (View) bindings[25]
        , (View) bindings[33]
        , (AppCompatTextView) bindings[15]
        , (AppCompatButton) bindings[39]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags on the three lists and the root are cleared once they are mapped.
    this.trackJoinList.setTag(null);
    this.trackRepairList.setTag(null);
    this.trackApproveList.setTag(null);
    // Stores this binding on the root view so it can be looked up from there.
    setRootTag(root);
    // invalidateAll() overwrites the initial -1 with 0x10, so the first executeBindings() sets all three adapters.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and zeroed under the lock, so an invalidateAll() from another thread during
    // this pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    RecyclerView.Adapter viewAdapterTrackApprove = labourAdapter;
    RecyclerView.Adapter viewAdapterTrackJoin = partsAdapter;
    RecyclerView.Adapter viewAdapterTrackRepair = demandRepairAdapter;

    // Each mask pairs one list's own bit with 0x10, the bit invalidateAll() sets: 0x14 = 0x4|0x10 for the join
    // list, 0x18 = 0x8|0x10 for repair, 0x12 = 0x2|0x10 for approve. A full rebind therefore sets
    // every adapter.
    if ((dirtyFlags & 0x14L) != 0) {
      this.trackJoinList.setAdapter(viewAdapterTrackJoin);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.trackRepairList.setAdapter(viewAdapterTrackRepair);
    }
    // Example: flags of 0x2 alone set only the approve list's adapter; 0x10 sets all three.
    if ((dirtyFlags & 0x12L) != 0) {
      this.trackApproveList.setAdapter(viewAdapterTrackApprove);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first pass clears the flags, and again after each
    // invalidateAll().
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit set here, and it appears in all three masks.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
