/*
 * Runs a form for writing a fleet announcement, with an optional poll, a poll end date and a
 * chosen audience, and hands the requests and their results to AnnouncementViewModel. onCreate
 * inflates the binding, attaches watchers to the title and link inputs, starts the poll with two
 * blank entries, asks for the audience and observes the save and audience results. onFieldClicked
 * branches on the tapped view's id to open a question-type sheet, show or hide the poll section,
 * open a date picker or open an audience sheet. pollEntries and audienceList are mutable lists
 * kept on the activity: the poll adapter, the delete handler and the audience sheet all read them.
 * onDestroy clears the binding and resets two shared ErrorMessages values.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.CreateAnnouncementBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.fleetannouncement.models.AudienceList
import com.torvirel.cv.fleetannouncement.models.PollEntryModel
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import java.util.ArrayList
import java.util.Calendar

class CVCreateAnnouncementActivity : BaseActivity(), ProgressHost, ActionListener{


    companion object {
        /**
         * Passed as the second argument of the watcher on input3; the watcher on linkInput is
         * built with 1 instead.
         */
        const val INITIAL_VALUE = 0

        // The send button is only active once both the title and the link are filled in
        @JvmStatic
        fun updateSubmitButtonState(activity: CVCreateAnnouncementActivity) {
            val binding = activity.binding
            // When binding is null, both texts read as null, isNullOrEmpty returns true and
            // isSubmitEnabled is false, so the setters below are all skipped. Example: title "Hi"
            // with an empty link gives false and an alpha of 0.5.
            val isSubmitEnabled = binding?.input3?.text.isNullOrEmpty().not() && binding?.linkInput?.text.isNullOrEmpty().not()
            binding?.sendButton?.isEnabled = isSubmitEnabled
            binding?.sendButton?.isClickable = isSubmitEnabled
            binding?.sendButton?.alpha = if (isSubmitEnabled) 1f else 0.5f
        }

    }

    /**
     * Nullable because onDestroy sets it to null, which is why every access in this class goes
     * through ?. .
     */
    @JvmField
    var binding: CreateAnnouncementBinding? = null

    var pendingText : String? = null

    var selectedQuestionType: String? = null

    /**
     * Replaced with a freshly rounded calendar each time the end-date picker opens; its year,
     * month and day seed that dialog.
     */
    var pollEndCalendar = Calendar.getInstance()

    /**
     * Read once, when the activity is constructed, so the picker's earliest date stays at that
     * moment however long the screen stays open.
     */
    val minDateMillis: Long = Calendar.getInstance().timeInMillis

    /**
     * HH gives a 24-hour hour; the display pattern below uses a 12-hour hh with the am/pm marker
     * aa.
     */
    val serverDateFormat = "yyyy-MM-dd HH:mm:ss"
    val dateFormat = "dd MMM yyyy hh:mm aa"

    /**
     * Flipped by each tap on the add-poll field and decides whether that tap shows or hides the
     * poll section.
     */
    var pollInputVisible = false

    var pollAdapter: SharedListAdapter? = null
    /**
     * Reset to 0, together with pendingText, whenever the poll section is hidden.
     */
    var pollType: Int? = 0

    /**
     * This exact list is given to SharedListAdapter, so removals made here show up after
     * notifyDataSetChanged.
     */
    val pollEntries = arrayListOf<PollEntryModel>()

    /**
     * The audience sheet opens only while this list is non-empty, and its save button writes
     * selection flags back into these entries by position.
     */
    val audienceList = arrayListOf<AudienceList>()

    @JvmField
    val logTag = CVCreateAnnouncementActivity::class.java.simpleName

    /**
     * Lazily created and scoped to this activity, so it outlives configuration changes while the
     * activity and binding are rebuilt.
     */
    val viewModel : AnnouncementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Exposes this activity to the layout's binding expressions.
        binding?.activity = this

            // A lifecycle owner lets LiveData used in the layout update the views;
            // executePendingBindings applies the bindings straight away, not on the next frame.
            binding?.lifecycleOwner = this
            binding?.executePendingBindings()

        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18,   getString(R.string.cv_new_announcement), false)

        //TODO need globa constants
        binding?.input3?.addTextChangedListener(AnnouncementTextWatcher(this,INITIAL_VALUE))
        binding?.linkInput?.addTextChangedListener(AnnouncementTextWatcher(this,1))



        // Two blank entries so a new poll starts with two empty option rows.
        pollEntries.add(PollEntryModel(""))
        pollEntries.add(PollEntryModel(""))


        pollAdapter = SharedListAdapter(pollEntries, FleetActionFunction(1, this))
        binding?.recyclerView?.let {
            com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1)
        }
        binding?.recyclerView?.adapter = pollAdapter

        // The request is sent before the observers below are attached; LiveData still hands a
        // value already set to an observer once it becomes active.
        viewModel.fetchAudience()

        // Type 1 handles the save response and type 0 the audience list. A null value is the
        // reset that onDestroy leaves behind, and is skipped.
        val saveHandler = RestResultHandler(this, 1)
        val audienceHandler = RestResultHandler(this, 0)
        // The as? cast drops any value that is not a RestResult, which covers null.
        viewModel.createAnnouncement.observe(this) { (it as? RestResult)?.let(saveHandler) }
        viewModel.getAudience.observe(this) { (it as? RestResult)?.let(audienceHandler) }
    }

    /** An empty result means a request has just been sent. */
    fun showEmptyState() {
        showLoader()
    }



    /**
     * Ids not matched by any branch are ignored.
     */
    fun onFieldClicked(view: AppCompatEditText) {
        when (view.id) {
            R.id.question_text_edit_txt -> {
                try {
                    val bottomSheetDialog = BottomSheetDialog(
                        this,
                        R.style.CustomBottomSheetDialogTheme
                    )

                    val sheetView: View =
                        bottomSheetDialog.layoutInflater.inflate(R.layout.layout_question_type_fleet_announcement, null)
                    bottomSheetDialog.setContentView(sheetView)



                    // findViewById on the dialog may return null, so each view is used through ?.
                    // .
                    val mRadioGroup = bottomSheetDialog.findViewById<RadioGroup>(R.id.question_selection)
                    val mBtnSave = bottomSheetDialog.findViewById<AppCompatButton>(R.id.question_save_btn)
                    val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.question_close_btn)

                    mRadioGroup?.setOnCheckedChangeListener { radioGroup, checkedId ->
                        val radioButton = radioGroup.findViewById<View>(checkedId) as? RadioButton
                        radioButton?.isChecked = true
                    }

                    mBtnSave?.setOnClickListener {
                        // The loop takes the text of the first checked button in child order; with
                        // none checked the text stays empty, so input2 is cleared.
                        var radioButtonText = ""
                        if (mRadioGroup != null) {
                            for (i in 0 until mRadioGroup.childCount) {
                                val radioButton = mRadioGroup.getChildAt(i) as? RadioButton
                                if (radioButton != null && radioButton.isChecked) {
                                    radioButtonText = radioButton.text.toString()
                                    break
                                }
                            }

                            val radioButtonId: Int = mRadioGroup.checkedRadioButtonId
                            val radioButton: RadioButton? = mRadioGroup.findViewById(radioButtonId)
                            radioButton?.isChecked = true
                        }
                        bottomSheetDialog.dismiss()
                        ClickDispatcher(mRadioGroup, this, bottomSheetDialog, 15).onClick(it)
                        binding?.input2?.setText(radioButtonText)

                    }

                    closeButton?.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }

                    bottomSheetDialog.setOnCancelListener {
                        bottomSheetDialog.dismiss()
                    }
                    bottomSheetDialog.show()
                } catch (e: Exception) {
                }
            }

            R.id.add_poll_text_edit_txt -> {
                // Showing the poll section swaps input1 for input2 and switches the title styling;
                // hiding it undoes this but leaves pollEntries as they are.
                if (!pollInputVisible) {
                    binding?.titleInput?.setBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.shape_add_poll_bg
                        )
                    )
                    binding?.titleInput?.setHintTextColor(resources.getColor(R.color.white))
                    binding?.rootLayout?.setVisibility(View.VISIBLE)
                    binding?.input1?.setVisibility(View.GONE)
                    binding?.input2?.setVisibility(View.VISIBLE)
                    pollInputVisible = true
                } else {
                    binding?.titleInput?.setBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.expense_img_bg
                        )
                    )
                    binding?.titleInput?.setHintTextColor(resources.getColor(R.color.cv_A8A8A8))

                    binding?.input1?.setHintTextColor(resources.getColor(R.color.cv_787878))

                    binding?.rootLayout?.setVisibility(View.GONE)
                    binding?.input1?.setVisibility(View.VISIBLE)
                    binding?.input2?.setVisibility(View.GONE)
                    pollInputVisible = false

                    pollType = 0
                    pendingText = null
                }
            }

            R.id.polls_end_text_edit_txt -> {

                hideKeyboard()

                // Get Current Date

                val c: Calendar = Calendar.getInstance()
                val current: Calendar = Calendar.getInstance()
                val min = Calendar.getInstance()
                // min is now plus three months and is used below as the latest selectable date,
                // not the earliest.
                min.add(Calendar.MONTH, 3)


                val minute = c[Calendar.MINUTE]

                // Round down to the quarter hour and move at least 30 minutes ahead
                c.set(Calendar.MINUTE, minute - (minute % 15) + 30)

                // Example: at 10:07 the minute becomes 7 - 7 + 30 = 37, giving 10:37. At 10:52 it
                // becomes 52 - 7 + 30 = 75, which Calendar's lenient default rolls over to 11:15.
                pollEndCalendar = c

                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.DialogTheme,
                    AnnouncementDateSetListener(current,this,c),
                    pollEndCalendar.get(Calendar.YEAR),
                    pollEndCalendar.get(Calendar.MONTH),
                    pollEndCalendar.get(Calendar.DAY_OF_MONTH)
                )

                // The picker only allows days between construction time and three months from this
                // tap.
                datePickerDialog.datePicker.minDate = minDateMillis
                datePickerDialog.datePicker.maxDate = min.timeInMillis
                datePickerDialog.show()
            }

            R.id.audience_text_edit_txt -> {
                // With an empty list the tap does nothing.
                if (audienceList.isNotEmpty()) {
                    try {
                        val bottomSheetDialog = BottomSheetDialog(
                            this,
                            R.style.CustomBottomSheetDialogTheme
                        )

                        val sheetView: View =
                            bottomSheetDialog.layoutInflater.inflate(R.layout.layout_audience_fleet_announcement, null)
                        bottomSheetDialog.setContentView(sheetView)

                        val mRecyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.select_audience_recycler_view)
                        val mBtnSave = bottomSheetDialog.findViewById<AppCompatButton>(R.id.audience_save_btn)
                        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.audience_close_btn)

                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = LinearLayoutManager(bottomSheetDialog.context)

                        // Replace the raw audience keys with their localized labels
                        val originalResponse = ArrayList<AudienceList>()
                        audienceList.forEach {
                            // The checks run in order, so a name containing "ALL" never reaches
                            // the later branches. Names matching none of the three keys keep
                            // their existing label.
                            if (it.name.orEmpty().contains("ALL")){
                                // The new entry keeps the original name and selection flag and
                                // takes the localized string as its nameKey.
                                originalResponse.add(AudienceList(it.isAudienceSelected,it.name,resources.getString(R.string.cv_all)))
                            }else if (it.name.orEmpty().contains("DRIVERS")){
                                originalResponse.add(AudienceList(it.isAudienceSelected,it.name,resources.getString(R.string.cv_drivers)))
                            }else if (it.name.orEmpty().contains("FLEET_MANAGERS")){
                                originalResponse.add(AudienceList(it.isAudienceSelected,it.name,resources.getString(R.string.cv_fleet_manager)))
                            }else{
                                originalResponse.add(AudienceList(it.isAudienceSelected,it.name,it.nameKey))
                            }
                        }

                        val context = bottomSheetDialog.context
                        val mAdapter = MultiViewTypeAdapter(context, originalResponse,21)

                        mRecyclerView?.adapter = mAdapter


                        mBtnSave?.setOnClickListener {

                            // Each adapter item is copied again before its selection flag is read.
                            val list = ArrayList<AudienceList>()
                            (mAdapter.items as ArrayList<AudienceList>).forEach {
                                list.add(
                                    AudienceList(
                                        it.isAudienceSelected,
                                        it.name,
                                        it.nameKey
                                    )
                                )
                            }

                            // The copies were made one per entry in the same order as
                            // audienceList, so the indexes line up and each flag returns to its
                            // source entry.
                            list.forEachIndexed { index, model ->
                                audienceList[index].isAudienceSelected = model.isAudienceSelected
                            }
                            bottomSheetDialog.dismiss()

                        }

                        closeButton?.setOnClickListener {
                            bottomSheetDialog.dismiss()
                        }

                        bottomSheetDialog.setOnCancelListener {
                            bottomSheetDialog.dismiss()
                        }

                        bottomSheetDialog.show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * pos must be a valid index into pollEntries; the size check only skips removal when the list
     * is empty.
     */
    fun onPollDeleteClick(poll: PollEntryModel, pos: Int) {
        if (pollEntries.size > 0) {
            pollEntries.removeAt(pos)
        }
        // Redraws the whole list, so the rows after the removed one are rebound at their new
        // positions.
        pollAdapter?.notifyDataSetChanged()
        updateAddOptionVisibility()
    }

    /**
     * Example: with 6 entries emptyText is hidden; deleting one leaves 5 and shows it again.
     */
    fun updateAddOptionVisibility() {
        val size = pollEntries.size
        if (size < 6) {
            binding?.emptyText?.setVisibility(View.VISIBLE)
        } else {
            binding?.emptyText?.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, updateSubmitButtonState finds no binding and changes nothing.
        binding = null
        // These values are reached through ErrorMessages rather than through this activity, so
        // they outlive it and are cleared here.
        ErrorMessages.createAnnouncementHandler.value = null
        ErrorMessages.categoriesHandler.value = null
    }
}
