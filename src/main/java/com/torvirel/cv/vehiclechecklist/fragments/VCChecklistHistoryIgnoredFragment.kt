/*
 * Shows checklist history rows whose status is 0 for one checklist id, over a date range that
 * starts as today at both ends. onCreateView wires the two date inputs, creates the view model and
 * adapter, fills both dates with today, shows the loader and requests history, passing the
 * fragment itself as listener. Results reach showItems, which drops rows without a timestamp,
 * sorts the rest, hands them to the adapter and counts status 0 rows. showError resets the screen
 * to an empty state. Tapping a date input opens a picker, and openHistoryDetails starts the
 * details activity for a chosen row.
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
import com.torvirel.adrenox.databinding.IgnoredRecordsBinding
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

class VCChecklistHistoryIgnoredFragment: MahindraBaseFragment(),
    View.OnClickListener, DocumentListListener, ChecklistSubmitListener {

    /**
     * Nullable binding; every view access goes through ?. so calls made before onCreateView change
     * nothing on screen.
     */
    var binding: IgnoredRecordsBinding? = null
    lateinit var checklistName: String
    lateinit var vehicleNumber: String
    /**
     * Range sent with the history request, in dateFormatPattern form; onCreateView sets both to
     * today.
     */
    var fromDate: String? = ""
    var toDate: String? = ""
    private var calendar: Calendar? = null
    /**
     * Starts as the ISO form of today but is replaced in onCreateView by a value formatted from
     * calendar, which then feeds reformatDate.
     */
    private var todayDate: String? = LocalDate.now().toString()
    var dateFormatPattern = "dd-MM-yyyy"
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Sent as the checklist id with the request; the !! there throws if this has been set to null.
     */
    var checklistId: Int? = 1
    /**
     * Number of status 0 rows from the last updateCount, which resets it to 0 first.
     */
    var pendingCount: Int? = 0
    private var adapter: SharedListAdapter? = null
    var viewModel: VehicleChecklistViewModel? = null


    /**
     * Resets to an empty state: the count reads 0, the recycler's child views are removed and the
     * empty text is shown; message is not displayed.
     */
    override fun showError(message: String) {
        hideLoader()
        binding?.recordsFoundText?.text = "0"
        binding?.ignoredRecycler?.removeAllViewsInLayout()
        binding?.noCompletedText?.visibility = View.VISIBLE
    }

    private fun showDatePicker(isStartDate: Boolean){
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // The picker opens on today's date; isStartDate tells the listener which end of the range
        // is being picked, and the fragment is passed to it as well.
        val datePicker = DatePickerDialog(requireContext(), R.style.DialogTheme, AlertReportDateListener(isStartDate,this,5), year, month, day)
        // Caps the selectable date at the current moment, so future days cannot be chosen.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    /**
     * Counts only status 0; for rows with statuses 0, 1 and 0 the text shows 2.
     */
    private fun updateCount(items: List<VehicleHistoryDataModel>){
        pendingCount = 0
        for( i in items){
            if (i.status == 0) {
                pendingCount = pendingCount!! +1
            }
        }
        binding?.recordsFoundText?.text = pendingCount.toString()
    }

    /**
     * An empty list only hides the loader, so rows, count and empty text keep their previous
     * state. An exception anywhere in the block is caught and ignored, leaving the screen as far
     * as it got.
     */
    override fun showItems(items: List<VehicleHistoryDataModel>) {
        hideLoader()
        if (items.isNotEmpty()) {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                // Entries with a null or empty timeStamp are dropped, so they are neither listed
                // nor counted. The rest are sorted by the pattern above, or kept in the order
                // received if one doesn't parse with it.
                val sortedObject =
                    items.filter { it.timeStamp.isNullOrEmpty() == false }
                        .let { rows -> try { rows.sortedWith(DateTimeComparator(formatter, 1)) } catch (ex: Exception) { rows } }
                binding?.noCompletedText?.visibility = View.GONE
                // The adapter gets the sorted rows, the context and a flag that is false here and
                // true in the acknowledged screen, then redraws.
                adapter?.let {
                    it.source = sortedObject
                    it.items = context
                    it.context = false
                    it.notifyDataSetChanged()
                }
                binding?.ignoredRecycler?.adapter = adapter
                // The count uses the filtered list, so rows without a timestamp are not counted.
                updateCount(sortedObject)
            }
            catch (ex: Exception) {

            }
        }
    }

    override fun onClick(v: View?) {
        // Routes by view id: the from id opens the start picker, the to id the end picker, and any
        // other id does nothing.
        when(v?.id){
            R.id.vc_ignored_from -> {
                showDatePicker(true)
            }
            R.id.vc_ignored_to -> {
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


        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_v_c_checklist_history_ignored, container, false)

        binding?.ignoredFromInput?.setOnClickListener(this)
        binding?.ignoredToInput?.setOnClickListener(this)
        // The view model is scoped to this fragment, so it shares the fragment's lifetime.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel::class.java)
        adapter = SharedListAdapter(this)
        binding?.ignoredRecycler?.layoutManager = LinearLayoutManager(context)
        // One calendar snapshot feeds todayDate, fromDate and toDate, so all three describe the
        // same day.
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(dateFormatPattern)
        todayDate = SimpleDateFormat("yyy-MM-dd").format(calendar?.time)
        fromDate = dateFormat?.format(calendar?.time)
        toDate = dateFormat?.format(calendar?.time)
        // Both inputs show the same reformatted today value, with each hyphen replaced by a space.
        binding?.ignoredFromInput?.setText(ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
            todayDate!!, SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH))?.replace("-"," "))
        binding?.ignoredToInput?.setText(ViewHelpers.reformatDate("dd-MMM-yyyy", Locale.ENGLISH,
            todayDate!!, SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH))?.replace("-"," "))
        // The loader shown here is hidden again at the start of showItems or showError.
        showLoader()
        viewModel?.getVehicleListHistory(checklistId!!,fromDate!!, toDate!!,this@VCChecklistHistoryIgnoredFragment)

        return binding?.root
    }

    override fun openHistoryDetails(
        checkList: List<VehicleCheckListItem>,
        overallRemarks: String?,
        vehicleNumber: String?
    ) {
        val intent = Intent(context, ChecklistHistoryVehicleDetailsActivity::class.java)
        // The cast needs an ArrayList; any other List implementation throws ClassCastException
        // here.
        intent.putParcelableArrayListExtra("history_checklist_details", checkList as ArrayList<VehicleCheckListItem>)
        intent.putExtra("overall_remarks", overallRemarks)
        intent.putExtra("vehicle_number", vehicleNumber)
        startActivity(intent)
    }


}
