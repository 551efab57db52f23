package com.torvirel.cv.m4u.activity

import android.os.Bundle
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.bluesensepluscv.R

/**
 * Vehicle-service host: holds the navigation graph whose destinations are the m4u fragments,
 * starting at the vehicle service menu.
 */
class CVWyhHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_wyh_home)
    }
}
