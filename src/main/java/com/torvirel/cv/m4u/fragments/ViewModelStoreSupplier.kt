package com.torvirel.cv.m4u.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies, for the owner held by [viewModelLazy], its view-model store (kind 0)
 * or its default creation extras (any other kind).
 */
class ViewModelStoreSupplier(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            // Reading value creates the lazy owner on first use.
            0 -> return viewModelLazy.value.viewModelStore
            else -> {
                val owner = viewModelLazy.value
                // An owner without a default factory gets empty extras instead of failing.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
