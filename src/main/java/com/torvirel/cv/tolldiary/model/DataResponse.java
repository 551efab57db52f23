/*
 * Gson-mapped envelope with a text status and a data object whose validation entry holds a
 * ValidationResult. The result is reached through getData().getValidation(), and each step may
 * return null.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class DataResponse {

    @SerializedName("data")
    private ValidationHolder data;

    @SerializedName("status")
    private String status;

    public ValidationHolder getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ValidationHolder data) {
        this.data = data;
    }

    public void setStatus(String str) {
        status = str;
    }

}
