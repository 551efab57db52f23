/*
 * Callback that receives the picked contact, its role flag and the caller's position.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

public interface RAInviteUserListener {
    void onInviteUser(int position, String name, String mobileNumber, boolean secondaryUserSelected);
}
