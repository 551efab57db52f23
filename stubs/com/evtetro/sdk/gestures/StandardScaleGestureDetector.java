/* Stand-in for the Evtetro map SDK's scale gesture detector (the SDK can't be had): the quick-scale state
 * that a double tap turns on. */
package com.evtetro.sdk.gestures;

import android.graphics.PointF;

public class StandardScaleGestureDetector {
    public boolean quickScale;
    public PointF quickScaleFocalPoint;
}
