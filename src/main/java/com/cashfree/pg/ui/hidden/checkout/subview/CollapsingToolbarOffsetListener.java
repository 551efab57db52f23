package com.cashfree.pg.ui.hidden.checkout.subview;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Change alpha of the merchant name and amount on collapsing toolbar offset change.
 */
public final class CollapsingToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollapsingHeader header;

    public CollapsingToolbarOffsetListener(CollapsingHeader header) {
        this.header = header;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Grows from 0 as the app bar collapses; fades the texts out quickly.
        float collapseFraction = appBarLayout.getY() * -1.0F / appBarLayout.getTotalScrollRange() * 4.0F;
        header.merchantNameView.setAlpha(Math.max(0.0F, 0.7F - collapseFraction));
        header.amountView.setAlpha(Math.max(0.0F, 1.0F - collapseFraction));
    }
}
