/*
 * Holds one tappable rectangle. Its bounds and tapId are set after construction, while group,
 * position and callback are fixed. TapHitListener calls the callback with tapId when a tap lands
 * inside bounds.
 */
package com.torvirel.adrenox.smarthome.utils;

import android.graphics.RectF;

import com.torvirel.adrenox.smarthome.fragments.TapCallback;

public final class TapRegion {
    public int tapId;
    public RectF bounds;
    public final int groupId;
    public final int position;
    public final TapCallback callback;

    public TapRegion(int groupId, int position, TapCallback callback) {
        this.groupId = groupId;
        this.position = position;
        this.callback = callback;
    }
}
