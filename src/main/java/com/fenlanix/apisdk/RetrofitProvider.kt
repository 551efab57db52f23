/*
 * Builds a complete Retrofit instance on every invoke. It first builds an OkHttpClient with a
 * silent logging interceptor, four-minute connect, write and read timeouts, and
 * ApiHeaderInterceptor. It then builds a Gson with custom deserializers or adapters for the listed
 * response classes, and a base URL read from an Android string resource. Because the object
 * implements () -> Retrofit, it can be passed wherever a factory function is expected.
 * ApiServiceHolder calls it inside lazy, so each holder builds its client and Gson once and reuses
 * them for all ApiService calls, whose results the Callback classes in this package convert into
 * SuccessResult or ErrorResult.
 */
package com.fenlanix.apisdk

import com.google.gson.GsonBuilder
import com.fenlanix.apisdk.response.bev.calculateCost.BEVCostCalculatorResponse
import com.fenlanix.apisdk.response.bev.cancelAppointment.BEVCancelAppointmentResponse
import com.fenlanix.apisdk.response.bev.documentInfo.BEVDocumentInfoResponse
import com.fenlanix.apisdk.response.bev.documentStatus.BEVDocumentStatusResponse
import com.fenlanix.apisdk.response.bev.documentUpload.BEVDocumentUploadResponse
import com.fenlanix.apisdk.response.bev.getInvoice.BEVGetInvoiceResponse
import com.fenlanix.apisdk.response.bev.mobileNumberCheck.BEVMobileNumberCheckResponse
import com.fenlanix.apisdk.response.bev.paymentMetaData.BEVPaymentMetaDetailsResponse
import com.fenlanix.apisdk.response.bev.rsaScheme.BEVRSASchemesResponse
import com.fenlanix.apisdk.response.bev.serviceHistory.BevServiceHistoryResponse
import com.fenlanix.apisdk.response.bev.serviceStatus.BevServiceStatusResponse
import com.fenlanix.apisdk.response.bev.shieldScheme.BEVShieldSchemesResponse
import com.fenlanix.apisdk.response.bev.surveyDetails.BEVSurveyDetailsResponse
import com.fenlanix.apisdk.response.bev.tokenForEncryption.BEVTokenForEncryptionResponse
import com.fenlanix.apisdk.response.bev.updatePrimaryVehicle.UpdatePrimaryVehicleResponse
import com.fenlanix.apisdk.response.bev.viewRo.BevViewRoResponse
import com.fenlanix.apisdk.response.bev.viewRo.ViewRoDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.addOwnedVehicle.AddOwnedVehicleDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.addOwnedVehicle.AddOwnedVehicleResponse
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse
import com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment.CancelAppointmentResponse
import com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails.CustomerLiveStreamDetailsDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails.CustomerLiveStreamDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.documentInfo.DocumentInfoResponse
import com.fenlanix.apisdk.response.mahindraforyou.documentStatus.DocumentStatusResponse
import com.fenlanix.apisdk.response.mahindraforyou.documentUpload.DocumentUploadResponse
import com.fenlanix.apisdk.response.mahindraforyou.generateToken.GenerateTokenDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.generateToken.GenerateTokenResponse
import com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.mobileNumberCheck.MFUMobileNumberCheckResponse
import com.fenlanix.apisdk.response.mahindraforyou.notificationCount.NotificationCountDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.notificationCount.MFUGetUnreadNotificationCountResponse
import com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.preInvoiceOrderId.GetOrderIdForPreInvoiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.preInvoiceOrderId.PreInvoiceOrderIdDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.refreshToken.RefreshTokenDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.refreshToken.RefreshTokenResponse
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.sendOtp.SendOtpDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.sendOtp.SendOtpResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceHistory.ServiceHistoryResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.ServiceStatusByMobileNumberDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse
import com.fenlanix.apisdk.response.mahindraforyou.shieldOrderId.ShieldOrderIdDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.shieldOrderId.MFUGetOrderIdForShieldResponse
import com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.MFUShieldSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.sosTracking.SosTrackingDeserializer
import com.fenlanix.apisdk.response.mahindraforyou.sosTracking.MFUGetSosTrackingUrlResponse
import com.fenlanix.apisdk.response.mahindraforyou.surveyDetails.MFUSurveyDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.tokenForEncryption.MFUTokenForEncryptionResponse
import com.fenlanix.apisdk.response.mahindraforyou.updatePrimaryVehicle.MFUUpdatePrimaryVehicleResponse
import com.fenlanix.apisdk.response.mahindraforyou.updateProfileDetails.UpdateProfileDetailsAdapter
import com.fenlanix.apisdk.response.mahindraforyou.updateProfileDetails.UpdateUserProfileDetailsResponse
import com.fenlanix.apisdk.response.mahindraforyou.userProfile.UserProfileAdapter
import com.fenlanix.apisdk.response.mahindraforyou.userProfile.UserProfileResponse
import com.fenlanix.apisdk.response.mahindraforyou.userSignIn.UserSignInAdapter
import com.fenlanix.apisdk.response.mahindraforyou.userSignIn.UserSignInResponse
import com.fenlanix.apisdk.response.mahindraforyou.userSignUp.UserSignUpAdapter
import com.fenlanix.apisdk.response.mahindraforyou.userSignUp.UserSignUpResponse
import com.fenlanix.apisdk.response.mahindraforyou.validateToken.ValidateTokenAdapter
import com.fenlanix.apisdk.response.mahindraforyou.validateToken.ValidateTokenResponse
import com.fenlanix.apisdk.response.mahindraforyou.verifyOtp.VerifyOtpAdapter
import com.fenlanix.apisdk.response.mahindraforyou.verifyOtp.MfuVerifyOtpResponse
import com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis.VerifyVinOrChassisAdapter
import com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis.MfuVerifyVinOrChassisResponse
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.ViewRoAdapter
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse
import com.fenlanix.apisdk.response.mahindraforyou.whatsppLink.WhatsAppLinkAdapter
import com.fenlanix.apisdk.response.mahindraforyou.whatsppLink.WhatsAppLinkResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object this is one stateless instance that caches nothing between calls. Two invokes
 * return two independent Retrofit instances, each with its own OkHttpClient, and by OkHttp's
 * defaults each client has its own connection pool and dispatcher. Callers that want to share
 * connections and thread limits must keep and reuse the returned Retrofit, as ApiServiceHolder
 * does through lazy. Implementing the function type lets callers write RetrofitProvider() or
 * RetrofitProvider.invoke() with the same effect.
 */
object RetrofitProvider : () -> Retrofit {

    /**
     * The steps run in order: the client and Gson first, then Retrofit, which needs both. Any
     * exception thrown while building, such as a rejected base URL, propagates to the caller.
     * Kotlin's lazy does not store a thrown exception, so ApiServiceHolder would run this method
     * again on its next access instead of keeping a broken instance.
     */
    override fun invoke(): Retrofit {
        // This interceptor is added before ApiHeaderInterceptor, and OkHttp runs application
        // interceptors in the order they were added. With logging turned on, it would therefore
        // see each outgoing request before ApiHeaderInterceptor handles it and each response after
        // ApiHeaderInterceptor returns it. Anything ApiHeaderInterceptor adds to a request would
        // not appear in these logs, while changes it makes to a response would.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // With Level.NONE the interceptor passes requests and responses through untouched and
            // writes nothing. BASIC would log request lines and response codes, HEADERS would add
            // the headers, and BODY would also log the full bodies.
            level = HttpLoggingInterceptor.Level.NONE
        }

        // Connect, write and read timeouts are each four minutes. The write and read limits apply
        // to each I/O operation, so a slow but steady transfer can take longer than four minutes
        // in total. No callTimeout is set, which in OkHttp means a whole call has no overall
        // limit. A timeout surfaces as an exception, which the Callback classes in this package
        // turn into ErrorResult in onFailure. ApiHeaderInterceptor is an application interceptor,
        // so OkHttp invokes it once per call even when the call is retried or follows redirects.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(4, TimeUnit.MINUTES)
            .writeTimeout(4, TimeUnit.MINUTES)
            .readTimeout(4, TimeUnit.MINUTES)
            .addInterceptor(ApiHeaderInterceptor())
            .build()


        // registerTypeAdapter binds each adapter to exactly the class given; other types use
        // Gson's default reflective handling, and covering subclasses would need
        // registerTypeHierarchyAdapter. Many classes in the bev and mahindraforyou packages share
        // simple names, such as DocumentInfoDeserializer, AdditionalJobMasterResponse and
        // ApplicableRoResponse. Those are written fully qualified to avoid import clashes, and
        // each response class must be paired with the deserializer from its own package. Gson
        // accepts a JsonDeserializer, JsonSerializer, InstanceCreator or TypeAdapter here and
        // throws IllegalArgumentException for anything else. A new response class needs its own
        // registration before create().
        val gson = GsonBuilder()
            .registerTypeAdapter(
                BEVDocumentInfoResponse::class.java,
                com.fenlanix.apisdk.response.bev.documentInfo.DocumentInfoDeserializer()
            )
            .registerTypeAdapter(
                DocumentInfoResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.documentInfo.DocumentInfoDeserializer()
            )
            .registerTypeAdapter(
                BEVDocumentStatusResponse::class.java,
                com.fenlanix.apisdk.response.bev.documentStatus.DocumentStatusDeserializer()
            )
            .registerTypeAdapter(
                DocumentStatusResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.documentStatus.DocumentStatusDeserializer()
            )
            .registerTypeAdapter(
                BEVRSASchemesResponse::class.java,
                com.fenlanix.apisdk.response.bev.rsaScheme.RsaSchemeDeserializer()
            )
            .registerTypeAdapter(
                RsaSchemesResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemeDeserializer()
            )
            .registerTypeAdapter(
                UpdatePrimaryVehicleResponse::class.java,
                com.fenlanix.apisdk.response.bev.updatePrimaryVehicle.UpdatePrimaryVehicleDeserializer()
            )
            .registerTypeAdapter(
                MFUUpdatePrimaryVehicleResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.updatePrimaryVehicle.UpdatePrimaryVehicleDeserializer()
            )
            .registerTypeAdapter(
                BEVMobileNumberCheckResponse::class.java,
                com.fenlanix.apisdk.response.bev.mobileNumberCheck.MobileNumberCheckDeserializer()
            )
            .registerTypeAdapter(
                MFUMobileNumberCheckResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.mobileNumberCheck.MobileNumberCheckDeserializer()
            )
            .registerTypeAdapter(
                BEVShieldSchemesResponse::class.java,
                com.fenlanix.apisdk.response.bev.shieldScheme.ShieldSchemeDeserializer()
            )
            .registerTypeAdapter(
                MFUShieldSchemesResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.shieldScheme.ShieldSchemeDeserializer()
            )
            .registerTypeAdapter(
                BEVPaymentMetaDetailsResponse::class.java,
                com.fenlanix.apisdk.response.bev.paymentMetaData.PaymentMetaDataDeserializer()
            )
            .registerTypeAdapter(
                PaymentMetaDetailsResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDataDeserializer()
            )
            .registerTypeAdapter(
                BEVDocumentUploadResponse::class.java,
                com.fenlanix.apisdk.response.bev.documentUpload.DocumentUploadDeserializer()
            )
            .registerTypeAdapter(
                DocumentUploadResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.documentUpload.DocumentUploadDeserializer()
            )
            .registerTypeAdapter(
                BevServiceStatusResponse::class.java,
                com.fenlanix.apisdk.response.bev.serviceStatus.ServiceStatusDeserializer()
            )
            .registerTypeAdapter(
                MFUServiceStatusResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.ServiceStatusDeserializer()
            )
            .registerTypeAdapter(
                com.fenlanix.apisdk.response.bev.additionalJobs.AdditionalJobMasterResponse::class.java,
                com.fenlanix.apisdk.response.bev.additionalJobs.AdditionalJobsDeserializer()
            )
            .registerTypeAdapter(
                com.fenlanix.apisdk.response.mahindraforyou.additionalJobs.AdditionalJobMasterResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.additionalJobs.AdditionalJobsDeserializer()
            )
            .registerTypeAdapter(
                BEVCancelAppointmentResponse::class.java,
                com.fenlanix.apisdk.response.bev.cancelAppointment.CancelAppointmentDeserializer()
            )
            .registerTypeAdapter(
                CancelAppointmentResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment.CancelAppointmentDeserializer()
            )
            .registerTypeAdapter(
                BEVCostCalculatorResponse::class.java,
                com.fenlanix.apisdk.response.bev.calculateCost.CalculateCostDeserializer()
            )
            .registerTypeAdapter(
                CostCalculatorResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CalculateCostDeserializer()
            )
            .registerTypeAdapter(
                BevServiceHistoryResponse::class.java,
                com.fenlanix.apisdk.response.bev.serviceHistory.ServiceHistoryDeserializer()
            )
            .registerTypeAdapter(
                ServiceHistoryResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.serviceHistory.ServiceHistoryDeserializer()
            )
            .registerTypeAdapter(
                com.fenlanix.apisdk.response.bev.applicableRo.ApplicableRoResponse::class.java,
                com.fenlanix.apisdk.response.bev.applicableRo.ApplicableRoDeserializer()
            )
            .registerTypeAdapter(
                com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoDeserializer()
            )
            .registerTypeAdapter(BevViewRoResponse::class.java, ViewRoDeserializer())
            .registerTypeAdapter(MfuViewRoResponse::class.java, ViewRoAdapter())
            .registerTypeAdapter(
                BEVGetInvoiceResponse::class.java,
                com.fenlanix.apisdk.response.bev.getInvoice.GetInvoiceDeserializer()
            )
            .registerTypeAdapter(
                GetInvoiceResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceDeserializer()
            )
            .registerTypeAdapter(SendOtpResponse::class.java, SendOtpDeserializer())
            .registerTypeAdapter(UserProfileResponse::class.java, UserProfileAdapter())
            .registerTypeAdapter(WhatsAppLinkResponse::class.java,WhatsAppLinkAdapter())
            .registerTypeAdapter(AddOwnedVehicleResponse::class.java, AddOwnedVehicleDeserializer())
            .registerTypeAdapter(MfuVerifyOtpResponse::class.java, VerifyOtpAdapter())
            .registerTypeAdapter(UserSignUpResponse::class.java, UserSignUpAdapter())
            .registerTypeAdapter(UserSignInResponse::class.java, UserSignInAdapter())
            .registerTypeAdapter(MFUGetUnreadNotificationCountResponse::class.java, NotificationCountDeserializer())
            .registerTypeAdapter(
                BEVSurveyDetailsResponse::class.java,
                com.fenlanix.apisdk.response.bev.surveyDetails.SurveyDetailsDeserializer()
            )
            .registerTypeAdapter(
                MFUSurveyDetailsResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.surveyDetails.SurveyDetailsDeserializer()
            )
            .registerTypeAdapter(MfuVerifyVinOrChassisResponse::class.java, VerifyVinOrChassisAdapter())
            .registerTypeAdapter(RefreshTokenResponse::class.java, RefreshTokenDeserializer())
            .registerTypeAdapter(UpdateUserProfileDetailsResponse::class.java, UpdateProfileDetailsAdapter())
            .registerTypeAdapter(GenerateTokenResponse::class.java, GenerateTokenDeserializer())
            .registerTypeAdapter(GetOrderIdForPreInvoiceResponse::class.java, PreInvoiceOrderIdDeserializer())
            .registerTypeAdapter(MFUGetSosTrackingUrlResponse::class.java, SosTrackingDeserializer())
            .registerTypeAdapter(ValidateTokenResponse::class.java, ValidateTokenAdapter())
            .registerTypeAdapter(MFUGetOrderIdForShieldResponse::class.java, ShieldOrderIdDeserializer())
            .registerTypeAdapter(
                BEVTokenForEncryptionResponse::class.java,
                com.fenlanix.apisdk.response.bev.tokenForEncryption.TokenForEncryptionDeserializer()
            )
            .registerTypeAdapter(
                MFUTokenForEncryptionResponse::class.java,
                com.fenlanix.apisdk.response.mahindraforyou.tokenForEncryption.TokenForEncryptionDeserializer()
            )
            .registerTypeAdapter(CustomerLiveStreamDetailsResponse::class.java, CustomerLiveStreamDetailsDeserializer())
            .registerTypeAdapter(MFUServiceStatusByMobileNumberResponse::class.java, ServiceStatusByMobileNumberDeserializer())
            .create()

        // The base URL comes from the apisdk_base_url string resource, read through the
        // application class's appContext, so that context must be available before the first
        // invoke. Retrofit resolves every relative endpoint path against this URL. It throws
        // IllegalArgumentException if the URL is not a valid HTTP URL or its path does not end in
        // "/". GsonConverterFactory makes @Body parameters and response bodies pass through the
        // Gson built above, with all its registered adapters. No callbackExecutor is set, so on
        // Android Retrofit delivers enqueued callbacks on the main thread.
        return Retrofit.Builder()
            .baseUrl(com.torvirel.adrenox.application.MahindraApplication.appContext.getString(com.torvirel.bluesensepluscv.R.string.apisdk_base_url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }
}
