/*
 * Handles the chosen date for several screens that share one date picker. pickerKind picks the
 * screen, and the hosting activity is cast to that screen's class, so a kind that does not match
 * the activity throws ClassCastException. DatePicker months are 0-based, so most branches add 1
 * before building a year-month-day string, then store a normalized or formatted value and update
 * the screen's views. Only kind 1 also calls the network, sending the new expiry date to the
 * server.
 */
package com.torvirel.adrenox.myaccount.activity

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.google.android.play.core.splitinstall.PushAlertHelpers
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.activity.CVDigiDocumentViewerActivity
import com.torvirel.cv.digilocker.requests.UpdateExpiryDateRequest
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity
import com.torvirel.cv.expensemanagement.activity.EditDriverManagerSalaryActivity
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call

class DateSetListener(
    val activity: BaseActivity,
    val pickerKind: Int // 0: EditUserProfileActivity, 1: CVDigiDocumentViewerActivity, 2: CVAddDriverActivity, 3: EditDriverManagerSalaryActivity, 4: CVAddFleetManagerActivity, else: CVAddOtherDocumentActivity
) : DatePickerDialog.OnDateSetListener {

    /**
     * Each branch builds its text from the unpadded string "year-(month+1)-day", for example month
     * 2, day 5 giving "…-3-5". It then parses that string with a yyyy-MM-dd pattern and shows
     * dd-MMM-yyyy.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (pickerKind) {
            0 -> {
                val a = activity as EditUserProfileActivity

                a.expiryDate = CommonHelper.normalizeDate("$year-${month+1}-$dayOfMonth")

                // The displayed date swaps its hyphens for spaces, so the field reads like "05 Mar
                // …" while expiryDate keeps the normalized form.
                a.expiryDateField.setText(com.google.android.gms.internal.vision.ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
                    "$year-${month+1}-$dayOfMonth",
                    SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH))
                    .replace("-"," "))

            }

            1 -> {
                val a = activity as CVDigiDocumentViewerActivity

                // Pads day and month to two digits, for example day 7 gives "07" and 0-based month
                // 8 gives "09", so expiryDate reads dd-MM-yyyy.
                val dayStr = "${if (dayOfMonth < 10) ("0$dayOfMonth") else dayOfMonth.toString()}"
                val monthStr = "${if (month + 1 < 10) ("0" + (month + 1)) else {if ((month + 1)== 10) "10" else (month + 1).toString()}}"

                a.expiryDate = "$dayStr-$monthStr-$year"
                a.binding?.expiryTitleDate?.text = DocumentUtils.parseDate(
                    "$year-${month+1}-$dayOfMonth",
                    SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),
                    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH))
                    .replace(Regex("-")," ")

                // Swaps the "add expiry" layout for the "edit expiry" layout now that a date
                // exists.
                a.binding?.addExpiryDateLayout?.visibility = View.GONE
                a.binding?.editExpiryDateLayout?.visibility = View.VISIBLE


                a.showLoader()

                // Registration number and document name come from documentModel when it is
                // present, otherwise from the activity's own vehicleNum and docName. A missing
                // vehicleId is sent as an empty string.
                val v = UpdateExpiryDateRequest(a.documentModel?.registrationNumber?:
                    a.vehicleNum, PushAlertHelpers.documentTypeCode(a.documentModel?.documentName?: a.docName), a.expiryDate, a.vehicleId?:"")

                val requestTracker = a.digiLockerClient?.requestTracker
                // The update is enqueued only when the client exposes a request tracker. The
                // response goes to ServiceCallback with code 14 and the activity.
                if (requestTracker != null) {
                    (ServiceFactory.getInstance().apiService
                        .getDocListUpdateExpiryDate(MahindraApplication.getInstance().getAuthToken(), v) as Call<Any>)
                        .enqueue(ServiceCallback(14, requestTracker, a))
                }
            }

            2 -> {
                val a = activity as CVAddDriverActivity

                // If formatting throws, the exception is swallowed and neither dob nor the field
                // changes.
                try {
                    val result = CommonHelper.formatDateOnly("$year-${month + 1}-$dayOfMonth")
                    // The timestamp helper gets the raw 0-based month, unlike the display string
                    // above, which uses month + 1.
                    a.dob = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month, year)
                    a.dobEdit.setText(result)

                } catch (e: Exception) {
                    e.message
                }
            }
            3->  {
                // This branch looks up MONTH_NAMES and builds the timestamp with month - 1, not
                // month + 1.
                val a = activity as EditDriverManagerSalaryActivity
                a.binding?.dateInput?.setText(a.MONTH_NAMES[month-1]+" "+year)
                a.createdDate = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, (month - 1), year)
            }
            4 ->{
                val a = activity as CVAddFleetManagerActivity

                // Same conversion as branch 2, but the value is stored as dateOfBirth and written
                // through the binding.
                try {
                    val result = CommonHelper.formatDateOnly("$year-${month + 1}-$dayOfMonth")
                    a.dateOfBirth = com.bumptech.glide.AppHelpers.dayStartTimestamp(dayOfMonth, month, year)
                    a.binding?.fullNameInput?.setText(result)

                } catch (e: Exception) {
                    e.message
                }
            }

            else -> {
                val a = activity as CVAddOtherDocumentActivity

                // Choosing a date clears the expiry error state, shows the formatted date, and
                // enables the save button at full opacity with the gradient background.
                a.expiryDate = CommonHelper.normalizeDate("$year-${month+1}-$dayOfMonth")

                a.binding?.expiryDateInputLayout?.isErrorEnabled = false
                a.binding?.errorTextView?.visibility = View.GONE

                a.binding?.etDocTitle?.setText(DocumentUtils.parseDate(
                    "$year-${month+1}-$dayOfMonth",
                    SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH),
                    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH))
                )
                SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)

                a.binding?.buttonSave?.isEnabled = true
                a.binding?.buttonSave?.alpha = 1f
                a.binding?.buttonSave?.background = a.getDrawable(R.drawable.alert_dialog_button_gradient)
            }

        }
    }

}
