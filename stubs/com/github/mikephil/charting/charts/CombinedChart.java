/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: bars and lines in one chart; bars as rectangles, lines as straight segments. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineDataSet;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepareTransformers();
        BarData bars = mData.getBarData();
        if (bars != null) {
            float half = bars.getBarWidth() / 2f;
            paint.setStyle(Paint.Style.FILL);
            for (BarDataSet set : bars.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float x = set.getEntryForIndex(i).getX();
                    float[] r = {x - half, set.getEntryForIndex(i).getY(), x + half, 0f};
                    getTransformer(set.getAxisDependency()).pointValuesToPixel(r);
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(r[0], Math.min(r[1], r[3]), r[2], Math.max(r[1], r[3]), paint);
                }
            }
        }
        if (mData.getLineData() != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
            for (LineDataSet set : mData.getLineData().getDataSets()) {
                paint.setColor(set.getColor());
                float[] pts = new float[set.getEntryCount() * 2];
                for (int i = 0; i < set.getEntryCount(); i++) {
                    pts[2 * i] = set.getEntryForIndex(i).getX();
                    pts[2 * i + 1] = set.getEntryForIndex(i).getY();
                }
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                for (int i = 2; i + 1 < pts.length; i += 2) {
                    canvas.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], paint);
                }
            }
        }
    }
}
