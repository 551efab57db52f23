/*
 * Lets the user pick vehicles for a checklist from a list requested on every onStart. It keeps a
 * full list and a selected subset in step with the adapter, the select-all checkbox and the save
 * button. A single row is toggled through enableOrDisable and the select-all control through
 * selectAllVehicles. Both change each affected vehicle's enabled flag and checkListPreference,
 * update selectedVehicles, redraw the adapter from allVehicles, and enable the save button only
 * while something is selected. Request errors are shown through showStatusMessage and
 * showErrorMessage.
 */
package com.torvirel.cv.vehiclechecklist.activities

import android.os.Bundle

import androidx.appcompat.widget.AppCompatCheckBox

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.TitleBarListener
import com.torvirel.adrenox.databinding.VehicleSelectionBinding
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.ClearButtonTouchListener
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher
import com.torvirel.cv.vehiclechecklist.adapter.OnVehicleCheckedListener
import com.torvirel.cv.vehiclechecklist.adapter.VehicleListAdapter
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistFilterListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistSearchListener
import com.torvirel.cv.vehiclechecklist.callbacks.SelectAllListener
import com.torvirel.cv.vehiclechecklist.callbacks.VehicleListCallback
import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel
import retrofit2.Call

class VCAddVehiclesActivity : BaseActivity(), OnVehicleCheckedListener, TitleBarListener,
    VehicleListCallback, SelectAllListener, ChecklistFilterListener, ChecklistSearchListener {

    // View binding for the activity layout
    @JvmField
    var binding: VehicleSelectionBinding? = null
    companion object {
        /**
         * Used as the empty size for selectedVehicles and as the first index into a split error
         * message.
         */
        const val DEFAULT_INDEX = 0
    }
    var viewModel: VehicleChecklistViewModel? = null
    /**
     * The selected subset. Its entries are the same objects held in allVehicles, and only the two
     * selection methods add or remove them.
     */
    val selectedVehicles = ArrayList<ChecklistVehicle>()
    /**
     * The list the adapter is redrawn from. Both selection methods search it, and its size is the
     * total shown in the count text.
     */
    val allVehicles = ArrayList<ChecklistVehicle>()
    @JvmField
    var adapter: VehicleListAdapter?=null

    override fun hideProgress() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleSelectionBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Set up title bar with arrow button and title text
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, getString(R.string.vc_add_vehicle_title), false)

        // Initialize ViewModel
        val actionBarViewModel = androidx.lifecycle.ViewModelProvider(this).get(
            LogoutViewModel::class.java
        )

        viewModel = androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel::class.java)
        adapter = VehicleListAdapter(this,this)

        // Declares that the RecyclerView's own size does not depend on its content, so item
        // changes do not force it to re-measure.
        binding?.vehicleList?.setHasFixedSize(true)

        binding?.vehicleList?.let { com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1) }
        binding?.vehicleList?.adapter = adapter

        binding?.rootLayout?.setOnClickListener(VCAddVehiclesClickListener(this, 0))
        binding?.saveButton?.setOnClickListener(VCAddVehiclesClickListener(this, 1))
        binding?.searchEditText?.let { searchEditText ->
            searchEditText.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher(6, this, searchEditText))
            searchEditText.setOnTouchListener(ClearButtonTouchListener(searchEditText, 4))
        }
        // The save button starts disabled and half transparent. The selection methods enable it at
        // full opacity once at least one vehicle is selected.
        binding?.saveButton?.isEnabled = false
        binding?.saveButton?.alpha = 0.5f
    }

    /**
     * Runs on every return to the foreground, so the vehicle list is requested again each time.
     */
    override fun onStart() {
        super.onStart()

        // Show progress bar while loading vehicles
        showLoader()

        // Fetch vehicles
        viewModel?.requestTracker?.let { requestTracker ->
            val call = (ServiceFactory
                .getInstance()
                .apiService
                .getVehicles(
                    MahindraApplication.getInstance().getJwtToken()
                ) as Call<Any>)
            // The reply goes to a dispatcher built with the tracker and this activity.
            call.enqueue(
                CallbackDispatcher(
                    12,
                    requestTracker,
                    this
                )
            )
        }
    }

    override fun showStatusMessage(message: String?) {
        hideLoader()
        // No dialog is shown once the activity is finishing.
        if (!isFinishing) {
            val errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message)
            // A message split into exactly two parts is shown joined. Any other count shows an
            // empty message with a different last argument.
            if (errorMessages.size == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                    "" + errorMessages[DEFAULT_INDEX] + errorMessages[1], true,
                    6)
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    "",
                    true,
                    1
                )
            }
        }
    }

    /**
     * Matches the tapped row by vehicleId. Membership in selectedVehicles toggles on each call: a
     * vehicle not yet selected gets preference 1 and is added, and one already selected gets
     * preference 0 and is removed. The enabled flag copies the checkbox state.
     */
    override fun enableOrDisable(checkbox: AppCompatCheckBox, vehicle: ChecklistVehicle) {
        allVehicles.forEach { currentVehicle ->
            if (currentVehicle.vehicleId == vehicle.vehicleId) {
                currentVehicle.enabled = checkbox.isChecked

                if (!selectedVehicles.contains(currentVehicle)) {
                    currentVehicle.checkListPreference = 1
                    selectedVehicles.add(currentVehicle)
                } else {
                    currentVehicle.checkListPreference = 0
                    selectedVehicles.remove(vehicle)
                }
            }
        }
        // The adapter is redrawn from allVehicles, whose entries were changed in place above.
        adapter?.replaceVehicles(allVehicles)
        // The button is enabled first, then disabled again only if the selection is empty.
        binding?.saveButton?.isEnabled = true
        binding?.saveButton?.alpha = 1.0f
        when  {
            selectedVehicles.size == DEFAULT_INDEX ->{
                binding?.saveButton?.isEnabled = false
                binding?.saveButton?.alpha = 0.5f
            }
        }

        when  {
            // Example: with 3 vehicles and 2 selected, checking the third makes both sizes 3, so
            // select-all shows as checked with the deselect text. With no vehicles at all, both
            // sizes are 0, so it also shows as checked.
            allVehicles.size != selectedVehicles.size -> {
                binding?.selectedText?.text = resources.getString(R.string.cv_select_all)
                binding?.selectAllCheckBox?.isChecked = false
            }
            else -> {
                binding?.selectedText?.text = resources.getString(R.string.cv_timefence_deselect)
                binding?.selectAllCheckBox?.isChecked = true
            }
        }
        // This writes the count into the same selectedText view, replacing the label set just
        // above.
        updateSelectionCount()
    }

    override fun showErrorMessage(message: String?) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this,
            message, true, 6)
    }


    /**
     * The select-all box flips its own state rather than copying the argument. The argument alone
     * decides whether every vehicle is selected or cleared.
     */
    override fun selectAllVehicles(checkbox: Boolean) {
        binding?.selectAllCheckBox?.let {
            it.isChecked = !it.isChecked
            if (it.isChecked)
                binding?.selectedText?.text = resources.getString(R.string.cv_timefence_deselect)
            else
                binding?.selectedText?.text = resources.getString(R.string.cv_select_all)
        }

        allVehicles.forEach { currentVehicle ->
            when  {
                checkbox -> {
                    // Already selected vehicles are skipped, so none is added twice. Example: 5
                    // vehicles with 2 selected adds the other 3, giving 5/5.
                    if (!selectedVehicles.contains(currentVehicle)) {
                        currentVehicle.enabled = checkbox
                        currentVehicle.checkListPreference = 1
                        selectedVehicles.add(currentVehicle)
                    }
                }

                else -> {
                    // Clearing resets every vehicle, not only the selected ones.
                    currentVehicle.enabled = checkbox
                    currentVehicle.checkListPreference = 0
                    selectedVehicles.remove(currentVehicle)
                }

            }
        }
        when  {
            // After clearing, the selection is empty, so the button is disabled. After selecting,
            // it is enabled unless allVehicles is empty.
            selectedVehicles.size > DEFAULT_INDEX ->{
                binding?.saveButton?.isEnabled = true
                binding?.saveButton?.alpha = 1.0f
            }
            else -> {
                binding?.saveButton?.isEnabled = false
                binding?.saveButton?.alpha = 0.5f
            }
        }

        // The count replaces the label set at the top of this method.
        updateSelectionCount()
        adapter?.replaceVehicles(allVehicles)

    }

    fun updateSelectionCount() {
        // Shows the selected count over the total, so 2 of 5 appears as 2/5.
        binding?.selectedText?.text = "${selectedVehicles.size}/${allVehicles.size}"
    }
}
