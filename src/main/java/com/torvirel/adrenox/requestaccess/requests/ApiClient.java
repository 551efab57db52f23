/*
 * Singleton gateway for the account and session REST calls. Each public method takes a Retrofit
 * call from ServiceFactory's services and enqueues it asynchronously. The outcome goes to a
 * dedicated callback class that is built with this ApiClient and the caller's listener, so results
 * arrive later on the listener and are never returned. Six of the calls are kept in fields so that
 * cancelRequestAccessApiCall can cancel them together; the rest are not kept. The instance also
 * holds a user LiveData and the latest FCM token listener, and both are read back through static
 * accessors.
 */
package com.torvirel.adrenox.requestaccess.requests;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.DeleteAccountRequest;
import com.torvirel.adrenox.common.network.RetrofitFactory;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.documentwallet.requests.RestApi;
import com.torvirel.adrenox.fcm.firebase.DeviceInfo;
import com.torvirel.adrenox.fcm.firebase.FcmTokenListener;
import com.torvirel.adrenox.requestaccess.interfaces.DeleteAccountListener;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.interfaces.ImageUrlCallback;
import com.torvirel.adrenox.requestaccess.interfaces.LogoutCallback;
import com.torvirel.adrenox.requestaccess.interfaces.UserInfoUpdateListener;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleDisplayNameListener;
import com.torvirel.adrenox.requestaccess.responses.ApiResponseEnvelope;
import com.torvirel.adrenox.requestaccess.responses.DeleteAccountResponse;
import com.torvirel.adrenox.requestaccess.responses.TokenStatusResponse;
import com.torvirel.adrenox.requestaccess.responses.UserInfoResponse;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;

public final class ApiClient {
    private static final String TAG = "ApiClient";
    private static final String MSUCCESS = "Success";
    private static final String TOKEN = "jwttoken";
    private static final String REFRESHTOKEN = "refreshToken";
    private static final String CLIENTMESSAGE = "message";
    /**
     * Created lazily by getInstance and then shared by every caller for as long as the class stays
     * loaded.
     */
    private static ApiClient instance;
    /**
     * Raw-typed, so readers must cast its value. getUser and getUserDetails both return this same
     * object.
     */
    private MutableLiveData mUser;


    /**
     * Each of these six fields holds only the most recently started call of its kind. Starting
     * another call of that kind replaces the reference, so cancelRequestAccessApiCall reaches only
     * the latest one.
     */
    private Call<UserInfoResponse> userInfoResponseCall;
    private Call<TokenStatusResponse> verifyJwtTokenResponseCall;
    private Call<TokenStatusResponse> generateNewTokenCall;
    private Call<ApiResponse> logOutResponseCall;
    private Call<ApiResponseEnvelope> mUserProfileUpdateResponseCall;
    private Call<DeleteAccountResponse> mDeleteAccountResponseCall;

    /**
     * Set by sendFcmDeviceToken and read back through getFcmTokenRegistrationListener.
     * DeviceTokenCallback is given this client and the request, but not the listener.
     */
    private FcmTokenListener mfcmTokenRegistrationListener;

    /**
     * Private, so instances come only from getInstance. The LiveData is created once here.
     */
    private ApiClient() {
        this.mUser = new MutableLiveData();
    }

    /**
     * Static accessor for a given instance's LiveData. It returns the same object as
     * getUserDetails.
     */
    public static MutableLiveData getUser(ApiClient user) {
        return user.mUser;
    }

    public static FcmTokenListener getFcmTokenRegistrationListener(ApiClient apiClient) {
        return apiClient.mfcmTokenRegistrationListener;
    }

    /**
     * Sends the phone number and OTP to userLogin. The call is not stored, so
     * cancelRequestAccessApiCall cannot stop it.
     */
    public void UserApi(String ph_no, String otp, final ResultCallback mlistener) {
        ServiceFactory.getInstance().apiService.userLogin(ph_no, otp).enqueue(new  UserLoginCallback(this,mlistener));
    }

    /**
     * Cancels each stored call; a null field means that request was never started. A cancelled
     * Retrofit call still reaches its callback's onFailure, and the callbacks shown here report
     * that only when the error is an InterruptedIOException.
     */
    public void cancelRequestAccessApiCall() {
        if (userInfoResponseCall != null) {
            userInfoResponseCall.cancel();
        }
        if (verifyJwtTokenResponseCall != null) {
            verifyJwtTokenResponseCall.cancel();
        }
        if (generateNewTokenCall != null) {
            generateNewTokenCall.cancel();
        }
        if (logOutResponseCall != null) {
            logOutResponseCall.cancel();
        }
        if (mUserProfileUpdateResponseCall != null) {
            mUserProfileUpdateResponseCall.cancel();
        }
        if (mDeleteAccountResponseCall != null) {
            mDeleteAccountResponseCall.cancel();
        }
    }

    /**
     * Takes the JWT token from the application instance instead of a parameter and wraps location
     * in a DeleteAccountRequest. The call is stored so it can be cancelled.
     */
    public void deleteMyAccount(DeleteAccountListener onDeleteAccountListener, String location) {
        mDeleteAccountResponseCall = ServiceFactory.getInstance().apiService.deleteAccount(MahindraApplication.getInstance().getJwtToken(),new DeleteAccountRequest(location));
        mDeleteAccountResponseCall.enqueue(new DeleteAccountCallback(this,onDeleteAccountListener));
    }

    /**
     * Not stored, so it cannot be cancelled. ForgotPasswordResponseCallback maps each HTTP status
     * to the listener.
     */
    public void forgotpasswordApi(ForgotPasswordRequest forgotpasswordrequest, final ResultCallback mlistener) {
        ServiceFactory.getInstance().apiService.forgotPassword(forgotpasswordrequest).enqueue(new ForgotPasswordResponseCallback(this,mlistener));
    }

    /**
     * Exchanges the refresh token for a new pair. On success, GenerateNewTokenCallback stores both
     * tokens before it notifies the listener.
     */
    public void generateNewToken(String refreshToken, final ResultCallback listener) {
        generateNewTokenCall = ServiceFactory.getInstance().apiService.generateNewToken(refreshToken);
        generateNewTokenCall.enqueue(new GenerateNewTokenCallback(this, listener));
    }

    /**
     * Builds a new Retrofit instance for the given base URL on every call, then fetches the full
     * image URL through RestApi.fetch.
     */
    private void getAmazonUrlImage(ImageUrlCallback getVehicleInfoCallBack, String amazonUrlName, String amazonImage) {
        RetrofitFactory.createRetrofit(amazonUrlName).create(RestApi.class).fetch(amazonImage).enqueue(new VehicleInfoImageCallback(this, getVehicleInfoCallBack));
    }

    /**
     * The first call creates the instance, and later calls return that same instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void getImagesFromAmazon(ImageUrlCallback getVehicleInfoCallBack, String amazonImage) {
        if (amazonImage != null && amazonImage.length() > 0) {
            try {
                URL url = new URL(amazonImage);
                getAmazonUrlImage(getVehicleInfoCallBack, "https://" + url.getHost() + url.getPath() + "/", amazonImage);
            } catch (MalformedURLException e) {
                 e.getMessage();
            }
        }
    }

    public MutableLiveData getUserDetails() {
        return this.mUser;
    }

    /**
     * Uses the multipleLogin endpoint when isMultipleLogin is true and the plain login endpoint
     * otherwise. Both take the mobile number and password, and LoginResponseCallback reads the
     * tokens from the response headers.
     */
    public void logInApi(LoginRequest loginRequest,final ResultCallback mlistener, boolean isMultipleLogin) {
        Call call;
        if (isMultipleLogin) {
            call = ServiceFactory.getInstance().apiService.multipleLogin(loginRequest.getMobileNumber(),loginRequest.getPassword());
        } else {
            call = ServiceFactory.getInstance().apiService.login(loginRequest.getMobileNumber(),loginRequest.getPassword());
        }

        // If the service method returns null, nothing is sent and the listener is never called.
        if(call != null) {
            call.enqueue(new LoginResponseCallback(this, mlistener));
        }
    }

    /**
     * isSession is passed through unchanged to LogoutResponseCallback. The call is stored so it
     * can be cancelled.
     */
    public void logOutApi(String authToken, LogoutRequest logOutRequest, LogoutCallback OnLogoutListener, boolean isSession) {
        logOutResponseCall = ServiceFactory.getInstance().apiService.logout(authToken,logOutRequest);
        logOutResponseCall.enqueue(new LogoutResponseCallback(this, OnLogoutListener,isSession));
    }

    /**
     * Overwrites any earlier listener, so only the latest registration's listener can be reached.
     */
    public void sendFcmDeviceToken(String authToken, DeviceInfo firebaseTokenRequest, FcmTokenListener fcmTokenRegistrationListener) {
        mfcmTokenRegistrationListener=fcmTokenRegistrationListener;
        ServiceFactory.getInstance().apiService.sendFcmDeviceToken(authToken,firebaseTokenRequest).enqueue(new DeviceTokenCallback(this,firebaseTokenRequest));
    }

    public void signUpApi(String jwtToken, UserAccessRequest rq, final ResultCallback mlistener) {
        // Called before the static locationService is read, and its return value is discarded.
        // Sign-up goes through locationService, unlike the other calls, which use apiService.
        ServiceFactory.getInstance();
        ServiceFactory.locationService.signUp(jwtToken,rq).enqueue(new TokenCallback(this,mlistener));
    }

    /**
     * Stored so it can be cancelled. UserInfoUpdateCallback reports the result.
     */
    public void updateUserProfile(String jwtToken, UserProfileRequest userProfileUpdateRequest, UserInfoUpdateListener onUserInfoUpdateListener) {
        mUserProfileUpdateResponseCall = ServiceFactory.getInstance().apiService.updateUserProfile(jwtToken, userProfileUpdateRequest);
        mUserProfileUpdateResponseCall.enqueue(new UserInfoUpdateCallback(this, onUserInfoUpdateListener));
    }

    /**
     * Like deleteMyAccount, this takes the JWT token from the application instance. The call is
     * not stored.
     */
    public void updateVehicleDisplayName(VehicleDisplayNameRequest vehicleDisplayNameRequest, VehicleDisplayNameListener onVehicleDisplayNameListener) {
        ServiceFactory.getInstance().apiService.updateVehicleDisplayName(MahindraApplication.getInstance().getJwtToken(), vehicleDisplayNameRequest).enqueue(new VehicleDisplayNameCallback(this, onVehicleDisplayNameListener));
    }

    public void userImageUploadApi(ProfileImageUpload rq,final ResultCallback mlistener) {
        ServiceFactory.getInstance().apiService.uploadUserImage(rq).enqueue(new UserImageUploadCallback(this,mlistener));
    }

    /**
     * Stored so it can be cancelled. UserInfoResponseCallback handles the fetched user info.
     */
    public void userInfoApi(String jwtToken, ErrorMessageListener userInfoResponseListener) throws PreferenceNotFoundException {
        userInfoResponseCall = ServiceFactory.getInstance().apiService.getUserInfo(jwtToken);
        userInfoResponseCall.enqueue(new UserInfoResponseCallback(this, userInfoResponseListener));
    }

    /**
     * VerifyJwtTokenCallback turns the body's own status code into success, JWT_Token_Expired or
     * logout_on_forbidden_error.
     */
    public void verifyJwtToken(String jwtToken, ResultCallback listener) {
        verifyJwtTokenResponseCall = ServiceFactory.getInstance().apiService.verifyJwtToken(jwtToken);
        verifyJwtTokenResponseCall.enqueue(new VerifyJwtTokenCallback(this, listener));
    }

    /**
     * Checks the number before a password reset. ThrottledResponseCallback handles the reply, and
     * the call is not stored.
     */
    public void verifyUserMobileForForgetPasswordApi(String mobileNumber, final ResultCallback mlistener) {
        ServiceFactory.getInstance().apiService.verifyMobileForForgotPassword(mobileNumber).enqueue(new ThrottledResponseCallback(this,mlistener));
    }

    /**
     * KycStatusCallback handles the reply. The call is not stored, so it cannot be cancelled.
     */
    public void verifyUserMobileNumberApi(String mobileNumber, final ResultCallback mlistener) {
        ServiceFactory.getInstance().apiService.verifyMobileNumber(mobileNumber).enqueue(new KycStatusCallback(this, mlistener));
    }
}
