package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.util.CustomViewPager;
import com.torvirel.bluesensepluscv.R;

/**
 * No bindings are evaluated here. executeBindings() only clears the pending flags, so the tab,
 * pager and title bar are driven through the inherited fields.
 */
public final class ChecklistTabBinding extends TabPagerBinding {

  /**
   * Maps each layout id to its slot index, 1 through 8.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vc_cl_titlebar, 1);
    viewIdMap.put(R.id.guideline_title_bar, 2);
    viewIdMap.put(R.id.cv_cm_guideline_v_5, 3);
    viewIdMap.put(R.id.cv_cm_guideline_v_95, 4);
    viewIdMap.put(R.id.cv_cm_guideline_h_98, 5);
    viewIdMap.put(R.id.vc_checklist_tab, 6);
    viewIdMap.put(R.id.view, 7);
    viewIdMap.put(R.id.vc_checklist_view_pager, 8);
  }

  public ChecklistTabBinding(Object bindingComponent, View root,
      TabLayout checklistTab, CustomViewPager checkListViewPager, TitleBarView titleBar,
      View view) {
    super(bindingComponent, root, checklistTab, checkListViewPager, titleBar, view);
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
      // Replaces the pending flags with 0x2 rather than ORing it in, so hasPendingBindings() reports true until executeBindings()
      // runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    public ChecklistTabBinding(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    private ChecklistTabBinding(View view, Object[] bindings) {
        this(null, view, (TabLayout) bindings[6], (CustomViewPager) bindings[8], (TitleBarView) bindings[1], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
