/*
 * Draws MPAndroidChart bar data sets, outlining each bar with a path that can round its top
 * corners. drawDataSet first paints optional full-height shadows. It then fills the bar buffer
 * from the data set, converts the values to pixels, and walks the buffer four floats per bar,
 * setting a colour or gradient shader before drawing each bar and its optional border through
 * createRoundedPath.
 */
package com.torvirel.adrenox.common.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class RoundedBarChartRenderer extends BarChartRenderer {
    /**
     * Its edges are overwritten for every shadow bar and across calls, so its contents between
     * uses carry no meaning.
     */
    public final RectF barRect = new RectF();

    public RoundedBarChartRenderer(BarChart barChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(barChart, chartAnimator, viewPortHandler);
    }

    // Builds a bar outline with rounded top corners and square bottom corners.
    public static Path createRoundedPath(RectF rect, float radiusX, float radiusY) {
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;
        Path path = new Path();
        // Negative radii become zero, and each radius is then capped at half the width or height
        // so the two top corners never overlap.
        float clampedRadiusY = 0.0f;
        if (radiusX < 0.0f) {
            radiusX = 0.0f;
        }
        if (radiusY >= 0.0f) {
            clampedRadiusY = radiusY;
        }
        float width = right - left;
        float height = bottom - top;
        float halfWidth = width / 2.0f;
        // For example, a 20-wide rect with radiusX 15 gets radiusX 10 and innerWidth 0, so the top
        // becomes two curves meeting at the centre.
        if (radiusX > halfWidth) {
            radiusX = halfWidth;
        }
        float halfHeight = height / 2.0f;
        if (clampedRadiusY > halfHeight) {
            clampedRadiusY = halfHeight;
        }
        float innerWidth = width - (2.0f * radiusX);
        float innerHeight = height - (2.0f * clampedRadiusY);
        // The path starts on the right edge one radius below the top and curves to the top edge.
        // It runs left, curves down the left side, then goes straight to the bottom-left corner,
        // along the bottom and back up the right side, which keeps the bottom corners square.
        path.moveTo((float) right, top + clampedRadiusY);
        // The relative control point is the rect's top-right corner, so the curve bends toward it.
        path.rQuadTo(0.0f, -clampedRadiusY, -radiusX, -clampedRadiusY);
        path.rLineTo(-innerWidth, 0.0f);
        path.rQuadTo(-radiusX, 0.0f, -radiusX, clampedRadiusY);
        path.rLineTo(0.0f, innerHeight);
        path.rLineTo(0.0f, clampedRadiusY);
        path.rLineTo(radiusX, 0.0f);
        path.rLineTo(innerWidth, 0.0f);
        path.rLineTo(radiusX, 0.0f);
        path.rLineTo(0.0f, -clampedRadiusY);
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        return path;
    }

    @Override
    public void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        int barOffset;
        int step;
        Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        this.mShadowPaint.setColor(dataSet.getBarShadowColor());
        // A border is drawn only for a positive width, even though the border paint is configured
        // above in every case.
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.0f;
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(dataSet.getBarShadowColor());
            float halfBarWidth = this.mChart.getBarData().getBarWidth() / 2.0f;
            int entryCount = dataSet.getEntryCount();
            // Shadows follow the X animation phase: with 10 entries and phaseX 0.5, only the first
            // 5 get a shadow.
            int visibleCount = Math.min((int) (dataSet.getEntryCount() * phaseX), entryCount);
            for (int entryIndex = 0; entryIndex < visibleCount; entryIndex++) {
                float x = dataSet.getEntryForIndex(entryIndex).getX();
                this.barRect.left = x - halfBarWidth;
                this.barRect.right = x + halfBarWidth;
                transformer.rectValueToPixel(this.barRect);
                // Entries left of the viewport are skipped, and the first entry right of it ends
                // the loop, which relies on entries being sorted by x.
                if (this.mViewPortHandler.isInBoundsLeft(this.barRect.right)) {
                    if (!this.mViewPortHandler.isInBoundsRight(this.barRect.left)) {
                        break;
                    }
                    this.barRect.top = this.mViewPortHandler.contentTop();
                    this.barRect.bottom = this.mViewPortHandler.contentBottom();
                    Canvas shadowCanvas = canvas;
                    RectF shadowRect = this.barRect;
                    float shadowRadius = 0.0f;
                    shadowCanvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, this.mShadowPaint);
                } else {
                    continue;
                }
            }
        }
        // The buffer for this data set index gets the animation phases, axis inversion and bar
        // width before feed fills it from the entries.
        BarBuffer barBuffer = this.mBarBuffers[index];
        barBuffer.setPhases(phaseX, phaseY);
        barBuffer.setDataSet(index);
        barBuffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        barBuffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        barBuffer.feed(dataSet);
        // From here the buffer holds pixel coordinates, four per bar in the order left, top,
        // right, bottom.
        transformer.pointValuesToPixel(barBuffer.buffer);
        // With one colour the paint is set once here. Otherwise each bar picks its colour by bar
        // number, offset / 4.
        boolean singleColor = dataSet.getColors().size() == 1;
        if (singleColor) {
            this.mRenderPaint.setColor(dataSet.getColor());
        }
        int offset = 0;
        while (offset < barBuffer.size()) {
            int rightIndex = offset + 2;
            // A bar whose right edge lies left of the viewport is skipped by one bar, and the
            // first bar starting right of it ends drawing for the whole set.
            if (!this.mViewPortHandler.isInBoundsLeft(barBuffer.buffer[rightIndex])) {
                offset += 4;
            } else if (!this.mViewPortHandler.isInBoundsRight(barBuffer.buffer[offset])) {
                return;
            } else {
                if (!singleColor) {
                    this.mRenderPaint.setColor(dataSet.getColor(offset / 4));
                }
                // The gradient runs vertically from the bar's bottom (offset + 3) to its top
                // (offset + 1) along its left x.
                if (dataSet.getGradientColor() != null) {
                    GradientColor gradientColor = dataSet.getGradientColor();
                    float[] values = barBuffer.buffer;
                    barOffset = offset;
                    step = 4;
                    this.mRenderPaint.setShader(new LinearGradient(values[offset], values[offset + 3], values[offset], values[offset + 1], gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    barOffset = offset;
                    step = 4;
                }
                // A per-bar gradient list, when present, replaces the single gradient set just
                // above, using the bar number to pick its colours.
                if (dataSet.getGradientColors() != null) {
                    float[] gradientValues = barBuffer.buffer;
                    int savedOffset = barOffset;
                    this.mRenderPaint.setShader(new LinearGradient(gradientValues[barOffset], gradientValues[barOffset + 3], gradientValues[barOffset], gradientValues[barOffset + 1], dataSet.getGradientColor(barOffset / 4).getStartColor(), dataSet.getGradientColor(barOffset / 4).getEndColor(), Shader.TileMode.MIRROR));
                    barOffset = savedOffset;
                }
                float[] barValues = barBuffer.buffer;
                int topIndex = barOffset + 1;
                int bottomIndex = barOffset + 3;
                // With radius 0 createRoundedPath yields a plain rectangle, so this value decides
                // how rounded the bars' top corners are.
                float radius = 0.0f;
                RectF barBounds = new RectF(barValues[barOffset], barValues[topIndex], barValues[rightIndex], barValues[bottomIndex]);
                canvas.drawPath(createRoundedPath(barBounds, radius, radius), this.mRenderPaint);
                // The border uses the same rect and radius, so it outlines the filled path
                // exactly.
                if (drawBorder) {
                    float[] borderValues = barBuffer.buffer;
                    Canvas borderCanvas = canvas;
                    borderCanvas.drawPath(createRoundedPath(new RectF(borderValues[barOffset], borderValues[topIndex], borderValues[rightIndex], borderValues[bottomIndex]), radius, radius), this.mBarBorderPaint);
                }
                offset = barOffset + step;
            }
        }
    }
}
