package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binds the tabbed screen. It has no bound values or tap handlers, so executeBindings() only clears bits.
 */
public final class LdaFragmentBinding extends LdaBinding {
  
  public static final SparseIntArray viewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.lda_titlebar, 1);
    viewsWithIds.put(R.id.guideline_title_bar, 2);
    viewsWithIds.put(R.id.cv_cm_guideline_v_5, 3);
    viewsWithIds.put(R.id.cv_cm_guideline_v_95, 4);
    viewsWithIds.put(R.id.cv_cm_guideline_h_98, 5);
    viewsWithIds.put(R.id.lda_tab, 6);
    viewsWithIds.put(R.id.view, 7);
    viewsWithIds.put(R.id.lda_view_pager, 8);
  }
  
  public LdaFragmentBinding(View root) {
    // 9 slots cover indices 0 to 8: 0 is the root layout and 1 to 8 come from the id map.
    this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewsWithIds));
  }
  
  private LdaFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
    super(null, root, (com.google.android.material.tabs.TabLayout)bindings[6], (TitleBarView)bindings[1], (ViewPager2)bindings[8], (View)bindings[7]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    // Called after setRootTag(root), so the view setup is done before the binding is marked dirty.
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings() true until the next executeBindings(). 2 is the one bit used.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
}
