/*
 * Pairs a PIN with the account password; the constructor stores both unchecked.
 */
package com.torvirel.adrenox.changepasswordandpin.request;

public final class ChangePinRequest {

    public String pin;
    public String password;

    public ChangePinRequest(String pin, String password) {
        this.pin = pin;
        this.password = password;
    }
}
