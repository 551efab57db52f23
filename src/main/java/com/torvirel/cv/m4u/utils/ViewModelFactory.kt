package com.torvirel.cv.m4u.utils

import androidx.lifecycle.U
import androidx.lifecycle.X

/**
 * Hands back the one instance it was given for every modelClass requested.
 */
class ViewModelFactory(private val viewModel: U) : X {

    @Suppress("UNCHECKED_CAST")
    override fun <T : U> a(modelClass: Class<T>): T =
        viewModel as T
}
