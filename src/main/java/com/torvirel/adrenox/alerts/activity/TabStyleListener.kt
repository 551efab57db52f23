/*
 * Bolds the title of a selected tab and lightens the title of an unselected one, for tab layouts
 * reached in several ways. variant decides where the TabLayout comes from: target itself for 0 and
 * 1, or a view held by the binding in owner for the rest. variant also picks which pair of text
 * appearances is used. Both callbacks go from the layout's first child to the tab view at
 * tab.position and restyle its title, so the select and unselect branches for a variant must stay
 * in step.
 */
package com.torvirel.adrenox.alerts.activity

import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import com.google.android.datatransport.cct.internal.LiveTrackingBinding
import com.google.android.material.tabs.TabLayout

import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.adrenox.databinding.AbstractTabbedPagerBinding
import com.torvirel.bluesensepluscv.R

class TabStyleListener(@JvmField val variant: Int, @JvmField val target: Any, @JvmField val owner: Any) :
    TabLayout.OnTabSelectedListener {
    /**
     * This constructor reorders its arguments: the TabLayout becomes target and the activity
     * becomes owner. That suits variants 0 and 1, which read only target.
     */
    constructor(activity: BaseActivity, layout: TabLayout, variant: Int)
            : this(variant, layout, activity)

    private fun ignoreAlertsTab(tab: TabLayout.Tab?) {
    }

    private fun ignoreOwnerAlertsTab(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Variants outside 0 to 3 need a TbtButtonsBinding whose listener is a TabLayout. They
        // find the title by the id tv_tab_title rather than by child index, so the TextView may
        // sit at any depth in the tab view.
        when (variant) {
            0 -> {
                // Only variants 0 and 1 clear the tab's custom view before the lookup. The
                // binding-based variants go straight to the walk.
                tab!!.setCustomView(null as android.view.View?)
                (((((target as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.AlertsBoldTextAppearance
                    ))
            }
            // This is identical to variant 0, using the Alerts bold style on target. For
            // tab.position 1, the second LinearLayout under child 0 is taken and its child 1 is
            // restyled.
            1 -> {
                tab!!.setCustomView(null as android.view.View?)
                (((((target as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.AlertsBoldTextAppearance
                    ))
            }
            // owner must be a LiveTrackingBinding whose bottomSheet is a TabLayout. As in variants 0 and 1, the title is child
            // 1 of the LinearLayout at index tab.position.
            2 -> {
                (((((owner as LiveTrackingBinding)
                    .bottomSheet as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.CVTabBoldTextAppearance
                    )
            }
            // Here owner must be an AbstractTabbedPagerBinding. Its tabLayout is used
            // without a cast.
            3 -> {
                (((((owner as AbstractTabbedPagerBinding)
                    .tabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.CVTabBoldTextAppearance
                    )
            }
            else -> {
                (((((owner as TbtButtonsBinding)
                    .listener as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .findViewById<TextView>(R.id.tv_tab_title)
                    .setTextAppearance(
                        R.style.CVTabBoldTextAppearance
                    ))
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Mirrors onTabSelected branch for branch, swapping each bold style for its light
        // counterpart: Alerts for 0 and 1, CVTab for the rest.
        when (variant) {
            0 -> {
                // As on selection, the custom view is cleared only for the target-based variants.
                tab!!.setCustomView(null as android.view.View?)
                (((((target as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.AlertsLightTabTextAppearance
                    ))
            }
            1 -> {
                tab!!.setCustomView(null as android.view.View?)
                (((((target as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.AlertsLightTabTextAppearance
                    ))
            }
            // This uses the same bottomSheet cast as on selection. If bottomSheet is not a
            // TabLayout, the cast throws ClassCastException.
            2 -> {
                (((((owner as LiveTrackingBinding)
                    .bottomSheet as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.CVTabLightTextAppearance
                    )
            }
            // The AbstractTabbedPagerBinding's tabLayout title is set back to the CVTab light
            // style.
            3 -> {
                (((((owner as AbstractTabbedPagerBinding)
                    .tabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                    .setTextAppearance(
                        R.style.CVTabLightTextAppearance
                    )
            }
            else -> {
                (((((owner as TbtButtonsBinding)
                    .listener as TabLayout)
                    .getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .findViewById<TextView>(R.id.tv_tab_title)
                    .setTextAppearance(
                        R.style.CVTabLightTextAppearance
                    ))
            }
        }
    }

    /**
     * Reselecting a tab changes no style, so its title stays bold from the last onTabSelected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
