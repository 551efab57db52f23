/*
 * Holds the x instance kept in the static field x.w, creating it with argument 18 only while that
 * field is still null.
 */
package com.torvirel.adrenox.remote.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;

/**
 * ViewModel class for remote service.
 */
public final class RemoteViewModel extends ViewModel {

    public RemoteViewModel() {
        if (x.w == null) {
            x.w = new x(18);
        }
        this.repository = x.w;
    }

    public final x repository;
}
