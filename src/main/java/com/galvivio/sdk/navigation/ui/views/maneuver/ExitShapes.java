package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Stores the shapes like- paint, bounds, headRect bodyRect, tailRect and path.
 */
public abstract class ExitShapes
{

    /**
     * Stores Paint Object
     */
    public static final Paint paint = new Paint();

    /**
     * Stores RectF object
     */
    public static final RectF bounds = new RectF(0, 0, 32, 32);


    /**
     * Store Rect object
     */
    public static final RectF headRect = new RectF();

    /**
     * Store Rect object
     */
    public static final RectF bodyRect = new RectF();

    /**
     * Store Rect object
     */
    public static final RectF tailRect = new RectF();

    /**
     * Stores Path Object
     */
    public static final Path path = new Path();

}
