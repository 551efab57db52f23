/*
 * Callback that receives a loaded biller list or an error message.
 */
package com.torvirel.cv.tolldiary.interfaces;

import java.util.List;

public interface BillerResponseListener {

  void onBillersLoaded(List billerList);

  void onError(String message);

}
