/*
 * Builds a themed confirmation dialog from cf_dialog_exit. onCreate finds the two buttons and two
 * text views and colors them with the CFTheme primary text color. It then wires the no button to
 * ExitDialogClickListener kind 0 and the yes button to kind 1. Only the yes path reaches the
 * ExitConfirmListener before dismissing.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.hidden.checkout.subview.ExitConfirmListener;
import com.google.android.material.button.MaterialButton;
import com.torvirel.bluesensepluscv.R;

public final class ExitDialog extends androidx.appcompat.app.AppCompatDialog {

    public MaterialButton noButton, yesButton;

    public AppCompatTextView titleView, messageView;

    public final ExitConfirmListener listener;

    public final CFTheme theme;

    public ExitDialog(
            Context context, CFTheme theme, ExitConfirmListener listener) {
        // Theme id 0 leaves the dialog on the context's default dialog theme.
        super(context, 0);
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_exit);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);

        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognize, so a bad theme value makes onCreate fail here.
        int primaryColor = Color.parseColor(theme.getPrimaryTextColor());
        // State sets are matched in order: an enabled button gets the theme color, and any other
        // state falls to gray.
        int[][] STATES = new int[][] {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int[] COLORS = new int[] {primaryColor, Color.GRAY};
        ColorStateList colorStateList = new ColorStateList(STATES, COLORS);
        yesButton.setTextColor(colorStateList);
        noButton.setTextColor(new ColorStateList(STATES, COLORS));
        titleView.setTextColor(primaryColor);
        messageView.setTextColor(primaryColor);

        if (noButton != null) {
            noButton.setOnClickListener(new ExitDialogClickListener(this, 0));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(new ExitDialogClickListener(this, 1));
        }
    }
}
