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
import com.fenlanix.apisdk.request.bev.BevPaymentMetaDetailsForRsaRequest
import com.fenlanix.apisdk.request.bev.BevRaiseSosRequest
import com.fenlanix.apisdk.request.bev.BevRsaSchemesRequest
import com.fenlanix.apisdk.request.bev.BevSendInvoiceMailRequest
import com.fenlanix.apisdk.request.bev.BevServiceBookingDealerSearchRequest
import com.fenlanix.apisdk.request.bev.BevServiceHistoryRequest
import com.fenlanix.apisdk.request.bev.BevUpdatePrimaryVehicleRequest
import com.fenlanix.apisdk.request.bev.BevUpdateServiceNoteRequest
import com.fenlanix.apisdk.request.bev.BevVehicleListRequest
import com.fenlanix.apisdk.request.bev.BevViewRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuEvChargingStationRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuInvoiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuModelRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuNearestDealerRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuNotificationListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSosTrackingUrlRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUnreadNotificationCountRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuInsertServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuKmMasterListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuListOfDealersRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuMobileNumberCheckRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuMobileNumberUpdateRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuGetOrderIdForPreInvoiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuPaymentMetaDetailsForRsaRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldPaymentMetaDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuPaymentMetaDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuRsaSchemesRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuRaiseSosRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuRefreshTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSendFeedbackMailRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSendInvoiceMailRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSendOtpRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSendWhatsappLinkRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuServiceBookingDealerSearchRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuServiceHistoryRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuAddOwnedVehicleRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuAdditionalJobMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuServiceStatusByMobileNumberRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuApplicableRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuServiceStatusRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuAppointmentCancelReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldSchemesRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuApproveServiceEstimationRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSosReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuBookServiceRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSubmitSurveyRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuBookingCancellationReasonMasterRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSurveyDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuCancelAppointmentRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuSurveyListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuCancelBookingRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuTokenForEncryptionRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuCostCalculatorRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUpdateFirebaseTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuCustomerLiveStreamDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUpdateNotificationAsReadRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDealerHolidayRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUpdatePrimaryVehicleRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDeleteNotificationRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUpdateServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDeleteServiceNoteRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUpdateUserProfileDetailsRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDeleteUserRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUserLogoutRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentAddressProofUploadRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUserProfileRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentInfoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUserSignInRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentStatusRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuUserSignUpRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentStatusUpdateRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuValidateTokenRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentSubTypeRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuVehicleListRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuDocumentUploadRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyOtpRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRsaRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyVinOrChassisRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRepairOrdersRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuViewRoRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForShieldRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuFeedbackRequest
import com.fenlanix.apisdk.request.mahindraforyou.MfuGenerateTokenRequest
import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.SdkNotInitializedException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Routes each ApiRequest subtype to its matching service call and response callback. An instance
 * can only exist once SdkConfig reports it is initialized, so every makeRequest call runs after
 * that setup.
 */
class RequestDispatcher {
    init {
        // The check runs once, when the dispatcher is constructed, not per request. A dispatcher
        // built after setup keeps working even if setup state changes later.
        if (!SdkConfig.isInitialized()) {
            // Throwing from init means the constructor never returns a half-usable object. Callers
            // must initialize first or catch SdkNotInitializedException.
            throw SdkNotInitializedException("Library not initialized. Call initialize() first")
        }
    }


    /**
     * Fires one asynchronous call and returns at once; the result arrives later through callback,
     * wrapped by a per-endpoint callback class. The payload type inside Result<Any?> differs by
     * request type, so the caller must know what the matching callback class produces for the
     * request it sent. A request whose type matches no branch below makes no call, and callback is
     * never invoked.
     */
    fun makeRequest(request: ApiRequest, callback: (Result<Any?>) -> Unit) {

        // Branches are tested top to bottom and the first matching type wins, so a request class
        // that extends another listed class is handled by whichever appears first. Each branch
        // gets its service from CommonUtils.createApiService(). Most branches send "Bearer " plus
        // authToken, so authToken must hold the bare token without that prefix. The external
        // payment branches pass authToken unchanged. The payment token, generate-token and
        // validate-token branches send no authToken at all. Arguments are positional and their
        // order differs between endpoints. For example, bevBookService takes the auth value before
        // scMileId, while mfuBookService takes scMileId before it. Check the service signature
        // before reordering.
        when (request) {
            is BevMobileNumberCheckRequest -> CommonUtils.createApiService().bevMobileNumberCheck(request,request.orderStatus,request.auth,"Bearer ${request.authToken}").enqueue(BevMobileNumberCheckApiCallback(callback))
            is MfuMobileNumberCheckRequest -> CommonUtils.createApiService().mfuMobileNumberCheck(request,request.orderStatus,request.auth,"Bearer ${request.authToken}").enqueue(MobileNumberCheckApiCallback(callback))
            is MfuMobileNumberUpdateRequest -> {
                // Both files are sent with media type image/jpeg whatever their actual contents.
                // The file's own name becomes the part's filename.
                val requestFileFrontSide = request.registrationCertificate.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // "registrationCertificate" is the form field name this part carries; changing it
                // changes the field the request sends.
                val fileFrontSide = MultipartBody.Part.createFormData("registrationCertificate", request.registrationCertificate.name, requestFileFrontSide)
                // Same treatment as the certificate: a JPEG-typed body under the form field
                // "aadhaarCard".
                val requestFileFrontside1 = request.aadhaarCard.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val fileFrontSideAad = MultipartBody.Part.createFormData("aadhaarCard", request.aadhaarCard.name, requestFileFrontside1)
                // Plain values go as text/plain parts next to the file parts, so the whole call is
                // one multipart request.
                val mobileNumber = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val name = request.name.toRequestBody("text/plain".toMediaTypeOrNull())
                // The property name is used as it stands; the value goes out as the registration
                // number part.
                val registrationNo = request.registartionNumber.toRequestBody("text/plain".toMediaTypeOrNull())

                // Parts are matched to the service method by position: certificate, aadhaar card,
                // mobile number, name, registration number, then the auth header.
                CommonUtils.createApiService().mfuMobileNumberUpdate(fileFrontSide,fileFrontSideAad,mobileNumber,name,registrationNo,"Bearer ${request.authToken}").enqueue(
                    ObjectResponseCallback(callback)
                )
            }
            is BevAdditionalJobMasterRequest->CommonUtils.createApiService().bevAdditionalJob(request.modelDesc,"Bearer ${request.authToken}").enqueue(ApiCallbackAdditionalJobsBev(callback))
            is MfuAdditionalJobMasterRequest -> CommonUtils.createApiService().mfuAdditionalJob(request.modelDesc,request.userId,"Bearer ${request.authToken}").enqueue(ApiCallbackAdditionalJobsForYou(callback))
            is BEVDealerHolidayRequest->CommonUtils.createApiService().bevDealerHoliday(request,"Bearer ${request.authToken}").enqueue(
                BevDealerHolidayCallback(callback))
            is MfuDealerHolidayRequest -> CommonUtils.createApiService().mfuDealerHoliday(request,"Bearer ${request.authToken}").enqueue(
                ApiCallbackDealerHoliday(callback))
            is BevListOfDealersRequest->CommonUtils.createApiService().bevListOfDealers(request,"Bearer ${request.authToken}").enqueue(
                ListOfDealersCallback(callback))
            is MfuListOfDealersRequest -> CommonUtils.createApiService().mfuListOfDealers(request,"Bearer ${request.authToken}").enqueue(
                ListOfDealersCallback2(callback))
            is BEVKMMasterListRequest->CommonUtils.createApiService().bevKiloMetersMasterList(request,"Bearer ${request.authToken}").enqueue(
                KmMasterListCallback(callback))
            is MfuKmMasterListRequest -> CommonUtils.createApiService().mfuKiloMetersMasterList(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuKmMasterListCallback(callback))
            is BEVCancelAppointmentRequest->CommonUtils.createApiService().bevCancelAppointment(request,"Bearer ${request.authToken}").enqueue(
                BevCancelAppointmentCallback(callback))
            is MfuCancelAppointmentRequest -> CommonUtils.createApiService().mfuCancelAppointment(request,request.userId,"Bearer ${request.authToken}").enqueue(
                ForyouCancelAppointmentCallback(callback))
            is BEVCostCalculatorRequest->CommonUtils.createApiService().bevCostCalculator(request,"Bearer ${request.authToken}").enqueue(
                BevCalculateCostCallback(callback))
            is MfuCostCalculatorRequest -> CommonUtils.createApiService().mfuCostCalculator(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuCalculateCostCallBack(callback))
            is BevServiceHistoryRequest->CommonUtils.createApiService().bevServiceHistory(request.isThisYear,request,"Bearer ${request.authToken}").enqueue(
                BevServiceHistoryCallback(callback))
            is MfuServiceHistoryRequest -> CommonUtils.createApiService().mfuServiceHistory(request.isThisYear,request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuServiceHistoryApiCallback(callback))
            is BevApplicableRoRequest->CommonUtils.createApiService().bevApplicableRo(request,"Bearer ${request.authToken}").enqueue(
                BevApplicableRoCallback(callback))
            is MfuApplicableRoRequest -> CommonUtils.createApiService().mfuApplicableRo(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuApplicableRoCallback(callback))
            is BevViewRoRequest->CommonUtils.createApiService().bevViewRo(request,"Bearer ${request.authToken}").enqueue(
                BevViewRoCallback(callback))
            is MfuViewRoRequest -> CommonUtils.createApiService().mfuViewRo(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuViewRoCallback(callback))
            is BevGetInvoiceRequest->CommonUtils.createApiService().bevGetInvoice(request,"Bearer ${request.authToken}").enqueue(
                BevInvoiceCallback(callback))
            is MfuInvoiceRequest -> CommonUtils.createApiService().mfuGetInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuInvoiceCallback(callback))
            is BevBookServiceRequest->CommonUtils.createApiService().bevBookService(request,"Bearer ${request.authToken}",request.scMileId).enqueue(
                BookServiceCallback(callback))
            is MfuBookServiceRequest -> CommonUtils.createApiService().mfuBookService(request,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(
                BookServiceApiCallback(callback))
            is BevSendInvoiceMailRequest->CommonUtils.createApiService().bevSendInvoice(request,"Bearer ${request.authToken}").enqueue(
                SendInvoiceCallback(callback))
            is MfuSendInvoiceMailRequest -> CommonUtils.createApiService().mfuSendInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(
                SendInvoiceCallback2(callback))
            is BevApproveServiceEstimationRequest->CommonUtils.createApiService().bevApproveServiceEstimation(request,"Bearer ${request.authToken}").enqueue(
                ApproveServiceEstimationCallback(callback))
            is MfuApproveServiceEstimationRequest -> CommonUtils.createApiService().mfuApproveServiceEstimation(request,request.userId,"Bearer ${request.authToken}").enqueue(
                ApproveServiceEstimationCallback2(callback))
            is BEVSurveyListRequest->CommonUtils.createApiService().bevSurveyList(request,"Bearer ${request.authToken}").enqueue(SurveyListCallback(callback))
            is MfuSurveyListRequest -> CommonUtils.createApiService().mfuSurveyList(request,request.userId,"Bearer ${request.authToken}").enqueue(SurveyListCallback2(callback))
            is BEVSurveyDetailsRequest->CommonUtils.createApiService().bevSurveyDetails(request,"Bearer ${request.authToken}").enqueue(SurveyDetailsCallback(callback))
            is MfuSurveyDetailsRequest -> CommonUtils.createApiService().mfuSurveyDetails(request,request.userId,"Bearer ${request.authToken}").enqueue(
                SurveyDetailsCallback2(callback))
            is BEVSubmitSurveyRequest->CommonUtils.createApiService().bevSubmitSurvey(request,"Bearer ${request.authToken}").enqueue(
                SubmitSurveyCallback(callback))
            is MfuSubmitSurveyRequest -> CommonUtils.createApiService().mfuSubmitSurvey(request,request.userId,"Bearer ${request.authToken}").enqueue(
                SubmitSurveyCallback2(callback))
            is BEVGetServiceNoteRequest->CommonUtils.createApiService().bevGetServiceNote(request,"Bearer ${request.authToken}").enqueue(
                BevGetServiceNoteCallback(callback))
            is MfuServiceNoteRequest -> CommonUtils.createApiService().mfuGetServiceNote(request,"Bearer ${request.authToken}").enqueue(
                MfuGetServiceNoteCallback(callback))
            is BEVInsertServiceNoteRequest->CommonUtils.createApiService().bevInsertServiceNote(request,"Bearer ${request.authToken}").enqueue(
                BevInsertServiceNoteCallback(callback))
            is MfuInsertServiceNoteRequest -> CommonUtils.createApiService().mfuInsertServiceNote(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuInsertServiceNoteCallback(callback))
            is BEVGetNearestDealerBySearchRequest->CommonUtils.createApiService().bevGetNearestDealerBySearch(request,"Bearer ${request.authToken}").enqueue(
                BevGetNearestDealerBySearchCallback(callback))
            is MfuNearestDealerRequest -> CommonUtils.createApiService().mfuGetNearestDealerBySearch(request,"Bearer ${request.authToken}").enqueue(
                MfuGetNearestDealerBySearchCallback(callback))
            is BevServiceBookingDealerSearchRequest->CommonUtils.createApiService().bevServiceBookingDealerSearch(request,"Bearer ${request.authToken}").enqueue(
                BevServiceBookingSearchCallback(callback))
            is MfuServiceBookingDealerSearchRequest -> CommonUtils.createApiService().mfuServiceBookingDealerSearch(request,"Bearer ${request.authToken}").enqueue(
                MfuServiceBookingSearchCallback(callback))
            is BevUpdateServiceNoteRequest->CommonUtils.createApiService().bevUpdateServiceNote(request,"Bearer ${request.authToken}").enqueue(
                BevUpdateServiceNoteCallback(callback))
            is MfuUpdateServiceNoteRequest -> CommonUtils.createApiService().mfuUpdateServiceNote(request,"Bearer ${request.authToken}").enqueue(
                MfuUpdateServiceNoteCallback(callback))
            is BEVDeleteServiceNoteRequest->CommonUtils.createApiService().bevDeleteServiceNote(request,"Bearer ${request.authToken}").enqueue(
                BevDeleteServiceNoteCallback(callback))
            is MfuDeleteServiceNoteRequest -> CommonUtils.createApiService().mfuDeleteServiceNote(request,"Bearer ${request.authToken}").enqueue(
                MfuDeleteServiceNoteCallback(callback))
            is BEVTokenForEncryptionRequest->CommonUtils.createApiService().bevGeneratePaymentToken(request).enqueue(
                BevGeneratePaymentTokenCallback(callback))
            is MfuTokenForEncryptionRequest -> CommonUtils.createApiService().mfuGeneratePaymentToken(request).enqueue(
                MfuGeneratePaymentTokenCallback(callback))
            is BevExternalPaymentRepairOrdersRequest->CommonUtils.createApiService().bevExternalPaymentInfoRO(request,request.authToken).enqueue(
                BevExternalPaymentRepairOrdersCallback(callback))
            is MfuExternalPaymentInfoForRepairOrdersRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoRO(request,request.userId,request.authToken).enqueue(
                MfuExternalPaymentRepairOrdersCallback(callback))
            is BevExternalPaymentRsaRequest->CommonUtils.createApiService().bevExternalPaymentInfoRsa(request,request.authToken).enqueue(
                BevExternalPaymentRsaCallback(callback))
            is MfuExternalPaymentInfoForRsaRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoRSA(request,request.userId,request.authToken).enqueue(
                MfuExternalPaymentRsaCallback(callback))
            is BevExternalPaymentInfoForShieldRequest->CommonUtils.createApiService().bevExternalPaymentInfoShiled(request,request.authToken).enqueue(
                BevExternalPaymentShieldCallback(callback))
            is MfuExternalPaymentInfoForShieldRequest -> CommonUtils.createApiService().mfuExternalPaymentInfoShield(request,request.userId,request.authToken).enqueue(
                MfuExternalPaymentShieldCallback(callback))
            is BevPaymentMetaDetailsForPreInvoiceRequest->CommonUtils.createApiService().bevPaymentMetadataForPreInvoice(request,"Bearer ${request.authToken}").enqueue(
                BevPaymentMetaDataCallback(callback))
            is MfuGetOrderIdForPreInvoiceRequest -> CommonUtils.createApiService().mfuPaymentMetadataForPreInvoice(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuPaymentMetaDataCallback(callback))
            is BEVPaymentMetaDetailsForShieldRequest->CommonUtils.createApiService().bevPaymentMetaDataForShield(request,"Bearer ${request.authToken}").enqueue(
                BevPaymentMetaDataForShieldCallback(callback))
            is MfuShieldPaymentMetaDetailsRequest -> CommonUtils.createApiService().mfuPaymentMetaDataForShield(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuPaymentMetaDataForShieldCallback(callback))
            is BevPaymentMetaDetailsForRsaRequest->CommonUtils.createApiService().bevPaymentMetaDataForRsa(request,"Bearer ${request.authToken}").enqueue(
                BevPaymentMetaDataForRsaCallback(callback))
            is MfuPaymentMetaDetailsForRsaRequest -> CommonUtils.createApiService().mfuPaymentMetaDataForRsa(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuPaymentMetaDataForRsaCallback(callback))
            is BEVServiceStatusRequest->CommonUtils.createApiService().bevServiceStatus(request,"Bearer ${request.authToken}").enqueue(
                BevServiceStatusCallback(callback))
            is MfuServiceStatusRequest -> CommonUtils.createApiService().mfuServiceStatus(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuServiceStatusCallback(callback))
            is BevKnowYourVehicleRequest->CommonUtils.createApiService().bevKnowYourVehicle(request.model,"Bearer ${request.authToken}").enqueue(
                BevKnowYourVehicleCallback(callback))
            is MfuSendOtpRequest -> CommonUtils.createApiService().mfuSendOtp(request,request.retry,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuSendOtpCallback(callback))
            is MfuUserProfileRequest -> CommonUtils.createApiService().mfuUserProfile(request,request.isOwnedVehicle,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuUserProfileCallback(callback))
            is MfuSendWhatsappLinkRequest ->CommonUtils.createApiService().mfuSendWhatsappLink(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuSendWhatsappLinkCallback(callback))
            is MfuAddOwnedVehicleRequest ->CommonUtils.createApiService().mfuAddOwnedVehicle(request,request.userId,request.verifyAuthToken,"Bearer ${request.authToken}").enqueue(
                MfuAddOwnedVehicleCallBack(callback))
            is MfuVerifyOtpRequest ->CommonUtils.createApiService().mfuVerifyOtp(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuVerifyOtpCallback(callback))
            is MfuUserSignUpRequest ->CommonUtils.createApiService().mfuUserSignup(request,request.oneTimeAccessToken,"Bearer ${request.authToken}").enqueue(
                MfuSignupCallback(callback))
            is MfuUserSignInRequest->CommonUtils.createApiService().mfuUserSignin(request,request.oneTimeAccessToken,"Bearer ${request.authToken}").enqueue(
                MfuSigninCallback(callback))
            is MfuNotificationListRequest -> CommonUtils.createApiService().mfuNotificationList(request.userId,"Bearer ${request.authToken}").enqueue(MfuNotificationListCallback(callback))
            is MfuUnreadNotificationCountRequest ->CommonUtils.createApiService().mfuNotificationCount(request.userId,"Bearer ${request.authToken}").enqueue(
                MfuNotificationCountCallback(callback))
            is MfuUserLogoutRequest -> CommonUtils.createApiService().mfuUserLogout(request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(
                MfuUserLogoutCallback(callback))
            is MfuUpdateFirebaseTokenRequest ->CommonUtils.createApiService().mfuUpdateFirebaseToken(request,request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(
                MfuUpdateFirebaseTokenCallback(callback))
            is MfuUpdateNotificationAsReadRequest ->CommonUtils.createApiService().mfuUpdateNotificationAsRead(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuUpdateNotificationAsReadCallback(callback))
            is MfuDeleteUserRequest ->CommonUtils.createApiService().mfuDeleteUser(request.userId,request.sessionId,"Bearer ${request.authToken}").enqueue(
                MfuDeleteUserCallback(callback))
            is MfuVerifyVinOrChassisRequest->CommonUtils.createApiService().mfuVerifyVinOrChassis(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuVerifyVinOrChassisCallback(callback))
            is MfuRefreshTokenRequest->CommonUtils.createApiService().mfuRefreshToken("Bearer ${request.authToken}").enqueue(MfuRefreshTokenCallback(callback))
            is MfuUpdateUserProfileDetailsRequest->CommonUtils.createApiService().mfuUpdateProfileDetails(request.updateContact,request,request.userId,"Bearer ${request.authToken}").enqueue(
            MFUUpdateProfileDetailsCallback(callback))
            is MfuGenerateTokenRequest->CommonUtils.createApiService().mfuGenerateToken(request).enqueue(MfuGenerateTokenCallback(callback))
            is MfuSosTrackingUrlRequest->CommonUtils.createApiService().mfuGetSosTrackingUrl(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuSosTrackingCallback(callback))
            is MfuValidateTokenRequest->CommonUtils.createApiService().mfuValidateToken(request.userId,request.sessionId).enqueue(MfuValidateTokenCallback(callback))
            is MfuModelRequest->CommonUtils.createApiService().mfuGetModels(request.userId,"Bearer ${request.authToken}").enqueue(UntypedResponseCallback(callback))
            is MfuDeleteNotificationRequest->CommonUtils.createApiService().mfuDeleteNoyification(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuDeleteNotificationCallback(callback))
            is MfuEvChargingStationRequest->CommonUtils.createApiService().mfuGetEVChargingStation(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuEvChargingStationCallback(callback))
            is MfuSendFeedbackMailRequest->CommonUtils.createApiService().mfuSendFeedbackToMail(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuSendFeedbackMailCallback(callback))
            is MfuCustomerLiveStreamDetailsRequest->CommonUtils.createApiService().mfuCustomerLiveStreamDetails(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuCustomerLiveStreamDetailsCallback(callback))
            is MfuServiceStatusByMobileNumberRequest ->CommonUtils.createApiService().mfuServiceStatusByMobileNumber(request,request.userId,"Bearer ${request.authToken}").enqueue(
                MfuServiceStatusByMobileNumberCallback(callback))
            is BEVPaymentMetaDetailsRequest -> CommonUtils.createApiService().bevGetPaymentMetaData(request.module,request.amount,request.currency,request.parentCode,request.locationCode,"Bearer ${request.authToken}").enqueue(BevGetPaymentMetaDataCallback(callback))
            is MfuPaymentMetaDetailsRequest -> CommonUtils.createApiService().mfuGetPaymentMetaData(request.module,request.amount,request.currency,request.parentCode,request.locationCode,"Bearer ${request.authToken}").enqueue(MfuGetPaymentMetaDataCallback(callback))
            is BevFeedbackRequest -> CommonUtils.createApiService().bevFeedback(request,"Bearer ${request.authToken}").enqueue(BevFeedbackCallback(callback))
            is MfuFeedbackRequest -> CommonUtils.createApiService().mfuFeedback(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuFeedbackCallback(callback))
            is BEVShieldSchemesRequest -> CommonUtils.createApiService().bevShieldSchemes(request,"Bearer ${request.authToken}").enqueue(BevShieldSchemesCallback(callback))
            is MfuShieldSchemesRequest -> CommonUtils.createApiService().mfuShieldSchemes(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuShieldSchemesCallback(callback))
            is BevRsaSchemesRequest -> CommonUtils.createApiService().bevRsaSchemes(request,"Bearer ${request.authToken}").enqueue(BevRsaSchemesCallback(callback))
            is MfuRsaSchemesRequest -> CommonUtils.createApiService().mfuRsaSchemes(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuRsaSchemesCallback(callback))
            is BevAppointmentCancelReasonMasterRequest -> CommonUtils.createApiService().bevAppointmentCancelReasonMaster("Bearer ${request.authToken}").enqueue(BevAppointmentCancelReasonMasterCallback(callback))
            is MfuAppointmentCancelReasonMasterRequest -> CommonUtils.createApiService().mfuAppointmentCancelReasonMaster(request.userId,"Bearer ${request.authToken}").enqueue(MfuAppointmentCancelReasonMasterCallback(callback))
            is BEVSosReasonMasterRequest -> CommonUtils.createApiService().bevGetSosReason(request.model,"Bearer ${request.authToken}").enqueue(BevSosReasonMasterCallback(callback))
            is MfuSosReasonMasterRequest -> CommonUtils.createApiService().mfuGetSosReason(request.model,request.userId,"Bearer ${request.authToken}").enqueue(MfuSosReasonMasterCallback(callback))
            is BevVehicleListRequest-> {
                // Owned and booked vehicles come from separate endpoints with separate callbacks.
                // The same request object is sent to either one, and isOwnedVehicle alone picks
                // the endpoint.
                when (request.isOwnedVehicle) {
                    // An owned-vehicle list; the result is shaped by BevVehicleListOwnedCallback.
                    true -> {
                        CommonUtils.createApiService().bevVehicleListOwned(request,"Bearer ${request.authToken}").enqueue(BevVehicleListOwnedCallback(callback))
                    }
                    // A booked-vehicle list; the result is shaped by BevVehicleListBookedCallback,
                    // so callers get a different payload type than in the owned case.
                    false -> {
                        CommonUtils.createApiService().bevVehicleListBooked(request,"Bearer ${request.authToken}").enqueue(BevVehicleListBookedCallback(callback))
                    }
                }
            }
            is MfuVehicleListRequest -> {
                // Same split as the Bev list, except userId is also passed as its own argument to
                // both endpoints.
                when (request.isOwnedVehicle) {
                    true -> {
                        // The argument order is request, userId, then the auth value.
                        CommonUtils.createApiService().mfuVehicleListOwned(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuVehicleListOwnedCallback(callback))
                    }
                    false -> {
                        // Booked vehicles use the same argument order as owned ones, but a
                        // different callback and payload type.
                        CommonUtils.createApiService().mfuVehicleListBooked(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuVehicleListBookedCallback(callback))
                    }
                }
            }
            is BevDocumentStatusRequest -> CommonUtils.createApiService().bevGetDocumentStatus(request.otfHdrSkc,"Bearer ${request.authToken}").enqueue(BevDocumentStatusCallback(callback))
            is MfuDocumentStatusRequest -> CommonUtils.createApiService().mfuGetDocumentStatus(request.otfHdrSkc,request.userId,"Bearer ${request.authToken}").enqueue(MfuDocumentStatusCallback(callback))
            is BevDocumentSubTypeRequest -> CommonUtils.createApiService().bevGetDocumentSubType(request.documentType,"Bearer ${request.authToken}").enqueue(BevGetDocumentSubTypeCallback(callback))
            is MfuDocumentSubTypeRequest -> CommonUtils.createApiService().mfuGetDocumentSubType(request.documentType,"Bearer ${request.authToken}").enqueue(MfuGetDocumentSubTypeCallback(callback))
            is BevDocumentInfoRequest -> CommonUtils.createApiService().bevGetDocumentInfo(request.otfHdrSkc,request,"Bearer ${request.authToken}").enqueue(BevDocumentInfoCallback(callback))
            is MfuDocumentInfoRequest -> CommonUtils.createApiService().mfuGetDocumentInfo(request.otfHdrSkc,request,request.userId,"Bearer ${request.authToken}").enqueue(MfuDocumentInfoCallback(callback))
            is BevDocumentAddressProofUploadRequest -> CommonUtils.createApiService().bevDocumentAddressProofUpload(request.documentType,request.documentSubtype,request.otfHdrSkc,"Bearer ${request.authToken}").enqueue(BevDocumentAddressProofUploadCallback(callback))
            is MfuDocumentAddressProofUploadRequest -> CommonUtils.createApiService().mfuDocumentAddressProofUpload(request.documentType,request.documentSubtype,request.otfHdrSkc,request.userId,"Bearer ${request.authToken}").enqueue(MfuDocumentAddressProofUploadCallback(callback))
            is BevDocumentUploadRequest -> {
                // The front side is required; this branch reads it unconditionally and sends it as
                // image/jpeg under the field "fileFrontSide".
                val requestFileFrontSide = request.fileFrontSide.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The part filename comes from the file's own name, not from the document type.
                val fileFrontSide = MultipartBody.Part.createFormData("fileFrontSide", request.fileFrontSide.name, requestFileFrontSide)
                // The back side is optional; the part stays null when no file is given
                var fileBackSide:MultipartBody.Part?=null
                // The property is read again with !! after the null check because a smart cast is
                // not applied to it. All three reads must see the same value; if it became null in
                // between, the !! would throw.
                if(request.fileBackSide!=null){
                    // The back side also goes as image/jpeg, under its own field "fileBackSide".
                    val fileFrontSide1 = request.fileBackSide!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // Only set when a back file exists; otherwise null is passed on to the service
                    // as the back part.
                    fileBackSide = MultipartBody.Part.createFormData("fileBackSide", request.fileBackSide!!.name, fileFrontSide1)
                }

                // Each text field becomes its own text/plain part. The local names follow the
                // service parameters rather than the request: otfHdrSkc is sent as orderNo.
                val documentType = request.documentType.toRequestBody("text/plain".toMediaTypeOrNull())
                val orderNo = request.otfHdrSkc.toRequestBody("text/plain".toMediaTypeOrNull())
                val mobilNo = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                // scContactIdC is sent as ownerId.
                val ownerId = request.scContactIdC.toRequestBody("text/plain".toMediaTypeOrNull())
                // documentSubtype and documentDescription are sent as given; no check is made here
                // on empty values.
                val documentSubtype = request.documentSubtype.toRequestBody("text/plain".toMediaTypeOrNull())
                val documentDescription = request.documentDescription.toRequestBody("text/plain".toMediaTypeOrNull())

                // Positional arguments: front, back, the six text parts, then the auth value and
                // finally scMileId. The Mfu variant below puts these last values in a different
                // order.
                CommonUtils.createApiService().bevDocumentUpload(fileFrontSide,fileBackSide,documentType,orderNo,mobilNo,ownerId,documentSubtype,documentDescription,"Bearer ${request.authToken}",request.scMileId).enqueue(
                    BevDocumentUploadCallback(callback)
                )
            }
            is MfuDocumentUploadRequest -> {
                // Builds the same multipart parts as the Bev upload: a required JPEG front side
                // under "fileFrontSide".
                val requestFileFrontSide = request.fileFrontSide.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val fileFrontSide = MultipartBody.Part.createFormData("fileFrontSide", request.fileFrontSide.name, requestFileFrontSide)
                // Stays null when no back file is given, and is passed on as null in that case.
                var fileBackSide:MultipartBody.Part?=null
                // Same smart-cast limit as the Bev branch; the property is read three times and
                // must not change between them.
                if(request.fileBackSide!=null){
                    val fileFrontSide1 = request.fileBackSide!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    fileBackSide = MultipartBody.Part.createFormData("fileBackSide", request.fileBackSide!!.name, fileFrontSide1)
                }

                // Same text-part mapping as the Bev upload: otfHdrSkc goes out as orderNo and
                // scContactIdC as ownerId.
                val documentType = request.documentType.toRequestBody("text/plain".toMediaTypeOrNull())
                val orderNo = request.otfHdrSkc.toRequestBody("text/plain".toMediaTypeOrNull())
                val mobilNo = request.mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val ownerId = request.scContactIdC.toRequestBody("text/plain".toMediaTypeOrNull())
                val documentSubtype = request.documentSubtype.toRequestBody("text/plain".toMediaTypeOrNull())
                val documentDescription = request.documentDescription.toRequestBody("text/plain".toMediaTypeOrNull())

                // Unlike the Bev upload, this call takes userId and scMileId before the auth
                // value. Keep this order when editing either branch, since the two signatures are
                // not interchangeable.
                CommonUtils.createApiService().mfuDocumentUpload(fileFrontSide,fileBackSide,documentType,orderNo,mobilNo,ownerId,documentSubtype,documentDescription,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(
                    MfuDocumentUploadCallback(callback)
                )
            }
            is BevUpdatePrimaryVehicleRequest -> CommonUtils.createApiService().bevUpdatePrimaryVehicle(request,"Bearer ${request.authToken}").enqueue(BevUpdatePrimaryVehicleCallback(callback))
            is MfuUpdatePrimaryVehicleRequest -> CommonUtils.createApiService().mfuUpdatePrimaryVehicle(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuUpdatePrimaryVehicleCallback(callback))
            is BevBookingCancellationReasonMasterRequest -> CommonUtils.createApiService().bevGetBookingCancellationReasonMaster("Bearer ${request.authToken}").enqueue(
                BevBookingCancellationReasonMasterCallback(callback))
            is MfuBookingCancellationReasonMasterRequest -> CommonUtils.createApiService().mfuGetBookingCancellationReasonMaster("Bearer ${request.authToken}").enqueue(
                MfuBookingCancellationReasonMasterCallback(callback))
            is BevDocumentStatusUpdateRequest -> CommonUtils.createApiService().bevUpdateDocumentStatus(request,"Bearer ${request.authToken}",request.scMileId).enqueue(
                BevDocumentStatusUpdateCallback(callback))
            is MfuDocumentStatusUpdateRequest -> CommonUtils.createApiService().mfuUpdateDocumentStatus(request,request.userId,request.scMileId,"Bearer ${request.authToken}").enqueue(
                MfuDocumentStatusUpdateCallback(callback))
            is BEVCancelBookingRequest -> CommonUtils.createApiService().bevCancelBooking(request,"Bearer ${request.authToken}").enqueue(BevCancelBookingCallback(callback))
            is MfuCancelBookingRequest -> CommonUtils.createApiService().mfuCancelBooking(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuCancelBookingCallback(callback))
            is BevRaiseSosRequest -> CommonUtils.createApiService().bevRaiseSos(request,"Bearer ${request.authToken}").enqueue(BevRaiseSosCallback(callback))
            is MfuRaiseSosRequest -> CommonUtils.createApiService().mfuRaiseSos(request,request.userId,"Bearer ${request.authToken}").enqueue(MfuRaiseSosCallback(callback))
        }
    }


}
