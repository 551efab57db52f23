package com.torvirel.adrenox.emanual.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

/**
 * Shows fullscreen web video by replacing the activity's whole content view, and puts the original
 * layout back when the video leaves fullscreen.
 */
public final class CustomVideoChromeClient extends WebChromeClient {

    public final EmanualCustomVideoPlayer player;
    public final FrameLayout.LayoutParams layoutParams;

    public CustomVideoChromeClient(EmanualCustomVideoPlayer player){
        this.layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.player = player;
    }
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        // if a view already exists then immediately terminate the new one
        if (player.customView != null) {
            // Only one custom view is shown at a time. A second request is dismissed at once so
            // its callback is not left pending.
            callback.onCustomViewHidden();
            return;
        }

        // 1. Hide the current layout
        player.customViewContainer = (ConstraintLayout) player.findViewById(R.id.parent_layout);
        player.customViewContainer.setVisibility(View.GONE);

        player.fullscreenContainer = new FrameLayout(player);
        player.fullscreenContainer.setLayoutParams(layoutParams);
        player.fullscreenContainer.setBackgroundResource(android.R.color.black);
        view.setLayoutParams(layoutParams);
        player.fullscreenContainer.addView(view);
        player.customView = view;
        player.customViewCallback = callback;
        player.fullscreenContainer.setVisibility(View.VISIBLE);
        // setContentView detaches parent_layout from the window, which is why it has to be
        // restored explicitly later.
        player.setContentView(player.fullscreenContainer);
    }

    @Override
    public void onHideCustomView() {
        // This also protects fullscreenContainer, which is null after a previous hide.
        if (player.customView == null) {
            // No custom view is shown
            return;
        }

        // 1. Remove the custom view and its container
        player.customView.setVisibility(View.GONE);
        player.fullscreenContainer.removeView(player.customView);

        // Remove reference to the view, thus it can be remove with the Garbage Collector
        player.customView = null;

        player.fullscreenContainer.setVisibility(View.GONE);
        player.fullscreenContainer = null;


        // 2. Allow for a new View to be used later
        player.customViewCallback.onCustomViewHidden();

        // 3. Restore the old view
        player.customViewContainer.setVisibility(View.VISIBLE);
        // parent_layout has no parent after the earlier swap, so it can be set as the content view
        // again.
        player.setContentView(player.customViewContainer);
    }

}
