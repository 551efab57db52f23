/*
 * Returns one of the activity's view-model objects, picked by `kind`. Kinds 0, 3, 6, 9, 12 and 15
 * give the default factory. Kinds 1, 4, 7, 10, 13 and 16 give the `ViewModelStore`. Every other
 * kind gives the default creation extras, including any kind above 16. The cast to `T` is
 * unchecked, so a caller expecting the wrong type fails only where it uses the value.
 */
package com.torvirel.cv.subscription.activities

import androidx.activity.ComponentActivity

class ComponentViewModelProvider<T>(
    private val activity: ComponentActivity,
    private val kind: Int
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val result: Any = when (kind) {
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
            else -> activity.defaultViewModelCreationExtras
        }
        return result as T
    }
}
