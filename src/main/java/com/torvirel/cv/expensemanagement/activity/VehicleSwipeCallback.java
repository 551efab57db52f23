/*
 * Drives swipe-left-to-reveal buttons on the activity's RecyclerView rows through ItemTouchHelper.
 * As a row slides left, onChildDraw paints two action buttons into the uncovered space, caches
 * that button list per adapter position, and shrinks the row's travel to the buttons' total width.
 * onSwiped records the newly open row and queues the previously open one, so that
 * processPendingRemovals can ask the adapter to rebind it, and it replaces the swipe threshold.
 * openPosition, buttonCache, currentButtons and swipeThreshold are state shared between these
 * callbacks.
 */
package com.torvirel.cv.expensemanagement.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.SpinnerTouchListener;
import com.torvirel.adrenox.smarthome.utils.TapHitListener;
import com.torvirel.adrenox.smarthome.utils.UniqueIntList;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.expensemanagement.adapters.ExpenseSwipeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VehicleSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final VehicleExpenseTypeDetailsActivity activity;
    public final GestureDetector gestureDetector;
    public static Context context;

    /**
     * -1 means no row is open. onChildDraw also stores a negative value here when the drawn row
     * has no adapter position.
     */
    public int openPosition = -1;
    public float swipeThreshold = 0.5f;
    public RecyclerView recyclerView;
    public final SpinnerTouchListener buttonsListener;

    public final UniqueIntList pendingRemovals;
    /**
     * Maps an adapter position to that row's button list. onChildDraw fills it so each row's
     * buttons are built only once, and onSwiped empties it.
     */
    public final HashMap buttonCache;
    public List currentButtons;
    public boolean swiping = false;

    public VehicleSwipeCallback(VehicleExpenseTypeDetailsActivity activity) {
        // 0 gives no drag directions and LEFT allows only leftward swipes, which is why onMove can
        // refuse every move.
        super(0, ItemTouchHelper.LEFT);
        this.activity = activity;
        TapHitListener gestureListener = new TapHitListener(this, 1);
        buttonsListener = new SpinnerTouchListener(this, 3);
        context = activity;
        currentButtons = new ArrayList<>();
        gestureDetector = new GestureDetector(activity, gestureListener);
        buttonCache = new HashMap();
        pendingRemovals = new UniqueIntList(1);
    }


    /**
     * Drains the queue and asks the adapter to rebind each queued row so that it is drawn again.
     * Entries of -1, queued when no row was open, are skipped. recyclerView must be assigned
     * before a position of 0 or more is queued, otherwise getAdapter is called on null.
     */
    public final synchronized void processPendingRemovals() {
        while (!pendingRemovals.isEmpty()) {
            int removedPosition = (int) pendingRemovals.poll();
            if (removedPosition > -1) recyclerView.getAdapter().notifyItemChanged(removedPosition);
        }
    }

    /**
     * Raises the highest pointer velocity ItemTouchHelper will compute to five times the default
     * value it passes in.
     */
    @Override
    public final float getSwipeVelocityThreshold(float directionMultiplier) {
        return directionMultiplier * 5f;
    }

    /**
     * Lowers the minimum fling speed that counts as a swipe to a tenth of the default, so a light
     * flick completes the swipe.
     */
    @Override
    public final float getSwipeEscapeVelocity(float directionMultiplier) {
        return directionMultiplier * 0.1f;
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    /**
     * The cached buttons have to be read before buttonCache.clear(), or the swiped row would lose
     * them. Example: with two cached buttons the threshold becomes 0.5 * 2 * 200 = 200; with no
     * cached list, currentButtons is cleared and the threshold becomes 0. ItemTouchHelper reads
     * this value as a fraction of the item width.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        swiping = true;
        int position = viewHolder.getAdapterPosition();
        // Queues the row that was open before this swipe. When none was open this queues -1, which
        // processPendingRemovals skips.
        if (openPosition != position) pendingRemovals.add(openPosition);
        openPosition = position;
        if (buttonCache.containsKey(openPosition)) {
            currentButtons = (List) buttonCache.get(openPosition);
        } else {
            currentButtons.clear();
        }
        buttonCache.clear();
        swipeThreshold = 0.5f * currentButtons.size() * 200;
        processPendingRemovals();
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A row with no adapter position, such as one being removed, is recorded and returns
        // before super, so it is neither decorated nor translated in this frame.
        if (position < 0) {
            openPosition = position;
            return;
        }
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so drag and idle frames skip the buttons.
        if (actionState == 1) {
            if (dX < 0) {
                List<ExpenseSwipeState> buttons = new ArrayList<>();
                if (!buttonCache.containsKey(position)) {
                    // The first button uses ic_edit_pencil_18 with RecordActionHandler mode 0, and
                    // the second uses ic_delete_18 with mode 1, both on the same light grey
                    // background.
                    buttons.add(new ExpenseSwipeState(R.drawable.ic_edit_pencil_18, Color.parseColor("#F0F0F0"), new RecordActionHandler(activity, 0)));
                    buttons.add(new ExpenseSwipeState(R.drawable.ic_delete_18, Color.parseColor("#F0F0F0"), new RecordActionHandler(activity, 1)));
                    buttonCache.put(position, buttons);
                } else {
                    buttons = (List<ExpenseSwipeState>) buttonCache.get(position);
                }

                float UD_BUTTON_HEIGHT = 200;
                // Maps a full-width swipe onto the buttons' total width. Example: width 1000 px,
                // dX -500 and two buttons give -500 * 2 * 200 / 1000 = -200. Each button is then
                // 100 px wide, and a full swipe moves the row at most 400 px.
                dX = dX * buttons.size() * UD_BUTTON_HEIGHT / itemView.getWidth();
                float right = itemView.getRight();
                // See how much to adjust each button width
                float allButtonWidth = -1 * dX / buttons.size();
                // Lays the buttons out from the row's right edge leftward, so the first entry in
                // the list sits at the far right and the next one to its left.
                for (ExpenseSwipeState button : buttons) {
                    float left = right - allButtonWidth;
                    RectF buttonPlacement = new RectF(left, itemView.getTop(), right, itemView.getBottom());

                    // Draw background, icon and text
                    Paint p = new Paint();
                    p.setColor(button.color);
                    canvas.drawRect(buttonPlacement, p);
                    p.setColor(Color.WHITE);
                    p.setTextSize(12 * Resources.getSystem().getDisplayMetrics().density);

                    Drawable icon = ContextCompat.getDrawable(context, button.iconResId);
                    Bitmap iconBitmap;
                    // Bitmap icons are scaled to 160 by 160 px. Other drawables, such as vectors,
                    // are rendered at their intrinsic size into a new bitmap. Either way the
                    // result is centred in the button rectangle.
                    if (icon instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                        iconBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 160, 160, true);
                    } else {
                        iconBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas iconCanvas = new Canvas(iconBitmap);
                        icon.setBounds(0, 0, iconCanvas.getWidth(), iconCanvas.getHeight());
                        icon.draw(iconCanvas);
                    }
                    canvas.drawBitmap(iconBitmap, ((buttonPlacement.left + buttonPlacement.right) / 2) - iconBitmap.getWidth() / 2, ((buttonPlacement.top + buttonPlacement.bottom) / 2) - iconBitmap.getHeight() / 2, p);

                    // Written onto the cached button objects, so they hold the rectangle and row
                    // from the latest frame drawn.
                    button.bounds = buttonPlacement;
                    button.position = position;

                    Rect bounds = new Rect();
                    float width = buttonPlacement.width();
                    float height = buttonPlacement.height();
                    String str = "";
                    p.setTextAlign(Paint.Align.LEFT);
                    p.getTextBounds(str, 0, 0, bounds);
                    float x = width / 2f - bounds.width() / 2f - bounds.left;
                    float y = height / 2f + bounds.height() / 2f - bounds.bottom;
                    canvas.drawText(str, buttonPlacement.left + x, buttonPlacement.top + y, p);

                    right = right - allButtonWidth;
                }

            } else {
                // A rightward or zero offset clears swiping, and buttons are drawn only for
                // leftward offsets.
                swiping = false;
            }
        }
        // Gets the scaled dX, so the row slides only as far as the painted buttons reach.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
