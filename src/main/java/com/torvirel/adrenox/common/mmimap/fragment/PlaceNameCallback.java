package com.torvirel.adrenox.common.mmimap.fragment;

import android.widget.TextView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;

/**
 * Callback that shows the address of the first returned place
 * in a TextView, or clears it when nothing is found.
 */
public final class PlaceNameCallback implements OnResponseCallback<PlaceResponse> {

    /**
     * Both modes behave the same; the value only selects a switch branch.
     */
    public final int mode;

    public final TextView textView;

    /**
     * Constructor
     *
     * @param textView Target TextView where address will be displayed
     * @param mode     Callback type identifier
     */
    public PlaceNameCallback(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    /**
     * Called when the request fails.
     *
     * @param code    Error code
     * @param message Error message
     */
    @Override
    public void onError(int code, String message) {
        switch (mode) {
            case 0:
                // Errors clear the text so no earlier address stays visible.
                textView.setText("");
                break;

            default:
                textView.setText("");
                break;

        }
    }

    /**
     * Called when the request succeeds.
     *
     * @param response PlaceResponse returned from API
     */
    @Override
    public void onSuccess(PlaceResponse response) {
        switch (mode) {
            case 0:
                if (response != null && response.getPlaces() != null &&
                        !response.getPlaces().isEmpty()) {

                    // Only the first place is used; any further matches are ignored.
                    Place place = response.getPlaces().get(0);

                    String address = CommonHelper.buildFullAddress(place);
                    textView.setText(address);

                } else {
                    // Null or empty results clear the text, the same as an error.
                    textView.setText("");
                }
                break;
            default:
                if (response != null &&
                        response.getPlaces() != null &&
                        !response.getPlaces().isEmpty()) {
                    textView.setText(
                            CommonHelper.buildFullAddress(
                                    response.getPlaces().get(0)));
                } else {
                    textView.setText("");
                }
                break;

        }
    }
}
