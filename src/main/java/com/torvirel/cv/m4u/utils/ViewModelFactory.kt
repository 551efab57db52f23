/*
 * Returns the one wrapped ViewModel from every create call, under an unchecked cast that ignores
 * the requested class.
 */
package com.torvirel.cv.m4u.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModel as T
}
