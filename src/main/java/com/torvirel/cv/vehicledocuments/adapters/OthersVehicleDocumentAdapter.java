package com.torvirel.cv.vehicledocuments.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the other-documents screen: registration number, document title and expiry. A tap on a
 * row goes to the listener's onDocumentClick (RowClickDispatcher action 18).
 */
public final class OthersVehicleDocumentAdapter extends RecyclerView.Adapter<VehicleDetailViewHolder> {

    public final Object listener;
    public List<ConsolidateDetailDataModel> items = new ArrayList<>();

    public OthersVehicleDocumentAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    public VehicleDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_consolidate_details_page, parent, false);
        VehicleDetailViewHolder holder = new VehicleDetailViewHolder(view);
        holder.regNoText = view.findViewById(R.id.vehicle_reg_no);
        holder.variantText = view.findViewById(R.id.variant_name);
        holder.expiryText = view.findViewById(R.id.date_expire);
        holder.inExpiryText = view.findViewById(R.id.in_date_expire);
        holder.arrowImage = view.findViewById(R.id.right_arrow_click);
        holder.profileImage = view.findViewById(R.id.driver_profile_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(VehicleDetailViewHolder holder, int position) {
        ConsolidateDetailDataModel item = items.get(position);
        holder.regNoText.setText(item.getRegistrationNumber());
        holder.variantText.setText(item.getDocTitle());
        if (!TextUtils.isEmpty(item.getExpiryDate())) {
            holder.expiryText.setText(CvUtils.formatDateShort(item.getExpiryDate()));
        } else {
            holder.expiryText.setText("");
        }
        holder.inExpiryText.setVisibility(View.GONE);
        holder.profileImage.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new RowClickDispatcher(this, position, item, 18));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
