/* Stand-in for the Galvivio navigation SDK's turn-lane drawing cache (the SDK can't be had), under its
 * callers' short name: the paint, the 30 x 30 drawing box b, and the rectangles and paths that the app's
 * lane icon drawing reuses. */
package com.galvivio.sdk.navigation.ui.views.turnlane;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class d {
    public static final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final RectF b = new RectF(0f, 0f, 30f, 30f);
    public static final RectF c = new RectF();
    public static final RectF d = new RectF();
    public static final RectF e = new RectF();
    public static final RectF f = new RectF();
    public static final Path g = new Path();
    public static final RectF h = new RectF();
    public static final Path i = new Path();

    private d() {
    }
}
