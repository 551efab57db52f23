/*
 * Callback for picking an order history entry and for asking to retry.
 */
package com.torvirel.cv.tolldiary.interfaces;

import com.torvirel.cv.tolldiary.model.OrderHistoryResponse;

public interface ActionListener {

  void onTransactionSelected(OrderHistoryResponse orderHistoryResponse);

  void onRetry();

}
