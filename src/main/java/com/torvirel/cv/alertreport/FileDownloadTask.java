package com.torvirel.cv.alertreport;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Writes the body at url into destination on a background thread, then calls the callback on the
 * main thread: onDownloadComplete on success, onDownloadFailed with the error text otherwise.
 */
public final class FileDownloadTask extends AsyncTask<Void, Void, String> {

    public final String url;
    public final String message;
    public final File destination;
    public final DownloadCallback callback;

    public FileDownloadTask(String url, String msg, File destination, DownloadCallback callback) {
        this.url = url;
        message = msg;
        this.destination = destination;
        this.callback = callback;
    }

    /**
     * Returns the status code as text on HTTP 200, the server's code and reason otherwise, or the
     * exception text. The destination is opened (and truncated) before connecting, so a failed or
     * refused download leaves it empty or partial.
     */
    @Override
    public final String doInBackground(Void... params) {
        String errorMsg = "";
        try {
            try (FileOutputStream outputStream = new FileOutputStream(this.destination)) {
                URL downloadUrl = new URL(url);
                //Open a connection to that URL.
                HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());

                connection.connect();
                if (connection.getResponseCode() == 200) {
                    errorMsg = "" + connection.getResponseCode();
                    connection.getContentLength();
                    // download the file
                    try (InputStream input = connection.getInputStream()) {
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // Copies in 1024-byte chunks until read stops returning data.
                        while ((bytesRead = input.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // close the output stream when complete //
                    outputStream.close();
                } else {
                    errorMsg = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            errorMsg = e.toString();
        }
        return errorMsg;
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        // "200" is a finished download; any other result is the error text.
        if ("200".equals(result)) callback.onDownloadComplete(message);
        else callback.onDownloadFailed(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
