/*
 * Routes every click handled by one shared View.OnClickListener to a branch picked by caseId: 0 to
 * 24, with any other value falling to the last branch. Each branch casts host, payload and holder
 * to its own types, so a listener built with values that do not match its caseId throws
 * ClassCastException only when the view is clicked. Most delete and save branches follow one
 * order: dismiss the confirming dialog, show a circular progress view, then send a request through
 * ApiClient or a view model with a callback that takes over. Other branches flip per-row flags
 * such as enabled, isExpanded or selected and redraw the row. The rest pass the clicked item and
 * its adapter position to a callback held by an adapter. The listener keeps no state of its own;
 * all state lives in the objects it was given.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import androidx.lifecycle.viewModelScope

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.emicard.CFEMICard
import com.cashfree.pg.core.api.emicard.CFEMICardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme
import com.cashfree.pg.core.hidden.utils.CardUtil
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.subview.payment.t
import com.cashfree.pg.ui.hidden.checkout.subview.payment.v
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.alerts.adapter.AlertListAdapter
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.CalendarActivity
import com.torvirel.adrenox.calendar.model.EventDM
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.common.preferences.PreferenceException
import com.torvirel.adrenox.common.preferences.PreferenceHelper
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity
import com.torvirel.adrenox.fueldiary.requests.FuelLogService
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity
import com.torvirel.adrenox.geofence.model.CategoryLocationRequest
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity
import com.torvirel.adrenox.journeyplanner.models.PoiCategory
import com.torvirel.adrenox.poi.model.PoiOutlet
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment
import com.torvirel.adrenox.routeandplace.request.deleteRouteRequest
import com.torvirel.adrenox.routeandplace.request.place_deleteRequest
import com.torvirel.adrenox.routeandplace.callbacks.RouteMessageCallback
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event
import com.torvirel.adrenox.scheduledlinkdestinationsetting.request.EventRequest
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.adrenox.vehicleusagereport.activities.PdfReaderActivity
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.AlertGroupViewHolder
import com.torvirel.cv.alerts.model.AlertStatusModel
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment
import com.torvirel.cv.consignmentmanagement.owner.models.TripRouteRequest
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.expensemanagement.adapter.ExpenseHeaderViewHolder
import com.torvirel.cv.expensemanagement.models.ExpenseVehicleList
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.fleetannouncement.activity.CVCreateAnnouncementActivity
import com.torvirel.cv.fleetannouncement.adapters.ProfileViewHolder
import com.torvirel.cv.fleetannouncement.adapters.PollResultAdapter
import com.torvirel.cv.fleetannouncement.adapters.PollEntryViewHolder
import com.torvirel.cv.fleetannouncement.models.AudienceList
import com.torvirel.cv.fleetannouncement.models.PollAnswers
import com.torvirel.cv.fleetannouncement.models.PollEntryModel
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.leaderboard.adapter.FleetRankingAdapter
import com.torvirel.cv.leaderboard.adapter.RankRowViewHolder
import com.torvirel.cv.leaderboard.models.FleetRankingModel
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity
import com.torvirel.cv.subscription.adapter.CardViewHolder
import com.torvirel.cv.subscription.models.PersonalDetailsModel
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel
import com.torvirel.cv.subscription.viewmodel.submitPersonalDetailsSuspend
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel
import com.torvirel.cv.timefence.adapters.TimeFenceViewHolder
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.timefence.request.TimeFenceStatusRequest
import com.torvirel.cv.timefence.rest.TimeFenceFragmentCallback
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter
import com.torvirel.cv.vehicleandservice.adapter.AdapterBindingViewHolder
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import retrofit2.Call
/**
 * Click listener shared by several screens; [caseId] selects which handler runs
 * and how [host], [payload] and [holder] are interpreted.
 */
class ClickDispatcher(val host: Any?, val payload: Any?, val holder: Any?, val caseId: Int) : View.OnClickListener {

    /**
     * Plan card click: host is the card's view holder, payload the plan and holder the list
     * adapter. The checkbox is flipped in code, and planItem.selected is read back from it, so the
     * model matches the box after this call. The border colour and the adapter callback then
     * follow the new state.
     */
    private fun togglePlanSelection(view: View?) {
        val viewHolder = host as CardViewHolder
        val planItem = payload as VehicleSubscriptionPlanModel
        val planAdapter = holder as MultiTypeListAdapter
        val binding = viewHolder.binding
        val checkBox = binding.j_2 as CheckBox
        checkBox.isChecked = !checkBox.isChecked
        planItem.selected = (binding.j_2 as CheckBox).isChecked
        val selected = planItem.selected
        val card = binding.k as ConstraintLayout
        // The adapter's callback is used as a two-argument function and is called with the plan
        // and true or false.
        val onPlanSelected = planAdapter.callback as (Any?, Any?) -> Any?
        if (selected) {
            card.setBackgroundResource(R.drawable.cardview_red_border)
            val differ = planAdapter.currentList
            // Only one validity period can stay selected at a time
            val otherSelected = (differ as List<VehicleSubscriptionPlanModel>)
                .filter { model -> model.validity != planItem.validity && model.selected }
                .toMutableList()
            // Example: selecting a plan with validity 12 while a plan with validity 6 is selected
            // clears the validity 6 plan. Another plan with validity 12 keeps its flag, because
            // the filter skips plans whose validity is equal.
            for (model in otherSelected) {
                model.selected = false
            }
            // The row of the first cleared plan is found in currentList with indexOf and redrawn.
            if (otherSelected.isNotEmpty()) {
                planAdapter.notifyItemChanged(differ.indexOf(otherSelected[0]))
            }
            // The callback runs after the other validities are cleared, so it sees at most one
            // selected validity.
            onPlanSelected.invoke(planItem, true)
        } else {
            // On deselect the callback is told first, and the card then returns to the gray
            // border.
            onPlanSelected.invoke(planItem, false)
            card.setBackgroundResource(R.drawable.cardview_gray_border)
        }
    }

    /**
     * Time fence switch click: host is the fence row data, payload an adapter whose extra holds
     * the fragment, and holder the row's view holder. It sends the switch's current checked state
     * for this fence id. Nothing is sent when the id or the fragment is null, when the fragment is
     * not added, or when the view model or its errorEvent is null.
     */
    private fun toggleTimeFenceStatus(view: View?) {
        val data = host as TimeFenceDataModelList
        val outer = payload as com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter
        val viewHolder = holder as TimeFenceViewHolder
        val id = data.id
        if (id != null) {
            val intValue = id.toInt()
            val fragment = outer.extra as TimeFenceMainFragment?
            if (fragment != null) {
                val checked = viewHolder.binding.enabledSwitch.isChecked
                if (fragment.isAdded) {
                    val progressDialog = fragment.progressDialog!!
                    val activity = fragment.activity
                    fragment.getString(R.string.please_wait)
                    // The progress view is shown before errorEvent is checked.
                    progressDialog.showCircularProgress(activity)
                    val repository = fragment.viewModel?.errorEvent
                    if (repository != null) {
                        val request = TimeFenceStatusRequest(intValue, checked)
                        // The auth token comes from the application instance, and the reply goes
                        // to TimeFenceFragmentCallback with the errorEvent, the fragment and 1.
                        ApiClient.getInstance().apiService
                            .updateTimeFenceStatus(MahindraApplication.getInstance().getAuthToken(), request)
                            .let { it as Call<Any> }.enqueue(TimeFenceFragmentCallback(repository, fragment, 1))
                    }
                }
            }
        }
    }

    /**
     * Time fence delete confirm: host is the confirm dialog, payload the fragment and holder the
     * fence data. The dialog closes first in every case. The progress view and the request follow
     * only while the fragment is added.
     */
    private fun deleteTimeFence(view: View?) {
        val dialogCompat = host as Dialog
        val fragment = payload as TimeFenceMainFragment
        val dataModel = holder as TimeFenceDataModelList
        dialogCompat.dismiss()
        if (fragment.isAdded) {
            val progressDialog = fragment.progressDialog!!
            val activity = fragment.activity
            fragment.getString(R.string.please_wait)
            progressDialog.showCircularProgress(activity)
            val id = dataModel.id
            if (id != null) {
                val intValue = id.toInt()
                val repository = fragment.viewModel?.errorEvent
                if (repository != null) {
                    // A delete request carries only the id, set after the no-argument constructor
                    // runs, with no enabled flag.
                    val request = TimeFenceStatusRequest().also { it.id = intValue }
                    ApiClient.getInstance().apiService
                        .deleteTimeFence(MahindraApplication.getInstance().getAuthToken(), request)
                        .let { it as Call<Any> }.enqueue(TimeFenceFragmentCallback(repository, fragment, 1))
                }
            }
        }
    }

    /**
     * Each branch casts its own arguments, so one listener instance only ever serves the single
     * branch chosen at construction.
     */
    override fun onClick(it: View?) { run { when (caseId) {
        0 -> {
            // EMI pay click: host is the EMI detail adapter, payload the card form view holder and
            // holder the chosen Scheme, whose months value is the tenure.
            val outerCardAdapter = host as EmiDetailAdapter
            val checkoutHost = outerCardAdapter.selectionListener
            val tenure = (holder as Scheme).months
            val cardInfoViewHolder = payload as CardInfoViewHolder
            // Split like java.lang.String.split: trailing empty parts are dropped
            val expiry = Pattern.compile("/").split(cardInfoViewHolder.dateInput.text.toString())
            // The date input must contain a '/' with text after it. Example: "08/27" gives month
            // "08" and year "27". Both are passed on as strings, without parsing.
            val month = expiry[0]
            val year = expiry[1]
            // The card number is passed through CardUtil.getCardNumberSanitised before it is used,
            // while the holder name and CVV go on exactly as typed.
            val cardNumber = CardUtil.getCardNumberSanitised(cardInfoViewHolder.numberInput.text.toString())
            val cardHolder = cardInfoViewHolder.holderInput.text.toString()
            val cvv = cardInfoViewHolder.cvvInput.text.toString()
            val bankName = outerCardAdapter.emiOption.getNick()
            // emiDetails is used only to build the payment_method analytics value below.
            val emiDetails = m(cardHolder, cardNumber, month, year, cvv, bankName, tenure)

            val checkoutActivity = checkoutHost.k as CashfreeNativeCheckoutActivity
            checkoutActivity.j4()
            val checkoutViewModel = checkoutActivity.k
            // The same props map is sent with both the pay event and the payment started event.
            val props = HashMap<String, String>()
            props["payment_mode"] = PaymentMode.EMI_CARD.name
            props["payment_method"] = "${emiDetails.j}-${emiDetails.c}"
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, props)

            // Any builder may throw CFInvalidArgumentException. Then the stack trace is printed,
            // no payment is started and cfevent_payment_started is not logged, although
            // cfevent_payment_pay has already been logged above.
            try {
                val emiCard =
                    CFEMICard.CFEMICardBuilder().setCardHolderName(cardHolder)
                        .setCardNumber(cardNumber)
                        .setCardExpiryMonth(month).setCardExpiryYear(year)
                        .setCVV(cvv)
                        .setBankName(bankName).setEMITenure(tenure).build()
                // The payment is built from the session in checkoutViewModel.D and the EMI card
                // just built.
                val payment = CFEMICardPayment.CFEMICardPaymentBuilder().setSession(checkoutViewModel.D)
                    .setCard(emiCard).build()
                AnalyticsUtil.addEvent(
                    UserEvents.cfevent_payment_started,
                    props
                )
                (checkoutViewModel.C as CashfreeNativeCheckoutActivity)
                    .m4(payment, PaymentInitiationData(PaymentMode.EMI_CARD))
            } catch (e: CFInvalidArgumentException) {
                e.printStackTrace()
            }
        }
        // UPI app tap: host is the UPI adapter v, payload the chosen CFUPIApp and holder the
        // tapped card. The selection is logged with the app id as payment_method.
        1 -> {
            val upiAdapter = host as v
            val app = payload as CFUPIApp

            val props = HashMap<String, String>()
            props["payment_mode"] = PaymentMode.UPI_INTENT.name
            props["payment_method"] = app.appId
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, props)

            // Color.parseColor throws IllegalArgumentException when the configured colour string
            // is not in a format it accepts.
            val rippleColor = Color.parseColor(upiAdapter.P.navigationBarBackgroundColor)
            val mCardView = holder as MaterialCardView
            mCardView.strokeColor = rippleColor
            // upiAdapter.R receives the app id after the stroke colour is set.
            upiAdapter.R(app.appId)

            // upiAdapter.L is enabled and tagged with a t built from the UPI intent mode and the
            // app's id, icon and display name.
            with(upiAdapter.L) {
                isEnabled = true
                tag = t(PaymentMode.UPI_INTENT, app.appId, app.base64Icon, app.displayName)
            }
        }
        // Calendar event delete confirm: the dialog closes first, and a null event ends the branch
        // there.
        2 -> {
            val context = host as CalendarActivity
            (payload as Dialog).dismiss()
            val eventDM = holder as EventDM?
            eventDM?.let {
                // The event type string picks the action. Any type other than the three listed
                // closes the dialog and does nothing else.
                when (eventDM.type) {
                    "JOURNEY_PLANNER" -> {
                        context.showLoader()
                        // The journey is deleted through a JSON body holding only journeyId, with
                        // the Android alarm id and the activity passed alongside.
                        context.journeyPlannerViewModel.deleteJourney(
                            com.google.gson.JsonObject().apply { addProperty("journeyId", eventDM.journeyId) },
                            eventDM.alarmIdForAndroid,
                            context
                        )
                    }
                    "SCHEDULED_EVENT" -> {
                        context.showLoader()
                        val scheduledEventViewModel = context.scheduledLinkViewModel
                        val request = EventRequest()
                        // The request's eventId is the event id converted to a string.
                        request.eventId = eventDM.eventId.toString()
                        val restClient = scheduledEventViewModel.apiClient.target as EventRepository
                        (ApiClient.getInstance().apiService
                            .deleteScheduledEvent(MahindraApplication.getInstance().getAuthToken(), request) as Call<Any>)
                            .enqueue(com.google.crypto.tink.aead.StatusCallbackDispatcher(restClient, context, request, 23, false))
                    }
                    "TO_DO" -> {
                        // A TO_DO event sends no request. It only closes the to-do picker when the
                        // picker exists and is visible.
                        val eventId = eventDM.eventId
                        val eventToDoDialog = context.todoOptionPicker
                        if (eventToDoDialog != null && eventToDoDialog.isVisible) {
                            eventToDoDialog.dismiss()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Fuel log delete confirm: host is the activity, payload the dialog and holder the log id
        // as Int?.
        3 -> {
            val context = host as FuelLogActivity
            (payload as Dialog).dismiss()
            // The progress view appears only while the activity is not finishing, but the delete
            // is requested in either case.
            if (!context.isFinishing) {
                val progressDialog = context.loadingDialog
                context.resources.getString(R.string.please_wait)
                progressDialog.showCircularProgress(context)
            }
            // The delete is skipped when the activity has no view model.
            context.viewModel?.let { fuelViewModel ->
                (fuelViewModel.appComponent.target as FuelLogService).deleteFuelLog(holder as Int?, context)
            }
        }
        // Geofence delete confirm: host is the activity, payload the dialog and holder the
        // location id.
        4 -> {
            val context = host as GeoFenceListActivity
            (payload as Dialog).dismiss()
            // The request carries the location id from holder and a fixed categoryTypeId of "2".
            val request = CategoryLocationRequest()
            request.locationId = holder as String?
            request.categoryTypeId = "2"
            if (!context.isFinishing) {
                val progressDialog = context.progressView
                context.resources.getString(R.string.please_wait)
                progressDialog.showCircularProgress(context)
            }
            val repository = context.viewModel.apiHolder.target as x
            val result = MutableLiveData<Any?>()
            // The token here is read from preferences under "JWTTOKEN" rather than from the
            // application instance. A PreferenceException makes call null, so nothing is enqueued.
            val call = try {
                val apiService = ApiClient.getInstance().apiService
                PreferenceHelper.getInstance()
                apiService.deleteGeoFence(
                    PreferenceHelper.getString(MahindraApplication.appContext, "JWTTOKEN"),
                    request
                ) as Call<Any>
            } catch (e: PreferenceException) {
                e.message
                null
            }
            // A fresh MutableLiveData goes to the callback on each click, with the repository, the
            // activity, 21 and false.
            call?.enqueue(com.google.crypto.tink.aead.StatusCallbackDispatcher(repository, context, result, 21, false))
        }
        // Recent search delete confirm: host is the search activity, payload the dialog and holder
        // the entry id. The view model gets the request and the activity as its listener.
        5 -> {
            val context = host as SearchPlaceAndPoiActivity
            (payload as Dialog).dismiss()
            val progressDialog = context.progressDialog
            context.getString(R.string.please_wait)
            progressDialog.showCircularProgress(context)
            val recentSearchInfo = holder as String?
            context.viewModel.deletePlace(place_deleteRequest(recentSearchInfo), context)
        }
        // Saved place delete from the places list: it follows the same order as the search screen,
        // with the fragment as the listener.
        6 -> {
            val fragment = host as PlacesFragment
            (payload as Dialog).dismiss()
            val progressDialog = fragment.progressDialog
            val activity = fragment.activity
            fragment.getString(R.string.please_wait)
            progressDialog.showCircularProgress(activity)
            fragment.viewModel.deletePlace(place_deleteRequest(holder as String?), fragment)
        }
        // Saved route delete: the dialog closes and the progress view shows before deleteRoute is
        // called.
        7 -> {
            val fragment2 = host as RoutesFragment
            (payload as Dialog).dismiss()
            val progressDialog = fragment2.loadingDialog
            val activity = fragment2.activity
            fragment2.getString(R.string.please_wait)
            progressDialog.showCircularProgress(activity)
            // The route list hears a deletion as onComplete and a refusal as onError.
            fragment2.routeViewModel.deleteRoute(deleteRouteRequest(holder as String?), object : RouteMessageCallback {
                override fun onEmpty() = fragment2.onComplete()
                override fun onMessage(errorMessage: String?) = fragment2.onError(errorMessage)
            })
        }
        // Event pick: the picker dialog closes before the listener is told. A null listener ends
        // the branch after the dismiss.
        8 -> {
            (host as Dialog).dismiss()
            (payload as EventSelectionListener?)?.onEventSelected(holder as Event)
        }
        // Report dialog button: the error dialog always closes. Then payload is compared without
        // case, so "cancel" and "CANCEL" both cancel the download.
        9 -> {
            val fragment = host as VehicleUsageReportActivity
            fragment.errorDialog.dismiss()
            val action = payload as String
            if (action.equals("Cancel", ignoreCase = true)) {
                (fragment.viewModel.restClient.target as VehicleUsageReportApi)
                    .canceldownloadReportAPi()
            } else if (action.equals("Open", ignoreCase = true)) {
                // "Open" starts the PDF reader only when a file path was given. Any other action
                // only closes the dialog.
                val filepath = holder as String?
                if (filepath != null) {
                    val pdfintent = Intent(fragment, PdfReaderActivity::class.java)
                    pdfintent.putExtra("filepath", filepath)
                    fragment.startActivity(pdfintent)
                }
            }
        }
        // Alert group header click: host is the shared dialog adapter, payload the group model and
        // holder the group row.
        10 -> {
            val m = host as com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter
            val alertsBean = payload as AlertStatusModel
            val textContainer = holder as AlertGroupViewHolder
            // extra is cleared on every click, so a collapsed row keeps no adapter and each
            // expand builds a fresh one.
            m.extra = null
            val binding = textContainer.layout
            // enabled holds the expanded state from before this click, because it is flipped
            // only at the end of the branch.
            if (alertsBean.enabled) {
                (binding.m as RecyclerView).visibility = View.GONE
                (binding.l as ImageView).setImageResource(R.drawable.ic_down_arrow_red_16)
            } else {
                // Expanding builds a new SharedListAdapter(4) from the group's items and stores it
                // in m.extra, the same slot that is cleared above.
                val alertsAdapter = com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter(4)
                alertsAdapter.source = alertsBean.items
                // items starts as the same list as source.
                alertsAdapter.items = alertsAdapter.source
                // The child adapter takes its context and label from m.items and m.host.
                alertsAdapter.context = m.items
                alertsAdapter.label = m.host
                m.extra = alertsAdapter
                (binding.m as RecyclerView).visibility = View.VISIBLE
                // m.selection must hold a Context. It is used for the layout manager, the divider
                // and its drawable.
                val alertsContext = m.selection as Context
                (binding.m as RecyclerView).apply {
                    layoutManager = LinearLayoutManager(alertsContext)
                    itemAnimator = DefaultItemAnimator()
                    setHasFixedSize(true)
                    val divider = androidx.recyclerview.widget.DividerItemDecoration(alertsContext, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
                    // When the separator drawable cannot be loaded, the divider keeps its default
                    // drawable.
                    val drawable: Drawable? = alertsContext.getDrawable(R.drawable.recycle_view_item_separator)
                    if (drawable != null) {
                        divider.setDrawable(drawable)
                    }
                    addItemDecoration(divider)
                    // A divider decoration is added on every expand, and the adapter set here is
                    // the one just stored in m.extra.
                    adapter = m.extra as com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
                    (m.extra as com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter?)?.notifyDataSetChanged()
                }
                (binding.l as ImageView).setImageResource(R.drawable.ic_up_arrow_red_16)
            }
            alertsBean.enabled = !alertsBean.enabled
        }
        // Scheduled trip confirm: the dialog closes and the progress view shows only while the
        // fragment is added. The request is sent in either case.
        11 -> {
            val fragment = host as ScheduledFragment
            (payload as Dialog).dismiss()
            if (fragment.isAdded) {
                val progressDialog = fragment.loader
                val activity = fragment.activity
                fragment.getString(R.string.please_wait)
                progressDialog.showCircularProgress(activity)
            }
            // The request is built from the holder id with true, false and a fixed coordinate
            // string, and the reply goes to ApiCallback with the fragment and 22.
            val request = TripRouteRequest(holder as String?, true, false, "0.00 , 0.00")
            (ApiClient.getInstance().apiService
                .createTripRoute(MahindraApplication.getInstance().getAuthToken(), request) as Call<Any>)
                .enqueue(ApiCallback(fragment, 22))
        }
        // Salary row action: the dialog closes, and expense details load only when expenseId is
        // present and converts to an Int.
        12 -> {
            val dialogCompatSalary = host as Dialog
            val context = holder as ExpenseManagementHomescreenActivity
            with(payload as SalaryExpense) {
                dialogCompatSalary.dismiss()
                this.expenseId?.toInt()?.let { expenseId ->
                    context.showLoader()
                    context.expenseViewModel?.fetchExpenseDetails(expenseId, context)
                }
            }
        }
        // Expense record action: one of two paths runs, depending on whether the record has an
        // expenseId.
        13 -> {
            val dialogCompat = host as Dialog
            val context = holder as VehicleExpenseTypeDetailsActivity
            with(payload as ListOfRecord) {
                dialogCompat.dismiss()
                // With no expenseId, the list is redrawn and the records deleted message is shown.
                expenseId ?: run {
                    context.adapter?.notifyDataSetChanged()
                    android.support.v4.media.session.ScreenHelpers.showMessage(
                        context,
                        context.getString(R.string.cv_records_deleted),
                        true,
                        6
                    )
                }

                // With an expenseId, the loader shows and the details are fetched for that id.
                this.expenseId?.toInt()?.let { expenseId ->
                    context.showLoader()
                    context.viewModel?.fetchExpenseDetails(expenseId, context)
                }
            }
        }
        // Manager filter tap in the expense screen: host is the filter adapter, payload the tapped
        // header holder and holder the manager model.
        14 -> {
            with(host as AlertListAdapter) {
                // The old and the new selected rows are both redrawn, so the highlight moves. A
                // second tap on the same row redraws it twice.
                val previous = selectedPosition
                selectedPosition = (payload as ExpenseHeaderViewHolder).adapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                // Nothing past the highlight happens when the adapter has no listener.
                listener?.let { listener ->
                    val activity = listener as ExpenseManagementHomescreenActivity
                    with(holder as FleetManagerListDataModel?) {
                        // The match on "Overall" is case sensitive. A null model or a null
                        // profileName compares as not equal and takes the per-manager path.
                        if (this?.profileName.equals("Overall", false)) {
                            activity.expenseData?.let { data ->
                                activity.bindExpenseSummary(data)
                                data.expenseVehicleResponseList?.let { activity.setupVehicleList(it) }
                                data.salaryExpense?.let { activity.setupSalaryList(it) }
                            }
                        } else {
                            // The per-manager path keeps only the rows whose manager id equals the
                            // chosen manager's id and sums each amount type over them.
                            val filterVehicleExpenseData = ArrayList<ExpenseVehicleList>()
                            val filterSalaryExpensesData = ArrayList<SalaryExpense>()
                            var overallTotal: Double? = 0.0
                            var fuelTotal: Double? = 0.0
                            var tollTotal: Double? = 0.0
                            var serviceTotal: Double? = 0.0
                            var foodTotal: Double? = 0.0
                            var emiTotal: Double? = 0.0
                            var salaryTotal: Double? = 0.0
                            var othersTotal: Double? = 0.0
                            val dataVehicle = activity.expenseData?.expenseVehicleResponseList
                            val dataSalary = activity.expenseData?.salaryExpense

                            // Both list sizes are taken with !!, so this path needs the expense
                            // data and both of its lists to be present.
                            val vehicleCount = activity.expenseData?.expenseVehicleResponseList?.size!!
                            for (vehicleExpense in 0 until vehicleCount) {
                                val managerId = this?.managerId
                                // Example: two vehicles with managerID 5 and fuel amounts 100 and
                                // 50, and one with managerID 7, give fuelTotal 150.0 for manager
                                // 5. A manager with a null id matches no rows, so every total
                                // stays 0.0.
                                if (managerId != null && managerId == dataVehicle?.get(vehicleExpense)?.managerID) {
                                    dataVehicle?.get(vehicleExpense)?.let { expense ->
                                        filterVehicleExpenseData.add(expense)
                                    }
                                    tollTotal?.let { total ->
                                        tollTotal = total + dataVehicle?.get(vehicleExpense)?.tollAmount!!.toDouble()
                                    }
                                    fuelTotal?.let { total ->
                                        fuelTotal = total + dataVehicle?.get(vehicleExpense)?.fuelAmount!!.toDouble()
                                    }
                                    serviceTotal?.let { total ->
                                        serviceTotal = total + dataVehicle?.get(vehicleExpense)?.serviceAmount!!.toDouble()
                                    }
                                    emiTotal?.let { total ->
                                        emiTotal = total + dataVehicle?.get(vehicleExpense)?.emiAmount!!.toDouble()
                                    }
                                    foodTotal?.let { total ->
                                        foodTotal = total + dataVehicle?.get(vehicleExpense)?.foodAmount!!.toDouble()
                                    }
                                    othersTotal?.let { othersTotalvalue ->
                                        othersTotal =
                                            othersTotalvalue + dataVehicle?.get(vehicleExpense)?.othersAmount!!.toDouble()
                                    }
                                    overallTotal?.let { overAll ->
                                        overallTotal =
                                            overAll + dataVehicle?.get(vehicleExpense)?.totalAmount!!.toDouble()
                                    }
                                }
                            }

                            val salaryCount = activity.expenseData?.salaryExpense?.size!!
                            for (salaryExpense in 0 until salaryCount) {
                                // Salary rows count only when the driver's manager id and the
                                // model are both non-null and the ids match. Each match adds its
                                // salary to salaryTotal.
                                if (dataSalary?.get(salaryExpense)?.managerIdOfdriver != null && this != null) {
                                    val managerId = this.managerId
                                    if (managerId != null && managerId == dataSalary[salaryExpense].managerIdOfdriver) {
                                        salaryTotal?.let { total ->
                                            salaryTotal = total + dataSalary[salaryExpense].salary!!.toDouble()
                                        }
                                        filterSalaryExpensesData.add(dataSalary[salaryExpense])
                                    }
                                }
                            }
                            // The filtered summary replaces activity.expenseSummary. The vehicle
                            // and salary lists and the summary view are then rebuilt from it.
                            activity.expenseSummary =
                                ExpenseSummaryDataModel(
                                    overallTotal,
                                    fuelTotal,
                                    tollTotal,
                                    serviceTotal,
                                    foodTotal,
                                    emiTotal,
                                    salaryTotal,
                                    othersTotal,
                                    filterVehicleExpenseData,
                                    filterSalaryExpensesData
                                )
                            activity.expenseSummary?.expenseVehicleResponseList?.let { vehicleList ->
                                activity.setupVehicleList(vehicleList)
                            }
                            activity.expenseSummary?.salaryExpense?.let { salaryList ->
                                activity.setupSalaryList(salaryList)
                            }
                            try {
                                activity.bindExpenseSummary(activity.expenseSummary!!)
                            } catch (ex: java.lang.Exception) {
                                // a failed summary refresh is ignored
                            }
                        }
                    }
                }
            }
        }
        15 -> {
            val leaderboardActivity = payload as CVCreateAnnouncementActivity
            val p1 = holder as BottomSheetDialog
            // With no checked button, the id is -1 and findViewById returns null. The label then
            // gets the text "null" and pollType stays unchanged.
            val checkedId = (host as RadioGroup?)?.checkedRadioButtonId
            val radioButton = checkedId?.let { id -> p1.findViewById<RadioButton>(id) }
            leaderboardActivity.binding?.input2?.setText((radioButton?.text).toString())

            // Text matching the single-selection string sets 0 and the multi-selection string sets
            // 1. Any other text leaves pollType as it was.
            if (radioButton != null && radioButton.text != null) {
                if (radioButton.text == leaderboardActivity.getResources()
                        .getString(R.string.cv_single_selection)
                ) {
                    leaderboardActivity.pollType = 0
                } else if (radioButton.text.equals(
                        leaderboardActivity.getResources()
                            .getString(R.string.cv_multi_selection)
                    )
                ) {
                    leaderboardActivity.pollType = 1
                }
            }
            // The sheet closes whether or not a button was checked.
            p1.dismiss()
        }
        // Audience sheet confirm: host is the audience adapter, payload the announcement activity
        // and holder the bottom sheet.
        16 -> {
            val audLeaderboardActivity = host as com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
            val p1 = payload as CVCreateAnnouncementActivity
            val p2 = holder as BottomSheetDialog
            var audienceDataPassUpdate: List<AudienceList> = ArrayList()
            try {
                // When the adapter's items are not an ArrayList, the sheet closes and the click
                // ends with no change.
                audienceDataPassUpdate = audLeaderboardActivity.items as ArrayList<AudienceList>
            } catch (ex: Exception) {
                p2.dismiss()
                return
            }
            try {
                var audienceText: String? = null
                // The activity's audience list is replaced with the adapter's list before the
                // selection is read.
                p1.audienceList.clear()
                p1.audienceList.addAll(audienceDataPassUpdate)
                // Only the first three entries are checked, in order, and the first selected one
                // sets the type and the label.
                if (audienceDataPassUpdate.size > 0 && audienceDataPassUpdate[0].isAudienceSelected) {
                    p1.selectedQuestionType = audienceDataPassUpdate[0].name
                    audienceText = audienceDataPassUpdate[0].nameKey
                } else if (audienceDataPassUpdate.size > 1 && audienceDataPassUpdate[1].isAudienceSelected) {
                    p1.selectedQuestionType = audienceDataPassUpdate[1].name
                    audienceText = audienceDataPassUpdate[1].nameKey
                } else if (audienceDataPassUpdate.size > 2 && audienceDataPassUpdate[2].isAudienceSelected) {
                    p1.selectedQuestionType = audienceDataPassUpdate[2].name
                    audienceText = audienceDataPassUpdate[2].nameKey
                }
                // Entries 1 and 2 both selected override that choice with "ALL". Example: flags
                // [false, true, true] first pick entry 1 and then become ALL. Flags [true, true,
                // true] also become ALL, because entry 0 is not checked here.
                if (audienceDataPassUpdate.size > 2 && (audienceDataPassUpdate[1].isAudienceSelected && (audienceDataPassUpdate[2].isAudienceSelected))) {
                    p1.selectedQuestionType = "ALL"
                    audienceText = p1.resources.getString(R.string.cv_all)
                }
                // With none of the three selected, audienceText stays null and is passed to
                // setText as it is.
                p1.binding?.messageInput?.setText(audienceText)
                audLeaderboardActivity.notifyDataSetChanged()
            } catch (ex: Exception) {
                // selection errors leave the previous audience in place
            }
            p2.dismiss()
        }
        // Poll entry click: the adapter's items are called as a two-argument function with the
        // entry and the row's adapter position. That position is RecyclerView.NO_POSITION (-1) for
        // a row that is no longer bound.
        17 -> {
            val alertsBeanPoll = host as com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
            with(payload as PollEntryModel) {
                val textContainerPoll = holder as PollEntryViewHolder
                (alertsBeanPoll.items as (Any?, Any?) -> Any?).invoke(this, textContainerPoll.adapterPosition)
            }
        }
        // Poll vote tap: host is the tapped answer, payload the result adapter and holder the row.
        18 -> {
            var isAlreadySelectedIndex: List<PollAnswers>
            val myAdapter = host as PollAnswers
            with(payload as PollResultAdapter) {
                val selectedPollData = holder as ProfileViewHolder
                // A tapped answer already marked answered is ignored.
                if (!myAdapter.answered) {
                    // The filter looks for any other answer, by pollValId, that is already
                    // answered.
                    isAlreadySelectedIndex =
                        answers.filter { answer ->
                            answer.pollValId != answers[selectedPollData.getAdapterPosition()].pollValId && answer.answered
                        }
                    if (isAlreadySelectedIndex.toMutableList().isEmpty()) {
                        // With no other answer recorded, the listener gets the pollValId as an Int
                        // and 2. A null pollValId sends nothing.
                        myAdapter.pollValId?.toInt()
                            ?.let { pollValId -> listener.invoke(pollValId, 2) }
                    } else {
                        // When another answer is already recorded, the radio button is unchecked
                        // again, so only one vote stays shown.
                        selectedPollData.binding.voteRadioButton.isChecked = false
                    }
                }
            }
        }
        // Fleet ranking row click: host is the ranking adapter, payload the row model and holder
        // the row's view holder.
        19 -> {
            val myAdapter = host as FleetRankingAdapter
            val t = payload as FleetRankingModel
            val holderData = holder as RankRowViewHolder
            // driverAdapter is cleared on every click, so a collapsed row holds no adapter and
            // each expand builds a new one.
            myAdapter.driverAdapter = null
            val fragment = myAdapter.fragment
            val binding = holderData.itemBinding

            // isExpanded holds the state from before this click. It is flipped only at the end of
            // the branch.
            if (t.isExpanded) {
                (binding.k as RecyclerView).visibility = View.GONE
                (binding.j_2 as ImageView).setImageResource(R.drawable.ic_down_arrow_red_16)
                (binding.l as TextView).setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.cv_606060
                    )
                )
            } else {
                // Expanding creates MultiTypeAdapter(0), attaches it with a new layout manager and
                // submits the driver list sorted by ListComparator(13).
                myAdapter.driverAdapter = MultiTypeAdapter(0)
                (binding.k as RecyclerView).visibility = View.VISIBLE
                (binding.k as RecyclerView).run {
                    layoutManager = LinearLayoutManager(fragment.requireActivity())
                    adapter = myAdapter.driverAdapter
                }
                myAdapter.driverAdapter?.submitList(
                    t.driverRankList.sortedWith(androidx.constraintlayout.core.ListComparator(13))
                )
                (binding.j_2 as ImageView).setImageResource(R.drawable.ic_up_arrow_red_16)
                (binding.l as TextView).setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.cv_E62C36
                    )
                )
            }
            // The flip comes last, so the next click takes the other path.
            t.isExpanded = !t.isExpanded
        }
        // GST details submit: host is the plan activity, payload holds the two input fields and
        // holder is the sheet.
        20 -> {
            val context = host as CVSubscriptionSelectPlanActivity
            val payload = payload as com.google.crypto.tink.aead.StatusCallbackDispatcher
            val dialog = holder as BottomSheetDialog
            // The GSTIN and the PAN are sent exactly as typed, with no trimming or checks in this
            // branch.
            val request = PersonalDetailsModel(
                gstNumber = (payload.j_2 as AppCompatEditText).text.toString(),
                panNumber = (payload.k as AppCompatEditText).text.toString()
            )
            val viewModel = context.subscriptionViewModel
            // The !! throws when the repository or its live data is null. The observer is tied to
            // the activity's lifecycle and is registered before the job starts, so the result is
            // not missed: a saved result closes the sheet, a failure shows its message.
            val resultLiveData: LiveData<Any?>? = viewModel.repository?.l as MutableLiveData<Any?>?
            resultLiveData!!.observe(context) { result ->
                when (result) {
                    is RestResultWithCode -> dialog.dismiss()
                    is RestResultWithMessage -> android.support.v4.media.session.ScreenHelpers.showMessage(context, result.message, true, 1)
                }
            }
            viewModel.viewModelScope.launch { viewModel.submitPersonalDetailsSuspend(request) }
            // The GST checkbox is ticked as soon as the job is launched, without waiting for the
            // result.
            context.binding?.cbGst?.setChecked(true)
        }
        // Cases 21 to 23 pass the clicked view on to the private helpers above.
        21 -> togglePlanSelection(it)
        22 -> toggleTimeFenceStatus(it)
        23 -> deleteTimeFence(it)
        // Dealer outlet click: the adapter's dealerClickListener is called with the outlet and the
        // row's adapter position.
        24 -> {
            val context = host as com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
            val outlet = payload as PoiOutlet
            val outletViewHolder = holder as com.torvirel.cv.vehicleandservice.adapter.BindingItemViewHolder
            (context.dealerClickListener as (Any?, Any?) -> Any?).invoke(outlet, outletViewHolder.adapterPosition)
        }
        else -> {
            // Any caseId not listed, including negative values, lands here. A category tap calls
            // the adapter's listener with the row position and isDealer, and a category that is
            // already selected is ignored.
            val item = host as PoiCategory
            val dealerAdapter = payload as VehicleAndServiceAdapter
            val dealerViewHolder = holder as AdapterBindingViewHolder
            if (!item.isSelected) {
                (dealerAdapter.listener as (Any?, Any?) -> Any?)
                    .invoke(dealerViewHolder.adapterPosition, item.isDealer)
            }
        }
    }}}
}
