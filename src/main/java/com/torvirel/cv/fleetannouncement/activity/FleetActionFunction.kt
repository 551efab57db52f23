/*
 * Acts as a two-argument callback that list adapters and screens can share, with type choosing
 * among nine behaviours. Each branch casts receiver to one particular activity or fragment and
 * casts first and second to that branch's argument types, so a mismatched type, receiver or
 * argument throws ClassCastException. Most branches either launch work in an
 * AnnouncementViewModel's viewModelScope or forward to a method on the receiver or its listener.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.adrenox.poi.model.PoiOutlet
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.models.Answer
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.models.PollEntryModel
import com.torvirel.cv.fleetannouncement.models.ReactAnnouncement
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.viewmodel.SubmitAnswerContinuation
import com.torvirel.cv.fleetannouncement.viewmodel.UpdateReactionContinuation
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity
import com.torvirel.cv.vehicleandservice.fragment.PoiFragment

import kotlinx.coroutines.launch
class FleetActionFunction(private val type: Int, private val receiver : Any)
    : Function2<Any, Any, Unit> {

    override fun invoke(first: Any, second: Any) {
        when (this.type) {
            0 -> {
                val pos = (first as Number).toInt()
                val newPosition = (second as Number).toInt()
                val tmpReceiver = this.receiver as CVAnnouncementCommentDetailsActivity
                // The new position is stored on the activity before the coroutine starts, so it is
                // already set when the reaction update runs.
                tmpReceiver.position = newPosition
                // The coroutine runs in viewModelScope and is cancelled if that ViewModel is
                // cleared.
                tmpReceiver.viewModel.viewModelScope.launch(block = UpdateReactionContinuation(pos, null))
            }
            1 -> {
                val pollEntry = first as PollEntryModel
                val index = (second as Number).toInt()
                val tmpReceiver = this.receiver as CVCreateAnnouncementActivity
                val pollEntries = tmpReceiver.pollEntries
                try {
                    // A poll must keep at least two options: with 2 entries nothing is removed and
                    // the mandatory-options message appears instead.
                    if (pollEntries.size > 2) {
                        pollEntries.remove(pollEntry)
                        tmpReceiver.pollAdapter?.notifyItemRemoved(index)
                        // Rows after the removed one shift up, so they are rebound from index
                        // onward. For example, removing index 1 of 4 leaves 3 entries and rebinds
                        // from index 1 with a count of 3.
                        tmpReceiver.pollAdapter?.notifyItemRangeChanged(index, pollEntries.size)
                        // The entry count has just dropped, so the add-option control is
                        // refreshed.
                        tmpReceiver.updateAddOptionVisibility()
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(tmpReceiver, tmpReceiver.getString(R.string.cv_polls_mandatory), true, 6)
                    }
                } catch (ex: Exception) {
                    ex.message
                }
            }
            2 -> {
                val position = (first as Number).toInt()
                val pollId = (second as Number).toInt()
                val tmpReceiver = this.receiver as CVFleetAnnouncementDetailsActivity
                // The answer is submitted only if the announcement id and its poll id are both
                // present; otherwise the tap does nothing.
                if (tmpReceiver.fleetAnnouncementModel.id != null && tmpReceiver.fleetAnnouncementModel.pollId != null) {
                    val viewModel = tmpReceiver.announcementViewModel
                    // The answer combines the announcement id, the pollId passed in as second, the
                    // model's own pollId and the tapped position.
                    val answer = Answer(tmpReceiver.fleetAnnouncementModel.id!!, pollId, tmpReceiver.fleetAnnouncementModel.pollId!!, position)
                    val answerAnnouncement = AnswerAnnouncement(answer)
                    viewModel.viewModelScope.launch(block = SubmitAnswerContinuation(answerAnnouncement, null))
                }
            }
            3 -> {
                val fleetAnnouncementModel = first as FleetAnnouncementModel
                val isLiked = second as Boolean

                val tmpReceiver = this.receiver as CVFleetAnnouncementHomeActivity

                if (tmpReceiver!!.fleetAnnouncement != null){
                    tmpReceiver!!.fleetAnnouncement = null
                }
                // The tapped announcement is kept on the activity before the reaction request is
                // sent.
                tmpReceiver!!.fleetAnnouncement = fleetAnnouncementModel
                if (fleetAnnouncementModel.id != null && fleetAnnouncementModel.reactionByUser != null) {
                    val id = fleetAnnouncementModel.id!!
                    val viewModel = tmpReceiver!!.announcementViewModel
                    val reactionByUser = fleetAnnouncementModel.reactionByUser!!
                    // The reaction code sent is derived from the user's existing reaction together
                    // with the new like or dislike, not from isLiked alone.
                    val insert = AnnouncementViewModel.toLikeDislikeCode(reactionByUser, isLiked)
                    val reactAnnouncement = ReactAnnouncement(id, insert)
                    viewModel.submitAnnouncement(reactAnnouncement)
                }
            }

            4 -> {
                // The cast only checks the argument's type; the plan itself is not used.
                first as VehicleSubscriptionPlanModel
                val isSelected = second as Boolean
                val tmpReceiver = this.receiver as CVSubscriptionSelectPlanActivity
                if (isSelected) tmpReceiver.setSubmitEnabled(true) else tmpReceiver.setSubmitEnabled(false)
            }
            5 -> {
                val position = (first as Number).toInt()
                val selected = (second as Boolean)
                (this.receiver as PoiFragment).selectCategory(position, selected)
            }
            6 -> {
                val poiOutlet = first as PoiOutlet
                val position = (second as Number).toInt()
                val receiver2 = this.receiver as PoiFragment

                // Nothing happens when the fragment has no listener, and the listener must be a
                // VehicleAndServiceActivity.
                receiver2.listener?.let {
                    val activity = it as VehicleAndServiceActivity
                    if (!TextUtils.isEmpty(poiOutlet.geolocation.latitude.toString())) {
                        if (!TextUtils.isEmpty(poiOutlet.geolocation.longitude.toString())) {
                            val intent = Intent(activity, MapShowActivity::class.java)
                            // Coordinates travel as a single "latitude,longitude" string, for
                            // example "12.5,77.6".
                            intent.putExtra("coordinates", "${poiOutlet.geolocation.latitude},${poiOutlet.geolocation.longitude}")
                            intent.putExtra("locName", poiOutlet.name)
                            intent.putExtra("pointName", poiOutlet.location.address)
                            intent.putExtra("vin", activity.vin)
                            intent.putExtra("encryptedVin", activity.encryptedVin)
                            intent.putExtra("vehicleService", "vehicleService")
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            7 -> {
                val dealerModel = first as DealerModel
                val position = (second as Number).toInt()
                val receiver2 = this.receiver as PoiFragment

                // Dealer taps are forwarded to the listener, which opens the map for that dealer.
                receiver2.listener?.let {
                    it.openDealerMap(dealerModel)
                }
            }
            else -> {
                // Type 8 and any other value not matched above dial the dealer's number through
                // the fragment's listener.
                val dealerModel = first as DealerModel
                val position = (second as Number).toInt()
                val receiver2 = this.receiver as PoiFragment

                receiver2.listener?.let {
                    it.dialNumber(dealerModel.number)
                }
            }
        }
    }
}
