package com.torvirel.adrenox.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentWalletDatabase;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.activities.SplashActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.fragment.AddDriverProfilepictureFragment;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tests only: what job tests share. start() gives the app a key store and a running backend
 * (stop it in @After); await runs the main looper until the app has taken the backend's answer.
 */
public final class Jobs {
    private static Object backendWork = new Object();

    private Jobs() {
    }

    public static Backend start() throws Exception {
        AndroidKeyStoreForTests.install();
        // A fresh app: FileProvider keeps the roots it read first (an earlier test's folders) for the JVM's life.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // So do the wallet's database, its request manager and its live rows, which screens left by earlier tests still observe.
        DocumentWalletDatabase.instance = null;
        DocumentFlow.instance = null;
        StatusCallbackDispatcher.documentWalletHolder = null;
        EncryptedPreferences.encryptedPrefs = EncryptedPreferences.createEncryptedPrefs(MahindraApplication.appContext);
        Backend backend = Backend.start();
        backendWork = backend.store;
        return backend;
    }

    /**
     * A user of the given role (1 owner, 4 fleet manager, 2 driver) whose session the app holds, as
     * sign-in leaves it: the backend's users row, and its token stored under JWTTOKEN.
     */
    public static JsonObject signIn(Backend backend, int role) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("mobileNumber", "98765432" + (10 + role));
        user.addProperty("password", "Secret@12");
        user.addProperty("firstName", "Asha");
        user.addProperty("role", role);
        backend.store.insert("users", user);
        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "JWTTOKEN",
                "Bearer " + backend.store.openSession(user));
        return user;
    }

    /** Runs queued main-thread work (network callbacks come that way) and the app's timers and animations until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        RuntimeException last = null;
        while (true) {
            try {
                synchronized (backendWork) { // never halfway through a request's work
                    if (condition.getAsBoolean()) return;
                }
            } catch (RuntimeException notYet) { // a screen's state that the answer has not filled yet
                last = notYet;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app", last);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); // the app's clock runs on while it waits
            Thread.sleep(20);
        }
    }

    /** Signs in as a user does: the login screen filled and its button tapped; gives the screen once it has finished. */
    public static LoginSignActivity logIn(String phone, String password) throws InterruptedException {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        await(login::isFinishing);
        return login;
    }

    /** The activity that the given one started last, built and shown as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        return controller.setup().get();
    }

    /** A message pushed while the app isn't running, its notification tapped: the splash screen, then the home it opens. */
    public static <T extends Activity> T homeFromPush(RemoteMessage message, int notificationId, Class<T> home) throws InterruptedException {
        Robolectric.buildService(MahindraFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        return homeFromTap(shadowOf(shadowOf(manager).getNotification(notificationId).contentIntent).getSavedIntent(), home);
    }

    /** A notification (or its action) tapped while the app isn't running: the splash screen, then the home it opens. */
    public static <T extends Activity> T homeFromTap(Intent tap, Class<T> home) throws InterruptedException {
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        SplashActivity splash = follow(notification, SplashActivity.class);
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        await(splash::isFinishing);
        return follow(splash, home);
    }

    /** The list's row at the position once the app has bound it, shown in its window laid out at a phone's size. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            layOut(list);
            return (row[0] = list.getChildAt(position)) != null;
        });
        return row[0];
    }

    /** The view's window laid out at a phone's size (1080×2280), as a screen shows it; gives the window. */
    private static View layOut(View view) {
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 2280);
        return window;
    }

    /** The view's top in its window laid out at a phone's size: 0 for the screen's first view. */
    public static int top(View view) {
        layOut(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A finger's tap: pressed while the click runs, then let go (a switch acts only when pressed). */
    public static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** A finger's tap on the middle of the view as it shows in its window laid out at a phone's size: what lies there takes it. */
    public static void touch(View view) {
        View window = layOut(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touchAt(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger's touch at a point of a laid-out window. */
    public static void touchAt(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
    }

    /** The page that the web view was told to load last, as its server answers (Robolectric's web view fetches nothing). */
    public static String page(WebView web) throws IOException {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            return page.body().string();
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** "Take photo" picked on the form's photo sheet, the camera allowed: the camera's Intent, with the content Uri it writes to. */
    public static Intent cameraStarted(FragmentActivity form, int photoButton) {
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a phone, the public folders (Pictures, ...) lie in the shared storage's root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        form.findViewById(photoButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AddDriverProfilepictureFragment) form.getSupportFragmentManager().findFragmentByTag("AddProfile")).sheetView
                .findViewById(R.id.cv_dm_take_photo).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        return camera;
    }
}
