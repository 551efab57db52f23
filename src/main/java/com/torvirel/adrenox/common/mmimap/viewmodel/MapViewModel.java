/*
 * Constructing the view model sets the static x.l to new x(3) only while it is still null.
 */
package com.torvirel.adrenox.common.mmimap.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;

public final class MapViewModel extends ViewModel {

    public MapViewModel() {
        // Lazily create the shared instance
        if (x.l == null) {
            x.l = new x(3);
        }
    }

}
