package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing objects shared by every user of the class. final fixes only the references, so
 * values set during one drawing persist into the next. bounds starts as a 32 by 32 box at the
 * origin.
 */
public abstract class StraightArrowShapes
{
    /**
     * stores Paint Object
     */
    public static final Paint paint = new Paint();

    /**
     * stores RectF bounds
     */
    public static final RectF bounds = new RectF(0, 0, 32, 32);


    /**
     * Stores RectF headRect
     */
    public static final RectF headRect = new RectF();

    /**
     * Stores RectF bodyRect
     */
    public static final RectF bodyRect = new RectF();

    /**
     * Stores RectF tailRect
     */
    public static final RectF tailRect = new RectF();


    /**
     * Stores Path Object
     */
    public static final Path path = new Path();

    /**
     * Stores RectF cornerRect
     */
    public static final RectF cornerRect = new RectF();

    /**
     * Stores Path cornerPath
     */
    public static final Path cornerPath = new Path();

    /**
     * Stores RectF edgeRect
     */
    public static final RectF edgeRect = new RectF();

    /**
     * Store Path Object
     */
    public static final Path edgePath = new Path();

    /**
     * Stores RectF innerRect
     */
    public static final RectF innerRect = new RectF();

    /**
     * Stores Path innerPath
     */
    public static final Path innerPath = new Path();
}
