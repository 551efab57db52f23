package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/***
 *Initializing the shapes of the fork.
 */
public abstract class ForkShapes
{
    /**
     * Stores the Paint Object
     */
    public static final Paint paint = new Paint();

    /**
     * Stores RectF object
     */
    public static final RectF bounds = new RectF(0, 0, 32, 32);

    /**
     * Stores RectF
     */
    public static final RectF headRect = new RectF();

    /**
     * Stores RectF
     */
    public static final RectF bodyRect = new RectF();

    /**
     * Stores RectF
     */
    public static final RectF tailRect = new RectF();

    /**
     * Stores Path Object
     */
    public static final Path path = new Path();

    /**
     * Stores RectF
     */
    public static final RectF cornerRect = new RectF();

    /**
     * Stores Path Object
     */
    public static final Path cornerPath = new Path();

    /**
     * Stores RectF
     */
    public static final RectF edgeRect = new RectF();
}
