/*
 * Takes a fuel-log list response, writes each entry into the local fueldiary SQLite table, and
 * then asks the activity to reload its list. The listener is cast to FuelLogActivity for messages,
 * for its log store and for the reload. The log store supplies the context, the new-or-known check
 * and updates. Whether an entry becomes a new row or an update keyed by fuelLogId depends on the
 * store's isNew answer. Transport failures and non-200 codes become messages shown by the
 * activity.
 */
package com.torvirel.adrenox.fueldiary.requests;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper;
import com.torvirel.adrenox.fueldiary.interfaces.ImageUploadListener;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.responses.FuelLogResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  Callback for handling response of fuel logs
 */
public final class FuelLogListCallback implements Callback<FuelLogResponse> {
    final FuelLogService fuelLogService;
    /**
     * Must be a FuelLogActivity at run time, because every use casts it to that type.
     */
    final ImageUploadListener fuelLogResponseListener;

    public FuelLogListCallback(final FuelLogService fuelLogService, final ImageUploadListener fuelLogResponseListener) {
        this.fuelLogService = fuelLogService;
        this.fuelLogResponseListener = fuelLogResponseListener;
    }

    @Override
    public void onFailure(Call<FuelLogResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // For a call that was not cancelled, an IOException, timeouts included, maps to the
        // timeout text and any other throwable to the generic failure text.
        if (!call.isCanceled()) {
            if(t instanceof IOException) {
                String outputText = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((FuelLogActivity) fuelLogResponseListener).showMessage(outputText);
            } else {
                String outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelLogActivity) fuelLogResponseListener).showMessage(outputText);
            }
        } else {
            // For a cancelled call, only an InterruptedIOException shows a message.
            if(t instanceof InterruptedIOException) {
                String outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelLogActivity) fuelLogResponseListener).showMessage(outputText);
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

                // A 200 must carry a body, a data model and a non-null list; otherwise the no-data
                // message is shown and nothing is written. An empty list passes this check, writes
                // no rows and still triggers the reload.
                if(response.body() != null && response.body().getDataModel() != null && response.body().getDataModel().getFuelLogs() != null) {
                    List<FuelLog> listOfFuelLogs = response.body().getDataModel().getFuelLogs();
                    FuelLogActivity activity = (FuelLogActivity)fuelLogResponseListener;

                    // Get database in write mode
                    SQLiteDatabase db = ConnectDatabaseHelper.getInstance(activity.logStore.context).getWritableDatabase();

                    // The writable database comes from the shared helper built with the log
                    // store's context. The finally block closes it whether the loop finishes or a
                    // write throws.
                    try {
                        for (int i = 0; i < listOfFuelLogs.size(); i++) {
                            // Each entry gets a fresh ContentValues, so columns never carry over
                            // from the previous log. The keys must match the fueldiary column
                            // names.
                            ContentValues values = new ContentValues();
                            values.put("fuelLogId", listOfFuelLogs.get(i).getFuelLogId());
                            values.put("username", listOfFuelLogs.get(i).getUsername());
                            values.put("vin", listOfFuelLogs.get(i).getVin());
                            values.put("fuelPrice", listOfFuelLogs.get(i).getFuelPrice());
                            values.put("totalCost", listOfFuelLogs.get(i).getTotalCost());
                            values.put("fuelType", listOfFuelLogs.get(i).getFuelType());
                            values.put("fuelCompany", listOfFuelLogs.get(i).getFuelCompany());
                            // Address, latitude and longitude come from the nested location and
                            // coordinates, which must be non-null for every entry.
                            values.put("address", listOfFuelLogs.get(i).getLocation().getAddressString());
                            values.put("latitude", listOfFuelLogs.get(i).getLocation().getCoordinates().getLat());
                            values.put("longitude", listOfFuelLogs.get(i).getLocation().getCoordinates().getLon());
                            values.put("refillDate", listOfFuelLogs.get(i).getRefillDate());
                            values.put("quantity", listOfFuelLogs.get(i).getQuantity());
                            values.put("isModified", listOfFuelLogs.get(i).getIsModified());
                            values.put("modifiedDate", listOfFuelLogs.get(i).getModifiedDate());
                            values.put("calweek", listOfFuelLogs.get(i).getCalweek());
                            values.put("stationName", listOfFuelLogs.get(i).getStationName());
                            // The bill path reported by the server is stored under the imagePath
                            // column.
                            values.put("imagePath", listOfFuelLogs.get(i).getFuelBillS3path());
                            values.put("variant", listOfFuelLogs.get(i).getVariant());

                            // Insert a new entry, otherwise update the existing one
                            if (activity.logStore.isNew(listOfFuelLogs.get(i).getFuelLogId())) {
                                db.insert("fueldiary", null, values);
                            } else {
                                activity.logStore.update(values, listOfFuelLogs.get(i).getFuelLogId());
                            }
                        }
                    } catch (SQLiteException ex)
                    {
                        // A SQLiteException stops the loop at the failing entry. No transaction is
                        // opened, so rows written before it remain, and execution continues to
                        // close and reload.
                        ex.getMessage();
                    } finally {
                        // Database cleanup
                        db.close();
                    }

                    // Runs after the database is closed, even when a write failed, so the activity
                    // reloads from whatever was stored.
                    activity.loadFuelLogs();

                } else {
                    String outputText = MahindraApplication.appContext.getString(R.string.fd_no_data_available);
                    ((FuelLogActivity)fuelLogResponseListener).showMessage(outputText);
                }
            }
            break;

            // Authentication and authorization errors show nothing from this callback.
            case 401:
            case 403:
                // Error authenticating/authorizing server requests
                break;

            // 500 maps to the communication error, 502 and 503 to server not reachable, 504 to the
            // timeout text, and any other code, such as 201, to the generic failure.
            case 500:
                // Internal server error returned
                String outputText = MahindraApplication.appContext.getString(R.string.communication_error);
                ((FuelLogActivity)fuelLogResponseListener).showMessage(outputText);
                break;

            case 502:
            case 503:
                // Gateway error
                outputText = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                ((FuelLogActivity)fuelLogResponseListener).showMessage(outputText);
                break;

            case 504:
                // Gateway timeout error
                outputText = MahindraApplication.appContext.getString(R.string.response_timeout);
                ((FuelLogActivity)fuelLogResponseListener).showMessage(outputText);
                break;

            default:
                // Some other error
                outputText = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelLogActivity)fuelLogResponseListener).showMessage(outputText);
                break;
        }
    }

}
