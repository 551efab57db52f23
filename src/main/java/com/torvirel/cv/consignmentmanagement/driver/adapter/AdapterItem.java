/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

public interface AdapterItem {
}
