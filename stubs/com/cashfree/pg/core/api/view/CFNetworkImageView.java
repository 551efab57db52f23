/* Stand-in for the Cashfree payment SDK (not served by Maven Central): an image view that shows a picture from a URL, loaded with Glide. */
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CFNetworkImageView extends AppCompatImageView {
    public interface ImageLoadListener {
        void onLoadSuccess();

        void onLoadFailure();
    }

    private ImageLoadListener loadListener;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        loadListener = listener;
    }

    /** As loadUrl with a resource, with a drawable shown while loading and on failure. */
    public void loadUrl(String url, Drawable placeholder) {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this);
    }

    public void loadUrl(String url, int placeholderRes) {
        Glide.with(this).load(url).placeholder(placeholderRes).error(placeholderRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onLoadFailure();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onLoadSuccess();
                        }
                        return false;
                    }
                }).into(this);
    }
}
