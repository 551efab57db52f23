/*
 * Adds swipe-to-delete to the calendar's event list. Rows swipe left, a delete icon is painted in
 * the space the row uncovers, and a completed swipe opens a confirmation dialog rather than
 * deleting at once. The swiped event is read from the activity's events list by adapter position,
 * so that list must stay in step with the adapter. The Yes button is wired to a ClickDispatcher
 * built from the activity, dialog, event and 2, and the No button to a SharedClickListener with 4;
 * the actual outcome is decided in those listeners.
 */
package com.torvirel.adrenox.calendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.bluesensepluscv.R;

public final class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    public final CalendarActivity activity;
    public final Drawable deleteIcon;
    public final int iconWidth;
    public final int iconHeight;

    /**
     * A Paint in PorterDuff CLEAR mode erases the pixels under whatever it draws rather than
     * colouring them.
     */
    public final Paint clearPaint;

    public SwipeToDeleteCallback(CalendarActivity activity,Context context) {
        this.activity=activity;
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_24);
        // The icon's intrinsic size is read once here and reused for every row's layout in
        // onChildDraw.
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A swipe counts only after the row moves past 70% of its width; releasing it earlier
        // returns the row.
        return 0.7F;
    }

    // Scheduled events cannot be swiped; all others swipe to the left.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The tag is compared with equals against "SCHEDULED_EVENT", so a row with a null tag
        // falls through to the swipeable case.
        return viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag().equals("SCHEDULED_EVENT") ? 0 : makeMovementFlags(0, 4);
    }


    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Get the bounds of the item's view
        View itemView = viewHolder.itemView;

        int backgroundHeight = itemView.getHeight();

        // When the row is at rest and not being touched, the method returns before the icon is
        // drawn, so no delete icon stays visible.
        if (dX == 0 && !isCurrentlyActive) {
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), clearPaint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        // The icon is centred vertically and inset from the right edge by the same margin. For
        // example, a 120 px row with a 24 px icon gives a margin of 48, so the icon spans top+48
        // to top+72 and right-72 to right-48.
        int iconMargin = (backgroundHeight - iconHeight) / 2;
        int iconTop = itemView.getTop() + iconMargin;
        int iconLeft = itemView.getRight() - iconMargin - iconWidth;
        int iconRight = itemView.getRight() - iconMargin;
        int iconBottom = iconTop + iconHeight;
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        deleteIcon.draw(c);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The event object is taken at swipe time and handed to the Yes listener, so that listener
        // receives the object itself rather than a position.
        EventDM event = activity.events.get(viewHolder.getAdapterPosition());

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.delete_confirmation_dialog);

        ImageView imgIcon = dialog.findViewById(R.id.delete_icon);
        TextView tvAlertPrimaryMessage = dialog.findViewById(R.id.tv_alert_primary_message);
        TextView tvAlertSecondaryMessageOne = dialog.findViewById(R.id.tv_alert_secondary_message_one);
        TextView tvAlertSecondaryMessageTwo = dialog.findViewById(R.id.tv_alert_secondary_message_two);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);

        // The shared confirmation layout is filled with delete-specific texts, and the second
        // secondary message is hidden.
        imgIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_delete_64));
        tvAlertPrimaryMessage.setText(activity.getString(R.string.event_delete_alert_title));
        tvAlertSecondaryMessageOne.setText(activity.getString(R.string.checklist_wish_to_continue));
        btnYes.setText(activity.getString(R.string.delete));
        tvAlertSecondaryMessageTwo.setVisibility(View.GONE);
        btnNo.setText(activity.getString(R.string.cancelText));

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialogWindow);
        }

        // Back presses and outside taps can't close the dialog, so only code reached through the
        // two buttons can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnYes.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(this.activity, dialog,event,2));

        btnNo.setOnClickListener(new SharedClickListener(4, activity, dialog));
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag-to-reorder is not offered: getMovementFlags gives no drag directions, and returning
        // false reports that no move happened.
        return false;
    }
}
