/*
 * Lazily builds one Retrofit per holder, then creates ApiService from it.
 */
package com.fenlanix.apisdk

class ApiServiceHolder {
    internal val retrofit by lazy { RetrofitProvider.invoke() }
    val apiService: ApiService by lazy { retrofit.create(ApiService::class.java) }
}
