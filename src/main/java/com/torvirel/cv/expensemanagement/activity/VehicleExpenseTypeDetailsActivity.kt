/*
 * Shows one vehicle's expenses for one category and one month, with arrows that move a shared
 * current date back or forward. onCreate reads the expense type, vehicle id, vehicle number and
 * category id from the intent, then sets the title, icon and header and attaches a
 * MultiViewAdapter to the list. On resume and on each month change, the month and date-range
 * labels are refreshed and that month's records are requested, with results returned through
 * ServiceCallback under code 17. A confirmed delete goes through the view model, and onAddClicked
 * then updates the list and shows a success alert.
 */
package com.torvirel.cv.expensemanagement.activity

import android.graphics.Color
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.VehicleExpenseTypeDetailsBinding
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.expensemanagement.listeners.ExpenseActionListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseListenerMarker
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.expensemanagement.utils.ExpenseDateUtils
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import retrofit2.Call

class VehicleExpenseTypeDetailsActivity : BaseActivity(), ProgressHost,ActionListener,ExpenseListenerMarker, ExpenseActionListener {


    /**
     * Set to null in onDestroy. Every access uses safe calls, so a callback that arrives after
     * destruction leaves the views alone.
     */
    var binding: VehicleExpenseTypeDetailsBinding? = null
    var adapter: MultiViewAdapter? = null
    var expenseType: String? = null
    var vehicleId: String? = null
    var vehicleNum: String? = null
    var viewModel: ExpenseViewModel? = null
    lateinit var presenter: VehicleSwipeCallback
    /**
     * The adapter row that onAddClicked removes. It must match the deleted record when that
     * callback runs; otherwise the wrong row is dropped, or removeAt throws if the index is out of
     * range.
     */
    var position = 0
    /**
     * ExpenseDateUtils is referenced as a singleton, so its currentDate is shared state. Moving
     * the month here changes it for every other reader, and nothing in this class resets it.
     */
    val expenseUtils = ExpenseDateUtils
    /**
     * Falls back to 1 when the intent has no Category_ID extra. It is sent as the category filter
     * of every expense request.
     */
    var categoryId = 1
    val decimalFormat = DecimalFormat("#.##")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_vehicle_expense_type_details, null, false
        )
        setContentView(binding?.root)
        expenseType = intent.getStringExtra("Expense_Type")
        vehicleId = intent.getStringExtra("vehicleID")
        vehicleNum = intent.getStringExtra("vehicleNum")
        categoryId = intent.getIntExtra("Category_ID", 1)
        // The title and icon are chosen by an exact, case-sensitive match of the Expense_Type
        // extra against localized strings. A missing extra or any other value leaves the layout's
        // default title and icon.
        when {
            expenseType.equals(resources.getString(R.string.cv_fuel), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_fuel))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_fuel)
            }

            expenseType.equals(resources.getString(R.string.cv_service), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_service))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_service)
            }

            expenseType.equals(resources.getString(R.string.cv_toll), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_toll))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_toll)
            }

            expenseType.equals(resources.getString(R.string.cv_food), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_food))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_food)
            }

            expenseType.equals(resources.getString(R.string.cv_emi), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_emi))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_emi)
            }

            expenseType.equals(resources.getString(R.string.cv_others_type), ignoreCase = false) -> {
                binding?.expenseTypeTitle?.setText(resources.getString(R.string.cv_vehicle_expense_others))
                binding?.expenseTypeIcon?.setBackgroundResource(R.drawable.ic_expense_others)
            }
        }
        // The activity and lifecycle owner are set before executePendingBindings, so the views
        // show the bound values at once.
        binding?.activity = this
        binding?.lifecycleOwner = this
        binding?.executePendingBindings()

        // Scoped to this activity, so the same ExpenseViewModel is returned after configuration
        // changes.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java)
        // isEmpty treats null and an empty string alike. The generic expense-management title is
        // used unless the vehicle number has text.
        if (!TextUtils.isEmpty(vehicleNum)) {
            binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, vehicleNum, false)
        } else {
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                getString(R.string.cv_expense_management),
                false
            )
        }
        val mLayoutManager = LinearLayoutManager(this)
        binding?.expenseRecyclerView?.layoutManager = mLayoutManager
        binding?.expenseRecyclerView?.let { com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(it) }
        binding?.expenseRecyclerView?.setHasFixedSize(true)
        adapter = MultiViewAdapter(this)
        binding?.expenseRecyclerView?.adapter = adapter
        // Created with this activity as its host once the adapter is in place.
        presenter = VehicleSwipeCallback(this)
        binding?.expenseActionButton?.setOnClickListener(DispatchingClickListener(this, 17))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * updateMonthLabel already calls loadExpenses, so a resume refreshes the month label and
     * starts a load, then refreshes the date range and starts another load.
     */
    override fun onResume() {
        super.onResume()
        updateMonthLabel()
        updateDateLabels()
        loadExpenses()
    }

    /**
     * The left arrow moves back one month and always shows the next arrow again, because an
     * earlier month always has a later one. The right arrow moves forward, and updateMonthLabel
     * disables it once the current month is reached. In both cases updateMonthLabel triggers the
     * reload.
     */
    fun onMonthArrowClick(view: ImageButton) {
        when (view.id) {

            R.id.em_vehicle_expense_type_left_btn -> {

                binding?.nextMonthButton?.visibility = View.VISIBLE
                expenseUtils.currentDate = expenseUtils.currentDate?.minusMonths(1)
                updateMonthLabel()
                updateDateLabels()
            }

            R.id.em_vehicle_expense_type_right_btn -> {
                expenseUtils.currentDate = expenseUtils.currentDate?.plusMonths(1)
                updateMonthLabel()
                updateDateLabels()
            }
        }
    }


    /**
     * Formats the shared date with the pattern yyyy-MM (a date in March gives the four-digit year
     * followed by -03). It sends that month together with the JWT, the vehicle id and categoryId,
     * and the response comes back through ServiceCallback with code 17 and this activity as
     * receiver.
     */
    fun loadExpenses() {
        // Throws if the shared currentDate is null.
        val currentMonth = expenseUtils.currentDate!!
            .format(DateTimeFormatter.ofPattern("yyyy-MM")) ?: return
        showLoader()
        // vehicleId is forced non-null, so a missing vehicleID extra throws here. The call is
        // enqueued only when the view model has a request tracker, which is handed to
        // ServiceCallback.
        viewModel?.let { vm ->
            val id = vehicleId!!
            vm.requestTracker?.let {
                (ServiceFactory.getInstance().apiService.getVehicleExpenseDetails(
                    MahindraApplication.getInstance()
                        .jwtToken, id, categoryId, currentMonth
                ) as Call<Any>).enqueue(
                    ServiceCallback(
                        17,
                        it,
                        this
                    )
                )


            }
        }
    }


    /**
     * Hides the loader, rebinds every row and shows the given text as a message.
     */
    override fun onExpenseSelected(expense: String?) {
        hideLoader()
        adapter?.notifyDataSetChanged()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, expense, true, 6)
    }

    /**
     * Runs after a delete request. It removes the row at position from the adapter's backing list,
     * which must be an ArrayList or the cast fails, then sends both the removal notice and a full
     * refresh.
     */
    override fun onAddClicked() {
        hideLoader()
        adapter?.let {
            (it.host as ArrayList<*>).removeAt(position)
            it.notifyItemRemoved(position)
        }
        adapter?.notifyDataSetChanged()
        // The last expense was removed: show the empty state instead of reloading
        if (adapter?.let { (it.host as ArrayList<*>).isEmpty() } == true) {
            // Unlike showEmptyState, this branch also resets the total to a hyphen.
            binding?.expenseRecyclerView?.visibility = View.GONE
            binding?.totalExpenseText?.text = getString(R.string.hyphen_text)
            binding?.noDataLayout?.visibility = View.VISIBLE
            binding?.expenseHeaderLayout?.visibility = View.GONE
            binding?.expenseFooterLayout?.visibility = View.GONE
        } else {
            loadExpenses()
        }
        // The delete-success alert appears in both branches, after the list has been updated.
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
            this,
            "",
            resources.getString(R.string.cv_expense_delete_success),
            "",
            true,
            false,
            "",
            true
        )
    }


    /**
     * Deletes the confirmed record; onAddClicked then drops the row at [position].
     */
    fun callExpenseDeleteApi(record: ListOfRecord?, deleteType: Int) {
        // A null record or a null expenseId returns before the loader is shown, so no request is
        // sent.
        val expenseId = record?.expenseId ?: return
        showLoader()
        // Passes this activity as the listener for the outcome of the view model call.
        viewModel?.fetchExpenseDetails(expenseId, this)
    }

    /**
     * Hides the list, header and footer and shows the no-data layout. The total text keeps its
     * previous value.
     */
    fun showEmptyState(message: String?) {
        hideLoader()
        binding?.expenseRecyclerView?.visibility = View.GONE
        binding?.noDataLayout?.visibility = View.VISIBLE
        binding?.expenseHeaderLayout?.visibility = View.GONE
        binding?.expenseFooterLayout?.visibility = View.GONE

    }



    fun updateDateLabels() {
        // The start label always shows the first date of the shared month.
        binding?.startDateText?.setText(expenseUtils.getFirstDateOfMonth())

        // The month text is compared to the localized full month name, ignoring case. For the
        // current month the range ends today instead of at month end.
        if (binding?.monthText?.text.toString().equals(
                LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()),
                ignoreCase = true
            ) && expenseUtils.currentDate?.getYear() == LocalDate.now()
                .getYear()
        ) {
            // Formatted as a two-digit day, a short month name and a four-digit year in the
            // default locale.
            binding?.endDateText?.setText(
                LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            )
        } else {
            // For any past or future month, the range runs to that month's last date.
            binding?.endDateText?.setText(expenseUtils.getLastDateOfMonth())
        }
    }
    /**
     * Sets the label from the shared date and forces black text. It then toggles the next arrow
     * and loads expenses, so every caller of this method also sends a request.
     */
    fun updateMonthLabel() {
        binding?.monthText?.setText(expenseUtils.getCurrentMonthName())
        binding?.monthText?.setTextColor(
            Color.parseColor("#000000")
        )
        // The next-month arrow is disabled while the current month is shown
        if (binding?.monthText?.text.toString().equals(
                LocalDate.now()
                    .getMonth()
                    .getDisplayName(TextStyle.FULL, Locale.getDefault()),
                ignoreCase = true
            ) && expenseUtils.currentDate?.getYear() == LocalDate.now()
                .getYear()
        ) {
            // The month check depends on the label holding the full month name in the default
            // locale. In the current month the arrow gets a different drawable and stops taking
            // clicks.
            binding?.nextMonthButton?.setImageResource(R.drawable.ic_arrow_cm)
            binding?.nextMonthButton?.isEnabled = false
        } else {
            // Any other month gets the red arrow, and moving forward is allowed.
            binding?.nextMonthButton?.setImageResource(R.drawable.ic_right_arrow_red)
            binding?.nextMonthButton?.isEnabled = true
        }
        // Runs after the arrow state is set, so a month change reloads data whichever branch was
        // taken.
        loadExpenses()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
