/*
 * Binds the announcement-creation layout to its activity and builds the request that the
 * activity's view model sends. The constructor receives views from a 30-slot array filled by
 * mapBindings, and the companion's id table decides which slot each view lands in. The six click
 * listeners all call back into onIndexSelected, which passes field taps to the activity, appends
 * poll rows, or checks the form and launches the send. dirtyFlags is read and cleared under a
 * lock: invalidateAll sets it and requests a rebind, and executeBindings consumes it and attaches
 * the listeners.
 */
package com.torvirel.adrenox.databinding

import kotlinx.coroutines.launch

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.fleetannouncement.models.PollEntryModel
import com.torvirel.cv.fleetannouncement.requests.AnnouncementRequest
import com.torvirel.cv.fleetannouncement.viewmodel.CreateAnnouncementContinuation
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each cast index must match the slot that mapBindings assigns; for example,
 * add_poll_recycler_view is put at 25 below, so bindings[25] is cast to RecyclerView.
 */
class CreateAnnouncementBinding private constructor(root: View, bindings: Array<Any?>) : AnnouncementBindingBase(
    null, root,
    bindings[4] as AppCompatTextView,
    bindings[25] as RecyclerView,
    bindings[2] as AppCompatEditText,
    bindings[19] as AppCompatImageView,
    bindings[18] as AppCompatTextView,
    bindings[1] as AppCompatEditText,
    bindings[17] as AppCompatEditText,
    bindings[16] as AppCompatTextView,
    bindings[6] as AppCompatButton,
    bindings[7] as TitleBarView,
    bindings[20] as ConstraintLayout,
    bindings[5] as AppCompatEditText,
    bindings[3] as AppCompatEditText,
    bindings[14] as AppCompatEditText,
    bindings[13] as AppCompatTextView,
), IndexCallback {

    /**
     * Slots 7 through 29 come from sViewsWithIds; slots 0 through 6 are the views the layout
     * itself marks for binding.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 30, null, sViewsWithIds))

    /**
     * Starting at -1 sets every bit until the later init block replaces the value with 0x2 through
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Tags are cleared after mapping, and setRootTag links the root view back to this binding.
     */
    init {
        emptyText.tag = null
        titleInput.tag = null
        messageInput.tag = null
        sendButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        input1.tag = null
        input2.tag = null
        setRootTag(root)
    }

    // Stable callback instances
    val addPollListener = VehicleClickListener(this, 4, 2)
    /**
     * The second argument is the index that reaches onIndexSelected; titleClickListener passes 2,
     * which sends titleInput to onFieldClicked.
     */
    val titleClickListener = VehicleClickListener(this, 2, 2)
    val messageClickListener = VehicleClickListener(this, 1, 2)
    val input2ClickListener = VehicleClickListener(this, 3, 2)
    val input1ClickListener = VehicleClickListener(this, 5, 2)
    val submitListener = VehicleClickListener(this, 6, 2)

    /**
     * This block must come after the listener fields, because Kotlin runs initializers in textual
     * order and the rebind it requests reads those fields.
     */
    init {
        invalidateAll()
    }

    override fun executeBindings() {
        var bindingDirtyFlags: Long

        // Copying and clearing the flags under one lock means an invalidation that arrives during
        // the rebind stays pending rather than being lost.
        synchronized(this) {
            bindingDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        // Only invalidateAll sets 0x2, so the listeners are attached once per full invalidation,
        // not on every rebind.
        if (bindingDirtyFlags and 0x2L != 0L) {
            emptyText.setOnClickListener(addPollListener)
            titleInput.setOnClickListener(titleClickListener)
            messageInput.setOnClickListener(messageClickListener)
            sendButton.setOnClickListener(submitListener)
            input1.setOnClickListener(input1ClickListener)
            input2.setOnClickListener(input2ClickListener)
        }
    }

    override fun onIndexSelected(index: Int) {
        // A click with no activity attached is ignored.
        val activityInstance = activity ?: return
        when (index) {
            1 -> activityInstance.onFieldClicked(messageInput)
            2 -> activityInstance.onFieldClicked(titleInput)
            3 -> activityInstance.onFieldClicked(input2)
            4 -> {
                // A blank poll option is appended only while emptyText carries the add_more_text
                // id; the whole list is then refreshed and the add-option control is re-evaluated.
                if (emptyText.id == R.id.add_more_text) {
                    activityInstance.pollEntries.add(PollEntryModel(""))

                    activityInstance.pollAdapter?.notifyDataSetChanged()

                    activityInstance.updateAddOptionVisibility()
                }
            }
            5 -> activityInstance.onFieldClicked(input1)
            6 -> {
                // These checks run only while the poll section is visible; a blank option or an
                // empty input1 shows the mandatory-fields message and stops before any request is
                // built.
                if (activityInstance.pollInputVisible) {
                    val pollEntries = activityInstance.pollEntries
                    if (pollEntries.any { TextUtils.isEmpty(it.pollText) }) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activityInstance, activityInstance.getString(R.string.mandatory_fields), true, 6)
                        return
                    }

                    if (activityInstance.binding?.input1?.text.toString().isEmpty()) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activityInstance, activityInstance.getString(R.string.mandatory_fields), true, 6)
                        return
                    }
                }
                // Null entries and entries with null text are skipped, so pollValues can be
                // shorter than the list it is read from.
                val pollValues = ArrayList<String>()
                val pollEntries = activityInstance.pollAdapter?.context as List<PollEntryModel?>?
                pollEntries?.filterNotNull()?.forEach { entry ->
                    entry.pollText?.let {
                        pollValues.add(it)
                    }
                }

                val titleText = activityInstance.binding?.input3?.text.toString()
                val messageText = activityInstance.binding?.linkInput?.text.toString()
                // The timestamp uses the yyyy-MM-dd HH:mm:ss pattern in the device's default time
                // zone.
                val currentDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

                // The argument order is title, message, timestamp, question type, poll type, poll
                // options, pending text.
                val request = AnnouncementRequest(
                    titleText,
                    messageText,
                    currentDate,
                    activityInstance.selectedQuestionType,
                    activityInstance.pollType,
                    pollValues,
                    activityInstance.pendingText
                )
                val viewModel = activityInstance.viewModel
                // The send runs in viewModelScope, so it is tied to the view model's lifetime and
                // not to this binding.
                viewModel.viewModelScope.launch(block = CreateAnnouncementContinuation(request, null))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced rather than ORed, so any other pending bits are dropped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): CreateAnnouncementBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cvcreate_announcement, null, false)

        /**
         * The companion initializer fills this table before the secondary constructor can pass it
         * to mapBindings.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fa_title_bar, 7)
            sViewsWithIds.put(R.id.guideline95, 8)
            sViewsWithIds.put(R.id.guideline05, 9)
            sViewsWithIds.put(R.id.guideline_03, 10)
            sViewsWithIds.put(R.id.audience_text_layout, 11)
            sViewsWithIds.put(R.id.title_text_layout, 12)
            sViewsWithIds.put(R.id.title_text_right_layout, 13)
            sViewsWithIds.put(R.id.title_text_edit_txt, 14)
            sViewsWithIds.put(R.id.description_text_layout, 15)
            sViewsWithIds.put(R.id.description_text_right_layout, 16)
            sViewsWithIds.put(R.id.description_text_edit_txt, 17)
            sViewsWithIds.put(R.id.add_poll_text_right_layout, 18)
            sViewsWithIds.put(R.id.add_poll_text_right_img_layout, 19)
            sViewsWithIds.put(R.id.poll_layout, 20)
            sViewsWithIds.put(R.id.guideline_h_05, 21)
            sViewsWithIds.put(R.id.guideline_v_01, 22)
            sViewsWithIds.put(R.id.guideline_v_99, 23)
            sViewsWithIds.put(R.id.question_text_layout, 24)
            sViewsWithIds.put(R.id.add_poll_recycler_view, 25)
            sViewsWithIds.put(R.id.polls_end_date_text_layout, 26)
            sViewsWithIds.put(R.id.guideline_v_95, 27)
            sViewsWithIds.put(R.id.guideline_v_8, 28)
            sViewsWithIds.put(R.id.guideline_v_2, 29)
        }
    }


}
