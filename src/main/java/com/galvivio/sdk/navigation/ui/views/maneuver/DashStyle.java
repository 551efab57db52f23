package com.galvivio.sdk.navigation.ui.views.maneuver;

import android.graphics.DashPathEffect;

/**
 * Holds the settings of a dashed outline.
 */
public final class DashStyle
{
    /**
     * Stores float value
     */
    public float offset;

    /**
     * Stores float value
     */
    public float strokeWidth;

    /**
     * Stores float value
     */
    public float cornerRadius;

    /**
     * Stores DashPathEffect Object
     */
    public DashPathEffect effect;
}
