/*
 * Binds ConsolidateDLDataModel rows into the consolidated details layout, showing each driver's
 * name, contact number, expiry date, a day count and a profile picture. onCreateViewHolder caches
 * the views in a DriverDetailViewHolder, and onBindViewHolder reads driverList at the position and
 * fills them. The bind computes today minus the expiry date in whole days into the shared
 * daysRemaining field, and displayMode chooses how that count is shown. The picture is loaded
 * through Glide only when the model has an image URL. Filtering goes through the AdapterFilter
 * built with this adapter.
 */
package com.torvirel.cv.vehicledocuments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.subscription.activities.SubscriptionClickListener;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDLDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DriverDetailAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final DriverAdapterCallback listener;
    public List<ConsolidateDLDataModel> allItems = null;
    /**
     * Binding and counting read only driverList, and a null list counts as zero rows.
     */
    public List<ConsolidateDLDataModel> driverList = null;
    public int displayMode;
    public final String datePattern = "yyyy-MM-dd";
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat(datePattern);
    public final AdapterFilter filter =
            new AdapterFilter(this, 19);
    /**
     * Scratch value rewritten during each bind, so after binding it holds the last bound row's
     * count, not a per-row value.
     */
    public int daysRemaining;

    public DriverDetailAdapter(Context context, DriverAdapterCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            android.view.ViewGroup parent, int viewType) {

        // viewType is ignored, so every row inflates the same layout.
        View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_consolidate_details_page, parent, false);
        DriverDetailViewHolder holder = new DriverDetailViewHolder(view);

        holder.regNoText = view.findViewById(R.id.vehicle_reg_no);
        // The contact number goes into the layout's variant_name view, which this adapter leaves
        // visible.
        holder.contactText = view.findViewById(R.id.variant_name);
        holder.expiryText = view.findViewById(R.id.date_expire);
        holder.inExpiryText = view.findViewById(R.id.in_date_expire);
        holder.arrowImage = view.findViewById(R.id.right_arrow_click);
        holder.profileImage = view.findViewById(R.id.driver_profile_img);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            DriverDetailViewHolder myHolder = (DriverDetailViewHolder) viewHolder;
            // The position indexes driverList, the list the filter works on.
            ConsolidateDLDataModel driverDataModel =
                    driverList.get(position);

            myHolder.regNoText.setText(driverDataModel.getDriverName());
            myHolder.contactText.setText(driverDataModel.getContactNumber());
            daysRemaining = 0;
            if (!TextUtils.isEmpty(driverDataModel.getExpiryDate())) {
                myHolder.expiryText.
                        setText(CvUtils.formatDateShort(driverDataModel.getExpiryDate()));
                String docExpDate = driverDataModel.getExpiryDate();
                Date currentDate = new Date();
                // Formatting now and parsing it back below yields today's midnight, so the
                // difference counts whole calendar days whatever the current hour.
                String strDate = dateFormat.format(currentDate);
                long diffInDays = 0;
                // This local English-locale formatter shadows the field inside this block and
                // parses both strings.
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat(datePattern, Locale.ENGLISH);
                try {
                    Date oldDate = dateFormat.parse(docExpDate);
                    Date currentDate1 = dateFormat.parse(strDate);
                    // Today minus expiry: an expiry three days back gives 3, one five days ahead
                    // gives -5. The conversion to days truncates toward zero, and if either parse
                    // throws, diffInDays stays 0.
                    long diff = currentDate1.getTime() - oldDate.getTime();
                    diffInDays =
                            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                } catch (Exception e) {
                    String message = e.getMessage();
                }
                // daysRemaining is a field, reset at the start of each bind, so a row with an
                // empty expiry date shows 0.
                daysRemaining = (int) diffInDays;

            } else {
                myHolder.expiryText.setText("");
            }


            // Mode 1 shows days since expiry, mode 4 hides the dates
            if (displayMode == 1) {
                myHolder.inExpiryText.setText(String.
                        format("%s %s", daysRemaining,
                                context.getResources().
                                        getString(R.string.cv_days_ago)));
            } else if (displayMode == 4) {
                myHolder.expiryText.setVisibility(View.INVISIBLE);
                myHolder.inExpiryText.setVisibility(View.INVISIBLE);
            } else {
                // The prefix here is the literal "in" followed by a space, so a count of -5 prints
                // as "in 5" and then the cv_days string.
                myHolder.inExpiryText.setText(
                        String.format("%s %s %s",
                                "in",
                                Math.abs(daysRemaining),
                                context.getResources().getString(R.string.cv_days)));
            }
            // The click listener is given this adapter and the bound driver model, but not the
            // position.
            myHolder.arrowImage.setOnClickListener(new SubscriptionClickListener(7, this,
                    driverDataModel));
            // An empty URL leaves profileImage untouched. Otherwise Glide skips its memory cache,
            // keeps the fetched source data on disk (DiskCacheStrategy.DATA) and scales the image
            // to fit inside the view. The RequestBuilder casts only restore the chained builder
            // type.
            if (!TextUtils.isEmpty(driverDataModel.getImageUrl())) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(driverDataModel.getImageUrl()).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(myHolder.profileImage);
            }
        } catch (Exception e) {
            // Binding errors leave the row as it is
        }

    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type makes each row its own type, so RecyclerView only
        // reuses a holder for the same position.
        return i;
    }

    @Override
    public int getItemCount() {
        return driverList == null ? 0
                : driverList.size();
    }

    @Override
    public Filter getFilter() {
        // Returns the same AdapterFilter instance on every call.
        return filter;
    }
}
