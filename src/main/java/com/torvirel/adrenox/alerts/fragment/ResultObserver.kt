/*
 * Turns LiveData emissions into screen updates for many unrelated screens through one Observer.
 * The integer id, fixed at construction, picks both the type that fragment is cast to and the type
 * the emitted value is cast to. A branch reads a RestResult payload, a Resource whose status
 * ordinal drives loader and message handling, a TaggedValue whose subtype marks a result, a
 * message or a started request, or a plain response. It then writes into the host's lists,
 * adapters, bindings, view visibility or navigation. All touched state belongs to the host, and
 * pairing an id with the wrong host or value type throws ClassCastException at the first cast.
 */
package com.torvirel.adrenox.alerts.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException
import com.torvirel.adrenox.databinding.SubscriptionListBinding
import com.torvirel.adrenox.eassist.activity.EAssistActivity
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter as EAssistMultiViewTypeAdapter
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerGetStartedActivity
import com.torvirel.adrenox.pushtocar.response.ContactsResponse
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts
import com.torvirel.adrenox.eassist.model.ContactItem
import com.torvirel.adrenox.requestaccess.activities.HomeActivity
import com.torvirel.adrenox.rewards.activity.RewardsHomeActivity
import com.torvirel.adrenox.rewards.models.RewardsHistoryResponse
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.CVFleetDetailsResponse
import com.torvirel.cv.common.responses.CommonResponse
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.common.rest.Resource
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.fragments.DislikeFragment
import com.torvirel.cv.fleetannouncement.fragments.LikeFragment
import com.torvirel.cv.fleetutilization.fragments.FleetBaseFragment
import com.torvirel.cv.fleetutilization.fragments.SelectVehiclesFragment
import com.torvirel.cv.leaderboard.adapter.FleetRankingAdapter
import com.torvirel.cv.leaderboard.fragments.CVDriverRankingFragment
import com.torvirel.cv.leaderboard.fragments.CVFleetRankingFragment
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.leaderboard.models.FleetRankingModel
import com.torvirel.cv.leaderboard.models.RankingDataModel
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter
import com.torvirel.cv.m4u.fragments.WyhBuyShieldFragment
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryInvoiceFragment
import com.torvirel.cv.m4u.fragments.WyhShieldPurchaseConfirmFragment
import com.torvirel.cv.m4u.fragments.WyhTrackEstimateApproveFragment
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment
import com.torvirel.cv.m4u.fragments.WyhTrackServiceFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhAppointmentFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROClosedFragment
import com.torvirel.cv.m4u.models.PaymentMetaDataModel
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.models.ServiceHistoryModel
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.torvirel.cv.remoteac.responses.GetRemoteLogsList
import com.torvirel.cv.remoteac.responses.RemoteLogList
import com.torvirel.cv.subscription.fragments.CVSubscriptionActiveFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiredFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiringFragment
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.fenlanix.apisdk.response.mahindraforyou.approveServiceEstimation.ApproveServiceEstimationResponse
import com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceHistory.ServiceHistoryResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse
import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.util.Calendar
import java.util.Collections
import okhttp3.ResponseBody

/**
 * The lint suppression covers the whole-list notifyDataSetChanged calls in the remote-log and
 * contacts branches, where the entire list is rebuilt at once rather than changed item by item.
 */
@SuppressLint("NotifyDataSetChanged")
class ResultObserver(val fragment: Any, val id: Int): Observer<Any?>{
    /**
     * The data is cast per branch with no type check. A null value reaching a branch that casts to
     * a non-null type (RestResult, Resource, TaggedValue, MFUServiceStatusByMobileNumberResponse)
     * throws instead of being ignored.
     */
    override fun onChanged(data: Any?) {
        // Ids 0 through 22 each have their own branch. Any other id, negative or larger, lands in
        // the else branch and is handled as the expiring-subscriptions case, so an unknown id
        // fails there with a cast error rather than being ignored.
        when(id){
            0 -> {
                data as RestResult
                // The cast smart-casts fragment for the rest of the branch, so the apply block
                // below runs with the remote-log fragment as receiver and reads its loader, list,
                // views and handler directly.
                fragment as RemoteLogFragment
                fragment.apply {
                    // The loader is dismissed for every kind of result, including message and
                    // empty results. The activity check skips this while the fragment is detached.
                    if (activity != null) {
                        val alert = progressLoader
                        if (alert != null && alert.isShowing) {
                            alert.dismissCircularProgress()
                        }
                    }
                    when (data) {
                        is RestResultWithCode -> {
                            if (activity != null) {
                                val alert = progressLoader
                                if (alert != null && alert.isShowing) {
                                    alert.dismissCircularProgress()
                                }
                            }
                            var status: String? = data.payload.toString()
                            var remoteLogList: GetRemoteLogsList? = null
                            // Only a non-null payload changes anything. A null payload leaves the
                            // list and views as they were and schedules no delayed runnable.
                            if (data.payload != null) {
                                remoteLogList = (data.payload) as GetRemoteLogsList
                                // The payload's list is cast to MutableList because sortWith
                                // reorders it in place, and it is that same list which is then
                                // read by index.
                                val logs = remoteLogList.logs as MutableList<RemoteLogList>?
                                val d = logsByDate
                                if (logs != null && logs.size > 0) {
                                    if (d != null && d.size > 0) d.clear()
                                    // Sorting comes before the adding loop, so addLogEntry
                                    // receives the logs in the order given by the comparator and
                                    // any grouping it builds follows that order.
                                    logs.sortWith(androidx.constraintlayout.core.ListComparator(8))
                                    var index = 0
                                    // Each log is added on its own. A ParseException on one entry
                                    // only copies its message into status and the loop moves on,
                                    // so five logs with the second failing still add four entries.
                                    while (index < logs.size) {
                                        try {
                                            addLogEntry(logs[index])
                                        } catch (e1: ParseException) {
                                            status = e1.message
                                        }
                                        index++
                                    }
                                }
                                // Visibility is decided by logsByDate after the loop, not by the
                                // size of the incoming list. If logsByDate is null, the empty text
                                // is shown.
                                if (d != null && d.size > 0) {
                                    recyclerView.visibility = View.VISIBLE
                                    emptyText.visibility = View.GONE
                                    adapter.notifyDataSetChanged()
                                } else {
                                    emptyText.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                }
                                // A runnable built from the fragment is posted to run 1.5 seconds
                                // later, only while the fragment is attached. Each non-null
                                // payload posts one more, so repeated emissions schedule repeated
                                // runs.
                                if (activity != null && isAdded) {
                                    handler.postDelayed(androidx.activity.ActionRunnable(fragment, 25), 1500L)
                                }
                            }
                        }
                        is RestResultWithMessage -> {
                            //Unused code
                            val message: String? = data.message
                        }
                        is EmptyRestResult -> {
                        }
                    }
                }
            }
            1 -> {
                // A null or empty contact list does nothing at all. The previous selection,
                // adapter and views stay as they were rather than being cleared.
                val items = data as ArrayList<Any?>?
                val activity = fragment as EAssistActivity
                if(items!=null && items.size >0){
                    // The list is sorted in place and that same object becomes selectedContacts,
                    // so the adapter and the activity share one list.
                    Collections.sort(items, androidx.core.provider.ModeComparator(6))
                    activity.selectedContacts=items as ArrayList<ContactItem>
                    activity.contactsRecyclerView.setHasFixedSize(true)
                    activity.contactsRecyclerView.isNestedScrollingEnabled=true
                    val layoutManager = LinearLayoutManager(activity)
                    activity.contactsRecyclerView.layoutManager = layoutManager
                    // A recycler with no item decorations is taken as not yet set up. The divider
                    // is therefore added only on the first non-empty emission, and later emissions
                    // do not stack extra dividers.
                    val firstSetup = activity.contactsRecyclerView.itemDecorationCount == 0
                    if (firstSetup) activity.contactsRecyclerView.addItemDecoration(DividerItemDecoration(activity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
                    // Each emission builds a new adapter over selectedContacts and installs it
                    // both on the activity and on the recycler, replacing the earlier one.
                    val eAssistAdapter = EAssistMultiViewTypeAdapter(0)
                    eAssistAdapter.items = activity.selectedContacts
                    activity.adapter = eAssistAdapter
                    activity.contactsRecyclerView.adapter = eAssistAdapter
                    activity.adapter.notifyDataSetChanged()
                    val itemTouchHelper =
                        ItemTouchHelper(
                            SwipeDeleteCallback(
                                activity,
                                activity, 0
                            ),
                        )
                    // The swipe helper is created on every emission but attached only on first
                    // setup. Later helpers are dropped, so only one swipe handler is ever bound to
                    // the recycler.
                    if (firstSetup) itemTouchHelper.attachToRecyclerView(activity.contactsRecyclerView)
                }
            }
            2 -> {
                val data = data as List<*>?
                val homeActivity = fragment as HomeActivity
                // Any saved journey plan leads straight to the planned-list screen, and the
                // preference below is not read.
                if (data != null && data.size > 0) {
                    homeActivity.startActivity(Intent(homeActivity, JourneyPlannedListActivity::class.java))
                } else {
                    val value: Boolean = EncryptedPreferences.getInstance().run {
                        try {
                            // A missing preference makes the catch block yield true as the value
                            // of the try expression, so a missing key is handled the same as a
                            // stored true.
                            EncryptedPreferences.getBoolean(
                                homeActivity, "isFirstJPlanLaunch"
                            )
                        } catch (e: PreferenceNotFoundException) {
                            e.printStackTrace()
                            true
                        }
                    }
                    // Only a stored false opens the get-started screen. True or missing stores
                    // true and opens the planned list, so a first run with no key goes to the
                    // planned list and never sees get-started.
                    if (!value) homeActivity.startActivity(
                        Intent(
                            homeActivity, JourneyPlannerGetStartedActivity::class.java
                        )
                    )
                    else {
                        try {
                            EncryptedPreferences.putBoolean(
                                homeActivity, "isFirstJPlanLaunch", true
                            )
                        } catch (e: PreferenceNotFoundException) {
                            e.printStackTrace()
                        }
                        homeActivity.startActivity(
                            Intent(
                                homeActivity, JourneyPlannedListActivity::class.java
                            )
                        )
                    }
                }
            }
            3 -> {
                val response = data as RewardsHistoryResponse?
                val rewardsHomeActivity = fragment as RewardsHomeActivity
                // The loader is dismissed before the response is checked, so a null or empty
                // response still hides it.
                rewardsHomeActivity.loader3.dismissCircularProgress()
                // d is the activity's pointsByDate. It is cleared and refilled only for a
                // non-empty response; otherwise the existing entries are kept and shown again.
                val d = rewardsHomeActivity.pointsByDate
                if (response != null && response.dataModel != null && response.dataModel.size > 0) {
                    if (d != null && d.size > 0) d.clear()
                    // dataModel is sorted in place before the loop, so addPointsByDate receives
                    // entries in the comparator's order. An entry that throws ParseException is
                    // printed and skipped, and the rest are still added.
                    Collections.sort(
                        response.dataModel,
                        androidx.constraintlayout.core.ListComparator(10))
                    val size = response.dataModel.size
                    for (ctr in 0 until size) {
                        try {
                            rewardsHomeActivity.addPointsByDate(response.dataModel[ctr])
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The recycler is set up and given a new adapter on every emission, including null
                // or empty ones, and that adapter wraps whatever pointsByDate currently holds.
                rewardsHomeActivity.recyclerView.visibility = View.VISIBLE
                com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(rewardsHomeActivity.recyclerView, 1)
                com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(rewardsHomeActivity.recyclerView)
                rewardsHomeActivity.recyclerView.setHasFixedSize(true)
                val multiViewAdapter = MultiViewTypeAdapter(7, rewardsHomeActivity, d)
                rewardsHomeActivity.recyclerView.adapter = multiViewAdapter
            }
            4 -> {
                val response = data as ContactsResponse?
                val shareLocationActivity = fragment as ShareLocationActivity
                shareLocationActivity.hideLoader()
                // extraList is emptied and then refilled with the response contacts, so it always
                // mirrors only the latest response.
                shareLocationActivity.extraList.clear()
                shareLocationActivity.extraList.addAll(response!!.dataModel)
                val extraList = shareLocationActivity.extraList
                if (extraList != null && extraList.size > 0) {
                    shareLocationActivity.defaultLayout.visibility = View.GONE
                    shareLocationActivity.noDataLayout.visibility = View.GONE
                    shareLocationActivity.contactLayout.visibility = View.VISIBLE
                    shareLocationActivity.progressBar.visibility = View.GONE
                    // Sorting fixes which contacts fill the three preview slots, because slots are
                    // assigned by position in the sorted list.
                    Collections.sort(extraList, androidx.core.provider.ModeComparator(15))
                    if (extraList.size > 0) {
                        shareLocationActivity.contacts = ArrayList()
                        shareLocationActivity.contacts.clear()
                        // contacts is set to extraList itself, so both names point to the same
                        // sorted list and the fresh ArrayList created just above is discarded.
                        shareLocationActivity.contacts = extraList as ArrayList<PushToCarContacts>
                        // Positions 0, 1 and 2 map to the three fixed preview slots, and later
                        // positions get none. A contact with an empty name leaves its slot as it
                        // was, and an empty photo leaves the slot's current image in place.
                        for (size in 0 until shareLocationActivity.contacts.size) {
                            if (!TextUtils.isEmpty(shareLocationActivity.contacts[size].name)) {
                                if (size == 0) {
                                    shareLocationActivity.contactLayout1.visibility =
                                        View.VISIBLE
                                    shareLocationActivity.contactText1.text =
                                        shareLocationActivity.contacts[size].name
                                    if (!TextUtils.isEmpty(shareLocationActivity.contacts[size].photo)) {
                                        Glide.with(shareLocationActivity)
                                            .load(shareLocationActivity.contacts[size].photo)
                                            .into(
                                                shareLocationActivity.contactImage1
                                            )
                                    }
                                } else if (size == 1) {
                                    shareLocationActivity.contactLayout2.visibility =
                                        View.VISIBLE
                                    shareLocationActivity.contactText2.text =
                                        shareLocationActivity.contacts[size].name
                                    if (!TextUtils.isEmpty(shareLocationActivity.contacts[size].photo)) {
                                        Glide.with(shareLocationActivity)
                                            .load(shareLocationActivity.contacts[size].photo)
                                            .into(
                                                shareLocationActivity.contactImage2
                                            )
                                    }
                                } else if (size == 2) {
                                    shareLocationActivity.contactLayout3.visibility =
                                        View.VISIBLE
                                    shareLocationActivity.contactText3.text =
                                        shareLocationActivity.contacts[size].name
                                    if (!TextUtils.isEmpty(shareLocationActivity.contacts[size].photo)) {
                                        Glide.with(shareLocationActivity)
                                            .load(shareLocationActivity.contacts[size].photo)
                                            .into(
                                                shareLocationActivity.contactImage3
                                            )
                                    }
                                }
                            }
                        }
                    }
                    // The arrow appears only when there are more contacts than preview slots: five
                    // contacts fill slots one to three and show the arrow, while three contacts
                    // hide it.
                    if (shareLocationActivity.contacts != null && shareLocationActivity.contacts.size > 3) shareLocationActivity.arrowImage.visibility =
                        View.VISIBLE
                    else shareLocationActivity.arrowImage.visibility = View.GONE
                } else {
                    // With no contacts, the default, contact and progress views are hidden, and
                    // the no-data layout shows the no-contact string.
                    shareLocationActivity.defaultLayout.visibility = View.GONE
                    shareLocationActivity.noDataLayout.visibility = View.VISIBLE
                    shareLocationActivity.contactLayout.visibility = View.GONE
                    shareLocationActivity.progressBar.visibility = View.GONE
                    shareLocationActivity.noDataText.text =
                        shareLocationActivity.resources.getString(
                            R.string.no_contact_mahindra_contact
                        )
                }
            }
            5 -> {
                val response = data as ContactsResponse?
                val shareToMahindraContactActivity = fragment as ShareToMahindraContactActivity
                shareToMahindraContactActivity.hideLoader()
                // pendingContacts is replaced by the response contacts, then sorted in place and
                // handed to the activity as contactList. contactList and pendingContacts are then
                // the same list, and setupContactAdapter builds the view from it.
                shareToMahindraContactActivity.pendingContacts.clear()
                shareToMahindraContactActivity.pendingContacts.addAll(response!!.dataModel)
                val myContacts = shareToMahindraContactActivity.pendingContacts
                if (myContacts != null && myContacts.size > 0) {
                    Collections.sort(myContacts, androidx.core.provider.ModeComparator(16))
                    if (myContacts.size > 0) {
                        shareToMahindraContactActivity.contactList = myContacts
                        shareToMahindraContactActivity.setupContactAdapter()
                    } else {
                        shareToMahindraContactActivity.showNoMahindraContacts()
                    }
                } else {
                    // A response with no contacts switches the activity to its no-contacts view.
                    shareToMahindraContactActivity.showNoMahindraContacts()
                }
            }
            6 -> {
                val body: ResponseBody? = data as ResponseBody?
                val activity = fragment as VehicleUsageReportActivity
                // A null body does nothing: no dialog is shown and the observer stays registered.
                if (body != null) {
                    var absolutePath:String? = null
                    val externalStorageState = Environment.getExternalStorageState()
                    val pdfPath: InputStream = body.byteStream()
                    // Save the report as a PDF under external storage
                    if (Environment.MEDIA_MOUNTED == externalStorageState) {
                        // The report is written only when external storage is mounted. Otherwise
                        // absolutePath stays null and the failure dialog is shown.
                        val pdfDirPath =
                            Environment.getExternalStorageDirectory().absolutePath + "/Mahindra/Reports"
                        val pdfDir = File(pdfDirPath)
                        // The file name is the current time in milliseconds plus the extension, so
                        // a time value of 12345 gives 12345.pdf and downloads do not overwrite
                        // each other.
                        val fileName =
                            Calendar.getInstance().timeInMillis.toString() + ".pdf"
                        val file = File(pdfDir, fileName)
                        // The result of mkdirs is not checked. If the directory cannot be made,
                        // opening the output stream throws IOException, which is caught, so the
                        // failure dialog follows.
                        if (!pdfDir.exists()) {
                            pdfDir.mkdirs()
                        }
                        try {
                            // use closes the output stream even when a read or write throws. The
                            // catch below then leaves absolutePath null.
                            FileOutputStream(file).use { outpuStream ->
                                val data1 = ByteArray(4096)
                                body.contentLength()
                                var count: Int
                                // Bytes are copied in chunks of up to 4096 until read returns -1.
                                // A 10000-byte body is written as 4096, 4096 and 1808 bytes.
                                while (pdfPath.read(data1).also { count = it } != -1) {
                                    outpuStream.write(data1, 0, count)
                                }
                                outpuStream.flush()
                            }
                            // The path is set only after the whole body has been copied and
                            // flushed, so a partly written file still leads to the failure dialog.
                            absolutePath = file.path
                        } catch (e: IOException) {
                        }
                    }
                    // On success the dialog gets the open label, false and the saved path. On
                    // failure it gets the ok label, true and a null path.
                    if (absolutePath != null) {
                        activity.showErrorDialog(
                            activity.getString(R.string.vur_snackbar_dwn_complete_msg),
                            activity.getString(R.string.vur_snackbar_open), false, absolutePath
                        )
                    } else {
                        activity.showErrorDialog(
                            activity.getString(R.string.vur_snackbar_dwn_fail_msg),
                            activity.getString(R.string.ok_hint), true, absolutePath
                        )
                    }
                    // The body is closed and this activity's observers are removed from the report
                    // file LiveData, so the same download is not saved again when the activity
                    // next becomes active.
                    body.close()
                    (activity.viewModel.restClient.target as VehicleUsageReportApi).fileData.removeObservers(activity)
                }
            }
            7 -> {
                val activityRes = data as RestResult
                val dislikeFragment = fragment as DislikeFragment
                // The payload is read as a list of announcement posts. A null or empty payload
                // goes straight to the empty text.
                val finalPosts = activityRes.payload as List<Nothing>?
                if (finalPosts != null && finalPosts.isNotEmpty()) {
                    // The old items are cleared, then refilled with the posts that
                    // filterByLikeDislike returns for false. If nothing passes the filter, the
                    // empty text is shown even though the payload had posts.
                    if (dislikeFragment.pendingItems.isNotEmpty())
                        dislikeFragment.pendingItems.clear()
                    dislikeFragment.pendingItems.addAll(
                        AnnouncementViewModel.filterByLikeDislike(finalPosts, false)
                    )
                    if (dislikeFragment.pendingItems.isNotEmpty()) {
                        // A null binding, as after the fragment's view is gone, skips the view
                        // update while pendingItems is still replaced. Each emission with items
                        // installs a new layout manager and adapter over pendingItems.
                        dislikeFragment.binding?.let {
                            val singleListLayoutManager = LinearLayoutManager(dislikeFragment.context)
                            it.recyclerView.apply {
                                layoutManager = singleListLayoutManager
                                setHasFixedSize(true)
                                adapter = MultiViewTypeAdapter(dislikeFragment.activity, dislikeFragment.pendingItems)
                            }
                        }
                        dislikeFragment.binding?.let {
                            it.recyclerView.visibility = View.VISIBLE
                            it.textView.visibility = View.GONE
                        }
                    } else {
                        dislikeFragment.binding?.let {
                            it.recyclerView.visibility = View.GONE
                            it.textView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    dislikeFragment.binding?.let {
                        it.recyclerView.visibility = View.GONE
                        it.textView.visibility = View.VISIBLE
                    }
                }
            }
            8 -> {
                val activityRes = data as RestResult
                val likeFragment = fragment as LikeFragment
                val finalPosts = activityRes.payload as List<Nothing>?
                if (finalPosts != null && finalPosts.isNotEmpty()) {
                    // This mirrors the dislike branch but filters with true and updates the liked
                    // list and its own no-data text.
                    if (likeFragment.pendingItems.isNotEmpty()) likeFragment.pendingItems.clear()
                    // let passes the filtered posts into addAll. An empty filter result leaves
                    // pendingItems empty, and the branch below then shows the no-data text.
                    AnnouncementViewModel.filterByLikeDislike(finalPosts, true).let{posts ->
                        likeFragment.pendingItems.addAll(posts)
                    }
                    if (likeFragment.pendingItems.isNotEmpty()) {
                        likeFragment.binding?.let {
                            val singleListLayoutManager = LinearLayoutManager(likeFragment.context)
                            it.likedRecyclerView.apply {
                                layoutManager = singleListLayoutManager
                                setHasFixedSize(true)
                                adapter = MultiViewTypeAdapter(likeFragment.activity, likeFragment.pendingItems)
                            }
                        }
                        likeFragment.binding?.let {
                            it.likedRecyclerView.visibility = View.VISIBLE
                            it.noDataText.visibility = View.GONE
                        }
                    } else {
                        likeFragment.binding?.let {
                            it.likedRecyclerView.visibility = View.GONE
                            it.noDataText.visibility = View.VISIBLE
                        }
                    }
                } else {
                    likeFragment.binding?.let {
                        it.likedRecyclerView.visibility = View.GONE
                        it.noDataText.visibility = View.VISIBLE
                    }
                }
            }
            9 -> {
                val result = data as Resource<*>
                val fleetBaseFragment = fragment as FleetBaseFragment
                // The branch goes by the ordinal of the resource status, meaning its position in
                // the status enum, so reordering that enum changes which branch runs. Ordinal 3
                // and any value above 5 reach else and only hide the loader.
                when (result.status.ordinal) {
                    0 -> {
                        fleetBaseFragment.hideLoader()
                        val response = result.data as CVFleetDetailsResponse?
                        if (response != null) {
                            response.data?.vehicleList.toString()
                            // The vehicle list is pushed to the view model's LiveData before
                            // onFleetDataLoaded runs. With a null data field, nothing beyond
                            // hiding the loader happens.
                            response.data?.let { it1 ->
                                fleetBaseFragment.viewModel?.resultLiveData?.setValue(it1.vehicleList)
                                fleetBaseFragment.onFleetDataLoaded(it1)
                            }
                        }
                    }
                    1 -> {
                        fleetBaseFragment.hideLoader()
                        // Ordinals 1 and 5 both hide the loader and show the resource message.
                        fleetBaseFragment.showMessage(result.message)
                    }
                    2 -> {
                        fleetBaseFragment.showLoader()
                    }
                    4 -> {
                        fleetBaseFragment.hideLoader()
                    }
                    5 -> {
                        fleetBaseFragment.hideLoader()
                        fleetBaseFragment.showMessage(result.message)
                    }
                    else -> {
                        fleetBaseFragment.hideLoader()
                    }
                }
            }
            10 -> {
                val result = data as Resource<*>
                val fleetBaseFragment = fragment as SelectVehiclesFragment
                when (result.status.ordinal) {
                    0 -> {
                        fleetBaseFragment.hideLoader()
                        // Any non-null CommonResponse leads to fetchFleetData, whatever its status
                        // code, so a save result reloads the fleet list. Unlike the fleet branch,
                        // ordinal 5 here only hides the loader.
                        val response = result.data as CommonResponse?
                        if (response != null) {
                            response.statusCode
                            fleetBaseFragment.fetchFleetData()
                        }
                    }
                    1 -> {
                        fleetBaseFragment.hideLoader()
                        fleetBaseFragment.showMessage(result.message)
                    }
                    2 -> {
                        fleetBaseFragment.showLoader()
                    }
                    4 -> {
                        fleetBaseFragment.hideLoader()
                    }
                    5 -> {
                        fleetBaseFragment.hideLoader()
                    }
                    else -> {
                        fleetBaseFragment.hideLoader()
                    }
                }
            }
            11 -> {
                val activityRes = data as RestResult
                val cvDriverRankingFragment = fragment as CVDriverRankingFragment
                activityRes.toString()
                // The list is shown only when the payload exists and its driverRanking has
                // entries. A null payload or an empty ranking shows the empty text.
                val rankingDataModel = activityRes.payload as RankingDataModel?
                if (!rankingDataModel?.driverRanking.isNullOrEmpty() && rankingDataModel != null) {
                    cvDriverRankingFragment.binding?.emptyText?.visibility = View.GONE
                    cvDriverRankingFragment.binding?.subscriptionList?.visibility = View.VISIBLE
                    val rankingsList = rankingDataModel.driverRanking
                    // sortedWith returns a new sorted list for submitList, leaving the payload's
                    // own list unsorted.
                    cvDriverRankingFragment.driverRankingAdapter.submitList(
                        rankingsList?.sortedWith(androidx.constraintlayout.core.ListComparator(14))
                    )
                } else {
                    cvDriverRankingFragment.binding?.emptyText?.visibility = View.VISIBLE
                    cvDriverRankingFragment.binding?.subscriptionList?.visibility = View.GONE
                }
            }
            12 -> {
                val activityRes = data as RestResult
                val cvFleetRankingFragment = fragment as CVFleetRankingFragment
                activityRes.toString()
                val rankingDataModel = activityRes.payload as RankingDataModel?
                if (!rankingDataModel?.driverRanking.isNullOrEmpty() && rankingDataModel != null) {
                    cvFleetRankingFragment.binding?.emptyText?.visibility = View.GONE
                    cvFleetRankingFragment.binding?.subscriptionList?.visibility = View.VISIBLE
                    // Group the rankings by fleet name, keeping insertion order
                    val groupedFleetRankingList = rankingDataModel.driverRanking?.let { driverRanking ->
                        val hashMap = mutableMapOf<String?, ArrayList<DriverRankingModel>>()
                        for (rankingData in driverRanking) {
                            // getOrPut starts a list the first time a fleet name appears, and a
                            // null fleetName forms its own group. Rankings for fleets A, B, A give
                            // A with two entries and B with one, and A comes first.
                            hashMap.getOrPut(rankingData.fleetName) { arrayListOf() }
                                .add(rankingData)
                        }
                        ArrayList(hashMap.map {
                            // Header entry at the top of each fleet
                            val rankingModelList = ArrayList(it.value).apply {
                                add(0, DriverRankingModel(type = DriverRankingModel.HEADER))
                            }
                            // Fleet manager name and owner flag are taken from the first ranking
                            // in each group. The false argument is the same for every fleet.
                            FleetRankingModel(
                                it.key,
                                it.value[0].fleetManagerName,
                                it.value[0].ownermanagerflag,
                                false,
                                rankingModelList
                            )
                        })
                    }
                    groupedFleetRankingList?.let {
                        // A new adapter is built on every emission and kept on the fragment, then
                        // installed with a fresh layout manager.
                        cvFleetRankingFragment.fleetRankingAdapter = FleetRankingAdapter(
                            cvFleetRankingFragment, it
                        )
                        cvFleetRankingFragment.binding?.subscriptionList?.apply {
                            layoutManager = LinearLayoutManager(cvFleetRankingFragment.requireContext())
                            adapter = cvFleetRankingFragment.fleetRankingAdapter
                        }
                    }
                } else {
                    cvFleetRankingFragment.binding?.emptyText?.visibility = View.VISIBLE
                    cvFleetRankingFragment.binding?.subscriptionList?.visibility = View.GONE
                }
            }
            13 -> {
                val resource = data as TaggedValue
                val fragment = fragment as WyhBuyShieldFragment
                fragment.hideLoader()
                // Every TaggedValue result hides the loader first. TaggedIntValue carries the
                // response, TaggedStringValue carries a message to show, and NoArgTaggedValue
                // marks a request that has started, so the loader shows again.
                when (resource) {
                    is TaggedIntValue -> {
                        // A null response only hides the loader. The plan list is left as it was.
                        val response = resource.value as MFUShieldSchemesResponse?
                        if (response != null) {
                            response.toString()
                            // warrantyLabel is set before the loop because each plan copies it
                            // into originalWarrantyStartDate.
                            fragment.warrantyLabel = response.originalWarrantyStartDate
                            val rwpArrayList = ArrayList<RSAWarrantyPlanModel>()
                            // One plan model is made per applicable scheme. The odometer comes
                            // from the fragment's vehicle and the tax comes from the shared
                            // response, so every plan carries the same tax.
                            for (applicableScheme in response.applicableSchemes) {
                                rwpArrayList.add(
                                    RSAWarrantyPlanModel(
                                        amountWithGST = applicableScheme.schemeAmount,
                                        schemeName = applicableScheme.schemeDescription,
                                        schemeCode = applicableScheme.schemeCategory,
                                        isRSAPlan = false,
                                        odoValue = fragment.vehicle?.odometer,
                                        validToDays = applicableScheme.validToDays,
                                        originalWarrantyStartDate = fragment.warrantyLabel,
                                        validFromKm = applicableScheme.validFromKm,
                                        validToKm = applicableScheme.validToKm,
                                        validFromDays = applicableScheme.validFromDays,
                                        tax = response.tax
                                    )
                                )
                            }
                            // Plan clicks go to fragment.onClickPlan. The adapter is assigned only
                            // when buyShieldViewHolder exists; otherwise it is dropped.
                            val rsaPlanAdapter = RsaPlanAdapter(fragment::onClickPlan, fragment, rwpArrayList)
                            fragment.buyShieldViewHolder?.let { holder ->
                                (holder.m as RecyclerView?)?.adapter = rsaPlanAdapter
                            }
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            14 -> {
                val resource = data as TaggedValue
                val fragment = fragment as WyhServiceHistoryInvoiceFragment
                // The list is declared here but assigned only when a non-null response arrives.
                // The other subtypes never touch it.
                val rwpArrayList: ArrayList<ServiceHistoryModel>
                fragment.hideLoader()
                when (resource) {
                    is TaggedIntValue -> {
                        val response = resource.value as ServiceHistoryResponse?
                        if (response != null) {
                            rwpArrayList = ArrayList()
                            val roInfos = response.roInfos
                            // The binding flag is set to true once for each invoice row when there
                            // are rows, and to false when roInfos is empty.
                            if (roInfos.isNotEmpty()) {
                                for (applicableScheme in roInfos) {
                                    val roNum = applicableScheme.roNum
                                    val roBillNum = applicableScheme.roBillNum
                                    val roBillDate = applicableScheme.roBillDate
                                    val serviceType = applicableScheme.serviceType
                                    val parentName = applicableScheme.parentName
                                    val locationName = applicableScheme.locationName
                                    val locationCode = applicableScheme.locationCode
                                    val parentCode = applicableScheme.parentCode
                                    val chassis = applicableScheme.chassis
                                    val netBillAmt = applicableScheme.netBillAmt
                                    val roBillNum1 = applicableScheme.roBillNum
                                    val saName = applicableScheme.saName
                                    val saContactNum = applicableScheme.saContactNum
                                    val mileage = applicableScheme.mileage
                                    val max = ServiceHistoryModel(
                                        roNum,
                                        roBillNum,
                                        roBillDate,
                                        serviceType,
                                        parentName,
                                        locationName,
                                        locationCode,
                                        parentCode,
                                        chassis,
                                        netBillAmt,
                                        roBillNum1,
                                        saName,
                                        saContactNum,
                                        mileage
                                    )
                                    rwpArrayList.add(max)
                                    val binding1 = fragment.binding
                                    binding1?.setFlag(true)
                                }
                            } else {
                                val binding1 = fragment.binding
                                binding1?.setFlag(false)
                            }
                            // The adapter's click callback refers to the fragment's
                            // wyhInvoicedItemClicked method, which takes a ServiceHistoryModel. An
                            // empty roInfos still installs an adapter with an empty list.
                            val invoicedItemsAdapter =
                                MultiViewAdapter(com.torvirel.cv.common.activities.ActivityMethodReference(1, fragment, WyhServiceHistoryInvoiceFragment::class.java,
                                    "wyhInvoicedItemClicked", "wyhInvoicedItemClicked(Lcom/torvirel/cv/m4u/models/ServiceHistoryModel;)V", 0, 11), rwpArrayList, fragment)
                            val binding1 = fragment.binding
                            if (binding1 != null) {
                                binding1.recyclerView?.adapter = invoicedItemsAdapter
                            }
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            15 -> {
                val resource = data as TaggedValue
                fragment as WyhShieldPurchaseConfirmFragment
                fragment.hideLoader()
                when (resource) {
                    is TaggedIntValue -> {
                        val response = resource.value as PaymentMetaDetailsResponse?
                        val accountDetails = response?.accountDetails
                        // Payment details are built only when the response has account details. A
                        // null response or null details only hides the loader.
                        if (accountDetails != null) {
                            val fleetData = MahindraApplication.getInstance().fleetData
                            val orderId = accountDetails.orderId
                            val baseUrl = accountDetails.url
                            val returnUrl = accountDetails.redirectUrl
                            val redReturnUrl = accountDetails.cancelUrl
                            val accessCode = accountDetails.accessCode
                            val encRequestPg = accountDetails.encVal
                            val vin = fragment.vinSuffix
                            val regNo = fragment.registrationSuffix
                            // The vehicle number comes from fleetVehicle first, then from vehicle,
                            // and is an empty string when neither has one.
                            val oemVin = fragment.fleetVehicle?.wyhNumber ?: fragment.vehicle?.wyhNumber ?: ""
                            // The fleet data's first name is used if present, otherwise the stored
                            // user email.
                            val userName: String = fleetData?.firstName ?: MahindraApplication.getInstance().userEmail
                            val emailId = fragment.emailId
                            val placedAt = fragment.shieldMetaData?.address ?: "In"
                            val productType = fragment.productType
                            val pgSubAccountId = accountDetails.subAccountId
                            val pgMerchantId = accountDetails.merchantId
                            // PaymentMetaDataModel is built from positional arguments, so their
                            // order must match its constructor; swapping two String values
                            // compiles but sends wrong data.
                            val paymentMetaData = PaymentMetaDataModel(encRequestPg, pgMerchantId, orderId, accessCode,
                                redReturnUrl, returnUrl, pgSubAccountId, baseUrl,  vin, regNo, oemVin, userName,
                                emailId, placedAt, productType)
                            val destination = fragment.findNavController().currentDestination
                            // The app navigates only while the current destination is still this
                            // confirm screen. A second or late emission after the move to the
                            // payment screen therefore does not navigate again.
                            if (destination != null && destination.id == R.id.wyhShieldPurchaseConfirmFragment) {
                                val bundle = Bundle()
                                bundle.putParcelable("PaymentMetaDataModel", paymentMetaData)
                                fragment.findNavController().navigate(R.id.wyhPaymentGateWayFragment, bundle, null)
                            }
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            16 -> {
                val resource = data as TaggedValue
                val fragment = fragment as WyhTrackEstimateApproveFragment
                fragment.hideLoader()
                when (resource) {
                    is TaggedIntValue -> {
                        val response = resource.value as ApproveServiceEstimationResponse?
                        response?.let {
                            // Any non-null approval response shows a fixed success text. Its
                            // contents are not checked.
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), "Approve RO Success")
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            17 -> {
                val resource = data as TaggedValue
                val fragment = fragment as WyhTrackServiceDetailsFragment
                fragment.hideLoader()
                when (resource) {
                    is TaggedIntValue -> {
                        val response = resource.value as MfuViewRoResponse?
                        if (response != null) {
                            // The response is stored on the tracking model before the views are
                            // filled, so later readers of the model see it even when the binding
                            // is null.
                            fragment.serviceTrackingModel?.mfuViewRoResponse = response
                            val binding1 = fragment.binding
                            binding1?.let {
                                // Each text falls back to the hyphen string when the open detail
                                // or its field is missing.
                                it.advisorNameText.text = response.roDetail?.roOpenDetail?.serviceAdvisor
                                    ?: fragment.getString(R.string.hyphen_text)
                                it.advisorNumberText.text = response.roDetail?.roOpenDetail?.saMobile
                                    ?: fragment.getString(R.string.hyphen_text)
                                it.dateTimerText.text = response.roDetail?.roOpenDetail?.deliveryDateTime
                                    ?: fragment.getString(R.string.hyphen_text)
                            }
                            val rd = response.roDetail
                            if (rd != null) {
                                // The first match wins. A roStatus of exactly "Closed" gives
                                // RO_CLOSED. Otherwise an isApproval of "yes" in any case gives
                                // VIEW_RO. Otherwise a missing or empty signature gives
                                // APPROVE_RO, and anything else gives VIEW_RO. So an open order
                                // with isApproval null and an empty signature becomes APPROVE_RO.
                                val status = if (fragment.serviceTrackingModel?.roStatus == "Closed")
                                    ServiceStatus.RO_CLOSED else if (rd.isApproval?.uppercase() == "YES")
                                        ServiceStatus.VIEW_RO else if (rd.paperLessRo?.signature.isNullOrEmpty())
                                            ServiceStatus.APPROVE_RO else ServiceStatus.VIEW_RO
                                fragment.serviceTrackingModel?.serviceStatus = status
                            }
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            18 -> {
                val resource = data as TaggedValue
                val fragment = fragment as WyhTrackServiceFragment
                fragment.hideLoader()
                when (resource) {
                    is TaggedIntValue -> {
                        (resource.value as MFUServiceStatusByMobileNumberResponse?)?.let {
                            // A non-null response is forwarded into the view model's LiveData with
                            // setValue, which must run on the main thread. The fragment's
                            // observers of that data then rebuild the screen.
                            fragment.serviceTrackingViewModel?.liveData?.setValue(it)
                        }
                    }
                    is TaggedStringValue -> {
                        resource.label?.let {
                            MahindraBaseFragment.displayMessage(fragment.requireActivity(), it)
                        }
                    }
                    is NoArgTaggedValue -> {
                        fragment.showLoader()
                    }
                }
            }
            19 -> {
                // The value is cast as non-null, so a null emission throws here. submitList runs
                // only when appointments is non-null.
                val resource = data as MFUServiceStatusByMobileNumberResponse
                val fragment = fragment as WyhAppointmentFragment
                resource.appointments?.let {
                    fragment.appointmentAdapter.submitList(it)
                }
                fragment.binding.isEmpty = !resource.appointments.isNullOrEmpty()
            }
            20 -> {
                val response = data as MFUServiceStatusByMobileNumberResponse
                val fragment = fragment as WyhROClosedFragment
                // A null closedRO list leaves the adapter with its previous list.
                response.closedRO?.let {
                    fragment.repairOrderAdapter.submitList(it)
                }
                fragment.binding.isEmpty = !response.closedRO.isNullOrEmpty()
            }
            21 -> {
                val res = data as RestResult
                fragment as CVSubscriptionActiveFragment
                // A null payload makes filteredList null and shows the empty views. Only models
                // with isActive equal to 1 are kept.
                val filteredList = (res.payload as List<VehicleSubscriptionModel>?)?.filter { model -> model.isActive == 1 }
                filteredList?.size
                if (filteredList != null && filteredList.isNotEmpty()) {
                    fragment.adapter.submitList(filteredList)
                } else {
                    fragment.binding?.itemBinding?.emptyText?.visibility = View.VISIBLE
                    fragment.binding?.itemBinding?.subscriptionList?.visibility = View.GONE
                }
            }
            22 -> {
                val res = data as RestResult
                fragment as CVSubscriptionExpiredFragment
                // Only models with isActive == 3 are kept. No match shows the empty text held in
                // the binding's target field.
                val filteredList = (res.payload as List<VehicleSubscriptionModel>?)?.filter { model -> model.isActive == 3 }
                filteredList?.size
                if (filteredList != null && filteredList.isNotEmpty()) {
                    fragment.adapter.submitList(filteredList)
                } else {
                    (fragment.binding?.target as SubscriptionListBinding?)?.emptyText?.visibility = View.VISIBLE
                    (fragment.binding?.target as SubscriptionListBinding?)?.subscriptionList?.visibility = View.GONE
                }
            }
            else -> {
                val res = data as RestResult
                fragment as CVSubscriptionExpiringFragment
                // Only models with isActive equal to 2 are kept. No match, or a null payload,
                // shows the empty text and hides the list.
                val filteredList = (res.payload as List<VehicleSubscriptionModel>?)?.filter { model -> model.isActive == 2 }
                filteredList?.size
                if (filteredList != null && filteredList.isNotEmpty()) {
                    fragment.adapter.submitList(filteredList)
                } else {
                    fragment.binding?.itemBinding?.emptyText?.visibility = View.VISIBLE
                    fragment.binding?.itemBinding?.subscriptionList?.visibility = View.GONE
                }
            }
        }

    }

}
