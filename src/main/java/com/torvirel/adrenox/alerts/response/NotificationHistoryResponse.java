/*
 * Wraps a notification history reply that uses the keys length and data rather than the statusCode
 * and dataModel keys of the other responses.
 */
package com.torvirel.adrenox.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NotificationHistoryResponse {

    /**
     * length is stored as sent, and nothing here checks it against the size of the data list.
     */
    @SerializedName("length")
    private Integer length;
    @SerializedName("data")
    private List<AlertNotification> data = null;

    public Integer getLength() {
        return length;
    }

    public List<AlertNotification> getNotificationHistoryList() {
        return data;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setNotificationHistoryList(List<AlertNotification> data) {
        this.data = data;
    }


}
