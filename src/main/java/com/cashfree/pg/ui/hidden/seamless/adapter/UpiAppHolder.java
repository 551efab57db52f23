/*
 * View holder for a UPI app row with two layouts, chosen by which constructor is used. A
 * SeamlessDialog listener gives layout type 1, the seamless item layout. A SharedCallback listener
 * gives type 0, the "more" layout. bindApp switches on layoutType. Type 1 fills the passed view
 * with the app's name, its decoded Base64 icon and an IndexedClickListener. Type 0 only colours
 * the app name and sets a click handler on itemView. Both views are inflated with no parent.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.IndexedClickListener;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;
import com.torvirel.bluesensepluscv.R;

/**
 * View holder for upi app list
 */
public final class UpiAppHolder extends BaseUpiAppHolder {


    public final CFTheme theme;
    /**
     * Holds either a SeamlessDialog or a SharedCallback, depending on the constructor used.
     */
    public final Object listener;
    /**
     * Only ever 1 or 0. Any other value would make bindApp do nothing.
     */
    public final int layoutType;

    public UpiAppHolder(Context context, CFTheme theme, SeamlessDialog fragment) {
        super(LayoutInflater.from(context).inflate(R.layout.cf_dialog_item_upi_seamless, null));
        layoutType = 1;
        this.theme = theme;
        this.listener = fragment;
    }

    public UpiAppHolder(Context context, CFTheme theme, androidx.navigation.dynamicfeatures.SharedCallback fragment) {
        super(LayoutInflater.from(context).inflate(R.layout.cf_dialog_item_upi_seamless_more, null));
        layoutType = 0;
        this.theme = theme;
        this.listener = fragment;
    }


    @Override
    public void bindApp(View view, CFUPIApp app) {
        switch (layoutType) {
            case 1 -> {
                ImageView appImageView = view.findViewById(R.id.app_img);
                TextView appNameView = view.findViewById(R.id.app_name);

                appNameView.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                appNameView.setText(app.getDisplayName());
                // Base64.decode throws IllegalArgumentException on malformed input.
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which
                // clears the image.
                byte[] decodedString = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                appImageView.setImageBitmap(decodedByte);
                view.setOnClickListener(new IndexedClickListener(2, this, app));
            }
            case 0 -> {
                // This branch works on itemView rather than the view argument and does not set the
                // app name text.
                TextView appNameView = itemView.findViewById(R.id.app_name);
                appNameView.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                itemView.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 6));
            }
        }
    }
}
