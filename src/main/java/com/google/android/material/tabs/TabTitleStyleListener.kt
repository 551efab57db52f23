/*
 * Keeps tab title styling in step with tab selection for several screens, or moves a ViewPager
 * when kind is 0. Each callback switches on kind and casts owner to the type that kind expects. It
 * then takes that screen's tab layout and walks a fixed child path to the title TextView of the
 * tab passed in. onTabSelected applies a bold text appearance and onTabUnselected applies the
 * matching light one, so a title is bold only while its tab is selected. The listener keeps no
 * state beyond owner and kind, so one instance can serve every tab of its layout.
 */
package com.google.android.material.tabs

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity
import com.torvirel.adrenox.smarthome.activities.SmartHomeMainActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVAlertConfigurationActivity
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripManagementActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity
import com.torvirel.cv.digilocker.activity.CVDigiLockerVehicleDocumentActivity
import com.torvirel.cv.drivermanagement.activity.DriverManagementActivity
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity
import com.torvirel.cv.vehiclechecklist.activities.VCOwnerChecklistHistory

/**
 * kind picks the type owner must have: 0 a ViewPager, 1 to 9 a specific activity, anything else a
 * VCOwnerChecklistHistory. If kind and owner don't match, the first callback throws ClassCastException.
 */
class TabTitleStyleListener(@JvmField val owner: KeyEvent.Callback, @JvmField val kind: Int) : TabLayout.OnTabSelectedListener {
    /**
     * Every branch forces tab with !!, so a null tab throws NullPointerException. Nothing
     * range-checks kind beyond the when.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // kind is fixed at construction, so every call through this listener takes the same
        // branch. The branches differ only in the owner type, in how its tab layout is reached and
        // in which bold style is used.
        when (kind) {
            // Only this branch moves a pager. It sets currentItem to tab.position and changes no text
            // style.
            0 -> {
                (owner as ViewPager).currentItem = tab!!.position
            }

            // Worked path for kind 1 with tab.position 2: tabLayout's child 0, then that view's
            // child 2 cast to LinearLayout, then its child 1 cast to TextView, which is the view
            // restyled.
            1 -> {
                // tabLayout is read at call time, so it must already be set on the activity when
                // the first tab change arrives.
                val tabs: ViewGroup = (owner as RouteAndPlaceActivity).tabLayout

                // Every branch from 1 onward calls setCustomView(null) on the tab before finding its title
                // view, in both this method and onTabUnselected.
                tab!!.setCustomView(null as android.view.View?)
                // This assumes child 0 of the layout is a ViewGroup with one LinearLayout per tab,
                // in order, and the title TextView at index 1 of each. If tab.position is at or past the
                // child count, getChildAt returns null and the cast throws.
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // Each bold style here must match the light style onTabUnselected applies for the same kind.
                // Branches 1, 2, 3 and 9 use the Alerts pair; 4 to 8 and the default use the CVTab
                // pair.
                view.setTextAppearance(R.style.AlertsBoldTextAppearance)
            }

            2 -> {
                // This is the same walk as kind 1, but against SmartHomeMainActivity's tabLayout,
                // and it again uses the Alerts bold style.
                val tabs: ViewGroup = (owner as SmartHomeMainActivity).tabLayout

                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.AlertsBoldTextAppearance)
            }

            3 -> {
                // CVAlertConfigurationActivity is the owner here. Apart from that cast, the branch
                // is identical to kinds 1 and 2.
                val tabs: ViewGroup = (owner as CVAlertConfigurationActivity).tabLayout

                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.AlertsBoldTextAppearance)
            }

            4 -> {
                // DriverTripManagementActivity supplies the layout. The title path is unchanged,
                // but the bold style switches to the CVTab one below.
                val tabs: ViewGroup = (owner as DriverTripManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // From here on the CVTab style is used. onTabUnselected restores this branch with
                // CVTabLightTextAppearance.
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }


            5 -> {
                // ConsignmentManagementActivity is the owner, with the same path and CVTab bold
                // style as kind 4.
                val tabs: ViewGroup = (owner as ConsignmentManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }
            6 -> {
                // CVDigiLockerVehicleDocumentActivity is the owner, with the same path and style
                // as kinds 4 and 5.
                val tabs: ViewGroup = (owner as CVDigiLockerVehicleDocumentActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }
            7 -> {
                // DriverManagementActivity is the owner, with the same path and style as kinds 4
                // to 6.
                val tabs: ViewGroup = (owner as DriverManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }
            8 -> {
                // Unlike the other activity branches, the layout comes through the activity's
                // binding, so binding must be set before any tab changes.
                val tabs: ViewGroup = (owner as CVTollRechargeHistoryActivity).binding.tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }
            9 -> {
                // Although it follows the CVTab branches, kind 9 uses the Alerts bold style.
                // onTabUnselected matches it with AlertsLightTabTextAppearance.
                val tabs: ViewGroup = (owner as VehicleAndServiceActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.AlertsBoldTextAppearance)
            }
            else -> {
                // Any kind below 0 or above 9 lands here. A null binding throws at !! before the tab
                // is touched.
                val tabs: ViewGroup = (owner as VCOwnerChecklistHistory).binding?.tabLayout!!
                tab!!.setCustomView(null as android.view.View?)
                // This is the same walk as every other branch. For tab.position 0, the first
                // LinearLayout under child 0 is taken and its second child is restyled.
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabBoldTextAppearance)
            }
        }
    }

    private fun k(tab: TabLayout.Tab?) {
    }

    private fun a(tab: TabLayout.Tab?) {
    }

    private fun b(tab: TabLayout.Tab?) {
    }

    private fun c(tab: TabLayout.Tab?) {
    }

    private fun d(tab: TabLayout.Tab?) {
    }

    private fun e(tab: TabLayout.Tab?) {
    }

    private fun f(tab: TabLayout.Tab?) {
    }

    private fun g(tab: TabLayout.Tab?) {
    }

    private fun h(tab: TabLayout.Tab?) {
    }

    private fun i(tab: TabLayout.Tab?) {
    }

    private fun j(tab: TabLayout.Tab?) {
    }

    /**
     * This mirrors onTabSelected. Each branch walks the same child path and applies the light style paired
     * with onTabSelected's bold one, so the two methods must change together.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // kind is switched on again here, so the unselect branch always pairs with the select
        // branch for the same owner type.
        when (kind) {
            // For the pager case nothing is undone, and currentItem stays where onTabSelected set it.
            0 -> {}
            1 -> {
                // For kinds 1 to 3 the layout is held as a nullable ViewGroup and unwrapped with
                // !! at the walk. The matching select branches assign it straight to a non-null
                // ViewGroup instead.
                val tabs: ViewGroup? =(owner as RouteAndPlaceActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs!!.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // This light style serves kinds 1 to 3 and 9. If the bold style in onTabSelected
                // changes, this one must still undo it.
                view.setTextAppearance(R.style.AlertsLightTabTextAppearance)
            }
            2 -> {
                // This uses the same nullable handling as kind 1, with SmartHomeMainActivity as
                // owner.
                val tabs: ViewGroup? =(owner as SmartHomeMainActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs!!.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.AlertsLightTabTextAppearance)
            }
            3 -> {
                // CVAlertConfigurationActivity is the owner, handled like kinds 1 and 2.
                val tabs: ViewGroup? =(owner as CVAlertConfigurationActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs!!.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.AlertsLightTabTextAppearance)
            }
            4 -> {
                // From kind 4 onward the layout is typed non-null again. tab is forced on the next
                // line, so the later uses of tab cannot be null.
                val tabs: ViewGroup = (owner as DriverTripManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // This is the CVTab light style, the counterpart of CVTabBoldTextAppearance set
                // for the same kind in onTabSelected.
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
            5 -> {
                val tabs: ViewGroup = (owner as ConsignmentManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
            6 -> {
                val tabs: ViewGroup = (owner as CVDigiLockerVehicleDocumentActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
            7 -> {
                val tabs: ViewGroup = (owner as DriverManagementActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
            8 -> {
                // As on selection, kind 8 reaches the layout through binding.tabLayout.
                val tabs: ViewGroup = (owner as CVTollRechargeHistoryActivity).binding.tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
            9 -> {
                val tabs: ViewGroup = (owner as VehicleAndServiceActivity).tabLayout
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // kind 9 again takes the Alerts light style rather than the CVTab one, to match
                // its bold Alerts style.
                view.setTextAppearance(R.style.AlertsLightTabTextAppearance)
            }
            else -> {
                // Same default as onTabSelected: kind outside 0 to 9 needs a VCOwnerChecklistHistory with a
                // non-null binding.
                val tabs: ViewGroup = (owner as VCOwnerChecklistHistory).binding?.tabLayout!!
                // The custom view is cleared only after the binding check above succeeds, so a
                // null binding leaves the tab untouched.
                tab!!.setCustomView(null as android.view.View?)
                val view = (((tabs.getChildAt(0) as ViewGroup)
                    .getChildAt(
                        tab!!.position
                    ) as LinearLayout)
                    .getChildAt(1) as TextView)
                // This is the light counterpart for the default branch, the only path that handles
                // kinds outside 0 to 9.
                view.setTextAppearance(R.style.CVTabLightTextAppearance)
            }
        }
    }

    /**
     * This does nothing for any value of kind.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
