/*
 * Android view model whose instance field holds the object stored in x.k, created with argument 2
 * on first need.
 */
package com.torvirel.adrenox.changepasswordandpin.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;

public final class ChangePasswordViewModel extends ViewModel {
    public final x instance;


    public ChangePasswordViewModel() {
        // Lazily create the shared instance
        if (x.k == null) {
            x.k = new x(2);
        }
        // Every view model built after x.k is set gets that same object.
        instance = x.k;
    }


}
