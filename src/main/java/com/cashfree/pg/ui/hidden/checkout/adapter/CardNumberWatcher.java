/*
 * Reformats the card number on each edit, shows the icon of the detected card type, and validates
 * the form once the formatter leaves the text unchanged.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberWatcher implements TextWatcher {
    public final CardInfoViewHolder holder;

    public CardNumberWatcher(CardInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String cardNumber = editable.toString();
        CardInfoViewHolder holder = this.holder;
        // The current cursor position goes in with the text, and the result supplies the position
        // the cursor is moved to after reformatting.
        CardUtil.CardFormatResult result = CardUtil.getCardNumberFormatted(cardNumber, holder.numberInput.getSelectionStart());
        // The card type is detected from the text as typed, before any reformatting.
        CardType cardType = CardUtil.getCardType(editable.toString());
        // A type with no front image hides the icon, so the icon from an earlier match does not
        // stay on screen.
        if (cardType.getFrontResource() == null) {
            holder.cardTypeIcon.setVisibility(View.GONE);
        } else {
            holder.cardTypeIcon.setImageResource(cardType.getFrontResource());
            holder.cardTypeIcon.setVisibility(View.VISIBLE);
        }

        // Calling setText re-enters this watcher with the formatted text, and validation runs in
        // that nested call. Validating here would check text that is about to be replaced.
        if (result.isUpdated()) {
            holder.numberInput.setText(result.getFormattedNumber());
            holder.numberInput.setSelection(result.getCursorPosition());
        } else {
            CardInfoViewHolder.validateAndEnableSubmit(holder);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Any change to the number hides its error message.
        this.holder.numberLayout.setErrorEnabled(false);
    }
}
