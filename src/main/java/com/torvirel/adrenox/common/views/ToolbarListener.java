package com.torvirel.adrenox.common.views;

import android.app.Activity;

/**
 * The screens that carry the explore toolbar (title and "Done" action). Its back arrow and back
 * icon go back as the back key does, unless the screen handles them itself.
 */
public interface ToolbarListener {
    default void onToolbarBackClicked() {
        ((Activity) this).onBackPressed();
    }

    default void onBackIconClicked() {
        ((Activity) this).onBackPressed();
    }
}
