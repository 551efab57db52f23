/*
 * Supplies ViewPager pages in one of two forms fixed by mode. In mode 0, data is an int array of
 * layout resource IDs and each page inflates its own layout. In any other mode, data is an
 * ArrayList of strings, and each page inflates the full-screen image layout and has Glide load
 * that string into it. context and data must be set before the pager asks for the count, and each
 * page's view serves as its own key.
 */
package com.torvirel.adrenox.documentwallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class MultiPagerAdapter extends PagerAdapter {


    public final int mode;

    public MultiPagerAdapter(int mode) {
        this.mode = mode;
    }

    public Context context;
    public Object data;

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                // data must match the mode's type, or the cast throws ClassCastException.
                return ((int[]) data).length;
            default:
                return ((ArrayList<String>) data).size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                return view == object;
            default:
                return view == object;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewLayout = inflater.inflate(((int[]) data)[position], container, false);
                container.addView(viewLayout);

                return viewLayout;
            default:
                View view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_full_screen_image, container, false);
                ImageView imageView = view.findViewById(R.id.full_screen_image);
                // A null source leaves the page's image empty but still adds the page, so the page
                // count stays equal to the list size.
                if (((ArrayList<String>) data).get(position) != null) {

                    Glide.with(context).load(((ArrayList<String>) data).get(position)).clone().skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
                }
                container.addView(view);

                return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        switch (mode) {
            case 0:
                container.removeView((View) object);
                break;
            default:
                container.removeView((View) object);
                break;
        }
    }
}
