/* Stand-in for the android-pdf-viewer library (not served by Maven Central), drawing pages with the platform PdfRenderer; names are those its callers use: copies the document to the cache and opens it in the background.
 * f is the source, a tells that the task was cancelled, b is the view, e the password (not
 * supported by the platform renderer), c the pages to show (null for all). */
package com.github.barteksc.pdfviewer;

import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DecodingAsyncTask extends AsyncTask<Void, Void, Throwable> {
    public DocumentSource f;
    public boolean a;
    public PDFView b;
    public String e;
    public int[] c;
    private PdfRenderer renderer;

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            File file = File.createTempFile("document", ".pdf", b.getContext().getCacheDir());
            file.deleteOnExit();
            try (InputStream in = f.openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        if (a) {
            if (renderer != null) {
                renderer.close();
            }
            return;
        }
        if (error != null) {
            b.loadError(error);
        } else {
            b.loadComplete(renderer, c);
        }
    }

    @Override
    protected void onCancelled() {
        a = true;
    }
}
