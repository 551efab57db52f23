/*
 * Lists one vehicle's expenses month by month. The selected month lives in currentDate on the
 * shared ExpenseDateUtils object, so it outlives this activity. updateNavButtons writes the month
 * name into totalText, and updateDateLabel reads it back, so updateNavButtons must run first.
 * updateDateLabel ends by calling loadExpenses, which enqueues the month's request with a
 * ServiceCallback tied to the ViewModel's requestTracker. showEmptyState swaps the grid for the
 * empty text.
 */
package com.torvirel.cv.expensemanagement.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.VehicleExpenseBinding
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.activity.DocumentListItemClickListener
import com.torvirel.cv.expensemanagement.adapters.MultiTypeListAdapter
import com.torvirel.cv.expensemanagement.listeners.ExpenseEventMarker
import com.torvirel.cv.expensemanagement.utils.ExpenseDateUtils
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import retrofit2.Call

class VehicleExpenseActivity : BaseActivity(), ProgressHost,
    ActionListener, ExpenseEventMarker {
    /**
     * The grid adapter is built on this list instance in onCreate.
     */
    val expenseList = ArrayList<Any?>()
    var binding: VehicleExpenseBinding? = null
    /**
     * This points to a singleton object, so moving to another month changes the state seen by
     * every other user of ExpenseDateUtils.
     */
    val expenseUtils: ExpenseDateUtils = ExpenseDateUtils
    var viewModel: ExpenseViewModel? = null
    var expenseGrid: GridView? = null
    var vehicleId: String? = null
    var vehicleNumber: String? = null
    /**
     * Formats with at most two decimals and drops trailing zeros, so 12.50 becomes "12.5" and 7.0
     * becomes "7".
     */
    val amountFormat = DecimalFormat("#.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_vehicle_expense, null,
            false,
            null
        )
        setContentView(binding?.root)
        // loadExpenses uses vehicleId with !!, so the "vehicleID" extra must be present.
        vehicleId = intent.getStringExtra("vehicleID")
        vehicleNumber = intent.getStringExtra("vehicleNum")
        binding?.activity = this
        binding?.setLifecycleOwner(this)
        binding?.executePendingBindings()
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(
            ExpenseViewModel::class.java)
        // The vehicle number is used as the title when given; otherwise the generic expense title
        // is shown.
        if (vehicleNumber != null) binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18, vehicleNumber!!, false
        ) else binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.cv_expense_management), false
        )
        expenseGrid = findViewById(R.id.vehicle_expense_recycler_view)
        expenseGrid!!.setAdapter(MultiTypeListAdapter(this, expenseList, 0))
        expenseGrid?.onItemClickListener = DocumentListItemClickListener(this, 2)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the views; any later binding?. calls do nothing.
        binding = null
    }

    /**
     * On every return to the screen, this re-derives the arrow state and labels from the shared
     * month, and updateDateLabel then triggers a fresh load.
     */
    override fun onResume() {
        super.onResume()
        updateNavButtons()
        updateDateLabel()
        loadExpenses()
    }

    /**
     * Left moves back one month and makes the next arrow visible. Right moves forward, and
     * updateNavButtons disables it again on reaching the current month, so navigation never goes
     * past today's month.
     */
    fun onMonthNavClick(view: ImageButton) {
        when (view.getId()) {
            R.id.em_vehicle_expense_left_btn -> {
                binding?.nextButton?.visibility = View.VISIBLE
                expenseUtils.currentDate = expenseUtils.currentDate?.minusMonths(1L)
                updateNavButtons()
                updateDateLabel()
            }

            R.id.em_vehicle_expense_right_btn -> {
                expenseUtils.currentDate = expenseUtils.currentDate?.plusMonths(1L)
                updateNavButtons()
                updateDateLabel()
            }
        }
    }

    fun loadExpenses() {
        // The month is sent as "yyyy-MM", so a date in March gives "<year>-03". currentDate must
        // be non-null here.
        val month: String = expenseUtils.currentDate!!.format(
            DateTimeFormatter.ofPattern("yyyy-MM")
        )
        if (month != null) {
            showLoader()
            val expenseViewModel = viewModel
            if (expenseViewModel != null) {
                val id: String = vehicleId!!
                val result = expenseViewModel.requestTracker
                // Without a requestTracker no call is made, and the loader shown above stays
                // visible.
                if (result != null) {
                    (ServiceFactory.getInstance().apiService
                        .getVehicleExpenses(MahindraApplication.getInstance().getAuthToken(), id, month) as Call<Any>)
                        .enqueue(ServiceCallback(16, this, result))
                }
            }

        }
    }

    /**
     * Hides the loader before hiding the grid.
     */
    fun showEmptyState(summary: String?) {
        hideLoader()
        binding?.gridView?.visibility = View.GONE
        binding?.emptyText?.visibility = View.VISIBLE
    }

    /**
     * toText is the first day of the month. fromText is today for the current month and the last
     * day otherwise, so the range never passes today. totalText is compared ignoring case with the
     * month's full name in the default locale.
     */
    fun updateDateLabel() {
        binding?.toText?.text = (expenseUtils.getFirstDateOfMonth())
        // This is the same current-month test as in updateNavButtons, so it depends on totalText
        // having been set first. A matching month name from another year fails the year check.
        if ((binding?.totalText?.text.toString().equals(LocalDate.now().month.getDisplayName(
                TextStyle.FULL,
                Locale.getDefault()
            ), true)
                    ) && (expenseUtils.currentDate != null && expenseUtils.currentDate!!
                .year == LocalDate.now().year)
        ) {
            // Both branches load the month; fromText is filled with today only when it exists.
            if (binding?.fromText != null) {
                binding!!.fromText.text = LocalDate.now()
                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                loadExpenses()
            } else{
                loadExpenses()
            }
        } else {
            binding?.fromText?.text = expenseUtils.getLastDateOfMonth()
            loadExpenses()
        }

    }

    /**
     * Shows the selected month's name in black. The next arrow is grayed out and disabled only
     * when both the name and the year match today. The same month in last year's data leaves the
     * arrow enabled.
     */
    fun updateNavButtons() {
        binding?.totalText?.text = expenseUtils.getCurrentMonthName()
        binding?.totalText
            ?.setTextColor(Color.parseColor("#000000"))
        if ((binding?.totalText?.text.toString().equals(LocalDate.now().month.getDisplayName(
                TextStyle.FULL,
                Locale.getDefault()
            ), true)) && (expenseUtils.currentDate != null && expenseUtils.currentDate!!
                .year == LocalDate.now().year)
        ) {
            binding?.nextButton?.setImageResource(R.drawable.ic_arrow_cm)
            binding?.nextButton?.isEnabled = false

        } else {
            binding?.nextButton?.setImageResource(R.drawable.ic_right_arrow_red)
            binding?.nextButton?.isEnabled = true
        }
    }
}
