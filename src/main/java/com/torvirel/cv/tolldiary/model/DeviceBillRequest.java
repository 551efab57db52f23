/*
 * Holds a bill request as five string keys, billerId, deviceId, ip, mac and mobile, plus a nested
 * inputParams object, each bound to its JSON name by a Gson @SerializedName annotation and read or
 * written through a plain getter and setter.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class DeviceBillRequest {
    @SerializedName("billerId")
    private String billerId;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Nested object whose own fields decide the JSON shape under inputParams; it stays null when
     * the key is absent.
     */
    @SerializedName("inputParams")
    private BillInputWrapper inputParams;

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public BillInputWrapper getInputParams() {
        return inputParams;
    }

    public void setInputParams(BillInputWrapper inputParams) {
        this.inputParams = inputParams;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Declared after the accessors; Gson binds by the annotation name, so where a field sits in
     * the class has no effect on the JSON.
     */
    @SerializedName("ip")
    private String ip;
    @SerializedName("mac")
    private String mac;
    @SerializedName("mobile")
    private String mobile;

}
