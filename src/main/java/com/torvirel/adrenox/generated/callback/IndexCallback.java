/*
 * Callback that receives the integer index of a selected item.
 */
package com.torvirel.adrenox.generated.callback;

public interface IndexCallback {
    void onIndexSelected(int index);
}
