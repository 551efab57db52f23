/*
 * Abstract binding for a screen with a title bar, a RecyclerView, a placeholder view, and a
 * TabLayout over a ViewPager2, all final and assigned once by the constructor.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AbstractTabbedPagerBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final TitleBarView titleBar;
    public final RecyclerView recyclerView;
    public final View viewPlaceholder;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public AbstractTabbedPagerBinding(Object obj, View view, TitleBarView titleBarView, RecyclerView recyclerView, View view2, TabLayout tabLayout, ViewPager2 viewPager2) {
        // Passes zero local fields, and since onFieldChange returns false, no observable change
        // triggers a rebind from this class.
        super(obj, view, 0);
        this.titleBar = titleBarView;
        this.recyclerView = recyclerView;
        // view2 is the placeholder and is a separate view from the root passed to super.
        this.viewPlaceholder = view2;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
