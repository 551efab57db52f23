package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Create various shapes used in drawing "Split"
 * shapes.
 */
public abstract class SplitShapes
{
    /**
     * Stores Paint object
     */
    public static final Paint paint = new Paint();

    /**
     * Stores RectF bounds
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
     * Stores Path path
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
     * Stores Path edgePath
     */
    public static final Path edgePath = new Path();

}
