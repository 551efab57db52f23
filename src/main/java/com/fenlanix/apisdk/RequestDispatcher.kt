/*
 * Turns a typed request object into one asynchronous HTTP call on the service returned by
 * CommonUtils.createApiService(), and sends the eventual response to a function the caller
 * supplies. A RequestDispatcher can only be built after SdkConfig reports that it is initialized.
 * makeRequest does not repeat that check; it relies on it having passed at construction.
 * makeRequest picks a branch by the runtime class of the request and unpacks the fields that
 * endpoint takes: the body object, separate path or query values, a header token or multipart
 * parts. It then enqueues the call with a callback wrapper chosen for that endpoint.
 */
package com.fenlanix.apisdk

import com.torvirel.cv.common.activities.CommonUtils
import com.fenlanix.apisdk.request.bev.BEVCancelAppointmentRequest
import com.fenlanix.apisdk.request.bev.BEVCancelBookingRequest
import com.fenlanix.apisdk.request.bev.BEVDeleteServiceNoteRequest
import com.fenlanix.apisdk.request.bev.BEVGetNearestDealerBySearchRequest
import com.fenlanix.apisdk.request.bev.BEVGetServiceNoteRequest
import com.fenlanix.apisdk.request.bev.BEVInsertServiceNoteRequest
import com.fenlanix.apisdk.request.bev.BEVKMMasterListRequest
import com.fenlanix.apisdk.request.bev.BEVPaymentMetaDetailsRequest
import com.fenlanix.apisdk.request.bev.BEVServiceStatusRequest
import com.fenlanix.apisdk.request.bev.BEVShieldSchemesRequest
import com.fenlanix.apisdk.request.bev.BEVSosReasonMasterRequest
import com.fenlanix.apisdk.request.bev.BEVSubmitSurveyRequest
import com.fenlanix.apisdk.request.bev.BEVSurveyDetailsRequest
import com.fenlanix.apisdk.request.bev.BEVSurveyListRequest
import com.fenlanix.apisdk.request.bev.BEVTokenForEncryptionRequest
import com.fenlanix.apisdk.request.bev.BEVCostCalculatorRequest
import com.fenlanix.apisdk.request.bev.BEVDealerHolidayRequest
import com.fenlanix.apisdk.request.bev.BEVPaymentMetaDetailsForShieldRequest
import com.fenlanix.apisdk.request.bev.BevAdditionalJobMasterRequest
import com.fenlanix.apisdk.request.bev.BevAppointmentCancelReasonMasterRequest
import com.fenlanix.apisdk.request.bev.BevApplicableRoRequest
import com.fenlanix.apisdk.request.bev.BevApproveServiceEstimationRequest
import com.fenlanix.apisdk.request.bev.BevBookServiceRequest
import com.fenlanix.apisdk.request.bev.BevBookingCancellationReasonMasterRequest
import com.fenlanix.apisdk.request.bev.BevDocumentAddressProofUploadRequest
import com.fenlanix.apisdk.request.bev.BevDocumentInfoRequest
import com.fenlanix.apisdk.request.bev.BevDocumentStatusRequest
import com.fenlanix.apisdk.request.bev.BevDocumentStatusUpdateRequest
import com.fenlanix.apisdk.request.bev.BevDocumentSubTypeRequest
import com.fenlanix.apisdk.request.bev.BevDocumentUploadRequest
import com.fenlanix.apisdk.request.bev.BevExternalPaymentInfoForShieldRequest
import com.fenlanix.apisdk.request.bev.BevExternalPaymentRepairOrdersRequest
import com.fenlanix.apisdk.request.bev.BevExternalPaymentRsaRequest
import com.fenlanix.apisdk.request.bev.BevFeedbackRequest
import com.fenlanix.apisdk.request.bev.BevGetInvoiceRequest
import com.fenlanix.apisdk.request.bev.BevKnowYourVehicleRequest
import com.fenlanix.apisdk.request.bev.BevListOfDealersRequest
import com.fenlanix.apisdk.request.bev.BevMobileNumberCheckRequest
import com.fenlanix.apisdk.request.bev.BevPaymentMetaDetailsForPreInvoiceRequest
import com.fenlanix.apisdk.request.bev.BEVPaymentMetaDetailsForRsaRequest
import com.fenlanix.apisdk.request.bev.BevRaiseSosRequest
import com.fenlanix.apisdk.request.bev.BevRsaSchemesRequest
import com.fenlanix.apisdk.request.bev.BevSendInvoiceMailRequest
import com.fenlanix.apisdk.request.bev.BevServiceBookingDealerSearchRequest
import com.fenlanix.apisdk.request.bev.BevServiceHistoryRequest
import com.fenlanix.apisdk.request.bev.BevUpdatePrimaryVehicleRequest
import com.fenlanix.apisdk.request.bev.BevUpdateServiceNoteRequest
import com.fenlanix.apisdk.request.bev.BevVehicleListRequest
import com.fenlanix.apisdk.request.bev.BevViewRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.EvChargingStationRequest
import com.fenlanix.apisdk.request.mahindraforyou.InvoiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.ModelRequest
import com.fenlanix.apisdk.request.mahindraforyou.NearestDealerRequest
import com.fenlanix.apisdk.request.mahindraforyou.NotificationListRequest
import com.fenlanix.apisdk.request.mahindraforyou.ServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.SosTrackingUrlRequest
import com.fenlanix.apisdk.request.mahindraforyou.UnreadNotificationCountRequest
import com.fenlanix.apisdk.request.mahindraforyou.InsertServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.KmMasterListRequest
import com.fenlanix.apisdk.request.mahindraforyou.ListOfDealersRequest
import com.fenlanix.apisdk.request.mahindraforyou.MobileNumberCheckRequest
import com.fenlanix.apisdk.request.mahindraforyou.MobileNumberUpdateRequest
import com.fenlanix.apisdk.request.mahindraforyou.GetOrderIdForPreInvoiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUPaymentMetaDetailsForRsaRequest
import com.fenlanix.apisdk.request.mahindraforyou.ShieldPaymentMetaDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.PaymentMetaDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFURSASchemesRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFURaiseSOSRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFURefreshTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendFeedbackMailRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendInvoiceMailRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendOTPRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendWhatsappLinkRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceBookingDealerSearchRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceHistoryRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUAddOwnedVehicleRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUAdditionalJobMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusByMobileNumberRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUApplicableRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUAppointmentCancelReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldSchemesRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuApproveServiceEstimationRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSosReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.BookServiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.SubmitSurveyRequest
import com.fenlanix.apisdk.request.mahindraforyou.BookingCancellationReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.SurveyDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUCancelAppointmentRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUSurveyListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUCancelBookingRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUTokenForEncryptionRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUCostCalculatorRequest
import com.fenlanix.apisdk.request.mahindraforyou.UpdateFirebaseTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.CustomerLiveStreamDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.UpdateNotificationAsReadRequest
import com.fenlanix.apisdk.request.mahindraforyou.DealerHolidayRequest
import com.fenlanix.apisdk.request.mahindraforyou.UpdatePrimaryVehicleRequest
import com.fenlanix.apisdk.request.mahindraforyou.DeleteNotificationRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUpdateServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDeleteServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUpdateUserProfileDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDeleteUserRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserLogoutRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentAddressProofUploadRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserProfileRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentInfoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserSignInRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentStatusRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserSignUpRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentStatusUpdateRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUValidateTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentSubTypeRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUVehicleListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentUploadRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyOtpRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRsaRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyVinOrChassisNumberAgainstDmsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRepairOrdersRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuViewRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUExternalPaymentInfoForShieldRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUFeedbackRequest
import com.fenlanix.apisdk.request.mahindraforyou.MFUGenerateTokenRequest
import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.SdkNotInitializedException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Has no fields and keeps no state between calls, so one instance can dispatch any number of
 * requests. Each makeRequest call only reads from the request it is given and fetches a service
 * from CommonUtils.createApiService(). Creating a fresh instance per request just repeats the
 * initialization check.
 */
class RequestDispatcher {
    /**
     * Runs on every construction, before a request can be sent. Code that builds a
     * RequestDispatcher before the SDK is set up therefore fails at construction, not later at the
     * first network call.
     */
    init {
        // The flag is read once, through SdkConfig's companion. After construction succeeds
        // nothing in this class reads it again, so any later change to that state goes unnoticed
        // by makeRequest.
        if (!SdkConfig.Companion.isInitialized()) {
            // The exception leaves the constructor, so the caller gets no instance. Code that may
            // run before initialization has to catch SdkNotInitializedException around the
            // constructor call, because makeRequest never throws it.
            throw SdkNotInitializedException("Library not initialized. Call initialize() first")
        }
    }


    /**
     * Fires one asynchronous call and returns at once; the result arrives later through callback,
     * wrapped by a per-endpoint callback class. The payload type inside the ApiResult differs by
     * request type, so the caller must know what the matching callback class produces for the
     * request it sent. A request whose type matches no branch below makes no call, and callback is
     * never invoked.
     */
    fun <T> makeRequest(request: T, callback: (Any) -> Unit) {

        // Branches are tried from top to bottom and the first matching is-check wins. Inside a
        // branch, request is smart-cast to that class, which is how each line reads fields such as
        // authToken, userId or scMileId. T has no bound, so any object compiles as an argument.
        // This when is a statement with no else, so an unmatched type does nothing and raises no
        // error. Most branches pass the token as "Bearer " plus authToken.
        when (request) {
            is BevMobileNumberCheckRequest -> CommonUtils.createApiService().bevMobileNumberCheck(request,request.orderStatus,request.auth,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is MobileNumberCheckRequest -> CommonUtils.createApiService().mfuMobileNumberCheck(request,request.orderStatus,request.auth,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is MobileNumberUpdateRequest -> {
                // Nothing is read from disk here. A body made with asRequestBody streams the file
                // only when OkHttp writes the request, so the file must still exist and be
                // readable when the enqueued call actually goes out. The media type is fixed to
                // image/jpeg whatever the file really holds.
                val requestFileFrontSide = request.registrationCertificate.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // "registrationCertificate" is the form field name the server sees for this part.
                // The filename in the part header is File.name, only the last path segment: a file
                // at /cache/docs/rc.jpg is sent as rc.jpg.
                val fileFrontSide = MultipartBody.Part.createFormData("registrationCertificate", request.registrationCertificate.name, requestFileFrontSide)
                // The second image is wrapped the same way, read at send time and labelled
                // image/jpeg.
                val requestFileFrontside1 = request.aadhaarCard.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // It goes under its own form field name so the server can tell the two images
                // apart. Changing either field string changes what the server receives.
                val fileFrontSideAad = MultipartBody.Part.createFormData("aadhaarCard", request.aadhaarCard.name, requestFileFrontside1)
                // In a multipart request plain values also travel as parts, so each string becomes
                // a text/plain body. OkHttp encodes a String body as UTF-8.
                val mobileNumber = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                // An empty name still produces a part, just a zero-length one, rather than a
                // missing one.
                val name = request.name.toRequestBody("text/plain".toMediaTypeOrNull())
                // This is the third text part. With the two file parts it makes five parts for
                // this endpoint.
                val registrationNo = request.registartionNumber.toRequestBody("text/plain".toMediaTypeOrNull())

                // Arguments go in the order mfuMobileNumberUpdate takes them: both file parts, the
                // mobile number, name and registration number, then the Bearer header. Unlike many
                // Mfu branches, no userId is passed here. The result comes back through
                // ObjectResponseCallback.
                CommonUtils.createApiService().mfuMobileNumberUpdate(fileFrontSide,fileFrontSideAad,mobileNumber,name,registrationNo,"Bearer ${request.authToken}").enqueue(
                    ObjectResponseCallback(callback)
                )
            }
            is BevAdditionalJobMasterRequest->CommonUtils.createApiService().bevAdditionalJob(request.modelDesc,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is MFUAdditionalJobMasterRequest -> CommonUtils.createApiService().mfuAdditionalJob(request.modelDesc,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is BEVDealerHolidayRequest->CommonUtils.createApiService().bevDealerHoliday(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is DealerHolidayRequest -> CommonUtils.createApiService().mfuDealerHoliday(request,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is BevListOfDealersRequest->CommonUtils.createApiService().bevListOfDealers(request,"Bearer ${request.authToken}").enqueue(
                ObjectResponseCallback(callback))
            is ListOfDealersRequest -> CommonUtils.createApiService().mfuListOfDealers(request,"Bearer ${request.authToken}").enqueue(ListOfDealersCallback(callback))
            is BEVKMMasterListRequest->CommonUtils.createApiService().bevKiloMetersMasterList(request,"Bearer ${request.authToken}").enqueue(
                ObjectResponseCallback(callback))
            is KmMasterListRequest -> CommonUtils.createApiService().mfuKiloMetersMasterList(request,request.userId,"Bearer ${request.authToken}").enqueue(KmMasterListCallback(callback))
            is BEVCancelAppointmentRequest->CommonUtils.createApiService().bevCancelAppointment(request,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MFUCancelAppointmentRequest -> CommonUtils.createApiService().mfuCancelAppointment(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is BEVCostCalculatorRequest->CommonUtils.createApiService().bevCostCalculator(request,"Bearer ${request.authToken}").enqueue(
                BevCalculateCostCallback(callback))
            is MFUCostCalculatorRequest -> CommonUtils.createApiService().mfuCostCalculator(request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraForYouCalculateCostCallback(callback))
            is BevServiceHistoryRequest->CommonUtils.createApiService().bevServiceHistory(request.isThisYear,request,"Bearer ${request.authToken}").enqueue(
                BevServiceHistoryCallback(callback))
            is MFUServiceHistoryRequest -> CommonUtils.createApiService().mfuServiceHistory(request.isThisYear,request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraForYouServiceHistoryCallback(callback))
            is BevApplicableRoRequest->CommonUtils.createApiService().bevApplicableRo(request,"Bearer ${request.authToken}").enqueue(
                BevApplicableRoCallback(callback))
            is MFUApplicableRoRequest -> CommonUtils.createApiService().mfuApplicableRo(request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraForYouApplicableRoCallback(callback))
            is BevViewRoRequest->CommonUtils.createApiService().bevViewRo(request,"Bearer ${request.authToken}").enqueue(
                BevViewRoCallback(callback))
            is MfuViewRoRequest -> CommonUtils.createApiService().mfuViewRo(request,request.userId,"Bearer ${request.authToken}").enqueue(ViewRoCallback(callback))
            is BevGetInvoiceRequest->CommonUtils.createApiService().bevGetInvoice(request,"Bearer ${request.authToken}").enqueue(
                BevInvoiceCallback(callback))
            is InvoiceRequest -> CommonUtils.createApiService().mfuGetInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraInvoiceCallback(callback))
            is BevBookServiceRequest->CommonUtils.createApiService().bevBookService(request,"Bearer ${request.authToken}",request.scMileId).enqueue(
                ObjectResponseCallback(callback))
            is BookServiceRequest -> CommonUtils.createApiService().mfuBookService(request,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(BookServiceCallback(callback))
            is BevSendInvoiceMailRequest->CommonUtils.createApiService().bevSendInvoice(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUSendInvoiceMailRequest -> CommonUtils.createApiService().mfuSendInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is BevApproveServiceEstimationRequest->CommonUtils.createApiService().bevApproveServiceEstimation(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MfuApproveServiceEstimationRequest -> CommonUtils.createApiService().mfuApproveServiceEstimation(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is BEVSurveyListRequest->CommonUtils.createApiService().bevSurveyList(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUSurveyListRequest -> CommonUtils.createApiService().mfuSurveyList(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVSurveyDetailsRequest->CommonUtils.createApiService().bevSurveyDetails(request,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is SurveyDetailsRequest -> CommonUtils.createApiService().mfuSurveyDetails(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is BEVSubmitSurveyRequest->CommonUtils.createApiService().bevSubmitSurvey(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is SubmitSurveyRequest -> CommonUtils.createApiService().mfuSubmitSurvey(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVGetServiceNoteRequest->CommonUtils.createApiService().bevGetServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is ServiceNoteRequest -> CommonUtils.createApiService().mfuGetServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVInsertServiceNoteRequest->CommonUtils.createApiService().bevInsertServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is InsertServiceNoteRequest -> CommonUtils.createApiService().mfuInsertServiceNote(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVGetNearestDealerBySearchRequest->CommonUtils.createApiService().bevGetNearestDealerBySearch(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is NearestDealerRequest -> CommonUtils.createApiService().mfuGetNearestDealerBySearch(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BevServiceBookingDealerSearchRequest->CommonUtils.createApiService().bevServiceBookingDealerSearch(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUServiceBookingDealerSearchRequest -> CommonUtils.createApiService().mfuServiceBookingDealerSearch(request,"Bearer ${request.authToken}").enqueue(ServiceBookingSearchCallback(callback))
            is BevUpdateServiceNoteRequest->CommonUtils.createApiService().bevUpdateServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUUpdateServiceNoteRequest -> CommonUtils.createApiService().mfuUpdateServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVDeleteServiceNoteRequest->CommonUtils.createApiService().bevDeleteServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUDeleteServiceNoteRequest -> CommonUtils.createApiService().mfuDeleteServiceNote(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVTokenForEncryptionRequest->CommonUtils.createApiService().bevGeneratePaymentToken(request).enqueue(BevTokenForEncryptionCallback(callback))
            is MFUTokenForEncryptionRequest -> CommonUtils.createApiService().mfuGeneratePaymentToken(request).enqueue(
                TokenForEncryptionCallback(callback))
            is BevExternalPaymentRepairOrdersRequest->CommonUtils.createApiService().bevExternalPaymentInfoRO(request,request.authToken).enqueue(ObjectResponseCallback(callback))
            is MfuExternalPaymentInfoForRepairOrdersRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoRO(request,request.userId,request.authToken).enqueue(ObjectResponseCallback(callback))
            is BevExternalPaymentRsaRequest->CommonUtils.createApiService().bevExternalPaymentInfoRsa(request,request.authToken).enqueue(ObjectResponseCallback(callback))
            is MfuExternalPaymentInfoForRsaRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoRSA(request,request.userId,request.authToken).enqueue(ObjectResponseCallback(callback))
            is BevExternalPaymentInfoForShieldRequest->CommonUtils.createApiService().bevExternalPaymentInfoShiled(request,request.authToken).enqueue(ObjectResponseCallback(callback))
            is MFUExternalPaymentInfoForShieldRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoShield(request,request.userId,request.authToken).enqueue(ObjectResponseCallback(callback))
            is BevPaymentMetaDetailsForPreInvoiceRequest->CommonUtils.createApiService().bevPaymentMetadataForPreInvoice(request,"Bearer ${request.authToken}").enqueue(
                BevPaymentMetaDataCallback(callback))
            is GetOrderIdForPreInvoiceRequest -> CommonUtils.createApiService().mfuPaymentMetadataForPreInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MahindraForYouPaymentMetaDataCallback(callback))
            is BEVPaymentMetaDetailsForShieldRequest->CommonUtils.createApiService().bevPaymentMetaDataForShield(request,"Bearer ${request.authToken}").enqueue(BevPaymentMetaDataCallback(callback))
            is ShieldPaymentMetaDetailsRequest -> CommonUtils.createApiService().mfuPaymentMetaDataForShield(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MahindraForYouPaymentMetaDataCallback(callback))
            is BEVPaymentMetaDetailsForRsaRequest->CommonUtils.createApiService().bevPaymentMetaDataForRsa(request,"Bearer ${request.authToken}").enqueue(BevPaymentMetaDataCallback(callback))
            is MFUPaymentMetaDetailsForRsaRequest -> CommonUtils.createApiService().mfuPaymentMetaDataForRsa(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MahindraForYouPaymentMetaDataCallback(callback))
            is BEVServiceStatusRequest->CommonUtils.createApiService().bevServiceStatus(request,"Bearer ${request.authToken}").enqueue(
                BevServiceStatusCallback(callback))
            is MFUServiceStatusRequest -> CommonUtils.createApiService().mfuServiceStatus(request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraForYouServiceStatusCallback(callback))
            is BevKnowYourVehicleRequest->CommonUtils.createApiService().bevKnowYourVehicle(request.model,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUSendOTPRequest -> CommonUtils.createApiService().mfuSendOtp(request,request.retry,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MFUUserProfileRequest -> CommonUtils.createApiService().mfuUserProfile(request,request.isOwnedVehicle,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MFUSendWhatsappLinkRequest ->CommonUtils.createApiService().mfuSendWhatsappLink(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MFUAddOwnedVehicleRequest ->CommonUtils.createApiService().mfuAddOwnedVehicle(request,request.userId,request.verifyAuthToken,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MfuVerifyOtpRequest ->CommonUtils.createApiService().mfuVerifyOtp(request,request.userId,"Bearer ${request.authToken}").enqueue(
                TypedResponseCallback(callback))
            is MFUUserSignUpRequest ->CommonUtils.createApiService().mfuUserSignup(request,request.oneTimeAccessToken,"Bearer ${request.authToken}").enqueue(
                UserSignUpCallback(callback))
            is MFUUserSignInRequest->CommonUtils.createApiService().mfuUserSignin(request,request.oneTimeAccessToken,"Bearer ${request.authToken}").enqueue(
                UserSignInCallback(callback))
            is NotificationListRequest -> CommonUtils.createApiService().mfuNotificationList(request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is UnreadNotificationCountRequest ->CommonUtils.createApiService().mfuNotificationCount(request.userId,"Bearer ${request.authToken}").enqueue(NotificationCountCallback(callback))
            is MFUUserLogoutRequest -> CommonUtils.createApiService().mfuUserLogout(request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is UpdateFirebaseTokenRequest ->CommonUtils.createApiService().mfuUpdateFirebaseToken(request,request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is UpdateNotificationAsReadRequest ->CommonUtils.createApiService().mfuUpdateNotificationAsRead(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUDeleteUserRequest ->CommonUtils.createApiService().mfuDeleteUser(request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MfuVerifyVinOrChassisNumberAgainstDmsRequest->CommonUtils.createApiService().mfuVerifyVinOrChassis(request,request.userId,"Bearer ${request.authToken}").enqueue(VerifyVinOrChassisCallback(callback))
            is MFURefreshTokenRequest->CommonUtils.createApiService().mfuRefreshToken("Bearer ${request.authToken}").enqueue(RefreshTokenCallback(callback))
            is MFUUpdateUserProfileDetailsRequest->CommonUtils.createApiService().mfuUpdateProfileDetails(request.updateContact,request,request.userId,"Bearer ${request.authToken}").enqueue(
            UpdateProfileDetailsCallback(callback))
            is MFUGenerateTokenRequest->CommonUtils.createApiService().mfuGenerateToken(request).enqueue(TypedResponseCallback(callback))
            is SosTrackingUrlRequest->CommonUtils.createApiService().mfuGetSosTrackingUrl(request,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is MFUValidateTokenRequest->CommonUtils.createApiService().mfuValidateToken(request.userId,request.sessionId).enqueue(TypedResponseCallback(callback))
            is ModelRequest->CommonUtils.createApiService().mfuGetModels(request.userId,"Bearer ${request.authToken}").enqueue(UntypedResponseCallback(callback))
            is DeleteNotificationRequest->CommonUtils.createApiService().mfuDeleteNoyification(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is EvChargingStationRequest->CommonUtils.createApiService().mfuGetEVChargingStation(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUSendFeedbackMailRequest->CommonUtils.createApiService().mfuSendFeedbackToMail(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is CustomerLiveStreamDetailsRequest->CommonUtils.createApiService().mfuCustomerLiveStreamDetails(request,request.userId,"Bearer ${request.authToken}").enqueue(LiveStreamDetailsCallback(callback))
            is MFUServiceStatusByMobileNumberRequest ->CommonUtils.createApiService().mfuServiceStatusByMobileNumber(request,request.userId,"Bearer ${request.authToken}").enqueue(ServiceStatusCallback(callback))
            is BEVPaymentMetaDetailsRequest -> CommonUtils.createApiService().bevGetPaymentMetaData(request.module,request.amount,request.currency,request.parentCode,request.locationCode,"Bearer ${request.authToken}").enqueue(BevPaymentMetaDataCallback(callback))
            is PaymentMetaDetailsRequest -> CommonUtils.createApiService().mfuGetPaymentMetaData(request.module,request.amount,request.currency,request.parentCode,request.locationCode,"Bearer ${request.authToken}").enqueue(MahindraForYouPaymentMetaDataCallback(callback))
            is BevFeedbackRequest -> CommonUtils.createApiService().bevFeedback(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUFeedbackRequest -> CommonUtils.createApiService().mfuFeedback(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVShieldSchemesRequest -> CommonUtils.createApiService().bevShieldSchemes(request,"Bearer ${request.authToken}").enqueue(ShieldSchemeCallback(callback))
            is MfuShieldSchemesRequest -> CommonUtils.createApiService().mfuShieldSchemes(request,request.userId,"Bearer ${request.authToken}").enqueue(ForYouShieldSchemeCallback(callback))
            is BevRsaSchemesRequest -> CommonUtils.createApiService().bevRsaSchemes(request,"Bearer ${request.authToken}").enqueue(RsaSchemeCallback(callback))
            is MFURSASchemesRequest -> CommonUtils.createApiService().mfuRsaSchemes(request,request.userId,"Bearer ${request.authToken}").enqueue(MahindraForYouRsaSchemeCallback(callback))
            is BevAppointmentCancelReasonMasterRequest -> CommonUtils.createApiService().bevAppointmentCancelReasonMaster("Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUAppointmentCancelReasonMasterRequest -> CommonUtils.createApiService().mfuAppointmentCancelReasonMaster(request.userId,"Bearer ${request.authToken}").enqueue(AppointmentCancelReasonCallback(callback))
            is BEVSosReasonMasterRequest -> CommonUtils.createApiService().bevGetSosReason(request.model,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MfuSosReasonMasterRequest -> CommonUtils.createApiService().mfuGetSosReason(request.model,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is BevVehicleListRequest-> {
                // The Bev vehicle list is served by two endpoints, and the isOwnedVehicle flag
                // picks one. Both arms enqueue with ObjectResponseCallback, so the callback gets
                // the same wrapper type whichever list was asked for.
                when (request.isOwnedVehicle) {
                    // true selects the owned-vehicles endpoint.
                    true -> {
                        // The whole request object goes out with the Bearer header. In this code
                        // the flag only chooses which service method is called.
                        CommonUtils.createApiService().bevVehicleListOwned(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
                    }
                    // false selects the booked-vehicles endpoint, sending the same request object
                    // as the true arm.
                    false -> {
                        // It takes the same two arguments as bevVehicleListOwned, so only the
                        // endpoint differs between the arms.
                        CommonUtils.createApiService().bevVehicleListBooked(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
                    }
                }
            }
            is MFUVehicleListRequest -> {
                // The Mfu vehicle list is split the same way, but its two arms use different
                // wrappers. true goes through VehicleListOwnedCallback and false through
                // ObjectResponseCallback, so a caller that flips the flag must expect a different
                // payload in the callback.
                when (request.isOwnedVehicle) {
                    // true selects the owned-vehicles endpoint.
                    true -> {
                        // userId is passed as a separate argument next to the request body, as in
                        // the other Mfu branches that take it.
                        CommonUtils.createApiService().mfuVehicleListOwned(request,request.userId,"Bearer ${request.authToken}").enqueue(VehicleListOwnedCallback(callback))
                    }
                    // false selects the booked-vehicles endpoint, with the same arguments as the
                    // true arm.
                    false -> {
                        // It uses ObjectResponseCallback, not the owned-list wrapper, so the
                        // callback's payload shape depends on which arm ran.
                        CommonUtils.createApiService().mfuVehicleListBooked(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
                    }
                }
            }
            is BevDocumentStatusRequest -> CommonUtils.createApiService().bevGetDocumentStatus(request.otfHdrSkc,"Bearer ${request.authToken}").enqueue(BevDocumentStatusCallback(callback))
            is MFUDocumentStatusRequest -> CommonUtils.createApiService().mfuGetDocumentStatus(request.otfHdrSkc,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is BevDocumentSubTypeRequest -> CommonUtils.createApiService().bevGetDocumentSubType(request.documentType,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUDocumentSubTypeRequest -> CommonUtils.createApiService().mfuGetDocumentSubType(request.documentType,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BevDocumentInfoRequest -> CommonUtils.createApiService().bevGetDocumentInfo(request.otfHdrSkc,request,"Bearer ${request.authToken}").enqueue(BevDocumentInfoCallback(callback))
            is MFUDocumentInfoRequest -> CommonUtils.createApiService().mfuGetDocumentInfo(request.otfHdrSkc,request,request.userId,"Bearer ${request.authToken}").enqueue(DocumentInfoCallback(callback))
            is BevDocumentAddressProofUploadRequest -> CommonUtils.createApiService().bevDocumentAddressProofUpload(request.documentType,request.documentSubtype,request.otfHdrSkc,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUDocumentAddressProofUploadRequest -> CommonUtils.createApiService().mfuDocumentAddressProofUpload(request.documentType,request.documentSubtype,request.otfHdrSkc,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BevDocumentUploadRequest -> {
                // The front image is required here: it is wrapped unconditionally, read from disk
                // only when the request is written, and labelled image/jpeg whatever its contents.
                val requestFileFrontSide = request.fileFrontSide.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // It is sent under form field "fileFrontSide", with the file's own last path
                // segment as the filename in the part header.
                val fileFrontSide = MultipartBody.Part.createFormData("fileFrontSide", request.fileFrontSide.name, requestFileFrontSide)
                // The back side is optional; the part stays null when no file is given
                var fileBackSide:MultipartBody.Part?=null
                // When there is no back image, no body or part is built and fileBackSide goes to
                // the service method as null. When there is one, the part is built exactly like
                // the front part.
                if(request.fileBackSide!=null){
                    // It is wrapped the same way as the front file: streamed at send time and
                    // labelled image/jpeg.
                    val fileFrontSide1 = request.fileBackSide!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // It goes under form field "fileBackSide". Both parts take their filenames
                    // from the files, so two images with the same filename are still told apart by
                    // their field names.
                    fileBackSide = MultipartBody.Part.createFormData("fileBackSide", request.fileBackSide!!.name, fileFrontSide1)
                }

                // Each text value becomes its own text/plain part, UTF-8 encoded. An empty string
                // gives a zero-length part, not a missing one.
                val documentType = request.documentType.toRequestBody("text/plain".toMediaTypeOrNull())
                // The otfHdrSkc value from the request fills the slot the local names orderNo.
                val orderNo = request.otfHdrSkc.toRequestBody("text/plain".toMediaTypeOrNull())
                // The mobile number goes as a text part, not as a query value.
                val mobilNo = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                // The scContactIdC value fills the slot the local names ownerId.
                val ownerId = request.scContactIdC.toRequestBody("text/plain".toMediaTypeOrNull())
                // The document subtype is sent next to documentType so the server gets both levels
                // together.
                val documentSubtype = request.documentSubtype.toRequestBody("text/plain".toMediaTypeOrNull())
                // The description is the last of the six text parts.
                val documentDescription = request.documentDescription.toRequestBody("text/plain".toMediaTypeOrNull())

                // The call passes two file parts (the back one possibly null), six text parts, the
                // Bearer header and then scMileId. The Mfu upload below orders its trailing
                // arguments differently, with userId and scMileId before the header, so the two
                // service calls cannot be swapped without reordering. The result goes to
                // BevDocumentUploadCallback.
                CommonUtils.createApiService().bevDocumentUpload(fileFrontSide,fileBackSide,documentType,orderNo,mobilNo,ownerId,documentSubtype,documentDescription,"Bearer ${request.authToken}",request.scMileId).enqueue(
                    BevDocumentUploadCallback(callback)
                )
            }
            is MFUDocumentUploadRequest -> {
                // The front image is wrapped the same way as in the Bev upload: read at send time
                // and labelled image/jpeg.
                val requestFileFrontSide = request.fileFrontSide.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // It uses the same "fileFrontSide" field name as the Bev branch, so both uploads
                // send the front image under one field.
                val fileFrontSide = MultipartBody.Part.createFormData("fileFrontSide", request.fileFrontSide.name, requestFileFrontSide)
                // This part stays null unless a back image is supplied below.
                var fileBackSide:MultipartBody.Part?=null
                // With no back file, this block is skipped and null goes to mfuDocumentUpload.
                if(request.fileBackSide!=null){
                    // The back file is wrapped like the front one, streamed when the request is
                    // written.
                    val fileFrontSide1 = request.fileBackSide!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // It uses field name "fileBackSide", matching the Bev branch.
                    fileBackSide = MultipartBody.Part.createFormData("fileBackSide", request.fileBackSide!!.name, fileFrontSide1)
                }

                // The six text parts are built in the same order as the Bev branch, each a UTF-8
                // text/plain body.
                val documentType = request.documentType.toRequestBody("text/plain".toMediaTypeOrNull())
                // The otfHdrSkc value fills the orderNo slot here too.
                val orderNo = request.otfHdrSkc.toRequestBody("text/plain".toMediaTypeOrNull())
                // The mobile number is sent as a text part.
                val mobilNo = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                // The scContactIdC value fills the ownerId slot.
                val ownerId = request.scContactIdC.toRequestBody("text/plain".toMediaTypeOrNull())
                // The document subtype is sent as a text part.
                val documentSubtype = request.documentSubtype.toRequestBody("text/plain".toMediaTypeOrNull())
                // The description is the last text part.
                val documentDescription = request.documentDescription.toRequestBody("text/plain".toMediaTypeOrNull())

                // After the eight multipart arguments come userId, scMileId and then the Bearer
                // header, the order mfuDocumentUpload takes. The result goes to
                // DocumentUploadCallback, not the Bev wrapper, so the two uploads can hand the
                // callback different payload shapes.
                CommonUtils.createApiService().mfuDocumentUpload(fileFrontSide,fileBackSide,documentType,orderNo,mobilNo,ownerId,documentSubtype,documentDescription,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(DocumentUploadCallback(callback)
                )
            }
            is BevUpdatePrimaryVehicleRequest -> CommonUtils.createApiService().bevUpdatePrimaryVehicle(request,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is UpdatePrimaryVehicleRequest -> CommonUtils.createApiService().mfuUpdatePrimaryVehicle(request,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
            is BevBookingCancellationReasonMasterRequest -> CommonUtils.createApiService().bevGetBookingCancellationReasonMaster("Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BookingCancellationReasonMasterRequest -> CommonUtils.createApiService().mfuGetBookingCancellationReasonMaster("Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BevDocumentStatusUpdateRequest -> CommonUtils.createApiService().bevUpdateDocumentStatus(request,"Bearer ${request.authToken}",request.scMileId).enqueue(ObjectResponseCallback(callback))
            is MFUDocumentStatusUpdateRequest -> CommonUtils.createApiService().mfuUpdateDocumentStatus(request,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BEVCancelBookingRequest -> CommonUtils.createApiService().bevCancelBooking(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFUCancelBookingRequest -> CommonUtils.createApiService().mfuCancelBooking(request,request.userId,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is BevRaiseSosRequest -> CommonUtils.createApiService().bevRaiseSos(request,"Bearer ${request.authToken}").enqueue(ObjectResponseCallback(callback))
            is MFURaiseSOSRequest -> CommonUtils.createApiService().mfuRaiseSos(request,request.userId,"Bearer ${request.authToken}").enqueue(TypedResponseCallback(callback))
        }
    }


}
