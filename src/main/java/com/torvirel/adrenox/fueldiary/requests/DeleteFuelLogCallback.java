/*
 * Handles the result of the delete-fuel-log request by driving the FuelLogActivity passed in as
 * listener. Failed calls and error HTTP codes each pick a string resource shown through
 * showErrorMessage, while a non-200 body status shows the server's own message when one is
 * present. On a 200 body status it dismisses the progress dialog, removes the selected row, clears
 * the log's image path and cached image, and deletes its local database row. It then shows a
 * confirmation alert and reloads the list for the current search mode.
 */
package com.torvirel.adrenox.fueldiary.requests;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper;
import com.torvirel.adrenox.fueldiary.interfaces.ImageUploadListener;
import com.torvirel.adrenox.fueldiary.responses.FuelLogApiResponse;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteFuelLogCallback implements Callback<FuelLogApiResponse> {
    final FuelLogService fuelLogService;
    /**
     * Cast to FuelLogActivity wherever it is used, so it must be that activity or each cast throws
     * ClassCastException.
     */
    final ImageUploadListener onFuelLogResponseListener;

    public DeleteFuelLogCallback(final FuelLogService fuelLogService, final ImageUploadListener onFuelLogResponseListener) {
        this.fuelLogService = fuelLogService;
        this.onFuelLogResponseListener = onFuelLogResponseListener;
    }

    @Override
    public void onFailure(final Call<FuelLogApiResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // An uncancelled failure shows a message only when a listener is set: any IOException,
        // including timeouts since InterruptedIOException is a subclass, gives response_timeout,
        // and any other Throwable, such as a RuntimeException, gives info_request_failed.
        if (!call.isCanceled()) {
            if (onFuelLogResponseListener != null) {
                if (t instanceof IOException) {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                } else {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                }
            }
        } else if (t instanceof InterruptedIOException) {
            // A cancelled call stays silent unless it ended with an InterruptedIOException.
            String errorMsg = MahindraApplication.appContext.getString(R.string.info_request_failed);
            ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
        }
    }

    @Override
    public void onResponse(final Call<FuelLogApiResponse> call, final Response<FuelLogApiResponse> response) {
        if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
            // Each listed code picks one message: 500 gives communication_error, 502 or 503 gives
            // server_not_reachable, and 504 gives response_timeout; a code outside the list, such
            // as 418, falls to the else branch and gives info_request_failed.
            if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                if (response.code() == 500) {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.communication_error);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                } else if (response.code() == 503 || response.code() == 502) {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                } else if (response.code() == 504) {
                    String errorMsg = MahindraApplication.appContext.getString(R.string.response_timeout);
                    ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
                }
            } else {
                String errorMsg = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
            }
        } else if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
            // Success needs an HTTP 2xx, a body, and statusCode 200 inside that body; a 2xx whose
            // body carries statusCode 404 goes to the last branch instead.
            FuelLogActivity fuelLogActivity = (FuelLogActivity) onFuelLogResponseListener;

            // The progress dialog is dismissed only while the activity is not finishing and the
            // dialog is showing.
            if (!fuelLogActivity.isFinishing()) {
                if (fuelLogActivity.loadingDialog.showing) {
                    fuelLogActivity.loadingDialog.dismissCircularProgress();
                }
            }

            // The row at selectedPosition is removed before notifyDataSetChanged so the adapter
            // redraws without it; sortOrder then serves as the deleted log's id for the image
            // path, the cached image and the database row.
            fuelLogActivity.logAdapter.logs.remove(fuelLogActivity.selectedPosition);
            fuelLogActivity.logAdapter.notifyDataSetChanged();
            fuelLogActivity.logStore.setImagePath(fuelLogActivity.sortOrder, "");

            FuelDiaryUtils.deleteCachedImage(fuelLogActivity, fuelLogActivity.sortOrder);
            String logId = fuelLogActivity.sortOrder;
            SQLiteDatabase db = ConnectDatabaseHelper.getInstance(fuelLogActivity.logStore.context).getWritableDatabase();

            // An SQLiteException is caught and dropped, so the alert and reload below still run;
            // close sits in finally so the database handle is released either way.
            try {
                db.delete("fueldiary", "fuelLogId = ? ", new String[]{logId});
            } catch (SQLiteException e) {
                e.getMessage();
            } finally {
                db.close();
            }

            android.support.v4.media.session.ScreenHelpers.showCommonAlert(fuelLogActivity, "", fuelLogActivity.getString(R.string.deleted_successfully), "", true, false, fuelLogActivity.getString(R.string.ok), true);

            fuelLogActivity.clearLogData();

            // The list reloads in recent or month mode, or in date mode when both date inputs and
            // their text are non-null.
            if (fuelLogActivity.recentMode || !fuelLogActivity.dateSearchMode) {
                fuelLogActivity.loadFuelLogs();

            } else if(fuelLogActivity.dateSearchMode) {
                // Date mode with either input or its text null matches neither call, so nothing
                // reloads after clearLogData.
                if(fuelLogActivity.startDateInput != null && fuelLogActivity.endDateInput != null && fuelLogActivity.startDateInput.getText() != null && fuelLogActivity.endDateInput.getText() != null){
                    fuelLogActivity.applyDateRangeFilter();
                }
            }

        } else {
            // A message from the server wins over the generic string; for example, an HTTP 200
            // whose body has statusCode 400 and a message shows that message.
            if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().getMessage() != null) {
                String errorMsg = response.body().getResponseMessage().getMessage();
                ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);

            } else {
                String errorMsg = MahindraApplication.appContext.getString(R.string.info_request_failed);
                ((FuelLogActivity) onFuelLogResponseListener).showErrorMessage(errorMsg);
            }
        }
    }
}
