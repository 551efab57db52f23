/*
 * Response wrapper holding a ResponseDataModel, typed FieldErrorDetail messages and an Integer
 * status code, all filled by Gson. Compared with ObjectResponse, the same keys map to stricter
 * types.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ValidationResponse
{

    @SerializedName("dataModel")
    private ResponseDataModel dataModel;

    /**
     * Null when responseMessage is absent. Gson maps each JSON element into a FieldErrorDetail.
     */
    @SerializedName("responseMessage")
    private List<FieldErrorDetail> responseMessage = null;

    /**
     * Boxed, so it is null when the key is missing. Check it before unboxing.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    public ResponseDataModel getDataModel()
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

    public void setDataModel(ResponseDataModel dataModel)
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
