/* Stand-in for the android-pdf-viewer library (not served by Maven Central), drawing pages with the platform PdfRenderer; names are those its callers use: where a PDF document is read from. */
package com.github.barteksc.pdfviewer.source;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentSource {
    InputStream openStream() throws IOException;
}
