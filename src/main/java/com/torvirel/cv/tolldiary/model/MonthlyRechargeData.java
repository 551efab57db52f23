/*
 * Groups order history items under a YearMonth together with an expanded flag, filled through
 * setters by the caller. Only the expanded flag crosses a parcel.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.time.YearMonth;
import java.util.List;

public class MonthlyRechargeData implements Parcelable {

  public static final Creator<MonthlyRechargeData> CREATOR = new MonthlyRechargeDataCreator();

  private YearMonth yearMonth;

  private boolean expanded;

  private List<OrderHistoryItem> orderHistoryList;

  /**
   * Restores only expanded, so yearMonth and orderHistoryList are null after unparcelling and must
   * be set again.
   */
  public MonthlyRechargeData(Parcel in) {
    expanded = in.readByte() != 0;
  }

  public MonthlyRechargeData() {
    // Default constructor
  }


  @Override
  public int describeContents() {
    return 0;
  }

  public List<OrderHistoryItem> getOrderHistoryList() {
    return orderHistoryList;
  }

  public YearMonth getYearMonth() {
    return yearMonth;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public void setOrderHistoryList(List<OrderHistoryItem> orderHistoryList) {
    this.orderHistoryList = orderHistoryList;
  }

  public void setYearMonth(YearMonth yearMonth) {
    this.yearMonth = yearMonth;
  }

  @NonNull
  @Override
  public String toString() {
    // Includes the whole list, so each item's own toString appears in the output.
    return "MonthlyRechargeData{" + "yearMonth=" + yearMonth + ", " + "isExpanded=" + expanded + ", "
        + "orderHistoryList=" + orderHistoryList + '}';
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the single byte that the Parcel constructor reads back.
    parcel.writeByte((byte) (expanded ? 1 : 0));
  }
}
