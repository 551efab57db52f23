package com.torvirel.adrenox.common.mmimap.plugin;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;

import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.style.layers.SymbolLayer;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the map state used for showing the current position of a car
 * on a symbol layer of a {@link EvtetroMap}.
 */
public final class CarMapPlugin {
    /**
     * A evaluator for the car position and its value
     */
    public static final CarPositionEvaluator positionEvaluator = new CarPositionEvaluator();

    /**
     * Selects how the route is drawn.<p>
     *     Default = <i>false</i>
     */
    public boolean followCar = false;

    /**
     * Our entry point to the evtetro-maps api
     */
    public final EvtetroMap map;

    /**
     * All the source and layer related stuff are here
     */
    public GeoJsonSource source;
    public SymbolLayer layer;
    public final Context context;
    public final com.evtetro.sdk.maps.annotations.d markerIcon;
    public Polyline polyline;
    public ObjectAnimator animator;
    /**
     * True while the animator is paused at a stop; frames are ignored meanwhile.
     */
    public boolean animating;
    /**
     * Holds the MarkerOptions already placed, so each stop is shown once.
     */
    public final ArrayList markers = new ArrayList();
    /**
     * Four decimal places, used to match the car position against stop positions.
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the plugin must be
     * built on a thread that has one.
     */
    public final Handler handler = new Handler();
    /**
     * -1 forces a new polyline on the first frame, unless that frame's value is also -1.
     */
    public double lastBearing = -1;
    /**
     * Stays 0 until the first follow-mode frame has been skipped.
     */
    public int pendingCount = 0;

    public CarMapPlugin(Context context, EvtetroMap map)
    {
        this.map = map;
        this.context = context;
        markerIcon = com.evtetro.sdk.maps.annotations.e.c(context).b(R.drawable.ic_truck_top);
    }

}
