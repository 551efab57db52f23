/*
 * Holds the views of one EMI plan row, namely four text views and a selection radio button, so an
 * adapter can fill a row without looking up its views again.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class EmiPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView costText;
    public final AppCompatTextView interestText;
    public final AppCompatTextView monthText;
    public final AppCompatTextView planText;
    public final AppCompatRadioButton selectedRadio;

    /**
     * Each lookup expects the row layout to contain the id. findViewById returns null for an id
     * that is missing, leaving that field null.
     */
    public EmiPlanViewHolder(View view) {
        super(view);
        this.planText       = view.findViewById(R.id.emi_plan_tv);
        this.monthText      = view.findViewById(R.id.emi_month_tv);
        this.interestText   = view.findViewById(R.id.emi_interest_tv);
        this.costText       = view.findViewById(R.id.emi_cost_tv);
        this.selectedRadio  = view.findViewById(R.id.emi_selected_rb);
    }
}
