/* Stand-in for the Evtetro map SDK's configuration (the SDK can't be had): whether URLs outside the
 * map provider may be fetched, and whether the style is raster. */
package com.evtetro.sdk.maps;

public final class EvtetroMapConfiguration {
    private static final EvtetroMapConfiguration INSTANCE = new EvtetroMapConfiguration();
    private boolean allowOtherUrls;
    private boolean usingRasterStyle;

    public static EvtetroMapConfiguration getInstance() {
        return INSTANCE;
    }

    public boolean isAllowOtherUrls() {
        return allowOtherUrls;
    }

    public void setAllowOtherUrls(boolean allow) {
        allowOtherUrls = allow;
    }

    public boolean isUsingRasterStyle() {
        return usingRasterStyle;
    }

    public void setUsingRasterStyle(boolean raster) {
        usingRasterStyle = raster;
    }
}
