/*
 * Plain mutable holder for one device's registration data: mobile number, push token, device type
 * and device key, all set by the constructor and each replaceable through its own setter.
 */
package com.torvirel.adrenox.fcm.firebase;

public final class DeviceInfo {

    private String mobileNumber;
    private String deviceToken;
    private String deviceType;
    private String deviceKey;

    public DeviceInfo(String phoneNo, String devicetoken, String devicetype, String devicekey) {

        this.mobileNumber = phoneNo;
        this.deviceToken = devicetoken;
        this.deviceType = devicetype;
        deviceKey = devicekey;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * This accessor pair reads and writes the mobileNumber field; the names differ but the value
     * is the same.
     */
    public String getPhoneNumber() {
        return mobileNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mobileNumber = phoneNumber;
    }

}
