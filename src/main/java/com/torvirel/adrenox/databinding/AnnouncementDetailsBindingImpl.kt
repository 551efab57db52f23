/*
 * Binds the announcement details layout and turns taps on two of its text views into like or
 * dislike calls on the host activity. The secondary constructor maps 33 view slots. The init block
 * then builds two listeners with indices 1 and 2, the values onIndexSelected branches on, and
 * marks the binding dirty so that executeBindings attaches them. mDirtyFlags is read and written
 * only under a lock on this binding.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

/**
 * The array from mapBindings is indexed by the numbers in sViewsWithIds, so slot 27 holds the
 * single_selection_recycler_view view; changing an index there without changing the matching cast
 * here makes a cast fail at construction.
 */
class AnnouncementDetailsBindingImpl private constructor(view: View, os: Array<Any?>) : FleetAnnouncementDetailsBinding(
    null,
    view,
    os[23] as AppCompatTextView,
    os[4] as ConstraintLayout,
    os[17] as AppCompatTextView,
    os[2] as AppCompatTextView,
    os[28] as View,
    os[3] as TitleBarView,
    os[1] as AppCompatTextView,
    os[32] as TextView,
    os[21] as AppCompatTextView,
    os[22] as AppCompatTextView,
    os[27] as RecyclerView,
    os[16] as AppCompatTextView,
    os[29] as AppCompatTextView,
    os[30] as AppCompatTextView,
    os[20] as AppCompatTextView,
    os[18] as AppCompatTextView,
    os[15] as AppCompatTextView,
    os[19] as View
), IndexCallback {

    /**
     * Only bit 0x2 is ever tested. The initial -1 has every bit set, and the init block's
     * invalidateAll narrows it to exactly 0x2, so the first executeBindings attaches the
     * listeners.
     */
    var mDirtyFlags: Long = -1L;
    /**
     * Nullable, but assigned in init before invalidateAll, which is why executeBindings can use !!
     * on both listeners.
     */
    val dislikeClickListener: VehicleClickListener?
    val likeClickListener: VehicleClickListener?

    init {
        // Slots 0 to 2 have no entry in sViewsWithIds, so mapBindings filled them from view tags;
        // those tags are cleared once the views are held.
        timeText.setTag(null)
        statusText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        // Index 2 pairs with the dislike listener on timeText and index 1 with the like listener
        // on statusText, matching the two branches of onIndexSelected.
        dislikeClickListener = VehicleClickListener(this, 2, 2)
        likeClickListener = VehicleClickListener(this, 1, 2)
        invalidateAll()
    }

    /**
     * 33 is one more than the highest slot, 32 (no_data_text), so every index in sViewsWithIds
     * fits the array.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 33, null, sViewsWithIds))

    public override fun executeBindings() {
        val  dirtyFlags:Long
        // Taking and clearing the flags under the same lock as invalidateAll means a rebind
        // requested during this pass sets the bit again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Listeners are attached only while bit 0x2 is set, so later passes leave them alone until
        // invalidateAll runs again.
        if ((dirtyFlags and 0x2L) != 0L) {
            statusText?.setOnClickListener(likeClickListener!!)
            timeText?.setOnClickListener(dislikeClickListener!!)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * @INDEX : Index used to send the call
     * @INDEX=1: Used to like the announcement
     * @INDEX=2: Used to dislike the announcement
     **/
    override fun onIndexSelected(index: Int) {
        // Each branch picks the call from the view's id, not from the index. like_text gives
        // likeAnnouncement(true) and dislike_text gives false. Any other id, or a null activity,
        // does nothing.
        when(index){
            1 -> {
                val activity = activity
                activity?.let {
                    when (statusText.id) {
                        R.id.like_text -> {
                            activity.likeAnnouncement(true)
                        }
                        R.id.dislike_text -> {
                            activity.likeAnnouncement(false)
                        }
                    }
                }
            }
            2 -> {
                val activity = activity
                activity?.let {
                    when (timeText.id) {
                        R.id.like_text -> {
                            activity.likeAnnouncement(true)
                        }
                        R.id.dislike_text -> {
                            activity.likeAnnouncement(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.fa_driver_title_bar, 3)
            sViewsWithIds.put(R.id.cl_announcement_info, 4)
            sViewsWithIds.put(R.id.guideline95, 5)
            sViewsWithIds.put(R.id.guideline05, 6)
            sViewsWithIds.put(R.id.guideline15, 7)
            sViewsWithIds.put(R.id.guideline35, 8)
            sViewsWithIds.put(R.id.guideline_03, 9)
            sViewsWithIds.put(R.id.announcement_layout, 10)
            sViewsWithIds.put(R.id.guideline_s_95, 11)
            sViewsWithIds.put(R.id.guideline_s_05, 12)
            sViewsWithIds.put(R.id.guideline_s_03, 13)
            sViewsWithIds.put(R.id.guideline_v_75, 14)
            sViewsWithIds.put(R.id.tv_poll_ended, 15)
            sViewsWithIds.put(R.id.title_text_layout, 16)
            sViewsWithIds.put(R.id.description_text, 17)
            sViewsWithIds.put(R.id.tv_poll_created_date, 18)
            sViewsWithIds.put(R.id.vw_vertical_divider, 19)
            sViewsWithIds.put(R.id.tv_poll_created_by, 20)
            sViewsWithIds.put(R.id.poll_end_text, 21)
            sViewsWithIds.put(R.id.poll_end_time_text, 22)
            sViewsWithIds.put(R.id.audience_selection_text, 23)
            sViewsWithIds.put(R.id.polling_layout, 24)
            sViewsWithIds.put(R.id.guideline_p_95, 25)
            sViewsWithIds.put(R.id.guideline_p_05, 26)
            sViewsWithIds.put(R.id.single_selection_recycler_view, 27)
            sViewsWithIds.put(R.id.divider_line, 28)
            sViewsWithIds.put(R.id.tv_comment, 29)
            sViewsWithIds.put(R.id.tv_comment_count, 30)
            sViewsWithIds.put(R.id.guideline_v_p_75, 31)
            sViewsWithIds.put(R.id.no_data_text, 32)
        }
    }
}
