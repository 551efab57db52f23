/*
 * Gson model of a share reply, mapping statusCode to status and dataModel to the URL wrapper.
 */
package com.torvirel.adrenox.sharecarlocation.models;

import com.google.gson.annotations.SerializedName;

public final class ShareResponse {
    /**
     * Boxed Integer, so it stays null when the reply has no statusCode.
     */
    @SerializedName("statusCode")
    public Integer status;
    @SerializedName("dataModel")
    public ShareUrlModel url;
}
