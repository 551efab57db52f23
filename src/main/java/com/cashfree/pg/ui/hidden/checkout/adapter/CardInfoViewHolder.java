/*
 * Binds the card payment form of one list row: name, number, expiry and CVV inputs with their
 * layouts, a card type icon and a pay button. The constructor starts with the button disabled, the
 * icon hidden and every error off. It colours the outlines from the theme and attaches focus
 * listeners and text watchers to the inputs. The watchers call validateAndEnableSubmit after edits
 * to switch the button on or off. showValidationErrors sets error messages in form order, up to a
 * stopping point chosen by its argument.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.bluesensepluscv.R;

public final class CardInfoViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat inputContainer;
    public final TextInputLayout holderLayout;
    public final TextInputEditText holderInput;
    public final TextInputLayout numberLayout;
    public final TextInputEditText numberInput;
    public final ImageView cardTypeIcon;
    public final TextInputLayout dateLayout;
    public final TextInputEditText dateInput;
    public final TextInputLayout cvvLayout;
    public final TextInputEditText cvvInput;
    public final MaterialButton payButton;

    public CardInfoViewHolder(View itemView, CFTheme cfTheme) {
        super(itemView);

        inputContainer = itemView.findViewById(R.id.ll_card_info_body);

        holderLayout = itemView.findViewById(R.id.til_card_holder);
        holderInput = itemView.findViewById(R.id.tie_card_holder);

        numberLayout = itemView.findViewById(R.id.til_card_number);
        numberInput = itemView.findViewById(R.id.tie_card_number);
        cardTypeIcon = itemView.findViewById(R.id.iv_card_type);

        dateLayout = itemView.findViewById(R.id.til_card_date);
        dateInput = itemView.findViewById(R.id.tie_card_date);

        cvvLayout = itemView.findViewById(R.id.til_card_cvv);
        cvvInput = itemView.findViewById(R.id.tie_card_cvv);

        payButton = itemView.findViewById(R.id.btn_card);

        // The button stays disabled until validateAndEnableSubmit finds all four fields valid.
        payButton.setEnabled(false);
        // The icon stays hidden until CardNumberWatcher detects a card type that has a front
        // image.
        cardTypeIcon.setVisibility(View.GONE);
        holderLayout.setErrorEnabled(false);
        numberLayout.setErrorEnabled(false);
        dateLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);

        // Color.parseColor throws IllegalArgumentException for a malformed string, so the theme
        // must supply a parsable colour such as "#RRGGBB".
        int enableColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
        // A negated attribute matches the disabled state. ColorStateList picks the first state set
        // that matches, so hints use the theme colour when enabled and gray when disabled.
        int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] colors = {enableColor, Color.GRAY};
        ColorStateList dynamicColors = new ColorStateList(states, colors);

        holderLayout.setBoxStrokeColor(enableColor);
        holderLayout.setHintTextColor(dynamicColors);

        numberLayout.setBoxStrokeColor(enableColor);
        numberLayout.setHintTextColor(dynamicColors);

        dateLayout.setBoxStrokeColor(enableColor);
        dateLayout.setHintTextColor(dynamicColors);

        cvvLayout.setBoxStrokeColor(enableColor);
        cvvLayout.setHintTextColor(dynamicColors);

        // Indexes 0, 1 and 2 mark the number, date and CVV inputs. The name input gets no focus
        // listener.
        numberInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));
        dateInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));
        cvvInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));

        holderInput.addTextChangedListener(new CardFieldWatcher(this, 0));
        numberInput.addTextChangedListener(new CardNumberWatcher(this));
        // The one-slot array is where the watcher stores the text from before each change. Mode 0
        // selects the expiry behaviour for this card form.
        dateInput.addTextChangedListener(new SearchFieldWatcher(this, new String[1], 0));
        // Mode 1 makes this watcher handle the CVV input rather than the name.
        cvvInput.addTextChangedListener(new CardFieldWatcher(this, 1));
    }

    /**
     * Checks the fields in form order and returns early. An argument of 1 checks nothing, 2 checks
     * only the name, 3 checks the name and the number, and any other value also checks the expiry.
     * The CVV is never checked here. Errors are only set here; the text watchers clear them.
     */
    public final void showValidationErrors(int focusLostAt) {
        if (focusLostAt == 1) return;
        Editable cardHolderText = holderInput.getText();
        // A name needs at least three characters after trimming. For example, " Al " trims to
        // length 2 and fails.
        if (cardHolderText == null || cardHolderText.toString().trim().length() < 3) {
            holderLayout.setError("Enter card holder's name.");
            holderLayout.setErrorEnabled(true);
        }

        if (focusLostAt == 2) return;
        Editable cardNumberText = numberInput.getText();
        // The sanitised number must be at least 16 characters long, so a 15-character result gets
        // the error.
        if (cardNumberText == null || CardUtil.getCardNumberSanitised(cardNumberText.toString()).length() < 16) {
            numberLayout.setError("Enter a valid card number.");
            numberLayout.setErrorEnabled(true);
        }

        if (focusLostAt == 3) return;
        Editable cardDateText = dateInput.getText();
        if (cardDateText == null) {
            dateLayout.setError("Expiry in MM/YY.");
            dateLayout.setErrorEnabled(true);
        } else {
            String date = dateInput.getText().toString();
            // Any length other than 5 gets the format message. Only a five-character string goes
            // on to the MM/YY validity check, which sets a different message.
            if (date.length() != 5) {
                dateLayout.setError("Expiry in MM/YY.");
                dateLayout.setErrorEnabled(true);
            } else if (!CardUtil.isValidDateInMMYY(date)) {
                dateLayout.setError("Enter valid date in MM/YY.");
                dateLayout.setErrorEnabled(true);
            }
        }
    }

    /**
     * Static, so the watchers can call it with the holder. It applies the same name, number and
     * expiry rules as showValidationErrors, plus a CVV rule, and returns at the first failure. The
     * button is therefore enabled only when all four checks pass. No error messages are set here.
     */
    public static void validateAndEnableSubmit(CardInfoViewHolder ctx) {
        // Always reset at the top so we re-validate from scratch every time
        ctx.payButton.setEnabled(false);

        // Card holder name
        Editable cardHolderText = ctx.holderInput.getText();
        if (cardHolderText == null || cardHolderText.toString().trim().length() < 3) {
            return;
        }

        // Card number
        Editable cardNumberText = ctx.numberInput.getText();
        if (cardNumberText == null) {
            return;
        }
        String cardNumber = CardUtil.getCardNumberSanitised(cardNumberText.toString());
        if (cardNumber.length() < 16) {
            return;
        }

        // Card date
        Editable cardDateText = ctx.dateInput.getText();
        if (cardDateText == null) {
            return;
        }
        String cardDate = ctx.dateInput.getText().toString();
        if (cardDate.length() != 5) {
            return;
        }
        if (!CardUtil.isValidDateInMMYY(cardDate)) {
            return;
        }

        // CVV
        Editable cardCvvText = ctx.cvvInput.getText();
        // The CVV needs at least three characters after trimming. No further content check is made
        // here.
        if (cardCvvText == null || cardCvvText.toString().trim().length() < 3) {
            return;
        }

        ctx.payButton.setEnabled(true);
    }
}
