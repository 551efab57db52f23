/*
 * Success or failure callback pair for an asynchronous document list load.
 */
package com.torvirel.cv.digilocker.callbacks;

import java.util.List;

public interface DocumentListCallback {


    void onDocumentsLoaded(List arrayList);

    void onDocumentFailed(String s);


}
