/*
 * Binds ConsolidateDetailDataModel rows into the consolidated details layout of a RecyclerView,
 * showing each document's title, model and expiry date with a day count beside it.
 * onCreateViewHolder inflates the layout and caches its views in a DocumentDetailViewHolder, and
 * onBindViewHolder reads the item at that position from visibleItems and fills those views. The
 * day count is today minus the expiry date in whole days, and it passes through the shared
 * daysRemaining field during each bind. displayMode decides whether the count reads as days ago,
 * as days ahead, or is hidden. Filtering goes through the AdapterFilter built with this adapter.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DocumentDetailAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final DocumentAdapterCallback listener;
    public List<ConsolidateDetailDataModel> allItems = null;
    /**
     * Binding and counting read only visibleItems, and a null list counts as zero rows.
     */
    public List<ConsolidateDetailDataModel> visibleItems = null;
    /**
     * Read on every bind, so a change shows only after the rows are bound again.
     */
    public int displayMode;
    public final String datePattern = "yyyy-MM-dd";
    /**
     * A default-locale formatter, used only to turn the current time into a pattern string that
     * the bind then parses back.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat(datePattern);
    public final AdapterFilter filter =
            new AdapterFilter(this, 20);
    /**
     * Scratch value rewritten during each bind, so after binding it holds the last bound row's
     * count, not a per-row value.
     */
    public int daysRemaining;

    public DocumentDetailAdapter(Context context, DocumentAdapterCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            android.view.ViewGroup parent, int viewType) {

        // viewType is ignored here, so every row inflates the same layout.
        View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_consolidate_details_page, parent, false);
        DocumentDetailViewHolder holder = new DocumentDetailViewHolder(view);

        holder.regNoText = view.findViewById(R.id.vehicle_reg_no);
        holder.variantText = view.findViewById(R.id.variant_name);
        // The model text is still bound later but never seen, since nothing in this adapter makes
        // variantText visible again. INVISIBLE rather than GONE keeps its space in the row.
        holder.variantText.setVisibility(View.INVISIBLE);
        holder.expiryText = view.findViewById(R.id.date_expire);
        holder.inExpiryText = view.findViewById(R.id.in_date_expire);
        holder.arrowImage = view.findViewById(R.id.right_arrow_click);
        holder.profileImage = view.findViewById(R.id.driver_profile_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentDetailViewHolder vehicleDetailViewHolder = (DocumentDetailViewHolder) holder;
        // The position indexes the filtered visibleItems, so the filter decides which model each
        // row shows.
        ConsolidateDetailDataModel adapterObj = visibleItems.get(position);

        // An empty title or model clears that view's text.
        if (!TextUtils.isEmpty(adapterObj.getDocTitle())) {
            vehicleDetailViewHolder.regNoText.setText(adapterObj.getDocTitle());
        } else {
            vehicleDetailViewHolder.regNoText.setText("");
        }
        if (!TextUtils.isEmpty(adapterObj.getModel())) {
            vehicleDetailViewHolder.variantText.setText(adapterObj.getModel());
        } else {
            vehicleDetailViewHolder.variantText.setText("");
        }

        daysRemaining = 0;
        if (!TextUtils.isEmpty(adapterObj.getExpiryDate())) {
            // The shown date is CvUtils.formatDateShort of the raw expiry string, while the day
            // count below parses that raw string itself with datePattern.
            vehicleDetailViewHolder.expiryText.
                    setText(CvUtils.formatDateShort(adapterObj.getExpiryDate()));
            String docExpDate = adapterObj.getExpiryDate();
            Date currentDate = Calendar.getInstance().getTime();
            // Formatting today with the pattern and parsing it back below yields today's midnight,
            // so the difference counts whole calendar days whatever the current hour.
            String strDate = dateFormat.format(currentDate);
            long diffInDays = 0;
            // This local formatter shadows the field inside this block, so both strings are parsed
            // with the English locale.
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat(datePattern, Locale.ENGLISH);
            try {
                Date oldDate = dateFormat.parse(docExpDate);
                Date currentDate1 = dateFormat.parse(strDate);
                // Today minus expiry: an expiry three days back gives 3, one five days ahead gives
                // -5. The conversion to days truncates toward zero, and if either parse throws,
                // diffInDays stays 0.
                long diff = currentDate1.getTime() - oldDate.getTime();
                diffInDays =
                        TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            } catch (Exception e) {
                String message = e.getMessage();
            }
            // daysRemaining is a field; it is reset to 0 before each bind, so a row with an empty
            // expiry date shows 0.
            daysRemaining = (int) diffInDays;


        } else {
            vehicleDetailViewHolder.expiryText.setText("");
        }
        // Both date views are made visible before the mode check, because a holder hidden while
        // displayMode was 4 keeps that state when it is bound again.
        vehicleDetailViewHolder.expiryText.setVisibility(View.VISIBLE);
        vehicleDetailViewHolder.inExpiryText.setVisibility(View.VISIBLE);
        // Mode 1 shows days since expiry, mode 4 hides the dates
        if (displayMode == 1) {
            vehicleDetailViewHolder.inExpiryText.setText(String.
                    format("%s %s", daysRemaining,
                            context.getResources().
                                    getString(R.string.cv_days_ago)));
        } else if (displayMode == 4) {
            vehicleDetailViewHolder.expiryText.setVisibility(View.INVISIBLE);
            vehicleDetailViewHolder.inExpiryText.setVisibility(View.INVISIBLE);
        } else {
            // Math.abs drops the sign, so a count of -5 (expiry five days ahead) prints as 5
            // between the cv_in and cv_days strings.
            vehicleDetailViewHolder.inExpiryText.setText(
                    String.format("%s%s %s",
                            context.getResources().getString(R.string.cv_in),
                            Math.abs(daysRemaining),
                            context.getResources().getString(R.string.cv_days)));
        }


        // The click handler captures this adapter, the position at bind time and the bound model.
        vehicleDetailViewHolder.arrowImage.
                setOnClickListener(new RowClickDispatcher(this,
                        position, 18, adapterObj));
        // The profile image is hidden on every document row.
        vehicleDetailViewHolder.profileImage.setVisibility(View.GONE);
    }


    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type makes each row its own type, so RecyclerView only
        // reuses a holder for the same position.
        return i;
    }

    @Override
    public int getItemCount() {
        return visibleItems == null ? 0
                : visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        // Returns the same AdapterFilter instance on every call.
        return filter;
    }

}
