package com.torvirel.adrenox.remotevehiclediagnostic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.myaccount.interfaces.OptionClickListener;
import com.torvirel.bluesensepluscv.R;

/**
 * ViewHolder for an item with an icon and a name.
 */
public final class CommandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView name;
    public final MultiViewAdapter parentAdapter; // Reference to send the click event back

    /**
     * Registers the holder as the row's click listener so taps arrive at onClick.
     */
    public CommandViewHolder(MultiViewAdapter adapter, View itemView) {
        super(itemView);
        this.parentAdapter = adapter;
        this.icon = itemView.findViewById(R.id.ivIcon);
        this.name = itemView.findViewById(R.id.tvName);
        itemView.setOnClickListener(this);
    }

    @Override public final void onClick(View v) {
        // The adapter's extra must hold an OptionClickListener by the time a row is tapped, since
        // this cast is unchecked.
        OptionClickListener listener = (OptionClickListener) parentAdapter.extra; // Get the listener from the parent adapter
        // The position is read at tap time. It may be RecyclerView.NO_POSITION (-1) if the row has
        // left the adapter.
        listener.onOptionSelected(getAdapterPosition()); // Handle the click event
    }
}
