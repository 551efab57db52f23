/*
 * Shows a cost calculator screen: it inflates the layout, checks that every required child view
 * exists, and keeps eleven of them in a binding object that the other methods read through
 * nullable casts. onViewCreated then gets the InvoiceViewModel, sets the title bar header,
 * attaches dispatcher listeners to the spinner and the edit text, and registers an activity-result
 * launcher. displayCost turns a CostCalculatorResponse into rupee strings for parts, labour and
 * their sum, and attaches click listeners that carry the response. showPartsLabourDialog lists
 * PartLabourModel rows in a dialog with a close icon. Because binding is set only when
 * onCreateView succeeds, each later access goes through ?. and does nothing while it is null.
 */
package com.torvirel.cv.m4u.fragments

import com.torvirel.cv.m4u.models.PartLabourModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.adapters.PartsTollVehicleAdapter
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.InvoiceViewModel
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse

class WyhCostCalculatorFragment : MahindraBaseFragment() {

    /**
     * Stays null until every lookup in onCreateView succeeds; it is assigned just before the view
     * is returned.
     */
    var binding : com.google.android.datatransport.runtime.ScreenBinding? = null
    var selectedModel: String? = null
    var selectedOdometer: String? = null
    var items: List<Any>? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InvoiceViewModel
    var vehicle: Vehicle? = null
    val pendingItems = arrayListOf<Any>()
    /**
     * Also lateinit and assigned in onViewCreated, so it can't be used before the view has been
     * created.
     */
    lateinit var pickerLauncher: ActivityResultLauncher<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the fragment machinery attaches the returned view
        // to the container.
        val view = layoutInflater.inflate(R.layout.fragment_wyh_cost_calculator, container, false)

        // Every required child view is looked up; the first missing one is reported below
        var missingId = R.id.cost_calculator_layout
        // return@lookup leaves only this lambda and falls through to the throw below; the plain
        // return at the end is a non-local return, allowed because run is inline, so it exits
        // onCreateView itself.
        run lookup@{
            // Casting to a nullable type turns a failed lookup into null and triggers the early
            // exit, while a view of the wrong type still throws ClassCastException.
            val costCalculatorLayout = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cost_calculator_layout, view) as ConstraintLayout? ?: return@lookup
            // missingId is updated before each lookup, so on failure it names the view that was
            // not found; for example, if the end guideline lookup returns null,
            // cv_wyh_bdh_guideline_end is reported.
            missingId = R.id.cv_cost_calculator_title_bar
            val titleBar = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cost_calculator_title_bar, view) as TitleBarView? ?: return@lookup
            missingId = R.id.cv_wyh_bdh_guideline_bottom
            // Guideline results are discarded; they are looked up only to prove they are present.
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_bdh_guideline_bottom, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_bdh_guideline_end
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_bdh_guideline_end, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_bdh_guideline_start
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_bdh_guideline_start, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_bdh_guideline_top
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_bdh_guideline_top, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_cal_guideline_bottom
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_cal_guideline_bottom, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_cal_guideline_end
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_cal_guideline_end, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_cal_guideline_mid
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_cal_guideline_mid, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_cal_guideline_start
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_cal_guideline_start, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_cal_guideline_top
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_cal_guideline_top, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_cost_calculator_guideline_title_bar
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_cost_calculator_guideline_title_bar, view) as Guideline? ?: return@lookup
            missingId = R.id.divider_labour
            val dividerLabour = android.support.v4.media.session.ScreenHelpers.findChildView<android.view.View>(R.id.divider_labour, view) ?: return@lookup
            missingId = R.id.divider_parts
            val dividerParts = android.support.v4.media.session.ScreenHelpers.findChildView<android.view.View>(R.id.divider_parts, view) ?: return@lookup
            missingId = R.id.wyh_break_down_list
            val breakDownList = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_break_down_list, view) as AppCompatEditText? ?: return@lookup
            missingId = R.id.wyh_cc_select_vehicle_title
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cc_select_vehicle_title, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cc_vehicle_selection
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cc_vehicle_selection, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_33
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_33, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_66
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_66, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_bottom
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_bottom, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_end
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_end, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_mid
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_mid, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_start
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_start, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_guideline_top
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_guideline_top, view) as Guideline? ?: return@lookup
            missingId = R.id.wyh_cost_cal_info
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_info, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_labour
            val labourValue = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_labour, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_labour_title
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_labour_title, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_parts
            val partsValue = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_parts, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_parts_title
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_parts_title, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_total
            val totalValue = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_total, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_cost_cal_total_title
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_cost_cal_total_title, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_odometer_list
            val odometerList = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_odometer_list, view) as Spinner? ?: return@lookup
            missingId = R.id.wyh_odometer_title
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_odometer_title, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.wyh_view_consumable_title
            val viewConsumableTitle = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_view_consumable_title, view) as AppCompatTextView? ?: return@lookup

            // The inflated root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            // Only the eleven views needed later are stored; the guidelines and titles checked
            // above are not kept.
            binding = com.google.android.datatransport.runtime.ScreenBinding(
                rootLayout, costCalculatorLayout, titleBar, dividerLabour, dividerParts, breakDownList,
                labourValue, partsValue, totalValue, odometerList, viewConsumableTitle
            )
            return rootLayout
        }
        // Reached only when some lookup returned null; getResourceName gives the
        // package:type/entry form of the recorded id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiLiveDataHolder = ApiLiveDataHolder()
        val invoiceViewModel = InvoiceViewModel(apiLiveDataHolder)
        val viewModelFactory = ViewModelFactory(invoiceViewModel)
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory, and the InvoiceViewModel built just above, are used only when none
        // exists yet.
        viewModel = androidx.lifecycle.ViewModelProvider(this,viewModelFactory).get(InvoiceViewModel::class.java) as InvoiceViewModel
        (binding?.b as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cost_calculator), false)
        (binding?.i as Spinner?)?.onItemSelectedListener = ItemSelectionDispatcher(this, 6)
        (binding?.e as AppCompatEditText?)?.setOnClickListener(DispatchingClickListener(this, 23))
        // Activity-result registration has to happen before the fragment reaches STARTED, and
        // onViewCreated runs before onStart.
        pickerLauncher =registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), MultiCallback(this, 13))
    }

    val pendingLabours = arrayListOf<Any>()

    val labourClickListener = CostCalculatorObserver(this, 0)
    val partsClickListener = CostCalculatorObserver(this, 1)

    fun displayCost(resp: CostCalculatorResponse?) {

        resp?.let {

            // The amount string is parsed as a Double and truncated, for example "1234.75" gives
            // 1234; text that isn't a number, such as "abc", gives null and falls back to 0.
            val labourCost = resp.labourAmt.toDoubleOrNull()?.toInt() ?: 0
            val partsCost: Int = resp.partsAmount.toDoubleOrNull()?.toInt() ?: 0

            // The total adds the already truncated values, so 1234.75 and 500.5 show 1234, 500 and
            // 1734, not 1735; the three strings set next ignore the let receiver and use these
            // integers.
            val totalCost = labourCost + partsCost

            (binding?.g as AppCompatTextView?)?.text = resp.partsAmount.let { "${getString(R.string.rupee)} $partsCost" }
            (binding?.f as AppCompatTextView?)?.text = resp.labourAmt.let { "${getString(R.string.rupee)} $labourCost" }
            (binding?.h as AppCompatTextView?)?.text = "${getString(R.string.rupee)} $totalCost"
        }

        // This list is created empty outside the let and shared by both click listeners set next,
        // so the listeners are attached even when resp is null.
        val displayStrings = arrayListOf<PartLabourModel>()

        (binding?.g as AppCompatTextView?)?.setOnClickListener (PartLabourClickListener(displayStrings,resp,this,0))
        (binding?.f as AppCompatTextView?)?.setOnClickListener(PartLabourClickListener(displayStrings,resp,this,1))

    }


    /**
     * Each call builds a new Dialog on the host activity; the RecyclerView shows displayStrings in
     * a vertical LinearLayoutManager through PartsTollVehicleAdapter, which also receives this
     * fragment.
     */
    fun showPartsLabourDialog(displayStrings: ArrayList<PartLabourModel>) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.parts_labour_layout)
        val closeTextView = dialog.findViewById<ImageView>(R.id.iv_close)
        val partsRecyclerView = dialog.findViewById<RecyclerView>(R.id.rv_parts_labours)
        partsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = PartsTollVehicleAdapter(displayStrings,this)
        partsRecyclerView.adapter = adapter
        dialog.show()

        // The close icon gets its listener after show(); the listener is given the dialog it
        // belongs to.
        closeTextView.setOnClickListener ( DialogDismissListener(dialog, 19))

    }

    /**
     * A request has started: the loader shows until its result arrives.
     */
    fun handleNoArg() {
        showLoader()
    }
}
