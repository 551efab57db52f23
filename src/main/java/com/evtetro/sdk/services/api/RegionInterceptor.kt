package com.evtetro.sdk.services.api

import androidx.annotation.Keep

import com.evtetro.sdk.services.account.EvtetroAccountManager

import java.io.IOException

import okhttp3.E
import okhttp3.F
import okhttp3.Interceptor
import okhttp3.L
import okhttp3.u

/**
 * Interceptor that sets the account's region as a query parameter.
 */
@Keep
open class RegionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): L {
        var request: F = chain.request()
        // Without a region the request passes through untouched.
        if (EvtetroAccountManager.getInstance().getRegion() != null) {
            val requestBuilder: E = request.b()
            val urlBuilder: u = request.a.f()
            val region = EvtetroAccountManager.getInstance().getRegion()
            val REGION_KEY = "region"

            //remove if already present in url
            if (urlBuilder.g != null) {
                val encodedKey = com.evtetro.sdk.maps.location.c.e(
                    REGION_KEY, 0, 0, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", false,
                    false, true, false, 219
                )
                // Entries are read as name/value pairs with names at even indexes, scanned
                // backwards in steps of 2. With [a,1,region,x,b,2] the scan starts at 4, and at 2
                // it removes x then region, leaving [a,1,b,2].
                var i = urlBuilder.g!!.size - 2
                val last = okhttp3.internal.platform.d.v(i, 0, -2)
                if (last <= i) {
                    while (true) {
                        if (encodedKey == urlBuilder.g!![i]) {
                            //avoid multiple key value pair
                            urlBuilder.g!!.removeAt(i + 1)
                            // The value goes first so index i still points at the name when it is
                            // removed.
                            urlBuilder.g!!.removeAt(i)
                            if (urlBuilder.g!!.isEmpty()) {
                                urlBuilder.g = null
                                break
                            }
                        }
                        if (i == last) {
                            break
                        }
                        i -= 2
                    }
                }
            }
            urlBuilder.a(REGION_KEY, region)
            requestBuilder.f(urlBuilder.toString())
            request = requestBuilder.b()
        }
        return chain.proceed(request)
    }
}
