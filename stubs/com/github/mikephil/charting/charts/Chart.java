/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a view that keeps the data, settings and selection the app gives it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                set.getEntries().clear();
            }
        }
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    /** The stand-in does not animate: the data is shown at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The entry of the first data set whose x lies nearest to the touched x value, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            mHighlight = h;
            mHighlightEntry = h == null ? null : entryForHighlight(h);
            if (mSelectionListener != null) {
                if (mHighlightEntry != null) {
                    mSelectionListener.onValueSelected(mHighlightEntry, h);
                } else {
                    mSelectionListener.onNothingSelected();
                }
            }
            if (mMarker != null && mHighlightEntry != null) {
                mMarker.refreshContent(mHighlightEntry, h);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setContent(getPaddingLeft() + mOffsetLeft, getPaddingTop() + mOffsetTop,
                w - getPaddingRight() - mOffsetRight, h - getPaddingBottom() - mOffsetBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawData(canvas);
        if (mMarker != null && mHighlight != null && mHighlightEntry != null) {
            float[] pos = markerPosition(mHighlightEntry);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** The entry of the highlighted data set at the highlighted x. */
    protected Entry entryForHighlight(Highlight h) {
        Entry found = null;
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                found = e;
            }
        }
        return found;
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract float[] markerPosition(Entry entry);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
