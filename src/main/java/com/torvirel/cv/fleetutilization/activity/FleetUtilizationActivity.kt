/*
 * Hosts the fleet utilization layout and shows or dismisses a no-network dialog when onHide and
 * onShow are called. It sets itself as the application's callback in onResume and clears that
 * field in onStop, so it is only registered between those two lifecycle points.
 */
package com.torvirel.cv.fleetutilization.activity

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.interfaces.VisibilityListener
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetutilization.fragments.FleetBaseFragment

class FleetUtilizationActivity : BaseActivity(),ProgressHost,ActionListener,VisibilityListener{
    var noNetworkDialog:Dialog?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fleet_utilization)


    }

    /**
     * Cancels the current dialog if there is one. An exception from cancel is caught and ignored,
     * so callers never see it.
     */
    fun dismissDialog(){
        try {
            if (noNetworkDialog != null && noNetworkDialog != null) {
                noNetworkDialog!!.cancel()
            }
        }catch (ex:Exception){
            ex.message
        }
    }
    override fun onShow() {
        dismissDialog()
    }

    override fun hideProgress() {
        // The nav host's primary fragment must be a FleetBaseFragment or the cast throws.
        // hideProgress is answered with a back press on the activity.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        (fragment as FleetBaseFragment).requireActivity().onBackPressed()
    }

    override fun onHide() {
        if(!isFinishing && !isFinishing){
            dismissDialog()
            // The old dialog is dismissed first, so after each onHide noNetworkDialog refers only
            // to the newly created dialog.
            noNetworkDialog = CommonHelper.createNoNetworkDialog(this)
            noNetworkDialog?.show()
        }
    }

    override fun onAction2() {

    }

    override fun onResume() {
        super.onResume()
        MahindraApplication.getInstance().callback = this
    }

    override fun onStop() {
        super.onStop()
        MahindraApplication.getInstance().callback = null
    }
}
