/*
 * Reports an int position through two callbacks, one for selecting and one for changing.
 */
package com.torvirel.adrenox.common.interfaces;

public interface IndexListener {

    void onIndexSelected(int position);

    void onIndexChanged(int position);
}
