/*
 * Edits an existing driver or manager salary expense passed in the "driver_manager_salary" extra.
 * onCreate copies the expense's id, date, salary and name into the fields. onActivityResult
 * replaces the selection when a driver or manager picker returns. The outcome of the save comes
 * back through the listener callbacks: onFilterCleared shows a success alert and later runs a
 * DelayedActionTask, and onFilterChanged shows the error. onAction2 closes the screen.
 */
package com.torvirel.cv.expensemanagement.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.DriverSalaryEditBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.listener.PairResultListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import java.util.Timer

class EditDriverManagerSalaryActivity : BaseActivity(), ProgressHost,
    ExpenseFilterListener, ActionListener, PairResultListener {
    /**
     * Three-letter month abbreviations, where index 0 is January and index 11 is December.
     */
    val MONTH_NAMES = arrayOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec"
    )
    /**
     * Holds the expense's raw createdDate string as received, not the month-year text shown in
     * dateInput.
     */
    var createdDate: String? = null
    var binding: DriverSalaryEditBinding? = null
    var viewModel: ExpenseViewModel? = null
    /**
     * The request codes tell onActivityResult whether the driver picker or the manager picker
     * returned.
     */
    val REQUEST_DRIVER = 1
    val REQUEST_MANAGER = 2
    /**
     * Starts as the expense's driverManagerId and is overwritten by whichever picker result
     * arrives last.
     */
    var selectedId: String? = null
    var salaryExpense: SalaryExpense? = null
    var expenseId: kotlin.Int? = null
    /**
     * Handles a successful update. The loader is hidden in every case, but the alert and the timer
     * are skipped once the activity is finishing, so no UI is shown on a closing screen.
     */
    override fun onFilterCleared() {
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this,
                "",
                resources.getString(R.string.updated_successfully),
                "",
                true,
                false,
                "",
                true
            )
            // Timer runs the task on its own background thread 2000 ms after scheduling, and the
            // task receives this activity, the timer and 20.
            val timer = Timer()
            val task = DelayedActionTask(this@EditDriverManagerSalaryActivity, timer, 20)
            timer.schedule(
                task,
                2000
            )
        }
    }

    override fun onFilterChanged(error: kotlin.String?) {
        hideLoader()
        if (!isFinishing) {
            // When the error splits into exactly two parts they are joined with no separator, so
            // ["A", "B"] shows "AB". Any other count shows an empty message with a different final
            // argument.
            val message = okhttp3.internal.platform.SharedHelpers.errorMessages(error)
            if (message.size == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    "" + message[0] + message[1],
                    true,
                    6
                )
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1)
            }
        }
    }

    /**
     * Pair results are ignored on this screen.
     */
    override fun onPairResult(type: kotlin.String?, id: kotlin.String?) {}
    override fun onAction2() {
        finish()
    }


    /**
     * The result is applied only when resultCode is RESULT_OK and data is non-null; any other
     * result leaves selectedId and the field unchanged.
     */
    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DRIVER) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val driverName = data.getStringExtra("driver_name")
                    val driverContact = data.getStringExtra("driver_contact")
                    selectedId = data.getStringExtra("driver_id")
                    // If the "driver_name" extra is missing, toString() on the null value makes
                    // the field show "null".
                    binding?.amountInput?.setText(driverName.toString())
                }
            }
        } else if (requestCode == REQUEST_MANAGER) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val driverName = data.getStringExtra("manager_name")
                    val fleetName = data.getStringExtra("manager_fleet_name")
                    selectedId = data.getStringExtra("manager_id")
                    // A manager is shown as "name (fleet)", for example "A (F1)". A missing extra
                    // appears as "null" inside the template.
                    binding?.amountInput?.setText("$driverName ($fleetName)")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_edit_driver_manager_salary,
            null,
            false,
            null
        )
        setContentView(binding?.root)
        // The expense stays null when there is no intent, and then every field keeps its layout
        // default.
        salaryExpense = if (intent != null) intent.getParcelableExtra("driver_manager_salary") else null
        if (salaryExpense != null) {
            selectedId = salaryExpense!!.driverManagerId.toString()
            expenseId = salaryExpense!!.expenseId
            var dt: String? = CvUtils.formatDateExpense(salaryExpense!!.createdDate)
            // formatDateExpense must return non-null, or the !! throws here. Its result is
            // reformatted to an abbreviated month and year.
            binding?.dateInput?.setText(CvUtils.formatMonthYearAbbrev(dt!!))
            createdDate = salaryExpense!!.createdDate
            // The salary goes into nameInput and the name into amountInput. The picker results in
            // onActivityResult also write into amountInput.
            binding?.nameInput?.setText(salaryExpense!!.salary.toString())
            binding?.amountInput?.setText(salaryExpense!!.name.toString())
        }
        binding?.activity = this
        binding?.setLifecycleOwner(this)
        // Applies the pending bindings at once, so the activity variable is available to the
        // layout before the title bar is set.
        binding?.executePendingBindings()
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, resources.getString(R.string.cv_salary), false)
        // The ViewModel is scoped to this activity, so the same instance is returned after a
        // configuration change.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java)
    }
}
