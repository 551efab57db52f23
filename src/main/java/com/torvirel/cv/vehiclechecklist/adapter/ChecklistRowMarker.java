/*
 * Empty interface that declares no methods, so implementing it adds nothing.
 */
package com.torvirel.cv.vehiclechecklist.adapter;

public interface ChecklistRowMarker {
}
