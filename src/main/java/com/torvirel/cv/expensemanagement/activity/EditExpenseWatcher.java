/*
 * Watches an input field on the edit-expense screen and has the activity recompute its button
 * states after each change to the text. The mode stored at construction selects a switch case, yet
 * every case and the default make the same call, so the outcome does not depend on it. The before
 * and during callbacks only read TAG into a local variable.
 */
package com.torvirel.cv.expensemanagement.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditExpenseWatcher implements TextWatcher {

    /**
     * Given per field when the watcher is attached. Values 0 to 7 and any other int lead to the
     * same code path in all three callbacks.
     */
    public final int mode;
    /**
     * Must not be null: it is passed to refreshButtonStates, and its TAG field is read in
     * beforeTextChanged and onTextChanged, which would throw a NullPointerException.
     */
    public final EditExpenseManagementActivity activity;

    /**
     * Stores both values without checks. Several watchers can share one activity, each tagged with
     * a different mode.
     */
    public EditExpenseWatcher(EditExpenseManagementActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Fires once the Editable holds the updated text, so refreshButtonStates reads current values.
     * Programmatic changes such as setText trigger it too, so filling the form in code also
     * refreshes the buttons.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Every case calls the same static method with the stored activity, so a field given a new
        // mode needs no new case here.
        switch (mode) {

            case 0:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 1:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 2:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 3:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 4:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 5:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 6:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            case 7:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;

            default:
                EditExpenseManagementActivity.refreshButtonStates(activity);
                break;
        }
    }

    /**
     * Invoked before the text is replaced. Each branch copies TAG into a local variable, and the
     * position and count arguments do not affect anything.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {

            case 0: {

                String str = activity.TAG;
                break;
            }

            case 1: {

                String str = activity.TAG;
                break;
            }

            case 2: {

                String str = activity.TAG;
                break;
            }

            case 3: {

                String str = activity.TAG;
                break;
            }

            case 4: {

                String str = activity.TAG;
                break;
            }

            case 5: {
                String string = activity.TAG;
                break;
            }

            case 6: {
                String string = activity.TAG;
                break;
            }

            case 7: {
                String string = activity.TAG;

                break;
            }
            default:
            {
                String string = activity.TAG;

                break;
            }


        }
    }

    /**
     * Invoked while the replacement is applied. Its branches behave like those in
     * beforeTextChanged and leave the Editable untouched.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {

            case 0: {

                String str = activity.TAG;
                break;
            }

            case 1: {

                String str = activity.TAG;
                break;
            }

            case 2: {

                String str = activity.TAG;
                break;
            }

            case 3: {

                String str = activity.TAG;
                break;
            }

            case 4: {

                String str = activity.TAG;
                break;
            }

            case 5: {

                String str = activity.TAG;
                break;
            }

            case 6: {

                String str = activity.TAG;
                break;
            }

            case 7: {

                String str = activity.TAG;
                break;
            }

            default:
            {

                String str = activity.TAG;
                break;
            }


        }

    }


}
