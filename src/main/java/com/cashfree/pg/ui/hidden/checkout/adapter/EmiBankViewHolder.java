/*
 * Caches the views of one bank row in the EMI bank list and shows or hides that row's plan
 * details. MultiTypeAdapter builds it with the checkout theme, fills the name, logo and nested
 * detail list during binding, and calls setExpanded to switch between the collapsed and open
 * states.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.torvirel.bluesensepluscv.R;

   public final class EmiBankViewHolder extends RecyclerView.ViewHolder {
      public final RelativeLayout container;
      public final CFNetworkImageView bankLogo;
      public final LinearLayoutCompat detailLayout;
      public final RecyclerView detailRecycler;
      public final TextView bankName;
      public final AppCompatImageView arrowIcon;
      /**
       * Kept so the binding code can pass the same theme on to the nested EmiDetailAdapter.
       */
      public final CFTheme theme;

     /**
      * Built once per holder, so each rebind can remove this same decoration before adding it
      * again instead of stacking copies on the detail list.
      */
     public final DividerItemDecoration dividerDecoration;
     public final Drawable divider;

      public EmiBankViewHolder(View itemView, CFTheme theme) {
         super(itemView);
         this.theme = theme;
         this.container = itemView.findViewById(R.id.rl_emi_bank_info);
         this.detailLayout = itemView.findViewById(R.id.ll_emi_detail);
         this.bankLogo = itemView.findViewById(R.id.emi_bank_img);
         this.bankName = itemView.findViewById(R.id.tv_emi_bank_name);
         this.arrowIcon = itemView.findViewById(R.id.iv_emi_detail_arrow);
         this.detailRecycler = itemView.findViewById(R.id.emi_detail_rv);

         Resources resources = itemView.getContext().getResources();
         Resources.Theme theme2 =  itemView.getContext().getTheme();

        this.divider = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.cf_emi_item_divider, theme2);

        this.dividerDecoration = new DividerItemDecoration(itemView.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
      }

      /**
       * Expanding marks the row activated, shows the detail layout and turns the arrow to 180
       * degrees over 200 ms; collapsing undoes all three, and GONE also frees the detail area's
       * space in the layout.
       */
      public void setExpanded(boolean isExpanded) {
         itemView.setActivated(isExpanded);
         detailLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
         if (isExpanded) {
            arrowIcon.animate().setDuration(200L).rotation(180.0F);
         } else {
            arrowIcon.animate().setDuration(200L).rotation(0.0F);
         }
      }

   }
