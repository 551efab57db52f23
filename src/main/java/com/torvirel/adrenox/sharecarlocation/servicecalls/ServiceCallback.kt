/*
 * Routes the Retrofit results of many unrelated screens through one Callback. The integer callType
 * picks a branch in both onResponse and onFailure, and target and extra carry whatever that branch
 * casts them to: a listener, screen, request or LiveData. Each branch turns the HTTP status, and
 * often the body's own statusCode or message type, into one listener call, view update or delayed
 * task. Most branches share one table: 400, 404 and 406 give info_request_failed, 500
 * communication_error, 502 and 503 server_not_reachable and 504 response_timeout, while 401 and
 * 403 report nothing. A callType paired with objects of other types fails at the first cast.
 */
package com.torvirel.adrenox.sharecarlocation.servicecalls

import android.content.Intent
import android.support.v4.media.session.ScreenHelpers
import android.text.Html
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.alerts.repository.AlertRepository
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareStatusCallback
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareResultCallback
import com.torvirel.adrenox.sharecarlocation.interfaces.RouteShareCallback
import com.torvirel.adrenox.sharecarlocation.models.ShareResponse
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback
import com.torvirel.adrenox.smarthome.model.ApiResponse
import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse
import com.torvirel.adrenox.timefence.callbacks.TimeFenceCallback
import com.torvirel.adrenox.timefence.models.TimeFenceInput
import com.torvirel.adrenox.timefence.models.TimeFenceResponse
import com.torvirel.adrenox.timefence.models.TimeFenceRequest
import com.torvirel.adrenox.timefence.models.TimeFenceUpdateResponse
import com.torvirel.cv.timefence.request.TimeFenceStatusRequest
import com.torvirel.cv.timefence.model.TimeFenceStatusChangeResponse
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity
import com.torvirel.cv.consignmentmanagement.owner.listener.TripPublishListener
import com.torvirel.cv.consignmentmanagement.owner.models.TripRouteRequest
import com.torvirel.cv.digilocker.activity.CVDigiDocumentViewerActivity
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity
import com.torvirel.cv.digilocker.activity.FinishActivityTask
import com.torvirel.cv.digilocker.callbacks.LoadCallback
import com.torvirel.cv.digilocker.callbacks.DigiLockerMarker
import com.torvirel.cv.digilocker.callbacks.DigiLockerTag
import com.torvirel.cv.digilocker.callbacks.StreamCallback
import com.torvirel.cv.digilocker.callbacks.VehicleCallback
import com.torvirel.cv.digilocker.fragment.DriverDlFragment
import com.torvirel.cv.digilocker.model.DLDriverDataModel
import com.torvirel.cv.digilocker.model.DocumentUploadModel
import com.torvirel.cv.digilocker.model.DLDriverListResponse
import com.torvirel.cv.digilocker.model.AllVehicleListModel
import com.torvirel.cv.digilocker.responses.UpdateExpiryResponse
import com.torvirel.cv.drivermanagement.listener.ErrorListener
import com.torvirel.cv.drivermanagement.responses.StatusResponse
import com.torvirel.cv.expensemanagement.activity.ExpenseCategoryItem
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.expensemanagement.activity.VehicleLoanInformationActivity
import com.torvirel.cv.expensemanagement.adapters.MultiTypeListAdapter
import com.torvirel.cv.expensemanagement.listeners.ExpenseEventMarker
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseListenerMarker
import com.torvirel.cv.expensemanagement.listeners.LoanDataListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseStateMarker
import com.torvirel.cv.expensemanagement.listeners.ExpenseActionListener
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.expensemanagement.responses.GetExpenseByVehicleAndByCategoryResponse
import com.torvirel.cv.expensemanagement.responses.GetExpenseDetailByVehicleResponse
import com.torvirel.cv.expensemanagement.responses.GetExpenseSummaryByTimeResponse
import com.torvirel.cv.expensemanagement.responses.GetLoanInfoResponse
import com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetMangerVehicleAddActivity
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerListListener
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerListener
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList
import com.torvirel.cv.fleetmanagerprofile.response.FleetManagerListResponse
import com.torvirel.cv.fleetmanagerprofile.response.FMVehicleListResponse
import com.torvirel.cv.inapprating.activity.CVInAppRatingActivity
import com.torvirel.cv.mahindrafinance.activity.CVSelectFinancierActivity
import com.torvirel.cv.mahindrafinance.activity.HomeMahindraVehicleFinanceActivity
import com.torvirel.cv.mahindrafinance.activity.VehicleLoanDetailsActivity
import com.torvirel.cv.mahindrafinance.activity.VehicleLoanListActivity
import com.torvirel.cv.mahindrafinance.adapters.LoanDetailsAdapter
import com.torvirel.cv.mahindrafinance.callbacks.FinancierCallback
import com.torvirel.cv.mahindrafinance.callbacks.VehicleLoanCallback
import com.torvirel.cv.mahindrafinance.callbacks.LoanDataCallback
import com.torvirel.cv.mahindrafinance.callbacks.LoanRequestCallback
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel
import com.torvirel.cv.mahindrafinance.models.ResponseDataModel
import com.torvirel.cv.mahindrafinance.responses.LastFiveTransaction
import com.torvirel.cv.mahindrafinance.responses.LastFiveTransactionsResponse
import com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleItem
import com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleResponse
import com.torvirel.cv.mahindrafinance.responses.VehicleLoanListResponse
import com.torvirel.cv.timefence.fragments.AddTimeFenceVehicleFragment
import com.torvirel.cv.timefence.response.TimeFenceVehicleListResponse
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity
import com.torvirel.cv.tolldiary.interfaces.FastagStatusListener
import com.torvirel.cv.tolldiary.model.OrderStatusResponse

import java.io.IOException
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared retrofit callback; [callType] selects how [target] and [extra] are used for each request.
 */
class ServiceCallback(
    @JvmField val callType: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Callback<Any> {

    /**
     * Builds the device-action variant: callType 3, with the DeviceActionCallback as target and
     * the AlertRepository as extra. That is the order in which the callType 3 branches of
     * onResponse and onFailure cast them. On success the body is written to the repository's
     * liveData before onDeviceActionSuccess runs, so observers of that LiveData see it first.
     */
    constructor(repository: AlertRepository, callback: DeviceActionCallback) : this(3, callback, repository)

    /**
     * Handles callType 13 for the document upload screen. target is cast to DigiLockerTag and then
     * to CVDigiLockerDocumentUploadActivity, so target must be that activity. Failures end in
     * showUploadError with a message chosen by status. The success paths hide the loader, show the
     * success alert and schedule a FinishActivityTask 2000 ms later. A body with statusCode 200
     * but neither data nor a SUCCESS type returns without touching the screen.
     */
    private fun handleDocumentUploadResponse(call: Call<Any>, response: Response<Any>) {
        val listener = target as DigiLockerTag
        when (response.code()) {
            // HTTP 200 alone is not taken as success here. The body's own statusCode decides, and
            // a null body falls through to info_request_failed.
            200 -> {
                // A body statusCode of 200 with data schedules FinishActivityTask with 0. With no
                // data but type "SUCCESS" it schedules the task with 1. Both show the same success
                // text first.
                if (response.body() != null && (response.body() as DocumentUploadModel?)?.statusCode == 200) {
                    // dataModel is read by casting the body again each time rather than through a
                    // local. Each cast reads the same body object, so the checks agree.
                    if ((response.body() as DocumentUploadModel?)?.dataModel != null) {
                        val activity = listener as CVDigiLockerDocumentUploadActivity
                        activity.hideLoader()
                        // The alert is skipped once the activity is finishing, because a dialog
                        // needs a live window. The loader is still hidden and the task is still
                        // scheduled either way.
                        if (!activity.isFinishing) {
                            ScreenHelpers.showCommonAlert(activity, "", activity.getString(R.string.upload_success), "", true, false, "", true)
                        }
                        val timer = Timer()
                        // java.util.Timer runs the task once, on the timer's own background
                        // thread, after 2000 ms. The timer is handed to the task along with the
                        // activity. The flag is 0 on this data path and 1 on the SUCCESS-type path
                        // below.
                        timer.schedule(FinishActivityTask(activity, timer, 0), 2000L)
                        return
                    }
                    // This is reached only when statusCode is 200 and dataModel is null. The
                    // responseMessage type then decides whether the upload still counts as done.
                    val type = (response.body() as DocumentUploadModel?)?.responseMessage?.type
                    // Kotlin's nullable String.equals with ignoreCase false is case-sensitive and
                    // null-safe. A null type gives false, and "Success" or "success" do not match.
                    // Only the exact text SUCCESS closes the screen.
                    if (type.equals("SUCCESS", false)) {
                        val activity = listener as CVDigiLockerDocumentUploadActivity
                        activity.hideLoader()
                        if (!activity.isFinishing) {
                            ScreenHelpers.showCommonAlert(activity, "", activity.getString(R.string.upload_success), "", true, false, "", true)
                        }
                        val timer = Timer()
                        timer.schedule(FinishActivityTask(activity, timer, 1), 2000L)
                    }
                    return
                }
                // A statusCode of 500 inside an HTTP 200 body is shown with the server's own
                // message. toString on a null message yields the four letters null, and that text
                // reaches the screen.
                if (response.body() != null && (response.body() as DocumentUploadModel?)?.statusCode == 500) {
                    val message = (response.body() as DocumentUploadModel?)?.responseMessage?.message
                    (listener as CVDigiLockerDocumentUploadActivity).showUploadError(message.toString())
                    // Any other body statusCode, or a null body, falls to the generic
                    // info_request_failed below.
                    return
                }
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            // For 401 and 403 nothing is shown and the loader state is left as it was.
            401, 403 -> {
            }
            500 -> {
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                (listener as CVDigiLockerDocumentUploadActivity).showUploadError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 14 for the document viewer, reading the screen from extra rather than
     * target. On a body statusCode of 200 it hides the loader. Only when the server message
     * contains the expiry-from-xml phrase does it also put the server's expiry date back into
     * expiryTitleDate and show a notice that the date cannot be changed. Every other outcome
     * except 401 and 403 hides the loader and shows nothing more.
     */
    private fun handleDocumentViewerResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as DigiLockerMarker
        when (response.code()) {
            200 -> {
                // The null check runs first, so the non-null cast on the next line cannot meet a
                // null body.
                if (response.body() != null && (response.body() as UpdateExpiryResponse?)?.statusCode == 200) {
                    val responseBody = response.body() as UpdateExpiryResponse
                    val activity = listener as CVDigiDocumentViewerActivity
                    activity.hideLoader()
                    val message = responseBody.responseMessage?.message
                    // contains is case-sensitive and matches the phrase anywhere in the message. A
                    // server message worded differently skips both the field reset and the notice.
                    if (message != null && message.contains("The expiry date fetched from xml")) {
                        // This replaces whatever the field showed with the server's expiryDate
                        // before the notice appears. A null dataModel or expiryDate sets null
                        // text, which a TextView shows as empty.
                        activity.binding?.expiryTitleDate?.text = responseBody.dataModel?.expiryDate
                        ScreenHelpers.showMessage(activity, "Expiry date cannot be updated. The Expiry date is obtained from digilocker.", false, 6)
                    }
                    return
                }
                // A 200 whose body statusCode is not 200 only hides the loader. The user sees no
                // message for it.
                MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }

            400, 406, 404 -> {
                MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }
            401, 403 -> {
            }
            500 -> {
                MahindraApplication.appContext.getString(R.string.communication_error)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }
            502, 503 -> {
                MahindraApplication.appContext.getString(R.string.server_not_reachable)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }
            504 -> {
                MahindraApplication.appContext.getString(R.string.response_timeout)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }
            else -> {
                MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as CVDigiDocumentViewerActivity).hideLoader()
            }
        }
    }

    /**
     * Handles callType 16 for the expense summary screen, with target as the
     * VehicleExpenseActivity. A body statusCode of 200 with data fills the total, the
     * month-on-month trend and a six-tile category grid. Failures go to showEmptyState with the
     * status-specific text. A 200 body whose dataModel is null returns at once, before hideLoader,
     * and 401 or 403 leave the screen as it is.
     */
    private fun handleExpenseSummaryResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as ExpenseEventMarker
        when (response.code()) {
            200 -> {
                // Success needs HTTP 200 and a body statusCode of 200. Either missing gives
                // showEmptyState with info_request_failed.
                if (response.body() != null && (response.body() as GetExpenseDetailByVehicleResponse?)?.statusCode == 200) {
                    // The elvis return leaves before hideLoader, so a 200 with no dataModel
                    // changes nothing on screen.
                    val dataModel = (response.body() as GetExpenseDetailByVehicleResponse?)?.dataModel ?: return
                    val activity = listener as VehicleExpenseActivity
                    activity.hideLoader()

                    // Visibility is set on every success, so a screen that earlier hid the grid
                    // for emptyText switches back to the grid.
                    activity.binding?.gridView?.visibility = View.VISIBLE
                    activity.binding?.emptyText?.visibility = View.GONE
                    val format = activity.amountFormat
                    // The total passes through amountFormat and is parsed back with it, so a comma
                    // decimal mark reads right, then CvUtils.formatAmount.
                    activity.binding?.totalAmountText?.text = CvUtils.formatAmount(format.parse(format.format(dataModel.totalAmount)).toDouble())
                    // compareLastMonth decides whether the trend shows at all. When present, it is
                    // printed with " %" appended and the arrow follows isIncreased: for example
                    // 12.5 with isIncreased true shows the up arrow and "12.5 %". When absent, the
                    // text reads "0 %" and the arrow turns INVISIBLE, which keeps its layout space
                    // so the text does not shift.
                    if (dataModel.compareLastMonth != null) {
                        activity.binding?.trendArrowImage?.visibility = View.VISIBLE
                        if (dataModel.isIncreased) {
                            activity.binding?.trendArrowImage?.setBackgroundResource(R.drawable.cv_expense_up_arrow)
                        } else {
                            activity.binding?.trendArrowImage?.setBackgroundResource(R.drawable.cv_expense_down_arrow)
                        }
                        activity.binding?.compareLastMonthText?.text = dataModel.compareLastMonth.toString() + " %"
                    } else {
                        activity.binding?.compareLastMonthText?.text = "0 %"
                        activity.binding?.trendArrowImage?.visibility = View.INVISIBLE
                    }

                    // setup grid data
                    val list = activity.expenseList
                    // expenseList is the activity's own list and is reused across responses. It
                    // is emptied before refilling, or a second response would double every tile.
                    if (!list.isEmpty()) {
                        list.clear()
                    }

                    // Tiles are added in the order fuel, service, toll, food, EMI and others,
                    // which is the order the adapter receives them. The third constructor argument
                    // is passed as written. Each tile amount is formatted by amountFormat only,
                    // while the total above also goes through CvUtils.formatAmount.
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_fuel), R.drawable.ic_expense_fuel, 1, format.format(dataModel.fuelAmount)))
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_service), R.drawable.ic_expense_service, 3, format.format(dataModel.serviceAmount)))
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_toll), R.drawable.ic_expense_toll, 2, format.format(dataModel.tollAmount)))
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_food), R.drawable.ic_expense_food, 4, format.format(dataModel.foodAmount)))
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_emi), R.drawable.ic_expense_emi, 5, format.format(dataModel.emiAmount)))
                    list.add(ExpenseCategoryItem(activity.resources.getString(R.string.cv_others_type), R.drawable.ic_expense_others, 7, format.format(dataModel.othersAmount)))

                    // A new MultiTypeListAdapter is built over the same list on every response
                    // instead of notifying an old adapter. The grid therefore rebinds from the
                    // refilled list.
                    activity.expenseGrid?.adapter = MultiTypeListAdapter(activity, list, 0)
                    return
                }
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            // The shared error table applies. Each message goes to showEmptyState, so the screen
            // switches to its empty state rather than a dialog.
            400, 406, 404 -> {
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 17 for one expense category, with the VehicleExpenseTypeDetailsActivity in
     * extra. A zero categoryAmount is treated as no data. Otherwise it shows the total and a
     * record-count header, refills the list with sorted records and attaches swipe handling to it.
     * Failure statuses go to showEmptyState and 401 and 403 do nothing. A 200 body with a null
     * dataModel returns before hideLoader.
     */
    private fun handleExpenseTypeResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as ExpenseListenerMarker
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as GetExpenseByVehicleAndByCategoryResponse?)?.statusCode == 200) {
                    val dataModel = (response.body() as GetExpenseByVehicleAndByCategoryResponse?)?.dataModel ?: return
                    val activity = listener as VehicleExpenseTypeDetailsActivity
                    // The loader is hidden before the amount check, so both the list branch and
                    // the zero branch start with it gone.
                    activity.hideLoader()

                    // The comparison is exact on a Double. Only an amount of exactly 0.0 shows the
                    // no-data layout, while 0.01 still shows the list.
                    if (dataModel.categoryAmount != 0.0) {
                        activity.binding?.expenseRecyclerView?.visibility = View.VISIBLE
                        activity.binding?.noDataLayout?.visibility = View.GONE
                        activity.binding?.expenseFooterLayout?.visibility = View.VISIBLE
                        activity.binding?.expenseHeaderLayout?.visibility = View.VISIBLE
                        // The amount goes through decimalFormat, is parsed back with it and then
                        // goes to CvUtils.formatAmount. The total is therefore rounded to
                        // decimalFormat's digits before the final formatting.
                        activity.binding?.totalExpenseText?.text = CvUtils.formatAmount(activity.decimalFormat.parse(activity.decimalFormat.format(dataModel.categoryAmount)).toDouble())
                        // cv_num_record is used as a format pattern, and noOfRecord fills its
                        // placeholder.
                        activity.binding?.expenseHeaderLayout?.text = String.format(activity.getString(R.string.cv_num_record), dataModel.noOfRecord)

                        val listOfRecord = dataModel.listOfRecord
                        if (listOfRecord != null) {
                            val adapter = activity.adapter
                            if (adapter != null) {
                                // Records are sorted into a new list with a ListComparator built
                                // with 12, which is passed as written. sortedWith is stable, so
                                // records that compare equal keep the server's order.
                                val sorted = listOfRecord.sortedWith(androidx.constraintlayout.core.ListComparator(12))
                                @Suppress("UNCHECKED_CAST")
                                val items = adapter.host as ArrayList<ListOfRecord>?
                                if (items != null && items.size > 0) {
                                    // The list is cleared and refilled in place, so the adapter
                                    // keeps pointing at the same object and sees the new records
                                    // after notifyDataSetChanged.
                                    items.clear()
                                }
                                items!!.addAll(sorted)
                                adapter.notifyDataSetChanged()
                            }
                        }

                        // presenter serves as the ItemTouchHelper callback. It receives the
                        // RecyclerView, its buttonsListener becomes the list's touch listener, and
                        // a new ItemTouchHelper wraps it and attaches to that view. This runs on
                        // every successful non-zero load.
                        val swipeHelper = activity.presenter
                        if (swipeHelper != null) {
                            val recyclerView: RecyclerView? = activity.binding?.expenseRecyclerView
                            // Any exception from wiring the swipe handling is caught and dropped,
                            // so the list and totals set above still show.
                            try {
                                swipeHelper.recyclerView = recyclerView
                                recyclerView!!.setOnTouchListener(swipeHelper.buttonsListener)
                                ItemTouchHelper(swipeHelper).attachToRecyclerView(swipeHelper.recyclerView)
                            } catch (ex: Exception) {
                                ex.message
                            }
                        }
                        // The adapter is notified again after the swipe wiring, so the rows redraw
                        // with the touch handling in place.
                        activity.adapter?.notifyDataSetChanged()
                    } else {
                        activity.binding?.expenseRecyclerView?.visibility = View.GONE
                        activity.binding?.noDataLayout?.visibility = View.VISIBLE
                        activity.binding?.totalExpenseText?.text = activity.getString(R.string.hyphen_text)
                        activity.binding?.expenseFooterLayout?.visibility = View.GONE
                        activity.binding?.expenseHeaderLayout?.visibility = View.GONE
                    }
                    return
                }
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 18. A body statusCode of 200 hands its dataModel to the
     * ExpenseSelectionListener in extra through onItemChosen. Every reported failure goes through
     * onQueryChanged with the status text. A 200 body with a null dataModel calls neither, and 401
     * or 403 are not reported.
     */
    private fun handleExpenseDataResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as ExpenseSelectionListener
        when (response.code()) {
            200 -> {
                // The body is cast to GetExpenseSummaryByTimeResponse, so the Retrofit call behind
                // this callType must be declared to return that type.
                if (response.body() != null && (response.body() as GetExpenseSummaryByTimeResponse?)?.statusCode == 200) {
                    val dataModel = (response.body() as GetExpenseSummaryByTimeResponse?)?.dataModel
                    if (dataModel != null) {
                        // The listener receives only dataModel, not the wrapper with its
                        // statusCode and message.
                        listener.onItemChosen(dataModel)
                    }
                    return
                }
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 19, the loan data for the expense screens. The LoanDataListener in extra
     * gets onLoanDataLoaded with the dataModel of a body whose statusCode is 200. Failures go to
     * onLoanError with the status text from the shared table. A null dataModel at HTTP 200 reports
     * nothing, and 401 or 403 are ignored.
     */
    private fun handleExpenseLoanResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as LoanDataListener
        when (response.code()) {
            200 -> {
                // An HTTP 200 whose body statusCode is anything but 200 is treated as a failed
                // request and reaches onLoanError.
                if (response.body() != null && (response.body() as GetLoanInfoResponse?)?.statusCode == 200) {
                    val dataModel = (response.body() as GetLoanInfoResponse?)?.dataModel
                    if (dataModel != null) {
                        listener.onLoanDataLoaded(dataModel)
                    }
                    return
                }
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                listener.onLoanError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 20, the save of loan information, with the VehicleLoanInformationActivity
     * in extra. A body statusCode of 200 hides the loader and, while the activity is not
     * finishing, shows the saved alert and schedules a delayed task. Every failure status except
     * 401 and 403 calls showErrorMessage with its text.
     */
    private fun handleLoanInformationResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as ExpenseStateMarker
        when (response.code()) {
            200 -> {
                // The body is read as SaveExpenseResponse, and only its statusCode is checked.
                // Nothing else from the body is used.
                if (response.body() != null && (response.body() as SaveExpenseResponse?)?.statusCode == 200) {
                    val activity = listener as VehicleLoanInformationActivity
                    activity.hideLoader()
                    // isFinishing guards both the alert and the timer. A finishing activity gets
                    // neither, and only the loader is hidden.
                    if (!activity.isFinishing) {
                        ScreenHelpers.showCommonAlert(activity, "", activity.resources.getString(R.string.saved_successfully), "", true, false, "", true)
                        val timer = Timer()
                        // This DelayedActionTask comes from the password-and-PIN package. It is a
                        // different class from the one of the same simple name used for trip
                        // publishing in onResponse. It receives the activity, its own timer and
                        // the value 22 as written.
                        timer.schedule(DelayedActionTask(activity, timer, 22), 2000L)
                    }
                    return
                }
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 21 with the ErrorListener in target. Inside an HTTP 200, the body's
     * statusCode picks the call. 200 calls onRetry. 406 and 412 pass the code itself as the text,
     * "406" or "412", to onMessageShown. Anything else, including a null body, passes
     * info_request_failed. Other HTTP statuses follow the shared table.
     */
    private fun handleDriverResponse(call: Call<Any>, response: Response<Any>) {
        com.bumptech.glide.d.logApiResponse(call, response)
        val listener = target as ErrorListener
        when (response.code()) {
            200 -> {
                // Each condition tests the body for null before casting, and && stops evaluation
                // there. A null body therefore skips every cast and reaches the final else.
                if (response.body() != null && (response.body() as StatusResponse).statusCode == 200) {
                    listener.onRetry()
                } else if (response.body() != null && (response.body() as StatusResponse).statusCode == 406) {
                    listener.onMessageShown("406")
                } else if (response.body() != null && (response.body() as StatusResponse).statusCode == 412) {
                    listener.onMessageShown("412")
                } else {
                    listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            400, 406, 404 -> {
                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 22, the fleet manager list, with the FleetManagerListListener in extra. Any
     * non-null body at HTTP 200 counts, since its statusCode is not checked. The listener gets
     * onFleetManagerListFetched with the dataModel, or nothing when dataModel is null. A null body
     * and the failure statuses call onFleetManagerListError.
     */
    private fun handleFleetVehicleListResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = extra as FleetManagerListListener
        when (response.code()) {
            200 -> {
                if (response.body() != null) {
                    val dataModel = (response.body() as FleetManagerListResponse?)?.dataModel
                    // A body without dataModel produces neither a result nor an error, so the
                    // listener hears nothing.
                    if (dataModel != null) {
                        listener.onFleetManagerListFetched(dataModel)
                    }
                } else {
                    listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            400, 406, 404 -> {
                listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 23 for the screen that assigns vehicles to a fleet manager, with
     * CVFleetMangerVehicleAddActivity as target. The activity's vehicle list is refilled with only
     * unassigned vehicles. Vehicles already listed in vehicleIds are marked enabled and
     * pre-selected, and the adapter and count header are updated. A null body or a failure status
     * calls showErrorMessage.
     */
    private fun handleFleetVehicleResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as FleetManagerListener
        when (response.code()) {
            200 -> {
                if (response.body() != null) {
                    val dataList = (response.body() as FMVehicleListResponse?)?.data
                    // A non-null body with a null data list does nothing, not even hideLoader.
                    if (dataList != null) {
                        val activity = listener as CVFleetMangerVehicleAddActivity
                        activity.hideLoader()

                        // Views change only when the binding is set. Otherwise the loader is
                        // hidden and nothing else happens.
                        if (activity.binding != null) {
                            activity.binding?.setSaving(true)
                            // vehicles is emptied before the new data goes in, so the filter below
                            // works only on this response.
                            if (activity.vehicles.size > 0) {
                                activity.vehicles.clear()
                            }

                            // The list first takes every vehicle received, and the filter right
                            // after narrows it down.
                            activity.vehicles.addAll(dataList)
                            // vehicles is replaced by a new list holding only vehicles whose
                            // status is exactly "NOT_ASSIGNED". For example, 5 received with 2
                            // assigned leaves 3.
                            val listofAvailableVehicles = activity.vehicles.filter {
                                it.vehicleStatus == "NOT_ASSIGNED"
                            } as ArrayList<FleetManagerVehicleList>
                            // Assigning the filtered list swaps the activity's vehicles for a new
                            // object. Code that kept the old list keeps the unfiltered one.
                            activity.vehicles = listofAvailableVehicles

                            // The loop index runs over the filtered list, which is the same object
                            // as activity.vehicles after the assignment above, so both sizes
                            // agree.
                            for (i in 0 until listofAvailableVehicles.size) {
                                // Vehicles whose id is in vehicleIds are marked enabled
                                // and added to selectedVehicles.
                                if (activity.vehicles[i].vehicleId in activity.vehicleIds) {
                                    activity.vehicles[i].enabled = true
                                    activity.selectedVehicles.add(activity.vehicles[i])
                                }
                            }

                            // The adapter receives the filtered list, so assigned vehicles never
                            // appear in it.
                            activity.vehicleAdapter?.updateVehicles(activity.vehicles)

                            // With fromManagerActivity the header shows the selected count over
                            // the available count: 2 pre-selected out of 3 unassigned reads
                            // countPrefix + "2/3" + countSuffix. Otherwise only the available
                            // count is shown. Both texts go through Html.fromHtml in legacy mode,
                            // whose constant is 0, so countPrefix and countSuffix may carry HTML
                            // markup.
                            if (activity.fromManagerActivity) {
                                val selectedWithNum = activity.countPrefix + activity.selectedVehicles.size + "/" + activity.vehicles.size + activity.countSuffix
                                activity.binding?.phoneText?.text = Html.fromHtml(activity.resources.getString(R.string.ra_my_vehicle_selected) + "  " + selectedWithNum, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                val selectedWithNum = activity.countPrefix + activity.vehicles.size + activity.countSuffix
                                activity.binding?.phoneText?.text = Html.fromHtml(activity.resources.getString(R.string.cv_total_vehicles) + ": " + selectedWithNum, 0)
                            }
                        }
                    }
                } else {
                    (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            400, 406, 404 -> {
                (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Handles callType 24, the last transactions of a loan, with VehicleLoanDetailsActivity as
     * target. Success needs HTTP 200, a body statusCode of 200 and the exact type SUCCESS. It then
     * builds the transaction list and the paid-versus-loan pie chart. Anything short of that only
     * hides the loader. Unlike the shared table, 401 and 403 also fall to else and hide the
     * loader.
     */
    private fun handleLoanDetailsResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as LoanDataCallback
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as LastFiveTransactionsResponse?)?.statusCode == 200) {
                    val type = (response.body() as LastFiveTransactionsResponse?)?.responseMessage?.type
                    // The type check is case-sensitive. A 200 body typed "Success" counts as a
                    // failure and only hides the loader.
                    if (type.equals("SUCCESS", false)) {
                        // A null dataModel returns before hideLoader, which is the one path here
                        // that leaves the loader showing.
                        val dataModel = (response.body() as LastFiveTransactionsResponse?)?.dataModel ?: return
                        val activity = listener as VehicleLoanDetailsActivity
                        activity.hideLoader()
                        // When lastFiveTrans is null, neither the list nor the pie chart is built,
                        // though the loader is already hidden.
                        if (dataModel.lastFiveTrans != null) {
                            val lastFiveTransList = dataModel.lastFiveTrans
                            // A fresh LoanDetailsAdapter is built on every response and stored on
                            // the activity before the list gets it. It is built with 0 here, while
                            // the repayment list uses 1.
                            activity.transactionsAdapter = LoanDetailsAdapter(0)
                            activity.binding?.cvLastTransactionList?.setHasFixedSize(true)
                            val recyclerView = activity.binding?.cvLastTransactionList
                            if (recyclerView != null) {
                                com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1)
                            }
                            val list: ArrayList<LastFiveTransaction?> = ArrayList()
                            for (txnData in lastFiveTransList) {
                                list.add(txnData)
                            }
                            // A blank LastFiveTransaction is put at index 0 ahead of the copied
                            // transactions. The adapter therefore gets one item more than the
                            // server sent: five transactions become six entries, with the blank
                            // one first.
                            list.add(0, LastFiveTransaction("", "", "", "", 0, 1))
                            // The cast to List<Any> is unchecked and changes nothing at runtime.
                            // It only lets submitList accept the list.
                            activity.transactionsAdapter?.submitList(list as List<Any>)
                            activity.binding?.cvLastTransactionList?.adapter = activity.transactionsAdapter

                            val pieMap: LinkedHashMap<String, Double?> = LinkedHashMap()
                            val colors = ArrayList<Int>()
                            // The pie's two values come from activity.loanDetails, not from this
                            // response, so loanDetails must be set before this call for the chart
                            // to show amounts.
                            pieMap[activity.getString(R.string.cv_payable_amt)] = activity.loanDetails?.TotalAmountPaid?.toDouble()
                            pieMap[activity.getString(R.string.cv_loan_amount)] = activity.loanDetails?.LoanAmount?.toDouble()
                            colors.add(0, activity.getColor(R.color.white))
                            colors.add(1, activity.getColor(R.color.cv_F8CC1A))
                            val pieEntries: ArrayList<PieEntry> = ArrayList()
                            // A LinkedHashMap keeps insertion order, so the paid amount is entry 0
                            // and the loan amount entry 1, matched to colors 0 and 1. A null
                            // amount becomes 0f. The chart sums its entries: paid 40000 and loan
                            // 100000 make the paid slice 40000 of 140000, about 29 percent of the
                            // ring, not 40 percent.
                            for (label in pieMap.keys) pieEntries.add(PieEntry(pieMap[label]?.toFloat() ?: 0f, ""))
                            val pDataSet = PieDataSet(pieEntries, "")
                            pDataSet.sliceSpace = 1f
                            pDataSet.valueTextSize = 12f
                            // colors is matched to entries by index, white for the paid slice and
                            // the brand yellow for the loan slice.
                            pDataSet.colors = colors
                            val pieData = PieData(pDataSet)
                            // Slice values are not drawn. The center text carries the only number
                            // on the chart.
                            pieData.setDrawValues(false)
                            // holeRadius is a percentage of the chart radius, so 80 leaves a ring
                            // 20 percent wide around the center text.
                            activity.binding?.loanPieChart?.holeRadius = 80f
                            activity.binding?.loanPieChart?.setHoleColor(activity.resources.getColor(R.color.very_light_pink))
                            activity.binding?.loanPieChart?.transparentCircleRadius = 20f
                            activity.binding?.loanPieChart?.setExtraOffsets(10f, 10f, 10f, 10f)
                            // The center text joins the paid-amount label, a newline and a space,
                            // and cv_rupees formatted with TotalAmountPaid. A null loanDetails or
                            // amount puts the text null into that format.
                            activity.binding?.loanPieChart?.centerText = activity.resources.getString(R.string.cv_paid_amount) + "\n " + String.format(activity.resources.getString(R.string.cv_rupees), activity.loanDetails?.TotalAmountPaid.toString())
                            activity.binding?.loanPieChart?.setCenterTextSize(16f)
                            activity.binding?.loanPieChart?.setCenterTextColor(activity.resources.getColor(R.color.cv_333333))
                            activity.binding?.loanPieChart?.data = pieData
                            activity.binding?.loanPieChart?.animateXY(1000, 1000)
                            activity.binding?.loanPieChart?.description = null
                            // The description is set to null and the legend turned off before
                            // invalidate, so only the ring and center text are drawn.
                            activity.binding?.loanPieChart?.legend?.isEnabled = false
                            activity.binding?.loanPieChart?.invalidate()
                        }
                        return
                    }
                }
                // Reached when the body statusCode is not 200 or the type is not SUCCESS. The only
                // visible effect is hideLoader.
                MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VehicleLoanDetailsActivity).hideLoader()
            }

            else -> {
                // Every non-200 HTTP code, 401 and 403 included, passes through
                // errorMessageForStatus. The activity then only hides its loader.
                MultiTypeResponseCallback.errorMessageForStatus(response.code())
                (listener as VehicleLoanDetailsActivity).hideLoader()
            }
        }
    }

    /**
     * Handles callType 25, the list of vehicle loans, with VehicleLoanListActivity as target. On a
     * SUCCESS body with statusCode 200 it rebuilds vehicleLoans by joining loans to account
     * summaries on AccountNumber and sets a new adapter. A body statusCode of 204 shows the server
     * message. Every non-200 HTTP status, 401 and 403 included, shows the text
     * errorMessageForStatus gives for that code.
     */
    private fun handleLoanListResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as VehicleLoanCallback
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as VehicleLoanListResponse?)?.statusCode == 200) {
                    val type = (response.body() as VehicleLoanListResponse?)?.responseMessage?.type
                    // The exact text SUCCESS is required. A 200 body with another type falls
                    // through to the 204 check and then to the generic error.
                    if (type.equals("SUCCESS", false)) {
                        val dataModel = (response.body() as VehicleLoanListResponse?)?.dataModel ?: return
                        val activity = listener as VehicleLoanListActivity
                        activity.hideLoader()
                        val list = activity.vehicleLoans
                        // vehicleLoans is the activity's own list. It is emptied on every success,
                        // even when the join below is skipped, so a response missing either list
                        // leaves it empty.
                        if (list.size > 0) {
                            list.clear()
                        }
                        // Both the loan list and the account summary list must be present. If
                        // either is null, the join is skipped and the binding's alternate view is
                        // made visible.
                        if (dataModel.Vehicle_Loan != null && dataModel.Vehicle_Account_summary != null) {
                            (activity.binding?.k as AppCompatTextView?)?.visibility = View.GONE
                            for (vehicleData in dataModel.Vehicle_Loan) {
                                for (accountSummary in dataModel.Vehicle_Account_summary) {
                                    // Each loan is compared with every account summary by
                                    // AccountNumber, case-sensitively, and one LoanListDataModel
                                    // is added per matching pair. The asset and registration come
                                    // from the loan and every amount and date from the summary. 3
                                    // loans and 4 summaries make 12 comparisons. A loan without a
                                    // summary adds nothing, and an account number repeated in the
                                    // summaries adds one row per repeat.
                                    if (vehicleData.AccountNumber.equals(accountSummary.AccountNumber, false)) {
                                        list.add(
                                            LoanListDataModel(
                                                vehicleData.Asset,
                                                vehicleData.VehicleRegistrationNo,
                                                accountSummary.NextEMIDueDate,
                                                activity.resources.getString(R.string.cv_mahindra_finance),
                                                accountSummary.NoOfInstalments,
                                                accountSummary.EMIAmount,
                                                accountSummary.LoanAmount,
                                                accountSummary.TotalAmountPaid,
                                                accountSummary.TotalAmountDue,
                                                accountSummary.AccountNumber,
                                                accountSummary.AccountDate,
                                                accountSummary.LoanEndDate,
                                                accountSummary.CustomerName,
                                                accountSummary.RegisteredMobileNumber
                                            )
                                        )
                                    }
                                }
                            }

                            val adapter = MultiViewAdapter(24)
                            adapter.host = activity
                            // A new MultiViewAdapter built with 24 gets the activity as both host
                            // and extra and the joined list as items. It replaces whatever adapter
                            // the list had.
                            adapter.items = list
                            adapter.extra = activity
                            (activity.binding?.j_2 as RecyclerView?)?.adapter = adapter
                        } else {
                            (activity.binding?.k as AppCompatTextView?)?.visibility = View.VISIBLE
                        }
                        return
                    }
                }
                if (response.body() != null && (response.body() as VehicleLoanListResponse?)?.statusCode == 204) {
                    val type = (response.body() as VehicleLoanListResponse?)?.responseMessage?.type
                    // A 204 not marked SUCCESS shows the server's message, or nothing when that
                    // message is null. A 204 marked SUCCESS shows info_request_failed instead.
                    if (!type.equals("SUCCESS", false)) {
                        val message = (response.body() as VehicleLoanListResponse?)?.responseMessage?.message
                        if (message != null) {
                            (listener as VehicleLoanListActivity).showError(message)
                        }
                        return
                    }
                    (listener as VehicleLoanListActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    return
                }
                (listener as VehicleLoanListActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            else -> {
                val error = MultiTypeResponseCallback.errorMessageForStatus(response.code())
                (listener as VehicleLoanListActivity).showError(error)
            }
        }
    }

    /**
     * Handles callType 26, the repayment schedule of a loan, with VehicleLoanDetailsActivity as
     * target. It follows handleLoanDetailsResponse: HTTP 200, body statusCode 200 and exact type
     * SUCCESS fill the schedule list. Every other outcome, including 401 and 403, only hides the
     * loader.
     */
    private fun handleRePaymentResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as LoanRequestCallback
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as RepaymentScheduleResponse?)?.statusCode == 200) {
                    val type = (response.body() as RepaymentScheduleResponse?)?.responseMessage?.type
                    if (type.equals("SUCCESS", false)) {
                        // A null dataModel returns before hideLoader, so the loader stays up on
                        // that path only.
                        val dataModel = (response.body() as RepaymentScheduleResponse?)?.dataModel ?: return
                        val activity = listener as VehicleLoanDetailsActivity
                        activity.hideLoader()
                        // A null rePaymentSchedule leaves the list empty after the loader is
                        // hidden.
                        if (dataModel.rePaymentSchedule != null) {
                            val rePaymentScheduleList = dataModel.rePaymentSchedule
                            // The adapter is built with 1 here, against 0 for the transaction
                            // list, so the two lists use separate LoanDetailsAdapter instances.
                            activity.repaymentAdapter = LoanDetailsAdapter(1)
                            activity.binding?.cvRepaymentList?.setHasFixedSize(true)
                            val recyclerView = activity.binding?.cvRepaymentList
                            if (recyclerView != null) {
                                com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1)
                            }
                            val list: ArrayList<RepaymentScheduleItem?> = ArrayList()
                            for (txnData in rePaymentScheduleList) {
                                list.add(txnData)
                            }
                            // As with the transactions, a blank RepaymentScheduleItem heads the
                            // list, so twelve instalments give thirteen entries.
                            list.add(0, RepaymentScheduleItem(0, "", 0, 1))
                            activity.repaymentAdapter?.submitList(list as List<Any>)
                            activity.binding?.cvRepaymentList?.adapter = activity.repaymentAdapter
                        }
                        return
                    }
                }
                // Any mismatch in statusCode or type ends here, hiding the loader with no message
                // shown.
                MahindraApplication.appContext.getString(R.string.info_request_failed)
                (listener as VehicleLoanDetailsActivity).hideLoader()
            }

            else -> {
                MultiTypeResponseCallback.errorMessageForStatus(response.code())
                (listener as VehicleLoanDetailsActivity).hideLoader()
            }
        }
    }

    /**
     * Handles callType 27, the financier check, with CVSelectFinancierActivity as target. A body
     * statusCode of 200 with the exact type SUCCESS and a non-null dataModel opens the
     * vehicle-finance home screen with the typed mobile number. A body statusCode of 204 follows
     * the same message rules as the loan list. Non-200 statuses show the text
     * errorMessageForStatus gives.
     */
    private fun handleFinancierResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val listener = target as FinancierCallback
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as ResponseDataModel?)?.statusCode == 200) {
                    val type = (response.body() as ResponseDataModel?)?.responseMessage?.type
                    if (type.equals("SUCCESS", false)) {
                        // With SUCCESS but no dataModel the method returns without hiding the
                        // loader or opening anything.
                        if ((response.body() as ResponseDataModel?)?.dataModel != null) {
                            val activity = listener as CVSelectFinancierActivity
                            activity.hideLoader()
                            val intent = Intent(activity, HomeMahindraVehicleFinanceActivity::class.java)
                            val mobileNumber = activity.mobileNumberField.text
                            // Only the text typed into mobileNumberField is forwarded; nothing from the
                            // response body goes with it.
                            intent.putExtra("mobile_number", mobileNumber.toString())
                            // startActivity leaves the financier screen on the back stack, since
                            // no flags are set and finish is not called.
                            activity.startActivity(intent)
                        }
                        return
                    }
                }
                // A 200 body typed other than SUCCESS skips the block above and reaches this 204
                // check. If that fails too, it lands on the generic error.
                if (response.body() != null && (response.body() as ResponseDataModel?)?.statusCode == 204) {
                    val type = (response.body() as ResponseDataModel?)?.responseMessage?.type
                    if (!type.equals("SUCCESS", false)) {
                        val message = (response.body() as ResponseDataModel?)?.responseMessage?.message
                        if (message != null) {
                            (listener as CVSelectFinancierActivity).showError(message)
                        }
                        return
                    }
                    (listener as CVSelectFinancierActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    return
                }
                (listener as CVSelectFinancierActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            else -> {
                val error = MultiTypeResponseCallback.errorMessageForStatus(response.code())
                (listener as CVSelectFinancierActivity).showError(error)
            }
        }
    }

    /**
     * Handles callType 28, the vehicles for a time fence, with AddTimeFenceVehicleFragment in
     * extra. On a body statusCode of 200 it dismisses the progress dialog while the fragment is
     * attached, then refills vehicleList, updates the adapter and writes the count into
     * actionText. A null or empty list returns after the dismissal. Exceptions in either block are
     * caught and the method returns quietly.
     */
    private fun handleTimeFenceVehicleResponse(call: Call<Any>, response: Response<Any>) {
        response.code()
        val fragment = extra as AddTimeFenceVehicleFragment
        when (response.code()) {
            200 -> {
                if (response.body() != null && (response.body() as TimeFenceVehicleListResponse?)?.statusCode == 200) {
                    val dataList = (response.body() as TimeFenceVehicleListResponse?)?.dataModel
                    try {
                        // The dialog is dismissed only while the fragment is added and has an
                        // activity. A detached fragment keeps its dialog untouched.
                        if (fragment.activity != null && fragment.isAdded) {
                            fragment.progressDialog?.dismissCircularProgress()
                        }
                        // An empty list returns here, leaving the old vehicleList and count text
                        // on screen.
                        if (dataList == null) {
                            return
                        }
                        if (dataList.isEmpty()) {
                            return
                        }
                    } catch (e: Exception) {
                        return
                    }
                    // vehicleList keeps its identity and is refilled in place, while the adapter
                    // is given dataList itself. The two then hold the same vehicles in separate
                    // list objects.
                    val vehicleList = fragment.vehicleList
                    try {
                        if (vehicleList.size > 0) {
                            vehicleList.clear()
                        }
                        vehicleList.addAll(dataList)
                        fragment.vehicleAdapter?.updateVehicles(dataList)
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, and the empty catch swallows it. The list can then be updated
                        // while the count text is not. With 4 vehicles the text is "4 " followed
                        // by the vehicles string.
                        fragment.binding?.actionText?.text = dataList.size.toString() + " " + fragment.requireActivity().resources.getString(R.string.cv_alerttrends_vehicles)
                    } catch (e: Exception) {
                    }
                    return
                }
                // A 200 whose body statusCode is not 200 reaches showMessage with
                // info_request_failed.
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }

            400, 406, 404 -> {
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
            401, 403 -> {
            }
            500 -> {
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
                fragment.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
        }
    }

    /**
     * Retrofit calls this when no usable response arrived, such as a network error, a timeout, a
     * cancellation or a body that could not be converted. callType picks the same receiver the
     * matching onResponse branch uses. Branches 0 to 8 judge cancellation from call.isCanceled.
     * Branches 9 to 28, except 13, make the same split on what CommonUtils.checkSocketException
     * returns.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (callType) {

            0 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val listener = target as ShareResultCallback
                // For a call that is not canceled, share failures of every kind end in
                // onShareDone. That method takes no text.
                if (!call.isCanceled) {
                    if (t is IOException) {
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                        listener.onShareDone()
                    } else {
                        t.message
                        listener.onShareDone()
                    }
                } else if (t is InterruptedIOException) {
                    t.message
                    listener.onShareDone()
                }
            }

            1 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val listener = target as ShareStatusCallback
                if (!call.isCanceled) {
                    // InterruptedIOException, which a socket timeout throws, is a subclass of
                    // IOException. On a live call a timeout lands here with response_timeout.
                    if (t is IOException) {
                        listener.onShareFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                    } else {
                        // Unlike the other branches, this passes the throwable's own message,
                        // which may be null, instead of a fixed string.
                        listener.onShareFailed(t.message)
                    }
                } else if (t is InterruptedIOException) {
                    listener.onShareFailed(t.message)
                }
            }

            2 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                // The route listener cast allows null. On a live call, a null listener drops the
                // failure.
                val listener = target as RouteShareCallback?
                if (!call.isCanceled) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onRouteError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            3 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                // The device-action failure reuses the listener built by the secondary
                // constructor. The repository in extra is not touched on failure.
                val listener = target as DeviceActionCallback
                if (!call.isCanceled) {
                    if (t is IOException) {
                        listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    } else {
                        listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else if (t is InterruptedIOException) {
                    listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            4, 5, 7 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                // The fetch, update and status-change calls, 4, 5 and 7, share onTimeFenceError,
                // so the listener cannot tell from the call which request failed.
                val listener = target as TimeFenceCallback
                if (!call.isCanceled) {
                    if (t is IOException) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    } else {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else if (t is InterruptedIOException) {
                    listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            6 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                val listener = target as TimeFenceCallback
                if (!call.isCanceled) {
                    if (t is IOException) {
                        listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    } else {
                        listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else if (t is InterruptedIOException) {
                    // The canceled-call path here uses onTimeFenceError, not
                    // onTimeFenceDeleteError as the live-call paths above do. A delete that is
                    // interrupted after cancel therefore reaches the general error handler.
                    listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            8 -> {
                com.bumptech.glide.d.logApiFailure(call, t)
                // Every reported trip failure, timeout or not, ends in the same showFailedMessage
                // call on the activity in target.
                val listener = target as TripPublishListener
                if (!call.isCanceled) {
                    // On a live call the activity is told only while extra still holds a
                    // TripRouteRequest. With a null extra the failure is dropped.
                    if ((extra as TripRouteRequest?) != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as TripPublishActivity).showFailedMessage()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as TripPublishActivity).showFailedMessage()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as TripPublishActivity).showFailedMessage()
                }
            }

            9 -> {
                // checkSocketException gets the throwable twice, the call and the literal "t".
                // When it returns false, the failure is reported as a timeout for any IOException
                // and as generic text otherwise. When it returns true, only an
                // InterruptedIOException is reported. This pattern repeats in every branch from 9
                // to 28 except 13.
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // extra may be null here. On the false path, a null listener drops the failure.
                val listener = extra as LoadCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            10 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The driver fragment is read from extra, as in the callType 10 branch of
                // onResponse, and shows the text through showError.
                val fragment = extra as DriverDlFragment?
                if (!isSocketExcetption) {
                    if (fragment != null) {
                        if (t is IOException) {
                            fragment.showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            fragment.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    fragment!!.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            11 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The vehicle listener in extra gets onVehicleError, the same method that reports
                // failure statuses in onResponse.
                val listener = extra as VehicleCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onVehicleError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onVehicleError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onVehicleError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            12 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // A failed download goes to onStreamFailed, so the stream listener handles network
                // errors and HTTP errors in one place.
                val listener = extra as StreamCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onStreamFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            // Upload failures skip every check. Whatever the throwable, and even for a canceled
            // call, the upload screen in target shows communication_error.
            13 -> {
                val message = MahindraApplication.appContext.getString(R.string.communication_error)
                (target as CVDigiLockerDocumentUploadActivity).showUploadError(message)
            }

            14 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The viewer is read from extra, as in handleDocumentViewerResponse, and every
                // reported failure only hides its loader.
                val listener = extra as DigiLockerMarker?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as CVDigiDocumentViewerActivity).hideLoader()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as CVDigiDocumentViewerActivity).hideLoader()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as CVDigiDocumentViewerActivity).hideLoader()
                }
            }

            15 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // This failure text goes to onExpenseSelected, the same method callType 15 uses
                // for error statuses in onResponse.
                val listener = extra as ExpenseActionListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onExpenseSelected(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            16 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // From 9 to 28, each receiver is read from target or extra exactly as the matching
                // onResponse path reads it, so one callback object serves both paths.
                val listener = target as ExpenseEventMarker?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as VehicleExpenseActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            17 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The category screen in extra switches to its empty state with the failure text,
                // as it does for error statuses.
                val listener = extra as ExpenseListenerMarker?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as VehicleExpenseTypeDetailsActivity).showEmptyState(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            18 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Failures of the summary-by-time call reach onQueryChanged, the listener's error
                // path in handleExpenseDataResponse.
                val listener = extra as ExpenseSelectionListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onQueryChanged(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onQueryChanged(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            19 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Loan-data failures reach onLoanError, the same method handleExpenseLoanResponse
                // calls for error statuses.
                val listener = extra as LoanDataListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onLoanError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onLoanError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onLoanError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            20 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // A failed save shows showErrorMessage on the loan-information screen, and no
                // delayed task is scheduled.
                val listener = extra as ExpenseStateMarker?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as VehicleLoanInformationActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            21 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The driver ErrorListener is read from target and gets onMessageShown, never
                // onRetry, on failure.
                val listener = target as ErrorListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onMessageShown(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            22 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The fleet manager list listener in extra hears failures through
                // onFleetManagerListError.
                val listener = extra as FleetManagerListListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            listener.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    listener!!.onFleetManagerListError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            23 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The vehicle-assign screen in target shows the failure with showErrorMessage, and
                // its vehicle list is left unchanged.
                val listener = target as FleetManagerListener?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as CVFleetMangerVehicleAddActivity).showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            24 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Loan details failures, here and in branch 26, only hide the loader, and no
                // message reaches the screen.
                val listener = target as LoanDataCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VehicleLoanDetailsActivity).hideLoader()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as VehicleLoanDetailsActivity).hideLoader()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VehicleLoanDetailsActivity).hideLoader()
                }
            }

            25 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Loan list failures reach showError with a fixed text, not the
                // errorMessageForStatus text used for error statuses.
                val listener = target as VehicleLoanCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as VehicleLoanListActivity).showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as VehicleLoanListActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as VehicleLoanListActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            26 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Repayment schedule failures hide the loader on the loan details screen, the same
                // activity branch 24 uses.
                val listener = target as LoanRequestCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            MahindraApplication.appContext.getString(R.string.response_timeout)
                            (listener as VehicleLoanDetailsActivity).hideLoader()
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as VehicleLoanDetailsActivity).hideLoader()
                        }
                    }
                } else if (t is InterruptedIOException) {
                    MahindraApplication.appContext.getString(R.string.info_request_failed)
                    (listener as VehicleLoanDetailsActivity).hideLoader()
                }
            }

            27 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // Financier failures show their text through showError on the financier screen in
                // target.
                val listener = target as FinancierCallback?
                if (!isSocketExcetption) {
                    if (listener != null) {
                        if (t is IOException) {
                            (listener as CVSelectFinancierActivity).showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            (listener as CVSelectFinancierActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    (listener as CVSelectFinancierActivity).showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            28 -> {
                val isSocketExcetption = CommonUtils.checkSocketException(t, "t", call, t)
                // The time-fence fragment is read from extra and shows the failure with
                // showMessage. Its progress dialog is not dismissed here.
                val fragment = extra as AddTimeFenceVehicleFragment?
                if (!isSocketExcetption) {
                    if (fragment != null) {
                        if (t is IOException) {
                            fragment.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout))
                        } else {
                            fragment.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                } else if (t is InterruptedIOException) {
                    fragment!!.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            else -> {
                val listener = target as FastagStatusListener
                // Cancellation is read from the Call held in extra, not from the call passed in,
                // so this callback must be built with that Call as extra or the cast throws. Every
                // reported outcome calls onStatusCheckFailed. A canceled call reaches it only for
                // InterruptedIOException.
                if (!(extra as Call<*>).isCanceled) {
                    if (t is IOException) {
                        (listener as CVFastagRechargeActivity).onStatusCheckFailed()
                    } else {
                        (listener as CVFastagRechargeActivity).onStatusCheckFailed()
                    }
                } else if (t is InterruptedIOException) {
                    (listener as CVFastagRechargeActivity).onStatusCheckFailed()
                }
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, 4xx and 5xx included, so each branch checks the
     * status itself. Branches 0 to 12 and 15 are handled inline. 13, 14 and 16 to 28 go to the
     * private handle methods. Any other callType is treated as the payment order-status check.
     * Retrofit on Android delivers this on the main thread by default, which the view and LiveData
     * updates below rely on.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (callType) {

            0 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = target as ShareResultCallback
                // isSuccessful means a code from 200 to 299. extra is handed back as the second
                // argument after a cast to String?, so it must be a String or null.
                if (response.isSuccessful) {
                    listener.onShareStatus(response.body() as ShareResponse?, extra as String?)
                } else {
                    listener.onShareDone()
                }
            }

            1 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = target as ShareStatusCallback
                if (response.isSuccessful) {
                    listener.onShareResult(response.body() as ShareResponse?, extra as String?)
                } else {
                    // A share status outside 2xx gives onShareFailed an empty string rather than a
                    // status text.
                    listener.onShareFailed("")
                }
            }

            2 -> {
                com.bumptech.glide.d.logApiResponse(call, response)
                val listener = target as RouteShareCallback
                // Here 404 and 406 have no case of their own. They fall to else, which gives the
                // same info_request_failed as 400.
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            if (response.isSuccessful) {
                                listener.onRouteResult(response.body() as ShareRouteResponse?, extra as String?)
                            } else {
                                listener.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                            }
                        } else {
                            listener.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    403, 401 -> {
                    }
                    500 -> {
                        listener.onRouteError(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    400 -> {
                        listener.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    502, 503 -> {
                        listener.onRouteError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        listener.onRouteError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        listener.onRouteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            3 -> {
                // hasError decides whether the status is treated as an error. The nested checks
                // then give communication_error for 500, server_not_reachable for 502 and 503,
                // response_timeout for 504 and nothing for 401 and 403. Every other code gets
                // info_request_failed: 404 fails none of the six exclusions in the first test and
                // is reported at once. Branches 4 to 7 use the same mapping.
                val hasError = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = target as DeviceActionCallback
                if (hasError) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.response_timeout))
                            }
                        } else {
                            listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else {
                        listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    (extra as AlertRepository).liveData.setValue(response.body() as ApiResponse?)
                    // The repository's liveData is set before this call, and setValue needs the
                    // main thread. The 5 passed here is fixed for this branch.
                    listener.onDeviceActionSuccess(response.body() as ApiResponse?, 5)
                } else {
                    listener.onDeviceActionError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            // The time-fence fetch keeps extra as a MutableLiveData<TimeFenceResponse>, unlike
            // branches 5 to 7, which read a request object from extra.
            4 -> {
                val hasError = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = target as TimeFenceCallback
                if (hasError) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.response_timeout))
                            }
                        } else {
                            listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body() as TimeFenceResponse
                    // Only the body's statusCode separates a fetched result from an error. The
                    // HTTP status is already 2xx at this point.
                    if (responseBody.statusCode == 200) {
                        @Suppress("UNCHECKED_CAST")
                        (extra as MutableLiveData<TimeFenceResponse>).setValue(responseBody)
                        // The body goes to the MutableLiveData held in extra before the listener runs, so extra
                        // must be that holder or the cast throws.
                        listener.onTimeFenceFetched(responseBody)
                    } else {
                        // A body statusCode other than 200 passes on the server message. That
                        // needs a non-null responseMessage, or the !! throws.
                        listener.onTimeFenceError(responseBody.responseMessage!!.message)
                    }
                } else {
                    listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            5 -> {
                val hasError = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = target as TimeFenceCallback
                if (hasError) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.response_timeout))
                            }
                        } else {
                            listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    // The update reply is cast to TimeFenceUpdateResponse, and its type, not just
                    // its statusCode, decides success.
                    val responseBody = response.body() as TimeFenceUpdateResponse
                    if (responseBody.statusCode == 200 && responseBody.responseMessage != null
                        && responseBody.responseMessage!!.type != null) {
                        // An update counts only with body statusCode 200 and a type equal to
                        // Success in any case, such as SUCCESS or success. A 200 with another type
                        // passes the server message on. Body statusCode 500 and every other code
                        // fall back to info_request_failed when the message is missing.
                        if (responseBody.responseMessage!!.type!!.equals("Success", ignoreCase = true)) {
                            (extra as TimeFenceRequest).id
                            // The listener gets the fixed text "Updated SuccessFully". Extra must
                            // be a TimeFenceRequest, or the cast on the line above throws.
                            listener.onTimeFenceActionSuccess("Updated SuccessFully")
                        } else {
                            listener.onTimeFenceError(responseBody.responseMessage!!.message)
                        }
                    } else if (responseBody.statusCode == 500) {
                        if (responseBody.responseMessage != null && responseBody.responseMessage!!.message != null) {
                            listener.onTimeFenceError(responseBody.responseMessage!!.message)
                        } else {
                            listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else if (responseBody.responseMessage != null && responseBody.responseMessage!!.message != null) {
                        listener.onTimeFenceError(responseBody.responseMessage!!.message)
                    } else {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                } else {
                    listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            // The delete branch reports through onTimeFenceDeleteError and, on success, through
            // the same onTimeFenceActionSuccess used by the update.
            6 -> {
                val hasError = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = target as TimeFenceCallback
                if (hasError) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.response_timeout))
                            }
                        } else {
                            listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else {
                        listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    // HTTP 200 means deleted, and the body's content is not read. Another 2xx with
                    // a body passes response.message(), the HTTP reason phrase, which is empty on
                    // HTTP/2. A 204 has a null body in Retrofit and so lands on
                    // info_request_failed.
                    if (response.code() == 200) {
                        (extra as TimeFenceInput).id
                        // extra must be a TimeFenceInput, or the cast on the line above throws
                        // before the success text is sent.
                        listener.onTimeFenceActionSuccess("Deleted SuccessFully")
                    } else {
                        listener.onTimeFenceDeleteError(response.message())
                    }
                } else {
                    listener.onTimeFenceDeleteError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            // The status-change branch answers with onTimeFenceVehicleUpdated, which carries no
            // data.
            7 -> {
                val hasError = com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)
                val listener = target as TimeFenceCallback
                if (hasError) {
                    if (response.code() != 403 && response.code() != 500 && response.code() != 503
                        && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    } else if (response.code() == 500) {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.communication_error))
                    } else if (response.code() != 503 && response.code() != 502) {
                        if (response.code() != 400 && response.code() != 404 && response.code() != 406) {
                            if (response.code() == 504) {
                                listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.response_timeout))
                            }
                        } else {
                            listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    } else {
                        listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                } else if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body() as TimeFenceStatusChangeResponse
                    // A body statusCode of 200 counts as updated, and extra must be a
                    // TimeFenceStatusRequest. Any other code needs a non-null responseMessage, or
                    // the !! throws.
                    if (responseBody.statusCode == 200) {
                        (extra as TimeFenceStatusRequest).id
                        listener.onTimeFenceVehicleUpdated()
                    } else {
                        listener.onTimeFenceError(responseBody.responseMessage!!.message)
                    }
                } else {
                    listener.onTimeFenceError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }
            }

            8 -> {
                response.code()
                val listener = target as TripPublishListener
                // The trip publish succeeds only when the first item of the body's responseMessage
                // list has type Success in any case. A null or empty list, or an HTTP 200 with any
                // other type, shows the failed message.
                when (response.code()) {
                    200 -> {
                        if (response.body() != null
                            && (response.body() as StatusResponse).responseMessage != null
                            && (response.body() as StatusResponse).responseMessage!!.size > 0
                            && (response.body() as StatusResponse).responseMessage!![0] != null
                            && ((response.body() as StatusResponse).responseMessage!![0] as com.torvirel.cv.common.responses.models.ResponseMessage)
                                .type.equals("Success", ignoreCase = true)) {
                            val activity = listener as TripPublishActivity
                            activity.progressDialog?.dismissCircularProgress()
                            val intent = Intent(activity, CVInAppRatingActivity::class.java)
                            // The alert appears right away, and isFinishing is not checked here,
                            // unlike the loan-information save.
                            ScreenHelpers.showCommonAlert(activity, "", activity.resources.getString(R.string.event_save_done), "", true, false, "", true)
                            val timer = Timer()
                            // java.util.Timer runs the task once, 2000 ms later, on the timer's
                            // own background thread. The rating-screen intent is handed to
                            // DelayedActionTask rather than started here.
                            timer.schedule(com.torvirel.adrenox.fcm.service.DelayedActionTask(activity, timer, intent, 6), 2000L)
                        } else {
                            MahindraApplication.appContext.getString(R.string.info_request_failed)
                            (listener as TripPublishActivity).showFailedMessage()
                        }
                    }
                    // 401 and 403 leave the trip screen as it is, with its progress dialog still
                    // up.
                    401, 403 -> {
                    }
                    500 -> {
                        MahindraApplication.appContext.getString(R.string.communication_error)
                        (listener as TripPublishActivity).showFailedMessage()
                    }
                    502, 503 -> {
                        MahindraApplication.appContext.getString(R.string.server_not_reachable)
                        (listener as TripPublishActivity).showFailedMessage()
                    }
                    504 -> {
                        MahindraApplication.appContext.getString(R.string.response_timeout)
                        (listener as TripPublishActivity).showFailedMessage()
                    }
                    else -> {
                        MahindraApplication.appContext.getString(R.string.info_request_failed)
                        (listener as TripPublishActivity).showFailedMessage()
                    }
                }
            }

            9 -> {
                response.code()
                // The load callback only needs to know a body arrived. Any non-null body at HTTP
                // 200 calls hideLoader without reading it.
                val listener = extra as LoadCallback
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            if (response.body() != null) {
                                listener.hideLoader()
                            } else {
                                listener.onError(MahindraApplication.appContext.getString(R.string.cv_err_no_data_available))
                            }
                        } else {
                            listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    // Here 406 is listed with 400 and 404, so all three give info_request_failed
                    // through onError.
                    406, 400, 404 -> {
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    401, 403 -> {
                    }
                    500 -> {
                        listener.onError(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            10 -> {
                response.code()
                // The driver list fragment comes from extra and must be a DriverDlFragment, or the
                // cast throws before any status is read.
                val fragment = extra as DriverDlFragment
                when (response.code()) {
                    200 -> {
                        // A driver list needs HTTP 200, body statusCode 200 and a non-null
                        // dataModel. A 200 body with a null dataModel shows
                        // cv_err_no_data_available. Any other body statusCode shows
                        // info_request_failed.
                        if (response.body() != null && (response.body() as DLDriverListResponse?)?.statusCode == 200) {
                            if ((response.body() as DLDriverListResponse?)?.dataModel != null) {
                                val driverList: ArrayList<DLDriverDataModel>? = (response.body() as DLDriverListResponse?)?.dataModel
                                try {
                                    if (fragment.activity != null && fragment.isAdded) {
                                        fragment.loader?.dismissCircularProgress()
                                    }
                                    // A pull-to-refresh in progress is stopped so its spinner ends
                                    // once the data arrives, whether the list is empty or not.
                                    val swipeRefreshLayout = fragment.swipeRefreshLayout
                                    if (swipeRefreshLayout.isRefreshing) {
                                        swipeRefreshLayout.isRefreshing = false
                                    }
                                    // A non-empty list goes into the adapter's items and secondaryItems as the same
                                    // instance. An empty list shows noDataView and leaves the
                                    // adapter untouched.
                                    if (driverList != null && driverList.size > 0) {
                                        val adapter = fragment.adapter
                                        adapter.items = driverList
                                        adapter.secondaryItems = driverList
                                        adapter.notifyDataSetChanged()
                                        return
                                    }
                                    // An empty list shows noDataView and leaves the old adapter
                                    // contents as they were.
                                    fragment.noDataView.visibility = View.VISIBLE
                                    return
                                } catch (e: Exception) {
                                    // Any exception while updating the fragment ends the method
                                    // with nothing shown.
                                    return
                                }
                            }
                            fragment.showError(MahindraApplication.appContext.getString(R.string.cv_err_no_data_available))
                            return
                        }
                        fragment.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    406, 400, 404 -> {
                        fragment.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    401, 403 -> {
                    }
                    500 -> {
                        fragment.showError(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        fragment.showError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        fragment.showError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        fragment.showError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            11 -> {
                response.code()
                val listener = extra as VehicleCallback
                when (response.code()) {
                    200 -> {
                        // A body statusCode of 200 with a null dataModel returns without calling
                        // the listener.
                        if (response.body() != null && (response.body() as AllVehicleListModel?)?.statusCode == 200) {
                            val rcData = (response.body() as AllVehicleListModel?)?.dataModel
                            if (rcData != null) {
                                listener.onWalletLoaded(rcData)
                            }
                            return
                        }
                        // A body statusCode of 401 inside an HTTP 200 is reported with the
                        // server's own message. With a null message nothing is reported. Other
                        // body codes report info_request_failed.
                        if (response.body() != null && (response.body() as AllVehicleListModel?)?.statusCode == 401) {
                            val message = (response.body() as AllVehicleListModel?)?.responseMessage?.message
                            if (message != null) {
                                listener.onVehicleError(message)
                            }
                            return
                        }
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    406, 400, 404 -> {
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    401, 403 -> {
                    }
                    500 -> {
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        listener.onVehicleError(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            12 -> {
                response.code()
                val listener = extra as StreamCallback
                when (response.code()) {
                    200 -> {
                        // For a 200 the isSuccessful test always holds. A null body takes the else
                        // path with info_request_failed.
                        if (response.body() != null && response.isSuccessful) {
                            // byteStream reads the response body lazily, and nothing here closes
                            // it. The listener must read and close the stream.
                            val stream = (response.body() as ResponseBody?)?.byteStream()
                            if (stream != null) {
                                listener.onStreamReady(stream)
                                // Content-Disposition is stored on the application instance only
                                // after onStreamReady returns. A missing header stores the text
                                // null, because toString is called on a null String?.
                                MahindraApplication.getInstance().contentDisposition =
                                    response.headers().get("Content-Disposition").toString()
                            }
                        } else {
                            listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    406, 400, 404 -> {
                        listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    401, 403 -> {
                    }
                    // Only a 500 tries to read a server message from the error body. The other
                    // error statuses use fixed texts.
                    500 -> {
                        try {
                            // An OkHttp error body can be read only once, and its JSON must hold
                            // responseMessage.message. Any parse failure or missing key gives the
                            // listener the communication_error text.
                            val jObjError = JSONObject(response.errorBody()?.string())
                            val errMessage = jObjError.getJSONObject("responseMessage").getString("message")
                            listener.onStreamFailed(errMessage)
                        } catch (e: Exception) {
                            listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.communication_error))
                        }
                    }
                    502, 503 -> {
                        listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        listener.onStreamFailed(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            13 -> {
                handleDocumentUploadResponse(call, response)
            }

            14 -> {
                handleDocumentViewerResponse(call, response)
            }

            15 -> {
                response.code()
                val listener = extra as ExpenseActionListener
                when (response.code()) {
                    200 -> {
                        // Any non-null body at HTTP 200 counts as saved and calls onAddClicked.
                        // Failures reuse onExpenseSelected with the status text.
                        if (response.body() != null) {
                            listener.onAddClicked()
                        } else {
                            listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.info_request_failed))
                        }
                    }
                    406, 400, 404 -> {
                        listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                    401, 403 -> {
                    }
                    500 -> {
                        listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.communication_error))
                    }
                    502, 503 -> {
                        listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.server_not_reachable))
                    }
                    504 -> {
                        listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.response_timeout))
                    }
                    else -> {
                        listener.onExpenseSelected(MahindraApplication.appContext.getString(R.string.info_request_failed))
                    }
                }
            }

            // Branches 16 to 28 hold no logic of their own. Each hands the call and response to
            // the handler for that screen.
            16 -> {
                handleExpenseSummaryResponse(call, response)
            }
            17 -> {
                handleExpenseTypeResponse(call, response)
            }
            18 -> {
                handleExpenseDataResponse(call, response)
            }
            19 -> {
                handleExpenseLoanResponse(call, response)
            }
            20 -> {
                handleLoanInformationResponse(call, response)
            }
            21 -> {
                handleDriverResponse(call, response)
            }
            22 -> {
                handleFleetVehicleListResponse(call, response)
            }
            23 -> {
                handleFleetVehicleResponse(call, response)
            }
            24 -> {
                handleLoanDetailsResponse(call, response)
            }
            25 -> {
                handleLoanListResponse(call, response)
            }
            26 -> {
                handleRePaymentResponse(call, response)
            }
            27 -> {
                handleFinancierResponse(call, response)
            }
            28 -> {
                handleTimeFenceVehicleResponse(call, response)
            }

            else -> {
                // Every callType not listed above lands here and is treated as the payment
                // order-status reply, with target as the recharge activity. At HTTP 200 and while
                // the activity is not finishing, a complete Success reply stores and shows the
                // transaction status. Any gap in the chain from status to transaction status shows
                // the fixed retry text. Any other HTTP code goes to onStatusCheckFailed.
                val listener = target as FastagStatusListener
                if (response != null && response.code() == 200) {
                    // The body is cast to OrderStatusResponse. A null body skips the checks below
                    // and shows the retry text.
                    val data: OrderStatusResponse? = response.body() as OrderStatusResponse?
                    val activity = listener as CVFastagRechargeActivity
                    // A finishing activity gets nothing, not even onStatusCheckFailed.
                    if (!activity.isFinishing) {
                        if (data != null && data.status != null && data.status.equals("Success", ignoreCase = true)
                            && data.data != null && data.data.order != null && data.data.order.transaction != null
                            && data.data.order.transaction.status != null) {
                            // paymentStatus is stored before the branches below, even when the
                            // status is neither SUCCESS nor FAILURE.
                            activity.paymentStatus = data.data.order.transaction.status
                            // sourceType 6 shows whatever transaction status arrived, such as
                            // PENDING, as it is. Other sources show only SUCCESS or FAILURE, in
                            // any case, and replace anything else, PENDING included, with the
                            // fixed retry text.
                            if (activity.sourceType == 6) {
                                activity.showTransactionStatus(data.data.order.transaction.status)
                            } else if (data.status != null && data.status.equals("Success", ignoreCase = true)
                                && data.data != null && data.data.order != null && data.data.order.transaction != null
                                && data.data.order.transaction.status != null) {
                                if (data.data.order.transaction.status.equals("SUCCESS", ignoreCase = true)) {
                                    activity.showTransactionStatus(data.data.order.transaction.status)
                                } else if (data.data.order.transaction.status.equals("FAILURE", ignoreCase = true)) {
                                    activity.showTransactionStatus(data.data.order.transaction.status)
                                } else {
                                    // The fixed English text is shown in place of the transaction
                                    // status, and paymentStatus still holds the raw value stored
                                    // above.
                                    activity.showTransactionStatus("Request failed, try again later.")
                                }
                            } else {
                                activity.showTransactionStatus("Request failed, try again later.")
                            }
                        } else {
                            activity.showTransactionStatus("Request failed, try again later.")
                        }
                    }
                } else {
                    (listener as CVFastagRechargeActivity).onStatusCheckFailed()
                }
            }
        }
    }
}
