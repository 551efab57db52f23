/*
 * Returns one of three ComponentActivity view-model members chosen by type, so one class can serve
 * as a supplier for any of them. Callers get Any and must cast the result to the member they
 * expect.
 */
package com.torvirel.cv.fleetannouncement.activity

import androidx.activity.ComponentActivity

class ComponentViewModelSupplier(private val activity: ComponentActivity, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        // From 0 to 28 the choice follows type mod 3: 0 gives the factory, 1 the store and 2 the
        // creation extras. For example, 13 gives viewModelStore and 26 gives the extras. Every
        // other value, including negatives and 30, falls to the extras.
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            8 -> activity.defaultViewModelCreationExtras
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.viewModelStore
            11 -> activity.defaultViewModelCreationExtras
            12 -> activity.defaultViewModelProviderFactory
            13 -> activity.viewModelStore
            14 -> activity.defaultViewModelCreationExtras
            15 -> activity.defaultViewModelProviderFactory
            16 -> activity.viewModelStore
            17 -> activity.defaultViewModelCreationExtras
            18 -> activity.defaultViewModelProviderFactory
            19 -> activity.viewModelStore
            20 -> activity.defaultViewModelCreationExtras
            21 -> activity.defaultViewModelProviderFactory
            22 -> activity.viewModelStore
            23 -> activity.defaultViewModelCreationExtras
            24 -> activity.defaultViewModelProviderFactory
            25 -> activity.viewModelStore
            26 -> activity.defaultViewModelCreationExtras
            27 -> activity.defaultViewModelProviderFactory
            28 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
