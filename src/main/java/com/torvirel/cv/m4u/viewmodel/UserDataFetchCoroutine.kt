/*
 * Requests user data with the application's JWT token and enqueues the Retrofit call
 * asynchronously with MultiTypeResponseCallback(24). Unlike the other classes, it resets no
 * repository value.
 */
package com.torvirel.cv.m4u.viewmodel

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import retrofit2.Call

class UserDataFetchCoroutine(
    private val viewModel: ServiceBookingViewModel,
) {
    fun invoke() {
            (ServiceFactory.getInstance().apiService.fetchUserData(MahindraApplication.getInstance().getJwtToken()) as Call<Any>).enqueue(
                MultiTypeResponseCallback(24),
            )
    }
}
