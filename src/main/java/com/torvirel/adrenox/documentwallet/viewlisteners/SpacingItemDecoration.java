/*
 * Sets the gaps around each RecyclerView item. The no-argument constructor selects a layout-aware
 * mode, in which spacing is reused as a layout selector and every gap is a fixed 25 pixels. The
 * int constructor selects a mode that puts the given spacing on all four sides. In the
 * layout-aware mode, horizontal lists and grids get gaps only between items, while vertical lists
 * also get outer margins.
 */
package com.torvirel.adrenox.documentwallet.viewlisteners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 0 for the layout-aware offsets and 1 for uniform offsets, fixed by the chosen constructor.
     */
    public final int mode;
    /**
     * In mode 0 this selects the layout (1, 0, 2, or -1 to detect it) rather than a size. In mode
     * 1 it is the gap in pixels on each side.
     */
    public int spacing;

    public SpacingItemDecoration() {
        this.mode = 0;
        this.spacing = 1;
    }

    public SpacingItemDecoration(int spacing) {
        this.mode = 1;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (this.mode) {
            case 0:
                int position = parent.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                int size = 25;
                // -1 picks the layout from the layout manager: 2 grid, 0 horizontal, 1 vertical
                if (spacing == -1) {
                    // The detected value is written back to spacing, so later calls skip detection
                    // and keep the first layout seen.
                    spacing = layoutManager instanceof GridLayoutManager ? 2 : (layoutManager.canScrollHorizontally() ? 0 : 1);
                }
                switch (spacing) {
                    case 1: {
                        rect.left = size;
                        rect.right = size;
                        rect.top = size;
                        // For a vertical list, every item gets 25 on the left, right and top, and
                        // only the last item gets a bottom gap. With 3 items, only position 2 gets
                        // bottom 25.
                        rect.bottom = position == (itemCount - 1) ? size : 0;
                        break;
                    }
                    case 0: {
                        rect.left = 0;
                        rect.right = position == (itemCount - 1) ? 0 : size;
                        rect.top = 0;
                        rect.bottom = 0;
                        break;
                    }
                    case 2: {
                        if (layoutManager instanceof GridLayoutManager) {
                            final int cols = ((GridLayoutManager) layoutManager).getSpanCount();
                            // Ceiling division gives the row count: span 3 and 7 items give
                            // (7+2)/3 = 3 rows. Position 5 is in the last column (5%3 = 2), so its
                            // right is 0. Position 6 is in the last row (6/3 = 2), so its bottom
                            // is 0 while its right stays 25.
                            final int rows = (itemCount + cols - 1) / cols;
                            rect.left = 0;
                            rect.right = position % cols == cols - 1 ? 0 : size;
                            rect.top = 0;
                            rect.bottom = position / cols == rows - 1 ? 0 : size;
                        }
                        break;
                    }
                }
                break;
            default:
                // Even spacing on every side
                super.getItemOffsets(rect, view, parent, state);
                rect.right = spacing;
                rect.left = spacing;
                rect.top = spacing;
                rect.bottom = spacing;
                break;
        }
    }

}
