/*
 * Retrofit callback for the fleet details screen, where the mode picks which part of the reply is
 * used. Mode 0 looks for the first driver with trip status 2 or 3 and fills the driver's number,
 * id, name and photo. Any other mode fills the manager name from the first entry. Both modes
 * accept a 200 only when the body status is Success and the data list is non-empty. Rejected
 * replies and most failures just call dismissProgress on the MyFleetDetailsActivity the target is
 * cast to.
 */
package com.torvirel.cv.common.requests;

import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.callbacks.FleetDetailsCallback;
import com.torvirel.cv.common.responses.FleetDriverResponse;
import com.torvirel.cv.common.responses.models.CVFleetDriverInfo;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FleetDriverCallback implements Callback {

    /**
     * A value of 0 selects the driver handling; every other value falls to the default branches
     * and selects the manager-name handling.
     */
    private final int mode;
    private final FleetDetailsCallback target;

    public FleetDriverCallback(FleetDetailsCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The error type never changes the outcome here: both the IOException branch and the other
     * branch call dismissProgress. A canceled call dismisses only for an InterruptedIOException,
     * and a canceled call with any other error does nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.mode) {
            case 0: {
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if (target != null) {
                        if ((error) instanceof IOException) {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        } else {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    ((MyFleetDetailsActivity) target).dismissProgress();
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if (target != null) {
                        if ((error) instanceof IOException) {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        } else {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    ((MyFleetDetailsActivity) target).dismissProgress();
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200: {
                        // The status must be non-empty and equal Success ignoring case, and the
                        // data must hold at least one entry; otherwise only dismissProgress runs.
                        // Example: status "success" with one driver passes, while status "Failed"
                        // or an empty list dismisses.
                        if (response.body() != null && !TextUtils.isEmpty(((FleetDriverResponse) response.body()).getStatus()) && (((FleetDriverResponse) response.body()).getStatus().equalsIgnoreCase("Success"))
                                && (((FleetDriverResponse) response.body()).getData() != null) && (((FleetDriverResponse) response.body()).getData().size() > 0)) {
                            List<CVFleetDriverInfo> dto = ((FleetDriverResponse) response.body()).getData();
                            MyFleetDetailsActivity activity = (MyFleetDetailsActivity) target;
                            // A finishing activity gets no view updates and no progress call at
                            // all.
                            if (!activity.isFinishing()) {
                                activity.hideProgressDialog();
                                if (dto != null && dto.size() > 0) {
                                    // Show the first driver with trip status 2 or 3 that has a contact number and name
                                    for (int i = 0; i < dto.size(); i++) {
                                        CVFleetDriverInfo driver = dto.get(i);
                                        // Because && binds tighter than ||, a driver is skipped
                                        // when its trip status is neither 2 nor 3, when its
                                        // contact number is empty, or when its name is empty.
                                        // Example: drivers with status 1, status 3 with no name,
                                        // and status 2 with both fields lead to the third one
                                        // being shown.
                                        if (driver.getTripStatus().intValue() != 3 && driver.getTripStatus().intValue() != 2
                                                || TextUtils.isEmpty(driver.getDriverContactNo())
                                                || TextUtils.isEmpty(driver.getDriverContactName())) {
                                            continue;
                                        }
                                        // Only the first qualifying driver is used: both image
                                        // branches return, and the final return runs even when
                                        // that driver has no image. If no driver qualifies, the
                                        // number, id and name are left untouched.
                                        activity.driverContactNo = driver.getDriverContactNo();
                                        activity.driverId = driver.getDriverId();
                                        activity.driverNameText.setText(driver.getDriverContactName());
                                        // Inline image data takes priority over the image URL, and
                                        // both loads use the same DATA disk cache strategy and
                                        // placeholder.
                                        boolean empty = TextUtils.isEmpty(driver.getData());
                                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
                                        // Decoding uses flag 0, which is Base64.DEFAULT, and
                                        // skipMemoryCache keeps the decoded image out of Glide's
                                        // memory cache.
                                        if (!empty) {
                                            // Image sent inline as Base64
                                            RequestBuilder request = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activity)
                                                    .load(Base64.decode(driver.getData(), 0))
                                                    .skipMemoryCache(true)).centerCrop();
                                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.circleCrop()).placeholder(R.drawable.ic_profile_default)).diskCacheStrategy(cacheStrategy))
                                                    .into(activity.driverImageView);
                                            return;
                                        }
                                        // Falls back to the driver image URL with the same load
                                        // options; with neither inline data nor a URL, no image
                                        // load is started.
                                        if (!TextUtils.isEmpty(driver.getDriverImage())) {
                                            RequestBuilder request = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activity).load(driver.getDriverImage())
                                                    .skipMemoryCache(true)).centerCrop();
                                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.circleCrop()).placeholder(R.drawable.ic_profile_default)).diskCacheStrategy(cacheStrategy))
                                                    .into(activity.driverImageView);
                                        }
                                        return;
                                    }
                                }
                            }
                        } else {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        }
                        break;
                    }
                    // 401 and 403 do nothing; 500, 502, 503, 504 and any other code call
                    // dismissProgress without showing a message.
                    case 401:
                    case 403: {
                        break;
                    }
                    case 500: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    case 503:
                    case 502: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    case 504: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    default: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                    }
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200: {
                        if (response.body() != null && !TextUtils.isEmpty(((FleetDriverResponse) response.body()).getStatus()) && (((FleetDriverResponse) response.body()).getStatus().equalsIgnoreCase("Success"))
                                && (((FleetDriverResponse) response.body()).getData() != null) && (((FleetDriverResponse) response.body()).getData().size() > 0)) {
                            List<CVFleetDriverInfo> dto = ((FleetDriverResponse) response.body()).getData();
                            MyFleetDetailsActivity activity = (MyFleetDetailsActivity) target;
                            // Only the first entry is read. A non-empty manager name gives "name
                            // (profile)", so name M with profile Admin shows "M (Admin)"; an empty
                            // name falls back to the application's stored user name. This success
                            // path calls neither hideProgressDialog nor dismissProgress.
                            if (dto != null) {
                                try {
                                    // Any exception thrown while building or setting the text is
                                    // swallowed, which leaves the manager text unchanged.
                                    if (!TextUtils.isEmpty(dto.get(0).getManagerName())) {
                                        activity.managerNameText.setText(dto.get(0).getManagerName().toString()
                                                + " (" + dto.get(0).getManagerProfileName() + ")");
                                    } else {
                                        activity.managerNameText.setText(MahindraApplication.getInstance().userName);
                                    }
                                } catch (Exception e) {}
                            }
                        } else {
                            ((MyFleetDetailsActivity) target).dismissProgress();
                        }
                        break;
                    }
                    // Same code mapping as mode 0: 401 and 403 do nothing and every other non-200
                    // code calls dismissProgress.
                    case 401:
                    case 403: {
                        break;
                    }
                    case 500: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    case 503:
                    case 502: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    case 504: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                        break;
                    }
                    default: {
                        ((MyFleetDetailsActivity) target).dismissProgress();
                    }
                }
                return;
            }
        }
    }
}
