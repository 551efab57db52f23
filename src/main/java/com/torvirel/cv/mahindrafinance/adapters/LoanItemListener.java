/*
 * Empty interface; implementers have no methods to provide.
 */
package com.torvirel.cv.mahindrafinance.adapters;

public interface LoanItemListener {
}
