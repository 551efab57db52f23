/* Stand-in for the Evtetro map SDK's GL surface view (the SDK can't be had), under its callers' short
 * name: l chooses the EGL config, m makes the context and n the window surface. */
package com.evtetro.sdk.maps.renderer.glsurfaceview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.evtetro.sdk.maps.renderer.egl.EGLConfigChooser;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class d extends SurfaceView {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    public GLSurfaceView.EGLConfigChooser l = new EGLConfigChooser(false);
    public GLSurfaceView.EGLContextFactory m = new GLSurfaceView.EGLContextFactory() {
        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    };
    public GLSurfaceView.EGLWindowSurfaceFactory n = new GLSurfaceView.EGLWindowSurfaceFactory() {
        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
            return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
            egl.eglDestroySurface(display, surface);
        }
    };

    public d(Context context) {
        super(context);
    }
}
