/*
 * Takes a downloaded image body and shows it in a view of the vehicle info screen, reached through
 * the ImageUrlCallback. Failures are only passed to logApiFailure, with no message to the user.
 * Each response, whatever its code, first increments the shared static
 * DocumentWalletListActivity.currentIndex.
 */
package com.torvirel.adrenox.requestaccess.requests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.requestaccess.interfaces.ImageUrlCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.myfleet.activities.MyFleetVehicleInfoActivity;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleInfoImageCallback implements Callback<ResponseBody> {

    final ApiClient apiClient;
    final ImageUrlCallback imageUrlCallback;


    public VehicleInfoImageCallback(final ApiClient apiClient, final ImageUrlCallback imageUrlCallback) {
        this.apiClient = apiClient;
        this.imageUrlCallback = imageUrlCallback;
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Incremented first and for every response code, so the counter advances once per response
        // received here. onFailure does not touch it.
        DocumentWalletListActivity.currentIndex++;
        com.bumptech.glide.d.logApiResponse(call, response);

        // Only 200 is handled; any other code leaves the view as it is.
        switch (response.code()) {
            case 200:
                InputStream imageData = response.body().byteStream();
                // The callback is always the vehicle info screen, so its views are reached directly
                ImageView imageRcFront = (ImageView) ((MyFleetVehicleInfoActivity) imageUrlCallback).findViewById(R.id.vechiledetails_top_container1);
                if (imageData != null) {
                    // decodeStream returns null for data it cannot decode, and setImageBitmap then
                    // shows no bitmap.
                    Bitmap bitmap = BitmapFactory.decodeStream(imageData);
                    imageRcFront.setImageBitmap(bitmap);
                } else {
                    imageRcFront.setBackground(((MyFleetVehicleInfoActivity) imageUrlCallback).getDrawable(R.drawable.sample_vehicle));
                }

                break;
        }
    }
}
