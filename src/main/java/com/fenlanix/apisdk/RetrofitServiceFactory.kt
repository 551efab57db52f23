/*
 * Creates ApiService from the holder's current Retrofit each time it is invoked.
 */
package com.fenlanix.apisdk

/**
 * Retrofit Factory
 */
internal class RetrofitServiceFactory(private val holder: ApiServiceHolder) :
    () -> ApiService {
    override fun invoke(): ApiService = holder.retrofit.create(ApiService::class.java)
}
