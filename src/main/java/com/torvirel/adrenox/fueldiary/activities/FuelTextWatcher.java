/*
 * Text watcher for the fuel entry form. Each kind belongs to one field: 0 is the bill amount, 1
 * the quantity, 2 the fuel rate, and any other value a field with no linked logic. On every
 * change, onTextChanged calls readInputs, and for kinds other than 1 it refreshes the confirm
 * button. afterTextChanged then recomputes one of the other two linked fields, but only while the
 * edited field has focus. Writes into unfocused fields re-enter their watchers, which refresh
 * inputs without starting another round. The isBusy, isSaving and isFormChanged flags from
 * FuelFieldFocusListener decide which field is derived.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.text.Editable;
import android.text.TextWatcher;

public final class FuelTextWatcher implements TextWatcher {

    public final FuelInfoEditActivity mActivity;
    public final int kind;

    public FuelTextWatcher(FuelInfoEditActivity fuelInfoEditActivity, int kind) {
        this.kind = kind;
        this.mActivity = fuelInfoEditActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        FuelInfoEditActivity activity = this.mActivity;
        switch (this.kind) {
            case 0:
                // readInputs runs on every change, before afterTextChanged reads the activity's
                // amount, quantity and rate values.
                activity.readInputs();
                activity.updateConfirmButtonState();
                return;
            case 1:
                activity.readInputs();
                return;
            case 2:
                activity.readInputs();
                activity.updateConfirmButtonState();
                return;
            default:
                activity.readInputs();
                activity.updateConfirmButtonState();
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        FuelInfoEditActivity activity = this.mActivity;
        switch (this.kind) {
            case 0:
                if (activity.billAmountField.hasFocus()) {
                    String b = activity.billAmountField.getText() != null ? activity.billAmountField.getText().toString() : "";
                    if (!b.isEmpty()) {
                        // If limitDecimals(4, ...) shortened the text, it is rewritten and the
                        // cursor is put back at the end, so typing continues after the last digit.
                        String limited = FuelInfoEditActivity.limitDecimals(4, b);
                        if (!limited.equals(b)) {
                            activity.billAmountField.setText(limited);
                            int pos = activity.billAmountField.getText().length();
                            activity.billAmountField.setSelection(pos);
                        }
                    }
                    // A zero test matches only the exact strings "0" and "0.0". Example: a bill of
                    // "0" skips both recomputations.
                    if (!"0".equals(activity.billAmount) && !"0.0".equals(activity.billAmount) && !"0.0".equals(activity.fuelRate) && !"0".equals(activity.fuelRate)) {
                        // While isBusy is false and a rate is known, the bill edit updates the
                        // quantity.
                        if (activity.fuelRate != null && !activity.fuelRate.isEmpty() && !activity.isBusy) {
                            activity.quantityField.setText(FuelInfoEditActivity.computeFuelRate(activity, activity.billAmount, activity.fuelRate));
                            // Each derived value is set, then read back and passed through
                            // stripTrailingDot. The second setText re-enters that field's watcher,
                            // but its hasFocus check stops any further recomputation.
                            activity.quantityField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.quantityField.getText().toString()));
                            return;
                        }
                    }
                    if (!"0".equals(activity.billAmount) && !"0.0".equals(activity.billAmount) && !"0.0".equals(activity.quantity) && !"0".equals(activity.quantity)) {
                        // From here, isBusy makes later bill edits recompute the rate from bill
                        // and quantity instead. That lasts until focus listener kind 1, or a
                        // listener of another kind, clears the flag.
                        activity.isBusy = true;
                        activity.fuelRateField.setText(FuelInfoEditActivity.computeFuelEfficiency(activity, activity.billAmount, activity.quantity));
                        activity.fuelRateField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.fuelRateField.getText().toString()));
                    }
                }
                return;
            case 1:
                if (activity.quantityField.hasFocus()) {
                    // With no usable rate (null, empty or "."), a quantity edit derives the rate
                    // from bill and quantity. isSaving keeps that choice for later edits until
                    // focus listener kind 1 clears it. Otherwise the bill is recomputed from
                    // quantity and rate.
                    if ((activity.fuelRate == null || activity.fuelRate.isEmpty() || activity.fuelRate.equals(".")) || activity.isSaving) {
                        activity.isSaving = true;
                        activity.fuelRateField.setText(FuelInfoEditActivity.computeFuelEfficiency(activity, activity.billAmount, activity.quantity));
                        activity.fuelRateField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.fuelRateField.getText().toString()));
                    } else {
                        activity.billAmountField.setText(FuelInfoEditActivity.computeTotalCost(activity, activity.quantity, activity.fuelRate));
                        activity.billAmountField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.billAmountField.getText().toString()));
                    }
                }
                // Runs whether or not the quantity field has focus, so programmatic quantity
                // writes from the other branches also refresh the confirm button.
                activity.updateConfirmButtonState();
                return;
            case 2:
                if (activity.fuelRateField.hasFocus()) {
                    String r = activity.fuelRateField.getText() != null ? activity.fuelRateField.getText().toString() : "";
                    if (!r.isEmpty()) {
                        // The rate is limited by limitDecimals(3, ...), with the same rewrite and
                        // cursor move as the bill amount.
                        String limited = FuelInfoEditActivity.limitDecimals(3, r);
                        if (!limited.equals(r)) {
                            activity.fuelRateField.setText(limited);
                            int pos = activity.fuelRateField.getText().length();
                            activity.fuelRateField.setSelection(pos);
                        }
                    }
                    // The bill is recomputed from quantity and rate when any bill or rate value is
                    // zero, or when focus listener kind 0 has not set isFormChanged. Otherwise the
                    // quantity is derived from bill and rate.
                    if (("0".equals(activity.billAmount) || "0.0".equals(activity.billAmount) || "0.0".equals(activity.fuelRate) || "0".equals(activity.fuelRate)) || !activity.isFormChanged) {
                        activity.billAmountField.setText(FuelInfoEditActivity.computeTotalCost(activity, activity.quantity, activity.fuelRate));
                        activity.billAmountField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.billAmountField.getText().toString()));
                        return;
                    }
                    activity.quantityField.setText(FuelInfoEditActivity.computeFuelRate(activity, activity.billAmount, activity.fuelRate));
                    activity.quantityField.setText(FuelInfoEditActivity.stripTrailingDot(activity, activity.quantityField.getText().toString()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
