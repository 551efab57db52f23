package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Constructs various shapes used for drawing
 * ramp.
 */
public abstract class RampShapes
{

    /**
     * Stores Paint Object
     */
    public static final Paint paint = new Paint();

    /**
     * Stores RectF Object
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
     * Store RectF object
     */
    public static final RectF tailRect = new RectF();

    /**
     * Store Path Object
     */
    public static final Path path = new Path();

    /**
     * Store RectF Object
     */
    public static final RectF cornerRect = new RectF();

    /**
     * Store Path object
     */
    public static final Path cornerPath = new Path();

    /**
     * Store RectF Object
     */
    public static final RectF edgeRect = new RectF();

    /**
     * Store Path object
     */
    public static final Path edgePath = new Path();
}
