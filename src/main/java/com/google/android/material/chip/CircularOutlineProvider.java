package com.google.android.material.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.torvirel.adrenox.common.views.CircularImageView;

/**
 * App outline for a CircularImageView (kind 3): the circle of its border, or the plain background
 * outline while the circular transformation is off.
 */
public final class CircularOutlineProvider extends ViewOutlineProvider {

    public final CircularImageView view;
    public final int kind;

    public CircularOutlineProvider(CircularImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        if (view.disableCircularTransformation) {
            ViewOutlineProvider.BACKGROUND.getOutline(v, outline);
            return;
        }
        Rect bounds = new Rect();
        view.borderRect.roundOut(bounds);
        outline.setRoundRect(bounds, bounds.width() / 2.0f);
    }
}
