package com.torvirel.cv.mahindrafinance.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R

/**
 * Shows the financier's loan application or investment page given by the "MF_WEB_PAGE" extra.
 */
class MFNewLoanApplyInvestActivity : BaseActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mf_new_loan_apply_invest)
        findViewById<TitleBarView>(R.id.mf_web_title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_mahindra_finance), false)
        val webView = findViewById<WebView>(R.id.mf_web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("MF_WEB_PAGE")?.let { webView.loadUrl(it) }
    }
}
