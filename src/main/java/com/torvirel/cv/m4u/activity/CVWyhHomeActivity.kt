package com.torvirel.cv.m4u.activity

import android.os.Bundle
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import retrofit2.Call

/**
 * Vehicle-service host: holds the navigation graph whose destinations are the m4u fragments,
 * starting at the vehicle service menu. It fetches the service-booking token (stored as
 * "M4U_AUTH_TOKEN") that the m4u requests carry.
 */
class CVWyhHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_wyh_home)
        (ServiceFactory.getInstance().apiService.fetchUserData(MahindraApplication.getInstance().getJwtToken()) as Call<Any>)
            .enqueue(MultiTypeResponseCallback(18))
    }
}
