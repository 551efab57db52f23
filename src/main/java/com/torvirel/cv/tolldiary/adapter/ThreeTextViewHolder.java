/*
 * Holds amount, date and title TextView slots; the constructor leaves all three null for the
 * creator to assign.
 */
package com.torvirel.cv.tolldiary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThreeTextViewHolder extends RecyclerView.ViewHolder {
   public TextView amountView;
   public TextView dateView;
   public TextView titleView;

   public ThreeTextViewHolder(View view) {
      super(view);
   }
}
