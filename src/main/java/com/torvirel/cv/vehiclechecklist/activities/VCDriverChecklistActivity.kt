/*
 * Shows one checklist's checkpoints to a driver, who accepts or rejects each one before submitting
 * with remarks. onCreate builds the view holder by hand, reads the intent extras, connects the
 * list adapter to the accept and reject handlers, and asks the view model for the checkpoints with
 * this activity as listener. The view model answers through showChecklist or showMessage, and both
 * hide the loader that onCreate showed. Each accept or reject checks the list again and turns the
 * submit button on or off.
 */
package com.torvirel.cv.vehiclechecklist.activities

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter
import com.torvirel.cv.sos.activity.OnClickDispatcher
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistDeleteListener
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistEventListener
import com.torvirel.cv.vehiclechecklist.models.CheckpointsDataModel
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel
import okhttp3.internal.platform.SharedHelpers

// The holder's six slots, in constructor order, as this screen's views.
private val CalendarEventsDao.root get() = database as ConstraintLayout
/**
 * Each getter casts its slot without a check, so the constructor call in onCreate must pass the
 * views in this same order or the cast throws.
 */
private val CalendarEventsDao.btnSubmitChecklist get() = updateAdapter as Button
private val CalendarEventsDao.etRemarks get() = insertAdapter as EditText
private val CalendarEventsDao.rvDriverChecklist get() = deleteAdapter as RecyclerView
private val CalendarEventsDao.tvDriverRemarks get() = stateUpdateAdapter as TextView
private val CalendarEventsDao.vcTitlebar get() = queryAdapter as TitleBarView

class VCDriverChecklistActivity : BaseActivity(), ProgressHost,
    ChecklistDeleteListener, ChecklistEventListener {
    /**
     * Null before onCreate and after onDestroy. Callers use safe calls, so callbacks that arrive
     * late leave the views alone.
     */
    var binding: CalendarEventsDao? = null
    val viewModel by viewModels<VehicleChecklistViewModel>()
    /**
     * Set in onCreate. showChecklist and updateSubmitState throw if they run before it is set.
     */
    lateinit var adapter: MultiViewListAdapter
    var vehicleId: String? = null
    /**
     * readIntentExtras always sets this, falling back to 1.0. It is cut down with toInt for the
     * request, so 7.9 asks for checklist 7.
     */
    private var checklistId: Double? = null
    var recordId: String? = null

    /**
     * Assigned only when showChecklist runs, and reading it earlier throws.
     */
    lateinit var checkpointsModel: CheckpointsDataModel

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent. Every listed view must exist. The scroll view and guidelines
        // are looked up only so that a missing one fails early.
        val view = layoutInflater.inflate(R.layout.activity_vc_driver_checklist, null, false)
        val btnSubmitChecklist = requireView<Button>(view, R.id.btn_submit_checklist)
        requireView<NestedScrollView>(view, R.id.cv_vc_nested_scroll)
        val etRemarks = requireView<EditText>(view, R.id.et_remarks)
        requireView<Guideline>(view, R.id.guide_left)
        requireView<Guideline>(view, R.id.guide_right)
        val rvDriverChecklist = requireView<RecyclerView>(view, R.id.rv_driver_checklist)
        val tvDriverRemarks = requireView<TextView>(view, R.id.tv_driver_remarks)
        val vcTitlebar = requireView<TitleBarView>(view, R.id.vc_titlebar)
        requireView<Guideline>(view, R.id.vc_titlebar_guide)
        binding = CalendarEventsDao(
            view as ConstraintLayout,
            btnSubmitChecklist,
            etRemarks,
            rvDriverChecklist,
            tvDriverRemarks,
            vcTitlebar
        )
        super.onCreate(savedInstanceState)
        setContentView(binding?.root)
        // The extras are read before the request so that checklistId is set. With no extra, the
        // screen loads checklist 1.
        readIntentExtras(intent)
        binding?.also {
            val titleBar = getString(R.string.cv_vehicle_checklist)
            it.vcTitlebar.setHeader(R.drawable.ic_arrow_18, titleBar, false)
            // Mode 1: each accept or reject of a checkpoint re-evaluates the submit state.
            adapter = MultiViewListAdapter(
                ActivityMethodReference(1, this@VCDriverChecklistActivity, VCDriverChecklistActivity::class.java,
                    "onAcceptClicked", "onAcceptClicked(Ljava/lang/Object;)V", 0, 22),
                ActivityMethodReference(1, this@VCDriverChecklistActivity, VCDriverChecklistActivity::class.java,
                    "onRejectClicked", "onRejectClicked(Ljava/lang/Object;)V", 0, 23),
                0
            )
            it.rvDriverChecklist.apply {
                layoutManager = LinearLayoutManager(this@VCDriverChecklistActivity)
                adapter = this@VCDriverChecklistActivity.adapter
            }
            // Hidden again by showChecklist or showMessage, whichever the view model calls.
            showLoader()
            checklistId?.let { it1 ->
                viewModel.getCheckpoints(
                    it1.toInt(),
                    this
                )
            }
            // Failed checkpoints need remarks; then the checklist is saved with the remarks.
            it.btnSubmitChecklist.setOnClickListener(OnClickDispatcher(this@VCDriverChecklistActivity, 9))
        }
    }

    // Finds a required view of the layout; a missing one is reported by its resource name
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireView(root: View, id: Int): T =
        ScreenHelpers.findChildView(id, root) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Only the stored ids change here. The checkpoints already on screen are not reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            readIntentExtras(it)
        }
    }

    /**
     * vehicleId and recordId keep their old values when their extra is missing, while checklistId
     * is always overwritten.
     */
    fun readIntentExtras(intent: Intent) {
        if (intent.getStringExtra("vehicle_id") != null) {
            vehicleId = intent.getStringExtra("vehicle_id")
        }
        intent.getDoubleExtra("checklistId", 1.0)
        checklistId = intent.getDoubleExtra("checklistId", 1.0)
        if (intent.getStringExtra("recordId") != null) {
            recordId = intent.getStringExtra("recordId")
        }
    }

    /**
     * When errorMessages splits the text into exactly two parts, they are joined and shown with
     * type 6. Any other count shows an empty message with type 1. Nothing is shown once the
     * activity is finishing.
     */
    override fun showMessage(message: String) {
        hideLoader()
        if (!isFinishing) {
            val errMrgType = SharedHelpers.errorMessages(message)
            if (errMrgType.size == 2) {
                val errorMsg: String = "" + errMrgType.get(0) + errMrgType.get(1)
                ScreenHelpers.showMessage(
                    this, "" +
                            errorMsg, true, 6
                )
            } else {
                ScreenHelpers.showMessage(
                    this, "", true, 1
                )
            }
        }
    }

    /**
     * Shows the remarks field and submit button, but leaves the button's enabled state to
     * updateSubmitState.
     */
    override fun showChecklist(checkpointsDataModel: CheckpointsDataModel) {
        hideLoader()
        if (!isFinishing) {
            checkpointsModel = checkpointsDataModel
            checkpointsDataModel.oemcheckListItems?.isEmpty()
            adapter.submitList(checkpointsDataModel.oemcheckListItems)

            binding?.also {
                it.tvDriverRemarks.visibility = View.VISIBLE
                it.etRemarks.visibility = View.VISIBLE
                it.btnSubmitChecklist.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The item is not read here; only the adapter's current list matters.
     */
    private fun onAcceptClicked(item: OemcheckListItem) {
        updateSubmitState()
    }

    private fun onRejectClicked(item: OemcheckListItem) {
        updateSubmitState()
    }

    /**
     * Submit turns on as soon as any item has a non-null status of 0 or more. Statuses [null, -1,
     * 0] enable it at the third item, while [null, -1] leave it disabled. Every item must be an
     * OemcheckListItem or the cast throws.
     */
    fun updateSubmitState() {
        val chekcklistItems = adapter.currentList

        val shouldSubmitEnable = chekcklistItems.firstOrNull { (it as OemcheckListItem).status != null && it.status!! >= 0 }
        if (shouldSubmitEnable != null) {
            setSubmitEnabled(true)
        } else {
            setSubmitEnabled(false)
        }
        shouldSubmitEnable.toString()
    }

    /**
     * A disabled button stays visible at half opacity.
     */
    fun setSubmitEnabled(enable: Boolean) {
        binding?.let {
            with(it.btnSubmitChecklist) {
                alpha = if (enable) {
                    1.0f
                } else {
                    0.5f
                }
                this.isEnabled = enable
            }
        }
    }

    /**
     * Works like showMessage: two parts are joined and shown with type 6, and anything else gives
     * an empty message of type 1.
     */
    fun showErrorMessage(message: String) {
        hideLoader()
        if (!isFinishing) {
            val errMrgType = SharedHelpers.errorMessages(message)
            if (errMrgType.size == 2) {
                val errorMsg: String = "" + errMrgType.get(0) + errMrgType.get(1)
                ScreenHelpers.showMessage(
                    this, "" +
                            errorMsg, true, 6
                )
            } else {
                ScreenHelpers.showMessage(
                    this, "", true, 1
                )
            }
        }
    }

}
