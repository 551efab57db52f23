/*
 * Shows one month's expenses as a total, a category pie chart, vehicle-wise and salary lists, and
 * a horizontal row of fleet managers, with arrows to step between months. The selected month is
 * kept in the shared ExpenseDateUtils.currentDate. onCreate resets it to today, and the arrow
 * clicks shift it by one month. Each change then runs updateMonthNavigation, updateDateLabel and
 * loadExpenses in that order. loadExpenses asks the expense and fleet view models for data and
 * passes this activity as their listener, so results come back through the callbacks below, which
 * fill the lists, chart and manager row or show an error message. The binding is nullable and is
 * dropped in onDestroy, so every view access uses safe calls and becomes a no-op afterwards.
 */
package com.torvirel.cv.expensemanagement.activity

import android.content.Intent
import android.graphics.Color
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.internal.vision.ViewHelpers
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.adrenox.alerts.adapter.AlertListAdapter
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.ExpenseManagementHomescreenBinding
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.expensemanagement.adapter.ExpenseAdapterMarker
import com.torvirel.cv.expensemanagement.listeners.ExpenseActionListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel
import com.torvirel.cv.expensemanagement.models.ExpenseVehicleList
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.expensemanagement.utils.ExpenseDateUtils
import com.torvirel.cv.expensemanagement.utils.PieChartMarkerView
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerActionListener
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.fleetmanagerprofile.viewmodel.FleetManagerViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class ExpenseManagementHomescreenActivity : BaseActivity(), ProgressHost, View.OnClickListener,
    ExpenseSelectionListener, FleetManagerActionListener, ExpenseAdapterMarker, ActionListener,
    ExpenseActionListener {
    private var binding: ExpenseManagementHomescreenBinding? = null
    var expenseViewModel: ExpenseViewModel? = null
    var expenseData: ExpenseSummaryDataModel? = null
    /**
     * Formats with at most two decimals and no trailing zeros, so 12.50 becomes "12.5" and 3.456
     * becomes "3.46".
     */
    private val decimalFormat = DecimalFormat("#.##")
    private var fleetViewModel: FleetManagerViewModel? = null
    private var fleetAdapter: AlertListAdapter? = null
    var expenseSummary: ExpenseSummaryDataModel? = null
    /**
     * Row index that onAddClicked removes from the salary list; it starts at 0 and is not changed
     * in this class.
     */
    var deletePosition: Int = 0

    private var vehicleExpenseAdapter: MultiViewAdapter? = null
    var salaryExpenseAdapter: SharedListAdapter? = null
    /**
     * Kept so the next setupSalaryList call can detach this helper before attaching a new one.
     */
    private var salaryTouchHelper: ItemTouchHelper? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpenseManagementHomescreenBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())
        // Every new instance starts on the month containing today, whatever month was selected
        // before.
        ExpenseDateUtils.currentDate = LocalDate.now()
        expenseViewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java)
        fleetViewModel = androidx.lifecycle.ViewModelProvider(this).get(FleetManagerViewModel::class.java)
        if (binding != null) binding?.also {
            it.activity=this
        }
        binding?.setLifecycleOwner(this)
        binding?.executePendingBindings()
        findViewById<TitleBarView>(R.id.cv_expense_mgmt_titlebar).setHeader(
            R.drawable.ic_arrow_18, getString(R.string.cv_expense_management), true
        )

        // Enable touch gestures for the chart
        binding?.pieChart?.setTouchEnabled(true)

        binding?.clVehicleWiseExpense?.setOnClickListener(this)
        binding?.clFleetWiseExpense?.setOnClickListener(this)

        // Fleet managers do not see the fleet manager section; every other role does.
        if(UserRoleHelpers.isFleetManager()){
            binding?.fleetManagerLayout?.visibility = View.GONE;
        }else{
            binding?.fleetManagerLayout?.visibility = View.VISIBLE;
        }
        // Setup RecyclerView for fleet managers
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvFleetManagers?.layoutManager = layoutManager
        binding?.rvFleetManagers?.setHasFixedSize(true)
        fleetAdapter = AlertListAdapter(this, this)
        binding?.rvFleetManagers?.adapter = fleetAdapter

        binding?.calendarViewLeftButton?.setOnClickListener(this)
        binding?.calendarViewRightButton?.setOnClickListener(this)
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // updateMonthNavigation must run before updateDateLabel, because the date label compares
        // the month text it sets; the data is reloaded on every resume, so it is current again
        // after returning from another screen.
        updateMonthNavigation()
        updateDateLabel()
        loadExpenses()
    }

    /**
     * onBackPressed
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * onSaveInstanceState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards what the superclass and the views saved, so a recreated
        // activity starts from its defaults.
        outState.clear()
    }

    /**
     * loadExpenses fetches the expense summary of the selected month and the fleet managers
     */
    private fun loadExpenses() {
        showLoader()
        binding?.tvTripSummary?.text= CommonHelper.getTripSummaryText(this)

        // Gives a year-month key such as "YYYY-05" for the fifth month; if currentDate is null the
        // key is null and is passed on as null.
        val formattedDate = ExpenseDateUtils.currentDate?.format(
            DateTimeFormatter.ofPattern("yyyy-MM")
        )
        // The result callbacks below each hide the loader again, so the loader shown above stays
        // up until one of them runs.
        expenseViewModel?.fetchExpenseSummaryByTime(formattedDate,this)

        // Also fetch fleet managers
        fleetViewModel?.fetchManagers(this)
    }

    /**
     * The fleet managers could not be loaded; the message is shown as for other errors.
     */
    override fun onError2(message: String?) {
        onQueryChanged(message)
    }

    /**
     * onQueryChanged when pass any string (errors)
     */
    override fun onQueryChanged(error: String?) {
        hideLoader()
        // The message is skipped once the activity is finishing, so no dialog is shown on a
        // closing screen.
        if (!isFinishing()) {
            ScreenHelpers.showMessage(
                this,
                error,
                true,
                1
            )
        }
    }

    /**
     * Updates month navigation header label
     */
    private fun updateMonthNavigation() {
        binding?.tvMonth?.text=ExpenseDateUtils.getCurrentMonthName()
        binding?.tvMonth?.setTextColor(Color.parseColor("#000000"))
        // The right arrow is greyed out and disabled only when the shown month name matches the
        // current month name in the default locale and the year is the current year, so the user
        // cannot step past the current month.
        if(binding?.tvMonth?.text.toString().equals(LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()), ignoreCase = true) &&
            ExpenseDateUtils.currentDate?.year == LocalDate.now().year) {
            binding?.calendarViewRightButton?.setImageResource(com.torvirel.bluesensepluscv.R.drawable.ic_arrow_cm)
            binding?.calendarViewRightButton?.isEnabled = false
        }else{
            // Any earlier month re-enables the right arrow with the red icon.
            binding?.calendarViewRightButton?.setImageResource(com.torvirel.bluesensepluscv.R.drawable.ic_right_arrow_red)
            binding?.calendarViewRightButton?.isEnabled = true
        }
    }

    /**
     * Updates date label
     */
    private fun updateDateLabel() {
        // Both labels depend on the shared currentDate, which must already have been moved by
        // onClick or set in onCreate.
        binding?.tvStartDate?.text=ExpenseDateUtils.getFirstDateOfMonth()
        // The full month name in the default locale is compared, ignoring case. For
        // the current month of the current year the end date is today. Any other month ends on its
        // last date.
        if(binding?.tvMonth?.text.toString().equals(LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()), ignoreCase = true) &&
            ExpenseDateUtils.currentDate?.year == LocalDate.now().year) {
            binding?.tvEndDate?.text=LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }else{
            binding?.tvEndDate?.text=ExpenseDateUtils.getLastDateOfMonth()
        }
    }

    /**
     * onClick
     *
     * @param view
     */
    override fun onClick(view: View?) {
        // Both month arrows repeat the onResume sequence: move the shared date, update the header,
        // then the range labels, then reload.
        when (view?.id) {
            R.id.cl_fleet_wise_expense -> {
                toggleSection(false)
            }
            R.id.cl_vehicle_wise_expense -> {
                toggleSection(true)
            }
            R.id.calendar_view_right_button -> {
                ExpenseDateUtils.currentDate=ExpenseDateUtils.currentDate?.plusMonths(1)
                updateMonthNavigation()
                updateDateLabel()
                loadExpenses()
            }
            R.id.calendar_view_left_button -> {
                // Stepping back always leaves the right arrow able to return, and
                // updateMonthNavigation below then enables it for any past month.
                binding?.calendarViewRightButton?.visibility=View.VISIBLE
                ExpenseDateUtils.currentDate=ExpenseDateUtils.currentDate?.minusMonths(1)
                updateMonthNavigation()
                updateDateLabel()
                loadExpenses()
            }
        }
    }

    /**
     * Setup vehicle wise expense rv
     *
     */
    fun setupVehicleList(vehicleList: List<ExpenseVehicleList>) {
        // A new adapter is created on each load, so the list always reflects the latest summary,
        // including an empty list.
        vehicleExpenseAdapter = MultiViewAdapter(vehicleList, this)
        binding?.rvVehicleExpense?.setHasFixedSize(true)
        binding?.rvVehicleExpense?.let {
           ViewHelpers.setLinearLayout(
                it, 1
            )
        }
        binding?.rvVehicleExpense?.adapter = vehicleExpenseAdapter
    }

    /**
     * Setup salary rv for salaries
     *
     */
    fun setupSalaryList(salaryList: List<SalaryExpense>) {
        salaryExpenseAdapter = SharedListAdapter(salaryList, this)
        binding?.rvSalaryExpense?.setHasFixedSize(true)
        binding?.rvSalaryExpense?.let {
            ViewHelpers.setLinearLayout(
                it, 1
            )
        }
        binding?.rvSalaryExpense?.adapter = salaryExpenseAdapter

        try {
            // A fresh callback and helper are built for every new salary adapter; any exception
            // while doing so is caught and ignored, leaving the list without swipe handling.
            val swipeDeleteCallback = SwipeDeleteCallback(this, 16)
            val itemTouchhelper = ItemTouchHelper(swipeDeleteCallback)

            // Detaching the previous helper first keeps only one touch helper attached, so a swipe
            // is not handled twice.
            salaryTouchHelper?.attachToRecyclerView(null)
            itemTouchhelper.attachToRecyclerView(binding?.rvSalaryExpense)
            salaryTouchHelper = itemTouchhelper
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * rotate upward and down icon
     *
     *
     */
    private fun rotateArrow(arrow: ImageView?, isOpen: Boolean) {
        // isOpen only picks which arrow's current rotation is read; the arrow that is actually
        // animated is the one passed in.
        val linearLayoutView = if (isOpen) binding?.ivVehicleWiseArrow else binding?.ivFleetWiseArrow
        val currentRotation: Float? = linearLayoutView?.rotation
        // The arrow turns by 180 degrees only when it is at rest, at 0 or any multiple of 180. A
        // tap during the 200 ms turn reads an angle such as 95, whose remainder is not 0, so it is
        // ignored. With a null binding the rotation is null and the !! throws.
        if (0.0f == currentRotation || 0.0f == currentRotation!!.rem(180.0f)) {
            arrow?.animate()?.rotationBy(180f)?.setDuration(200)?.start()

        }

    }

    /**
     * Bind Expense summary
     *
     */
    fun bindExpenseSummary(summary: ExpenseSummaryDataModel) {
        val expenseMap = mutableMapOf<String, Double?>()
        val colorsList = ArrayList<Int>()
        // A null category amount counts as 0.0 in the total. For example,
        // emi 100, others 50, food 200, service 300, toll 40 and fuel 1000 give 1690.
        val netExpense = (summary.emiAmount ?: 0.0) + (summary.othersAmount ?: 0.0) + (summary.foodAmount ?: 0.0) +
            (summary.serviceAmount ?: 0.0) + (summary.tollAmount ?: 0.0) + (summary.fuelAmount ?: 0.0)

        binding?.tvTotalExpense?.text = String.format(getString(R.string.cv_rupees),
            CvUtils.formatAmount(decimalFormat.parse(decimalFormat.format(netExpense)).toDouble())
        )

        val chartEntries = ArrayList<PieEntry>()
        // The chart is cleared when totalAmount is exactly 0.0; a null totalAmount does not match
        // and falls through to drawing the slices.
        if (summary.totalAmount == 0.0) {
            binding?.pieChart?.data = null
            colorsList.clear()
            chartEntries.clear()
            expenseMap.clear()
        } else {
            // mutableMapOf keeps insertion order, so the slices come out as fuel, toll, service,
            // food, emi, others and line up with color indexes 0 to 5 below. If two of these label
            // strings were equal, the later amount would replace the earlier one and the colors
            // would shift.
            expenseMap[getString(R.string.cv_fuel)] = summary.fuelAmount
            expenseMap[getString(R.string.cv_toll)] = summary.tollAmount
            expenseMap[getString(R.string.cv_service)] = summary.serviceAmount
            expenseMap[getString(R.string.cv_food)] = summary.foodAmount
            expenseMap[getString(R.string.cv_emi)] = summary.emiAmount
            expenseMap[getString(R.string.txt_others)] = summary.othersAmount

            //  setup color index for expense type
            colorsList.add(0, getColor(R.color.cv_color_fuel))
            colorsList.add(1, getColor(R.color.cv_color_toll))
            colorsList.add(2, getColor(R.color.cv_color_service))
            colorsList.add(3, getColor(R.color.cv_color_food))
            colorsList.add(4, getColor(R.color.cv_color_emi))
            colorsList.add(5, getColor(R.color.cv_color_others))

            // Any null category amount makes the !! throw; onItemChosen catches it and clears the
            // chart.
            for (expenseType in expenseMap.keys) {
                chartEntries.add(PieEntry(expenseMap[expenseType]!!.toFloat(), expenseType))
            }

            val mLegend: Legend? = binding?.pieChart?.getLegend()
            mLegend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            mLegend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            mLegend?.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            mLegend?.setDrawInside(false)
            mLegend?.xEntrySpace = 25f
            mLegend?.yEntrySpace = 5f
            mLegend?.textSize = 12f
            mLegend?.setWordWrapEnabled(true)

            // The empty label and setDrawValues(false) below keep the chart free of a data set
            // name and of value text on the slices.
            val dataSet = PieDataSet(chartEntries, "")
            dataSet.sliceSpace = 1f
            dataSet.valueTextSize = 12f // Set the text size for values
            dataSet.colors = colorsList
            val data = PieData(dataSet)
            data.setDrawValues(false)

            binding?.pieChart?.data = data
        }

        // Use the custom marker view
        val markerView = PieChartMarkerView(this)
        // The marker, animation and display settings below are applied in both branches, so an
        // emptied chart is also redrawn.
        binding?.pieChart?.setMarkerView(markerView)

        // Animate the chart and hide slice labels, hole and description
        binding?.pieChart?.animateXY(1000, 1000)
        binding?.pieChart?.setDrawSliceText(false)
        binding?.pieChart?.setDrawHoleEnabled(false)
        binding?.pieChart?.setDescription(null)
        binding?.pieChart?.invalidate()
    }

    /**
     * onAddClicked
     *
     */
    override fun onAddClicked() {
        hideLoader()
        // The adapter's items must be an ArrayList, or the cast throws; the row at deletePosition
        // is removed from that list before the adapters are notified.
        salaryExpenseAdapter?.let {
            (it.items as ArrayList<*>).removeAt(deletePosition)
            it.notifyItemRemoved(deletePosition)
        }
        salaryExpenseAdapter?.notifyDataSetChanged()
        // Once the last salary row is gone, the salary list is hidden.
        if (salaryExpenseAdapter != null && (salaryExpenseAdapter?.items as ArrayList<*>).size == 0) {
            binding?.rvSalaryExpense?.visibility = View.GONE
        }
        ScreenHelpers.showCommonAlert(
            this,
            "",
            this.resources.getString(R.string.cv_expense_delete_success),
            "",
            true,
            false,
            "",
            true
        )

    }

    /**
     * onExpenseSelected
     *
     */
    override fun onExpenseSelected(expenseCategory: String) {
        hideLoader()
        salaryExpenseAdapter?.notifyDataSetChanged()
        ScreenHelpers.showMessage(
            this,
            expenseCategory,
            true,
            6
        )
    }

    /**
     * Load fleet managers on successful load
     * @param fleetManagers
     */
    override fun onDataLoaded(fleetManagers: List<*>?) {
        hideLoader()
        var newList: ArrayList<FleetManagerListDataModel> = ArrayList()
        // A null list makes the !! throw, and every element must be a FleetManagerListDataModel,
        // or the cast throws.
        newList.addAll(fleetManagers!!.map { it as FleetManagerListDataModel })

        // An "Overall" entry is put first, so three loaded managers give four items, with Overall
        // at index 0.
        newList.add(
            0,
            FleetManagerListDataModel(
                0, null, null, null, false, null, null, 0, null, null, null, null, "Overall", null
            )
        )

        // Overall is selected each time the managers are loaded.
        fleetAdapter?.let {
            it.items = newList
            it.selectedPosition = 0
        }
        fleetAdapter?.notifyDataSetChanged()
    }

    /**
     * onItemChosen
     *
     * @param response
     */
    override fun onItemChosen(response: ExpenseSummaryDataModel?) {
        hideLoader()
        // Any exception while binding, including a null response or a null amount in
        // bindExpenseSummary, is swallowed here. The chart is then cleared.
        try {
            if (!isFinishing()) {
                expenseData=response
                // A missing or empty vehicle list gets an empty adapter, so the rows of a previous
                // month are always replaced. The salary list below is handled the same way.
                if (response!!.expenseVehicleResponseList != null &&
                    expenseData?.expenseVehicleResponseList?.size!! > 0) {
                    setupVehicleList(expenseData?.expenseVehicleResponseList!!)
                }else{
                    setupVehicleList(ArrayList())
                }

                if (expenseData?.salaryExpense != null &&
                    expenseData?.salaryExpense?.size!! > 0) {
                    setupSalaryList(expenseData?.salaryExpense!!)
                }else{
                    setupSalaryList(ArrayList())
                }
                expenseData?.let { bindExpenseSummary(it) }
            }
        } catch (ex: Exception) {
            binding?.pieChart?.data = null
            binding?.pieChart?.invalidate()
        }
    }

    /**
     * Opens the add expense screen
     *
     */
    override fun onRetry2() {
        val intent = Intent(
            this,
            AddExpenseManagementActivity::class.java
        )
        startActivity(intent)
    }

    /**
     * Navigates back
     *
     */
    override fun hideProgress() {
        super.onBackPressed()
    }

    /**
     * Shows or hides the vehicle wise or fleet wise list and rotates its arrow
     *
     * @param isVehicleWise
     */
    fun toggleSection(isVehicleWise: Boolean) {
        rotateArrow(if(isVehicleWise) binding?.ivVehicleWiseArrow else binding?.ivFleetWiseArrow, isVehicleWise)
        // The fleet-wise header toggles the salary list, and the vehicle-wise header toggles the
        // vehicle list.
        val section = if (isVehicleWise) binding?.rvVehicleExpense else binding?.rvSalaryExpense

        // Hiding is immediate; only showing runs the 500 ms fade-in from fully transparent to
        // opaque.
        if (section?.visibility == View.VISIBLE){
            section?.visibility = View.GONE
        }else {
            section?.visibility = View.VISIBLE
            val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 500
            }
            section?.startAnimation(fadeIn)
        }
    }

}
