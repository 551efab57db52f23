/*
 * When mode is not 0, runs FileSource setup off the main thread. The background step reads a
 * Context and resolves two paths, then onPostExecute stores them in static FileSource fields and
 * calls unlock on two FileSource members. Mode 0 returns null in the background and does nothing
 * more.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import android.content.Context;
import android.os.AsyncTask;

import com.evtetro.sdk.maps.storage.FileSource;

public final class FileSourceTask extends AsyncTask {

    public final int mode;
    public FileSourceTask(int mode) {
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        switch (mode){
            case 0:
                return null;
            default:
                // resolves the FileSource resource path and the cache directory
                String[] args = new String[2];
                // Non-zero modes must be executed with a Context argument, which arrives as a
                // Context array; index 0 is read without checks.
                Context context = ((Context[]) objects)[0];
                args[0]= FileSource.a(context);
                args[1] = context.getCacheDir().getAbsolutePath();
                return args;
        }

    }

    @Override
    public void onPostExecute(Object object) {
        switch (mode){
            default:
                super.onPostExecute(object);
                break;

            case 1:
                String[] pathArray = (String[]) object;
                FileSource.c = pathArray[0];
                FileSource.d_2 = pathArray[1];
                FileSource.a.unlock();
                FileSource.b.unlock();
        }

    }

    @Override
    public void onCancelled() {
        switch (mode){
            default:
                super.onCancelled();
                break;

            // Cancellation in mode 1 makes the same two unlock calls, so they run whether or not
            // the paths were stored.
            case 1:
                FileSource.a.unlock();
                FileSource.b.unlock();
        }

    }
}
