/*
 * Supplies ViewPager pages that each show one document image, loaded with Glide from a local file
 * path. paths and types are parallel lists indexed by page position and must be set before the
 * pager is used. The count comes from paths, so types needs at least as many entries. Each page's
 * view is its own key: it is added to the container on creation and removed on destroy.
 */
package com.torvirel.adrenox.documentwallet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<String> paths,types;
    public Context  context;

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View


                             view, Object object) {
        return view == object;
    }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            View view;
            view = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.activity_full_screen_image, container, false);
            ImageView imageView = view.findViewById(R.id.full_screen_image);

            // "SqliteData" entries are loaded straight from the file and fitted to the view. Glide
            // skips the memory cache but caches the source data on disk.
            if (types.get(position) != null && types.get(position).equalsIgnoreCase("SqliteData")) {
                    Glide.with(context).load(new File(paths.get(position))).clone().skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            }

        // "FileProvider" entries resize the view to fill its parent and load a file URI built from
        // the path. Any other type, including null, falls to the else branch when the path is
        // non-null.
        if (types.get(position) != null && types.get(position).equalsIgnoreCase("FileProvider")) {
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            Uri uri = Uri.fromFile(new File(paths.get(position)));

            RequestBuilder<Drawable> builder = Glide.with(context)
                    .load(uri);
            builder.clone()
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        }else{
            if (paths.get(position) != null){
                imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                Glide.with(context).load(new File(paths.get(position))).clone().skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);

            }
        }
            container.addView(view);
            return view;
        }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
