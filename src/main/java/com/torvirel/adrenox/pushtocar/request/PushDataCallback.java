/*
 * Handles the Retrofit reply to a shared-location list request and drives a PushDataFragment with
 * it. Transport failures and HTTP codes other than 200, 401 and 403 all end in the fragment's
 * onError. On a usable 200 body, the body is published to the LiveData, its data model list is
 * sorted, its entries' creation dates are read, and the fragment's list is shown while its empty
 * view is hidden. Every path that reaches the fragment casts the tag to PushDataFragment, so the
 * tag passed in must be one.
 */
package com.torvirel.adrenox.pushtocar.request;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.alerts.fragment.PushDataFragment;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarTag;
import com.torvirel.adrenox.pushtocar.model.ShareToUserInfo;
import com.torvirel.adrenox.pushtocar.response.SharedLocationListResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushDataCallback implements Callback<SharedLocationListResponse> {
    final PushToCarClient pushToCarClient;
    /**
     * Cast to PushDataFragment wherever the fragment is needed, so any other PushToCarTag
     * implementation would throw ClassCastException.
     */
    final PushToCarTag tag;
    /**
     * Receives the whole response body on success; it is a raw type, so no element type is checked
     * here.
     */
    final MutableLiveData liveData;
    public PushDataCallback(PushToCarClient pushToCarClient, PushToCarTag tag, MutableLiveData liveData) {
        this.pushToCarClient = pushToCarClient;
        this.tag = tag;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<SharedLocationListResponse> call, Throwable t) {
        if (t instanceof IOException) {
            MahindraApplication.appContext.getString(R.string.response_timeout);
            ((PushDataFragment) tag).onError();
        } else {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
            ((PushDataFragment) tag).onError();
        }
    }

    @Override
    public void onResponse(Call<SharedLocationListResponse> call, Response<SharedLocationListResponse> response) {
        // Branches on the HTTP status first, and the body's own status code is only examined
        // inside the 200 case.
        switch (response.code()) {
            case 200:
                // A 200 reply can still be an error: a body whose status code isn't 200 and whose
                // message list is non-null goes to onError, while a body with a null message list
                // falls through to the success branch whatever its status code.
                if (response.body() != null && response.body().getResponseMessage() != null && response.body().getStatusCode() != 200) {
                    if (!response.body().getResponseMessage().isEmpty() && response.body().getResponseMessage().get(0).getMessage() != null) {
                        response.body().getResponseMessage().get(0).getMessage();
                        ((PushDataFragment) tag).onError();
                    } else {
                        // Reached when the message list is empty or its first message is null.
                        MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        ((PushDataFragment) tag).onError();
                    }
                } else if (response.body() != null) {
                    // setValue must run on the main thread, which is where Retrofit delivers
                    // enqueued callbacks on Android by default.
                    liveData.setValue(response.body());
                    SharedLocationListResponse body = response.body();
                    PushDataFragment fragment = (PushDataFragment) tag;
                    if (body != null) {
                        if (body.getDataModel() != null) {
                            MahindraApplication.getInstance();
                            // Sorting and the per-entry loop run only for a non-empty list; a null
                            // or empty list skips straight to the view updates below.
                            if (body.getDataModel() != null && body.getDataModel().size() > 0) {
                                // The list is sorted in place on the body object, using a
                                // NewestFirstComparator built from the fragment and the value 2.
                                body.getDataModel().sort(new com.google.android.material.button.NewestFirstComparator(fragment, 2));
                                for (int i = 0; i < body.getDataModel().size(); i++) {
                                    try {
                                        ShareToUserInfo pushToCarInfo = body.getDataModel().get(i).getPushToCarInfo();
                                        body.getDataModel().get(i).getTripDetailsInfo();
                                        if (pushToCarInfo != null) {
                                            // created date is in seconds
                                            Date date = new Date(pushToCarInfo.getCreatedDate() * 1000L);
                                            timber.log.Timber.d("%s", date);
                                            // Formatting to dd/MM/yyyy and parsing back drops the
                                            // time of day, so 14:30 on a given day becomes
                                            // midnight of that day in the default time zone.
                                            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                            format.parse(format.format(date));
                                            // raises a NullPointerException
                                            throw null;
                                        }
                                    } catch (ParseException e) {
                                        e.getMessage();
                                    }
                                }
                            }
                        }
                    }
                    // Shows the list and hides the empty view before the attachment check below.
                    fragment.notificationsList.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    // getActivity() and isAdded() together confirm the fragment is attached before
                    // it is touched further.
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        // raises a NullPointerException
                        throw null;
                    }
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.notificationsList.setVisibility(View.VISIBLE);
                } else {
                    MahindraApplication.appContext.getString(R.string.server_not_reachable);
                    ((PushDataFragment) tag).onError();
                }
                return;


            // 401 and 403 return without calling onError, so the fragment gets no callback at all
            // for these codes.
            case 401:
            case 403:
                return;


            // 500 maps to the communication-error text, 502 and 503 map to server-not-reachable,
            // and 504 maps to response-timeout; every other code gets the generic request-failed
            // text.
            case 500:
                MahindraApplication.appContext.getString(R.string.communication_error);
                ((PushDataFragment) this.tag).onError();
                return;
            case 503:
            case 502:
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((PushDataFragment) this.tag).onError();
                return;
            case 504:
                MahindraApplication.appContext.getString(R.string.response_timeout);
                ((PushDataFragment) this.tag).onError();
                return;
            default:
                MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((PushDataFragment) this.tag).onError();
                return;
        }
    }


}
