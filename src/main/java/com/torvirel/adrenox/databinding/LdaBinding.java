/*
 * Abstract binding for a tabbed screen that holds a tab layout, title bar, view pager and
 * separator view. It accepts no variables and observes no fields, and inflate() builds it from the
 * like-dislike list layout.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class LdaBinding extends androidx.databinding.ViewDataBinding {
  
  public static final int DEFAULT_FLAGS = 0;
  
  public final View separator;
  
  public final com.google.android.material.tabs.TabLayout tabLayout;
  
  public final TitleBarView titleBar;
  
  public final ViewPager2 viewPager;
  
  public LdaBinding(Object bindingComponent, View root, com.google.android.material.tabs.TabLayout tabLayout, TitleBarView titleBar, ViewPager2 viewPager, View separator) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.separator = separator;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static LdaBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view
    // itself. The generic result is cast to LdaBinding at this return.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.torvirel.bluesensepluscv.R.layout.activity_like_dislike_list, null, false);
  }
}
