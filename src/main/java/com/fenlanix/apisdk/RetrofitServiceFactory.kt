package com.fenlanix.apisdk

/**
 * Retrofit Factory
 */
internal class RetrofitServiceFactory(private val holder: ApiServiceHolder) :
    () -> MahindraApi {
    /**
     * Reads holder.retrofit on every call and returns a new service proxy each time.
     */
    override fun invoke(): MahindraApi = holder.retrofit.create(MahindraApi::class.java)
}
