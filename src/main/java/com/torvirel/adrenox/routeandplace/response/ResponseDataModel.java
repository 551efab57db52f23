/*
 * Payload inside a response: the list of DateList entries plus a count, a message, a type and a
 * field name. Gson fills all five from JSON. TripListCallback and the response wrappers hand these
 * DateList entries on to the trip list.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseDataModel
{

    /**
     * Null when the JSON lacks data, so callers must check for null before iterating. An empty
     * JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<DateList> data = null;

    /**
     * Object-typed, so its runtime type follows the JSON value.
     */
    @SerializedName("fieldName")
    private Object fieldName;

    /**
     * Read from JSON on its own. Nothing here keeps it equal to data's size, so the two can
     * disagree.
     */
    @SerializedName("length")
    private Integer length;

    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    public List<DateList> getData()
    {
        return data;
    }

    public Object getFieldName()
    {
        return fieldName;
    }

    public Integer getLength()
    {
        return length;
    }

    public String getMessage()
    {
        return message;
    }

    public String getType()
    {
        return type;
    }

    public void setData(List<DateList> data)
    {
        this.data = data;
    }

    public void setFieldName(Object fieldName)
    {
        this.fieldName = fieldName;
    }

    public void setLength(Integer length)
    {
        this.length = length;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
