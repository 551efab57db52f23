/*
 * Holds a mobile number and a PIN as a mutable pair; the pin field is read and written only
 * through the getPinNumber and setPinNumber accessors.
 */
package com.torvirel.cv.pinvalidation.models;

public final class PinValidationDetails {

    String mobileNumber;
    String pin;


    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPinNumber() {
        return pin;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pin = pinNumber;
    }
}
