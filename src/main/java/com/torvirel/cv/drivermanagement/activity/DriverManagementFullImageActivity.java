/*
 * Shows one image full screen: a URL from the image extra, or an image held on the application
 * singleton when the BitmapImage extra is first or second. Both loads use Glide into the same
 * view, and the close button and onAction2 end the screen.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public class DriverManagementFullImageActivity extends BaseActivity implements ActionListener {

    public String imageUrl;
    public static final int DEFAULT_VALUE = 0;
    public String imageType;

    @Override
    public void onAction2() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);
        // Without extras both fields stay null, so no load below runs and the view stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUrl = getIntent().getStringExtra("image");
            imageType = getIntent().getStringExtra("BitmapImage");
        }
        ImageView mViewExpandedImage = findViewById(R.id.full_screen_image);
        ImageView mCloseButton = findViewById(R.id.button_close);
        mCloseButton.setOnClickListener(new DispatchingClickListener(this, 16));
        if (!TextUtils.isEmpty(imageUrl)) {
            // The loader is shown only for the URL load.
            showLoader();
            // The memory cache is skipped and only the source data is kept on disk, so each open
            // decodes the image again.
            Glide.with(this).load(imageUrl).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).listener(new CallbackWrapper(this, 0)).into(mViewExpandedImage);
        }

        // Checked after the URL load, so when both apply, Glide replaces the URL request with this
        // one on the same view.
        if (imageType != null && imageType.equalsIgnoreCase("first")) {
            if (MahindraApplication.getInstance().firstImage != null)
                Glide.with(this).load(MahindraApplication.getInstance().firstImage).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).listener(new CallbackWrapper(this, 1))
                        .into(mViewExpandedImage);
        } else if (imageType != null && imageType.equalsIgnoreCase("second")) {
            if (MahindraApplication.getInstance().secondImage != null)
                Glide.with(this).load(MahindraApplication.getInstance().secondImage).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA).listener(new CallbackWrapper(this, 2))
                        .into(mViewExpandedImage);
        }

    }
}
