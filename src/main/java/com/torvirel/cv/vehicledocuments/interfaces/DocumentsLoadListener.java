/*
 * Callback pair: either a load failure or the loaded list arrives.
 */
package com.torvirel.cv.vehicledocuments.interfaces;

import java.util.List;

public interface DocumentsLoadListener {

    void onLoadFailed();

    void onDocumentsLoaded(List documentPagerModelList);
}
