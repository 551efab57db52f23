/*
 * Each callback switches on the mode fixed at construction and casts the two untyped fields to the
 * types that mode expects. A watcher built with a mismatched mode fails with a ClassCastException
 * on the first edit. In the expiry modes, beforeTextChanged saves the old text so that
 * afterTextChanged can tell typing from deleting and insert the separator only when the text
 * grows. The search modes update the clear icon, show or hide a panel depending on whether the
 * text is empty, and filter their adapter by the text. The remaining mode copies the text into the
 * row's item on every edit.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentCardSubview;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity;
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetMangerVehicleAddActivity;
import com.torvirel.cv.fleetutilization.fragments.SelectVehiclesFragment;
import com.torvirel.cv.timefence.fragments.AddTimeFenceVehicleFragment;
import com.torvirel.cv.vehiclechecklist.activities.VCAddVehiclesActivity;
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistDocumentViewHolder;
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem;

import java.util.Objects;

// Text watcher shared by several inputs: modes 0 and 1 auto-insert the "/" of an
// MM/YY expiry date, modes 2 to 6 drive vehicle and fleet manager search boxes,
// any other mode stores the remarks of a checklist item.
public final class SearchFieldWatcher implements TextWatcher {
    /**
     * The mode decides how source and target are cast in every callback, so the constructor
     * arguments must match it.
     */
    public final int mode;
    // Modes 0 and 1: a String[1] holding the text before the change.
    // Search modes: the host screen. Otherwise: the checklist row view holder.
    public final Object source;
    // Modes 0 and 1: the card form. Search modes: the search field.
    // Otherwise: the checklist item.
    public final Object target;

    /**
     * Used for the expiry modes. The card form or subview comes first, then the one-slot array
     * that beforeTextChanged fills.
     */
    public SearchFieldWatcher(Object target, String[] source, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    /**
     * Used for the search and checklist modes, where source is the screen or view holder and
     * target is the edit field or the item.
     */
    public SearchFieldWatcher(int mode, Object source, Object target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Modes 0 and 1 save the text from before the edit so that afterTextChanged can compare
        // lengths. The array needs at least one slot.
        switch (this.mode) {
            case 0:
                ((String[]) this.source)[0] = sequence.toString();
                return;
            case 1:
                ((String[]) this.source)[0] = sequence.toString();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Typing clears the expiry date error of the card forms; the other modes do nothing here.
        switch (this.mode) {
            case 0:
                ((CardInfoViewHolder) this.target).dateLayout.setErrorEnabled(false);
                return;
            case 1:
                ((PaymentCardSubview) this.target).expiryDateLayout.setErrorEnabled(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                // Append "/" once the month has been typed, otherwise re-validate the form.
                String previous  = ((String[]) this.source)[0];
                // lenDiff is negative when the text grew. Typing "1" after "0" gives 1 - 2 = -1 at
                // length 2, so "/" is appended to make "01/" and the cursor goes after it.
                // Deleting from "01/" to "01" gives +1, so no slash is re-added and the user can
                // backspace past it.
                int    lenDiff   = previous.length() - editable.length();
                if (lenDiff < 0 && editable.length() == 2) {
                    ((CardInfoViewHolder) this.target).dateInput.setText(editable + "/");
                    ((CardInfoViewHolder) this.target).dateInput.setSelection(3);
                } else {
                    // The inserted slash also ends up here. setText re-enters the watcher with
                    // previous "01" and new "01/", whose length is 3, so the form is validated on
                    // that pass.
                    CardInfoViewHolder.validateAndEnableSubmit((CardInfoViewHolder) this.target);
                }
                return;
            }
            case 1: {
                // Same expiry date formatting for the payment card subview.
                String previous = ((String[]) this.source)[0];
                int    lenDiff   = previous.length() - editable.length();
                // Same rule as mode 0, written as nested branches. Every path that does not insert
                // the slash validates the subview.
                if (lenDiff < 0) {
                    if (editable.length() == 2) {
                        ((PaymentCardSubview) this.target).expiryDateInput.setText(editable + "/");
                        ((PaymentCardSubview) this.target).expiryDateInput.setSelection(3);
                    } else {
                        PaymentCardSubview.validateAndEnableSubmit((PaymentCardSubview) this.target);
                    }
                } else {
                    PaymentCardSubview.validateAndEnableSubmit((PaymentCardSubview) this.target);
                }
                return;
            }
            case 2: {
                // Mode 2 filters the fleet manager list. Unlike modes 3 to 6, it has no panel to
                // hide.
                CVFleetManagerListActivity activity = (CVFleetManagerListActivity) this.source;
                // The binding can be null, so each binding call is guarded.
                if (activity.binding != null) { activity.binding.setSelected(Boolean.TRUE); }
                // Show the clear icon only while there is text.
                int clearIcon = (editable != null && editable.length() > 0)
                        ? R.drawable.ic_clear
                        : 0;
                ((AppCompatEditText) this.target).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_search, 0, clearIcon, 0);
                if (activity.fleetAdapter != null) {
                    // A new filter object is built on each edit. The integer passed with the
                    // adapter differs per mode (12, 13, 14, 16, 17). String.valueOf turns a null
                    // editable into the text "null".
                    new AdapterFilter(activity.fleetAdapter, 12).filter(String.valueOf(editable));
                }
                return;
            }
            case 3: {
                // Mode 3 filters vehicles on the add screen and hides its form while a search is
                // typed.
                CVFleetMangerVehicleAddActivity activity2 = (CVFleetMangerVehicleAddActivity) this.source;
                if (activity2.binding != null) {
                    activity2.binding.setSaving(Boolean.TRUE);
                }
                // The form is only visible while the search text is empty.
                if (activity2.binding != null) {
                    View form = activity2.binding.formLayout;
                    if (form != null) {
                        // The form is visible only for an empty text. A null editable fails the
                        // check and also hides the form.
                        form.setVisibility((editable != null && editable.length() == 0) ? View.VISIBLE : View.GONE);
                    }
                }
                // Passing 0 as the right drawable removes the clear icon. The search icon on the
                // left is set on every edit.
                int drawable3 = (editable != null && editable.length() > 0) ? R.drawable.ic_clear : 0;
                ((AppCompatEditText) this.target).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_search, 0, drawable3, 0);
                if (activity2.vehicleAdapter != null) {
                    new AdapterFilter(activity2.vehicleAdapter, 13).filter(String.valueOf(editable));
                }
                return;
            }
            case 4: {
                Objects.toString(editable);
                // Mode 4 follows the same steps as mode 3 for the vehicle selection fragment.
                SelectVehiclesFragment fragment = (SelectVehiclesFragment) this.source;
                if (fragment.binding != null) {
                    fragment.binding.setSearchEnabled(Boolean.TRUE);
                }
                // The root layout is only visible while the search text is empty.
                if (fragment.binding != null) {
                    View importTv = fragment.binding.rootLayout;
                    if (importTv != null) {
                        importTv.setVisibility((editable != null && editable.length() == 0) ? View.VISIBLE : View.GONE);
                    }
                }
                int drawable5 = (editable != null && editable.length() > 0) ? R.drawable.ic_clear : 0;
                ((AppCompatEditText) this.target).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_search, 0, drawable5, 0);
                if (fragment.vehicleAdapter != null) {
                    new AdapterFilter(fragment.vehicleAdapter, 14).filter(String.valueOf(editable));
                }
                return;
            }
            case 5: {
                Objects.toString(editable);
                // Mode 5 follows the same steps for the time fence vehicle fragment.
                AddTimeFenceVehicleFragment fragment = (AddTimeFenceVehicleFragment) this.source;
                if (fragment.binding != null) {
                    fragment.binding.setLoadingFlag(Boolean.TRUE);
                }
                // The root layout is only visible while the search text is empty.
                if (fragment.binding != null) {
                    View layout = fragment.binding.rootLayout;
                    if (layout != null) {
                        layout.setVisibility((editable != null && editable.length() == 0) ? View.VISIBLE : View.GONE);
                    }
                }
                int drawable = (editable != null && editable.length() > 0) ? R.drawable.ic_clear : 0;
                ((AppCompatEditText) this.target).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_search, 0, drawable, 0);
                if (fragment.vehicleAdapter != null) {
                    new AdapterFilter(fragment.vehicleAdapter, 16).filter(String.valueOf(editable));
                }
                return;
            }
            case 6: {
                // Mode 6 sets no binding flag and only toggles the view, updates the icon and
                // filters.
                VCAddVehiclesActivity activity3 = (VCAddVehiclesActivity) this.source;
                // This view is only visible while the search text is empty.
                View emptySearchView = activity3.binding != null ? activity3.binding.rootLayout : null;
                if (emptySearchView != null) {
                    emptySearchView.setVisibility((editable != null && editable.length() == 0) ? View.VISIBLE : View.GONE);
                }
                int drawable6 = (editable != null && editable.length() > 0) ? R.drawable.ic_clear : 0;
                ((AppCompatEditText) this.target).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_search, 0, drawable6, 0);
                if (activity3.adapter != null) {
                    new AdapterFilter(activity3.adapter, 17).filter(String.valueOf(editable));
                }
                return;
            }
            default: {
                // Every mode not handled above ends up here. The cast fails unless the second
                // constructor received a checklist view holder and an item.
                ChecklistDocumentViewHolder viewHolder = (ChecklistDocumentViewHolder) this.source;
                viewHolder.getAdapterPosition();
                Objects.toString(editable);
                String newRemarks = String.valueOf(editable);
                OemcheckListItem listItem = (OemcheckListItem) this.target;
                // The item is changed in place on every edit, so it holds the latest text. Nothing
                // here notifies an adapter.
                listItem.setRemarks(newRemarks);
            }
        }
    }
}
