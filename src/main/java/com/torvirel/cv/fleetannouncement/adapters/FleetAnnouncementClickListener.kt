/*
 * Routes a tap to one of the adapter's lambdas, always passing the bound announcement: type 0
 * deletes, types 1 and 2 react with a like or a dislike, and any other type opens comments.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.view.View
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

class FleetAnnouncementClickListener(val adapter: FleetAnnouncementAdapter,
                                     val item: FleetAnnouncementModel,
                                     val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> adapter.onDeleteListener(item)
            1 -> adapter.onReactionListener(item, true)
            2 -> adapter.onReactionListener(item, false)
            else -> adapter.onCommentListener(item)
        }
    }
}
