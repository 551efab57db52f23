package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Same layout as the straight-arrow set, but with separate objects. Paint, Paths and rects are
 * shared statics whose contents carry over between drawings. bounds begins at 0,0 to 32,32.
 */
public abstract class TurnArrowShapes
{
    /**
     * Stores Paint object
     */
    public static final Paint paint = new Paint();

    /**
     * Stores RectF object
     */
    public static final RectF bounds = new RectF(0, 0, 32, 32);

    /**
     * Stores RectF object
     */
    public static final RectF headRect = new RectF();

    /**
     * Stores RectF object
     */
    public static final RectF bodyRect = new RectF();

    /**
     * Stores RectF object
     */
    public static final RectF tailRect = new RectF();

    /**
     * Stores Path object
     */
    public static final Path path = new Path();

    /**
     * Stores RectF object
     */
    public static final RectF cornerRect = new RectF();

    /**
     * Stores Path object
     */
    public static final Path cornerPath = new Path();

    /**
     * Stores RectF object
     */
    public static final RectF edgeRect = new RectF();

    /**
     * Stores Path object
     */
    public static final Path edgePath = new Path();

    /**
     * Stores RectF object
     */
    public static final RectF innerRect = new RectF();

    /**
     * Stores Path object
     */
    public static final Path innerPath = new Path();
}
