/*
 * Holds the ApiLiveDataHolder used by service booking requests. It also offers a Java-callable
 * entry point that starts a search coroutine in the view model's scope.
 */
package com.torvirel.cv.m4u.viewmodel

import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder

class ServiceBookingViewModel(val repository: ApiLiveDataHolder) : ViewModel() {

    companion object {
        /**
         * Lets Java callers use ServiceBookingViewModel.launchSearch without the companion reference.
         */
        @JvmStatic
        fun launchSearch(
            viewModel: ServiceBookingViewModel,
            mobile: String?,
            searchData: String,
            model: String?,
            filter: String?,
            page: Int
        ) {
            // Null mobile, model and filter become empty strings before SearchFilterCoroutine sees
            // them. page passes through unchanged, followed by a fixed 10.
            viewModel.viewModelScope.launch {
                // The coroutine object is built and invoked inside the launched block, so it runs
                // in viewModelScope and is cancelled when the view model is cleared.
                SearchFilterCoroutine(
                    viewModel,
                    mobile ?: "",
                    searchData,
                    model ?: "",
                    filter ?: "",
                    page,
                    10
                ).invoke()
            }
        }
    }
}
