/*
 * Callback contract that hands back either a received DataModel or an error string.
 */
package com.torvirel.adrenox.vehicleusagereport.interfaces;

import com.torvirel.adrenox.vehicleusagereport.models.DataModel;

public interface DataModelCallback {
     void onDataModelReceived(DataModel dataModel);
     void onError(String error);
}
