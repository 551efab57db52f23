/*
 * Reacts to page events in a payment WebView by showing and hiding a loader, and reads back the
 * page's HTML once a response page finishes loading. The constructor's type picks the host and
 * helpers: 0 treats host as EpaymentActivity and uses AppHelpers, while other values treat it as
 * WyhPaymentGateWayFragment and use UserRoleHelpers. The host must match the type, because
 * onPageStarted casts it.
 */
package com.torvirel.adrenox.epayment.activity

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.AppHelpers
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.cv.m4u.fragments.WyhPaymentGateWayFragment

class PaymentWebViewClient : WebViewClient {

    //EpaymentActivity for EV, WyhPaymentGateWayFragment for m4u
    private var host: Any? = null

    /**
     * onReceivedSslError tests for 1, while the other callbacks test for 0. A value outside these
     * takes the non-EV path in most callbacks but the EV path for SSL errors.
     */
    private var type: Int = 0
    private var webView: WebView? = null

    companion object {
        private const val EV_TYPE = 0
        private const val M4U_TYPE = 1
    }

    constructor(webView: WebView?, host: Any?, type: Int) {
        this.webView = webView
        this.host = host
        this.type = type
    }

    /**
     * The injected script passes the html element's markup, wrapped in head tags, to
     * window.HTMLOUT.processHTML, so a JavaScript interface named HTMLOUT must be registered on
     * the WebView. It runs only when the URL contains the response path, and url must be non-null.
     */
    override fun onPageFinished(view: WebView?, url: String?) {

        when(type) {
            EV_TYPE -> {
                super.onPageFinished(webView, url)
                AppHelpers.hideProgressDialog()
                if (url!!.contains("/ccavResponseHandler")) {
                    webView!!.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")

                }
            }
            else -> {
                super.onPageFinished(webView, url)
                UserRoleHelpers.dismissLoader()
                if (url!!.contains("/ccavenueresponse")) {
                    webView!!.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                }

            }
        }

    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

        when(type) {
            EV_TYPE -> {
                super.onReceivedError(view, request, error)
            }
            else -> {
                super.onReceivedError(view, request, error)
                UserRoleHelpers.dismissLoader()
            }
        }
    }

    /**
     * The default handler cancels the load on a certificate error. The m4u path also dismisses its
     * loader.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        when(type) {
            M4U_TYPE -> {
                super.onReceivedSslError(view, handler, error)
                UserRoleHelpers.dismissLoader()
            }
            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(type) {
            EV_TYPE -> {
                super.onPageStarted(view, url, favicon)
                AppHelpers.showProgressDialog(host as EpaymentActivity)
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                // requireActivity throws if the fragment is not attached when a page starts
                // loading.
                UserRoleHelpers.showPaymentSuccess((host as WyhPaymentGateWayFragment).requireActivity())

            }

        }

    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {

        return super.onRenderProcessGone(view, detail)
    }


}
