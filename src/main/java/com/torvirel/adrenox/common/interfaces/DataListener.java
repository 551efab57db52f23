/*
 * Delivers a loaded DataModel and, separately, a status message as plain text.
 */
package com.torvirel.adrenox.common.interfaces;

import com.torvirel.adrenox.common.models.DataModel;

public interface DataListener {

    void onDataLoaded(DataModel dataModel);

    void onStatus(String status);
}
