/*
 * Acts as a no-argument supplier for the wrapped fragment. Indexes 0 to 2 give the host activity's
 * ViewModelStore, default CreationExtras and default factory. Index 5 gives the fragment itself,
 * and every other index gives its arguments.
 */
package com.torvirel.cv.m4u.fragments

import androidx.fragment.app.Fragment

class FragmentValueSupplier(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            // Null arguments throw instead of returning null.
            3 -> return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            4 -> return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            5 -> return fragment
        }
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
