/*
 * Holds the views of one net banking app row and colors them from the CFTheme when created. The
 * app name takes the primary text color. The radio button tint follows its checked state: the
 * navigation bar background color when checked, gray otherwise. As a CheckableItem, this holder is
 * what OptionClickListener kind 0 walks through to uncheck the other rows.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;

public final class NetBankingAppViewHolder extends RecyclerView.ViewHolder implements CheckableItem {

    public final RelativeLayout container;
    public final CFNetworkImageView appImage;
    public final TextView appName;
    public final AppCompatRadioButton radioButton;

    public NetBankingAppViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        container = itemView.findViewById(R.id.nb_app);
        appImage = itemView.findViewById(com.torvirel.bluesensepluscv.R.id.app_img);
        appName = itemView.findViewById(com.torvirel.bluesensepluscv.R.id.app_name);
        radioButton = itemView.findViewById(com.torvirel.bluesensepluscv.R.id.rb_nb);
        int[] COLORS =
                new int[] {
                        Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY
                };
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        // State sets are matched in order, so a checked button takes the first color and every
        // other state falls to gray.
        int[][] STATES = new int[][] {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        appName.setTextColor(primaryTextColor);
        radioButton.setSupportButtonTintList(new ColorStateList(STATES, COLORS));
    }
}
