/*
 * Response wrapper whose dataModel is a single Datum, with typed message entries and an integer
 * status code. Gson fills all three fields from JSON.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.routedeviation.model.Datum;

import java.util.List;

public final class RouteDatumResponse
{

    @SerializedName("dataModel")
    private Datum dataModel;

    /**
     * Null when the JSON omits responseMessage. Each element is mapped to FieldErrorDetail.
     */
    @SerializedName("responseMessage")
    private List<FieldErrorDetail> responseMessage = null;

    /**
     * Boxed, so a missing statusCode is null, and comparing it with an int by unboxing would throw
     * NullPointerException.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public Datum getDataModel()
    {
        return dataModel;
    }

    public List<FieldErrorDetail> getResponseMessage()
    {
        return responseMessage;
    }

    public Integer getStatusCode()
    {
        return statusCode;
    }

    public void setDataModel(Datum dataModel)
    {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<FieldErrorDetail> responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode)
    {
        this.statusCode = statusCode;
    }
}
