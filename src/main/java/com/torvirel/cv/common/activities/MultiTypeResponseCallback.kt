/*
 * Serves as a single callback object whose integer callbackType picks its behaviour. As a location
 * listener it stores any non-null fix on the application. As a Retrofit callback, types 7 to 17
 * and 19 to 21 each cast the reply body to their own response class and post a RestResultWithCode
 * or RestResultWithMessage to one result holder in ErrorMessages or ErrorMessageResolver, for both
 * replies and failures. The driver methods instead start chains of requests: they enqueue calls
 * with the application's JWT token and hand the reply to other callback objects, and saveDriver
 * uploads images first and only moves on after a 2xx reply. Types without their own branch treat a
 * reply as an auth token answer and store its token in EncryptedPreferences, and their failures
 * are only logged.
 */
package com.torvirel.cv.common.activities

import android.location.Location
import com.bumptech.glide.d
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.AuthTokenResponse
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.common.rest.StatusMessage
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener
import com.torvirel.cv.drivermanagement.requests.ContactRequest
import com.torvirel.cv.drivermanagement.requests.DriverRequest
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.response.CommentsByIdResponse
import com.torvirel.cv.fleetannouncement.response.CreateAnnouncementResponse
import com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByIdResponse
import com.torvirel.cv.fleetannouncement.response.FleetAnnouncementByUserResponse
import com.torvirel.cv.fleetannouncement.response.GetAudienceResponse
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetmanagerprofile.rest.FleetManagerCallback
import com.torvirel.cv.leaderboard.response.DriverRankingResponse
import com.torvirel.cv.leaderboard.response.MaxxScoreSummaryResponse
import com.torvirel.cv.leaderboard.response.TripDetailsResponse
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// callbackType selects which request this shared callback handles.
class MultiTypeResponseCallback constructor(@JvmField val callbackType: Int) :
    OnSuccessListener<Location>, Callback<Any> {

    /**
     * Shared state that Java reaches as statics: three nullable instance slots and two helpers
     * that build error values.
     */
    companion object {
        @JvmField
        var primaryInstance: MultiTypeResponseCallback? = null

        /**
         * Second slot of the same kind, also null at start. It is separate from primaryInstance,
         * so setting one leaves the other as it was.
         */
        @JvmField
        var secondaryInstance: MultiTypeResponseCallback? = null

        @JvmField
        var fleetAnnouncementDetailHandler: MultiTypeResponseCallback? = null

        /**
         * Turns an HTTP status into a user-facing string, looked up from the application's
         * resources on every call. For example, 502 and 503 both give server_not_reachable, and
         * any unlisted code, such as 409, falls to info_request_failed. The onResponse branches in
         * this class do not call it; they use ErrorMessages.messageForStatus or
         * ErrorMessageResolver.resolveErrorMessage.
         */
        fun errorMessageForStatus(httpStatus: Int): String {
            when (httpStatus) {
                // 401 and 403 share one message about an unauthorized request.
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> return MahindraApplication.appContext
                    .getString(R.string.cv_unauthorized_request)
                // 404 and 406 give the generic failure text, the same string as the default
                // branch.
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_NOT_ACCEPTABLE -> return MahindraApplication.appContext
                    .getString(R.string.info_request_failed)
                // Only 500 maps to communication_error. The other 5xx codes have their own
                // branches or take the default.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> return MahindraApplication.appContext
                    .getString(R.string.communication_error)
                // 502 and 503 both mean the server could not be reached.
                HttpURLConnection.HTTP_UNAVAILABLE,
                HttpURLConnection.HTTP_BAD_GATEWAY -> return MahindraApplication.appContext
                    .getString(R.string.server_not_reachable)
                // 504 uses the same response_timeout string that the image upload in saveDriver
                // shows for any transport failure.
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> return MahindraApplication.appContext
                    .getString(R.string.response_timeout)

                // 400 has its own branch but returns the same string as the default, so taking it
                // out would not change any result.
                HttpURLConnection.HTTP_BAD_REQUEST -> return MahindraApplication.appContext
                    .getString(R.string.info_request_failed)

                else -> return MahindraApplication.appContext
                    .getString(R.string.info_request_failed)
            }
        }

        @JvmStatic
        fun createErrorResult(): StatusMessage {
            // A new StatusMessage is built from the fixed arguments true and null on every call,
            // so no two callers share one instance.
            return StatusMessage(
                true,
                null
            )
        }
    }

    /**
     * Sends an add-driver request with no contact check. The reply goes to a FleetManagerCallback
     * built with this object, the listener and kind 0, and that object decides what the listener
     * hears.
     */
    fun addDriver(
        addDriverRequest: DriverRequest,
        addDriverCallback: ProfileActionListener
    ) {
        // enqueue runs the call asynchronously, so this method returns before any reply arrives
        // and reports nothing itself.
        ServiceFactory.getInstance().apiService
            .addDriver(MahindraApplication.getInstance().getJwtToken(), addDriverRequest)
            .enqueue(FleetManagerCallback(this, addDriverCallback, 0))
    }

    /**
     * Sends only the driver's contact to verifyContact before any add. The whole request, the
     * jwtToken argument and the listener go with a TbtButtonsBinding built with kind 7, which
     * handles the reply.
     */
    fun addDriverWithContactCheck(
        b1: DriverRequest, jwtToken: String?, addDriverCallback: ProfileActionListener
    ) {
        // ContactRequest wraps only the contact, so the rest of b1 is not sent in this step.
        val contactRequest = ContactRequest(b1.getContact())
        // The request carries the application's JWT token, not the jwtToken argument; that
        // argument only reaches the callback object.
        ServiceFactory.getInstance().apiService
            .verifyContact(MahindraApplication.getInstance().getJwtToken(), contactRequest)
            .enqueue(TbtButtonsBinding(this, b1, jwtToken, addDriverCallback, 7))
    }

    /**
     * Same flow as addDriverWithContactCheck: the contact check's callback (kind 7) reads the
     * request, token and listener, and no step reads driverArrayList.
     */
    fun addDriversWithContactCheck(
        b1: DriverRequest,
        driverArrayList: ArrayList<*>,
        jwtToken: String?,
        addDriverCallback: ProfileActionListener
    ) {
        val contactRequest = ContactRequest(b1.getContact())
        ServiceFactory.getInstance().apiService
            .verifyContact(MahindraApplication.getInstance().getJwtToken(), contactRequest)
            .enqueue(TbtButtonsBinding(this, b1, jwtToken, addDriverCallback, 7))
    }

    /**
     * Updates a driver directly, with neither the image upload nor the contact check of
     * saveDriver. The reply goes to FleetManagerCallback with kind 1.
     */
    fun updateDriver(
        addDriverRequest: DriverRequest,
        addDriverCallback: ProfileActionListener
    ) {
        // Kind 1, against kind 0 in addDriver, is the only difference in how the two replies are
        // handed on.
        ServiceFactory.getInstance().apiService
            .updateDriver(MahindraApplication.getInstance().getJwtToken(), addDriverRequest)
            .enqueue(FleetManagerCallback(this, addDriverCallback, 1))
    }

    /**
     * Saves a driver from the add/edit form. The photo and licence pages (base64, or the links
     * kept from before) are uploaded first, under the driver's contact; once the server has them,
     * a new driver (driverId 0) goes through the contact check, whose answer (p's default kind)
     * adds it, and an existing one is updated as a save without images is (the answer's body code
     * decides, ApiCallback kind 19). The licence page count travels with the request.
     */
    fun saveDriver(
        driverRequest: DriverRequest,
        licenceImages: ArrayList<String>,
        profilePicture: String?,
        addDriverCallback: ProfileActionListener
    ) {
        // The page count always equals the number of licence images, so an empty list sends 0
        // pages.
        driverRequest.setDlPages(licenceImages.size)
        // dlUpdated is true exactly when at least one licence image is given. For example, 2
        // images give dlPages 2 and dlUpdated true.
        driverRequest.setDlUpdated(licenceImages.isNotEmpty())
        // A flag that is already true stays true even without a new picture, so an earlier picture
        // change is still reported. A null or empty picture counts as none.
        driverRequest.setProfilePicUpdated(!profilePicture.isNullOrEmpty() || driverRequest.isProfilePicUpdated)
        // With nothing to upload, the image request is skipped and the details are saved at once.
        // For example, no images and a null picture give dlPages 0 and dlUpdated false, and the
        // method goes straight to saveDriverDetails.
        if (licenceImages.isEmpty() && profilePicture.isNullOrEmpty()) {
            saveDriverDetails(driverRequest, addDriverCallback)
            return
        }
        // Upload body. Gson stores image as JSON null when profilePicture is null, which happens
        // when only licence pages are sent.
        val images = JsonObject()
        images.addProperty("contact", driverRequest.getContact())
        images.addProperty("image", profilePicture)
        // apply fills the array before it is added, keeping the pages in the same order as
        // licenceImages.
        images.add("dlImages", JsonArray().apply { licenceImages.forEach { add(it) } })
        // This upload uses a local anonymous callback, not a MultiTypeResponseCallback type, so
        // none of the onResponse branches ever see its reply.
        ServiceFactory.getInstance().apiService
            .addDriverProfilePic(MahindraApplication.getInstance().getJwtToken(), images)
            .enqueue(object : Callback<JsonObject> {
                // isSuccessful covers every 2xx status. The body is not read, so only the HTTP
                // status decides whether the save goes on.
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A non-2xx status, such as 500, stops the save and passes info_request_failed
                    // to onEmailUpdated, which is the only way this path reports an error.
                    if (response.isSuccessful) saveDriverDetails(driverRequest, addDriverCallback)
                    else addDriverCallback.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
                }

                // Any transport failure, a cancelled call included, is reported as
                // response_timeout. Unlike onFailure below, this callback does not check for
                // cancellation.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    addDriverCallback.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
                }
            })
    }

    /**
     * Second step of saveDriver. It reports nothing itself: the callback objects it enqueues tell
     * the listener the outcome.
     */
    private fun saveDriverDetails(driverRequest: DriverRequest, addDriverCallback: ProfileActionListener) {
        // Only an id of exactly 0 takes the contact-check path. Any other id, negative ones
        // included, is sent as an update.
        if (driverRequest.driverId == 0) {
            // Both branches read the token from the application at this moment, after any upload
            // has finished, not when saveDriver started.
            ServiceFactory.getInstance().apiService
                .verifyContact(MahindraApplication.getInstance().getJwtToken(), ContactRequest(driverRequest.getContact()))
                .enqueue(com.google.crypto.tink.aead.StatusCallbackDispatcher(driverRequest, this, addDriverCallback, 0))
        } else {
            (ServiceFactory.getInstance().apiService
                .updateDriver(MahindraApplication.getInstance().getJwtToken(), driverRequest) as Call<Any>)
                .enqueue(com.torvirel.adrenox.servicelistmanager.rest.ApiCallback(addDriverCallback, 19))
        }
    }

    /**
     * The driver's own profile edit: same as saveDriver for an existing driver.
     */
    fun uploadDriverDetails(
        driverRequest: DriverRequest,
        licenceImages: ArrayList<String>,
        profilePicture: String?,
        addDriverCallback: ProfileActionListener
    ) {
        // Delegates without changes, so the route still follows driverId: a request with driverId
        // 0 would take the contact-check path like a new driver.
        saveDriver(driverRequest, licenceImages, profilePicture, addDriverCallback)
    }

    /** Logs the status code that a request of this tracker received. */
    fun logResponse(call: Call<*>, code: Int) {
        // Logs at debug level with the full request URL followed by the code. It reads the call's
        // own request, so nothing is sent again.
        android.util.Log.d("MultiTypeResponseCallback", "${call.request().url} -> $code")
    }

    /**
     * Receives the result of a location request. A null location, which the Location? type allows,
     * leaves the stored location as it was.
     */
    override fun onSuccess(location: Location?) {
        // Both branches do the same thing, so every callbackType value stores the location the
        // same way.
        when (callbackType) {
            0 -> {
                if (location != null) {
                    location.toString()
                    // Overwrites the application-wide last location, so the newest non-null fix
                    // wins, whichever instance delivered it.
                    MahindraApplication.getInstance().lastLocation = location
                }
                return
            }

            else -> {
                if (location != null) {
                    location.toString()
                    MahindraApplication.getInstance().lastLocation = location
                }
                return
            }
        }
    }

    /**
     * Types 7 to 17 and 19 to 21 share one pattern. HTTP 200 with a body whose statusCode is 200
     * posts a RestResultWithCode with code 2; anything else posts a RestResultWithMessage with
     * null data. Each branch casts the body to its own class, so an instance must only be enqueued
     * on a call whose response type matches its callbackType. Example: HTTP 200 with a body
     * statusCode of 401 gives generic text, while HTTP 401 takes its text from a status mapper.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Every branch ends with return, so at most one result is posted per response. Type 0,
        // type 18 and any other type without a branch fall through to the token handling at the
        // end.
        when (callbackType) {

            // Type 1 posts nothing to any result holder, so its reply outcome is not reported from
            // here.
            1 -> {
                response.code()
                if (response.code() == 200) {
                    response.body()
                }
                return
            }

            // Type 7 reads a CreateAnnouncementResponse and posts to createAnnouncementHandler.
            7 -> {
                response.code()
                // Only the exact status 200 counts as success. Another 2xx code, such as 201, goes
                // to the else branch and is mapped by ErrorMessages.messageForStatus.
                if (response.code() == 200) {

                    // The body null check comes first, so a 200 reply with an empty body posts the
                    // generic text instead of reaching the !! below.
                    if (response.body() != null && (response.body() as CreateAnnouncementResponse?)?.statusCode == 200){
                        ErrorMessages.createAnnouncementHandler.postValue(RestResultWithCode(
                            (response.body()!! as CreateAnnouncementResponse).dataModel, 2))
                    }else{
                        // A body statusCode other than 200 gets the generic text. Any message the
                        // server put in the body is not used here.
                        ErrorMessages.createAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    // Non-200 HTTP codes take their text from ErrorMessages.messageForStatus, not
                    // from errorMessageForStatus in this class.
                    ErrorMessages.createAnnouncementHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 8 reads a FleetAnnouncementByIdResponse and posts to submitAnswerHandler.
            8 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as FleetAnnouncementByIdResponse?)?.statusCode == 200){
                        // A success with null data still counts as success: an empty
                        // FleetAnnouncementModel is posted, so the data posted with code 2 is
                        // never null on this path.
                        if((response.body() as FleetAnnouncementByIdResponse?)?.dataModel!=null){
                            ErrorMessages.submitAnswerHandler.postValue(RestResultWithCode(
                                (response.body() as FleetAnnouncementByIdResponse?)?.dataModel!!, 2))
                        }else{
                            ErrorMessages.submitAnswerHandler.postValue( RestResultWithCode(
                                FleetAnnouncementModel(),2))
                        }
                    }else{
                        ErrorMessages.submitAnswerHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.submitAnswerHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }

            // Type 9 reads a GetAudienceResponse and posts to categoriesHandler, in the same shape
            // as type 7. dataModel is passed on with no null check.
            9 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as GetAudienceResponse?)?.statusCode == 200){
                        ErrorMessages.categoriesHandler.postValue(RestResultWithCode(
                            (response.body()!! as GetAudienceResponse).dataModel, 2))
                    }else{
                        ErrorMessages.categoriesHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.categoriesHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 10 reads a FleetAnnouncementByUserResponse and posts to postCommentHandler.
            10 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as FleetAnnouncementByUserResponse?)?.statusCode == 200){
                        // Success posts a new empty list, not the body's data, so the handler
                        // learns only that the call succeeded.
                        ErrorMessages.postCommentHandler.postValue(  RestResultWithCode(
                            ArrayList<Any>(),2))
                    }else{
                        ErrorMessages.postCommentHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.postCommentHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 11 reads a FleetAnnouncementByUserResponse and posts to
            // announcementDetailHandler. Success again carries an empty list.
            11 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as FleetAnnouncementByUserResponse?)?.statusCode == 200){
                        ErrorMessages.announcementDetailHandler.postValue(  RestResultWithCode(
                            ArrayList<Any>(),2))
                    }else{
                        // On a non-200 body status, the server's responseMessage.message is used
                        // when present. The elvis falls back to the generic text when the body,
                        // the message object or its text is null.
                        ErrorMessages.announcementDetailHandler.postValue( RestResultWithMessage(null, (response.body() as FleetAnnouncementByUserResponse?)?.responseMessage?.message
                            ?: MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.announcementDetailHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 12 reads a CommentsByIdResponse and posts to reactionHandler, with the same
            // empty-list success and server-message failure as type 11.
            12 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as CommentsByIdResponse?)?.statusCode == 200){
                        ErrorMessages.reactionHandler.postValue(  RestResultWithCode(
                            ArrayList<Any>(),2))
                    }else{
                        ErrorMessages.reactionHandler.postValue( RestResultWithMessage(null, (response.body() as CommentsByIdResponse?)?.responseMessage?.message
                            ?: MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.reactionHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 13 reads a CommentsByIdResponse and posts to deleteAnnouncementHandler.
            13 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as CommentsByIdResponse?)?.statusCode == 200){
                        // Unlike type 8, missing data is a failure here: a statusCode 200 body
                        // with null dataModel posts the server's message or the generic text.
                        if((response.body() as CommentsByIdResponse?)?.dataModel!=null) {
                            ErrorMessages.deleteAnnouncementHandler.postValue(RestResultWithCode(
                                (response.body() as CommentsByIdResponse?)?.dataModel!!,
                                2
                            ))
                        }else{
                            ErrorMessages.deleteAnnouncementHandler.postValue(RestResultWithMessage(null, (response.body() as CommentsByIdResponse?)?.responseMessage?.message
                                    ?: MahindraApplication.appContext.getString(
                                        R.string.info_request_failed)))
                        }
                    }else{
                        // A body statusCode other than 200 gets only the generic text, even when
                        // the body carries a message. This is the reverse of the null-data case
                        // above.
                        ErrorMessages.deleteAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.deleteAnnouncementHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 14 reads a FleetAnnouncementByUserResponse and posts to
            // listAnnouncementsHandler.
            14 -> {
                response.code()
                if (response.code() == 200) {

                    // The statusCode test uses safe calls and is false for a null body, so testing
                    // the body second still keeps the !! below from meeting null.
                    if ((response.body() as FleetAnnouncementByUserResponse?)?.statusCode == 200 && response.body() != null){
                        if ((response.body()!! as FleetAnnouncementByUserResponse).dataModel != null) {
                            ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithCode(
                                (response.body()!! as FleetAnnouncementByUserResponse).dataModel!!,2))
                        } else {
                            // Null data becomes an empty list posted as success, so the result is
                            // zero items rather than a failure.
                            ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithCode(
                                ArrayList<Any>(),2))
                        }
                    }

                    else{
                        // Failure here prefers the server's message and falls back to the generic
                        // text.
                        ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithMessage(null, (response.body() as FleetAnnouncementByUserResponse?)?.responseMessage?.message
                            ?: MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 15 reads a FleetAnnouncementByIdResponse and posts to replyHandler.
            15 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as FleetAnnouncementByIdResponse?)?.statusCode == 200){
                        if((response.body() as FleetAnnouncementByIdResponse?)?.dataModel!=null) {
                            ErrorMessages.replyHandler.postValue(RestResultWithCode(
                                (response.body()!! as FleetAnnouncementByIdResponse).dataModel!!,
                                2
                            ))
                        }else{
                            // Both failure cases under HTTP 200, null data and a non-200 body
                            // status, use the server's message when present and fall back to the
                            // generic text.
                            ErrorMessages.replyHandler.postValue( RestResultWithMessage(null, (response.body() as FleetAnnouncementByIdResponse?)?.responseMessage?.message
                                ?: MahindraApplication.appContext.getString(
                                    R.string.info_request_failed)))
                        }
                    }else{
                        ErrorMessages.replyHandler.postValue( RestResultWithMessage(null, (response.body() as FleetAnnouncementByIdResponse?)?.responseMessage?.message
                            ?: MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.replyHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 16 reads a CommentsByIdResponse and posts to summaryHandler.
            16 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as CommentsByIdResponse?)?.statusCode == 200){
                        if((response.body() as CommentsByIdResponse?)?.dataModel!=null) {
                            ErrorMessages.summaryHandler.postValue(RestResultWithCode(
                                (response.body() as CommentsByIdResponse?)?.dataModel!!,
                                2
                            ))
                        }else{
                            // Null data is posted as an empty list with code 2, as in type 14. A
                            // non-200 body status gets only the generic text.
                            ErrorMessages.summaryHandler.postValue( RestResultWithCode(ArrayList<Any>(),2))
                        }
                    }else{
                        ErrorMessages.summaryHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.summaryHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }
            // Type 17 reads a FleetAnnouncementByIdResponse and posts to saveAnnouncementHandler.
            // Null data and a non-200 body status both post the generic text and never the
            // server's message.
            17 -> {
                response.code()
                if (response.code() == 200) {

                    if (response.body() != null && (response.body() as FleetAnnouncementByIdResponse?)?.statusCode == 200){
                        if((response.body() as FleetAnnouncementByIdResponse?)?.dataModel!=null) {
                            ErrorMessages.saveAnnouncementHandler.postValue(RestResultWithCode(
                                (response.body()!! as FleetAnnouncementByIdResponse).dataModel!!,
                                2
                            ))
                        }else{
                            ErrorMessages.saveAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                        }
                    }else{
                        ErrorMessages.saveAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))
                    }

                } else {
                    ErrorMessages.saveAnnouncementHandler.postValue( RestResultWithMessage(null, ErrorMessages.messageForStatus(response.code())))
                }
                return
            }

            // Types 19 to 21 post to holders in ErrorMessageResolver instead of ErrorMessages.
            // Type 19 reads a DriverRankingResponse.
            19 -> {
                response.code()
                // Non-200 codes here take their text from
                // ErrorMessageResolver.resolveErrorMessage.
                if (response.code() == 200) {
                    // When dataModel is null the let block is skipped, and this call publishes a
                    // failure with the generic string to driverRankingResult.
                    if (response.body() != null && (response.body() as DriverRankingResponse?)?.statusCode == 200) {
                        (response.body() as DriverRankingResponse?)?.dataModel?.let {
                            // it is the non-null dataModel, so this path needs no !!.
                            ErrorMessageResolver.driverRankingResult.postValue(RestResultWithCode(it, 2))
                        } ?: ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    } else
                        ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                } else
                    ErrorMessageResolver.driverRankingResult.postValue(
                        RestResultWithMessage(null,
                            ErrorMessageResolver.resolveErrorMessage(response.code())))
                return
            }

            // Type 20 reads its own summary response class and posts to its own holder in
            // ErrorMessageResolver; otherwise it works as type 19.
            20 -> {
                response.code()
                if (response.code() == 200) {
                    // As in type 19, a null dataModel publishes a failure to maxxScoreResult.
                    if (response.body() != null && (response.body() as MaxxScoreSummaryResponse?)?.statusCode == 200) {
                        (response.body() as MaxxScoreSummaryResponse?)?.dataModel?.let {
                            ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithCode(it, 2))
                        } ?: ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    } else
                        ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                } else
                    ErrorMessageResolver.maxxScoreResult.postValue(
                        RestResultWithMessage(null,
                            ErrorMessageResolver.resolveErrorMessage(response.code())))
                return
            }

            // Type 21 reads a TripDetailsResponse and posts to tripDetailsResult; otherwise it
            // works as type 19.
            21 -> {
                response.code()
                if (response.code() == 200) {
                    // As in type 19, a null dataModel publishes a failure to tripDetailsResult.
                    if (response.body() != null && (response.body() as TripDetailsResponse?)?.statusCode == 200) {
                        (response.body() as TripDetailsResponse?)?.dataModel?.let {
                            ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithCode(it, 2))
                        } ?: ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    } else
                        ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                } else
                    ErrorMessageResolver.tripDetailsResult.postValue(
                        RestResultWithMessage(null,
                            ErrorMessageResolver.resolveErrorMessage(response.code())))
                return
            }

            else -> {
                // Type 0, type 18 and every other unbranched value read the body as an
                // AuthTokenResponse. They post no result and only store a token.
                response.code()
                // A non-200 code or an empty body leaves the stored token untouched.
                if (response.code() == 200 && response.body() != null) {
                    (response.body() as AuthTokenResponse?)?.dataModel?.M4Utoken
                    // The try covers the preference calls. Any exception there is caught and
                    // dropped, so the method returns normally whether or not the token was
                    // written.
                    try {
                        // Both the data object and its token must be non-null. A reply with a null
                        // token keeps the previously stored value.
                        if ((response.body() as AuthTokenResponse?)?.dataModel != null) {
                            if ((response.body() as AuthTokenResponse?)?.dataModel?.M4Utoken != null) {
                                EncryptedPreferences.getInstance()
                                // The old value under the token key is removed before the new one
                                // is written, so the key ends up holding only the latest token.
                                EncryptedPreferences.remove(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
                                EncryptedPreferences.getInstance()
                                EncryptedPreferences.putString(
                                    MahindraApplication.appContext,
                                    "M4U_AUTH_TOKEN",
                                    (response.body() as AuthTokenResponse?)?.dataModel?.M4Utoken
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                return
            }
        }
    }

    /**
     * Called when no HTTP response arrived. Types 7 to 17 and 19 to 21 post a
     * RestResultWithMessage with null data to the same holder their onResponse branch uses, so
     * each holder receives both outcomes for its request. Type 1 and unbranched types only pass
     * the call to d.logApiFailure.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {

        // Each branch is a single if-else chain, so at most one message is posted per failure.
        when (callbackType) {
            // Type 1 hands the call and throwable to d.logApiFailure, and no handler in this class is
            // notified.
            1 -> {
                d.logApiFailure(call, t)
            }

            // Type 7's failure tree, which every typed branch below repeats with its own holder.
            // When isCallCanceled returns true, the message depends on the throwable and on the
            // call's cancelled flag; otherwise it depends on the throwable alone.
            7 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    // InterruptedIOException is checked before the cancelled flag. A cancelled
                    // call that failed with one, such as a SocketTimeoutException, which extends
                    // it, therefore shows the generic text, not cv_request_cancelled.
                    if (t is InterruptedIOException) {
                        ErrorMessages.createAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        // Only a call that Retrofit reports as cancelled gets
                        // cv_request_cancelled, and only when isCallCanceled also returned true.
                        ErrorMessages.createAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.createAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    // InterruptedIOException is a subclass of IOException, so here a socket
                    // timeout, a refused connection and any other I/O error all show
                    // response_timeout.
                    if (t is IOException) {
                        ErrorMessages.createAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        // Anything that is not an IOException, such as a RuntimeException, gets
                        // the generic text.
                        ErrorMessages.createAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 8 uses the same tree as type 7 and posts to submitAnswerHandler.
            8 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.submitAnswerHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.submitAnswerHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.submitAnswerHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.submitAnswerHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.submitAnswerHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 9 uses the same tree and posts to categoriesHandler.
            9 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.categoriesHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.categoriesHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.categoriesHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.categoriesHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.categoriesHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }
            }

            // Type 10 uses the same tree and posts to postCommentHandler.
            10 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.postCommentHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.postCommentHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.postCommentHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.postCommentHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.postCommentHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 11 uses the same tree and posts to announcementDetailHandler.
            11 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.announcementDetailHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.announcementDetailHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.announcementDetailHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.announcementDetailHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.announcementDetailHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 12 uses the same tree and posts to reactionHandler.
            12 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.reactionHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.reactionHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.reactionHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.reactionHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.reactionHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 13 uses the same tree and posts to deleteAnnouncementHandler.
            13 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.deleteAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.deleteAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.deleteAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.deleteAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.deleteAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 14 uses the same tree and posts to listAnnouncementsHandler.
            14 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.listAnnouncementsHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.listAnnouncementsHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.listAnnouncementsHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.listAnnouncementsHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 15 uses the same tree and posts to replyHandler.
            15 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.replyHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.replyHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.replyHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.replyHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.replyHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 16 uses the same tree and posts to summaryHandler.
            16 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.summaryHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.summaryHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.summaryHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.summaryHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.summaryHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }

            // Type 17 uses the same tree and posts to saveAnnouncementHandler.
            17 -> {

                if(CommonUtils.isCallCanceled(t, "t", call, t)){
                    if (t is InterruptedIOException) {
                        ErrorMessages.saveAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }else if(call.isCanceled()){
                        ErrorMessages.saveAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.cv_request_cancelled)))
                    }else{
                        ErrorMessages.saveAnnouncementHandler.postValue(  RestResultWithMessage(null,
                            MahindraApplication.appContext.getString(
                                R.string.info_request_failed)))
                    }
                }else{

                    if (t is IOException) {
                        ErrorMessages.saveAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.response_timeout)))
                    }else{
                        ErrorMessages.saveAnnouncementHandler.postValue( RestResultWithMessage(null, MahindraApplication.appContext.getString(
                            R.string.info_request_failed)))

                    }

                }

            }


            // Type 19 uses the same tree, written as an if-else expression, and posts to
            // ErrorMessageResolver.driverRankingResult.
            19 -> if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                if (t is InterruptedIOException) {
                    ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                } else {
                    // isCanceled here is Kotlin's property form of the isCanceled() call used in
                    // types 7 to 17; both read the same flag.
                    if (call.isCanceled) {
                        ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.cv_request_cancelled)))
                    } else {
                        ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                    }
                }
            } else {
                // Example: when isCallCanceled returns false and the throwable is an
                // UnknownHostException, which is an IOException, response_timeout is posted to
                // driverRankingResult.
                if (t is IOException) {
                    ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.response_timeout)))
                } else ErrorMessageResolver.driverRankingResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
            }

            // Type 20 uses the same tree and posts to its own holder in ErrorMessageResolver.
            20 -> if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                if (t is InterruptedIOException) {
                    ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                } else {
                    if (call.isCanceled) {
                        ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.cv_request_cancelled)))
                    } else {
                        ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                    }
                }
            } else {
                if (t is IOException) {
                    ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.response_timeout)))
                } else ErrorMessageResolver.maxxScoreResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
            }
            // Type 21 uses the same tree and posts to ErrorMessageResolver.tripDetailsResult.
            21 -> if (CommonUtils.isCallCanceled(t, "t", call, t)) {
                if (t is InterruptedIOException) {
                    ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                } else {
                    if (call.isCanceled) {
                        ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.cv_request_cancelled)))
                    } else {
                        ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
                    }
                }
            } else {
                if (t is IOException) {
                    ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.response_timeout)))
                } else ErrorMessageResolver.tripDetailsResult.postValue(RestResultWithMessage(null,
                    MahindraApplication.appContext.getString(
                        R.string.info_request_failed)))
            }

            else -> {
                // Type 18 and any type without its own branch also go to d.logApiFailure. Their failures never
                // reach the handlers above.
                d.logApiFailure(call, t)
            }
        }
    }
}
