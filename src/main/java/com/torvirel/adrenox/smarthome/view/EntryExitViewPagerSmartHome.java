/*
 * ViewPager whose height follows a chosen child. Once entryView is set, each measure pass sizes
 * the pager to that view's natural height; without it the pager measures normally. Paging is
 * turned on at construction.
 */
package com.torvirel.adrenox.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EntryExitViewPagerSmartHome extends PagingViewPager {

    public View entryView;

    public EntryExitViewPagerSmartHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = entryView;
        if (view == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // An UNSPECIFIED height lets the entry view report its full natural height at the pager's
        // width.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = entryView.getMeasuredHeight();
        // That height becomes an EXACTLY spec for the pager, and a non-positive height becomes 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height > 0 ? height : 0, MeasureSpec.EXACTLY));
    }

}
