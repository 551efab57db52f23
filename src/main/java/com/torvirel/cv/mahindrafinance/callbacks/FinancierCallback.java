package com.torvirel.cv.mahindrafinance.callbacks;

/**
 * Marks the screen that receives the financier authentication result (ServiceCallback type 27).
 */
public interface FinancierCallback
{
}
