/*
 * Feeds the nested list under an expanded EMI bank row, mixing plan rows with a card-entry row.
 * Each item's EmiViewType picks the layout, and selectedPosition ties the two kinds together: plan
 * rows use it to check their radio, and the card row stays hidden until it is set and then prices
 * its pay button from the scheme at that index. Partial rebinds with a Double payload only refresh
 * that price.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public final class EmiDetailAdapter extends RecyclerView.Adapter {

  public final CFTheme theme;
  public final String currency;
  public final EmiOption emiOption;
  public final List<EmiDetailInfo> emiDetails;
  /**
   * -1 means no plan is chosen yet; otherwise it is the adapter position of the checked plan row.
   */
  public int selectedPosition = -1;
  /**
   * Assigned by MultiTypeAdapter right after construction, with the selector, bank option, detail
   * list and this adapter.
   */
  public androidx.appcompat.view.SharedHolder selectionListener;

  public EmiDetailAdapter(
      final CFTheme theme,
      final EmiOption emiOption,
      final ArrayList<EmiDetailInfo> emiDetails,
      final String currency) {
    this.theme = theme;
    this.emiOption = emiOption;
    this.emiDetails = emiDetails;
    this.currency = currency;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
    // Only the EMIPlan ordinal maps to the plan layout; every other view type value gets the card
    // layout.
    if (viewType == EMIViewType.EMIPlan.ordinal()) {
      final View itemView =
          androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cf_dialog_item_emi_option_info, parent, false);
      return new EmiPlanViewHolder(itemView);
    } else {
      final View itemView =
          androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cf_item_payment_mode_card_emi, parent, false);
      return new CardInfoViewHolder(itemView, theme);
    }
  }

  @Override
  public int getItemViewType(final int position) {
    switch (emiDetails.get(position).getEmiViewType()) {
      case EMICard:
        return EMIViewType.EMICard.ordinal();
      case EMIPlan:
      default:
        return EMIViewType.EMIPlan.ordinal();
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final int adapterPosition = holder.getAdapterPosition();
    switch (emiDetails.get(adapterPosition).getEmiViewType()) {
      case EMIPlan: {
        final EmiPlan emiPlan = (EmiPlan) emiDetails.get(adapterPosition).getEmiInfo();
        final EmiPlanViewHolder emiPlanViewHolder = (EmiPlanViewHolder) holder;
        final Scheme scheme = emiPlan.getScheme();

        // Each scheme number is turned into text by string concatenation, with no currency or
        // rounding applied.
        emiPlanViewHolder.planText.setText(scheme.getEmiAmount() + "");
        emiPlanViewHolder.monthText.setText(scheme.getMonths() + "");
        emiPlanViewHolder.interestText.setText(scheme.getInterest() + "");
        emiPlanViewHolder.costText.setText(scheme.getTotalAmount() + "");

        // Only the row whose position equals selectedPosition is checked, so with -1 every radio
        // is cleared on bind.
        boolean selected = adapterPosition == selectedPosition;
        AppCompatRadioButton radioIcon = emiPlanViewHolder.selectedRadio;
        radioIcon.setChecked(selected);
        int pos = emiPlanViewHolder.getAdapterPosition();
        radioIcon.setOnClickListener(new ItemClickDispatcher(this, pos, 0));

        break;
      }

      case EMICard: {
        final CardInfoViewHolder cardInfoViewHolder = (CardInfoViewHolder) holder;

        // The card form is only shown once a plan has been selected
        if (selectedPosition > -1) {
          final View inputContainer = cardInfoViewHolder.inputContainer;
          // Checked so the activation and reveal happen only the first time a selection exists;
          // later binds leave them as they are.
          if (inputContainer.getVisibility() != View.VISIBLE) {
            cardInfoViewHolder.itemView.setActivated(true);
            inputContainer.setVisibility(View.VISIBLE);
          }
          // Relies on plan rows and the option's scheme list sharing indices: selecting the third
          // plan row (position 2) prices the button from scheme 2.
          final Scheme scheme = (Scheme) emiOption.getSchemes().get(selectedPosition);
          com.bumptech.glide.d.setPayButtonAmount(
              cardInfoViewHolder.payButton, currency, scheme.getTotalAmount(), theme);
          cardInfoViewHolder.payButton.setOnClickListener(
              new ClickDispatcher(this, cardInfoViewHolder, scheme, 0));
        }
        break;
      }

      default:
        break;
    }
  }

  @Override
  public void onBindViewHolder(
      final RecyclerView.ViewHolder holder, final int position, final List payloads) {
    // Full binds cover plan rows and empty payload lists; a card row with payloads gets only the
    // amount update below.
    if (payloads.isEmpty() || !(holder instanceof CardInfoViewHolder)) {
      onBindViewHolder(holder, position);
    } else {
      // A Double payload carries the updated amount for the pay button
      if (payloads.get(0) instanceof Double) {
        final CardInfoViewHolder cardInfoViewHolder = (CardInfoViewHolder) holder;
        com.bumptech.glide.d.setPayButtonAmount(
            cardInfoViewHolder.payButton, currency, (Double) payloads.get(0), theme);
      }
    }
  }

  @Override
  public int getItemCount() {
    return emiDetails.size();
  }

}
