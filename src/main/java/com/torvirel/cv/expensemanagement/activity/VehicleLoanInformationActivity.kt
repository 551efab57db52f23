/*
 * Shows and edits one vehicle loan. onCreate reads vehicle id, number and an optional loan model
 * from the intent, fills the inputs from that model and parses its start and end months into
 * Dates. showDatePicker opens a month picker whose MultiDateSetListener, in mode 2, writes
 * startDate, endDate, their Date values and duration back through the public fields. That listener
 * uses MONTH_NAMES, DATE_FORMAT_PATTERN and monthsBetween from here. The binding lives from
 * onCreate until onDestroy nulls it.
 */
package com.torvirel.cv.expensemanagement.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.VehicleLoanInfoBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.expensemanagement.fragment.EmiDatePickerDialogFragment
import com.torvirel.cv.expensemanagement.listeners.ExpenseStateMarker
import com.torvirel.cv.expensemanagement.listeners.LoanDataListener
import com.torvirel.cv.expensemanagement.models.GetLoanDataModel
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class VehicleLoanInformationActivity : BaseActivity(), ExpenseStateMarker, ProgressHost, LoanDataListener {
    var binding: VehicleLoanInfoBinding? = null
    var vehicleId: Int? = null
    var vehicleNumber: String? = null
    /**
     * Holds the loan model's raw start date, or the CvUtils year-month text set by the month
     * picker.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Holds the month count shown in lenderInput, taken from the model or recomputed by the month
     * picker.
     */
    var duration: Int? = null
    var loanId: Int? = null
    lateinit var viewModel: ExpenseViewModel
    var loanInfo: GetLoanDataModel? = null
    /**
     * The month picker compares these two to reject a start after the end; each stays null until a
     * parse succeeds.
     */
    var startDateValue: Date? = null
    var endDateValue: Date? = null
    /**
     * Indexed from 0, so the month picker subtracts 1 from its one-based month first.
     */
    val MONTH_NAMES = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    private val LOG_TAG = VehicleLoanInformationActivity::class.java.simpleName

    companion object {
        /*Months from fromDate to toDate; a partial last month counts as a whole one*/
        fun monthsBetween (fromDate: Date, toDate: Date): Int {
            val fromCalendar = Calendar.getInstance()
            fromCalendar.time = fromDate

            val toCalendar = Calendar.getInstance()
            toCalendar.time = toDate


            // When the to-day is on or after the from-day, 1 is added. For example, day 1 of month
            // 0 to day 1 of month 2 in one year gives 1 + 2 = 3.
            val day = toCalendar[Calendar.DAY_OF_MONTH] - fromCalendar[Calendar.DAY_OF_MONTH]
            val month = if (day < 0) {
                // With a negative difference, the result depends on to-day + length of the
                // to-month - from-day. For example, day 15 of month 0 to day 10 of month 2 (31
                // days) gives 26 > 0, so 0 + 2 = 2.
                val dateDistance: Int =
                    toCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Only a sum of zero or less gives -1. For example, day 31 of month 0 to day 1 of
                // a 28-day month 1 gives 1 + 28 - 31 = -2, so -1 + 1 = 0.
                if (toCalendar[Calendar.DAY_OF_MONTH] + dateDistance - fromCalendar[Calendar.DAY_OF_MONTH] > 0) {
                    0
                } else {
                    -1
                }
            } else {
                1
            }

            // Years count 12 months each. For example, month 11 of one year to month 0 of the next
            // adds -11 + 12 = 1 before the correction.
            val durationInMonths =(month
                    + (toCalendar[Calendar.MONTH] - fromCalendar[Calendar.MONTH])
                    + (toCalendar[Calendar.YEAR] - fromCalendar[Calendar.YEAR]) * 12)

            return durationInMonths
        }
    }

    /*Fun to exit activity*/
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * In onCreate, from bundle extras we fetch the following :
     * - vehicle id
     * - vehicle number
     * - loan info, to show up the details of the selected loan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_vehicle_loan_information, null, false)
        setContentView(binding?.root)
        binding?.activity = this
        binding?.lifecycleOwner = this
        binding?.executePendingBindings()
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java) as ExpenseViewModel
        binding?.interestInput?.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 25))
        /*fetching bundled extras*/
        vehicleId = intent?.getIntExtra("VehicleID", 0)
        vehicleNumber = intent?.getStringExtra("Vehicle_num")
        loanInfo =
            intent?.getParcelableExtra("Loan_info")
        /*if loan detail model is not null then take its elements and fill them in their respective fields.*/
        if (loanInfo != null) {
            // A null amount, duration or bankName shows as the text "null", since toString is
            // called on the nullable value.
            binding?.interestInput?.setText(loanInfo?.amount?.toInt().toString())
            binding?.lenderInput?.setText(loanInfo?.duration.toString())
            duration = loanInfo?.duration
            binding?.loanAmountInput?.setText(loanInfo?.bankName.toString())
            startDate = loanInfo?.startDate
            endDate = loanInfo?.endDate
            loanId = loanInfo?.id
            // The inputs show the CvUtils abbreviated month and year, while startDate and endDate
            // keep the model's raw strings.
            binding?.emiInput?.setText(CvUtils.formatMonthYearAbbrev(loanInfo?.startDate))
            binding?.tenureInput?.setText(CvUtils.formatMonthYearAbbrev(loanInfo?.endDate))
            val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH)
            try {
                // The model dates are split on "-": part 0 is the year and part 1 the one-based
                // month, reduced by 1, with the day fixed at 1. A missing part, a non-number or a
                // failed parse goes to the catch. A failure on the start line also skips the end
                // line, leaving endDateValue null.
                startDateValue = dateFormat.parse(com.bumptech.glide.AppHelpers.dayStartTimestamp(1, loanInfo?.startDate?.split("-")?.get(1)?.toInt()!! - 1, loanInfo?.startDate?.split("-")?.get(0)?.toInt()!!))
                endDateValue = dateFormat.parse(com.bumptech.glide.AppHelpers.dayStartTimestamp(1, loanInfo?.endDate?.split("-")?.get(1)?.toInt()!! - 1, loanInfo?.endDate?.split("-")?.get(0)?.toInt()!!))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /*set vehicle no in title bar*/
        val number = vehicleNumber
        // Falls back to the cv_loan_info title when the intent has no vehicle number.
        if (number != null) {
            binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, number, false)
        } else {
            binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_loan_info), false)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners reach the binding only through safe calls, so after this they skip the field
        // updates.
        binding = null
    }

    /**
     * Goes back, as a back press does.
     */
    override fun hideProgress() {
        super.onBackPressed()
    }

    /**
     * Interface callback fun when loan information is loaded.
     */
    override fun onLoanDataLoaded(loanDataResponseData: GetLoanDataModel) {

    }

    /**
     * Interface callback fun when loan information failed to load.
     */
    override fun onLoanError(errorCode: String) {
    }

    /*fun to show error messages*/
    fun showErrorMessage(errorCode: String) {
        // hideLoader runs even while finishing; the message is shown only when the activity is not
        // finishing.
        hideLoader()
        if (!isFinishing) {
            val errorArr =
                okhttp3.internal.platform.SharedHelpers.errorMessages(errorCode)

            // errorMessages must give exactly two parts, shown as code followed directly by
            // message. Any other size shows an empty message with 1 instead of 6 as the last
            // argument.
            if (errorArr.size == 2) {
                val errCode = errorArr[0]
                val errMsg = errorArr[1]
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    "" + errCode + errMsg,
                    true,
                    6
                )
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1)
            }
        }
    }

    /*fun to show month picker to select the loan start or end month*/
    fun showDatePicker(flag: Int) {
        val flg = flag
        // The picker opens on today's month, made one-based by adding 1, with today's day and
        // year.
        val calendar: Calendar = Calendar.getInstance()
        val datePickerFragment: EmiDatePickerDialogFragment =
            okhttp3.internal.platform.SharedHelpers.newEmiDatePicker(
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DATE],
                calendar[Calendar.YEAR]
            )

        // Mode 2 sends the pick to this activity. Flag 1 sets the start month and emiInput; any
        // other value sets the end month and tenureInput.
        datePickerFragment.dateSetListener = MultiDateSetListener(flg,this,2)
        datePickerFragment.show(fragmentManager, "STRING_DATE_PICKER")
    }
}
