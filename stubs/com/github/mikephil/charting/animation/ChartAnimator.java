/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: how much of the data an animation has revealed; the stand-in shows it all at once. */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
