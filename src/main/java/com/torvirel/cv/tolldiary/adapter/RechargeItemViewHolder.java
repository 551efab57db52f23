/*
 * Holds four TextView slots for a recharge row; the constructor only passes the view to super, so
 * all four start null until assigned.
 */
package com.torvirel.cv.tolldiary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RechargeItemViewHolder extends RecyclerView.ViewHolder {
   public TextView amountView;
   public TextView dateView;
   public TextView statusView;
   public TextView titleView;

   public RechargeItemViewHolder(View view) {
      super(view);
   }
}
