package com.torvirel.cv.vehiclechecklist.activities

import android.os.Bundle

import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarListener
import com.torvirel.adrenox.databinding.RecyclerTitleBarBinding
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter as ItemsAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistEventListener
import com.torvirel.cv.vehiclechecklist.models.CheckpointsDataModel
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel

/**
 * VCChecklistDetailsActivity
 *
 * This class represents the activity that displays details of a checklist.
 * It extends `BaseActivity` to manage common activity behaviors and implements `ChecklistEventListener` to handle checklist data.
 */
class VCChecklistDetailsActivity : BaseActivity(), ChecklistEventListener, TitleBarListener {

    /**
     * Holds the checkpoint list of one checklist, fetched by the ID passed in the intent.
     */
    var binding: RecyclerTitleBarBinding? = null

    /**
     * The ViewModel used to communicate with the data layer and handle UI-related data.
     */
    var viewModel: VehicleChecklistViewModel? = null
    var adapter: ItemsAdapter?= null

    var checklistId: Int? = null
    var checklistName: String? = null

    /**
     * Callback method that handles the results of the checklist API request.
     *
     * @param checkpointsRequest The checklist data to display.
     *
     * This method hides the loader and, if the checklist contains items,
     * passes them to the adapter and attaches it to the list.
     */
    override fun showChecklist(checkpointsRequest: CheckpointsDataModel) {
        hideLoader()
        // Once the activity is finishing, the result is dropped instead of touching its views.
        if (!isFinishing) {
            // An empty result leaves the adapter unattached, so the list stays blank. The adapter
            // is attached only when items arrive.
            if(checkpointsRequest.oemcheckListItems.size > 0){
                adapter?.items = checkpointsRequest.oemcheckListItems
                adapter?.notifyDataSetChanged()
                binding?.recyclerView?.adapter = adapter
            }
        }
    }

    /**
     * hideProgress leaves the screen through back navigation rather than hiding a loader.
     */
    override fun hideProgress() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Callback method for displaying messages to the user.
     *
     * @param message The message to display.
     *
     * Hides the loader and displays the message in a dialog.
     */
    override fun showMessage(message: String?) {
        hideLoader()
        if (!isFinishing) {
            // When the parsed message has exactly two parts, they are joined into one text. Any
            // other count shows an empty text with a different last argument.
            val errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message)
            if (errorMessages.size == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this,
                    "" + errorMessages[0] + errorMessages[1], true,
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
     * Called when the activity is first created.
     * Initializes the UI components, sets up the ViewModel, and requests the checklist details.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down,
     *                           this bundle contains the most recent data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTitleBarBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Retrieve checklist ID and name from intent
        if (intent != null) {
            // getIntExtra returns 1 when the extra is absent, so a missing ID requests checklist
            // 1.
            checklistId = intent.getIntExtra("checklistId",  1)
            checklistName = intent.getStringExtra("checklistName")
        }

        // Initialize the ViewModel
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel::class.java)

        // Set header and configure UI components
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, checklistName, false)

        // Configure RecyclerView
        adapter = ItemsAdapter(4)
        binding?.recyclerView?.let { com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1) }

        // Fetch checklist details
        showLoader()
        // The loader shown above is hidden by showChecklist or showMessage. The non-null assertion
        // holds only because the intent branch set checklistId.
        viewModel?.getCheckpoints(checklistId!!, this)

    }
}
