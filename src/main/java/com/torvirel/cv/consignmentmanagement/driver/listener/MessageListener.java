/*
 * Callback contract for receiving a text message or a dismissal.
 */
package com.torvirel.cv.consignmentmanagement.driver.listener;

public interface MessageListener {

   void onMessage3(String message);
   void onDismiss();


}
