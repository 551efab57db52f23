package com.torvirel.adrenox.tripsummary.util.viewholder;

import android.widget.TextView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.PlaceResponse;

/**
 * Writes the first reverse-geocoded place of a lookup into one row's location text. A null
 * response, an empty place list or an error clears the text to an empty string. Once the row is
 * bound again (its text's tag is no longer this lookup), the answer is dropped.
 */
public final class AlertLocationCallback implements OnResponseCallback {

    final AlertOccurViewHolder alertOccurViewHolder;
    final TextView alertLocationHolder;

    @Override
    public void onSuccess(Object responsePlace) {
        // The cast throws ClassCastException if the response is not a PlaceResponse.
        onSuccess((PlaceResponse) responsePlace);
    }

    public void onSuccess(PlaceResponse responsePlace) {
        if (alertLocationHolder.getTag() != this) return;
        if (responsePlace != null) {
            if (responsePlace.getPlaces() != null && responsePlace.getPlaces().size() > 0) {
                String fullAddress = CommonHelper.buildFullAddress(responsePlace.getPlaces().get(0));
                this.alertLocationHolder.setText(fullAddress);

            } else {
                this.alertLocationHolder.setText("");
            }
        } else {
            this.alertLocationHolder.setText("");
        }
    }

    public AlertLocationCallback(final AlertOccurViewHolder alertOccurViewHolder, final TextView alertLocationHolder) {
        this.alertOccurViewHolder = alertOccurViewHolder;
        this.alertLocationHolder = alertLocationHolder;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (alertLocationHolder.getTag() == this) alertLocationHolder.setText("");
    }


}
