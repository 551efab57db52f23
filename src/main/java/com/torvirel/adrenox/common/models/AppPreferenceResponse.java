/*
 * Holds a server reply that Gson fills by matching the JSON keys named in each SerializedName
 * annotation, so a field can be renamed freely but changing an annotation string breaks the
 * mapping. A key missing from the JSON leaves its field null. data holds a list of
 * AppPreferenceDataModel entries, and every other value is kept as a plain string.
 */
package com.torvirel.adrenox.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AppPreferenceResponse {

    @SerializedName("data")
    private List<AppPreferenceDataModel> data;

    @SerializedName("status")
    private String status;

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    /**
     * jwt is kept as an opaque string; nothing in this class reads or checks it.
     */
    @SerializedName("jwt")
    private String jwt;

    public List<AppPreferenceDataModel> getData() {
        return data;
    }

    public void setData(final List<AppPreferenceDataModel> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
