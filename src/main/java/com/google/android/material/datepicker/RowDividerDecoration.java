package com.google.android.material.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list divider: a one-pixel line in the given
 * colour under every row but the last.
 */
public final class RowDividerDecoration extends RecyclerView.ItemDecoration {
    /** The divider colour when the caller gives none: light grey. */
    private static final int DEFAULT_COLOR = 0xFFCACACA;
    private final Paint paint = new Paint();
    private final int height;

    public RowDividerDecoration(Context context) {
        this(context, DEFAULT_COLOR);
    }

    public RowDividerDecoration(Context context, int color) {
        paint.setColor(color);
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            float top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
