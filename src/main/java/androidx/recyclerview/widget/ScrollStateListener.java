package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.torvirel.adrenox.common.scrollhandler.ScrollClickListener;

/**
 * App scroll listener of a horizontal strip paged by two buttons (kind 1): after each scroll a
 * button stays enabled only while the strip can still move its way, and a disabled one is dimmed.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final ScrollClickListener buttons;
    public final int kind;

    public ScrollStateListener(ScrollClickListener buttons, int kind) {
        this.buttons = buttons;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        update(buttons.leftButton, recyclerView.canScrollHorizontally(-1));
        update(buttons.rightButton, recyclerView.canScrollHorizontally(1));
    }

    private static void update(View button, boolean canScroll) {
        if (button != null) {
            button.setEnabled(canScroll);
            button.setAlpha(canScroll ? 1.0f : 0.5f);
        }
    }
}
