/*
 * Binds one option row: it keeps the row's text view for the adapter to fill, and a tap anywhere
 * on the row calls onOptionSelected with that row's adapter position.
 */
package com.torvirel.adrenox.myaccount.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.myaccount.interfaces.OptionClickListener;
import com.torvirel.bluesensepluscv.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    public final MultiViewTypeAdapter adapter;
    public final TextView optionText;
    
    public OptionViewHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.optionText = itemView.findViewById(R.id.tv_setting_option);
        itemView.setOnClickListener(this);
    }
    
    /**
     * The listener is the adapter's items field cast to OptionClickListener. getAdapterPosition()
     * is passed on unchecked, so it can be -1 while the row is being removed.
     */
    @Override
    public final void onClick(View v) {
        ((OptionClickListener) this.adapter.items).onOptionSelected(getAdapterPosition());
    }
}
