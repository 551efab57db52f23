/*
 * Backs a RecyclerView list of fuel refills that can show single refill entries or per-period
 * totals, depending on three mode flags set by the owning screen. getItemCount and
 * onBindViewHolder read the same flags, so the flags and the two lists must be set together before
 * the list is refreshed. Each row uses one layout through FuelLogViewHolder, whose unit label's
 * original text is kept so fuel-type changes can restore it. Amounts come in either as numeric
 * strings on FuelLog or as floats on FuelTotals, and both are formatted to fixed decimals for
 * display.
 */
package com.torvirel.adrenox.fueldiary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListHelpers;

import com.torvirel.adrenox.fueldiary.interfaces.DialogCallback;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.models.FuelTotals;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class FuelLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Refill entries, bound by row position; in summary mode they are still read to pick the
     * fuel-type icon of each totals row.
     */
    public ArrayList<FuelLog> logs;
    /**
     * Per-period totals, shown only when summaryMode is on and expanded is off.
     */
    public ArrayList<FuelTotals> summaries;
    /**
     * Used only to read the gas-station unit string while binding.
     */
    public Activity context;
    /**
     * When set, row count is capped at five and single entries are shown.
     */
    public boolean truncated;
    public boolean summaryMode;
    public boolean expanded;
    /**
     * FuelLogViewHolder casts this to FuelLogActivity on click, so it must be that activity.
     */
    public DialogCallback mListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = ListHelpers.inflate(
                parent, R.layout.fuel_log_all_day_list_item, parent, false);
        // The unit view's layout text is saved in its tag so a recycled row switched to the gas
        // unit can be put back for Diesel or Petrol.
        FuelLogViewHolder holder = new FuelLogViewHolder(this, item);
        holder.unitView.setTag(holder.unitView.getText());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FuelLogViewHolder viewHolder = (FuelLogViewHolder) holder;
        Context context = this.context;
        final boolean expanded = this.expanded;

        // Single entries are shown when either expanded or truncated is set; with neither set and
        // summaryMode off, the row is left with whatever it showed before.
        if (logs != null && logs.size() >= position && (expanded || truncated)) {
            // Single refill entry
            FuelLog log = logs.get(position);
            if (log.getRefillDate() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(log.getRefillDate());
                // The English pattern gives a two-digit day, a space and a three-letter month, six
                // characters in all, which the substrings split into day and month.
                String date = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(calendar.getTime());
                if (date != null && date.length() == 6) {
                    viewHolder.dateView.setText(date.substring(0, 2));
                    viewHolder.monthView.setText(date.substring(3, 6));
                }
            }

            if (log.getTotalCost() != null && !log.getTotalCost().isEmpty()) {
                // A non-numeric string throws NumberFormatException here; a value of 45.5 shows as
                // "45.50".
                float totalCost = Float.parseFloat(log.getTotalCost());
                viewHolder.priceView.setText(String.format("%.2f", totalCost));
            } else {
                double logAmt = 0.0D;
                viewHolder.priceView.setText(String.format("%.2f", logAmt));
            }

            if (log.getQuantity() != null && !log.getQuantity().isEmpty()) {
                // Diesel and Petrol get the quantity icon and the saved unit; any other fuel type
                // gets the gas icon and unit.
                if (log.getFuelType().equalsIgnoreCase("Diesel") || log.getFuelType().equalsIgnoreCase("Petrol")) {
                    viewHolder.filledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fd_quantity_16, 0, 0, 0);
                    viewHolder.unitView.setText((CharSequence) viewHolder.unitView.getTag());
                } else {
                    viewHolder.filledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cngicon, 0, 0, 0);
                    String unit = context.getResources().getString(R.string.cv_gas_stations_unit);
                    viewHolder.unitView.setText(unit);
                }
                float logAmt = Float.parseFloat(log.getQuantity());
                // One decimal place, so a quantity of 7.456 shows as "7.5".
                viewHolder.filledView.setText(String.format("%.1f", logAmt));
            } else {
                double logAmt = 0.0D;
                viewHolder.filledView.setText(String.format("%.1f", logAmt));
            }
        } else if (summaries != null && summaries.size() >= position
                && summaryMode && !expanded) {
            // Monthly totals
            FuelTotals summary = summaries.get(position);

            if (summary != null) {

                if(summary.getTimeStamp() != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(summary.getTimeStamp());
                    // The pattern gives eight characters: three-letter month, a space, four-digit
                    // year; dateView gets the month and monthView the rest, including the leading
                    // space.
                    String date = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(calendar.getTime());
                    if (date != null && date.length() == 8) {
                        viewHolder.dateView.setText(date.substring(0, 3));
                        viewHolder.monthView.setText(date.substring(3, date.length()));
                    }
                }


                if(logs != null) {
                    // The log at the same position sets the icon and unit; rows whose log has no
                    // fuel type keep the icon and unit from their last binding.
                    FuelLog firstLog = logs.get(position);
                    if (firstLog.getFuelType() != null && !firstLog.getFuelType().isEmpty()) {
                        if (firstLog.getFuelType().equalsIgnoreCase("Diesel") || firstLog.getFuelType().equalsIgnoreCase("Petrol")) {
                            viewHolder.filledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fd_quantity_16, 0, 0, 0);
                            viewHolder.unitView.setText((CharSequence) viewHolder.unitView.getTag());
                        } else {
                            viewHolder.filledView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cngicon, 0, 0, 0);
                            String unit = context.getResources().getString(R.string.cv_gas_stations_unit);
                            viewHolder.unitView.setText(unit);
                        }
                    }
                }

                float totalPrice = summary.getTotalPrice();
                String priceText = String.format("%.2f", totalPrice);
                viewHolder.priceView.setText(priceText);

                float totalQty = summary.getTotalQuantity();
                String filledText = String.format("%.1f", totalQty);
                viewHolder.filledView.setText(filledText);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The checks run in the same order as in binding, so summary mode wins over truncation;
        // with eight logs and truncated set, five rows are shown.
        if (summaryMode && !expanded) {
            return summaries != null ? summaries.size() : 0;
        }
        // Truncated mode shows at most five entries
        if (logs != null && logs.size() > 5 && truncated) {
            return 5;
        }
        return logs != null
                ? logs.size()
                : 0;
    }

}
