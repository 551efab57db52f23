/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: a pie chart drawn as plain slices, with an optional hole and centre text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    private RectF circle() {
        RectF c = mViewPortHandler.content;
        float r = Math.min(c.width(), c.height()) / 2f;
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        PieDataSet set = mData.getDataSets().get(0);
        float sum = total(set);
        RectF circle = circle();
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
        if (mDrawHole) {
            paint.setColor(mHoleColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 2f * mHoleRadius / 100f, paint);
        }
        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = centerTextPaint.getFontSpacing();
        float y = circle.centerY() - lineHeight * (lines.length - 1) / 2f;
        for (String line : lines) {
            canvas.drawText(line, circle.centerX(), y, centerTextPaint);
            y += lineHeight;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData.getDataSetCount() == 0) {
            return null;
        }
        PieDataSet set = mData.getDataSets().get(0);
        RectF circle = circle();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (dx * dx + dy * dy > circle.width() * circle.width() / 4f) {
            return null;
        }
        float touched = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90f + 360f) % 360f);
        float sum = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (touched >= start && touched < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }

    /** A slice's highlight holds its index as x. */
    @Override
    protected Entry entryForHighlight(Highlight h) {
        return mData.getDataSets().get(0).getEntryForIndex((int) h.getX());
    }

    @Override
    protected float[] markerPosition(Entry entry) {
        RectF circle = circle();
        return new float[] {circle.centerX(), circle.centerY()};
    }
}
