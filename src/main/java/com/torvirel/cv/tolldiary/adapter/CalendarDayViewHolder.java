/*
 * Wraps a SharedHolder binding as a RecyclerView row, passing the view in binding.k to super as
 * the item view and routing taps on binding.l through a SubscriptionClickListener built with code
 * 4, the owning adapter and this holder.
 */
package com.torvirel.cv.tolldiary.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.cv.subscription.activities.SubscriptionClickListener;

public final class CalendarDayViewHolder extends RecyclerView.ViewHolder {
   public final androidx.appcompat.view.SharedHolder binding;

   public CalendarDayViewHolder(MultiViewTypeAdapter adapter, androidx.appcompat.view.SharedHolder binding) {
      super((ConstraintLayout)binding.k);
      this.binding = binding;
      ((ConstraintLayout)binding.l).setOnClickListener(new SubscriptionClickListener(4, adapter, this));
   }
}
