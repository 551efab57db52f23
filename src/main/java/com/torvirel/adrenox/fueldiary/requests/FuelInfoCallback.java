/*
 * Receives the answer to one fuel-log info request and fills the edit screen with it. The listener
 * is cast to FuelInfoEditActivity on every path that shows a message or updates the form, and the
 * callback writes that activity's public fields directly: progress dialog, text fields, labels,
 * calendar, date format and vin. A 200 with a data model populates the form and asks the activity
 * to reverse-geocode the stored coordinates. Transport failures and other status codes become a
 * localized message shown by the activity.
 */
package com.torvirel.adrenox.fueldiary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.fueldiary.interfaces.ItemCallback;
import com.torvirel.adrenox.fueldiary.models.DataModel;
import com.torvirel.adrenox.fueldiary.responses.FuelLogResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for handling the fuel log info response
 */
public final class FuelInfoCallback implements Callback<FuelLogResponse> {
    final FuelLogService fuelLogService;
    /**
     * Must be a FuelInfoEditActivity at run time, because every message and field update casts it
     * to that type; any other ItemCallback would fail with a ClassCastException.
     */
    final ItemCallback listener;

    public FuelInfoCallback(final FuelLogService fuelLogService, final ItemCallback listener) {
        this.fuelLogService = fuelLogService;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<FuelLogResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // For a call that was not cancelled, any IOException maps to the timeout text, and socket
        // timeouts are IOExceptions too. Every other throwable maps to the generic failure text.
        if (!call.isCanceled()) {
            if(t instanceof IOException) {
                String outputText = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((FuelInfoEditActivity) listener).showMessage(outputText);
            } else {
                String outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelInfoEditActivity) listener).showMessage(outputText);
            }
        } else {
            // For a cancelled call, only an InterruptedIOException shows a message; any other
            // throwable on a cancelled call stays silent.
            if(t instanceof InterruptedIOException) {
                String outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelInfoEditActivity) listener).showMessage(outputText);
            }
        }

    }

    @Override
    public void onResponse(Call<FuelLogResponse> call, Response<FuelLogResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        // Check if any error has occurred
        switch (response.code()) {
            case 200:
                // Request executed successfully
            {
                // A 200 with no body or no data model counts as an empty result: it shows the
                // no-records message and leaves the form untouched.
                if(response.body() != null && response.body().getDataModel() != null) {

                    DataModel info = response.body().getDataModel();

                    FuelInfoEditActivity activity = (FuelInfoEditActivity)listener;

                    // Hide loading indicator
                    if (activity.progressDialog2 != null && activity.progressDialog2.isShowing) { activity.progressDialog2.dismissCircularProgress();}

                    if(info !=null) {

                        // Copies the VIN from the response into the activity's vin field.
                        activity.vin = info.getVin();

                        info.getQuantity();

                        // The three numeric fields follow one rule: an empty string from the
                        // server is shown as 0.0, and a non-empty value, or null, is passed to
                        // setText as received. For example, a totalCost of "" shows 0.0 and "1500"
                        // shows 1500.
                        if( info.getTotalCost() != null && info.getTotalCost().isEmpty() ) activity.billAmountField.setText("0.0");
                        else  activity.billAmountField.setText(info.getTotalCost());

                        if( info.getQuantity() != null && info.getQuantity().isEmpty() ) activity.quantityField.setText("0.0");
                        else  activity.quantityField.setText(info.getQuantity());

                        if( info.getFuelPrice() != null && info.getFuelPrice().isEmpty() ) activity.fuelRateField.setText("0.0");
                        else  activity.fuelRateField.setText(info.getFuelPrice());

                        activity.fuelTypeField.setText(info.getFuelType());

                        // refillDate is treated as epoch milliseconds. It is loaded into the
                        // activity's Calendar, which keeps this date afterwards, and the date
                        // field is filled through the activity's date format.
                        long aLongDate = info.getRefillDate();

                        activity.calendar.setTimeInMillis(aLongDate);
                        Date date = activity.calendar.getTime();
                        activity.dateField.setText(activity.dateFormat.format(date));

                        // Location and coordinates are read without null checks, so both must be
                        // present in the response for this call to reach the activity.
                        activity.reverseGeocodeLocation(info.getLocation().getCoordinates().getLat(), info.getLocation().getCoordinates().getLon());

                        // Diesel or Petrol, matched ignoring case, get the per-litre and fuel
                        // quantity strings. Any other non-null type gets the per-kilogram label
                        // and the gas quantity string, and a null type leaves both labels as they
                        // were.
                        if(info.getFuelType() !=null) {

                            if ((info.getFuelType().equalsIgnoreCase("Diesel")||
                                    info.getFuelType().equalsIgnoreCase("Petrol"))) {
                                activity.perLitreLabel.setText(activity.getString(R.string.fd_editinfo_txt_fuel_perltr));
                                activity.quantityLabel.setText(activity.getString(R.string.fd_editinfo_txt_fuel_quantity));
                            }
                            else
                            {
                                activity.perLitreLabel.setText("Rs./Kg");
                                activity.quantityLabel.setText(activity.getString(R.string.cv_gas_quantity));
                            }
                        }

                    }

                } else {
                    String outputText = MahindraApplication.appContext.getString(R.string.no_records_found);
                    ((FuelInfoEditActivity)listener).showMessage(outputText);
                }
            }
            break;

            // Authentication and authorization errors show nothing from this callback.
            case 401:
            case 403:
                // Error authenticating/authorizing server requests
                break;

            // outputText is declared in the switch block's scope, and the later cases assign it
            // before use. The mapping is: 500 gives the communication error, 502 and 503 give
            // server not reachable, 504 gives the timeout text, and anything else, such as 201,
            // gives the generic failure.
            case 500:
                // Internal server error returned
                String outputText = MahindraApplication.appContext.getString(R.string.communication_error);
                ((FuelInfoEditActivity)listener).showMessage(outputText);
                break;

            case 502:
            case 503:
                // Gateway error
                outputText = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((FuelInfoEditActivity)listener).showMessage(outputText);
                break;

            case 504:
                // Gateway timeout error
                outputText = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((FuelInfoEditActivity)listener).showMessage(outputText);
                break;

            default:
                // Some other error
                outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelInfoEditActivity)listener).showMessage(outputText);
                break;
        }
    }
}
