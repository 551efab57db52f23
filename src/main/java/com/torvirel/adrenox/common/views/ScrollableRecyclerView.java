package com.torvirel.adrenox.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView has no such methods, so every concrete subclass must supply both positions.
 */
public abstract class ScrollableRecyclerView extends RecyclerView {
    /**
     * @param context Context.
     * @param attrs   Attributes.
     * @param defStyle Style.
     */
    public ScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gets first visible position.
     *
     * @return Position.
     */
    public abstract int getFirstVisiblePosition();

    /**
     * Gets last visible position.
     *
     * @return Position.
     */
    public abstract int getLastVisiblePosition();
}
