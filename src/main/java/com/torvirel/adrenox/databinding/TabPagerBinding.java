package com.torvirel.adrenox.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.util.CustomViewPager;

/**
 * Abstract holder for a tab strip, a CustomViewPager, a title bar and a content view. The
 * constructor takes them in a different order from the field list.
 */
public abstract class TabPagerBinding extends androidx.databinding.e {

  public static final int LOCAL_FIELD_COUNT;
  public final View contentView;
  public final TabLayout tabLayout;
  public final TitleBarView titleBar;
  public final CustomViewPager viewPager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TabPagerBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
      CustomViewPager viewPager, TitleBarView titleBar, View contentView) {
    super(0, _root, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.contentView = contentView;
  }
}
