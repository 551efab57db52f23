/*
 * Describes an export as a mutable bean, filled through setters after the implicit no-argument
 * constructor. Each field's JSON key, given by @SerializedName, equals the field name, so renaming
 * a field leaves the wire key unchanged. Dates and the exporter and report types are plain strings
 * with no format check.
 */
package com.torvirel.cv.common.requests.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ExportReportRequest {

    /**
     * Starts null rather than empty, so it stays null until setAlertTypes is called; the getter
     * returns the stored list itself, not a copy.
     */
    @SerializedName("alertTypes")
    private List<Integer> alertTypes = null;

    @SerializedName("exporterType")
    private String exporterType;

    @SerializedName("fromDate")
    private String fromDate;

    /**
     * Boxed Integer, so it can stay null when unset, where a primitive would default to 0.
     */
    @SerializedName("isMobile")
    private Integer isMobile;
    @SerializedName("reportType")
    private String reportType;

    @SerializedName("toDate")
    private String toDate;

    @SerializedName("vehId")
    private String vehId;

    /**
     * Holds several vehicle ids alongside the single vehId; nothing in the class keeps the two
     * consistent.
     */
    @SerializedName("vehicleId")
    private List<String> vehicleId = null;

    public List<Integer> getAlertTypes() {
        return alertTypes;
    }

    public String getExporterType() {
        return exporterType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Integer getIsMobile() {
        return isMobile;
    }

    public String getReportType() {
        return reportType;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVehId() {
        return vehId;
    }

    public List<String> getVehicleId() {
        return vehicleId;
    }

    public void setAlertTypes(List<Integer> alertTypes) {
        this.alertTypes = alertTypes;
    }

    public void setExporterType(String exporterType) {
        this.exporterType = exporterType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setIsMobile(Integer isMobile) {
        this.isMobile = isMobile;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setVehicleId(List<String> vehicleId) {
        this.vehicleId = vehicleId;
    }
}
