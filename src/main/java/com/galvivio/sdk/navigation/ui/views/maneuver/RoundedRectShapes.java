package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Generates Round Shapes
 */
public abstract class RoundedRectShapes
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
     * Stores Path Object
     */
    public static final Path path = new Path();

    /**
     * Stores RectF Object
     */
    public static final RectF cornerRect = new RectF();

    /**
     * stores Path cornerPath
     */
    public static final Path cornerPath = new Path();


    /**
     * stores float CornerRadii
     */

    public static final float[] cornerRadii = new float[8];

    /**
     * stores RectF innerRect
     */
    public static final RectF innerRect = new RectF();

    /**
     * stores Path innerPath
     */
    public static final Path innerPath = new Path();

    /**
     * stores RectF edgeRect
     */
    public static final RectF edgeRect = new RectF();


    /**
     * stores Path edgePath
     */
    public static final Path edgePath = new Path();

    /**
     * Stores DashStyle Object
     */
    public static final DashStyle dashStyle = new DashStyle();

}
