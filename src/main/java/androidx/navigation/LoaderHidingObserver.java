package androidx.navigation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torvirel.adrenox.common.activities.BaseActivity;

/**
 * App lifecycle observer (kind 3): once the share sheet it watches has started, the screen that
 * opened it hides the loader it showed while the card was captured.
 */
public final class LoaderHidingObserver implements LifecycleEventObserver {

    public final BaseActivity activity;
    public final int kind;

    public LoaderHidingObserver(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && !activity.isFinishing()) {
            activity.hideLoader();
        }
    }
}
