/*
 * Abstract binding base for a tabbed screen. It keeps a TabLayout, a CustomViewPager, a
 * TitleBarView and a content view, observes no fields, accepts no variables, and inflates the
 * activity_vcowner_checklist_history layout.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.util.CustomViewPager;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;
  public final View contentView;
  public final TabLayout tabLayout;
  public final TitleBarView titleBar;
  public final CustomViewPager viewPager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The argument order differs from the field order: tabLayout, viewPager, titleBar, then
   * contentView.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
      CustomViewPager viewPager, TitleBarView titleBar, View contentView) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.contentView = contentView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach, which leaves the caller to add the root to a view group.
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The generic return of DataBindingUtil.inflate gives the result this base type.
    return DataBindingUtil.inflate(inflater, R.layout.activity_vcowner_checklist_history, parent, attachToParent);
  }
}
