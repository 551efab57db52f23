/*
 * Binds a list of driver records to RecyclerView rows, showing each driver's first name and a
 * profile picture that Glide loads from inline Base64 data or a URL. Rows have four tap targets:
 * call, license, name and photo. Each target gets a DriverActionClickListener that holds the row's
 * model and an action code, and it hands the tap to the host activity through the fragment's
 * callback. Rows come from the public drivers field, which must be set from outside. getFilter
 * exposes an AdapterFilter built over this adapter.
 */
package com.torvirel.cv.drivermanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment;

import java.util.List;

public final class AssignedDriverAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Built once with this adapter and the code 9, and getFilter returns this same instance on
     * every call.
     */
    public final AdapterFilter filter = new AdapterFilter(this, 9);
    public final Context context;
    public final AssignedFragment fragment;
    /**
     * drivers is the list the rows display; it stays null until assigned from outside, and null
     * shows as an empty list.
     */
    public List<DriverDataModel> filteredDrivers, drivers;

    public AssignedDriverAdapter(FragmentActivity activity, AssignedFragment fragment) {
        context = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls onBindViewHolder and
        // drivers.get cannot run against null.
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position; onCreateViewHolder ignores the type and builds the same layout every
        // time.
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AssignedDriverViewHolder.
        final AssignedDriverViewHolder viewHolder = (AssignedDriverViewHolder) holder;
        final DriverDataModel model = drivers.get(position);

        // An empty first name clears whatever text the view already holds.
        if (!TextUtils.isEmpty(model.getFirstName())) {
            viewHolder.nameText.setText(model.getFirstName());
        } else {
            viewHolder.nameText.setText("");
        }

        // Assigned drivers always show the license icon, whereas the non-assigned list hides it.
        viewHolder.licenseIcon.setVisibility(View.VISIBLE);

        // The call tap is armed only when a contact exists; otherwise the listener is cleared so
        // the icon cannot dial an earlier row's number.
        if (!TextUtils.isEmpty(model.getContact())) {
            final DriverActionClickListener clickListener = new DriverActionClickListener(this, model, 0);
            viewHolder.callIcon.setOnClickListener(clickListener);
        } else {
            viewHolder.callIcon.setOnClickListener(null);
        }

        // Inline Base64 data wins over the URL: with image empty and imageUrl set, the URL is
        // loaded, and with both empty the placeholder drawable is shown. Base64.decode throws
        // IllegalArgumentException on malformed input, and Glide skips the memory cache but keeps
        // the fetched source data on disk.
        if (!TextUtils.isEmpty(model.getImage())) {
            final byte[] imageBytes = Base64.decode(model.getImage(), Base64.DEFAULT);
            Glide.with(context)
                    .load(imageBytes)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(viewHolder.profileImage);
        } else if (!TextUtils.isEmpty(model.getImageUrl())) {
            Glide.with(context)
                    .load(model.getImageUrl())
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(viewHolder.profileImage);
        } else {
            viewHolder.profileImage.setImageResource(R.drawable.ic_driver_pic);
        }


        // License tap uses action 1, the trip-assigned screen.
        final DriverActionClickListener clickListener = new DriverActionClickListener(this, model, 1);
        viewHolder.licenseIcon.setOnClickListener(clickListener);

        final DriverActionClickListener listener = new DriverActionClickListener(this, model, 2);
        viewHolder.nameText.setOnClickListener(listener);

        // Photo tap uses action 3, which the listener's default branch sends to the same edit
        // screen as the name's action 2.
        final DriverActionClickListener listener1 = new DriverActionClickListener(this, model, 3);
        viewHolder.profileImage.setOnClickListener(listener1);



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_adapter_assigned_non, parent, false);
        final AssignedDriverViewHolder viewHolder = new AssignedDriverViewHolder(itemView);
        viewHolder.nameText = itemView.findViewById(R.id.tvName);
        TextView tv_vehicle_num = itemView.findViewById(R.id.tv_vehicle_num);
        viewHolder.profileImage = itemView.findViewById(R.id.ivProfile);
        viewHolder.licenseIcon = itemView.findViewById(R.id.ivLic);
        viewHolder.callIcon = itemView.findViewById(R.id.ivCall);

        ConstraintLayout cllayout = itemView.findViewById(R.id.cllayout);

        return viewHolder;
    }

}
