/*
 * Receives two kinds of result, an EAssistData object and a ServiceContact object, each through
 * its own method.
 */
package com.torvirel.adrenox.eassist.interfaces;

import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ServiceContact;

public interface EAssistCallback {
    void onDataReceived(EAssistData eAssistData);

    void onStatusReceived(ServiceContact serviceContact);
}
