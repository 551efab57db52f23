/*
 * Handles REST results for CVCreateAnnouncementActivity. Type 0 handles loading the audience
 * options, and any other type handles the result of saving. Both paths hide the loader first, then
 * branch on whether the result carries a payload, a message or nothing. A result of any other
 * subtype only hides the loader.
 */
package com.torvirel.cv.fleetannouncement.activity

import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.fleetannouncement.models.AudienceList
import com.torvirel.cv.fleetannouncement.models.AudienceModel

import java.util.Timer

class RestResultHandler(private val activity: CVCreateAnnouncementActivity,  val type: Int) : (RestResult) -> Unit {

    override fun invoke(result: RestResult) {

        when (type) {
            0 -> {
                activity.hideLoader()
                when (result) {
                    is RestResultWithCode -> {
                        (result.payload as AudienceModel?)?.audience?.apply {
                            // Each audience code becomes an AudienceList entry with a localized
                            // label. Entries are appended to the activity's existing list, and
                            // codes other than ALL, DRIVERS and FLEET_MANAGERS add nothing. A null
                            // payload or audience skips the loop.
                            for (i in this){
                                if(i == "ALL"){
                                    activity.audienceList.add(AudienceList(true, i, activity.resources.getString(R.string.cv_all)))
                                }else if(i == "DRIVERS"){
                                    activity.audienceList.add(AudienceList(true, i, activity.resources.getString(R.string.cv_drivers)))
                                }else if(i == "FLEET_MANAGERS"){
                                    activity.audienceList.add(AudienceList(true, i, activity.resources.getString(R.string.cv_fleet_manager)))
                                }
                                // This check runs inside the loop, so the selection is reset to
                                // the first entry after every code. For example, with ["DRIVERS",
                                // "ALL"] it ends on the DRIVERS entry, which was added first.
                                if (activity.audienceList.isNotEmpty()){
                                    activity.selectedQuestionType = activity.audienceList[0].name
                                    // The selected type and the text shown in messageInput both
                                    // come from that first entry.
                                    activity.binding?.messageInput?.setText(activity.audienceList[0].nameKey)
                                }
                            }
                        }
                    }
                    is RestResultWithMessage -> {
                        // The server's message is shown to the user, and the screen stays as it
                        // is.
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 1)
                    }
                    is EmptyRestResult -> {
                        activity.showEmptyState()
                    }
                }
            }

            else -> {
                activity.hideLoader()
                when (result) {
                    is RestResultWithCode -> {
                        // The saved alert and the delayed task are skipped while the activity is
                        // finishing, so no dialog is shown on a closing screen.
                        if(!activity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                activity, "", activity.resources.getString(R.string.es_info_pop_up_primary_message_saved),
                                "", true, false, "", true)
                            val timer = Timer()
                            // Two seconds later, action 23 runs on the Timer's own background
                            // thread, not on the main thread. The timer is handed to the task with
                            // it.
                            timer.schedule(DelayedActionTask(activity, timer, 23), 2000L)
                        }
                    }
                    is RestResultWithMessage -> {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 1)
                    }
                    is EmptyRestResult -> {
                        // An empty reply after saving shows the same empty state as an empty
                        // audience load.
                        activity.showEmptyState()
                    }
                }
            }
        }

    }


}
