/*
 * Holds the date range and vehicle selection for an alert-trend query as three plain strings. They
 * are set through the constructor or the setters and read back through the getters, with no
 * parsing or checks, so any format is passed on as given.
 */
package com.torvirel.cv.alerttrends.requests;

public final class AlertTrendRequest {

    private String fromDate;
    private String toDate;
    private String vehId;

    public  AlertTrendRequest(String fromDateString, String toDateString, String vehIds){
        this.fromDate = fromDateString;
        this.toDate = toDateString;
        this.vehId = vehIds;
    }

    public AlertTrendRequest() {
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVehId() {
        return vehId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }
}
