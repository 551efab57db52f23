/*
 * Shows a filterable RecyclerView list with one row per DriverDataModel in drivers. Each row shows
 * the driver's first name and a Glide-loaded photo taken from an inline Base64 string, else from a
 * URL, else cleared. A tap goes through a ClickActionListener built with code 5 and the bound
 * model. Filtering is handed to an AdapterFilter built with this adapter and the same code.
 * allItems is a second list kept beside drivers; only drivers is read in the code here.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;
import com.torvirel.cv.common.responses.DriverDataModel;

import java.util.List;

public final class DriverVehicleAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final ItemClickCallback listener;
    public List allItems;
    public List drivers;
    public final com.torvirel.adrenox.eassist.adapters.AdapterFilter filter = new com.torvirel.adrenox.eassist.adapters.AdapterFilter(this, 5);

    public DriverVehicleAdapter(Context context, ItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null drivers list counts as empty, so the adapter can be attached before any data
        // arrives.
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder across positions. onCreateViewHolder ignores viewType and inflates the same
        // layout each time.
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder vh = (VehicleViewHolder) holder;
        DriverDataModel driverDataModel = (DriverDataModel) drivers.get(position);

        // In this row layout the photo view is shown and the registration line hidden. setTextSize
        // takes sp and setPadding takes pixels.
        vh.profileImage.setVisibility(View.VISIBLE);
        vh.regNoText.setVisibility(View.GONE);

        vh.nameText.setTextColor(Color.parseColor("#0E0E0E"));
        vh.nameText.setTextSize(14);
        vh.nameText.setPadding(0, 25, 0, 0);
        vh.nameText.setText(driverDataModel.getFirstName());
        // Prefer the inline Base64 image, fall back to the image URL
        if (!TextUtils.isEmpty(driverDataModel.getImage())
        ) {
            // skipMemoryCache(true) with DiskCacheStrategy.DATA keeps decoded images out of the
            // memory cache and caches only the source bytes on disk.
            com.bumptech.glide.Glide.with(context)
                    .load(Base64.decode(driverDataModel.getImage(), Base64.DEFAULT))
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(vh.profileImage);
        } else if (!TextUtils.isEmpty(driverDataModel.getImageUrl())) {
            com.bumptech.glide.Glide.with(context)
                    .load(driverDataModel.getImageUrl())
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(vh.profileImage);
        } else {
            // With no image at all, any pending Glide load into this view is cancelled first, so
            // an earlier request cannot fill it after the drawable is cleared.
            com.bumptech.glide.Glide.with(context).clear(vh.profileImage);
            vh.profileImage.setImageDrawable(null);
        }

        // A new listener is made on each bind with the bound model, so a tap reports that driver
        // rather than a position.
        ClickActionListener clickListener =
                new ClickActionListener(5, this, driverDataModel);

        vh.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = androidx.recyclerview.widget.ListHelpers
                .inflate(parent, R.layout.adapter_driver_vehicle_activity, parent, false);

        VehicleViewHolder vh = new VehicleViewHolder(view);
        // The views are looked up once here and kept on the holder, since VehicleViewHolder's
        // constructor sets none of them.
        vh.nameText = view.findViewById(R.id.vehicle_name);
        vh.regNoText = view.findViewById(R.id.vehicle_regist_no);
        vh.profileImage = view.findViewById(R.id.vehicle_profile);
        vh.itemLayout = view.findViewById(R.id.cm_llayout);

        return vh;
    }
}
