/*
 * Declares the HTTP calls that Retrofit turns into a client. Each method maps one request to a
 * relative path, an HTTP verb, a JSON or multipart body, query strings and headers, and returns a
 * Call that has not yet run. The methods fall into a BEV group and an MFU group that often reach
 * the same path with different request and response types; the MFU versions usually add a UserId
 * header. Most methods take the Authorization value as a parameter, so the caller supplies it on
 * every call; the five without one all have paths ending in token. Nothing is stored here; each
 * Call runs once through execute or enqueue and must be cloned to run again.
 */
package com.fenlanix.apisdk;

import com.fenlanix.apisdk.request.bev.BEVCancelAppointmentRequest;
import com.fenlanix.apisdk.request.bev.BEVCancelBookingRequest;
import com.fenlanix.apisdk.request.bev.BEVCostCalculatorRequest;
import com.fenlanix.apisdk.request.bev.BEVDealerHolidayRequest;
import com.fenlanix.apisdk.request.bev.BEVDeleteServiceNoteRequest;
import com.fenlanix.apisdk.request.bev.BEVGetNearestDealerBySearchRequest;
import com.fenlanix.apisdk.request.bev.BEVGetServiceNoteRequest;
import com.fenlanix.apisdk.request.bev.BEVInsertServiceNoteRequest;
import com.fenlanix.apisdk.request.bev.BEVKMMasterListRequest;
import com.fenlanix.apisdk.request.bev.BEVPaymentMetaDetailsForShieldRequest;
import com.fenlanix.apisdk.request.bev.BEVServiceStatusRequest;
import com.fenlanix.apisdk.request.bev.BEVShieldSchemesRequest;
import com.fenlanix.apisdk.request.bev.BEVSubmitSurveyRequest;
import com.fenlanix.apisdk.request.bev.BEVSurveyDetailsRequest;
import com.fenlanix.apisdk.request.bev.BEVSurveyListRequest;
import com.fenlanix.apisdk.request.bev.BEVTokenForEncryptionRequest;
import com.fenlanix.apisdk.request.bev.BevApplicableRoRequest;
import com.fenlanix.apisdk.request.bev.BevApproveServiceEstimationRequest;
import com.fenlanix.apisdk.request.bev.BevBookServiceRequest;
import com.fenlanix.apisdk.request.bev.BevDocumentInfoRequest;
import com.fenlanix.apisdk.request.bev.BevDocumentStatusUpdateRequest;
import com.fenlanix.apisdk.request.bev.BevExternalPaymentInfoForShieldRequest;
import com.fenlanix.apisdk.request.bev.BevExternalPaymentRepairOrdersRequest;
import com.fenlanix.apisdk.request.bev.BevExternalPaymentRsaRequest;
import com.fenlanix.apisdk.request.bev.BevFeedbackRequest;
import com.fenlanix.apisdk.request.bev.BevGetInvoiceRequest;
import com.fenlanix.apisdk.request.bev.BevListOfDealersRequest;
import com.fenlanix.apisdk.request.bev.BevMobileNumberCheckRequest;
import com.fenlanix.apisdk.request.bev.BevPaymentMetaDetailsForPreInvoiceRequest;
import com.fenlanix.apisdk.request.bev.BEVPaymentMetaDetailsForRsaRequest;
import com.fenlanix.apisdk.request.bev.BevRaiseSosRequest;
import com.fenlanix.apisdk.request.bev.BevRsaSchemesRequest;
import com.fenlanix.apisdk.request.bev.BevSendInvoiceMailRequest;
import com.fenlanix.apisdk.request.bev.BevServiceBookingDealerSearchRequest;
import com.fenlanix.apisdk.request.bev.BevServiceHistoryRequest;
import com.fenlanix.apisdk.request.bev.BevUpdatePrimaryVehicleRequest;
import com.fenlanix.apisdk.request.bev.BevUpdateServiceNoteRequest;
import com.fenlanix.apisdk.request.bev.BevVehicleListRequest;
import com.fenlanix.apisdk.request.bev.BevViewRoRequest;
import com.fenlanix.apisdk.request.mahindraforyou.BookServiceRequest;
import com.fenlanix.apisdk.request.mahindraforyou.CustomerLiveStreamDetailsRequest;
import com.fenlanix.apisdk.request.mahindraforyou.DealerHolidayRequest;
import com.fenlanix.apisdk.request.mahindraforyou.DeleteNotificationRequest;
import com.fenlanix.apisdk.request.mahindraforyou.EvChargingStationRequest;
import com.fenlanix.apisdk.request.mahindraforyou.GetOrderIdForPreInvoiceRequest;
import com.fenlanix.apisdk.request.mahindraforyou.InsertServiceNoteRequest;
import com.fenlanix.apisdk.request.mahindraforyou.InvoiceRequest;
import com.fenlanix.apisdk.request.mahindraforyou.KmMasterListRequest;
import com.fenlanix.apisdk.request.mahindraforyou.ListOfDealersRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUAddOwnedVehicleRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUApplicableRoRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUCancelAppointmentRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUCancelBookingRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUCostCalculatorRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUDeleteServiceNoteRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentInfoRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUDocumentStatusUpdateRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUExternalPaymentInfoForShieldRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUFeedbackRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUGenerateTokenRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUPaymentMetaDetailsForRsaRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFURSASchemesRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFURaiseSOSRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendFeedbackMailRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendInvoiceMailRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendOTPRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUSendWhatsappLinkRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceBookingDealerSearchRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceHistoryRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusByMobileNumberRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUSurveyListRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUTokenForEncryptionRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUUpdateServiceNoteRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUUpdateUserProfileDetailsRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserProfileRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUVehicleListRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuApproveServiceEstimationRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRepairOrdersRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuExternalPaymentInfoForRsaRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuShieldSchemesRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserSignInRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MFUUserSignUpRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyOtpRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuVerifyVinOrChassisNumberAgainstDmsRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MfuViewRoRequest;
import com.fenlanix.apisdk.request.mahindraforyou.MobileNumberCheckRequest;
import com.fenlanix.apisdk.request.mahindraforyou.NearestDealerRequest;
import com.fenlanix.apisdk.request.mahindraforyou.ServiceNoteRequest;
import com.fenlanix.apisdk.request.mahindraforyou.ShieldPaymentMetaDetailsRequest;
import com.fenlanix.apisdk.request.mahindraforyou.SosTrackingUrlRequest;
import com.fenlanix.apisdk.request.mahindraforyou.SubmitSurveyRequest;
import com.fenlanix.apisdk.request.mahindraforyou.SurveyDetailsRequest;
import com.fenlanix.apisdk.request.mahindraforyou.UpdateFirebaseTokenRequest;
import com.fenlanix.apisdk.request.mahindraforyou.UpdateNotificationAsReadRequest;
import com.fenlanix.apisdk.request.mahindraforyou.UpdatePrimaryVehicleRequest;
import com.fenlanix.apisdk.response.bev.calculateCost.BEVCostCalculatorResponse;
import com.fenlanix.apisdk.response.bev.cancelAppointment.BEVCancelAppointmentResponse;
import com.fenlanix.apisdk.response.bev.documentInfo.BEVDocumentInfoResponse;
import com.fenlanix.apisdk.response.bev.documentStatus.BEVDocumentStatusResponse;
import com.fenlanix.apisdk.response.bev.documentUpload.BEVDocumentUploadResponse;
import com.fenlanix.apisdk.response.bev.getInvoice.BEVGetInvoiceResponse;
import com.fenlanix.apisdk.response.bev.mobileNumberCheck.BEVMobileNumberCheckResponse;
import com.fenlanix.apisdk.response.bev.paymentMetaData.BEVPaymentMetaDetailsResponse;
import com.fenlanix.apisdk.response.bev.rsaScheme.BEVRSASchemesResponse;
import com.fenlanix.apisdk.response.bev.serviceHistory.BevServiceHistoryResponse;
import com.fenlanix.apisdk.response.bev.serviceStatus.BevServiceStatusResponse;
import com.fenlanix.apisdk.response.bev.shieldScheme.BEVShieldSchemesResponse;
import com.fenlanix.apisdk.response.bev.surveyDetails.BEVSurveyDetailsResponse;
import com.fenlanix.apisdk.response.bev.tokenForEncryption.BEVTokenForEncryptionResponse;
import com.fenlanix.apisdk.response.bev.updatePrimaryVehicle.UpdatePrimaryVehicleResponse;
import com.fenlanix.apisdk.response.bev.viewRo.BevViewRoResponse;
import com.fenlanix.apisdk.response.mahindraforyou.addOwnedVehicle.AddOwnedVehicleResponse;
import com.fenlanix.apisdk.response.mahindraforyou.additionalJobs.AdditionalJobMasterResponse;
import com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoResponse;
import com.fenlanix.apisdk.response.mahindraforyou.appointmentCancelReason.CancelReasonMasterResponse;
import com.fenlanix.apisdk.response.mahindraforyou.approveServiceEstimation.ApproveServiceEstimationResponse;
import com.fenlanix.apisdk.response.mahindraforyou.bookService.BookServiceResponse;
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse;
import com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment.CancelAppointmentResponse;
import com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails.CustomerLiveStreamDetailsResponse;
import com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday.DealerHolidayResponse;
import com.fenlanix.apisdk.response.mahindraforyou.documentInfo.DocumentInfoResponse;
import com.fenlanix.apisdk.response.mahindraforyou.documentStatus.DocumentStatusResponse;
import com.fenlanix.apisdk.response.mahindraforyou.documentUpload.DocumentUploadResponse;
import com.fenlanix.apisdk.response.mahindraforyou.generateToken.GenerateTokenResponse;
import com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceResponse;
import com.fenlanix.apisdk.response.mahindraforyou.kmMasterList.MFUKMMasterListResponse;
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.MFUListOfDealersResponse;
import com.fenlanix.apisdk.response.mahindraforyou.mobileNumberCheck.MFUMobileNumberCheckResponse;
import com.fenlanix.apisdk.response.mahindraforyou.notificationCount.MFUGetUnreadNotificationCountResponse;
import com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDetailsResponse;
import com.fenlanix.apisdk.response.mahindraforyou.raiseSos.RaiseSosResponse;
import com.fenlanix.apisdk.response.mahindraforyou.refreshToken.RefreshTokenResponse;
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse;
import com.fenlanix.apisdk.response.mahindraforyou.sendInvoice.SendInvoiceResponse;
import com.fenlanix.apisdk.response.mahindraforyou.sendOtp.SendOtpResponse;
import com.fenlanix.apisdk.response.mahindraforyou.serviceBookingSearch.ServiceBookingSearchResponse;
import com.fenlanix.apisdk.response.mahindraforyou.serviceHistory.ServiceHistoryResponse;
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse;
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse;
import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse;
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.MFUSosReasonMasterResponse;
import com.fenlanix.apisdk.response.mahindraforyou.sosTracking.MFUGetSosTrackingUrlResponse;
import com.fenlanix.apisdk.response.mahindraforyou.surveyDetails.MFUSurveyDetailsResponse;
import com.fenlanix.apisdk.response.mahindraforyou.tokenForEncryption.MFUTokenForEncryptionResponse;
import com.fenlanix.apisdk.response.mahindraforyou.updatePrimaryVehicle.MFUUpdatePrimaryVehicleResponse;
import com.fenlanix.apisdk.response.mahindraforyou.updateProfileDetails.UpdateUserProfileDetailsResponse;
import com.fenlanix.apisdk.response.mahindraforyou.userProfile.UserProfileResponse;
import com.fenlanix.apisdk.response.mahindraforyou.userSignIn.UserSignInResponse;
import com.fenlanix.apisdk.response.mahindraforyou.userSignUp.UserSignUpResponse;
import com.fenlanix.apisdk.response.mahindraforyou.validateToken.ValidateTokenResponse;
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse;
import com.fenlanix.apisdk.response.mahindraforyou.verifyOtp.MfuVerifyOtpResponse;
import com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis.MfuVerifyVinOrChassisResponse;
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse;
import com.fenlanix.apisdk.response.mahindraforyou.whatsppLink.WhatsAppLinkResponse;
import com.fenlanix.apisdk.utils.ApiType;
import com.fenlanix.apisdk.utils.AuthData;
import com.fenlanix.apisdk.utils.OrderStatus;
import com.fenlanix.apisdk.utils.UpdateContactType;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /*------------------------------------BEV--------------------------*/

    @Multipart
    @POST("storage/v2/documents")
    Call<BEVDocumentUploadResponse> bevDocumentUpload(@Part MultipartBody.Part file,
                                                      @Part MultipartBody.Part insurance,
                                                      @Part("documentType") RequestBody documentType,
                                                      @Part("otfHdrSkc") RequestBody otfHdrSkc,
                                                      @Part("mobileNumber") RequestBody mobileNumber,
                                                      @Part("scContactIdC") RequestBody scContactIdC,
                                                      @Part("documentSubtype") RequestBody documentSubtype,
                                                      @Part("documentDescription") RequestBody documentDescription,
                                                      @Header("Authorization") String token,
                                                      @Header("ScMileId") String scmileid);

    /**
     * Sends the status update as JSON with both Authorization and ScMileId headers.
     * mfuUpdateDocumentStatus uses the same path and adds a UserId header.
     */
    @POST("storage/v2/document/status")
    Call<Object> bevUpdateDocumentStatus(@Body BevDocumentStatusUpdateRequest documentStatusUpdateRequest,
                                         @Header("Authorization") String token,
                                         @Header("ScMileId") String scmileid);

    /**
     * GET that passes the otfHdrSkc value as a query parameter; a null otf drops the parameter
     * instead of sending it empty. mfuGetDocumentStatus differs from this call only by its UserId
     * header and response type.
     */
    @GET("storage/v2/document-status")
    Call<BEVDocumentStatusResponse> bevGetDocumentStatus(@Query("otfHdrSkc") String otf,
                                                                @Header("Authorization") String token);

    /**
     * mfuGetDocumentSubType has the same path, query, header and untyped result, so the two calls
     * build identical requests.
     */
    @GET("master/documents/subtypes")
    Call<Object> bevGetDocumentSubType(@Query("documentType") String documentType,
                                    @Header("Authorization") String token);

    /**
     * POST that carries otfHdrSkc in the query string and the request object in the body at the
     * same time; the body must be non-null or Retrofit throws before sending.
     */
    @POST("storage/v2/documents/all")
    Call<BEVDocumentInfoResponse> bevGetDocumentInfo(@Query("otfHdrSkc") String otf,
                                                            @Body BevDocumentInfoRequest request,
                                                            @Header("Authorization") String token);

    /**
     * This POST declares no body: documentType, documentSubtype and otfHdrSkc all go as query
     * parameters, and Retrofit supplies an empty body because POST requires one.
     */
    @POST("storage/v2/document/address-proof")
    Call<Object> bevDocumentAddressProofUpload(@Query("documentType") String documentType,
                                               @Query("documentSubtype") String documentSubtype,
                                               @Query("otfHdrSkc") String otf,
                                               @Header("Authorization") String token);

    /**
     * One path serves four note operations: PUT updates, POST inserts, POST to /all fetches, and
     * DELETE with a body removes. The verb and suffix alone select the operation.
     */
    @PUT("service-booking/service-notes")
    Call<Object> bevUpdateServiceNote(@Body BevUpdateServiceNoteRequest  request,
                                    @Header("Authorization") String token);

    /**
     * All five values are appended to the URL. amount is a primitive double, so it is always sent,
     * as text under Java's double-to-string rules: 1500 goes out as 1500.0 and 10000000 as 1.0E7.
     * The ApiType module value becomes text through Retrofit's string conversion, which falls back
     * to toString.
     */
    @GET("master/payment/metadata")
    Call<BEVPaymentMetaDetailsResponse> bevGetPaymentMetaData(
            @Query("module") ApiType apiType,
            @Query("amount") double amount,
            @Query("currency") String currency,
            @Query("parentCode") String parentCode,
            @Query("locationCode") String locationCode,
            @Header("Authorization") String token);

    /**
     * Declares no Authorization header, so only the JSON body is sent. mfuGeneratePaymentToken
     * uses the same path with its own request and response types.
     */
    @POST("rsa-shield-other/rsa/token")
    Call<BEVTokenForEncryptionResponse> bevGeneratePaymentToken(
            @Body BEVTokenForEncryptionRequest request);

    /**
     * Returns the same BEVPaymentMetaDetailsResponse as the GET metadata call and the RSA and
     * shield variants, so one handler can parse all four payment-metadata replies.
     */
    @POST("service-booking/repair-orders/payment/metadata")
    Call<BEVPaymentMetaDetailsResponse> bevPaymentMetadataForPreInvoice(
            @Body BevPaymentMetaDetailsForPreInvoiceRequest request,
            @Header("Authorization") String token);

    /**
     * RSA branch of the rsa-shield-other payment metadata; apart from the path segment and the
     * body type it matches the shield call below.
     */
    @POST("rsa-shield-other/rsa/payment/metadata")
    Call<BEVPaymentMetaDetailsResponse> bevPaymentMetaDataForRsa(
            @Body BEVPaymentMetaDetailsForRsaRequest request,
            @Header("Authorization") String token);

    /**
     * Shield branch of the same flow. It shares the response type with the RSA call above, so a
     * single handler serves both.
     */
    @POST("rsa-shield-other/shield/payment/metadata")
    Call<BEVPaymentMetaDetailsResponse> bevPaymentMetaDataForShield(
            @Body BEVPaymentMetaDetailsForShieldRequest request,
            @Header("Authorization") String token);

    /**
     * Returns an untyped Object. mfuApproveServiceEstimation posts to the same path but maps the
     * reply to ApproveServiceEstimationResponse.
     */
    @POST("service-booking/repair-orders/estimations")
    Call<Object> bevApproveServiceEstimation(@Body BevApproveServiceEstimationRequest requestBody,
                                          @Header("Authorization") String token);

    /**
     * The cost estimate goes to the rsa-shield-other service even though its path ends in
     * service-booking/estimations. Approval uses the separate repair-orders/estimations path.
     */
    @POST("rsa-shield-other/service-booking/estimations")
    Call<BEVCostCalculatorResponse> bevCostCalculator(@Body BEVCostCalculatorRequest request,
                                                          @Header("Authorization") String token);

    /**
     * Posts to invoices/emails. The bare invoices path used by bevGetInvoice returns the invoice
     * itself, so dropping the last segment changes the operation.
     */
    @POST("service-booking/repair-orders/invoices/emails")
    Call<Object> bevSendInvoice(@Body BevSendInvoiceMailRequest request,
                             @Header("Authorization") String token);

    /**
     * The return type is written with its full package because the simple name
     * AdditionalJobMasterResponse is already imported from the MFU package for mfuAdditionalJob;
     * importing both would not compile.
     */
    @GET("master/service-booking/additional-jobs")
    Call<com.fenlanix.apisdk.response.bev.additionalJobs.AdditionalJobMasterResponse> bevAdditionalJob(
            @Query("modelDesc") String modelDesc,
            @Header("Authorization") String token);

    /**
     * The four dealer calls share the master/service-booking/dealers prefix and differ only by
     * suffix: none, /slots, /search and /search/nearest. All four BEV versions return an untyped
     * Object.
     */
    @POST("master/service-booking/dealers")
    Call<Object> bevListOfDealers(@Body BevListOfDealersRequest request, @Header("Authorization") String token);

    /**
     * The path ends in dealers/slots. mfuDealerHoliday uses the same endpoint with a typed
     * DealerHolidayResponse.
     */
    @POST("master/service-booking/dealers/slots")
    Call<Object> bevDealerHoliday(@Body BEVDealerHolidayRequest request, @Header("Authorization") String token);

    /**
     * No query parameters are declared, so every search criterion has to travel inside
     * BEVGetNearestDealerBySearchRequest.
     */
    @POST("master/service-booking/dealers/search/nearest")
    Call<Object> bevGetNearestDealerBySearch(@Body BEVGetNearestDealerBySearchRequest request, @Header("Authorization") String token);

    /**
     * The path differs from the nearest-dealer call above only by the missing /nearest suffix.
     * Retrofit sends the string exactly as written, so the suffix alone tells the two calls apart.
     */
    @POST("master/service-booking/dealers/search")
    Call<Object> bevServiceBookingDealerSearch(@Body BevServiceBookingDealerSearchRequest request, @Header("Authorization") String token);

    /**
     * The trailing slash in service-booking/ is kept when the path resolves against the base URL,
     * so the request targets service-booking/ rather than service-booking. Like the document
     * upload and status calls, it also sends ScMileId.
     */
    @POST("service-booking/")
    Call<Object> bevBookService(@Body BevBookServiceRequest request,
                             @Header("Authorization") String token,
                             @Header("ScMileId") String scmileid);

    /**
     * Sends only the Authorization header, with no body or query, so nothing in the request
     * narrows the result. Booking cancellation reasons use the separate master/booking path.
     */
    @GET("master/service-booking/cancellation-reasons")
    Call<Object> bevAppointmentCancelReasonMaster(@Header("Authorization") String token);

    /**
     * Cancellation is posted to appointments/status rather than sent as DELETE. The reply maps to
     * BEVCancelAppointmentResponse.
     */
    @POST("service-booking/appointments/status")
    Call<BEVCancelAppointmentResponse> bevCancelAppointment(@Body BEVCancelAppointmentRequest request,
                                                            @Header("Authorization") String token);

    /**
     * Fetched with POST and a body instead of GET with query strings. mfuKiloMetersMasterList
     * reaches the same path and returns a typed MFUKMMasterListResponse.
     */
    @POST("master/service-booking/kilometers")
    Call<Object> bevKiloMetersMasterList(@Body BEVKMMasterListRequest request,
                                      @Header("Authorization") String token);

    /**
     * Returns the typed BEVGetInvoiceResponse. Sending the invoice by mail uses the same path plus
     * /emails.
     */
    @POST("service-booking/repair-orders/invoices")
    Call<BEVGetInvoiceResponse> bevGetInvoice(@Body BevGetInvoiceRequest request, @Header("Authorization") String token);

    /**
     * The model name is the only query value. A null model leaves the request as a bare
     * master/content/info.
     */
    @GET("master/content/info")
    Call<Object> bevKnowYourVehicle(@Query("model") String model, @Header("Authorization") String token);

    /**
     * Booking cancellation reasons come from master/booking, separate from the
     * master/service-booking path used for appointments. mfuGetBookingCancellationReasonMaster
     * declares the identical request.
     */
    @GET("master/booking/cancellation-reasons")
    Call<Object> bevGetBookingCancellationReasonMaster(@Header("Authorization") String token);

    /**
     * The full package name on the return type avoids a clash with the imported MFU
     * ApplicableRoResponse that mfuApplicableRo uses.
     */
    @POST("service-booking/repair-orders/bills")
    Call<com.fenlanix.apisdk.response.bev.applicableRo.ApplicableRoResponse> bevApplicableRo(@Body BevApplicableRoRequest request,
                                               @Header("Authorization") String token);

    /**
     * The owned and booked vehicle lists use the same path, verb, request type and result type.
     * The HTTP requests can differ only through the fields set in BevVehicleListRequest.
     */
    @POST("user/v2/vehicle")
    Call<Object> bevVehicleListOwned(@Body BevVehicleListRequest request,
                                  @Header("Authorization") String token);

    /**
     * Builds a request identical in shape to bevVehicleListOwned; both results are untyped Object.
     */
    @POST("user/v2/vehicle")
    Call<Object> bevVehicleListBooked(@Body BevVehicleListRequest request,
                                   @Header("Authorization") String token);

    /**
     * Posts to user/v2/feedback. The MFU side adds a /mail path for sending feedback by email.
     */
    @POST("user/v2/feedback")
    Call<Object> bevFeedback(@Body BevFeedbackRequest request,
                          @Header("Authorization") String token);

    /**
     * Booking cancellation goes to user/v2/booking/status, a different service from the
     * appointments/status path that bevCancelAppointment uses.
     */
    @POST("user/v2/booking/status")
    Call<Object> bevCancelBooking(@Body BEVCancelBookingRequest request,
                                @Header("Authorization") String token);

    /**
     * Returns UpdatePrimaryVehicleResponse from the BEV response package. mfuUpdatePrimaryVehicle
     * returns MFUUpdatePrimaryVehicleResponse for the same path.
     */
    @POST("user/v2/primary-vehicle")
    Call<UpdatePrimaryVehicleResponse> bevUpdatePrimaryVehicle(@Body BevUpdatePrimaryVehicleRequest request,
                                                                  @Header("Authorization") String token);

    /**
     * Combines a JSON body with two enum query values, orderStatus and auth, each turned into text
     * by Retrofit's string conversion; a null value drops that key. No UserId header is declared,
     * which matches mfuMobileNumberCheck.
     */
    @POST("user/v2/profile/mobile")
    Call<BEVMobileNumberCheckResponse> bevMobileNumberCheck(@Body BevMobileNumberCheckRequest request,
                                                            @Query("orderStatus")OrderStatus orderStatus,
                                                            @Query("auth")AuthData authData,
                                                            @Header("Authorization") String token);


    /**
     * Posts to the bare repair-orders path. The longer paths under it (/all, /bills, /invoices,
     * /estimations, /payment/metadata) are separate endpoints.
     */
    @POST("service-booking/repair-orders")
    Call<BevViewRoResponse> bevViewRo(@Body BevViewRoRequest bevViewRoRequest,
                                      @Header("Authorization") String token);

    /**
     * The external payment calls share the payment/ prefix, with one segment each for shield, rsa
     * and repair-orders; all three BEV versions return an untyped Object.
     */
    @POST("payment/shield")
    Call<Object> bevExternalPaymentInfoShiled(@Body BevExternalPaymentInfoForShieldRequest request,
                                              @Header("Authorization") String token);

    /**
     * RSA counterpart of the shield call above; only the path segment and the body type
     * BevExternalPaymentRsaRequest differ.
     */
    @POST("payment/rsa")
    Call<Object> bevExternalPaymentInfoRsa(@Body BevExternalPaymentRsaRequest request,
                                              @Header("Authorization") String token);

    /**
     * Repair-order counterpart of the two payment calls above, posting to payment/repair-orders.
     */
    @POST("payment/repair-orders")
    Call<Object> bevExternalPaymentInfoRO(@Body BevExternalPaymentRepairOrdersRequest request,
                                          @Header("Authorization") String token);

    /**
     * A POST to service-notes inserts a note; PUT on the same path updates one and DELETE with a
     * body removes one.
     */
    @POST("service-booking/service-notes")
    Call<Object> bevInsertServiceNote(@Body BEVInsertServiceNoteRequest request,
                                   @Header("Authorization") String token);

    /**
     * Fetching all notes is a POST to service-notes/all, which lets BEVGetServiceNoteRequest carry
     * the lookup keys in a body. The second argument is sent as the Authorization header.
     */
    @POST("service-booking/service-notes/all")
    Call<Object> bevGetServiceNote(@Body BEVGetServiceNoteRequest request,
                                @Header("Authorization") String otf);

    @HTTP(method = "DELETE", path = "service-booking/service-notes", hasBody = true)
    Call<Object> bevDeleteServiceNote(@Body BEVDeleteServiceNoteRequest request,
                                   @Header("Authorization") String token);

    /**
     * The reasons are filtered only by the model query value. mfuGetSosReason hits the same path
     * but maps the reply to MFUSosReasonMasterResponse.
     */
    @GET("master/rsa/sos/reasons")
    Call<Object> bevGetSosReason(@Query("model") String model,
                              @Header("Authorization") String token);

    /**
     * Posts to rsa/sos in the rsa-shield-other service, next to the rsa/location path that
     * mfuGetSosTrackingUrl uses.
     */
    @POST("rsa-shield-other/rsa/sos")
    Call<Object> bevRaiseSos(@Body BevRaiseSosRequest request,
                          @Header("Authorization") String token);

    /**
     * Same service-booking/status path as mfuServiceStatus; the BEV version omits UserId and maps
     * to BevServiceStatusResponse.
     */
    @POST("service-booking/status")
    Call<BevServiceStatusResponse> bevServiceStatus(@Body BEVServiceStatusRequest request,
                                     @Header("Authorization") String token);

    /**
     * isThisYear is a primitive boolean, so it is always sent as isThisYear=true or
     * isThisYear=false and cannot be left out the way a null String query can.
     */
    @POST("service-booking/repair-orders/all")
    Call<BevServiceHistoryResponse> bevServiceHistory(@Query("isThisYear") boolean isThisYear,
                                               @Body BevServiceHistoryRequest request,
                                               @Header("Authorization") String token);

    /**
     * The RSA and shield scheme lists sit side by side under rsa-shield-other. Each product also
     * has matching payment-metadata and external-payment calls in this interface.
     */
    @POST("rsa-shield-other/rsa/schemes")
    Call<BEVRSASchemesResponse> bevRsaSchemes(@Body BevRsaSchemesRequest request,
                                                    @Header("Authorization") String token);

    /**
     * Shield counterpart of bevRsaSchemes; the reply maps to BEVShieldSchemesResponse.
     */
    @POST("rsa-shield-other/shield/schemes")
    Call<BEVShieldSchemesResponse> bevShieldSchemes(@Body BEVShieldSchemesRequest request,
                                                          @Header("Authorization") String token);

    /**
     * Survey submission goes to user/survey, which lacks the v2 segment that most user paths
     * carry. Survey details and lists come from master/surveys.
     */
    @POST("user/survey")
    Call<Object> bevSubmitSurvey(@Body BEVSubmitSurveyRequest request,
                             @Header("Authorization") String token);

    /**
     * Details come from master/surveys and the list from master/surveys/all. Both are POSTs that
     * carry their criteria in the body.
     */
    @POST("master/surveys")
    Call<BEVSurveyDetailsResponse> bevSurveyDetails(@Body BEVSurveyDetailsRequest requestBody,
                                                          @Header("Authorization") String token);

    /**
     * Untyped result. mfuSurveyList on the same path is untyped as well.
     */
    @POST("master/surveys/all")
    Call<Object> bevSurveyList(@Body BEVSurveyListRequest requestBody,
                                  @Header("Authorization") String token);


    /*----------------------------- MFU ---------------------------*/

    @POST("user/v2/auth/token")
    Call<GenerateTokenResponse> mfuGenerateToken(@Body MFUGenerateTokenRequest request);

    /**
     * Checks a session through the UserId and SessionId headers and sends no Authorization. A null
     * value for either header leaves that header out.
     */
    @GET("user/v2/auth/session/token")
    Call<ValidateTokenResponse> mfuValidateToken(@Header("UserId") String userId,
                                                    @Header("SessionId") String sessionId);

    @POST("user/v2/auth/refresh-token")
    Call<RefreshTokenResponse> mfuRefreshToken(@Header("AuthToken") String refreshToken);

    /**
     * Sends two credentials at once: OneTimeAccessToken and Authorization. Sign-in below uses the
     * same pair of headers.
     */
    @POST("user/v2/auth/sign-up")
    Call<UserSignUpResponse> mfuUserSignup(@Body MFUUserSignUpRequest request,
                                              @Header("OneTimeAccessToken") String oneTimeAccessToken,
                                              @Header("Authorization") String token);

    /**
     * Uses the same header pair as sign-up; only the path and the body and response types differ.
     */
    @POST("user/v2/auth/sign-in")
    Call<UserSignInResponse> mfuUserSignin(@Body MFUUserSignInRequest request,
                                              @Header("OneTimeAccessToken") String oneTimeAccessToken,
                                              @Header("Authorization") String token);

    /**
     * isOwnedVehicle is a primitive boolean query, so every profile request states it explicitly
     * as true or false.
     */
    @POST("user/v2/profile")
    Call<UserProfileResponse> mfuUserProfile(@Body MFUUserProfileRequest request,
                                                @Query("isOwnedVehicle") boolean isOwnedVehicle,
                                                @Header("UserId") String userId,
                                                @Header("Authorization") String token);

    @POST("user/v2/auth/logout")
    Call<Object> mfuUserLogout(@Header("UserId") String userId,
                            @Header("SessionId") String sessionId,
                            @Header("Authorization") String token);

    /**
     * The UpdateContact query key starts with a capital letter and is sent exactly as written. The
     * UpdateContactType value becomes text through Retrofit's string conversion, and a null type
     * drops the key.
     */
    @PUT("user/v2/profile")
    Call<UpdateUserProfileDetailsResponse> mfuUpdateProfileDetails(@Query("UpdateContact") UpdateContactType type,
                                                                  @Body MFUUpdateUserProfileDetailsRequest request,
                                                                  @Header("UserId") String userId,
                                                                  @Header("Authorization") String token);

    @Multipart
    @PUT("user/v2/profile/mobile")
    Call<Object> mfuMobileNumberUpdate(@Part MultipartBody.Part file,
                                             @Part MultipartBody.Part copy,
                                             @Part("mobileNumber") RequestBody mobileNumber,
                                             @Part("name") RequestBody firstName,
                                             @Part("registartionNumber") RequestBody registartionNumber,
                                             @Header("Authorization") String token);

    /**
     * One of several user/v2/profile calls told apart only by the last path segment (none, mobile
     * or vin-number). The reply maps to MfuVerifyVinOrChassisResponse.
     */
    @POST("user/v2/profile/vin-number")
    Call<MfuVerifyVinOrChassisResponse> mfuVerifyVinOrChassis(@Body MfuVerifyVinOrChassisNumberAgainstDmsRequest request,
                                                              @Header("UserId") String userId,
                                                              @Header("Authorization") String token);

    /**
     * retry is a primitive boolean query, always sent as retry=true or retry=false; the body and
     * headers are the same either way.
     */
    @POST("user/v2/message/otp/send")
    Call<SendOtpResponse> mfuSendOtp(@Body MFUSendOTPRequest request,
                                        @Query("retry") boolean retry,
                                        @Header("UserId") String userId,
                                        @Header("Authorization") String token);

    /**
     * Verification uses otp/verify next to otp/send under user/v2/message. Both calls carry UserId
     * and Authorization.
     */
    @POST("user/v2/message/otp/verify")
    Call<MfuVerifyOtpResponse> mfuVerifyOtp(@Body MfuVerifyOtpRequest request,
                                         @Header("UserId") String userId,
                                         @Header("Authorization") String token);

    /**
     * Posts the link request with the usual UserId and Authorization pair; the reply is typed
     * rather than Object.
     */
    @POST("user/v2/whatsapp/link")
    Call<WhatsAppLinkResponse> mfuSendWhatsappLink(@Body MFUSendWhatsappLinkRequest request,
                                                                 @Header("UserId") String userId,
                                                                 @Header("Authorization") String token);

    /**
     * Same service-booking/status path as bevServiceStatus, but with a UserId header and a typed
     * MFUServiceStatusResponse.
     */
    @POST("service-booking/status")
    Call<MFUServiceStatusResponse> mfuServiceStatus(@Body MFUServiceStatusRequest request,
                                                    @Header("UserId") String userId,
                                                    @Header("Authorization") String token);

    /**
     * The segment detailFromMobile is camel-cased, unlike the hyphenated segments elsewhere. It
     * must keep that exact casing because URL paths are case-sensitive.
     */
    @POST("service-booking/appointments/detailFromMobile")
    Call<MFUServiceStatusByMobileNumberResponse> mfuServiceStatusByMobileNumber(@Body MFUServiceStatusByMobileNumberRequest request,
                                                                          @Header("UserId") String userId,
                                                                          @Header("Authorization") String token);


    /**
     * As in bevServiceHistory, isThisYear is a primitive boolean that is always present in the
     * query. The body narrows the lookup and UserId is sent as a header.
     */
    @POST("service-booking/repair-orders/all")
    Call<ServiceHistoryResponse> mfuServiceHistory(@Query("isThisYear") boolean isThisYear,
                                                   @Body MFUServiceHistoryRequest request,
                                                   @Header("UserId") String userId,
                                                   @Header("Authorization") String token);


    /**
     * Posts to rsa/location, next to the rsa/sos path used to raise an SOS. The reply maps to
     * MFUGetSosTrackingUrlResponse.
     */
    @POST("rsa-shield-other/rsa/location")
    Call<MFUGetSosTrackingUrlResponse> mfuGetSosTrackingUrl(@Body SosTrackingUrlRequest request,
                                                      @Header("UserId") String userId,
                                                      @Header("Authorization") String token);

    /**
     * Same path and query as bevGetDocumentStatus, plus a UserId header.
     */
    @GET("storage/v2/document-status")
    Call<DocumentStatusResponse> mfuGetDocumentStatus(@Query("otfHdrSkc") String otf,
                                                      @Header("UserId") String userId,
                                                      @Header("Authorization") String token);

    /**
     * No UserId header is declared here, unlike most MFU calls; the path, query and untyped result
     * match bevGetDocumentSubType.
     */
    @GET("master/documents/subtypes")
    Call<Object> mfuGetDocumentSubType(@Query("documentType") String documentType,
                                    @Header("Authorization") String token);

    @DELETE("user/v2/entity")
    Call<Object> mfuDeleteUser(@Header("UserId") String userId, @Header("SessionId") String otf, @Header("Authorization") String token);


    /**
     * As in bevGetDocumentInfo, the otfHdrSkc query and the JSON body are sent together, here with
     * an added UserId header.
     */
    @POST("storage/v2/documents/all")
    Call<DocumentInfoResponse> mfuGetDocumentInfo(@Query("otfHdrSkc") String otf,
                                                  @Body MFUDocumentInfoRequest request,
                                                  @Header("UserId") String userId,
                                                  @Header("Authorization") String token);

    /**
     * A POST without a body: documentType, documentSubtype and otfHdrSkc go as query parameters,
     * and Retrofit supplies an empty body.
     */
    @POST("storage/v2/document/address-proof")
    Call<Object> mfuDocumentAddressProofUpload(@Query("documentType") String documentType,
                                              @Query("documentSubtype") String documentSubtype,
                                              @Query("otfHdrSkc") String otf,
                                              @Header("UserId") String userId,
                                              @Header("Authorization") String token);

    /**
     * Multipart upload that matches bevDocumentUpload part for part, with a UserId header added.
     * The two MultipartBody.Part arguments carry their own names and file bodies, and a null one,
     * such as insurance, is skipped. Each named RequestBody becomes a form field. Parts go out in
     * parameter order: file, insurance, then documentType through documentDescription.
     */
    @Multipart
    @POST("storage/v2/documents")
    Call<DocumentUploadResponse> mfuDocumentUpload(@Part MultipartBody.Part file,
                                                   @Part MultipartBody.Part insurance,
                                                   @Part("documentType") RequestBody documentType,
                                                   @Part("otfHdrSkc") RequestBody otfHdrSkc,
                                                   @Part("mobileNumber") RequestBody mobileNumber,
                                                   @Part("scContactIdC") RequestBody scContactIdC,
                                                   @Part("documentSubtype") RequestBody documentSubtype,
                                                   @Part("documentDescription") RequestBody documentDescription,
                                                   @Header("UserId") String userId,
                                                   @Header("ScMileId") String scmileid,
                                                   @Header("Authorization") String token);

    /**
     * Sends the status body with three headers: UserId, ScMileId and Authorization. Without
     * ScMileId it would differ from the BEV version only in body type and UserId.
     */
    @POST("storage/v2/document/status")
    Call<Object> mfuUpdateDocumentStatus(@Body MFUDocumentStatusUpdateRequest documentStatusUpdateRequest,
                                      @Header("UserId") String userId,
                                      @Header("ScMileId") String scmileid,
                                      @Header("Authorization") String token);

    /**
     * Approval posts to repair-orders/estimations. The cost estimate uses a different path under
     * rsa-shield-other.
     */
    @POST("service-booking/repair-orders/estimations")
    Call<ApproveServiceEstimationResponse> mfuApproveServiceEstimation(
            @Body MfuApproveServiceEstimationRequest requestBody, @Header("UserId") String userId,
            @Header("Authorization") String token);

    /**
     * Returns a typed CostCalculatorResponse; all inputs travel in the body and no query is used.
     */
    @POST("rsa-shield-other/service-booking/estimations")
    Call<CostCalculatorResponse> mfuCostCalculator(@Body MFUCostCalculatorRequest request,
                                                   @Header("UserId") String userId,
                                                   @Header("Authorization") String token);


    /**
     * Declares Authorization only, with no UserId. amount follows Java's double-to-string rules,
     * so 2499.5 goes out as 2499.5 and 250 as 250.0; the server sees a decimal point even for
     * whole amounts.
     */
    @GET("master/payment/metadata")
    Call<PaymentMetaDetailsResponse> mfuGetPaymentMetaData(
            @Query("module") ApiType apiType,
            @Query("amount") double amount,
            @Query("currency") String currency,
            @Query("parentCode") String parentCode,
            @Query("locationCode") String locationCode,
            @Header("Authorization") String token);

    /**
     * Body-only call with neither Authorization nor UserId declared; it shares its path with
     * bevGeneratePaymentToken.
     */
    @POST("rsa-shield-other/rsa/token")
    Call<MFUTokenForEncryptionResponse> mfuGeneratePaymentToken(
            @Body MFUTokenForEncryptionRequest request);

    /**
     * The pre-invoice, RSA and shield metadata calls all return PaymentMetaDetailsResponse, the
     * same type as mfuGetPaymentMetaData, so one parser handles all four.
     */
    @POST("service-booking/repair-orders/payment/metadata")
    Call<PaymentMetaDetailsResponse> mfuPaymentMetadataForPreInvoice(
            @Body GetOrderIdForPreInvoiceRequest request, @Header("UserId") String userId,
            @Header("Authorization") String token);

    /**
     * RSA branch of the metadata flow, taking a MFUPaymentMetaDetailsForRsaRequest body under
     * rsa-shield-other/rsa.
     */
    @POST("rsa-shield-other/rsa/payment/metadata")
    Call<PaymentMetaDetailsResponse> mfuPaymentMetaDataForRsa(
            @Body MFUPaymentMetaDetailsForRsaRequest request, @Header("UserId") String userId,
            @Header("Authorization") String token);

    /**
     * Shield branch of the same metadata flow, taking a ShieldPaymentMetaDetailsRequest body.
     */
    @POST("rsa-shield-other/shield/payment/metadata")
    Call<PaymentMetaDetailsResponse> mfuPaymentMetaDataForShield(
            @Body ShieldPaymentMetaDetailsRequest request, @Header("UserId") String userId,
            @Header("Authorization") String token);

    /**
     * Returns the MFU ApplicableRoResponse, the simple name imported at the top; the BEV twin
     * spells its own type in full.
     */
    @POST("service-booking/repair-orders/bills")
    Call<ApplicableRoResponse> mfuApplicableRo(@Body MFUApplicableRoRequest request,
                                               @Header("UserId") String userId,
                                               @Header("Authorization") String token);

    /**
     * External payment record for shield. The rsa and repair-orders calls below follow the same
     * pattern with their own body types, and all three return Object.
     */
    @POST("payment/shield")
    Call<Object> mfuExternalPaymentInfoShield(@Body MFUExternalPaymentInfoForShieldRequest request,
                                              @Header("UserId") String userId,
                                              @Header("Authorization") String token);

    /**
     * RSA counterpart under payment/rsa.
     */
    @POST("payment/rsa")
    Call<Object> mfuExternalPaymentInfoRSA(@Body MfuExternalPaymentInfoForRsaRequest request,
                                        @Header("UserId") String userId,
                                        @Header("Authorization") String token);

    /**
     * Repair-order counterpart under payment/repair-orders.
     */
    @POST("payment/repair-orders")
    Call<Object> mfuExternalPaymentInfoRO(@Body MfuExternalPaymentInfoForRepairOrdersRequest request,
                                          @Header("UserId") String userId,
                                          @Header("Authorization") String token);

    /**
     * Only Authorization is declared, with no UserId, unlike the appointment cancel-reason call
     * two methods below.
     */
    @GET("master/booking/cancellation-reasons")
    Call<Object> mfuGetBookingCancellationReasonMaster(@Header("Authorization") String token);

    /**
     * Needs no body or query; the UserId and Authorization headers are all it sends.
     */
    @GET("master/service-booking/model")
    Call<Object> mfuGetModels(@Header("UserId") String userId,
                              @Header("Authorization") String token);

    /**
     * Appointment cancel reasons typed as CancelReasonMasterResponse; the BEV twin returns Object.
     */
    @GET("master/service-booking/cancellation-reasons")
    Call<CancelReasonMasterResponse> mfuAppointmentCancelReasonMaster(@Header("UserId") String userId,
                                                                      @Header("Authorization") String token);

    /**
     * Adds a vehicle with PUT on user/v2/vehicle, the same path that POST uses to list vehicles.
     * Besides UserId and Authorization it carries a VerifyAuthToken header, which is left out if
     * null.
     */
    @PUT("user/v2/vehicle")
    Call<AddOwnedVehicleResponse> mfuAddOwnedVehicle(@Body MFUAddOwnedVehicleRequest request,
                                                     @Header("UserId") String userId,
                                                     @Header("VerifyAuthToken") String verifyAuthToken,
                                                     @Header("Authorization") String token);

    /**
     * Typed SOS reason list, filtered by the model query value.
     */
    @GET("master/rsa/sos/reasons")
    Call<MFUSosReasonMasterResponse> mfuGetSosReason(@Query("model") String model,
                                                  @Header("UserId") String userId,
                                                  @Header("Authorization") String token);

    /**
     * Posts to user/survey, which lacks the v2 segment most user paths carry.
     */
    @POST("user/survey")
    Call<Object> mfuSubmitSurvey(@Body SubmitSurveyRequest request,
                                 @Header("UserId") String userId,
                                 @Header("Authorization") String token);


    /**
     * Details come from master/surveys; the list below comes from master/surveys/all.
     */
    @POST("master/surveys")
    Call<MFUSurveyDetailsResponse> mfuSurveyDetails(@Body SurveyDetailsRequest requestBody,
                                                 @Header("UserId") String userId,
                                                 @Header("Authorization") String token);

    /**
     * Untyped list result, read by key from the converter's output.
     */
    @POST("master/surveys/all")
    Call<Object> mfuSurveyList(@Body MFUSurveyListRequest requestBody,
                               @Header("UserId") String userId,
                               @Header("Authorization") String token);

    /**
     * Posts to user/v2/feedback. mfuSendFeedbackToMail uses the same path plus /mail.
     */
    @POST("user/v2/feedback")
    Call<Object> mfuFeedback(@Body MFUFeedbackRequest request,
                             @Header("UserId") String userId,
                             @Header("Authorization") String token);

    /**
     * Booking cancellation goes through user/v2/booking/status; appointment cancellation is the
     * separate mfuCancelAppointment.
     */
    @POST("user/v2/booking/status")
    Call<Object> mfuCancelBooking(@Body MFUCancelBookingRequest request,
                                  @Header("UserId") String userId,
                                  @Header("Authorization") String token);

    /**
     * The header parameter named Token still maps to Authorization, because only the annotation
     * value sets the header name.
     */
    @POST("user/v2/primary-vehicle")
    Call<MFUUpdatePrimaryVehicleResponse> mfuUpdatePrimaryVehicle(@Body UpdatePrimaryVehicleRequest request,
                                                               @Header("UserId") String userId,
                                                               @Header("Authorization") String Token);

    /**
     * Posts under master/customer/live-stream/details and maps the reply to
     * CustomerLiveStreamDetailsResponse.
     */
    @POST("master/customer/live-stream/details")
    Call<CustomerLiveStreamDetailsResponse> mfuCustomerLiveStreamDetails(@Body CustomerLiveStreamDetailsRequest request,
                                                                         @Header("UserId") String userId,
                                                                         @Header("Authorization") String Token);

    /**
     * Sends two enum query values and a JSON body with only Authorization. PUT with multipart on
     * the same path is mfuMobileNumberUpdate.
     */
    @POST("user/v2/profile/mobile")
    Call<MFUMobileNumberCheckResponse> mfuMobileNumberCheck(@Body MobileNumberCheckRequest request,
                                                         @Query("orderStatus") OrderStatus orderStatus,
                                                         @Query("auth") AuthData authData,
                                                         @Header("Authorization") String token);

    /**
     * Posts to the bare repair-orders path; the suffixed paths under it are different endpoints.
     */
    @POST("service-booking/repair-orders")
    Call<MfuViewRoResponse> mfuViewRo(@Body MfuViewRoRequest mfuViewRoRequest,
                                      @Header("UserId") String userId,
                                      @Header("Authorization") String token);

    /**
     * Uses the imported MFU AdditionalJobMasterResponse, which is why the BEV twin spells its
     * return type in full.
     */
    @GET("master/service-booking/additional-jobs")
    Call<AdditionalJobMasterResponse> mfuAdditionalJob(
            @Query("modelDesc") String modelDesc,
            @Header("UserId") String userId,
            @Header("Authorization") String token);


 /*----------------------------- Notification ---------------------------*/

    @GET("user/v2/notifications")
    Call<Object> mfuNotificationList(@Header("UserId") String userId,
                                     @Header("Authorization") String token);

    /**
     * PUT on user/v2/notifications marks items as read; GET on the same path lists them and DELETE
     * with a body removes them.
     */
    @PUT("user/v2/notifications")
    Call<Object> mfuUpdateNotificationAsRead(@Body UpdateNotificationAsReadRequest request,
                                             @Header("UserId") String userId,
                                             @Header("Authorization") String token);

    @HTTP(method = "DELETE", path = "user/v2/notifications", hasBody = true)
    Call<Object> mfuDeleteNoyification(@Body DeleteNotificationRequest request,
                                       @Header("UserId") String userId,
                                       @Header("Authorization") String token);

    /**
     * The count lives at notifications/count and is typed, unlike the untyped list call.
     */
    @GET("user/v2/notifications/count")
    Call<MFUGetUnreadNotificationCountResponse> mfuNotificationCount(@Header("UserId") String userId,
                                                         @Header("Authorization") String token);


    /**
     * Sends the token body with UserId, SessionId and Authorization. Only four calls here send
     * SessionId: this one, validation, logout and user deletion.
     */
    @POST("user/v2/auth/firebase")
    Call<Object> mfuUpdateFirebaseToken(@Body UpdateFirebaseTokenRequest request,
                                     @Header("UserId") String userId,
                                     @Header("SessionId") String sessionId,
                                     @Header("Authorization") String token);


  /*----------------------------- Service Notes ---------------------------*/

    @POST("service-booking/service-notes")
    Call<Object> mfuInsertServiceNote(@Body InsertServiceNoteRequest request,
                                      @Header("UserId") String userId,
                                      @Header("Authorization") String token);

    /**
     * Fetching all notes declares no UserId header, unlike mfuInsertServiceNote just above.
     */
    @POST("service-booking/service-notes/all")
    Call<Object> mfuGetServiceNote(@Body ServiceNoteRequest request,
                                   @Header("Authorization") String token);

    @HTTP(method = "DELETE", path = "service-booking/service-notes", hasBody = true)
    Call<Object> mfuDeleteServiceNote(@Body MFUDeleteServiceNoteRequest request,
                                      @Header("Authorization") String token);

    /**
     * PUT on service-notes updates a note. Like the delete and fetch calls, it sends no UserId.
     */
    @PUT("service-booking/service-notes")
    Call<Object> mfuUpdateServiceNote(@Body MFUUpdateServiceNoteRequest  request,
                                      @Header("Authorization") String token);

    /**
     * Typed kilometre master list that adds UserId compared with the BEV twin.
     */
    @POST("master/service-booking/kilometers")
    Call<MFUKMMasterListResponse> mfuKiloMetersMasterList(@Body KmMasterListRequest request,
                                                       @Header("UserId") String userId,
                                                       @Header("Authorization") String token);

    /**
     * Dealer list typed as MFUListOfDealersResponse; only Authorization is sent, with no UserId.
     */
    @POST("master/service-booking/dealers")
    Call<MFUListOfDealersResponse> mfuListOfDealers(@Body ListOfDealersRequest request, @Header("Authorization") String token);

    /**
     * Posts to dealers/slots and maps the reply to DealerHolidayResponse.
     */
    @POST("master/service-booking/dealers/slots")
    Call<DealerHolidayResponse> mfuDealerHoliday(@Body DealerHolidayRequest request, @Header("Authorization") String token);

    /**
     * The nearest-dealer search stays untyped, unlike the plain search below.
     */
    @POST("master/service-booking/dealers/search/nearest")
    Call<Object> mfuGetNearestDealerBySearch(@Body NearestDealerRequest request, @Header("Authorization") String token);

    /**
     * Typed ServiceBookingSearchResponse from dealers/search.
     */
    @POST("master/service-booking/dealers/search")
    Call<ServiceBookingSearchResponse> mfuServiceBookingDealerSearch(@Body MFUServiceBookingDealerSearchRequest request, @Header("Authorization") String token);

    /**
     * Booking posts to service-booking/ with the trailing slash kept, and adds UserId and ScMileId
     * headers.
     */
    @POST("service-booking/")
    Call<BookServiceResponse> mfuBookService(@Body BookServiceRequest request,
                                             @Header("UserId") String userId,
                                             @Header("ScMileId") String scmileid,
                                             @Header("Authorization") String token);

    /**
     * Cancels through appointments/status and returns a typed CancelAppointmentResponse.
     */
    @POST("service-booking/appointments/status")
    Call<CancelAppointmentResponse> mfuCancelAppointment(@Body MFUCancelAppointmentRequest request,
                                                         @Header("UserId") String userId,
                                                         @Header("Authorization") String token);


    /**
     * Shares path, verb and request type with mfuVehicleListBooked; only the declared return type
     * differs, typed here and Object there.
     */
    @POST("user/v2/vehicle")
    Call<VehicleListOwnedResponse> mfuVehicleListOwned(@Body MFUVehicleListRequest request,
                                                       @Header("UserId") String userId,
                                                       @Header("Authorization") String token);

    /**
     * Builds the same request as mfuVehicleListOwned; the two HTTP requests differ only if the
     * body fields differ.
     */
    @POST("user/v2/vehicle")
    Call<Object> mfuVehicleListBooked(@Body MFUVehicleListRequest request,
                                      @Header("UserId") String userId,
                                      @Header("Authorization") String token);

    /**
     * Feedback mail goes to feedback/mail, one segment deeper than mfuFeedback.
     */
    @POST("user/v2/feedback/mail")
    Call<Object> mfuSendFeedbackToMail(@Body MFUSendFeedbackMailRequest request,
                                       @Header("UserId") String userId,
                                       @Header("Authorization") String token);

    /**
     * Raises an SOS through rsa/sos and returns a typed RaiseSosResponse, whereas bevRaiseSos is
     * untyped.
     */
    @POST("rsa-shield-other/rsa/sos")
    Call<RaiseSosResponse> mfuRaiseSos(@Body MFURaiseSOSRequest request,
                                       @Header("UserId") String userId,
                                       @Header("Authorization") String token);

    /**
     * Invoice fetch typed as GetInvoiceResponse; the same base path plus /emails sends the invoice
     * by mail.
     */
    @POST("service-booking/repair-orders/invoices")
    Call<GetInvoiceResponse> mfuGetInvoice(@Body InvoiceRequest request, @Header("UserId") String userId, @Header("Authorization") String token);

    /**
     * Charging-station lookup under master/service-booking/charging-station. It has no BEV twin in
     * this interface and returns Object.
     */
    @POST("master/service-booking/charging-station")
    Call<Object> mfuGetEVChargingStation(@Body EvChargingStationRequest request, @Header("UserId") String userId, @Header("Authorization") String token);

    /**
     * Returns a typed SendInvoiceResponse, whereas bevSendInvoice on the same path is untyped.
     */
    @POST("service-booking/repair-orders/invoices/emails")
    Call<SendInvoiceResponse> mfuSendInvoice(@Body MFUSendInvoiceMailRequest request,
                                             @Header("UserId") String userId,
                                             @Header("Authorization") String token);

    /**
     * RSA schemes from rsa-shield-other/rsa/schemes, typed as RsaSchemesResponse.
     */
    @POST("rsa-shield-other/rsa/schemes")
    Call<RsaSchemesResponse> mfuRsaSchemes(@Body MFURSASchemesRequest request,
                                           @Header("UserId") String userId,
                                           @Header("Authorization") String token);

    /**
     * Shield schemes, completing the scheme, payment-metadata and external-payment trio for shield
     * on the MFU side.
     */
    @POST("rsa-shield-other/shield/schemes")
    Call<MFUShieldSchemesResponse> mfuShieldSchemes(@Body MfuShieldSchemesRequest request,
                                                 @Header("UserId") String userId,
                                                 @Header("Authorization") String token);


}
