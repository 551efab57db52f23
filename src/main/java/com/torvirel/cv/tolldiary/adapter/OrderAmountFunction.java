/*
 * Maps each OrderHistoryItem to its order amount as an int, so a stream of orders can be summed by
 * amount.
 */
package com.torvirel.cv.tolldiary.adapter;

import com.torvirel.cv.tolldiary.model.OrderHistoryItem;

import java.util.function.ToIntFunction;

public final class OrderAmountFunction implements ToIntFunction {
   @Override
   public final int applyAsInt(Object o) {
      return ((OrderHistoryItem)o).getOrderAmount();
   }
}
