/* Stand-in for the android-pdf-viewer library (not served by Maven Central), drawing pages with the platform PdfRenderer; names are those its callers use: double tap zooms in one step, and back out at the largest zoom.
 * m enables it, k is the gesture detector, n is whether zoom is enabled at all. */
package com.github.barteksc.pdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DragPinchManager implements GestureDetector.OnDoubleTapListener {
    public final PDFView pdfView;
    public final GestureDetector k;
    public boolean m;
    public boolean n = true;

    public DragPinchManager(PDFView pdfView) {
        this.pdfView = pdfView;
        k = new GestureDetector(pdfView.getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!m || !n) {
            return false;
        }
        float next = pdfView.getZoom() * 2f;
        pdfView.setZoom(next > pdfView.getMaxZoom() ? pdfView.getMinZoom() : next);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
