package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding with no bound variables. executeBindings() only clears flags, so switch state and list contents are
 * set through the inherited fields.
 */
public final class ChecklistAlertBinding extends SwitchListBindingBase {

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    // Slots 1 to 18. Slot 12 is R.id.cv_alert_enable_switch and slot 14 is
    // R.id.rv_vehicle_checklist, though this constructor receives its views already resolved.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vc_title_bar, 1);
    viewIdMap.put(R.id.guideline_title_bar, 2);
    viewIdMap.put(R.id.guideline_v_root_095, 3);
    viewIdMap.put(R.id.guideline_v_root_05, 4);
    viewIdMap.put(R.id.layout_enable_alert, 5);
    viewIdMap.put(R.id.guideline_v__15, 6);
    viewIdMap.put(R.id.guideline_v_50, 7);
    viewIdMap.put(R.id.guideline_v_65, 8);
    viewIdMap.put(R.id.guideline_v_01, 9);
    viewIdMap.put(R.id.guideline_v_80, 10);
    viewIdMap.put(R.id.enable_alerts, 11);
    viewIdMap.put(R.id.cv_alert_enable_switch, 12);
    viewIdMap.put(R.id.ga_divider, 13);
    viewIdMap.put(R.id.rv_vehicle_checklist, 14);
    viewIdMap.put(R.id.manage_vehicles, 15);
    viewIdMap.put(R.id.iv_oem_checklist, 16);
    viewIdMap.put(R.id.tv_manage_vehicles, 17);
    viewIdMap.put(R.id.tv_fuel_type, 18);
  }

  public ChecklistAlertBinding(Object bindingComponent, View root,
      Switch checkableSwitch, View view2, ConstraintLayout vehicleConfig,
      RecyclerView checkListRecyclerView, TitleBarView titleBar) {
    super(bindingComponent, root, checkableSwitch, view2, vehicleConfig, checkListRecyclerView, titleBar);
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is this binding's only pending flag, unlike 0x2 or 0x8 in the other bindings. hasPendingBindings()
      // checks for any nonzero value, so the bit choice matters only to code that masks it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    public ChecklistAlertBinding(View view) {
        this(view, mapBindings(null, view, 19, null, viewIdMap));
    }

    private ChecklistAlertBinding(View view, Object[] bindings) {
        this(null, view, (Switch) bindings[12], (View) bindings[13], (ConstraintLayout) bindings[15], (RecyclerView) bindings[14], (TitleBarView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
