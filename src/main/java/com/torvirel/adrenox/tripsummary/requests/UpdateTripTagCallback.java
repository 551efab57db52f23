/*
 * Handles the response to a trip tag update queued by TripSummaryService.updateTripTag. A 200 is
 * split by whether the body's message reads exactly "Success". 401 and 403 return quietly, and
 * other codes and transport failures each pick a message text.
 */
package com.torvirel.adrenox.tripsummary.requests;

import android.text.TextUtils;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.alerts.response.ResponseMessage;
import com.torvirel.adrenox.tripsummary.interfaces.TripItemProvider;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateTripTagCallback implements Callback<ResponseMessage> {
    final TripSummaryService this$0;
    TripItemProvider listener;

    public UpdateTripTagCallback(final TripSummaryService this$0, final TripItemProvider listener) {
        this.this$0 = this$0;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseMessage> call, Throwable t) {
        // IOException, which includes timeouts and a canceled call, selects the timeout text; any
        // other throwable selects the generic failure text.
        if (t instanceof IOException) {
            MahindraApplication.appContext.getString(R.string.response_timeout);
        } else {
            MahindraApplication.appContext.getString(R.string.info_request_failed);
        }
        throw null;
    }

    @Override
    public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {
        final int code = response.code();
        timeout:
        {
            if (code == 200) {
                // TextUtils.isEmpty is true for both null and empty text, so equals is reached
                // only with a non-null message. The match is case-sensitive, so "success" or
                // "SUCCESS" takes the other branch.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage()) && response.body().getMessage().equals("Success")) {
                    throw null;
                }
                throw null;
            } else {
                if (code == 401) {
                    return;
                }
                if (code == 403) {
                    return;
                }
                // 500 selects the communication-error text. In the switch, 502 and 503 fall
                // through to server-not-reachable, 504 jumps to the timeout text past the labelled
                // block, and any other code gets the generic failure text.
                if (code != 500) {
                    switch (code) {
                        default: {
                            MahindraApplication.appContext.getString(R.string.info_request_failed);
                            throw null;
                        }
                        case 502:
                        case 503:
                            break;
                        case 504:
                            break timeout;
                    }
                }
                else {
                    MahindraApplication.appContext.getString(R.string.communication_error);
                    throw null;
                }
                MahindraApplication.appContext.getString(R.string.server_not_reachable);
                throw null;
            }
        }
        MahindraApplication.appContext.getString(R.string.response_timeout);
        throw null;
    }
}
