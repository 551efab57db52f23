/*
 * Holds the views of one month row: its total amount, its month name and a nested list for that
 * month's orders.
 */
package com.torvirel.cv.tolldiary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.sos.activity.OnClickDispatcher;

public final class MonthlyRechargeViewHolder extends RecyclerView.ViewHolder {
   public final MultiViewAdapter adapter;
   public final TextView monthlyAmountView;
   public final TextView monthNameView;
   public final RecyclerView ordersList;

   public MonthlyRechargeViewHolder(MultiViewAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.monthlyAmountView = (TextView)view.findViewById(R.id.cv_tv_monthly_amount);
      this.monthNameView = (TextView)view.findViewById(R.id.cv_tv_month_name);
      this.ordersList = (RecyclerView)view.findViewById(R.id.rv_recharge_list);
      // Taps on the amount view go to an OnClickDispatcher that is handed this holder with code 5;
      // the holder's public fields expose the adapter and all three views.
      this.monthlyAmountView.setOnClickListener(new OnClickDispatcher(this, 5));
   }
}
