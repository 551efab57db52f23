/*
 * Carries the current password, new password and mobile number for a password change; the
 * constructor stores each argument unchecked, nulls included.
 */
package com.torvirel.adrenox.changepasswordandpin.request;

public final class ChangePasswordRequest {

    public String password;
    public String newPassword;
    public String mobileNumber;


    public ChangePasswordRequest(String password, String newPassword, String mobileNumber) {
        this.password = password;
        this.newPassword = newPassword;
        this.mobileNumber = mobileNumber;
    }


}
