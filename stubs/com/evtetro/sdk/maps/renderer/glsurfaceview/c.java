/* Stand-in for the Evtetro map SDK's render thread manager type (the SDK can't be had), under its
 * callers' short name; the app only implements it. */
package com.evtetro.sdk.maps.renderer.glsurfaceview;

public interface c {
}
