/*
 * Response wrapper that Gson fills with a dataModel, a message list and a status code. It differs
 * from ValidationResponse only in the looser types of its last two fields.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ObjectResponse
{

    @SerializedName("dataModel")
    private ResponseDataModel dataModel;

    /**
     * Elements are generic Gson values, not FieldErrorDetail, and the list is null when the key is
     * missing.
     */
    @SerializedName("responseMessage")
    private List<Object> responseMessage = null;

    /**
     * Object rather than Integer, so a numeric code arrives as a Gson number (typically a Double)
     * and a string code as a String.
     */
    @SerializedName("statusCode")
    private Object statusCode;

    public ResponseDataModel getDataModel()
    {
        return dataModel;
    }

    public List<Object> getResponseMessage()
    {
        return responseMessage;
    }

    public Object getStatusCode()
    {
        return statusCode;
    }

    public void setDataModel(ResponseDataModel dataModel)
    {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<Object> responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Object statusCode)
    {
        this.statusCode = statusCode;
    }
}
