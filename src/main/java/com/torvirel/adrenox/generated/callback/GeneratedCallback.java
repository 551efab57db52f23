package com.torvirel.adrenox.generated.callback;

/**
 * The binding side of RefreshCallback: a pull-to-refresh in the bound layout arrives here with the
 * id of the view it came from.
 */
public interface GeneratedCallback {
    void onRefresh(int sourceId);
}
