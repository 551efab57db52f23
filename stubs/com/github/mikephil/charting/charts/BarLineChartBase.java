/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a chart with an x axis and two y axes. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** The stand-in never zooms, so the whole data is always in view. */
    public void fitScreen() {
        invalidate();
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency which) {
        return false;
    }

    /** Fits the x range with half a unit each side, and each axis' y range from its minimum (or 0) to its largest value. */
    protected void prepareTransformers() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] yMax = {0f, 0f};
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            int i = set.getAxisDependency().ordinal();
            yMax[i] = Math.max(yMax[i], set.getYMax());
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        Transformer[] transformers = {mLeftAxisTransformer, mRightAxisTransformer};
        for (int i = 0; i < 2; i++) {
            float yMin = axes[i].getAxisMinimumOrZero();
            float range = yMax[i] - yMin;
            transformers[i].prepareMatrix(xMin - 0.5f, xMax - xMin + 1f, yMin, range <= 0f ? 1f : range, false);
        }
        mXMinShown = xMin - 0.5f;
        mXRangeShown = xMax - xMin + 1f;
    }

    protected float mXMinShown;
    protected float mXRangeShown = 1f;

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData.getDataSetCount() == 0 || mViewPortHandler.content.width() <= 0f) {
            return null;
        }
        float value = mXMinShown + (x - mViewPortHandler.content.left) / mViewPortHandler.content.width() * mXRangeShown;
        DataSet<? extends Entry> set = mData.getDataSets().get(0);
        Entry nearest = null;
        for (Entry e : set.getEntries()) {
            if (nearest == null || Math.abs(e.getX() - value) < Math.abs(nearest.getX() - value)) {
                nearest = e;
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0);
    }

    @Override
    protected float[] markerPosition(Entry entry) {
        float[] pos = {entry.getX(), entry.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pos);
        return pos;
    }
}
