/*
 * Declares an empty callback interface with no methods, usable only as a type.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

public interface ClickCallback {
}
