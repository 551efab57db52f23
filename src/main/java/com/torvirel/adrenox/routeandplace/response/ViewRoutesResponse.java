/*
 * Envelope of the view-routes reply, carrying a status code, the route payload and a list of
 * messages. onViewRoutesLoaded in the configuration screen treats it as usable only when the first
 * message's type is SUCCESS and the payload has a non-empty generated route.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ViewRoutesResponse {
    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * The JSON key is dataModel, although the field and its accessors say viewRoutesModel.
     */
    @SerializedName("dataModel")
    private GeneratedRouteModel viewRoutesModel;
    @SerializedName("responseMessage")
    private List<FieldErrorDetail> responseMessage = null;

    public List<FieldErrorDetail> getResponseMessage() {
        return responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public GeneratedRouteModel getViewRoutesModel() {
        return viewRoutesModel;
    }

    public void setResponseMessage(List<FieldErrorDetail> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setViewRoutesModel(GeneratedRouteModel viewRoutesModel) {
        this.viewRoutesModel = viewRoutesModel;
    }
}
