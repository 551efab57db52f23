package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds only paint, bounds, three rects and one path. These are shared statics, and bounds starts
 * at 32 by 32.
 */
public abstract class UturnShapes
{

    /**
     * Store Paint Object
     */
    public static final Paint paint = new Paint();

    /**
     * Storse RectF object
     */
    public static final RectF bounds = new RectF(0, 0, 32, 32);

    /**
     * Store RectF Object
     */
    public static final RectF headRect = new RectF();

    /**
     * Store RectF object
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

}
