/*
 * Declares no methods; DocumentDetailAdapter takes an instance and stores it as its listener.
 */
package com.torvirel.cv.vehicledocuments.adapters;

public interface DocumentAdapterCallback {

}
