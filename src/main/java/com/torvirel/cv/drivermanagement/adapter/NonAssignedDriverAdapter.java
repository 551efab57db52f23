/*
 * Binds driver records for the non-assigned list to RecyclerView rows built from the same layout
 * as the assigned list. Each row shows the first name and a profile picture from Base64 data, a
 * URL or a placeholder. Taps on call, license, name and photo each get a
 * NonAssignedDriverClickListener that holds the row's model and an action code and passes the tap
 * to the host activity. Rows come from the drivers field, which is set from outside, and getFilter
 * returns an AdapterFilter built over this adapter.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment;

import java.util.List;

public final class NonAssignedDriverAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Created once with this adapter and the code 10, and returned unchanged by getFilter.
     */
    public final AdapterFilter filter = new AdapterFilter(this, 10);
    public final Context context;
    public final NonAssignedFragment fragment;
    public List<DriverDataModel> filteredDrivers, drivers;

    public NonAssignedDriverAdapter(FragmentActivity activity, NonAssignedFragment fragment) {
        context = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reaches drivers.get.
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is reused
        // only for the same position.
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NonAssignedDriverViewHolder viewHolder = (NonAssignedDriverViewHolder) holder;
        final DriverDataModel model = drivers.get(position);

        // An empty first name writes empty text, clearing any earlier value in the view.
        if (!TextUtils.isEmpty(model.getFirstName())) {
            viewHolder.nameText.setText(model.getFirstName());
        } else {
            viewHolder.nameText.setText("");
        }

        // With GONE set, the license icon takes no space and receives no taps, even when a
        // listener is attached below.
        viewHolder.licenseIcon.setVisibility(View.GONE);
        // Without a contact, the call listener is cleared so a reused icon does nothing.
        if (!TextUtils.isEmpty(model.getContact())) {
            final NonAssignedDriverClickListener clickListener = new NonAssignedDriverClickListener(this, model, 0);
            viewHolder.callIcon.setOnClickListener(clickListener);
        } else {
            viewHolder.callIcon.setOnClickListener(null);
        }

        // A license listener is attached only when getDlLink is non-empty; its action 1 opens the
        // trip-assigned screen.
        if (!TextUtils.isEmpty(model.getDlLink())) {
            final NonAssignedDriverClickListener clickListener = new NonAssignedDriverClickListener(this, model, 1);
            viewHolder.licenseIcon.setOnClickListener(clickListener);
        }


        // Base64 data comes first, then the URL, then the placeholder: with image empty and
        // imageUrl set, the URL is loaded. Base64.decode throws IllegalArgumentException for
        // malformed input.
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

        final NonAssignedDriverClickListener clickListener = new NonAssignedDriverClickListener(this, model, 2);
        viewHolder.nameText.setOnClickListener(clickListener);

        // Action 3 falls to the listener's default branch, so a photo tap opens the same edit
        // screen as a name tap.
        final NonAssignedDriverClickListener clickListener1 = new NonAssignedDriverClickListener(this, model, 3);
        viewHolder.profileImage.setOnClickListener(clickListener1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Shares its layout with the assigned list; attachToRoot is false because RecyclerView
        // attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_adapter_assigned_non, parent, false);
        final NonAssignedDriverViewHolder viewHolder = new NonAssignedDriverViewHolder(itemView);
        viewHolder.nameText = itemView.findViewById(R.id.tvName);
        viewHolder.profileImage = itemView.findViewById(R.id.ivProfile);
        viewHolder.licenseIcon = itemView.findViewById(R.id.ivLic);
        viewHolder.callIcon = itemView.findViewById(R.id.ivCall);
        ConstraintLayout cllayout = itemView.findViewById(R.id.cllayout);

        return viewHolder;
    }
}
