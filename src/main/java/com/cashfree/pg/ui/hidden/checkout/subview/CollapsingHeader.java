/*
 * Finds the checkout app bar views in the layout, tints the toolbar background, its curve and the
 * header texts from the theme's navigation bar colours, then registers an offset listener that
 * reads merchantNameView and amountView. drawMerchantLogo replaces the logo with a generated
 * bitmap showing the merchant name's first letter, and MerchantLogoLoadListener calls it when the
 * logo fails to load. The bitmap takes the logo view's current width and height, and
 * Bitmap.createBitmap throws when either is zero, so the view must already be laid out.
 * Color.parseColor throws on a colour string it cannot parse.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFCircularNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torvirel.bluesensepluscv.R;


/**
 * Header view for Payment checkout.
 */
public final class CollapsingHeader {

    /**
     * Kept so drawMerchantLogo can parse the same navigation bar colours again after construction.
     */
    public final CFTheme theme;
    public final AppBarLayout appBarLayout;
    public final CFCircularNetworkImageView merchantLogo;
    public final TextView amountView;
    public final TextView merchantNameView;
    public final View toolbarView;

    public final View toolbarCurveView;
    public final MaterialToolbar toolbar;

    public CollapsingHeader(@NonNull CoordinatorLayout rootView, @NonNull CFTheme theme) {
        appBarLayout = rootView.findViewById(R.id.app_bar);

        this.theme = theme;

        final CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.findViewById(R.id.toolbar_layout);

        // Looked up from the root rather than from appBarLayout like the views around it.
        merchantLogo = rootView.findViewById(R.id.civ_merchant_logo);

        toolbarView = appBarLayout.findViewById(R.id.cf_toolbar_view);
        toolbarCurveView = appBarLayout.findViewById(R.id.cf_toolbar_view_curve);

        toolbar = appBarLayout.findViewById(R.id.toolbar);

        merchantNameView = appBarLayout.findViewById(R.id.tv_merchant_name);
        final TextView toolbarTitleView = appBarLayout.findViewById(R.id.tv_toolbar);
        amountView = appBarLayout.findViewById(R.id.tv_amount);

        // The first matching state set wins, so an enabled view is tinted with the theme
        // background and a disabled one with white.
        final var states = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled},// enabled
                new int[]{-android.R.attr.state_enabled}// disabled
        },
                new int[]{
                        Color.parseColor(theme.getNavigationBarBackgroundColor()),//enabled
                        Color.WHITE//disabled
                }
        );
        final var textColor = Color.parseColor(theme.getNavigationBarTextColor());

        ViewCompat.setBackgroundTintList(toolbarView, states);
        ViewCompat.setBackgroundTintList(toolbarCurveView, states);

        toolbarTitleView.setTextColor(textColor);
        merchantNameView.setTextColor(textColor);
        amountView.setTextColor(textColor);

        toolbar.setTitleTextColor(textColor);
        // The toolbar may have no navigation icon, in which case only the title colour is set.
        if (toolbar.getNavigationIcon() != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(toolbar.getNavigationIcon(), textColor);
        }

        // Added last, after every field the listener reads has been assigned.
        appBarLayout.addOnOffsetChangedListener(new CollapsingToolbarOffsetListener(this));
    }

    /**
     * Builds the fallback logo. The circle takes the text colour and the letter takes the
     * background colour, the reverse of the toolbar.
     */
    public void drawMerchantLogo(MerchantInfo merchantInfo) {
        final var backgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        final var textColor = Color.parseColor(theme.getNavigationBarTextColor());
        final var merchantName = merchantInfo.getMerchantName();

        final var noLogoBitmap = Bitmap.createBitmap(
                merchantLogo.getWidth(),
                merchantLogo.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        final var density = merchantLogo.getResources().getDisplayMetrics().density;

        final var canvas = new Canvas(noLogoBitmap);
        canvas.drawColor(textColor);
        // Draws the view's current content on top of the solid fill.
        merchantLogo.draw(canvas);

        final var textPaint = new Paint();
        textPaint.setColor(backgroundColor);
        textPaint.setAntiAlias(true);
        // The size scales with screen density, so at density 2.0 the text is 104 px.
        textPaint.setTextSize(52 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A null or blank name draws no letter, which leaves only the filled background. Otherwise
        // the first UTF-16 char is used.
        final var actualText = _COROUTINE.CommonHelpers.isNullOrBlank(merchantName) ? "" : merchantName.substring(0, 1);
        final var textBounds = new Rect();
        textPaint.getTextBounds(actualText, 0, actualText.length(), textBounds);
        final var x = noLogoBitmap.getWidth() / 2f;
        // Integer division. With a 200 px bitmap and a 74 px glyph, y = 137, and the baseline at y
        // - textBounds.bottom puts the glyph's bottom at 137 and its top at 63, centring it
        // vertically.
        final var y = (noLogoBitmap.getHeight() + textBounds.height()) / 2;

        canvas.drawText(actualText, x, y - textBounds.bottom, textPaint);

        merchantLogo.setImageBitmap(noLogoBitmap);
    }
}
