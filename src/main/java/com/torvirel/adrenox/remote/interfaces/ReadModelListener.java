/*
 * Single-method callback that is handed a ReadModel through onModelRead.
 */
package com.torvirel.adrenox.remote.interfaces;

import com.torvirel.adrenox.remote.model.ReadModel;

public interface ReadModelListener {

    void onModelRead(ReadModel model);
}
