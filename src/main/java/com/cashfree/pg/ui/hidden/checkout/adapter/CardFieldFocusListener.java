package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

/**
 * Focus listener of the card form's number (kind 0), expiry (1) and CVV (2) fields: entering a
 * field shows the errors of the fields above it.
 */
public final class CardFieldFocusListener implements View.OnFocusChangeListener {
    public final CardInfoViewHolder form;
    public final int kind;

    public CardFieldFocusListener(CardInfoViewHolder form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            form.showValidationErrors(kind + 2);
        }
    }
}
