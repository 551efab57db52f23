package com.galvivio.sdk.navigation;

/**
 * Only mLatitude and mLongitude can change after construction. Every other field is final, and
 * mTime is always 0.
 */
public final class NavLocation {

    /**
     * Construct a new Location object.
     *
     * @param provider the name of the provider that generated this location
     */
    public NavLocation(String provider) {
        // Optional values start unset with zero placeholders. Read each value only when its mHas
        // flag is true.
        mHasAltitude = false;
        mAltitude = 0.0;
        mHasSpeed = false;
        mSpeed = 0.0f;
        mHasBearing = false;
        mBearing = 0.0f;

        mHasAccuracy = false;
        mAccuracy = 0.0f;

        // The provider name is stored as given; null is not rejected.
        mProvider = provider;
    }


    /**
     * The bearing.
     */
    public final float mBearing;

    /**
     * The altitude.
     */
    public final double mAltitude;

    /**
     * The latitude.
     */
    public double mLatitude = 0.0;

    /**
     * The longitude.
     */
    public double mLongitude = 0.0;

    /**
     * The speed.
     */
    public final float mSpeed;

    /**
     * The name of the provider that generated this fix.
     */
   public final String mProvider;

    /**
     * The accuracy.
     */
    public final float mAccuracy;

    /**
     * The time of this fix.
     */
    public final long mTime = 0;

    /**
     * Flags telling whether the optional values are set.
     */
    public final boolean mHasAltitude;
    public final boolean mHasSpeed;
    public final boolean mHasBearing;
    public final boolean mHasAccuracy;

    /**
     * Prints every field, including unset optional values as their zero placeholders.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("Location[");
        s.append("mProvider=").append(mProvider);
        s.append(",mTime=").append(mTime);
        s.append(",mLatitude=").append(mLatitude);
        s.append(",mLongitude=").append(mLongitude);
        s.append(",mHasAltitude=").append(mHasAltitude);
        s.append(",mAltitude=").append(mAltitude);
        s.append(",mHasSpeed=").append(mHasSpeed);
        s.append(",mSpeed=").append(mSpeed);
        s.append(",mHasBearing=").append(mHasBearing);
        s.append(",mBearing=").append(mBearing);
        s.append(",mHasAccuracy=").append(mHasAccuracy);
        s.append(",mAccuracy=").append(mAccuracy);
        return s.toString();
    }
}
