/*
 * Lazily created singleton that starts the fuel diary network calls through ServiceFactory's
 * apiService and hands each result to a callback class along with itself. An edit first asks for
 * the image URL; uploadFuelLogImage is the entry to the next step, which either uploads the image
 * to a presigned URL and lets FuelLogEditCallback send the edit, or sends the edit at once through
 * fuelLogEditDataApi. The list, edit and single-log calls are kept in fields so they can be
 * cancelled later. The delete call is not kept.
 */
package com.torvirel.adrenox.fueldiary.requests;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.network.RetrofitFactory;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.documentwallet.requests.RestApi;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.fueldiary.interfaces.ImageUploadListener;
import com.torvirel.adrenox.fueldiary.interfaces.ItemCallback;
import com.torvirel.adrenox.fueldiary.responses.FuelLogResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class FuelLogService {
    /**
     * Created by the first getInstance call and returned on every later one.
     */
    private static FuelLogService instance;
    /**
     * Each new request replaces its field, so a cancel method reaches only the newest call of that
     * kind.
     */
    Call<ResponseBody> fuelLogEditResponse;
    Call<FuelLogResponse> fuelLogResponseCall;
    /**
     * Each getter returns the same LiveData instance every time, so observers see any value posted
     * later.
     */
    private MutableLiveData fuelLogs = new MutableLiveData();
    private MutableLiveData mDataModel = new MutableLiveData();
    private Call<FuelLogResponse> singleFueLogResponse;

    private FuelLogService() {
    }

    /**
     * Static entry that lets code outside the class reach the private upload method on a given
     * instance, passing every argument through unchanged.
     */
    public static void uploadFuelLogImage(com.torvirel.adrenox.fueldiary.requests.FuelLogService service, String jwt, String fuelLogId, String vin, String amazonUrl, String fuelPresignedUrl, com.torvirel.adrenox.fueldiary.requests.FuelLogEditRequest fdEditRequest, String imagePath, ResultCallback listener) {
        service.uploadFuelLogImageToServer(jwt, fuelLogId, vin, amazonUrl, fuelPresignedUrl, fdEditRequest, imagePath, listener);
    }

    public static FuelLogService getInstance() {
        if (instance == null) {
            instance = new FuelLogService();
        }

        return instance;
    }

    /**
     * With an image path, the image goes to the presigned URL first and FuelLogEditCallback
     * carries the edit data onward. Without one, the edit is sent directly. If the file can't be
     * read or gives no body or type, nothing is sent and the callback is not called.
     */
    private void uploadFuelLogImageToServer(final String jwt, final String fuelLogId, String vin, String amazonUrl, String fuelPresignedUrl, FuelLogEditRequest fdEditRequest, final String imgPath, final ResultCallback callback) {
        if (imgPath != null) {
            // The upload uses a Retrofit client built on amazonUrl, separate from apiService, and
            // sends fuelPresignedUrl with the content type and body.
            RestApi restApi = (RestApi) RetrofitFactory.createRetrofit(amazonUrl).create(RestApi.class);
            RequestBody requestBody;
            String contentType;
            try {
                requestBody = DocumentUtils.getRequestBody(imgPath);
                contentType = DocumentUtils.getContentType(imgPath);
            } catch (Exception e) {
                return;
            }

            // A null body or content type skips the upload, which also leaves the edit data
            // unsent.
            if (requestBody != null && contentType != null) {
                FuelLogEditCallback uploadCallback = new FuelLogEditCallback(this, jwt, fuelLogId, vin, fdEditRequest, callback);
                Call uploadCall = restApi.update(contentType, fuelPresignedUrl, requestBody);
                uploadCall.enqueue(uploadCallback);
            }
        } else {
            this.fuelLogEditDataApi(jwt, fuelLogId, vin, fdEditRequest, callback);
        }
    }

    /**
     * Each cancel method needs its request method to have run first, because the field stays null
     * until then and cancel would throw NullPointerException.
     */
    public void cancelFuelLogApi() {
        this.fuelLogResponseCall.cancel();
    }

    public void cancelFuelLogEditApi() {
        this.fuelLogEditResponse.cancel();
    }

    public void cancelSingleFuelLogApi() {
        this.singleFueLogResponse.cancel();
    }

    /**
     * The token comes from MahindraApplication rather than a parameter, and the id is wrapped in
     * DeleteFuelLogRequest as the body; this call is not stored, so no method here can cancel it.
     */
    public void deleteFuelLog(Integer fuelLogId, ImageUploadListener onFuelLogResponseListener) {
        DeleteFuelLogRequest deleteFuelLogRequest = new DeleteFuelLogRequest(fuelLogId);
        ServiceFactory.getInstance().apiService.deleteFuelLog(MahindraApplication.getInstance().getJwt(), deleteFuelLogRequest).enqueue(new DeleteFuelLogCallback(this, onFuelLogResponseListener));
    }

    /**
     * startDate and endDate are passed on as given, so the caller decides their unit.
     */
    public void fuelLogApi(String jwt, long startDate, long endDate, String vin, final ImageUploadListener onFuelLogResponseListener) {
        this.fuelLogResponseCall = ServiceFactory.getInstance().apiService.getFuelLogs(jwt, vin, startDate, endDate);
        this.fuelLogResponseCall.enqueue(new FuelLogListCallback(this, onFuelLogResponseListener));
    }

    public void fuelLogEditApi(String jwt, String fuelLogId, String vin, FuelLogEditRequest fdEditRequest, String imagePath, ResultCallback listener) {
        // The edit has two steps: the image URL lookup runs first, and PresignedUrlCallback
        // continues with imagePath.
        ServiceFactory.getInstance().apiService.getFuelLogImageUrl(jwt, fuelLogId, vin).enqueue(new PresignedUrlCallback(this, jwt, fuelLogId, vin, fdEditRequest, imagePath, listener));
    }

    public void fuelLogEditDataApi(String jwt, String fuelLogId, String vin, FuelLogEditRequest fdEditRequest, ResultCallback listener) {
        this.fuelLogEditResponse = ServiceFactory.getInstance().apiService.editFuelLog(jwt, fdEditRequest, fuelLogId, vin);
        this.fuelLogEditResponse.enqueue(new SimpleResponseCallback(this, listener));
    }

    public MutableLiveData getFuelLog() {
        return fuelLogs;
    }

    public MutableLiveData getmDataModel() {
        return this.mDataModel;
    }

    public void retrieveSingleFuelLogApi(String jwt, String fuelLogId, ItemCallback listener) {
        this.singleFueLogResponse = ServiceFactory.getInstance().apiService.getFuelLog(jwt, fuelLogId);
        this.singleFueLogResponse.enqueue(new FuelInfoCallback(this, listener));
    }
}
