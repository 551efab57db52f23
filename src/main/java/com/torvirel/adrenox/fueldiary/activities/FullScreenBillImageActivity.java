/*
 * Full-screen viewer for a fuel bill image. The image path comes from the intent extra "bitmap".
 * It is turned into an authenticated URL and loaded through Glide as a fit-centred bitmap. The
 * load skips the memory cache and keeps the fetched data on disk. The result reaches receiptImage
 * through BitmapImageTarget kind 1. The close button finishes the activity.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;

public class FullScreenBillImageActivity extends BaseActivity implements ActionListener, View.OnClickListener {
    public ImageView       receiptImage;
    public String   billPath;

    @Override
    public void onClick(View view) {
        // Both views share this listener, but only the close button's id finishes the screen.
        // Tapping the image does nothing.
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_full_screen_bill_view);
        this.billPath = getIntent().getStringExtra("bitmap");
        // receiptImage has to be assigned before the load starts, because the target writes the
        // bitmap straight into it.
        receiptImage      =  findViewById(R.id.iv_receipt);
        View closeButton  =  findViewById(R.id.iv_close);
        receiptImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(CvUtils.getAuthenticatedUrl(this.billPath))
                .skipMemoryCache(true))
                .fitCenter())
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        requestBuilder.into(new BitmapImageTarget(this, 1));
    }


}
