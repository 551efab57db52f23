/*
 * Callbacks around the contact lookup: a list reply, a coded failure, messages, warnings,
 * dismissal and skipping.
 */
package com.torvirel.adrenox.eassist.interfaces;

import com.torvirel.adrenox.eassist.model.ListDataResponse;

public interface SosEventListener {

    void onContactsFetched(ListDataResponse data);

    void onMessageShown(String s);

    void onDismissed();

    void onWarningShown(String s);

    void onContactsFailed(int code, String message);

    void onSosSkipped();
}
