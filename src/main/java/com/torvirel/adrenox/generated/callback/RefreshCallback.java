package com.torvirel.adrenox.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The refresh listener that a binding sets on its SwipeRefreshLayout: it hands the refresh on to
 * the binding with its source id, as data binding's generated callbacks do.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final GeneratedCallback listener;
    public final int sourceId;

    public RefreshCallback(GeneratedCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh(sourceId);
    }
}
