/*
 * Declares no methods; DocumentStatusClickListener casts MultiViewAdapter.extra to it before
 * casting to the list activity.
 */
package com.torvirel.cv.vehicledocuments.adapters;

public interface VehicleAdapterCallback {

}
