/*
 * Wraps a single contact string as a request body; the value is set once and only read.
 */
package com.torvirel.cv.drivermanagement.requests;

public final class ContactRequest {
    String contact;

    public ContactRequest(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }
}
