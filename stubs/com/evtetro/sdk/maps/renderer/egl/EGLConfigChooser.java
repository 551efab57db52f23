/* Stand-in for the Evtetro map SDK's EGL config chooser (the SDK can't be had): asks EGL for an RGBA 8888
 * window config with a depth and stencil buffer, optionally translucent. */
package com.evtetro.sdk.maps.renderer.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private final boolean translucentSurface;

    public EGLConfigChooser(boolean translucentSurface) {
        this.translucentSurface = translucentSurface;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, translucentSurface ? 8 : 0,
                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT, EGL10.EGL_NONE};
        int[] count = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalArgumentException("eglChooseConfig failed: no config matches");
        }
        return configs[0];
    }
}
