/*
 * Single-method consumer that takes one ReadModel through accept.
 */
package com.torvirel.adrenox.remote.interfaces;

import com.torvirel.adrenox.remote.model.ReadModel;

public interface ReadModelSink {
    void accept(ReadModel readModel);
}
