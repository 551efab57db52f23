/* Stand-in for the android-pdf-viewer library (not served by Maven Central), drawing pages with the platform PdfRenderer; names are those its callers use: shows the pages one under the other, scaled to the width.
 * C is true while the view holds no document, D the running decode, G the load listener, K the
 * pages to show, J whether double tap zooms, M whether the pages snap, o the gesture handling. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    public boolean C = true;
    public DecodingAsyncTask D;
    public OnLoadCompleteListener G;
    public int[] K;
    public boolean J = true;
    public boolean M = true;
    public final DragPinchManager o;
    private final List<Bitmap> pages = new ArrayList<>();
    private PdfRenderer renderer;
    private boolean swipeVertical = true;
    private float zoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private float scrollOffset;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = new DragPinchManager(this);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Drops the document and the running decode, so the view can load again. */
    public void l() {
        if (D != null) {
            D.cancel(true);
            D = null;
        }
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        scrollOffset = 0f;
        C = true;
        invalidate();
    }

    /** Turns on double tap zoom. */
    public static void a(PDFView view) {
        view.o.m = true;
    }

    /** Shows all pages. */
    public static void b(PDFView view) {
        view.K = null;
    }

    /** Starts at the top of the first page. */
    public static void c(PDFView view) {
        view.scrollOffset = 0f;
    }

    /** Zoom back to fit the width. */
    public static void d(PDFView view) {
        view.zoom = view.minZoom;
    }

    /** Lets double tap zoom. */
    public static void e(PDFView view) {
        view.J = true;
    }

    public void setSwipeVertical(boolean vertical) {
        swipeVertical = vertical;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        invalidate();
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    void loadComplete(PdfRenderer opened, int[] shown) {
        renderer = opened;
        int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
        for (int i = 0; i < opened.getPageCount(); i++) {
            if (shown != null && !contains(shown, i)) {
                continue;
            }
            PdfRenderer.Page page = opened.openPage(i);
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pages.add(bitmap);
        }
        D = null;
        invalidate();
        if (G != null) {
            G.loadComplete(opened.getPageCount());
        }
    }

    void loadError(Throwable error) {
        D = null;
        Log.e("PDFView", "load pdf error", error);
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        o.k.onTouchEvent(event);
        if (swipeVertical && event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollOffset = Math.max(0f, scrollOffset + lastY - event.getY());
            invalidate();
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = -scrollOffset;
        Rect dst = new Rect();
        for (Bitmap page : pages) {
            int width = (int) (getWidth() * zoom);
            int height = (int) ((float) page.getHeight() * width / page.getWidth());
            dst.set(0, (int) top, width, (int) top + height);
            canvas.drawBitmap(page, null, dst, null);
            top += height + 8;
        }
    }
}
