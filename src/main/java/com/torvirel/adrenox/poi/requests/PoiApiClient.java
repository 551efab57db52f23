/*
 * Single shared entry point for the POI feature's network calls. Each request method builds a
 * Retrofit call from ServiceFactory's ApiService, passes a token, and enqueues it with a callback
 * class from this package that holds this client and the caller's listener. The POI and dealer
 * callbacks write successful bodies into the two LiveData fields through the static accessors, so
 * screens observing getOutletDetails or getDealerDetails see the latest result.
 */
package com.torvirel.adrenox.poi.requests;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.poi.interfaces.PoiOutletListener;
import com.torvirel.adrenox.poi.model.PoiObservation;
import com.torvirel.adrenox.poi.responses.DealerData;
import com.torvirel.adrenox.poi.responses.PoiData;

import retrofit2.Call;

/**
 * Singleton that issues the POI, dealer, observation and personalized-navigation calls. POI and
 * dealer bodies are passed to the two MutableLiveData objects exposed by the getters.
 */
public final class PoiApiClient {
    private static final String TAG = "PoiApiClient";
    private static PoiApiClient instance;
    /**
     * Created once per client and never replaced, so observers stay attached across requests and
     * each new result overwrites the previous value.
     */
    private MutableLiveData<PoiData> mOutletDetails = new MutableLiveData<>();
    private MutableLiveData<DealerData> mDealerDetails = new MutableLiveData<>();

    private PoiApiClient() {}

    /**
     * Static accessors let the callback classes reach the private LiveData fields; they return the
     * same objects as the instance getters.
     */
    public static MutableLiveData<DealerData> dealerDetailsOf(PoiApiClient poiApiClient) {
        return poiApiClient.mDealerDetails;
    }

    public static MutableLiveData<PoiData> outletDetailsOf(PoiApiClient poiApiClient) {
        return poiApiClient.mOutletDetails;
    }

    /**
     * Creates the client lazily on the first call; later calls return that same object, so its
     * LiveData is shared.
     */
    public static PoiApiClient getInstance() {
        if (instance == null) {
            instance = new PoiApiClient();
        }
        return instance;
    }

    public void addObservation(PoiObservation mObservation, ResultCallback mPoiListenerAdd) {
        ServiceFactory.getInstance().apiService.addPoiObservation(MahindraApplication.getInstance().getJwtToken(), mObservation).enqueue(new PoiAddCallback(this, mPoiListenerAdd));
    }

    public void dealerApi(CoordinatesRequest coordinates, ResultCallback mResponseListenerDealerApi) {
        ServiceFactory.getInstance().apiService.getNearbyDealers(MahindraApplication.getInstance().getJwtToken(), coordinates).enqueue(new DealerResponseCallback(this, mResponseListenerDealerApi));
    }

    public MutableLiveData<DealerData> getDealerDetails() {
        return mDealerDetails;
    }

    public MutableLiveData<PoiData> getOutletDetails() {
        return mOutletDetails;
    }

    public void getPersonalizedNavigation(PoiOutletListener mResponseListener) {
        // Unlike the other calls, this one also sends the application's refreshTokenCache, and if
        // ApiService returns no call, nothing is enqueued and the listener is not called.
        Call call = ServiceFactory.getInstance().apiService.getPersonalizedNavigation(MahindraApplication.getInstance().getJwtToken(), MahindraApplication.getInstance().refreshTokenCache);
        if (call != null) {
            call.enqueue(new PersonalizedNavigationCallback(this, mResponseListener));
        }
    }

    public void poiApi(PoiRequest mrequest, ResultCallback mResponseListenerPoiApi) {
        ApiService apiService = ServiceFactory.getInstance().apiService;
        Call call;
        try {
            // Reads the token from encrypted preferences under the JWTTOKEN key, while the other
            // methods use the application's getJwtToken.
            String token = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN");
            call = apiService.getPoiOutlets(token, mrequest);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
            call = null;
        }
        if (call != null) {
            call.enqueue(new PoiResponseCallback(this, mResponseListenerPoiApi));
        }
    }

}
