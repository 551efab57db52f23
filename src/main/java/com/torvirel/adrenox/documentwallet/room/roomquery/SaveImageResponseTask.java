/*
 * Saves one downloaded image stream through DocumentUtils.saveImage and records the returned
 * string on the matching DocumentDetails in list, as page one or page two according to pageOne.
 * index picks the list entry and is also passed to saveImage. When finished, it calls
 * onGalleryClick if the activity's static selectedCount equals currentIndex.
 */
package com.torvirel.adrenox.documentwallet.room.roomquery;

import android.content.Context;
import android.os.AsyncTask;

import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;

import java.io.InputStream;
import java.util.List;

public final class SaveImageResponseTask extends AsyncTask {
    public Context context;
    public int index;
    public DocumentOptionListener listener;
    public List<DocumentDetails> list;
    public boolean pageOne;
    public String url;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        Object[] inputStreamArr = objArr;
        int i = this.index;
        boolean first = this.pageOne;
        InputStream inputStream = (InputStream) inputStreamArr[0];
        String saveImage;
        try {
            // If saving throws, the task returns at once and list is left unchanged.
            saveImage = DocumentUtils.saveImage(inputStream, first, this.url, i, this.context);
        } catch (Exception unused) {
            return null;
        }
        try {
            if (first) {
                ((DocumentDetails) this.list.get(i)).setImageResponseOne(saveImage);
                return null;
            }
            ((DocumentDetails) this.list.get(i)).setImageResponseTwo(saveImage);
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        // This task only reads these two static counters; whichever task finishes while they are
        // equal triggers the callback.
        if (DocumentWalletListActivity.selectedCount == DocumentWalletListActivity.currentIndex) {
            this.listener.onGalleryClick();
        }
    }
}
