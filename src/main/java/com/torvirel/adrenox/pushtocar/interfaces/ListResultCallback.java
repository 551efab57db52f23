/*
 * Single-method callback that receives a raw ArrayList, so the compiler never checks its element
 * type.
 */
package com.torvirel.adrenox.pushtocar.interfaces;

import java.util.ArrayList;

public interface ListResultCallback {
    void onListLoaded(ArrayList myList);
}
