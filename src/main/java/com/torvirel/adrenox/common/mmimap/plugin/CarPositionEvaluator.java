package com.torvirel.adrenox.common.mmimap.plugin;

import android.animation.TypeEvaluator;

import com.torvirel.cv.consignmentmanagement.owner.activity.LatLngValue;
import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * A type evaluator that interpolates the position between two {@link LatLngValue}'s
 * and keeps the value of the start.
 */
public final class CarPositionEvaluator implements TypeEvaluator {

  @Override
  public Object evaluate(float fraction, Object start, Object end) {
    LatLngValue startValue = (LatLngValue) start;
    LatLngValue endValue = (LatLngValue) end;
    // Each axis is blended linearly; fraction 0.25 from 0 to 8 gives 2.
    double latitude = startValue.latLng.b() + ((endValue.latLng.b() - startValue.latLng.b()) * fraction);
    double longitude = startValue.latLng.c() + ((endValue.latLng.c() - startValue.latLng.c()) * fraction);
    // Makes a new object each frame. The value always comes from start, so it changes only when
    // the animator moves to the next keyframe.
    return new LatLngValue(new LatLng(latitude, longitude), startValue.value);
  }
}
