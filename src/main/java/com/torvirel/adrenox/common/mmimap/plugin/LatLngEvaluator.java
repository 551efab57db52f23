package com.torvirel.adrenox.common.mmimap.plugin;

import android.animation.TypeEvaluator;

import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * A type evaluator that interpolates between two {@link LatLng} values,
 * reusing a single {@link LatLng} instance for the result.
 */
public final class LatLngEvaluator implements TypeEvaluator {

  public final int mode;
  public LatLng latLng;

  /**
   * Only mode 1 creates the result instance, so evaluate can be called only on an evaluator built
   * with mode 1.
   */
  public LatLngEvaluator(int mode) {
    this.mode = mode;
    // Only mode 1 creates the reusable result instance
    if (mode == 1) {
      latLng = new LatLng();
    }
  }

  @Override
  public Object evaluate(float fraction, Object start, Object end) {
    LatLng startValue = (LatLng) start;
    LatLng endValue = (LatLng) end;
    // Each axis is blended linearly; fraction 0.5 between 10 and 20 gives 15. The same instance is
    // returned every call, so keep a copy if the value is needed later.
    latLng.d(startValue.b() + (
        (endValue.b() - startValue.b()) * fraction));
    latLng.e(startValue.c() + (
        (endValue.c() - startValue.c()) * fraction));
    return latLng;
  }
}
