/*
 * Shows checklist history rows whose status is 1 for one checklist id, with both ends of the date
 * range set to today at creation. onCreateView binds the layout, hooks the two date inputs, builds
 * the view model and adapter, shows the loader and requests history with the fragment as listener.
 * Returned rows go to showItems, which filters out rows without a timestamp, sorts the rest and
 * passes them to the adapter, then counts status 1 rows. showError clears the list and shows the
 * empty text. Date inputs open a picker, and openHistoryDetails launches the details activity.
 */
package com.torvirel.cv.vehiclechecklist.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
import com.google.android.gms.internal.vision.ViewHelpers
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.CompletedRecordsBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.activities.AlertReportDateListener
import com.torvirel.cv.subscription.activities.DateTimeComparator
import com.torvirel.cv.vehiclechecklist.activities.ChecklistHistoryVehicleDetailsActivity
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistSubmitListener
import com.torvirel.cv.vehiclechecklist.callbacks.DocumentListListener
import com.torvirel.cv.vehiclechecklist.models.VehicleCheckListItem
import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class VCCheklistHistoryAcknowledgedFragment: MahindraBaseFragment(),
    View.OnClickListener, DocumentListListener, ChecklistSubmitListener {

    /**
     * Every use is null-safe, so nothing touches views before onCreateView assigns this.
     */
    var binding: CompletedRecordsBinding? = null
    lateinit var checklistName: String
    lateinit var vehicleNumber: String
    /**
     * Dates sent with the request in dateFormatPattern form; both start as today.
     */
    var fromDate: String? = ""
    var toDate: String? = ""
    private var calendar: Calendar? = null
    /**
     * Replaced in onCreateView by a value formatted from calendar before it is reformatted for the
     * inputs.
     */
    private var todayDate: String? = LocalDate.now().toString()
    var dateFormatPattern = "dd-MM-yyyy"
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Passed with !! to the request, which throws if it is null.
     */
    var checklistId: Int? = 1
    /**
     * Holds the number of status 1 rows found by the last updateCount.
     */
    var pendingCount: Int? = 0
    private var adapter: SharedListAdapter? = null
    var viewModel: VehicleChecklistViewModel? = null

    /**
     * Count becomes 0, the recycler's child views are removed and the empty text appears; message
     * itself is not shown.
     */
    override fun showError(message: String) {
        hideLoader()
        binding?.completedFoundText?.text = "0"
        binding?.completedRecycler?.removeAllViewsInLayout()
        binding?.completedEmptyText?.visibility = View.VISIBLE
    }

    private fun showDatePicker(isStartDate: Boolean){
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Starts on today's date and passes isStartDate and this fragment to the listener, so the
        // choice can update the matching end of the range.
        val datePicker = DatePickerDialog(requireContext(), R.style.DialogTheme, AlertReportDateListener(isStartDate,this,6), year, month, day)
        // No date after the current moment can be selected.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    /**
     * Counts only status 1; for statuses 1, 0 and 1 the text shows 2.
     */
    private fun updateCount(items: List<VehicleHistoryDataModel>){
        pendingCount = 0
        for( i in items){
            if (i.status == 1) {
                pendingCount = pendingCount!! +1
            }
        }
        binding?.completedFoundText?.text = pendingCount.toString()
    }

    /**
     * With an empty list only the loader is hidden and everything else stays as it was. Exceptions
     * in the block are swallowed, so a failure part way leaves the screen half updated.
     */
    override fun showItems(items: List<VehicleHistoryDataModel>) {
        hideLoader()
        if (items.isNotEmpty()) {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                // Entries lacking a timeStamp are left out of the list. The others are sorted by the
                // formatter pattern, or kept in the order received if one doesn't match it.
                val sortedObject =
                    items.filter { it.timeStamp.isNullOrEmpty() == false }
                        .let { rows -> try { rows.sortedWith(DateTimeComparator(formatter, 2)) } catch (ex: Exception) { rows } }
                binding?.completedEmptyText?.visibility = View.GONE
                // Sorted rows, the context and a flag that is true here and false in the ignored
                // screen go to the adapter before it redraws.
                adapter?.let {
                    it.source = sortedObject
                    it.items = context
                    it.context = true
                    it.notifyDataSetChanged()
                }


                binding?.completedRecycler?.adapter = adapter
                // Unlike the adapter, the count is taken from the unfiltered items, so rows
                // without a timestamp are still counted when their status is 1.
                updateCount(items)
            }
            catch (ex: Exception) {

            }
        }
    }

    override fun onClick(v: View?) {
        // The view id chooses the picker: from for the start date, to for the end date; other ids
        // are ignored.
        when(v?.id){
            R.id.vc_acknowledged_from -> {
                showDatePicker(true)
            }
            R.id.vc_acknowledged_to -> {
                showDatePicker(false)
            }
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_v_c_cheklist_history_acknowledged, container, false)

        binding?.completedFromInput?.setOnClickListener(this)
        binding?.completedToInput?.setOnClickListener(this)
        // Scoped to this fragment, so the view model lives and ends with it.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel::class.java)
        adapter = SharedListAdapter(this)
        binding?.completedRecycler?.layoutManager = LinearLayoutManager(context)
        // A single calendar instance gives todayDate, fromDate and toDate the same day.
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(dateFormatPattern)
        todayDate = SimpleDateFormat("yyy-MM-dd").format(calendar?.time)
        fromDate = dateFormat?.format(calendar?.time)
        toDate = dateFormat?.format(calendar?.time)
        // Both inputs get the same reformatted today value, with hyphens turned into spaces.
        binding?.completedFromInput?.setText(ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
            todayDate!!, SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH))?.replace("-"," "))
        binding?.completedToInput?.setText(ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
            todayDate!!, SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH))?.replace("-"," "))
        // Hidden again when showItems or showError runs.
        showLoader()
        viewModel?.getVehicleListHistory(checklistId!!,fromDate!!, toDate!!,this@VCCheklistHistoryAcknowledgedFragment)

        return binding?.root
    }

    override fun openHistoryDetails(
        checkList: List<VehicleCheckListItem>,
        overallRemarks: String?,
        vehicleNumber: String?
    ) {
        val intent = Intent(context, ChecklistHistoryVehicleDetailsActivity::class.java)
        // Throws ClassCastException unless the given list is an ArrayList.
        intent.putParcelableArrayListExtra("history_checklist_details", checkList as ArrayList<VehicleCheckListItem>)
        intent.putExtra("overall_remarks", overallRemarks)
        intent.putExtra("vehicle_number", vehicleNumber)
        startActivity(intent)
    }


}
