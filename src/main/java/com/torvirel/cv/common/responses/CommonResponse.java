package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that only reports a status code, e.g. after saving a vehicle selection or a favourite.
 */
public final class CommonResponse {
    @SerializedName("statusCode")
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }
}
