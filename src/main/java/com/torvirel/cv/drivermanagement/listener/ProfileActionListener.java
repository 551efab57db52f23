/*
 * Four callbacks: two pass an updated email or contact, two carry no data.
 */
package com.torvirel.cv.drivermanagement.listener;

public interface ProfileActionListener {
    void onEmailUpdated(String email);
    void onContactUpdated(String contact);
    void onNameCleared();
    void onDismissed();
}
