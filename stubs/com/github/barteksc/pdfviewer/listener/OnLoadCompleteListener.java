/* Stand-in for the android-pdf-viewer library (not served by Maven Central), drawing pages with the platform PdfRenderer; names are those its callers use: told when a document has been opened. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
