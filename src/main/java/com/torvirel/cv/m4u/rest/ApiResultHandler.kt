/*
 * Delivers the outcome of one API call to one LiveData in an ApiLiveDataHolder. The instance is
 * itself a function of one Any? argument, so it can be handed over directly as a result callback.
 * Each call casts the argument to ApiResult, and the caseIndex fixed at construction picks both
 * the response type to cast to and the LiveData to post to. A success posts
 * TaggedIntValue(response, 2); an error goes through CommonUtils.postWrapped. The index must match
 * the request that produced the result, because the only check on the data's type is the cast.
 */
package com.torvirel.cv.m4u.rest

import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.fenlanix.apisdk.response.mahindraforyou.additionalJobs.AdditionalJobMasterResponse
import com.fenlanix.apisdk.response.mahindraforyou.appointmentCancelReason.CancelReasonMasterResponse
import com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoResponse
import com.fenlanix.apisdk.response.mahindraforyou.approveServiceEstimation.ApproveServiceEstimationResponse
import com.fenlanix.apisdk.response.mahindraforyou.bookService.BookServiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse
import com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment.CancelAppointmentResponse
import com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday.DealerHolidayResponse
import com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.kmMasterList.MFUKMMasterListResponse
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.MFUListOfDealersResponse
import com.fenlanix.apisdk.response.mahindraforyou.raiseSos.RaiseSosResponse
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.sendInvoice.SendInvoiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceBookingSearch.ServiceBookingSearchResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceHistory.ServiceHistoryResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse
import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.MFUSosReasonMasterResponse
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse
import com.fenlanix.apisdk.utils.ApiResult
import com.fenlanix.apisdk.utils.ErrorResult
import com.fenlanix.apisdk.utils.SuccessResult

/**
 * Callback that posts API results to the matching LiveData of the view model.
 *
 * On SuccessResult, posts the response wrapped in [TaggedIntValue] with 2.
 * On ErrorResult, posts the error message.
 */
class ApiResultHandler(
    val viewModel: ApiLiveDataHolder,
    val caseIndex: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // A null argument, or any value that is not an ApiResult, makes this cast throw before any
        // LiveData is touched.
        val result = p1 as ApiResult
        // The index alone decides where the result goes. For example, a handler built with
        // caseIndex 10 that receives a SuccessResult holding a GetInvoiceResponse posts
        // TaggedIntValue(thatResponse, 2) to preInvoiceLD. If the same handler received data of
        // any other type, the cast would throw instead.
        when (caseIndex) {
                0 -> when {
            // Each inner when is used as a statement with no else. An ApiResult that is neither a
            // SuccessResult nor an ErrorResult matches no branch, so nothing is posted and the
            // call returns quietly.
            result is SuccessResult<*> -> {
                val response = result.data as ApproveServiceEstimationResponse
                response.toString()
                // The tag 2 is the same in every success branch, so observers cannot tell cases
                // apart by the tag. Only the LiveData that received the value shows which call
                // succeeded.
                viewModel.approveServiceEstimateLD.postValue(TaggedIntValue(response, 2))
            }
            // An error is posted to the same LiveData that a success would use, so one observer
            // sees both outcomes. The first argument is null and the message from the ErrorResult
            // is passed on unchanged.
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.approveServiceEstimateLD)
        }
                1 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as BookServiceResponse
                response.toString()
                // The target is chosen by index, not by matching names: index 1 posts a
                // BookServiceResponse into cancelResult.
                viewModel.cancelResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.cancelResult)
        }
                2 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as CancelAppointmentResponse
                response.toString()
                viewModel.cancelAppointmentLD.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.cancelAppointmentLD)
        }
                3 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as CostCalculatorResponse
                response.toString()
                // Index 3 posts a CostCalculatorResponse into errorResult on success, so observers
                // of errorResult also receive cost data, not only failures.
                viewModel.errorResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.errorResult)
        }
                4 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as AdditionalJobMasterResponse
                response.toString()
                // Index 4 posts an AdditionalJobMasterResponse into loginResult.
                viewModel.loginResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.loginResult)
        }
                5 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as ApplicableRoResponse
                response.toString()
                // Index 5 posts an ApplicableRoResponse into historyResult.
                viewModel.historyResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.historyResult)
        }
                6 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as MFUSosReasonMasterResponse
                response.toString()
                // Index 6 posts an MFUSosReasonMasterResponse into paymentResult.
                viewModel.paymentResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.paymentResult)
        }
                7 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as MFUShieldSchemesResponse
                response.toString()
                // Index 7 posts an MFUShieldSchemesResponse into servicesResult.
                viewModel.servicesResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.servicesResult)
        }
                8 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as CancelReasonMasterResponse
                response.toString()
                viewModel.getCancelReasonsLD.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.getCancelReasonsLD)
        }
                9 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as DealerHolidayResponse
                response.toString()
                // Index 9 posts a DealerHolidayResponse into bookingResult.
                viewModel.bookingResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.bookingResult)
        }
                10 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as GetInvoiceResponse
                response.toString()
                viewModel.preInvoiceLD.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.preInvoiceLD)
        }
                11 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as RsaSchemesResponse
                response.toString()
                // Index 11 posts an RsaSchemesResponse into trackingResult.
                viewModel.trackingResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.trackingResult)
        }
                12 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as ServiceBookingSearchResponse
                // Index 12 posts a ServiceBookingSearchResponse into detailsResult.
                viewModel.detailsResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.detailsResult)
        }
                13 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as MFUListOfDealersResponse
                // Index 13 posts an MFUListOfDealersResponse into listResult.
                viewModel.listResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.listResult)
        }
                14 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as ServiceHistoryResponse
                response.toString()
                // Index 14 posts a ServiceHistoryResponse into statusResult.
                viewModel.statusResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.statusResult)
        }
                15 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as MFUServiceStatusByMobileNumberResponse
                response.toString()
                viewModel.getServiceTrackListLD.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.getServiceTrackListLD)
        }
                16 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as VehicleListOwnedResponse
                response.toString()
                // Index 16 posts a VehicleListOwnedResponse into feedbackResult.
                viewModel.feedbackResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.feedbackResult)
        }
                17 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as RaiseSosResponse
                response.toString()
                // Index 17 posts a RaiseSosResponse into invoiceResult.
                viewModel.invoiceResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.invoiceResult)
        }
                18 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as SendInvoiceResponse
                response.toString()
                // Index 18 posts a SendInvoiceResponse into uploadResult.
                viewModel.uploadResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.uploadResult)
        }
                19 -> when {
            result is SuccessResult<*> -> {
                val response = result.data as MFUKMMasterListResponse
                response.toString()
                // Index 19 posts an MFUKMMasterListResponse into downloadResult. This is the
                // highest numbered case, so caseIndex 20, -1 or any other value outside 0 to 19
                // falls through to the branch below.
                viewModel.downloadResult.postValue(TaggedIntValue(response, 2))
            }
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.downloadResult)
        }
                else -> when {
            result is SuccessResult<*> -> {
                // This branch also serves every unlisted index. A new response type therefore
                // needs its own numbered case above else; otherwise its data would be cast to
                // MfuViewRoResponse and throw.
                val response = result.data as MfuViewRoResponse
                response.toString()
                // Only index values with no case of their own reach this branch, so observers of
                // viewRORequestLD may receive values from handlers built with many different
                // indexes.
                viewModel.viewRORequestLD.postValue(TaggedIntValue(response, 2))
            }
            // An error needs no cast, so errors for any unlisted index reach viewRORequestLD
            // without throwing. A success for the same index throws unless its data is an
            // MfuViewRoResponse.
            result is ErrorResult -> CommonUtils.postWrapped(null,result.message, viewModel.viewRORequestLD)
        }
            }
    }
}
