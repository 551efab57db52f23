/*
 * Routes a one-argument callback to one of many screen-specific handlers, picked by a fixed case
 * index given at construction. Extending FunctionReference and implementing Function1 lets an
 * instance be passed to adapters and listeners as a plain (Any?) -> Any? lambda. invoke casts the
 * argument to the type the chosen handler expects and calls that handler. Each handler reads the
 * bound receiver and casts it to the activity, fragment or adapter that owns the event. It then
 * updates that object's state, shows a dialog, starts an activity or navigates, so the receiver
 * and case index must be paired correctly or the first cast throws ClassCastException.
 */
package com.torvirel.cv.common.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.fleetannouncement.activity.CVAnnouncementCommentDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.fleetannouncement.adapters.FleetAnnouncementAdapter
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.m4u.fragments.TrackServiceToPreInvoiceDirections
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment
import com.torvirel.cv.m4u.fragments.WyhBuyShieldFragment
import com.torvirel.cv.m4u.fragments.WyhRoadSideAssistanceFragment
import com.torvirel.cv.m4u.fragments.WyhServiceCancellationFragment
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryInvoiceFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhAppointmentFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROClosedFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROOpenFragment
import com.torvirel.cv.m4u.fragments.ActionWyhTrackServiceToBookNewService
import com.torvirel.cv.m4u.fragments.ActionWyhTrackServiceToCancellation
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.models.ServiceHistoryModel
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.models.ServiceType
import com.torvirel.cv.m4u.models.WeekDay
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity
import com.torvirel.cv.remoteac.models.AcVehicleModel
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity
import com.torvirel.cv.subscription.fragments.CVSubscriptionActiveFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiredFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiringFragment
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.torvirel.cv.tolldiary.activities.CVTollVehicleListActivity
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.Appointments
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.ClosedRO
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.OpenRepairOrder
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.FunctionReference

/**
 * caseIndex alone picks the handler, while the other constructor arguments go unchanged to
 * FunctionReference; receiver is the bound object that every handler casts and acts on.
 */
class ActivityMethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val caseIndex: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Cases 0 to 22 each map to one handler, and every other index, negative or too large, falls
     * to onChecklistItemUpdated. For example, caseIndex 17 with a String argument reaches
     * onInvoiceDownloadClick. A null or wrongly typed argument fails the cast before any handler
     * runs.
     */
    override fun invoke(p1: Any?) {

        when (caseIndex) {
            // Cases 0 and 1 both end in navigateToFeature on the owner home screen, so a home item
            // click and a shortcut click with the same id lead to the same place.
            0 -> onOwnerHomeItemClick(p1 as String)
            1 -> onOwnerHomeShortcutClick(p1 as String)
            2 -> onAnnouncementDeleteClick(p1 as FleetAnnouncementModel)
            3 -> onAnnouncementClick(p1 as FleetAnnouncementModel)
            4 -> onAnswerSubmit(p1 as AnswerAnnouncement)
            5 -> onServiceTypeSelected(p1 as ServiceType)
            6 -> onWeekDaySelected(p1 as WeekDay)
            7 -> onSosReasonSelected(p1 as SOSReason)
            8 -> onShieldPlanSelected(p1 as RSAWarrantyPlanModel)
            9 -> onRoadSideAssistancePlanSelected(p1 as RSAWarrantyPlanModel)
            10 -> onCancellationReasonSelected(p1 as CancellationModel)
            11 -> onServiceHistoryInvoiceClick(p1 as ServiceHistoryModel)
            12 -> onAppointmentSelected(p1 as Appointments)
            13 -> onAppointmentCancel(p1 as Appointments)
            14 -> onClosedRoSelected(p1 as ClosedRO)
            15 -> onOpenRoSelected(p1 as OpenRepairOrder)
            16 -> onRemoteAcVehicleSelected(p1 as AcVehicleModel)
            17 -> onInvoiceDownloadClick(p1 as String)
            18 -> onActiveSubscriptionClick(p1 as VehicleSubscriptionModel)
            19 -> onExpiredSubscriptionClick(p1 as VehicleSubscriptionModel)
            20 -> onExpiringSubscriptionClick(p1 as VehicleSubscriptionModel)
            21 -> onTollVehicleSelected(p1 as MyFleetVehicle)
            22 -> onChecklistItemChanged(p1 as OemcheckListItem)
            else -> onChecklistItemUpdated(p1 as OemcheckListItem)
        }
    }

    /**
     * Passes the shortcut id straight to the owner home screen's feature navigation.
     */
    fun onOwnerHomeShortcutClick(dpId: String) {
        this.receiver.let { (it as CVOwnerHomeScreenActivity).navigateToFeature(dpId) }
    }

    /**
     * Same path as the shortcut handler; only the case index that reaches it differs.
     */
    fun onOwnerHomeItemClick(dpId: String) {
        this.receiver.let { (it as CVOwnerHomeScreenActivity).navigateToFeature(dpId) }
    }

    /**
     * Only stores the chosen type on the booking fragment; no view is redrawn here.
     */
    fun onServiceTypeSelected(serviceType: Any) {
        this.receiver.let { (it as WhyBookNewServiceFragment).serviceType = serviceType as ServiceType }
    }

    /**
     * Marks a warranty as chosen, keeps the plan, and fills two text views of the fragment's view
     * holder. The first gets the rupee string, a space and amountWithGST. The second gets
     * validFromKm, " or ", and the date validToDays days from today, formatted as two-digit day,
     * short month and four-digit year. With validToDays 30, that is the date 30 days ahead. When
     * validToDays is null the text ends after "or ". A null view holder skips both writes through
     * the safe calls.
     */
    fun onShieldPlanSelected(selectedModel: Any) {
        this.receiver.let {
            val fragment = it as WyhBuyShieldFragment
            fragment.selectwarranty = true
            fragment.rsaWarrantyPlan = selectedModel as RSAWarrantyPlanModel
            (fragment.buyShieldViewHolder?.l as AppCompatTextView?)?.text = "${fragment.resources.getString(R.string.rupee)} ${selectedModel.amountWithGST}"
            (fragment.buyShieldViewHolder?.n as AppCompatTextView?)?.text = "${selectedModel.validFromKm} or ${selectedModel.validToDays?.let { days ->
                LocalDate.now().plusDays(days.toInt().toLong()).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            } ?: ""}"
        }
    }

    /**
     * The day is stored on the fragment before onWeekDayClick2 runs, so anything that call reads
     * from selectedWeekDay already holds the new day.
     */
    fun onWeekDaySelected(selectedModel: Any) {
        this.receiver.let { thisRef ->
            val selectedDay = selectedModel as WeekDay
            thisRef as WhyBookNewServiceFragment
            thisRef.selectedWeekDay = selectedDay
            thisRef.onWeekDayClick2(selectedDay)
        }
    }

    /**
     * Sets the selected flag and plan, then shows the rupee string and amountWithGST on the label.
     * A null binding skips only the label update, not the stored selection.
     */
    fun onRoadSideAssistancePlanSelected(selectedModel: Any) {
        this.receiver.let {
            val fragment = it as WyhRoadSideAssistanceFragment
            fragment.planSelected = true
            fragment.selectedPlan = selectedModel as RSAWarrantyPlanModel
            fragment.binding?.label?.text = "${fragment.resources.getString(R.string.rupee)} ${selectedModel.amountWithGST}"
        }
    }

    /**
     * The announcement is recorded as selected even when its id is null, but the confirmation
     * dialog is built only when an id exists.
     */
    fun onAnnouncementDeleteClick(fleetAnnouncementModel: Any) {
        this.receiver.let { ownerHomeScreenActivity ->
            val announcementModel = fleetAnnouncementModel as FleetAnnouncementModel
            ownerHomeScreenActivity as CVFleetAnnouncementHomeActivity
            if (ownerHomeScreenActivity.selectedAnnouncement != null) {
                ownerHomeScreenActivity.selectedAnnouncement = null
            }
            ownerHomeScreenActivity.selectedAnnouncement = announcementModel
            // The id, converted with toInt(), is handed to the confirm button's listener, so the
            // listener gets the number, not the model.
            announcementModel.id?.let {
                val dialog = Dialog(ownerHomeScreenActivity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yesButton = dialog.findViewById<Button>(R.id.btn_yes)
                val noButton = dialog.findViewById<Button>(R.id.btn_no)
                val alertICon = dialog.findViewById<ImageView>(R.id.delete_icon)
                val messageText2 = dialog.findViewById<TextView>(R.id.tv_alert_primary_message)
                val messageText1 = dialog.findViewById<TextView>(R.id.tv_alert_secondary_message_one)
                val messageText3 = dialog.findViewById<TextView>(R.id.tv_alert_secondary_message_two)
                // messageText2 fills the primary message view and messageText1 the first secondary
                // one. The second secondary line is hidden, so the dialog shows two lines of text.
                messageText2.text = ownerHomeScreenActivity.resources.getString(R.string.secondary_message_two)
                messageText1.text = ownerHomeScreenActivity.resources.getString(R.string.cv_announcement_delete_msg)
                alertICon.setImageDrawable(ContextCompat.getDrawable(ownerHomeScreenActivity, R.drawable.ic_delete_64))
                messageText3.visibility = View.GONE

                // A transparent window background lets only the layout's own drawn background
                // show, instead of the default dialog frame.
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                // With both set to false, neither back press nor a touch outside closes the
                // dialog, so it can only end through its two buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // Button labels are set after show(); they still apply because the views belong to
                // the content already set on the dialog.
                noButton.text = ownerHomeScreenActivity.getString(R.string.cancelText)
                yesButton.text = ownerHomeScreenActivity.getString(R.string.delete)
                // The confirm listener receives the dialog, the announcement id, the value 11 and
                // the activity. The cancel button gets a dismiss listener built with the dialog
                // and 18.
                yesButton.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(dialog, it.toInt(), 11, ownerHomeScreenActivity))
                noButton.setOnClickListener(DialogDismissListener(dialog, 18))
            }
        }
    }

    /**
     * Records the announcement as selected on the home activity, then opens the comment details
     * screen with the whole model as an extra. putExtra accepting the model means it is Parcelable
     * or Serializable.
     */
    fun onAnnouncementClick(fleetAnnouncementModel: Any) {
        this.receiver.let { ownerHomeScreenActivity ->
            val announcementModel = fleetAnnouncementModel as FleetAnnouncementModel
            ownerHomeScreenActivity as CVFleetAnnouncementHomeActivity
            if (ownerHomeScreenActivity.selectedAnnouncement != null) {
                ownerHomeScreenActivity.selectedAnnouncement = null
            }
            ownerHomeScreenActivity.selectedAnnouncement = announcementModel
            ownerHomeScreenActivity.startActivity(
                Intent(
                    ownerHomeScreenActivity,
                    CVAnnouncementCommentDetailsActivity::class.java
                ).putExtra("CV_FLEET_ANNOUNCMENT_OBJECT", announcementModel)
            )
        }
    }

    /**
     * Here the receiver is the announcement adapter. The submission runs in the adapter's view
     * model scope, so it is cancelled if that view model is cleared. launch does not wait, so the
     * observer below may be attached while the submission is still running.
     */
    fun onAnswerSubmit(answerAnnouncement: Any) {
        this.receiver.let { adapter ->
            val announcement = answerAnnouncement as AnswerAnnouncement
            adapter as FleetAnnouncementAdapter
            adapter.viewModel.viewModelScope.launch {
                com.torvirel.cv.fleetannouncement.viewmodel.submitAnswer(announcement)
            }
            // Register the response observer only once
            ErrorMessages.submitAnswerHandler.let { handler ->
                if (!handler.hasActiveObservers()) {
                    // adapter.context is used as the lifecycle owner, so it must be a
                    // LifecycleOwner. The observer wraps a dispatcher built from the adapter and
                    // the value 3.
                    handler.observe(
                        adapter.context,
                        FunctionObserverAdapter(5, androidx.datastore.core.LambdaDispatcher(adapter, 3))
                    )
                }
            }
        }
    }

    /**
     * Opens the subscription history for an active subscription with PAGE 1. The other two
     * subscription handlers send 3 for expired and 2 for expiring, with the same three vehicle
     * extras. requireContext throws if the fragment is not attached when the click arrives.
     */
    fun onActiveSubscriptionClick(vehicleSubscriptionModel: Any) {
        this.receiver.let {
            val vehicleSubscriptionModel1 = vehicleSubscriptionModel as VehicleSubscriptionModel
            (it as CVSubscriptionActiveFragment).apply {
                val intent =
                    Intent(requireContext(), CVSubscriptionHistoryActivity::class.java).apply {
                        putExtra("reg_number", vehicleSubscriptionModel1.vehicleRegistration)
                        putExtra("EXPIRY_DATE", vehicleSubscriptionModel1.expiryDate)
                        putExtra("vehicle_id", vehicleSubscriptionModel1.encriptedVehicleId)
                        putExtra("PAGE", 1)
                    }
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * Same extras as the active case, with PAGE 3 for an expired subscription.
     */
    fun onExpiredSubscriptionClick(vehicleSubscriptionModel: Any) {
        this.receiver.let {
            val vehicleSubscriptionModel1 = vehicleSubscriptionModel as VehicleSubscriptionModel
            (it as CVSubscriptionExpiredFragment).apply {
                val intent =
                    Intent(requireContext(), CVSubscriptionHistoryActivity::class.java).apply {
                        putExtra("reg_number", vehicleSubscriptionModel1.vehicleRegistration)
                        putExtra("EXPIRY_DATE", vehicleSubscriptionModel1.expiryDate)
                        putExtra("vehicle_id", vehicleSubscriptionModel1.encriptedVehicleId)
                        putExtra("PAGE", 3)
                    }
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * Same extras as the active case, with PAGE 2 for an expiring subscription.
     */
    fun onExpiringSubscriptionClick(vehicleSubscriptionModel: Any) {
        this.receiver.let {
            val vehicleSubscriptionModel1 = vehicleSubscriptionModel as VehicleSubscriptionModel
            (it as CVSubscriptionExpiringFragment).apply {
                val intent =
                    Intent(requireContext(), CVSubscriptionHistoryActivity::class.java).apply {
                        putExtra("reg_number", vehicleSubscriptionModel1.vehicleRegistration)
                        putExtra("EXPIRY_DATE", vehicleSubscriptionModel1.expiryDate)
                        putExtra("vehicle_id", vehicleSubscriptionModel1.encriptedVehicleId)
                        putExtra("PAGE", 2)
                    }
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * Keeps the chosen breakdown reason and enables the cancel button. If the binding is null, the
     * reason is still stored but the button stays as it was.
     */
    fun onSosReasonSelected(sosReason: Any) {
        this.receiver.let {
            val sosReason1 = sosReason as SOSReason
            (it as WyhBreakDownHelpFragment).apply {
                selectedReason = sosReason1
                binding?.cancelButton?.let { button ->
                    android.support.v4.media.session.ScreenHelpers.setButtonEnabled(button, true)
                }
            }
        }
    }

    /**
     * The appointment becomes a ServiceTrackingModel, which is put under "servicetracking" in the
     * action's arguments. Navigation runs only while the current destination is the track-service
     * screen. A second tap after navigation, or a click from any other destination, is ignored
     * instead of asking the navigator for an action it may not have there.
     */
    fun onAppointmentSelected(selectedAppointment: Any) {
        this.receiver.let {
            val selectedAppointment1 = selectedAppointment as Appointments
            (it as WyhAppointmentFragment).apply {
                val model = WyhAppointmentFragment.toServiceTrackingModel(selectedAppointment1)

                if (findNavController()
                        .currentDestination?.id == R.id.wyhTrackServiceFragment
                ) {
                    val action = ActionWyhTrackServiceToBookNewService()
                    action.arguments.put("servicetracking", model)
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Same conversion and destination guard as appointment selection, but the model goes through
     * the cancellation action's constructor.
     */
    fun onAppointmentCancel(selectedAppointment: Any) {
        this.receiver.let {
            val selectedAppointment1 = selectedAppointment as Appointments
            (it as WyhAppointmentFragment).apply {
                val model = WyhAppointmentFragment.toServiceTrackingModel(selectedAppointment1)

                if (findNavController()
                        .currentDestination?.id == R.id.wyhTrackServiceFragment
                ) {
                    val action = ActionWyhTrackServiceToCancellation(model)
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * The reason is stored first, whatever the outcome, and then the submit button is enabled or
     * disabled. Since apply is inline, the return below leaves the whole method, skipping the
     * enable call. For code "28" with an empty remark the button is disabled. With remark "late",
     * or with any other code, the button is enabled.
     */
    fun onCancellationReasonSelected(cancellationModel: Any) {
        this.receiver.let {
            val selectedReason = cancellationModel as CancellationModel
            (it as WyhServiceCancellationFragment).apply {
                this.selectedCancellation = selectedReason
                // Reason "28" needs a remark before the booking can be cancelled
                if (selectedReason.code == "28") {
                    val text: CharSequence? = (binding.l as TextInputEditText).text
                    if (text == null || text.length == 0) {
                        android.support.v4.media.session.ScreenHelpers.setButtonEnabled(binding.j as AppCompatButton, false)
                        return
                    }
                }
                android.support.v4.media.session.ScreenHelpers.setButtonEnabled(binding.j as AppCompatButton, true)
            }
        }
    }

    /**
     * Builds a tracking model for a closed repair order with status RO_CLOSED and text "RO
     * Closed". The model is passed to the pre-invoice screen only when navigation starts from the
     * track-service destination.
     */
    fun onClosedRoSelected(selectedRO: Any) {
        this.receiver.let {
            val selectedRO1 = selectedRO as ClosedRO
            (it as WyhROClosedFragment).apply {
                val model = ServiceTrackingModel().apply {
                    chassis = selectedRO1.chassisNo
                    mobileNumber = selectedRO1.mobileNo
                    roNumber = selectedRO1.roNo
                    serviceStatus = ServiceStatus.RO_CLOSED
                    parentCode = selectedRO1.parentCode
                    locationCode = selectedRO1.locationCode
                    parentCode = selectedRO1.parentCode
                    roStatus = "RO Closed"
                }
                if (findNavController()
                        .currentDestination?.id == R.id.wyhTrackServiceFragment
                ) {
                    findNavController().navigate(
                        TrackServiceToPreInvoiceDirections(
                            model
                        )
                    )
                }
            }
        }
    }

    /**
     * Copies the open repair order's fields into a tracking model, picks its status, stores it on
     * the fragment, then fetches vehicle info for the same mobile and chassis.
     */
    fun onOpenRoSelected(selectedRepairOrder: Any) {
        this.receiver.let {
            val selectedRepairOrder1 = selectedRepairOrder as OpenRepairOrder
            (it as WyhROOpenFragment).apply {
                val model = ServiceTrackingModel().apply {
                    serviceType = selectedRepairOrder1.serviceCategory
                    chassis = selectedRepairOrder1.chassisNumber
                    regNum = selectedRepairOrder1.registrationNumber
                    mobileNumber = selectedRepairOrder1.mobileNumber
                    dealerName = selectedRepairOrder1.dealerName
                    roNumber = selectedRepairOrder1.roNumber
                }
                // approval is compared after uppercasing, but signatureFlag must be exactly "Y".
                // For example, approval "yes" with flag "N" gives VIEW_RO, and approval null with
                // flag "y" gives APPROVE_RO.
                if (selectedRepairOrder1.approval?.uppercase() == "YES" || selectedRepairOrder1.signatureFlag == "Y") {
                    model.serviceStatus = ServiceStatus.VIEW_RO
                } else {
                    model.serviceStatus = ServiceStatus.APPROVE_RO
                }
                model.roStatus = "RO Open"
                // trackingModel is set before the fetch starts, so it already holds this order
                // when the result reaches resultObserver.
                this.trackingModel = model

                val mobileNo = selectedRepairOrder1.mobileNumber
                val chassis = selectedRepairOrder1.chassisNumber
                // Each selection starts a new fetch and observes its result with the fragment
                // itself as lifecycle owner.
                serviceTrackingViewModel.fetchVehicleInfo(mobileNo, chassis).observe(
                    this, resultObserver
                )
            }
        }
    }

    /**
     * Opens the invoice view screen with the history entry and the fragment's vehicle as
     * parcelables. The navigation guard makes repeated taps after leaving the invoice list do
     * nothing.
     */
    fun onServiceHistoryInvoiceClick(historyModel: Any) {
        this.receiver.let { fragment ->
            val serviceHistoryModel = historyModel as ServiceHistoryModel
            fragment as WyhServiceHistoryInvoiceFragment

            // Navigate only if current destination is correct
            if (fragment.findNavController().currentDestination?.id == R.id.wyhServiceHistoryInvoiceFragment) {
                val bundle = Bundle().apply {
                    // Pass serviceHistoryModel obtained from lambda
                    putParcelable("ServiceHistoryModel", serviceHistoryModel)
                    putParcelable("VehicleDataModel", fragment.vehicle)
                }
                // Navigates by destination id with no NavOptions, so the default transition and
                // back stack handling apply.
                fragment.findNavController().navigate(R.id.wyhServiceHistoryViewInvoiceFragment, bundle, null)
            }
        }
    }

    /**
     * Casts the receiver directly instead of through let. The chosen vehicle is stored on the
     * activity before the PIN screen opens, so it is available when the result comes back with
     * request code 4. activityID 7 travels with the intent.
     */
    fun onRemoteAcVehicleSelected(item: Any) {
        val selectedItem = item as AcVehicleModel
        val activity = this.receiver as CVRemoteAcActivity
        activity.acVehicleModel = selectedItem
        val pinActivity = Intent(activity, PinProtectionActivity::class.java).apply {
            putExtra("activityID", 7)
            // AC_STATUS is true only when status is exactly 1; a null status or any other value
            // sends false.
            if(selectedItem.status != null && selectedItem.status == 1) {
                putExtra("AC_STATUS", true)
            } else{
                putExtra("AC_STATUS", false)
            }
        }
        activity.startActivityForResult(
            pinActivity,
            4
        )
    }

    /**
     * Stores the PDF address on the history activity before asking for storage access, so it is
     * already set when the permission result returns.
     */
    fun onInvoiceDownloadClick(pdfUrl: Any) {
        this.receiver.let{
            (it as CVSubscriptionHistoryActivity).apply {
            this.pdfUrl = pdfUrl as String
            // Requesting gallery permission from user
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionsWithRationale(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                    ), R.string.main_permission_request, 1
                )
            } else {
                requestPermissionsWithRationale(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), R.string.main_permission_request, 1
                )
            }
        }
        }
    }

    /**
     * selectedPosition comes from indexOf on the application instance's fleet vehicle list, which
     * matches by equals and gives -1 when the vehicle is not in that list. The loader is shown
     * before the toll fetch. The fetch itself runs only when the activity's tollViewModel is
     * non-null, and passes the vehicle id as a string.
     */
    fun onTollVehicleSelected(vehicle: Any) {
        this.receiver.let { activity ->
            vehicle as MyFleetVehicle
            activity as CVTollVehicleListActivity
            activity.selectedPosition = MahindraApplication.getInstance().fleetData.vehicleList.indexOf(vehicle)
            activity.showLoader()
            if (activity.tollViewModel != null) {
                TollDiaryViewModel.fetchTollDetail(activity, vehicle.id.toString())
            }
        }
    }

    /**
     * The item cast only checks its type; the handler recomputes the checklist's submit state from
     * the activity's own data.
     */
    fun onChecklistItemChanged(item: Any) {
        this.receiver.let { activity ->
            item as OemcheckListItem
            activity as VCDriverChecklistActivity
            activity.updateSubmitState()
        }
    }

    /**
     * Reached by case 22 and by every index the when does not list; it does the same submit-state
     * refresh as the changed-item handler.
     */
    fun onChecklistItemUpdated(item: Any) {
        this.receiver.let { activity ->
            item as OemcheckListItem
            activity as VCDriverChecklistActivity
            activity.updateSubmitState()
        }
    }

}
