/*
 * Sets up the fragment's WebView and loads a certificate page whose address is a base string
 * resource followed by the certificate, mobile and chassis numbers as query values. Only
 * rsaBuyShield being exactly true picks the shield base; false or null picks the RSA base. Any
 * exception thrown here is caught and not rethrown.
 */
package com.torvirel.cv.m4u.fragments

import android.webkit.WebViewClient
import com.torvirel.bluesensepluscv.R

suspend fun loadCertificateAction(fragment: WyhViewCertificateFragment) {
    try {


        // With no binding, every safe call below is skipped and nothing loads.
        val mywebview = fragment.binding?.webView
        val webSettings = mywebview?.settings

        webSettings?.javaScriptEnabled = true;
        webSettings?.setBuiltInZoomControls(true);
        webSettings?.displayZoomControls = false;
        // A plain WebViewClient keeps page navigation inside this WebView.
        mywebview?.setWebViewClient(WebViewClient());

        if(fragment.rsaBuyShield == true)
        {
            mywebview?.loadUrl(fragment.resources.getString(R.string.base_url_shield_certificate) + "cno=" + fragment.certificateNumber + "&mno=" + fragment.mobileNumber + "&chassisnumber=" + fragment.chassisNumber);

        }
        else
        {
            mywebview?.loadUrl(fragment.resources.getString(R.string.base_url_rsa_certificate) + "cno=" + fragment.certificateNumber + "&mno=" + fragment.mobileNumber + "&chassisnumber=" + fragment.chassisNumber);
        }


    }catch (ex:Exception){
        ex.message;
    }
}
