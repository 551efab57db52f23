/*
 * Shows images full screen in a swipeable pager with a dot indicator. The image paths come from
 * one intent extra, and up to two file types come from optional extras. The starting page is taken
 * from a 1-based string extra. Page changes are passed to the shared page-change handler.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvara.calendar.views.PageChangeHandler;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.documentwallet.adapter.ImagePagerAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class FullScreenImageActivity extends BaseActivity implements ActionListener {

    public ArrayList<String> imagePaths;
    public LinearLayout dotsLayout;
    public static final int defaultPosition = 0;
    public int currentPosition = 0;
    public ViewPager viewPager;
    public final ArrayList<String> fileTypes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_viewpager);
        // The dot indicator needs this list to be non-null, because updateDots sizes the dots from
        // it.
        imagePaths = getIntent().getStringArrayListExtra("BitMapImage");
        if (getIntent().hasExtra("FileTypeOne")) {
            fileTypes.add(getIntent().getStringExtra("FileTypeOne"));
        }
        if (getIntent().hasExtra("FileTypeTwo")) {
            fileTypes.add(getIntent().getStringExtra("FileTypeTwo"));
        }
        if (getIntent().hasExtra("CurrentPosition")) {
            // Converts the 1-based string to a 0-based index, so "2" becomes 1; a value that is
            // not a number throws NumberFormatException.
            currentPosition = Integer.parseInt(getIntent().getStringExtra("CurrentPosition")) - 1;
        } else {
            currentPosition = 0;
        }
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        // The adapter is attached only when there is at least one path.
        if (imagePaths != null && imagePaths.size() > 0) {
            ArrayList<String> paths = imagePaths;
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
            pagerAdapter.context = this;
            pagerAdapter.paths = paths;
            pagerAdapter.types = fileTypes;
            viewPager.setAdapter(pagerAdapter);
        }
        // The requested start page is used only when both file-type extras are present. Example:
        // "2" with both types opens page 1, and with one type it opens page 0.
        if (fileTypes.size() >= 2) {
            updateDots(currentPosition);
            viewPager.setCurrentItem(currentPosition,
                    true);
        } else {
            updateDots(defaultPosition);
            viewPager.setCurrentItem(defaultPosition,
                    true);
        }
        PageChangeHandler pageChangeListener = new PageChangeHandler(this, 2);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public final void updateDots(int currentPage) {
        // One dot per image path; currentPage must be below the number of paths.
        TextView[] dots = new TextView[imagePaths.size()];
        int colorsActive = getResources().getColor(R.color.documentAccentLightColor, null);
        int colorsInactive = getResources().getColor(R.color.nondotcolor, null);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive);
            dots[i].setPadding(5, 0, 5, 0);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive);
    }

    /**
     * The View-taking signature fits an XML onClick handler; it just closes the viewer.
     */
    public void onCloseFullScreeView(View view) {
        finish();
    }
}
