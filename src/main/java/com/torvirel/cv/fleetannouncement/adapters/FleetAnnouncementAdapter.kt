/*
 * Shows fleet announcements from announcementFilteredList as cards built from
 * cv_fleet_announcement_item, each kept in a CountdownViewHolder with an ItemCountdownBinding.
 * onCreateViewHolder resolves every view of a card once. onBindViewHolder fills the texts, picks
 * which poll, reaction, delete and countdown views are visible, and attaches
 * FleetAnnouncementClickListener instances that call back into the constructor lambdas. Holders
 * whose poll countdown is running are tracked in activeHolders, so their timers are cancelled when
 * the holder is recycled or the adapter leaves its RecyclerView. Both lists are lateinit and must
 * be assigned before the RecyclerView asks for the item count.
 */
package com.torvirel.cv.fleetannouncement.adapters

import com.torvirel.cv.common.activities.ActivityMethodReference
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer
import com.torvirel.adrenox.databinding.ItemCountdownBinding
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.checkIfAnnouncementIsYetToExpire
import com.torvirel.cv.common.utils.formatDisplayDateFromString
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class FleetAnnouncementAdapter(context: CVFleetAnnouncementHomeActivity, fleetAnnouncementViewModel: AnnouncementViewModel, val onDeleteListener:(item : FleetAnnouncementModel)-> Unit,
                               val onReactionListener:(item: FleetAnnouncementModel?, isLike: Boolean)-> Unit, val onCommentListener:(item: FleetAnnouncementModel?)-> Unit, backCallback: OnBackPressedCallback, val onDismissListener:()->Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    val tag = FleetAnnouncementAdapter::class.java.simpleName

    /**
     * True when UserRoleHelpers reports an owner or a fleet manager; together with isCreatedByYou
     * it decides whether the delete icon is shown.
     */
    val isTablet: Boolean = UserRoleHelpers.isOwner() || UserRoleHelpers.isFleetManager()
    /**
     * Compared for exact equality with createdByName to tell whether the current user created an
     * announcement, so a name that differs in case or spacing does not match.
     */
    val youLabel: String = "You"
    val context: CVFleetAnnouncementHomeActivity
    val viewModel: AnnouncementViewModel
    val announcementFilter: Filter
    /**
     * announcementList is the full set, while announcementFilteredList is the one that
     * getItemCount and onBindViewHolder read, so adapter positions refer to the filtered list.
     */
    lateinit var announcementList: MutableList<FleetAnnouncementModel>
    lateinit var announcementFilteredList: MutableList<FleetAnnouncementModel>
    /**
     * Holders whose countdown was started in onBindViewHolder; one leaves in onViewRecycled, and
     * all leave at once in onDetachedFromRecyclerView.
     */
    private val activeHolders = mutableSetOf<CountdownViewHolder>()

    init {
        this.context = context
        this.viewModel = fleetAnnouncementViewModel
        // Built once here; getFilter and searchFilter both return this same instance.
        this.announcementFilter = AdapterFilter(this, 11)
    }

    /**
     * Every position is its own view type, so RecyclerView only gives a recycled holder back to
     * the position it came from; onCreateViewHolder ignores viewType and builds the same card for
     * every type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id equals the position, so it follows the slot rather than the announcement once items
     * are removed or filtered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /** The filter that the search box drives. */
    val searchFilter: Filter
        get() = announcementFilter

    /**
     * Rebinds every card, which cancels each holder's countdown and starts a new one wherever the
     * poll is still open.
     */
    fun refreshList() {
        notifyDataSetChanged()
    }

    /**
     * Only notifies RecyclerView; the caller must already have removed the item from
     * announcementFilteredList, or the count RecyclerView expects will not match getItemCount.
     */
    fun removeItem(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Only notifies RecyclerView; the changed data must already be in announcementFilteredList at
     * that position.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = announcementFilteredList.size

    override fun getFilter(): Filter = announcementFilter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cv_fleet_announcement_item, parent, false)

        // Every view of the item layout is required; the first missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            itemView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // The guidelines are looked up only so that a layout without them fails here rather than
        // later.
        findRequiredView<Guideline>(R.id.guideline_v5)
        findRequiredView<Guideline>(R.id.guideline_v95)
        val ivDelete = findRequiredView<AppCompatImageView>(R.id.iv_delete)
        val ivDislike = findRequiredView<AppCompatImageView>(R.id.iv_dislike)
        val ivLike = findRequiredView<AppCompatImageView>(R.id.iv_like)
        val rvPollQuestions = findRequiredView<RecyclerView>(R.id.rv_poll_questions)
        val tvComment = findRequiredView<AppCompatTextView>(R.id.tv_comment)
        val tvCommentCount = findRequiredView<AppCompatTextView>(R.id.tv_comment_count)
        val tvDislikeCount = findRequiredView<AppCompatTextView>(R.id.tv_dislike_count)
        val tvLikeCount = findRequiredView<AppCompatTextView>(R.id.tv_like_count)
        val tvPollCreatedBy = findRequiredView<AppCompatTextView>(R.id.tv_poll_created_by)
        val tvPollCreatedDate = findRequiredView<AppCompatTextView>(R.id.tv_poll_created_date)
        val tvPollDescription = findRequiredView<AppCompatTextView>(R.id.tv_poll_description)
        val tvPollEnd = findRequiredView<AppCompatTextView>(R.id.tv_poll_end)
        val tvPollEndTime = findRequiredView<AppCompatTextView>(R.id.tv_poll_end_time)
        val tvPollEnded = findRequiredView<AppCompatTextView>(R.id.tv_poll_ended)
        val tvPollName = findRequiredView<AppCompatTextView>(R.id.tv_poll_name)
        findRequiredView<Guideline>(R.id.v_guideline_85)
        val vwVerticalDivider = findRequiredView<View>(R.id.vw_vertical_divider)

        // The root must be a ConstraintLayout or the cast throws; binding later reads youLabel,
        // isTablet and the callbacks through the holder's listener.
        val binding = ItemCountdownBinding(itemView as ConstraintLayout, ivDelete, ivDislike, ivLike, rvPollQuestions,
            tvComment, tvCommentCount, tvDislikeCount, tvLikeCount, tvPollCreatedBy, tvPollCreatedDate,
            tvPollDescription, tvPollEnd, tvPollEndTime, tvPollEnded, tvPollName, vwVerticalDivider)
        return CountdownViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val countdownHolder = holder as CountdownViewHolder
        if (announcementFilteredList[position] != null) {
            val announcementDetail = announcementFilteredList[position]
            val countDownBinding = countdownHolder.binding

            try {
                val announcementAdapter = countdownHolder.listener
                val root = countDownBinding.rootView as ConstraintLayout
                (countDownBinding.tvPollName as AppCompatTextView).text = announcementDetail.title
                    ?: root.context.getString(R.string.hyphen_text)
                (countDownBinding.tvPollDescription as AppCompatTextView).text = announcementDetail.description
                    ?: root.context.getString(R.string.hyphen_text)
                (countDownBinding.tvPollCreatedDate as AppCompatTextView).text = announcementDetail.createdOn.formatDisplayDateFromString()
                    ?: root.context.getString(R.string.hyphen_text)
                (countDownBinding.tvLikeCount as AppCompatTextView).text = announcementDetail.likeCount.toString()
                (countDownBinding.tvDislikeCount as AppCompatTextView).text = announcementDetail.dislikeCount.toString()
                (countDownBinding.tvCommentCount as AppCompatTextView).text = announcementDetail.commentCount?.toString()
                // True only when a creator and a createdByName are both present and the name
                // equals youLabel; a missing creator or a missing name gives false.
                val isCreatedByYou: Boolean = announcementDetail.createdBy?.let { name ->
                    name.createdByName?.let { it1 -> it1 == announcementAdapter.youLabel }
                } ?: false
                val ivDelete = countDownBinding.ivDelete as AppCompatImageView
                // Deleting needs both conditions, and both branches set the visibility, so a
                // recycled card never keeps the previous announcement's icon state.
                if (isCreatedByYou && announcementAdapter.isTablet) {
                    ivDelete.visibility = View.VISIBLE
                } else {
                    ivDelete.visibility = View.GONE
                }
                val rvPollQuestions = countDownBinding.rvPollQuestions as RecyclerView
                // Answers are shown only for question types 0 and 1 with a non-empty answer list.
                // A fresh MultiTypeAdapter and LinearLayoutManager are attached on every bind, and
                // the method reference given to the adapter names onPollSelection.
                if (announcementDetail.pollQuestionType == 1 || announcementDetail.pollQuestionType == 0) {
                    if (!announcementDetail.pollAnswers.isNullOrEmpty()) {
                        announcementDetail.pollAnswers?.let { pollAnswers ->
                            val pollItemAdapter = MultiTypeAdapter(pollAnswers, announcementDetail,
                                ActivityMethodReference(1, announcementAdapter, FleetAnnouncementAdapter::class.java, "onPollSelection",
                                    "onPollSelection(Lcom/torvirel/cv/fleetannouncement/models/AnswerAnnouncement;)V", 0, 4), isCreatedByYou)
                            rvPollQuestions.visibility = View.VISIBLE
                            rvPollQuestions.layoutManager =
                                LinearLayoutManager(root.context)
                            rvPollQuestions.adapter = pollItemAdapter
                        }
                    } else {
                        rvPollQuestions.visibility = View.GONE
                    }
                } else {
                    rvPollQuestions.visibility = View.GONE
                }
                val ivLike = countDownBinding.ivLike as AppCompatImageView
                // A reactionByUser of 1 lights the like icon and 2 lights the dislike icon; when a
                // count is null, that icon keeps whatever image the recycled card had.
                if (announcementDetail.likeCount != null) {
                    if (announcementDetail.reactionByUser == 1) {
                        ivLike.setImageResource(R.drawable.ic_like_active)
                    } else {
                        ivLike.setImageResource(R.drawable.ic_like_normal)
                    }
                }
                val ivDislike = countDownBinding.ivDislike as AppCompatImageView
                if (announcementDetail.dislikeCount != null) {
                    if (announcementDetail.reactionByUser == 2) {
                        ivDislike.setImageResource(R.drawable.ic_dislike_active)
                    } else {
                        ivDislike.setImageResource(R.drawable.ic_dislike_normal)
                    }
                }
                // The old timer is cancelled first, so a reused holder never runs two countdowns;
                // a new one starts below only if the poll is still open.
                countdownHolder.timer?.cancel()
                val tvPollEndTime = countDownBinding.tvPollEndTime as AppCompatTextView
                val tvPollEnd = countDownBinding.tvPollEnd as AppCompatTextView
                val tvPollEnded = countDownBinding.tvPollEnded as AppCompatTextView
                if (announcementDetail.pollEnabled != null) {
                    // A pollEnabled value other than 0 or 1 changes none of the three poll-time
                    // labels.
                    when (announcementDetail.pollEnabled) {
                        1 -> {
                            tvPollEnded.visibility = View.GONE
                            // A null end date leaves the end labels as they were.
                            announcementDetail.pollEndDate?.let { pollEndDate ->
                                if (pollEndDate.checkIfAnnouncementIsYetToExpire()) {
                                    val currentDate = Calendar.getInstance().time
                                    val locale = Locale.getDefault()

                                    // The end date is parsed in the device locale with this fixed
                                    // pattern; text in any other format throws ParseException, and
                                    // the binding stops at this point.
                                    val pollDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(pollEndDate)

                                    val difference = Ref.LongRef()
                                    // Milliseconds left until the poll ends; an end 90 seconds
                                    // ahead gives 90000. The value is handed to the timer inside a
                                    // LongRef.
                                    difference.element = pollDate.time - currentDate.time
                                    // A negative difference starts no timer and leaves the end
                                    // labels as they were.
                                    if (difference.element >= 0) {
                                        tvPollEndTime.visibility = View.VISIBLE
                                        tvPollEnd.visibility = View.VISIBLE

                                        countdownHolder.timer = ActionCountDownTimer(difference, countdownHolder).start()
                                        // The holder is registered so that onViewRecycled and
                                        // onDetachedFromRecyclerView can cancel this timer.
                                        activeHolders.add(countdownHolder)
                                    }
                                } else {
                                    tvPollEndTime.visibility = View.GONE
                                    tvPollEnd.visibility = View.GONE
                                }
                            }
                        }
                        0 -> {
                            tvPollEnded.visibility = View.VISIBLE
                            tvPollEnd.visibility = View.GONE
                            tvPollEndTime.visibility = View.GONE
                        }
                    }
                } else {
                    // Without any poll, every poll-time label is hidden.
                    tvPollEnded.visibility = View.GONE
                    tvPollEnd.visibility = View.GONE
                    tvPollEndTime.visibility = View.GONE
                }
                // Without a creator name, the created-by label keeps whatever text it already had.
                announcementDetail.createdBy?.let { createdBy ->
                    createdBy.createdByName?.let { createdByName ->
                        (countDownBinding.tvPollCreatedBy as AppCompatTextView).text =
                            String.format(root.context.getString(R.string.cv_created_by), createdByName)
                    }
                }
                // Click types are 0 delete, 1 like, 2 dislike and 3 comment;
                // FleetAnnouncementClickListener maps them onto the constructor lambdas.
                ivDelete.setOnClickListener(FleetAnnouncementClickListener(announcementAdapter, announcementDetail, 0))
                ivLike.setOnClickListener(FleetAnnouncementClickListener(announcementAdapter, announcementDetail, 1))
                ivDislike.setOnClickListener(FleetAnnouncementClickListener(announcementAdapter, announcementDetail, 2))
                (countDownBinding.tvComment as AppCompatTextView).setOnClickListener(FleetAnnouncementClickListener(announcementAdapter, announcementDetail, 3))
            } catch (ex: Exception) {
                // A failure while binding leaves the remaining views of the item unchanged
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? CountdownViewHolder)?.let {
            // The countdown of a holder going back to the pool is stopped so it no longer updates
            // views that are being reused.
            it.timer?.cancel()
            activeHolders.remove(it)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels every countdown still running so that none outlives the adapter's attachment to
        // the RecyclerView.
        activeHolders.forEach { it.timer?.cancel() }
        activeHolders.clear()
    }

    fun onPollSelection(answerAnnouncement: AnswerAnnouncement) {

    }
}
