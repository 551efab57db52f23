/*
 * Keeps a row of page dots in step with a scrolled RecyclerView. On each scroll it resets every
 * dot to the inactive drawable, then marks the dot at the first visible item position as active.
 * The constructor used fixes type: 1 for CVOwnerHomeScreenActivity and 0 for CVOwnerHomeActivity.
 * onScrolled relies on that pairing when it casts activity to read the dot views and their count.
 */
package com.torvirel.cv.common.activities

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.bluesensepluscv.R

class DotIndicatorScrollListener : RecyclerView.OnScrollListener {

    /**
     * Chooses the branch in onScrolled, and with it the class that activity is cast to; each
     * constructor sets it once.
     */
    val type: Int
    val layoutManager: LinearLayoutManager
    val activity: BaseActivity

    constructor(
        layoutManager: LinearLayoutManager,
        activity: com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity
    ) : super() {
        this.type = 1
        this.layoutManager = layoutManager
        this.activity = activity
    }

    constructor(
        activity: com.torvirel.cv.common.activities.CVOwnerHomeActivity,
        layoutManager: LinearLayoutManager
    ) : super() {
        this.type = 0
        this.activity = activity
        this.layoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                // This is RecyclerView.NO_POSITION (-1) when nothing is visible, and the range
                // check below skips that case.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // All dots are set inactive first, so at most one is active afterwards; e.g. with
                // 4 dots and first visible position 2, dots 0, 1 and 3 end inactive and dot 2
                // active.
                for (i in 0 until (activity as CVOwnerHomeActivity).dotCount) {
                    (activity as CVOwnerHomeActivity).dotImages[i].setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as CVOwnerHomeActivity,
                            R.drawable.non_active_dot
                        )
                    )
                }
                // Guards the array index; a position at or past dotCount leaves every dot
                // inactive.
                if (firstVisiblePosition >= 0 && firstVisiblePosition < (activity as CVOwnerHomeActivity).dotCount) {
                    (activity as CVOwnerHomeActivity).dotImages[firstVisiblePosition].setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as CVOwnerHomeActivity,
                            R.drawable.active_dots
                        )
                    )
                }
            }

            else -> {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // In this branch selectedIndex serves as the dot count, and the safe call skips
                // null entries in dotIndicators.
                for (i in 0 until (activity as CVOwnerHomeScreenActivity).selectedIndex) {
                    (activity as CVOwnerHomeScreenActivity).dotIndicators[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as CVOwnerHomeScreenActivity,
                            R.drawable.non_active_dot
                        )
                    )
                }
                if (firstVisiblePosition >= 0 && firstVisiblePosition < (activity as CVOwnerHomeScreenActivity).selectedIndex) {
                    (activity as CVOwnerHomeScreenActivity).dotIndicators[firstVisiblePosition]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as CVOwnerHomeScreenActivity,
                            R.drawable.active_dots
                        )
                    )
                }
            }
        }
    }
}
