/*
 * Routes clicks from many unrelated list rows and dialogs through one listener: the integer action
 * fixed at construction picks a branch in onClick. That branch casts target and payload to the
 * types it expects, so whoever builds the listener must pair action with matching objects. Most
 * branches either toggle selection state in an adapter and push it back to the host screen, or
 * start a detail activity, or dismiss a confirmation dialog and then enqueue a network call,
 * submit a view model request or launch a coroutine. Two branches (8 and else) expand and collapse
 * a grouped alert list by inserting and removing rows in place.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.alerts.repository.AlertRepository
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletDetailActivity
import com.torvirel.adrenox.documentwallet.adapter.DocumentWalletViewHolder
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentTypeInfo
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.adrenox.sharecarlocation.adapter.ContactsAdapter
import com.torvirel.adrenox.sharecarlocation.adapter.ContactViewHolder
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAMyVehicleListActivity
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceFragment
import com.torvirel.adrenox.smarthome.fragments.SmartHomeFragment
import com.torvirel.adrenox.smarthome.requests.SmartHomeModeCallback
import com.torvirel.adrenox.smarthome.requests.SmartHomeRequestCallback
import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity
import com.torvirel.adrenox.timefence.models.TimeFenceInput
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.adapter.AlertsAdapter
import com.torvirel.cv.alertandnotification.models.AlertItem
import com.torvirel.cv.alertreport.activities.CVAllVehiclesAlertsActivity
import com.torvirel.cv.alertreport.adapters.AlertViewHolder
import com.torvirel.cv.alertreport.model.AlertDataModel
import com.torvirel.cv.common.activities.CVDriverHomeActivity
import com.torvirel.cv.common.requests.models.UnlinkFleetManagerRequest
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.fleetannouncement.adapters.AudienceViewHolder
import com.torvirel.cv.fleetannouncement.adapters.MultiTypeAdapter
import com.torvirel.cv.fleetannouncement.models.AudienceList
import com.torvirel.cv.fleetannouncement.viewmodel.FetchAnnouncementDetailContinuation
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerHeaderViewHolder
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList
import com.torvirel.cv.fleetutilization.adapter.UtilizationViewHolder
import com.torvirel.cv.fleetutilization.adapter.VehicleSelectAdapter
import com.torvirel.cv.timefence.adapters.VehicleTimeFenceAdapter
import com.torvirel.cv.timefence.adapters.TimeFenceVehicleViewHolder
import com.torvirel.cv.timefence.model.TimeFenceVehicle
import com.torvirel.cv.vehicledocuments.activities.CVOthersVehicleDocumentsActivity
import com.torvirel.cv.vehicledocuments.adapters.VehicleDetailAdapter
import com.torvirel.cv.vehicledocuments.adapters.OthersVehicleDocumentAdapter
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel
import retrofit2.Call

/**
 * Click listener shared by several list rows and dialogs. [action] selects the behaviour,
 * [target] and [payload] carry the objects it acts on and [position] the row position or item id.
 */
class RowClickDispatcher : View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 18 each have their own case, and every other
     * value falls into the else branch.
     */
    @JvmField
    val action: Int

    /**
     * The object the branch acts on: an adapter, view holder, fragment, activity or dialog,
     * depending on action. Its type is only checked by the cast inside onClick.
     */
    @JvmField
    val target: Any?

    @JvmField
    val position: Int

    /**
     * Extra object for the branch: a view holder, radio button, dialog, data model, activity or a
     * plain String, again depending on action. It may be null only for a branch that never casts
     * it.
     */
    @JvmField
    val payload: Any?

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, payload: Any?, action: Int) {
        // Parameter order here is adapter, position, payload, action. The third constructor takes
        // target, position, action, payload, so the last two arguments are in the opposite order
        // between the two.
        this.action = action
        target = adapter
        this.position = position
        this.payload = payload
    }

    constructor(
        adapter: MultiViewAdapter,
        title: String,
        viewHolder: DocumentWalletViewHolder,
        position: Int
    ) {
        // Always action 2, so onClick treats target as a MultiViewAdapter and payload as its
        // view holder.
        action = 2
        // The adapter's items, host and extra are all read in case 2, so they must be a list of
        // DocumentTypeInfo, a Context and a list of DocumentDetails.
        target = adapter
        payload = viewHolder
        this.position = position
    }

    /**
     * General form used when target is not a RecyclerView adapter, such as a dialog, fragment or
     * view holder.
     */
    constructor(target: Any?, position: Int, action: Int, payload: Any?) {
        this.action = action
        this.target = target
        this.payload = payload
        this.position = position
    }

    /**
     * Each case casts target and payload to the types it expects. A wrong pair for action throws
     * ClassCastException on click, not at construction.
     */
    override fun onClick(view: View) {
        // position has different meanings across cases. It is a row index in most of them. In 5,
        // 6, 7, 11 and 13 it is an id sent to the server, and in case 2 it is compared with each
        // document's documentType.
        when (action) {
            // Single-choice payment option list. Radio buttons are updated first, then the option
            // at position is turned into initiation data for the bottom sheet's pay button.
            0 -> {
                val mutualFundsFragmentAdapter = target as MultiTypeAdapter
                val mutualFundsViewHolder = payload as QuickPaymentModeViewHolder
                mutualFundsViewHolder.radioButton.isChecked = true
                // Keeps a single choice: the clicked holder is checked and every other holder in
                // holders is unchecked.
                for (viewHolder in mutualFundsFragmentAdapter.holders as HashSet<*>) {
                    if (viewHolder != mutualFundsViewHolder) (viewHolder as QuickPaymentModeViewHolder).radioButton.isChecked =
                        false
                }
                // The item at position must be of the checkout option type. Its fields fill the
                // constructor argument and name, code, phoneNo and id of a new
                // PaymentInitiationData, so each click builds fresh data.
                val paymentOption =
                    mutualFundsFragmentAdapter.items[position] as com.cashfree.pg.ui.hidden.checkout.k
                val paymentInitiationData = PaymentInitiationData(paymentOption.f)
                paymentInitiationData.name = paymentOption.b
                paymentInitiationData.code = paymentOption.d
                paymentInitiationData.phoneNo = paymentOption.e
                paymentInitiationData.id = paymentOption.c
                // The adapter's data must be a SharedCallback whose target is the open
                // PaymentBottomSheetDialog. If either cast fails, the radio buttons have already
                // changed but the pay button is left as it was.
                val bankBottomSheetFragment =
                    (mutualFundsFragmentAdapter.data as androidx.navigation.dynamicfeatures.SharedCallback).target as PaymentBottomSheetDialog
                // The chosen option goes on the pay button's tag before the button is enabled, so
                // it never becomes usable without data.
                bankBottomSheetFragment.payButton.tag = paymentInitiationData
                bankBottomSheetFragment.payButton.isEnabled = true
            }
            // UPI app chooser. Here payload is the clicked radio button itself, not a view holder,
            // and items must be an ArrayList of CFUPIApp.
            1 -> {
                val upiIntentPaymentOptionAdapter = target as SharedListAdapter
                val viewHolder = payload as AppCompatRadioButton
                viewHolder.isChecked = true
                // The appId of the clicked app is stored in label before the list is redrawn.
                upiIntentPaymentOptionAdapter.label =
                    ((upiIntentPaymentOptionAdapter.items as ArrayList<*>)[position] as CFUPIApp).appId
                upiIntentPaymentOptionAdapter.notifyDataSetChanged()
                // The same element is read again after notifyDataSetChanged. The list is not
                // modified in between, so it is the app whose id was just stored in label.
                val upiApp =
                    (upiIntentPaymentOptionAdapter.items as ArrayList<*>)[position] as CFUPIApp
                val appId = upiApp.appId
                val base64Icon = upiApp.base64Icon
                val displayName = upiApp.displayName
                // The adapter's source must be a SharedCallback wrapping the UpiBottomSheet.
                // payButton is force-unwrapped, so a sheet without a bound button throws here.
                val bottomSheetFragment =
                    (upiIntentPaymentOptionAdapter.source as androidx.navigation.dynamicfeatures.SharedCallback).target as UpiBottomSheet
                // The tag carries UPI_INTENT with the app's id, icon and name. The pay button is
                // enabled only after the tag is set.
                bottomSheetFragment.payButton!!.tag = com.cashfree.pg.ui.hidden.checkout.subview.payment.t(
                    PaymentMode.UPI_INTENT,
                    appId,
                    base64Icon,
                    displayName
                )
                bottomSheetFragment.payButton!!.isEnabled = true
            }
            // Opens the document detail screen for a wallet row. It runs only when the role check
            // below passes; otherwise the click does nothing.
            2 -> {
                val documentWalletAdapter = target as MultiViewAdapter
                val viewHolder = payload as DocumentWalletViewHolder
                // pos, the holder's current adapter position, indexes items. The position field is
                // matched against each document's documentType instead, so the two numbers can
                // differ.
                val pos =
                    viewHolder.adapterPosition
                // Requires userRole "owner" in any case. Then either no accessRole, or an
                // accessRole other than exactly "CHAUFFEUR" and "SECONDARY", or position 3.
                // Example: an owner with accessRole "SECONDARY" passes only when position is 3.
                if (MahindraApplication.getInstance()
                        .userRole
                        .equals(
                            "owner",
                            ignoreCase = true
                        ) && (MahindraApplication.getInstance().accessRole == null || MahindraApplication.getInstance().accessRole != "CHAUFFEUR" && MahindraApplication.getInstance().accessRole != "SECONDARY" || position == 3)
                ) {
                    // id is force-unwrapped for the "documentType" extra, so a type with a null id
                    // throws before any activity starts.
                    val documentPackageList =
                        (documentWalletAdapter.items as List<*>)[pos] as DocumentTypeInfo
                    val mContext = documentWalletAdapter.host as Context
                    val intent =
                        Intent(mContext, DocumentWalletDetailActivity::class.java)
                    intent.putExtra(
                        "documentType",
                        documentPackageList.id!!
                    )
                    // Only ids 1 to 4 get a "documentTiTle" extra from string resources. Any other
                    // id starts the screen without one.
                    when (documentPackageList.id) {
                        1 -> intent.putExtra(
                            "documentTiTle",
                            mContext.getString(R.string.document_type_1)
                        )
                        2 -> intent.putExtra(
                            "documentTiTle",
                            mContext.getString(R.string.document_type_2)
                        )
                        3 -> intent.putExtra(
                            "documentTiTle",
                            mContext.getString(R.string.document_type_3)
                        )
                        4 -> intent.putExtra(
                            "documentTiTle",
                            mContext.getString(R.string.document_type_4)
                        )
                    }
                    // Page one URLs are attached only when the row's icon is visible. The key is
                    // "pageOneUrlPdf" when docPageOneType equals "application/pdf" ignoring case,
                    // and "pageOneUrl" otherwise, including when the type is null. If several
                    // documents share the documentType, the last one's value is kept.
                    val documents = documentWalletAdapter.extra as List<DocumentDetails>
                    if (viewHolder.icon.visibility == View.VISIBLE) {
                        for (i in documents.indices) {
                            if (position == documents[i].documentType.toInt()) {
                                if (documents[i].docPageOneType != null && documents[i].docPageOneType
                                        .equals("application/pdf", ignoreCase = true)
                                ) {
                                    intent.putExtra(
                                        "pageOneUrlPdf",
                                        documents[i].imageResponseOne
                                    )
                                } else {
                                    intent.putExtra(
                                        "pageOneUrl",
                                        documents[i].imageResponseOne
                                    )
                                }
                            }
                        }
                    }
                    // Page two follows the same rule, gated on previewImage visibility and keyed
                    // by docPageTwoType.
                    if (viewHolder.previewImage.visibility == View.VISIBLE) {
                        for (i in documents.indices) {
                            if (position == documents[i].documentType.toInt()) {
                                if (documents[i].docPageTwoType != null && documents[i].docPageTwoType
                                        .equals("application/pdf", ignoreCase = true)
                                ) {
                                    intent.putExtra(
                                        "pageTwoUrlPdf",
                                        documents[i].imageResponseTwo
                                    )
                                } else {
                                    intent.putExtra(
                                        "pageTwoUrl",
                                        documents[i].imageResponseTwo
                                    )
                                }
                            }
                        }
                    }
                    // Any one of the three views being visible marks the screen as an update of an
                    // existing document, not a new upload.
                    if (viewHolder.icon.visibility == View.VISIBLE || viewHolder.previewImage.visibility == View.VISIBLE || viewHolder.container.visibility == View.VISIBLE) {
                        intent.putExtra("isUpdate", true)
                    }
                    // Only the part of expiryDate before the first "T" is sent; for example
                    // "abcTxyz" becomes "abc". A string without "T" is sent whole.
                    if (viewHolder.container.visibility == View.VISIBLE) {
                        for (i in documents.indices) {
                            if (position == documents[i].documentType.toInt()) {
                                val expDate =
                                    documents[i].expiryDate
                                        .split("T").toTypedArray()[0]
                                intent.putExtra("expDate", expDate)
                            }
                        }
                    }
                    // The activity is started from the adapter's host context, which the cast
                    // above requires to be a Context.
                    mContext.startActivity(intent)
                }
            }
            // Contact selection for sharing. Each click toggles the contact's phone number in the
            // adapter's selected list and tints or clears the profile image to match.
            3 -> {
                val showMyContactAdapter =
                    target as ContactsAdapter
                val contactHolder = payload as ContactViewHolder
                val shareToMahindraContactActivity =
                    showMyContactAdapter.listener as ShareToMahindraContactActivity
                // When tag equals "car" ignoring case, toggling is allowed only while maxCount is
                // below 5. Any other tag toggles with no limit.
                if (showMyContactAdapter.tag.equals(
                        "car",
                        ignoreCase = true
                    )
                ) {
                    // For example, maxCount 4 toggles normally, while maxCount 5 shows the share
                    // limit alert and leaves the selection unchanged.
                    if (showMyContactAdapter.maxCount < 5) {
                        if (showMyContactAdapter.selected != null) {
                            // The phone number at position in filteredContacts is the key. A
                            // number already present is removed and the tint cleared; otherwise it
                            // is added and tinted with tint_color using MULTIPLY.
                            if (showMyContactAdapter.selected.contains(
                                    (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                                )
                            ) {
                                showMyContactAdapter.selected.remove(
                                    (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                                )
                                contactHolder.profileImage.clearColorFilter()
                            } else {
                                showMyContactAdapter.selected.add(
                                    (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                                )
                                contactHolder.profileImage.setColorFilter(
                                    ContextCompat.getColor(showMyContactAdapter.context, R.color.tint_color),
                                    PorterDuff.Mode.MULTIPLY
                                )
                            }
                        } else {
                            (showMyContactAdapter.selected as ArrayList<Any?>).add(
                                (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                            )
                            contactHolder.profileImage.setColorFilter(
                                ContextCompat.getColor(showMyContactAdapter.context, R.color.tint_color),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        // The activity receives the adapter's selected list and then refreshes its
                        // share button, so the button reflects the toggle just made.
                        shareToMahindraContactActivity.selectedNumbers =
                            showMyContactAdapter.selected as ArrayList<String>
                        shareToMahindraContactActivity.updateShareButton()
                    } else {
                        // The limit alert is shown only while the activity is not finishing, so no
                        // dialog is opened on a screen that is closing.
                        val message =
                            showMyContactAdapter.context.resources.getString(R.string.share_location_limit)
                        if (!shareToMahindraContactActivity.isFinishing) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                                shareToMahindraContactActivity,
                                "",
                                message,
                                "",
                                false,
                                true,
                                shareToMahindraContactActivity.getString(R.string.ok),
                                true
                            )
                        }
                    }
                } else {
                    // Same toggle as the limited path above, for lists whose tag is not "car".
                    if (showMyContactAdapter.selected != null) {
                        if (showMyContactAdapter.selected.contains(
                                (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                            )
                        ) {
                            showMyContactAdapter.selected.remove(
                                (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                            )
                            contactHolder.profileImage.clearColorFilter()
                        } else {
                            showMyContactAdapter.selected.add(
                                (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                            )
                            contactHolder.profileImage.setColorFilter(
                                ContextCompat.getColor(showMyContactAdapter.context, R.color.tint_color),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                    } else {
                        (showMyContactAdapter.selected as ArrayList<Any?>).add(
                            (showMyContactAdapter.filteredContacts[position] as PushToCarContacts).phoneNumber
                        )
                        contactHolder.profileImage.setColorFilter(
                            ContextCompat.getColor(showMyContactAdapter.context, R.color.tint_color),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }
                    // As in the limited path, the activity's selectedNumbers is set before
                    // updateShareButton runs.
                    shareToMahindraContactActivity.selectedNumbers =
                        showMyContactAdapter.selected as ArrayList<String>
                    shareToMahindraContactActivity.updateShareButton()
                }
            }
            // Vehicle list for share requests. payload is a view identifier string.
            4 -> {
                val shareMyCarReqAdapter =
                    target as SharedListAdapter
                val viewNumber = payload as String
                // Only the string "1" opens the share screen; any other value does nothing.
                if (viewNumber == "1") {
                    val myVehicleListActivity =
                        shareMyCarReqAdapter.source as RAMyVehicleListActivity
                    val intent = Intent(
                        myVehicleListActivity,
                        RAShareMyCarActivity::class.java
                    )
                    // label must be a list of Parcelable vehicles. The one at position is passed
                    // under "VehicleDetails".
                    intent.putExtra(
                        "VehicleDetails",
                        (shareMyCarReqAdapter.label as List<*>)[position] as Parcelable
                    )
                    myVehicleListActivity.startActivity(intent)
                }
            }
            // Confirmed delete of a smart device. The dialog is closed first, then position is
            // sent as the device id.
            5 -> {
                val smartDeviceFragment = target as SmartDeviceFragment
                val deleteWebViewDialog = payload as Dialog
                deleteWebViewDialog.dismiss()
                // fails when the repository has not been set up
                smartDeviceFragment.viewModel.serviceManager.target as AlertRepository
                // The call is built with the application's auth token. If it comes back null,
                // nothing is enqueued and the dialog stays closed.
                val callDeleteDevice = ApiClient.getInstance()
                    .apiService.deleteSmartDevice(
                        MahindraApplication.getInstance().getAuthToken(),
                        position
                    )
                callDeleteDevice?.enqueue(
                    SmartHomeModeCallback(
                        smartDeviceFragment, 0
                    )
                )
            }
            // Confirmed delete of a smart hub, in the same order as case 5: dismiss, repository
            // cast, then the call with position as the hub id.
            6 -> {
                val smartHomeFragment =
                    target as SmartHomeFragment
                (payload as Dialog).dismiss()
                // fails when the repository has not been set up
                smartHomeFragment.viewModel.serviceManager.target as AlertRepository
                // The result goes to SmartHomeRequestCallback for the fragment, in the same way
                // the device delete uses SmartHomeModeCallback.
                val callDeleteHub = ApiClient.getInstance().apiService.deleteSmartHub(
                    MahindraApplication.getInstance().getAuthToken(), position
                )
                callDeleteHub?.enqueue(
                    SmartHomeRequestCallback(
                        smartHomeFragment, 0
                    )
                )
            }
            // Confirmed delete of a time fence, with position used as its id.
            7 -> {
                val timeFenceListActivity =
                    target as TimeFenceListActivity
                (payload as Dialog).dismiss()
                // The progress loader is shown only if the activity is not finishing, but the
                // delete request below is submitted either way.
                if (!timeFenceListActivity.isFinishing) {
                    val progressLoader = timeFenceListActivity.progressDialog13
                    timeFenceListActivity.resources.getString(
                        R.string.please_wait
                    )
                    progressLoader.show(
                        timeFenceListActivity
                    )
                }
                // A new TimeFenceInput carrying only the id is passed to submitTimeFence, which
                // receives the activity as its second argument.
                val deleteTimeFenceRequest = TimeFenceInput()
                deleteTimeFenceRequest.setId(
                    position
                )
                timeFenceListActivity.viewModel.submitTimeFence(deleteTimeFenceRequest, timeFenceListActivity)
            }
            // Expands or collapses grouped alert rows. Type 1 rows head a group of type 2 rows,
            // and each type 2 row heads type 3 rows. Collapsing deletes the rows that follow;
            // expanding inserts children right after the clicked row.
            8 -> {
                val cvAlertNGroupingAdapter =
                    target as AlertsAdapter
                val holder = payload as AlertItem
                // The adapter holds the caller's ArrayList, so the rows are edited in place.
                val alertRows = cvAlertNGroupingAdapter.alertRows as ArrayList<AlertItem>
                // hasChanged stops a second click from editing alertRows while a change is in
                // progress. Both the collapse and the expand paths clear it again. A type 3 row
                // only flips isExpanded, because neither when has a case for it.
                if (!cvAlertNGroupingAdapter.hasChanged) {
                    cvAlertNGroupingAdapter.hasChanged = true
                    if (holder.isExpanded) {
                        holder.isExpanded = false
                        // Collapse starts at the next row. Example: rows [1, 2, 3, 3, 2, 1] and a
                        // click on index 1 (type 2) deletes indexes 2 and 3 and stops at the next
                        // type 2, giving [1, 2, 2, 1]. A type 1 row deletes everything up to the
                        // next type 1 or the end.
                        var varP = position + 1
                        when (
                            alertRows[position].type
                        ) {
                            1 -> {
                                while (varP != alertRows.size && alertRows[varP].type != 1) {
                                    alertRows.removeAt(varP)
                                }
                                cvAlertNGroupingAdapter.notifyDataSetChanged()
                            }
                            2 -> {
                                while (varP != alertRows.size && alertRows[varP].type != 1 && alertRows[varP].type != 2
                                ) {
                                    alertRows.removeAt(varP)
                                }
                                cvAlertNGroupingAdapter.notifyDataSetChanged()
                            }
                        }
                        cvAlertNGroupingAdapter.hasChanged = false
                    } else {
                        holder.isExpanded = true
                        // Each child is inserted at ++pos, so children keep their source order.
                        // Example: a type 1 row at index 0 with two reg numbers gains type 2 rows
                        // at indexes 1 and 2.
                        var pos = position
                        when (alertRows[position].type) {
                            1 -> {
                                for (regNumberModel in alertRows[position].dateModel.regNumberModelList) {
                                    alertRows.add(
                                        ++pos,
                                        AlertItem(2, regNumberModel)
                                    )
                                }
                                cvAlertNGroupingAdapter.notifyDataSetChanged()
                            }
                            2 -> {
                                // infoModelList is force-unwrapped, so expanding a type 2 row
                                // whose list is null throws, and hasChanged is never reset.
                                for (infoModel in alertRows[position].regNumberModel.infoModelList!!) {
                                    alertRows.add(
                                        ++pos,
                                        AlertItem(3, infoModel)
                                    )
                                }
                                cvAlertNGroupingAdapter.notifyDataSetChanged()
                            }
                        }
                        cvAlertNGroupingAdapter.hasChanged = false
                    }
                }
            }
            // Alert checkbox in the all-vehicles alert list. It toggles the alert at position,
            // mirrors it in the activity's selectedAlerts, then sets the header's select-all
            // state.
            9 -> {
                val cvCalendarEventAdapter = target as MultiViewTypeAdapter
                val cvAllVehicleAlertAdapter =
                    payload as AlertViewHolder
                // items must be an ArrayList of AlertDataModel. The flag and the checkbox drawable
                // are flipped together.
                if ((cvCalendarEventAdapter.items as ArrayList<AlertDataModel>)[position].alertChecked) {
                    (cvCalendarEventAdapter.items as ArrayList<AlertDataModel>)[position].alertChecked = false
                    cvAllVehicleAlertAdapter.checkBox.setButtonDrawable(R.drawable.ic_uncheck)
                } else {
                    (cvCalendarEventAdapter.items as ArrayList<AlertDataModel>)[position].alertChecked = true
                    cvAllVehicleAlertAdapter.checkBox.setButtonDrawable(R.drawable.ic_check)
                }
                val alertCheckList =
                    (cvCalendarEventAdapter.items as ArrayList<AlertDataModel>)[position]
                val cvAllVehiclesAlertsActivity =
                    cvCalendarEventAdapter.source as CVAllVehiclesAlertsActivity
                // A checked alert's id is added. An unchecked one is removed only if present.
                if (alertCheckList.alertChecked) {
                    cvAllVehiclesAlertsActivity.selectedAlerts.add(alertCheckList.alertId)
                } else if (cvAllVehiclesAlertsActivity.selectedAlerts.contains(alertCheckList.alertId)) {
                    cvAllVehiclesAlertsActivity.selectedAlerts.remove(alertCheckList.alertId)
                }
                // With 1 to 8 selected, the header shows unchecked with the select-all text. With
                // 0 or 9 it shows checked with the deselect text. Above 9 the header is not
                // touched. Both paths are skipped when binding is null.
                if (1 <= cvAllVehiclesAlertsActivity.selectedAlerts.size && cvAllVehiclesAlertsActivity.selectedAlerts.size < 9) {
                    if (cvAllVehiclesAlertsActivity.binding != null) {
                        cvAllVehiclesAlertsActivity.binding!!.checkBox.isChecked = false
                        cvAllVehiclesAlertsActivity.binding!!.headerText.text =
                            cvAllVehiclesAlertsActivity.resources.getString(R.string.cv_select_all)
                    }
                } else if (cvAllVehiclesAlertsActivity.selectedAlerts.size <= 9) {
                    if (cvAllVehiclesAlertsActivity.binding != null) {
                        cvAllVehiclesAlertsActivity.binding!!.checkBox.isChecked = true
                        cvAllVehiclesAlertsActivity.binding!!.headerText.text =
                            cvAllVehiclesAlertsActivity.resources.getString(R.string.cv_timefence_deselect)
                    }
                }
                // Unchecking always ends with the header unchecked and showing select-all,
                // overriding the range check. For example, unchecking the last selected alert
                // (size 0) first sets deselect and then resets to select-all.
                if (!alertCheckList.alertChecked) {
                    if (cvAllVehiclesAlertsActivity.binding != null) {
                        cvAllVehiclesAlertsActivity.binding!!.checkBox.isChecked = false
                        cvAllVehiclesAlertsActivity.binding!!.headerText.text =
                            cvAllVehiclesAlertsActivity.resources.getString(R.string.cv_select_all)
                    }
                }
            }
            // Driver trip row. The trip id comes from items at position, but the scheduled start
            // time comes from payload, so both must refer to the same trip.
            10 -> {
                val tripDetailsId =
                    (((target as MultiViewTypeAdapter).items as List<*>)[position] as DataModel).tripDetailsId
                val tripStartTime =
                    (payload as DataModel).tripScheduledStartTime
                val cvDriverHomeActivity = (target as MultiViewTypeAdapter).source as CVDriverHomeActivity
                val timeDifference =
                    CvUtils.compareWithToday(tripStartTime)
                // compareWithToday returns "equal", "after" or "before". "equal" shows the loader
                // and loads the trip's services. "after" and "before" only show a toast, and any
                // other result does nothing.
                if (timeDifference.equals("equal", ignoreCase = true)) {
                    cvDriverHomeActivity.showLoader()
                    cvDriverHomeActivity.tripViewModel.loadServiceList(tripDetailsId, cvDriverHomeActivity)
                } else if (timeDifference.equals("after", ignoreCase = true)) {
                    Toast.makeText(
                        cvDriverHomeActivity,
                        cvDriverHomeActivity.getString(R.string.cv_trip_expiry_driver),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (timeDifference.equals("before", ignoreCase = true)) {
                    Toast.makeText(
                        cvDriverHomeActivity,
                        cvDriverHomeActivity.getString(R.string.cv_trip_not_started_driver),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Announcement confirmation. target is the dialog and payload is the activity whose
            // view model scope runs the request.
            11 -> {
                val announcementBottomDialog =
                    target as Dialog
                val cvFleetAnnouncementHomeActivity =
                    payload as CVFleetAnnouncementHomeActivity
                // The dialog closes before the coroutine starts, and position is passed to
                // FetchAnnouncementDetailContinuation, whose request (kind 11) deletes that announcement.
                announcementBottomDialog.dismiss()
                cvFleetAnnouncementHomeActivity.getAnnouncementViewModel().viewModelScope.launch(block = FetchAnnouncementDetailContinuation(position, null))
            }
            // Audience picker row. target is the row's holder and payload is the adapter whose
            // items are an ArrayList of AudienceList.
            12 -> {
                val audienceAdapter = target as AudienceViewHolder
                val cvCalendarEventAdapter =
                    payload as MultiViewTypeAdapter
                // The checkbox tag holds an item index. That item's flag is flipped, and then the
                // item at position takes the checkbox's current state, so when the two indexes
                // match the second write wins.
                val audienceLocation =
                    audienceAdapter.audienceCheckBox.tag as Int
                (cvCalendarEventAdapter.items as ArrayList<AudienceList>)[audienceLocation].isAudienceSelected =
                    !(cvCalendarEventAdapter.items as ArrayList<AudienceList>)[audienceLocation].isAudienceSelected
                (cvCalendarEventAdapter.items as ArrayList<AudienceList>)[position].isAudienceSelected =
                    audienceAdapter.audienceCheckBox.isChecked
                // Names are compared with exact case. Choosing "DRIVERS" or "FLEET_MANAGERS"
                // clears "ALL". Checking "ALL" selects every audience, and unchecking "ALL" clears
                // every audience.
                if (((cvCalendarEventAdapter.items as ArrayList<AudienceList>)[position].name).equals("DRIVERS", false) || ((cvCalendarEventAdapter.items as ArrayList<AudienceList>)[position].name).equals("FLEET_MANAGERS", false)
                ) {
                    for (audience in cvCalendarEventAdapter.items as ArrayList<AudienceList>) {
                        if (audience.name.equals("ALL", false)
                        ) audience.isAudienceSelected = false
                    }
                } else if (((cvCalendarEventAdapter.items as ArrayList<AudienceList>)[position].name).equals("ALL", false) && audienceAdapter.audienceCheckBox.isChecked
                ) {
                    for (audience in cvCalendarEventAdapter.items as ArrayList<AudienceList>) {
                        audience.isAudienceSelected = true
                    }
                } else if (((cvCalendarEventAdapter.items as ArrayList<AudienceList>)[position].name).equals("ALL", false) && !audienceAdapter.audienceCheckBox.isChecked
                ) {
                    for (audience in cvCalendarEventAdapter.items as ArrayList<AudienceList>) {
                        audience.isAudienceSelected = false
                    }
                }
                // The list is assigned back to items before notifyDataSetChanged, so the adapter
                // rebinds from the same list that was edited.
                cvCalendarEventAdapter.items = cvCalendarEventAdapter.items as ArrayList<AudienceList>
                cvCalendarEventAdapter.notifyDataSetChanged()
            }
            // Fleet manager unlink confirmation. target is the dialog and payload is the list
            // activity.
            13 -> {
                val unLinkAlertDialog = target as Dialog
                val cvFleetManagerListActivity =
                    payload as CVFleetManagerListActivity
                // The dialog is closed and the loader shown before the null checks below.
                unLinkAlertDialog.dismiss()
                cvFleetManagerListActivity.showLoader()
                // position is sent as the fleet manager id. The request goes out only when both
                // the view model and its managers handler exist.
                val unlinkRequest = UnlinkFleetManagerRequest(position, false)
                val cvFleetManagerListListViewModel = cvFleetManagerListActivity.viewModel
                if (cvFleetManagerListListViewModel != null) {
                    val responseHandler = cvFleetManagerListListViewModel.managers
                    if (responseHandler != null) {
                        // The unlink call is enqueued with ServiceCallback code 21, which passes
                        // the response to the activity and the view model's managers handler.
                        val call =
                            (ApiClient.getInstance().apiService.unlinkFleetManager(MahindraApplication.getInstance().getAuthToken(), unlinkRequest) as Call<Any>)
                        call.enqueue(
                            ServiceCallback(
                                21,
                                cvFleetManagerListActivity,
                                responseHandler
                            )
                        )
                    }
                }
            }
            // Vehicle row in the fleet manager's vehicle list. target is the row holder and
            // payload is the adapter, whose activity keeps vehicles and selectedVehicles.
            14 -> {
                val fleetManagerVehicleListAdapter =
                    target as FleetManagerHeaderViewHolder
                val vehicleListAdapter =
                    payload as FleetManagerVehicleAdapter
                // The checkbox is flipped by code, and its new state is applied to every vehicle
                // whose vehicleId matches the row at position in displayedVehicles.
                fleetManagerVehicleListAdapter.binding.cbSelect.isChecked = !fleetManagerVehicleListAdapter.binding.cbSelect.isChecked
                val checked = fleetManagerVehicleListAdapter.binding.cbSelect.isChecked
                val vehicleList = vehicleListAdapter.displayedVehicles[position] as FleetManagerVehicleList
                val fleetVehicleListActivity =
                    vehicleListAdapter.activity
                for (vehicle in fleetVehicleListActivity.vehicles) {
                    if (vehicle.vehicleId == vehicleList.vehicleId) {
                        vehicle.enabled = checked
                        if (!fleetVehicleListActivity.selectedVehicles.contains(vehicle)) fleetVehicleListActivity.selectedVehicles.add(
                            vehicle
                        ) else fleetVehicleListActivity.selectedVehicles.remove(vehicleList)
                    }
                }
                // The adapter is refreshed from the activity's full vehicles list, and only if
                // vehicleAdapter is non-null.
                fleetVehicleListActivity.vehicleAdapter?.updateVehicles(
                    fleetVehicleListActivity.vehicles
                )
                // Editing mode is set only when something is selected and binding exists. It is on
                // if at least one vehicle has enabled exactly true, so a null enabled counts as
                // off.
                if (fleetVehicleListActivity.selectedVehicles.size > 0) {
                    if (fleetVehicleListActivity.binding != null) {
                        var isEnabled = false
                        for (vehicle in fleetVehicleListActivity.vehicles) {
                            if (vehicle.enabled == true) {
                                isEnabled = true
                                break
                            }
                        }
                        fleetVehicleListActivity.binding!!.setEditing(isEnabled)
                    }
                }
                // The selected count is refreshed on every click, including when the selection is
                // empty.
                fleetVehicleListActivity.updateSelectedCount(
                    fleetVehicleListActivity.selectedVehicles
                )
                val regNoFleetMang = vehicleList
                    .registrationNumber
                fleetManagerVehicleListAdapter.binding.cbSelect.isChecked
            }
            // Favourite toggle in the utilization vehicle picker. target is the row holder and
            // payload the adapter whose presenter owns vehicleItems.
            15 -> {
                val fragment =
                    target as UtilizationViewHolder
                val adapter =
                    payload as VehicleSelectAdapter
                // The checkbox is flipped, and the new state is written to every vehicle in
                // vehicleItems with the same id as filteredVehicles at position.
                fragment.binding.favouriteCheckBox.isChecked = !fragment.binding.favouriteCheckBox.isChecked
                val checked = fragment.binding.favouriteCheckBox.isChecked
                val selectedVehicle = adapter.filteredVehicles[position]
                val selectVehiclesFragment =
                    adapter.presenter
                for (vehicle in selectVehiclesFragment.vehicleItems) {
                    if (vehicle.id == selectedVehicle.id) {
                        vehicle.favourite = checked
                    }
                }
                // Both adapter lists are replaced with vehicleItems so the picker shows the full,
                // updated list, not the earlier filter.
                if (selectVehiclesFragment.vehicleAdapter != null) {
                    // vehicles and filteredVehicles are both set to vehicleItems, the same list object.
                    selectVehiclesFragment.vehicleAdapter!!.vehicles =
                        selectVehiclesFragment.vehicleItems
                    selectVehiclesFragment.vehicleAdapter!!.filteredVehicles =
                        selectVehiclesFragment.vehicleItems
                    selectVehiclesFragment.vehicleAdapter!!.notifyDataSetChanged()
                }
                if (selectVehiclesFragment.binding != null && selectVehiclesFragment.binding!!.selectAllCheckBox != null) {
                    // Select-all becomes unchecked as soon as one vehicle has favourite exactly
                    // false; vehicles with a null favourite do not clear it.
                    var isAllchecked = true
                    for (vehicle in selectVehiclesFragment.vehicleItems) {
                        if (vehicle.favourite == false) {
                            isAllchecked = false
                            break
                        }
                    }
                    selectVehiclesFragment.binding!!.selectAllCheckBox.isChecked = isAllchecked
                }
                if (selectVehiclesFragment.binding != null) {
                    // setSelectAllChecked receives true when at least one vehicle has favourite
                    // exactly true.
                    var isFavourite = false
                    for (vehicle in selectVehiclesFragment.vehicleItems) {
                        if (vehicle.favourite == true) {
                            isFavourite = true
                            break
                        }
                    }
                    selectVehiclesFragment.binding!!.setSelectAllChecked(isFavourite)
                }
                val vehNo = selectedVehicle.registrationNumber
                val isChecked = fragment.binding.favouriteCheckBox.isChecked
            }
            // Vehicle row when adding a time fence. target is the row holder and payload the
            // adapter whose presenter owns vehicleList.
            16 -> {
                val viewHolder = target as TimeFenceVehicleViewHolder
                val vehicleListAdapter =
                    payload as VehicleTimeFenceAdapter
                // The checkbox is flipped, and its new state sets enabled on every vehicle whose
                // vehId matches visibleVehicles at position.
                viewHolder.binding.enabledCheckBox.isChecked = !viewHolder.binding.enabledCheckBox.isChecked
                val checked = viewHolder.binding.enabledCheckBox.isChecked
                val vehicleList = vehicleListAdapter.visibleVehicles[position] as TimeFenceVehicle
                val addTimeFenceVehicleFragment =
                    vehicleListAdapter.presenter
                for (vehicle in addTimeFenceVehicleFragment.vehicleList) {
                    if (vehicle.vehId == vehicleList.vehId) {
                        vehicle.enabled = checked
                        // Checking adds the vehicle to vehicleNames if it is absent.
                        // Unchecking does not remove it here.
                        if (!addTimeFenceVehicleFragment.vehicleNames.contains(vehicle)) addTimeFenceVehicleFragment.vehicleNames.add(
                            vehicle
                        )
                    }
                }
                // The adapter is refreshed from the full vehicleList, and only if vehicleAdapter
                // exists.
                addTimeFenceVehicleFragment.vehicleAdapter?.updateVehicles(
                    addTimeFenceVehicleFragment.vehicleList
                )
                // timeFenceCount of the clicked vehicle is force-unwrapped, so a null count throws
                // here. With a count of 0 or 1 the enabled flag is set to whether any vehicle has
                // enabled exactly true.
                if (vehicleList.timeFenceCount!!.toInt() <= 1) {
                    if (addTimeFenceVehicleFragment.binding != null) {
                        var isEnabled = false
                        for (vehicle in addTimeFenceVehicleFragment.vehicleList) {
                            if (vehicle.enabled == true) {
                                isEnabled = true
                                break
                            }
                        }
                        addTimeFenceVehicleFragment.binding!!.setEnabledFlag(isEnabled)
                    }
                }
                // Vehicles that already have two time fences leave the selection.
                for (vehicle in addTimeFenceVehicleFragment.vehicleList) {
                    // Only vehicles whose count is exactly 2 are removed, by registration number,
                    // from the selection's current value. A null LiveData value skips the removal.
                    if (vehicle.timeFenceCount != null && vehicle.timeFenceCount == 2) addTimeFenceVehicleFragment.selectedVehicles.value?.remove(
                        vehicle.vehicleRegistrationNumber
                    )
                }
                val regNoTimeFence = vehicleList
                    .vehicleRegistrationNumber
                viewHolder.binding.enabledCheckBox.isChecked
            }
            // Consolidated document row. The model's encrypted vehicle id, registration number,
            // the model itself and position go to the adapter's listener.
            17 -> {
                val cvOwnerConsolidatedDocument =
                    target as VehicleDetailAdapter
                val detailDataModel =
                    payload as ConsolidateDetailDataModel
                cvOwnerConsolidatedDocument.listener.onDocumentSelected(
                    detailDataModel.encryptedVehId,
                    detailDataModel.registrationNumber,
                    detailDataModel,
                    position
                )
            }
            // Same forwarding as case 17, except the adapter's listener must be a
            // CVOthersVehicleDocumentsActivity and onDocumentClick is called on it.
            18 -> {
                val cvTpmsModuleListAdapter =
                    target as OthersVehicleDocumentAdapter
                val detailDataModelTpms = payload as ConsolidateDetailDataModel
                val cvOwnerConsolidatedDocument1 =
                    cvTpmsModuleListAdapter.listener as CVOthersVehicleDocumentsActivity
                cvOwnerConsolidatedDocument1.onDocumentClick(
                    detailDataModelTpms.encryptedVehId,
                    detailDataModelTpms.registrationNumber,
                    detailDataModelTpms,
                    position
                )
            }
            else -> {
                // Any action outside 0 to 18 lands here. It does the same expand and collapse as case
                // 8, on this adapter's row list cvOwnerAlertRow, with isUpdating as the re-entry guard.
                val seamlessB2BCheckStatusAdapter =
                    target as com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
                // payload is the clicked AlertItem, whose isExpanded flag decides between collapse
                // and expand.
                val paymentOption =
                    payload as AlertItem
                if (!seamlessB2BCheckStatusAdapter.isUpdating) {
                    seamlessB2BCheckStatusAdapter.isUpdating = true
                    // cvOwnerAlertRow must be a MutableList of AlertItem, because rows are removed
                    // and inserted in it directly.
                    val rows = seamlessB2BCheckStatusAdapter.cvOwnerAlertRow as MutableList<AlertItem>
                    if (paymentOption.isExpanded) {
                        paymentOption.isExpanded = false
                        var varP = position + 1
                        when (
                            rows[position].type
                        ) {
                            1 -> {
                                while (varP != rows.size && rows[varP].type != 1) {
                                    rows.removeAt(varP)
                                }
                                seamlessB2BCheckStatusAdapter.notifyDataSetChanged()
                            }
                            2 -> {
                                while (varP != rows.size && rows[varP].type != 1 && rows[varP].type != 2
                                ) {
                                    rows.removeAt(varP)
                                }
                                seamlessB2BCheckStatusAdapter.notifyDataSetChanged()
                            }
                        }
                        seamlessB2BCheckStatusAdapter.isUpdating = false
                    } else {
                        paymentOption.isExpanded = true
                        var pos = position
                        when (
                            rows[position].type
                        ) {
                            1 -> {
                                // Each reg number model is force-unwrapped, so a null entry in the
                                // list throws partway through the expansion and leaves isUpdating
                                // set.
                                for (regNumberModel in rows[position].dateModel.regNumberModelList) {
                                    rows.add(
                                        ++pos,
                                        AlertItem(2, regNumberModel!!)
                                    )
                                }
                                seamlessB2BCheckStatusAdapter.notifyDataSetChanged()
                            }
                            2 -> {
                                for (infoModel in rows[position].regNumberModel.infoModelList!!) {
                                    rows.add(
                                        ++pos,
                                        AlertItem(3, infoModel)
                                    )
                                }
                                seamlessB2BCheckStatusAdapter.notifyDataSetChanged()
                            }
                        }
                        seamlessB2BCheckStatusAdapter.isUpdating = false
                    }
                }
            }
        }
    }

}
