/*
 * Callbacks for loan data arriving as a GetLoanDataModel or failing with a message.
 */
package com.torvirel.cv.expensemanagement.listeners;

import com.torvirel.cv.expensemanagement.models.GetLoanDataModel;

public interface LoanDataListener {
    void onLoanDataLoaded(GetLoanDataModel response);
    void onLoanError(String message);
}
