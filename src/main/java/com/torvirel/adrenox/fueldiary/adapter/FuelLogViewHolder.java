/*
 * Holds the text views of one fuel-log row and opens the edit screen for the tapped entry. A click
 * is resolved against the owning activity's own log list and mode flags rather than the adapter's,
 * so it only acts while that activity is in date-search or recent mode.
 */
package com.torvirel.adrenox.fueldiary.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.fueldiary.interfaces.DialogCallback;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.bluesensepluscv.R;

public final class FuelLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView dateView;
    public final TextView monthView;
    public final TextView priceView;
    public final TextView filledView;
    public final TextView unitView;
    public final FuelLogAdapter mAdapter;

    /**
     * The adapter reference is kept so each click reads its current listener, not one captured at
     * creation.
     */
    public FuelLogViewHolder(FuelLogAdapter adapter, View view) {
        super(view);
        mAdapter = adapter;

        monthView = (TextView) view.findViewById(R.id.tv_month);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        filledView = (TextView) view.findViewById(R.id.tv_fuel_filled);
        unitView = (TextView) view.findViewById(R.id.tv_fuel_filled_unit);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        DialogCallback dialogCallback = mAdapter.mListener;
        // getAdapterPosition is negative while the row is not bound, which the check below filters
        // out.
        int postion = getAdapterPosition();
        // Throws ClassCastException if the adapter's listener is any other DialogCallback.
        FuelLogActivity fuelLogActivity = (FuelLogActivity) dialogCallback;

        if (fuelLogActivity.fuelLogs != null
                && postion >= 0 && fuelLogActivity.fuelLogs.size() > postion
                && (fuelLogActivity.dateSearchMode || fuelLogActivity.recentMode)) {

            FuelLog fuelLog = (FuelLog) fuelLogActivity.fuelLogs.get(postion);
            Intent logDetailIntent = new Intent(fuelLogActivity, FuelInfoEditActivity.class);
            logDetailIntent.putExtra("fuelLogObj", fuelLog);
            logDetailIntent.putExtra("vin", fuelLogActivity.vin);
            // Request code 1 returns the result to FuelLogActivity's onActivityResult.
            fuelLogActivity.startActivityForResult(logDetailIntent, 1);
        }
    }
}
