/*
 * Handles the date picked in a DatePickerDialog and writes it into one of three screens, chosen by
 * the mode given at construction. Each branch builds the same year-month-day string from the
 * picker values. It stores CommonHelper.normalizeDate of that string on the screen's expiry field
 * and shows a reformatted copy in the screen's text field. The first two branches also turn on the
 * save button.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity;
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DocumentDateSetListener implements DatePickerDialog.OnDateSetListener{
    public final BaseActivity activity;
    /**
     * Selects the branch in onDateSet: 0 for DocumentWalletDetailActivity, 1 for
     * CVDigiLockerDocumentUploadActivity, and any other value for CVAddDriverActivity. The
     * activity passed in must be that type, or the cast throws ClassCastException.
     */
    public final int mode;

    public DocumentDateSetListener(final BaseActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker,
                          int year,
                          int month,
                          int day) {

        switch (mode){
            case 0:
                // The picker's month is zero-based, so one is added: a picked month of 2 is
                // written as 3. Neither month nor day is zero-padded when the string is built. The
                // displayed text comes from DocumentUtils.convertDate with a year-month-day parse
                // pattern and a day-monthname-year output pattern using English month names.
                String normalizedMonth = CommonHelper.normalizeDate(year + "-" + (month + 1) + "-" + day);
                ((DocumentWalletDetailActivity)activity).expiryDate = normalizedMonth;
                ((DocumentWalletDetailActivity)activity).expiryDateInputLayout.setErrorEnabled(false);
                ((DocumentWalletDetailActivity)activity).errorTextView.setVisibility(View.GONE);
                ((DocumentWalletDetailActivity)activity).expiryDateEditText.setText(DocumentUtils.convertDate(year + "-" + (month + 1) + "-" + day, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)));

                ((DocumentWalletDetailActivity)activity).saveButton.setEnabled(true);
                ((DocumentWalletDetailActivity)activity).saveButton.setAlpha(1);
                ((DocumentWalletDetailActivity)activity).saveButton.setBackground(activity.getDrawable(R.drawable.alert_dialog_button_gradient));
                break;
            case 1:
                // Besides the expiry date, documentName is filled by reading back the text just
                // set on expiryDateField and converting it from day-monthname-year to
                // day-month-year with a numeric month. It therefore depends on the field having
                // been set first.
                String normalizedDate = CommonHelper.normalizeDate(year + "-" + (month + 1) + "-" + day);
                ((CVDigiLockerDocumentUploadActivity)activity).expiryDate= normalizedDate;
                ((CVDigiLockerDocumentUploadActivity)activity).expiryDateField.setText(DocumentUtils.convertDate(year + "-" + (month + 1) + "-" + day,new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH), new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)));
                ((CVDigiLockerDocumentUploadActivity)activity).saveButton.setEnabled(true);
                ((CVDigiLockerDocumentUploadActivity)activity).saveButton.setAlpha(1);
                ((CVDigiLockerDocumentUploadActivity)activity).saveButton.setBackground(activity.getDrawable(R.drawable.alert_dialog_button_gradient));

                ((CVDigiLockerDocumentUploadActivity)activity).documentName =  DocumentUtils.convertDate(((CVDigiLockerDocumentUploadActivity)activity).expiryDateField.getText().toString(), new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH),new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH));
                break;
            default:
                // The driver screen gets no save-button change, and after conversion its displayed
                // date has each dash replaced by a space.
                String expDate = CommonHelper.normalizeDate(year + "-" + (month + 1) + "-" + day);
                ((CVAddDriverActivity)activity).expiryDateValue= expDate;
                ((CVAddDriverActivity)activity).expiryDateEdit.setText(DocumentUtils.convertDate(year + "-" + (month + 1) + "-" + day, new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)).replace("-"," "));
                break;
        }
    }
}
