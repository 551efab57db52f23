/*
 * Watches an input field on the add-expense screen and asks the activity to refresh its submit
 * buttons after every edit. The mode given at construction picks a switch branch, but every
 * branch, including default, does the same thing, so any int value behaves identically. The two
 * earlier TextWatcher callbacks change no state.
 */
package com.torvirel.cv.expensemanagement.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddExpenseWatcher implements TextWatcher
{
    /**
     * Set for each field when the watcher is created. Cases 0 to 7 and the default run identical
     * code in every callback, so this value does not change the outcome.
     */
    public final int mode;
    /**
     * Must not be null: all three callbacks use it, and beforeTextChanged and onTextChanged throw
     * a NullPointerException on the TAG read if it is null.
     */
    public final AddExpenseManagementActivity activity;



    /**
     * One instance can be made per field, each with its own mode, while all of them share the same
     * activity.
     */
    public AddExpenseWatcher(AddExpenseManagementActivity activity,  int mode)
    {
        super();
        this.mode=mode;
        this.activity=activity;

    }



    /**
     * Runs after the Editable already holds the new text, so updateSubmitButtons sees the current
     * contents. It also runs for changes made by code, such as setText, not only for typing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Each numbered case and the default call the same static method with the activity, so a
        // field given a new mode value needs no new case here.
        switch (mode) {

            case 0: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 1: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 2: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 3: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 4: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 5: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 6: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            case 7: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
            default: {
                AddExpenseManagementActivity.updateSubmitButtons(activity);
            }
            break;
        }
    }

    /**
     * Called before the change is applied. Each branch only copies TAG into a local variable, so
     * start, count and after do not affect anything.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode){

            case 0: {
                String str3 = activity.TAG;
            } break;
            case 1: {
                String str3 = activity.TAG;
            } break;
            case 2: {
                String str3 = activity.TAG;
            } break;
            case 3: {
                String str3 = activity.TAG;
            } break;
            case 4: {
                String str3 = activity.TAG;
            } break;
            case 5: {
                String str3 = activity.TAG;
            } break;
            case 6: {
                String str3 = activity.TAG;
            } break;
            case 7: {
                String str3 = activity.TAG;
            } break;
            default: {
                String str1 = activity.TAG;
            } break;
        }
    }

    /**
     * Called while the new text is being applied. Just as in beforeTextChanged, each branch only
     * copies TAG into a local variable.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                String str = activity.TAG;
            }
            break;
            case 1: {
                String str3 = activity.TAG;
            }
            break;
            case 2: {
                String str3 = activity.TAG;
            }
            break;
            case 3: {
                String str3 = activity.TAG;
            }
            break;
            case 4: {
                String str3 = activity.TAG;
            }
            break;
            case 5: {
                String str3 = activity.TAG;
            }
            break;
            case 6: {
                String str3 = activity.TAG;
            }
            break;
            case 7: {
                String str3 = activity.TAG;
            }
            break;
            default: {
                String str1 = activity.TAG;
            }
            break;
        }
    }
}
