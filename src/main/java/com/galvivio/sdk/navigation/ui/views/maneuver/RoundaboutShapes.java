package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A smaller set with no edge or inner shapes. The objects are shared statics, so changes persist
 * between drawings. bounds starts at 32 by 32.
 */
public abstract class RoundaboutShapes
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
     * Stores RectF object
     */
    public static final RectF cornerRect = new RectF();

    /**
     * Stores Path object
     */
    public static final Path cornerPath = new Path();

}
