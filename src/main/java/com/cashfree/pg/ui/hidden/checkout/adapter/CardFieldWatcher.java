/*
 * Watches either the card holder name or the CVV input of the card form. It clears that input's
 * error on every change and, after each edit, runs the validation of the whole form so the pay
 * button follows the input.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class CardFieldWatcher implements TextWatcher {
    // 0 = card holder name field, 1 = CVV field.
    public final int mode;
    public final CardInfoViewHolder holder;

    /**
     * Any mode other than 0 is treated as the CVV field, both in beforeTextChanged and in the
     * choice of layout whose error gets cleared.
     */
    public CardFieldWatcher(CardInfoViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        if (this.mode == 0) {
            this.hookA(start, count, after, sequence);
        } else {
            this.hookB(start, count, after, sequence);
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Typing clears the error of the watched field.
        TextInputLayout toDisable = this.mode == 0 ? this.holder.holderLayout : this.holder.cvvLayout;
        toDisable.setErrorEnabled(false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The whole form is validated, not just the watched field, because the pay button depends
        // on all four inputs.
        CardInfoViewHolder.validateAndEnableSubmit(this.holder);
    }

    private void hookA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void hookB(int i, int i2, int i3, CharSequence charSequence) {
    }
}
