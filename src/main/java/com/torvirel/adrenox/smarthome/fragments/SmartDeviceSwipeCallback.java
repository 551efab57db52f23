/*
 * Implements left-swipe-to-reveal actions for a device list. While a row is swiped, onChildDraw
 * paints tappable regions behind it, each with a background color and an icon, and stores each
 * region's bounds and row position. Regions are cached per adapter position in actionsByPosition
 * until the next completed swipe clears the cache. onSwiped makes the swiped row the open one and
 * queues the previously open row in pendingRemovals; flushPendingRemovals then drains that queue
 * through the adapter. Dragging rows is not supported.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.views.SpinnerTouchListener;
import com.torvirel.adrenox.smarthome.utils.TapHitListener;
import com.torvirel.adrenox.smarthome.utils.TapRegion;
import com.torvirel.adrenox.smarthome.utils.UniqueIntList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SmartDeviceSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Regions are built lazily per adapter position in onChildDraw and emptied on every completed
     * swipe, so they are rebuilt on the next draw.
     */
    public final HashMap<Integer, List<TapRegion>> actionsByPosition;


    /**
     * Positions of rows that need notifyItemChanged; flushPendingRemovals drains them and skips
     * negative entries.
     */
    public final UniqueIntList pendingRemovals;

    public final GestureDetector gestureDetector;
    public final SmartDeviceFragment fragment;
    public final SpinnerTouchListener touchListener = new SpinnerTouchListener(this, 2);

    /**
     * Adapter position of the row opened by the last swipe. It is negative when no row is open or
     * when the drawn holder had no position.
     */
    public int openPosition = -1;
    public List<TapRegion> currentActions;
    /**
     * Value returned by getSwipeThreshold; onSwiped overwrites it from the open row's action
     * count.
     */
    public float swipeThreshold = 0.5f;
    /**
     * Must be assigned before any swipe completes, because flushPendingRemovals calls getAdapter
     * on it.
     */
    public RecyclerView recyclerView;

    public SmartDeviceSwipeCallback(SmartDeviceFragment fragment, FragmentActivity activity) {
        // No drag directions are enabled, and the only swipe direction is leftward.
        super(0, ItemTouchHelper.LEFT);
        this.fragment = fragment;
        this.currentActions = new ArrayList<>();
        gestureDetector = new GestureDetector(activity, new TapHitListener(this, 0));
        actionsByPosition = new HashMap<>();
        pendingRemovals = new UniqueIntList(0);
    }



    @Override
    public final float getSwipeEscapeVelocity(float velocity) {
        // Scales the library's minimum fling velocity down to a tenth, so a slower fling still
        // counts as a swipe.
        return velocity * 0.1f;
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public final float getSwipeVelocityThreshold(float velocity) {
        // Raises the cap on computed swipe velocity to five times the default.
        return velocity * 5f;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int position = viewHolder.getAdapterPosition();

        // A holder with no adapter position records that negative value and returns before super,
        // so the item is not translated on this frame.
        if (position < 0) {
            openPosition = position;
            return;
        }

        // Regions are painted only in swipe state and only for a leftward (negative) dX.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<TapRegion> actions;

            if (!actionsByPosition.containsKey(position)) {
                actions = new ArrayList<>();
                actions.add(new TapRegion(2131231409, Color.parseColor("#0A0C13"), new TapCallback(this, 0)));
                actions.add(new TapRegion(2131232792, Color.parseColor("#0A0C13"), new TapCallback(this, 1)));
                actionsByPosition.put(position, actions);
            } else {
                actions = actionsByPosition.get(position);
            }
            // Rescales dX so the revealed width is 200 units per action, in proportion to the
            // swipe fraction. For a 1000-pixel row swiped by -500 with two actions, dX = 2 * -500
            // * 200 / 1000 = -200.
            dX = actions.size() * dX * 200f / itemView.getWidth();

            float rightEdge = itemView.getRight();
            // Splits the revealed width evenly. In the example above each region is 200 / 2 = 100
            // wide, laid out from the row's right edge leftward.
            float regionWidth = -1 * dX / actions.size();

            for (TapRegion action : actions) {
                float leftEdge = rightEdge -regionWidth;
                // Each region extends 50 pixels above the row's top.
                RectF region = new RectF(leftEdge, itemView.getTop()-50, rightEdge, itemView.getBottom());

                Paint regionPaint = new Paint();

                // The region's position field supplies the paint color, and groupId is used below
                // as the icon resource.
                regionPaint.setColor(action.position);
                // draw the action's background
                canvas.drawRect(region, regionPaint);

                Rect bounds = new Rect();
                float regionHeight = region.height();
                float regionWidthDiv2 = region.width() / 2;
                // bounds is a fresh empty Rect, so its terms are zero and the icon's top-left
                // lands at half the region width and a third of its height.
                float bitmapX = regionWidthDiv2 - bounds.width() / 2f - bounds.left;
                float bitmapY = bounds.height() / 3f + regionHeight / 3 - bounds.bottom;
                Bitmap myBitmap = BitmapFactory.decodeResource(MahindraApplication.instance.getResources(), action.groupId);
                canvas.drawBitmap(myBitmap, region.left + bitmapX, region.top + bitmapY, regionPaint);

                // The rectangle and row stored here are overwritten on every frame of the swipe.
                action.bounds = region;
                action.tapId = position;
                rightEdge -= regionWidth;
            }
        }

        // Passes the rescaled dX, so the item view moves only as far as the painted regions.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // When a different row was open, its old position is queued for a redraw. The initial -1
        // is also queued but is skipped when flushed.
        if (openPosition != position) {
            pendingRemovals.add(openPosition);
        }
        openPosition = position;
        // Takes the swiped row's cached regions, or empties currentActions if that row was never
        // drawn.
        if (actionsByPosition.containsKey(openPosition)) {
            currentActions = actionsByPosition.get(openPosition);
        } else {
            currentActions.clear();
        }

        // Clearing the cache forces every row to get fresh regions on its next draw.
        actionsByPosition.clear();

        // For example, two actions give 0.5 * 2 * 200 = 200.
        swipeThreshold = 0.5f * currentActions.size() * 200;

        flushPendingRemovals();
    }

    public final synchronized void flushPendingRemovals() {
        // Polls until the queue is empty. The method is synchronized, so concurrent callers can't
        // interleave their polling.
        while (!pendingRemovals.isEmpty()) {
            int pos = (Integer) pendingRemovals.poll();

            if (pos > -1) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every move, which matches the zero drag flags.
        return false;
    }
}
