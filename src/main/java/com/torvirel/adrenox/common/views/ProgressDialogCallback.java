/*
 * Serves three roles, chosen by the constructor and recorded in type. Type 0, the no-argument and
 * shared getInstance object, shows and dismisses a horizontal and a circular loading dialog. Types
 * 1 and 2 act as a Retrofit callback for a document request, and on success enqueue one upload per
 * changed page. Type 3 sets up an EGL display, context and window surface for a TextureView. The
 * six Object fields hold different things per role and are cast at each use, so each method needs
 * an instance built for its role. For EGL the order is initEgl, then makeCurrent, and
 * terminateDisplay last.
 */
package com.torvirel.adrenox.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer;
import com.torvirel.adrenox.common.interfaces.RemoteActionListener;
import com.torvirel.adrenox.common.network.RetrofitFactory;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.postmodel.DocumentResponse;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.requests.DocumentUploadCallback;
import com.torvirel.adrenox.documentwallet.requests.RestApi;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;
import com.torvirel.adrenox.documentwallet.requests.PageFetchCallback;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.log.Logger;
import com.evtetro.sdk.maps.renderer.egl.EGLConfigChooser;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProgressDialogCallback implements Callback {
   
    /**
     * Created by getInstance on its first call; always a type-0 instance.
     */
    public static ProgressDialogCallback instance;
    /**
     * 0 for the dialogs, 1 and 2 for the document callbacks, 3 for EGL; set once by the chosen
     * constructor.
     */
    public final int type;
    /**
     * For type 0, set true when a dialog is shown and false on dismiss, shared by both dialogs;
     * types 1 and 2 pass it to each page callback; type 3 passes it to EGLConfigChooser.
     */
    public boolean showing;
    /** The same state as showing, under the name that most callers read. */
    public boolean isShowing;
    /**
     * Circular dialog's AnimationDrawable for type 0, file path list for types 1 and 2, EGL10 for
     * type 3.
     */
    public Object mEgl;
    /**
     * Circular Dialog for type 0, DocumentDetails for types 1 and 2 (null from both constructors),
     * EGLDisplay for type 3.
     */
    public Object mEglDisplay;
    /**
     * Horizontal Dialog for type 0, the request object for types 1 and 2, chosen EGLConfig for
     * type 3.
     */
    public Object mEglConfig;
    /**
     * Cancel-button countdown timer for type 0, DocumentFlow for types 1 and 2, EGLSurface for
     * type 3.
     */
    public Object mEglSurface;
    /**
     * Message TextView of whichever dialog was built last for type 0, DocumentOptionListener for
     * types 1 and 2, EGLContext for type 3.
     */
    public Object mEglContext;
    /**
     * Horizontal dialog's AnimationDrawable for type 0, MutableLiveData for types 1 and 2,
     * WeakReference to the TextureView for type 3.
     */
    public Object mWeakEglContext;

    /**
     * Builds the instance lazily on the first call and returns the same object on every later
     * call.
     */
    public static ProgressDialogCallback getInstance() {
        if (instance == null) {
            instance = new ProgressDialogCallback();
        }
        return instance;
    }

    /**
     * Any earlier horizontal dialog is dismissed and its animation stopped first, with errors
     * ignored, so only one horizontal dialog is held at a time.
     */
    public void showHorizontalProgress(RemoteActivity mActivity) {
        if (mEglConfig != null) {
            try {
                ((Dialog) mEglConfig).dismiss();
                if (mWeakEglContext != null) {
                    ((AnimationDrawable) mWeakEglContext).stop();
                }
            } catch (Exception ignored) {
            }
        }
        // Replacing the reference makes dismissHorizontalProgress act on this new dialog.
        mEglConfig = new Dialog(mActivity);
        ((Dialog) mEglConfig).requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) mEglConfig).setContentView(R.layout.progress_bar_horizontal);
        ((Dialog) mEglConfig).setCancelable(true);
        // The circular dialog writes this field too, so the message view belongs to whichever
        // dialog was built last.
        mEglContext = (TextView) ((Dialog) mEglConfig).findViewById(R.id.tv_progress_bar_loading_text);
        ((TextView) mEglContext).setVisibility(View.GONE);
        ((TextView) mEglContext).setText("");
        ImageView loadingImageView = (ImageView) ((Dialog) mEglConfig).findViewById(R.id.iv_remote_progress);
        loadingImageView.setBackgroundResource(R.drawable.preloader_animation);
        // Kept so the animation can be stopped on dismiss.
        mWeakEglContext = (AnimationDrawable) loadingImageView.getBackground();
        loadingImageView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mWeakEglContext).start();

        ((Dialog) mEglConfig).setCancelable(true);
        ((Dialog) mEglConfig).setCanceledOnTouchOutside(false);

        // Defining progress bar size
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = ((Dialog) mEglConfig).getWindow();
        Objects.requireNonNull(((Dialog) mEglConfig).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Pins the dialog to the top of a full-size window, 160 pixels down; the vertical weight
        // is applied as given.
        lp.gravity = Gravity.TOP;
        lp.y = 160;
        lp.verticalWeight = 20;
        window.setAttributes(lp);
        // Without clearing this flag the screen behind the dialog would be dimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The cast to Object lets this instanceof check compile whatever the class relation
        // between RemoteActivity and ShareLocationActivity.
        if ((Object) mActivity instanceof ShareLocationActivity)
            ((TextView) mEglContext).setTextAppearance(R.style.dialogProgress);

        ((Dialog) mEglConfig).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog. Returning true consumes every key, so the dialog's
                // own cancel on back never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissHorizontalProgress();
                }
                return true;
            }
        });

        // A finishing activity gets no dialog shown, and showing keeps its earlier value.
        if (!mActivity.isFinishing()) {
            ((Dialog) mEglConfig).show();
            showing = true; isShowing = true;
        }
    }

    /**
     * Dismisses the previous circular dialog, which also cancels its timer, then builds a new one.
     * Any exception is swallowed, so a failure part-way leaves no visible dialog.
     */
    public void showCircularProgress(Activity mActivity) {
        try {
            dismissCircularProgress();
            Dialog progressDialogCircular = new Dialog(mActivity);
            // Stored before the rest of the setup so dismissCircularProgress can reach it even if
            // a later step throws.
            mEglDisplay = progressDialogCircular;
            progressDialogCircular.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialogCircular.setContentView(R.layout.progress_dialog_circular);
            progressDialogCircular.setCancelable(true);
            progressDialogCircular.setCanceledOnTouchOutside(false);

            Button btn_cancel_loading = progressDialogCircular.findViewById(R.id.cancelLoadingBtn);
            mEglContext = (TextView) progressDialogCircular.findViewById(R.id.plsWaitTxt);
            ImageView loadingImageViewCircular = (ImageView) progressDialogCircular.findViewById(R.id.progressBarCircularImView);
            loadingImageViewCircular.setBackgroundResource(R.drawable.app_loading_animation);
            // Kept so dismissCircularProgress can stop the animation.
            mEgl = (AnimationDrawable) loadingImageViewCircular.getBackground();
            loadingImageViewCircular.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mEgl).start();

            progressDialogCircular.setCancelable(true);
            progressDialogCircular.setCanceledOnTouchOutside(false);

            // Defining progress bar size
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = progressDialogCircular.getWindow();
            Objects.requireNonNull(progressDialogCircular.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            progressDialogCircular.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back only dismisses the dialog. It does not go through handleCancel, so it
                    // neither calls cancelAllRequests nor onAction2. Returning true consumes all
                    // keys.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissCircularProgress();
                    }
                    return true;
                }
            });

            btn_cancel_loading.setOnClickListener(new ButtonClickListener(this, mActivity));

            if (!mActivity.isFinishing()) {
                progressDialogCircular.show();
                showing = true; isShowing = true;
            }

            // dismissCircularProgress cancels the timer only while a dialog reference is held, so
            // a timer left from an earlier call is cancelled here.
            if (mEglSurface != null) {
                ((CountDownTimer) mEglSurface).cancel();
            }

            // CountDownTimer.start returns the timer itself, so the running timer is stored for
            // the next show or dismiss to cancel. It starts even when the dialog was not shown.
            mEglSurface = new ActionCountDownTimer(btn_cancel_loading).start();

        } catch (Exception ignored) {

        }
    }

    /**
     * The cancel button and the back key of the circular dialog: a RemoteActionListener activity
     * gets onAction2 after the dismiss, a ProgressHost activity is only dismissed, and for any
     * other activity nothing happens.
     */
    public static void handleCancel(ProgressDialogCallback owner, Activity mActivity) {
        try {
            // RemoteActionListener is tested first, so an activity implementing both interfaces
            // takes this branch. Exceptions, including any from onAction2, are swallowed.
            if (mActivity instanceof RemoteActionListener) {
                owner.dismissCircularProgress();
                okhttp3.internal.platform.AppHelpers.cancelAllRequests();
                ((RemoteActionListener) mActivity).onAction2();
            } else if (mActivity instanceof ProgressHost) {
                owner.dismissCircularProgress();
                okhttp3.internal.platform.AppHelpers.cancelAllRequests();
            }
        } catch (Exception ignore) {
        }
    }

    public void dismissHorizontalProgress() {
        try {
            // The showing check is shared with the circular dialog, so if that one was dismissed
            // after this one was shown, this call does nothing.
            if (mEglConfig != null && showing) {
                ((Dialog) mEglConfig).dismiss();
                showing = false; isShowing = false;
                if (mWeakEglContext != null) {
                    ((AnimationDrawable) mWeakEglContext).stop();
                }
                // Clearing both references makes a repeated call a no-op.
                mWeakEglContext = null;
                mEglConfig = null;
            }
        } catch (Exception ignored) {

        }
    }

    /** The circular dialog under the names that fragments call. */
    public void show(Activity mActivity) {
        showCircularProgress(mActivity);
    }

    /**
     * dismiss and hide close only the circular dialog; the horizontal one needs
     * dismissHorizontalProgress.
     */
    public void dismiss() {
        dismissCircularProgress();
    }

    public void hide() {
        dismissCircularProgress();
    }

    public void dismissCircularProgress() {
        try {
            // Unlike the horizontal case, showing is not checked; any held dialog reference is
            // dismissed.
            if (mEglDisplay != null) {
                ((Dialog) mEglDisplay).dismiss();
                showing = false; isShowing = false;
                if (mEgl != null) {
                    ((AnimationDrawable) mEgl).stop();
                }
                if (mEglSurface != null) {
                    ((CountDownTimer) mEglSurface).cancel();
                }
                // mEglSurface is not cleared here; cancelling an already-cancelled CountDownTimer
                // again has no effect.
                mEgl = null;
                mEglDisplay = null;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        DocumentOptionListener listener = (DocumentOptionListener) mEglContext;
        if (!call.isCanceled()) {
            if (listener != null) {
                if (t instanceof IOException) {
                    listener.onError(MahindraApplication.instance.getString(R.string.response_timeout));
                } else {
                    listener.onError(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
            }
        } else if (t instanceof InterruptedIOException) {
            if (listener != null) {
                listener.onError(MahindraApplication.instance.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        DocumentFlow requests = (DocumentFlow) mEglSurface;
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        DocumentOptionListener listener = (DocumentOptionListener) mEglContext;
        if (code == 200
                && response.isSuccessful()
                && ((DocumentResponse) response.body()).getStatusCode().intValue() == 200) {
            MutableLiveData liveData = (MutableLiveData) mWeakEglContext;
            // setValue needs the main thread. getValue just below returns this same body.
            liveData.setValue((DocumentResponse) response.body());

            // Collect the upload addresses of both document pages
            ArrayList<String> urls = new ArrayList<>();
            DocumentResponse saved = (DocumentResponse) liveData.getValue();
            if (saved.getDataModel().getPageOneUrl() != null
                    && saved.getDataModel().getPageOneUrl().length() > 0) {
                urls.add(saved.getDataModel().getPageOneUrl());
            }
            if (saved.getDataModel().getPageTwoUrl() != null
                    && saved.getDataModel().getPageTwoUrl().length() > 0) {
                urls.add(saved.getDataModel().getPageTwoUrl());
            }

            ArrayList<String> filePaths = (ArrayList<String>) mEgl;
            String baseUrl = "";
            // The loop runs over filePaths and reads urls at the same index, so urls must have at
            // least as many entries or get throws IndexOutOfBoundsException.
            for (int index = 0; index < filePaths.size(); index++) {
                try {
                    URL url = new URL(urls.get(index));
                    baseUrl = "https://" + url.getHost() + url.getPath() + "/";
                } catch (MalformedURLException e) {
                    // the previous base url is kept
                }
                // A "NoUpdate" entry, matched ignoring case, skips the upload but still uses up
                // its URL index, so later pages stay paired.
                if (!filePaths.get(index).equalsIgnoreCase("NoUpdate")) {
                    // Counted once per enqueued upload, before the call is enqueued.
                    requests.capacity++;
                    Object request = mEglConfig;
                    // Both document constructors leave mEglDisplay null, so data is null unless
                    // the field was set after construction.
                    DocumentDetails data = (DocumentDetails) mEglDisplay;
                    String fileUrl = urls.get(index);
                    String filePath = filePaths.get(index);
                    // A new service is built per page on that page's base URL; the full fileUrl is
                    // passed to update as well.
                    RestApi service = RetrofitFactory.createRetrofit(baseUrl)
                            .create(RestApi.class);
                    RequestBody requestBody = DocumentUtils.createRequestBody(filePath);
                    String contentType = DocumentUtils.getContentType(filePath);
                    // Type 2 hands the DocumentRequest to its callback; type 1 hands the
                    // VehicleDocumentRequest plus the URL list.
                    if (type == 2) {
                        service.update(contentType, fileUrl, requestBody)
                                .enqueue(new PageFetchCallback(requests, showing,
                                        (DocumentRequest) request, listener, data, contentType, fileUrl, filePath, filePaths));
                    } else {
                        service.update(contentType, fileUrl, requestBody)
                                .enqueue(new DocumentUploadCallback(requests, showing,
                                        (VehicleDocumentRequest) request, listener, data, contentType, fileUrl,
                                        filePath, urls));
                    }
                }
            }
            // Returning here keeps a successful response from also reaching onUrlReady.
            return;
        }
        if (response.body() != null
                && ((DocumentResponse) response.body()).getResponseMessage() != null) {
            listener.onUrlReady(((DocumentResponse) response.body()).getResponseMessage().getMessage());
        }
    }

    /**
     * Type 3. The surface and context are destroyed before the display they were created on. A
     * failed terminate is only logged; the field is still reset, so initEgl fetches a fresh
     * display.
     */
    public void terminateDisplay() {
        destroySurface();
        destroyContext();

        if (mEglDisplay != EGL10.EGL_NO_DISPLAY) {
            boolean terminated = ((EGL10) mEgl).eglTerminate((EGLDisplay) mEglDisplay);
            if (!terminated) {
                Logger.w("Mbgl-TextureViewRenderThread",
                        String.format("Could not terminate egl. Display %s", mEglDisplay));
            }
            mEglDisplay = EGL10.EGL_NO_DISPLAY;
        }
    }

    /**
     * A held display is reused. A context is created only when a TextureView reference is held and
     * none exists yet. With a null reference the context stays EGL_NO_CONTEXT, so the final check
     * always throws "createContext".
     */
    public void initEgl() {
        // Get an EGL instance
        mEgl = (EGL10) EGLContext.getEGL();

        // Get to the default display.
        if (mEglDisplay == EGL10.EGL_NO_DISPLAY) {
            mEglDisplay = ((EGL10) mEgl).eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            if (mEglDisplay == EGL10.EGL_NO_DISPLAY) {
                throw new RuntimeException("eglGetDisplay failed");
            }

            // Receives the EGL major and minor version, which are not read afterwards.
            int[] version = new int[2];
            if (!((EGL10) mEgl).eglInitialize((EGLDisplay) mEglDisplay, version)) {
                throw new RuntimeException("eglInitialize failed");
            }
        }

        if ((WeakReference<TextureView>) mWeakEglContext == null) {
            // Without a texture view no context is created.
            mEglConfig = null;
            mEglContext = EGL10.EGL_NO_CONTEXT;
        } else if ((EGLContext) mEglContext == EGL10.EGL_NO_CONTEXT) {
            // Create an OpenGL ES context. This must be done only once, an OpenGL context is
            // a somewhat heavy object.
            mEglConfig = new EGLConfigChooser(showing).chooseConfig((EGL10) mEgl, (EGLDisplay) mEglDisplay);

            final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
            final int EGL_CONTEXT_CLIENT_VERSION_GLES2 = 2;
            final int EGL_NONE = 0x3038;

            // EGL attribute lists are key/value pairs ended by EGL_NONE; this one asks for an
            // OpenGL ES 2 context.
            final int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, EGL_CONTEXT_CLIENT_VERSION_GLES2, EGL_NONE};

            // On failure eglCreateContext returns EGL_NO_CONTEXT, which the check below turns into
            // an exception.
            mEglContext = ((EGL10) mEgl).eglCreateContext((EGLDisplay) mEglDisplay,
                    (EGLConfig) mEglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        }

        if ((EGLContext) mEglContext == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("createContext");
        }
    }

    /**
     * Needs initEgl to have run, since mEgl, the display, config and context are all used. The old
     * surface is destroyed first, so at most one window surface exists. Returns true only when a
     * new surface was made current.
     */
    public boolean makeCurrent() {
        // Check for and destroy pre-existing surface
        destroySurface();

        // Create new surface if we have a texture and texture has available surface
        TextureView textureView = ((WeakReference<TextureView>) mWeakEglContext).get();
        // If the view was collected or has no SurfaceTexture yet, no surface is created and the
        // method returns false.
        if (textureView != null && textureView.getSurfaceTexture() != null) {
            // Create a window surface, and attach it to the Surface we received.
            int[] surfaceAttribs = {
                    EGL10.EGL_NONE
            };
            mEglSurface = ((EGL10) mEgl).eglCreateWindowSurface((EGLDisplay) mEglDisplay,
                    (EGLConfig) mEglConfig, textureView.getSurfaceTexture(), surfaceAttribs);
        } else {
            // Null constant for null surface
            mEglSurface = EGL10.EGL_NO_SURFACE;
        }

        if ((EGLSurface) mEglSurface != null && (EGLSurface) mEglSurface != EGL10.EGL_NO_SURFACE) {
            boolean eglMadeCurrent = ((EGL10) mEgl).eglMakeCurrent((EGLDisplay) mEglDisplay, (EGLSurface) mEglSurface,
                    (EGLSurface) mEglSurface, (EGLContext) mEglContext);

            if (!eglMadeCurrent) {
                // Only logged as the raw EGL error code; the method then returns false.
                int error = ((EGL10) mEgl).eglGetError();
                Logger.w("Mbgl-TextureViewRenderThread", "eglMakeCurrent: " + error);
            } else {
                return true;
            }
        } else {
            // Could not create a surface.
            int error = ((EGL10) mEgl).eglGetError();
            // Of all errors after a missing surface, only EGL_BAD_NATIVE_WINDOW is logged.
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                Logger.e("Mbgl-TextureViewRenderThread", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
        }

        return false;
    }

    /**
     * Returns early on EGL_NO_CONTEXT. Otherwise the field is reset even when destroying fails, so
     * the same context is not destroyed twice.
     */
    public void destroyContext() {
        if ((EGLContext) mEglContext == EGL10.EGL_NO_CONTEXT) {
            return;
        }

        boolean destroyed = ((EGL10) mEgl).eglDestroyContext((EGLDisplay) mEglDisplay, (EGLContext) mEglContext);
        if (!destroyed) {
            Logger.w("Mbgl-TextureViewRenderThread",
                    String.format("Could not destroy egl context. Display %s, Context %s", mEglDisplay, mEglContext));
        }

        mEglContext = EGL10.EGL_NO_CONTEXT;
    }

    /**
     * Returns early on EGL_NO_SURFACE. Otherwise the field is reset even when destroying fails, so
     * makeCurrent and terminateDisplay can call this repeatedly.
     */
    public void destroySurface() {
        if ((EGLSurface) mEglSurface == EGL10.EGL_NO_SURFACE) {
            return;
        }

        boolean destroyed = ((EGL10) mEgl).eglDestroySurface((EGLDisplay) mEglDisplay, (EGLSurface) mEglSurface);
        if (!destroyed) {
            Logger.w("Mbgl-TextureViewRenderThread",
                    String.format("Could not destroy egl surface. Display %s, Surface %s", mEglDisplay, mEglSurface));
        }

        mEglSurface = EGL10.EGL_NO_SURFACE;
    }

    /**
     * Class Constructors
     */
    public ProgressDialogCallback() {
        // Type 0: every Object field starts null, so the dismiss methods do nothing until a dialog
        // is built.
        this.type = 0;
    }

    public ProgressDialogCallback(DocumentFlow requests, MutableLiveData liveData, ArrayList filePaths,
                                  VehicleDocumentRequest request, DocumentOptionListener listener) {
        // Type 1: showing starts false, and that value is what each DocumentUploadCallback
        // receives.
        this.type = 1;
        this.mEglSurface = requests;
        this.mWeakEglContext = liveData;
        this.mEgl = filePaths;
        this.mEglConfig = request;
        this.mEglDisplay = null;
        this.mEglContext = listener;
        this.showing = false;
    }

    public ProgressDialogCallback(DocumentFlow requests, MutableLiveData liveData, ArrayList filePaths,
                                  DocumentRequest request, DocumentOptionListener listener, boolean flag) {
        // Type 2: flag is stored in showing and passed to each PageFetchCallback.
        this.type = 2;
        this.mEglSurface = requests;
        this.mWeakEglContext = liveData;
        this.mEgl = filePaths;
        this.mEglConfig = request;
        this.mEglDisplay = null;
        this.mEglContext = listener;
        this.showing = flag;
    }

    public ProgressDialogCallback(WeakReference<TextureView> textureView, boolean translucentSurface) {
        // Type 3: display, context and surface start at the EGL "no" values that destroySurface,
        // destroyContext, terminateDisplay and initEgl test, so the teardown methods do nothing
        // before initEgl. mEgl stays null until initEgl.
        this.type = 3;
        this.mEglDisplay = EGL10.EGL_NO_DISPLAY;
        this.mEglContext = EGL10.EGL_NO_CONTEXT;
        this.mEglSurface = EGL10.EGL_NO_SURFACE;
        this.mWeakEglContext = textureView;
        this.showing = translucentSurface;
    }

}
