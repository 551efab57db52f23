/*
 * Describes one report export as six strings that Gson fills from the matching JSON keys. Nothing
 * here parses or checks them, so the time, status and URL stay exactly as the server sent them,
 * and any key left out of the reply leaves its field null.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;

public final class ReportExportInfo {

    /**
     * Any string is accepted here, because no enum limits the export type.
     */
    @SerializedName("exportType")
    private String exportType;
    @SerializedName("languageId")
    private String languageId;
    /**
     * Kept as raw text: no date parsing happens here, so callers must convert it themselves.
     */
    @SerializedName("lastUpdatedTime")
    private String lastUpdatedTime;
    @SerializedName("reportType")
    private String reportType;
    /**
     * Stored as a plain String, not a URI, so a malformed value passes through unchanged.
     */
    @SerializedName("reportUrl")
    private String reportUrl;
    /**
     * Free text, with no set of allowed values.
     */
    @SerializedName("status")
    private String status;

    public String getExportType() {
        return this.exportType;
    }

    public String getLanguageId() {
        return this.languageId;
    }

    public String getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public String getReportType() {
        return this.reportType;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
