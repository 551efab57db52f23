package com.evtetro.sdk.maps.http

import android.util.Base64

import androidx.annotation.Keep

import com.obvara.calendar.views.BackgroundTask
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.evtetro.sdk.maps.Evtetro
import com.evtetro.sdk.maps.EvtetroMapConfiguration
import com.evtetro.sdk.maps.module.http.b
import com.evtetro.sdk.maps.module.http.e
import com.evtetro.sdk.services.account.EvtetroAccountManager

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher

import okhttp3.Request
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Holds a Callback native pointer and generates a cpp callback
 */
@Keep
open class NativeHttpRequest @Keep private constructor(
    nativePtr: Long,
    resourceUrl: String,
    etag: String,
    modified: String,
    offlineUsage: Boolean
) {
    private val httpRequest = Evtetro.getModuleProvider().createHttpRequest()
    @JvmField
    val lock = ReentrantLock()

    @Keep
    @JvmField
    var nativePtr: Long

    init {
        // Set before either request starts, because both result handlers drop anything that
        // arrives while nativePtr is 0.
        this.nativePtr = nativePtr

        if (resourceUrl.startsWith("local://")) {
            executeLocalRequest(resourceUrl)
        } else {
            performNetworkRequest(resourceUrl, etag, modified)
        }
    }


    /**
     *
     *
     * Failure handler to be used by the JNI Bindings to forward back to core.
     *
     *
     * @param type        response type
     * @param description error description
     */
    @Keep
    private external fun nativeOnFailure(type: Int, description: String?)

    /**
     *
     *
     * Response handler to be used by the JNI Bindings to forward back to core.
     *
     *
     * @param responseCode http response code
     * @param etag         response etag value
     * @param modified     response last-modified
     * @param cacheControl response cache-control
     * @param expires      response expires
     * @param retryAfter   retry-after
     * @param body         response body
     */
    @Keep
    external fun nativeOnResponse(
        responseCode: Int,
        etag: String?,
        modified: String?,
        tag: String?,
        cacheControl: String?,
        expires: String?,
        retryAfter: String?,
        body: ByteArray?
    )

    open fun cancel() {
        val call = (httpRequest as com.evtetro.sdk.maps.module.http.a_2).a
        if (call != null) {
            call.cancel()
        }
        // Zeroing under the lock waits for any handler that is mid-delivery, so once this returns
        // no result reaches native code.
        lock.lock()
        nativePtr = 0
        lock.unlock()
    }

    /**
     * Handles a local:// resource on a background task.
     *
     * @param resourceUrl url to be made
     */
    private fun executeLocalRequest(resourceUrl: String) {
        val callback = RequestCallbackHandler<Any?>(this, 14)
        val task = BackgroundTask(4)
        task.target = callback
        task.execute(resourceUrl)
    }

    /**
     * Making a network request
     *
     * @param resourceUrl url for the request to be made
     * @param etag        value sent as If-None-Match
     * @param modified    value sent as If-Modified-Since
     */
    private fun performNetworkRequest(
        resourceUrl: String,
        etag: String,
        modified: String
    ) {
        var resourceUrl = resourceUrl
        val httpRequestImpl = httpRequest as com.evtetro.sdk.maps.module.http.a_2
        val callback = b()
        callback.c = this
        try {
            if (resourceUrl.contains("mmi_h")) resourceUrl =
                resourceUrl.replace("mmi_h", "mt1")
            if (EvtetroAccountManager.getInstance().getMapSDKKey() != null) resourceUrl =
                resourceUrl.replace(
                    "v_mmi",
                    EvtetroAccountManager.getInstance().getMapSDKKey()
                )
            if (!resourceUrl.startsWith("http")) {
                resourceUrl = "https://$resourceUrl"
            }
            // URLs outside the Evtetro hosts are dropped unless other URLs are allowed
            if (EvtetroMapConfiguration.getInstance()
                    .isAllowOtherUrls() || (resourceUrl.lowercase(Locale.getDefault())
                    .contains("galvivio") || resourceUrl.lowercase(Locale.getDefault()).contains("evtetro"))
            ) {
                // If the URL fails the host check or throws IllegalArgumentException while being
                // built, nothing is sent and this method never calls the callback.
                var httpUrl: HttpUrl? = null
                try {
                    httpUrl = resourceUrl.toHttpUrl()
                } catch (ignored: IllegalArgumentException) {
                }
                if (httpUrl != null) {
                    val builder = Request.Builder()
                    if (!EvtetroMapConfiguration.getInstance()
                            .isUsingRasterStyle() && (resourceUrl.contains("/vector_tile/")
                                || resourceUrl.contains("/map_tile/") || resourceUrl.contains("/vectorTiles/"))
                    ) {
                        // When that value is null, the tile URL is sent unchanged and without the
                        // TILE header.
                        val publicKey = b.j.c as String?
                        publicKey?.let {
                            val tileUrl = resourceUrl.replace(
                                if (resourceUrl.contains("map_tile")) "map_tile" else "vector_tile",
                                "vectorTiles"
                            )
                            // 12 is the length of "vectorTiles/". E.g.
                            // ".../vector_tile/3/5/7.pbf?k=1" gives tilePath "3/5/7.pbf?k=1" and
                            // the URL ".../vectorTiles/pbf", so the path and query travel only in
                            // the encrypted header.
                            val tilePath = tileUrl.substring(
                                tileUrl.lastIndexOf("vectorTiles/") + 12,
                                tileUrl.length
                            )
                            resourceUrl = tileUrl.replace(tilePath, "pbf")

                            // the RSA key is parsed once and cached
                            val keyHolder = e.b
                            // A failed parse leaves it null, so parsing is tried again on the next
                            // tile request.
                            if (keyHolder.a == null) {
                                try {
                                    keyHolder.a = KeyFactory.getInstance("RSA").generatePublic(
                                        X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP))
                                    )
                                } catch (ex: NoSuchAlgorithmException) {
                                    ex.printStackTrace()
                                } catch (ex: InvalidKeySpecException) {
                                    ex.printStackTrace()
                                }
                            }
                            // PKCS#1 v1.5 padding limits the plaintext to the key's byte length
                            // minus 11, so a longer tilePath makes doFinal throw and the outer
                            // catch reports it.
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.ENCRYPT_MODE, keyHolder.a)
                            val encryptAuthString =
                                String(Base64.encode(cipher.doFinal(tilePath.toByteArray()), Base64.NO_WRAP))

                            //adding auth header
                            builder.header("Content-Type", "text/plain")
                            builder.header("TILE", encryptAuthString)
                        }
                    }
                    builder.url(resourceUrl)
                    builder.tag(Any::class.java, resourceUrl.lowercase(com.evtetro.sdk.maps.constants.a_2.a))
                    builder.addHeader("User-Agent", com.evtetro.sdk.maps.module.http.a_2.b)
                    // Empty strings mean no validator; an etag takes precedence, and
                    // If-Modified-Since is sent only when there is none.
                    if (etag.length > 0) {
                        builder.addHeader("If-None-Match", etag)
                    } else if (modified.length > 0) {
                        builder.addHeader("If-Modified-Since", modified)
                    }
                    val request = builder.build()
                    val call = com.evtetro.sdk.maps.module.http.a_2.e.newCall(request)
                    // Stored so cancel() can reach the in-flight call.
                    httpRequestImpl.a = call as okhttp3.internal.connection.RealCall
                    FirebasePerfOkHttpClient.enqueue(call, callback)
                }
            }
        } catch (e: Exception) {
            // Exceptions from rewriting, encryption or enqueueing go to the callback instead of
            // escaping the constructor.
            callback.a(e)
        }
    }

    /**
     *
     *
     * Passing request failure back through JNI.
     *
     *
     * @param type        response type
     * @param description error description
     */
    open fun handleFailure(type: Int, description: String?) {
        // The lock is held across the native call so cancel() cannot zero nativePtr in the middle
        // of a delivery.
        lock.lock()
        if (nativePtr != 0L) {
            nativeOnFailure(type, description)
        }
        lock.unlock()
    }

    /**
     *
     *
     * Passing request response back through JNI.
     *
     *
     * @param code         http response code
     * @param etag         response etag value
     * @param modified     response last-modified
     * @param cacheControl response cache-control
     * @param expires      response expires
     * @param retryAfter   retry-after
     * @param body         response body
     */
    open fun onResponse(
        code: Int, etag: String?, modified: String?, tag: String?, cacheControl: String?,
        expires: String?,
        retryAfter: String?, body: ByteArray?
    ) {
        // Same guard as handleFailure: results arriving after cancel() are dropped.
        lock.lock()
        if (nativePtr != 0L) {
            nativeOnResponse(code, etag, modified, tag, cacheControl, expires, retryAfter, body)
        }
        lock.unlock()
    }
}
