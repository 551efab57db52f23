/*
 * Handles clicks on CVFleetMangerVehicleAddActivity according to mode. Mode 0 returns the chosen
 * vehicle ids as the activity result and closes the screen. Any other mode flips select-all based
 * on agreeCheckBox.
 */
package com.torvirel.cv.fleetmanagerprofile.activity

import android.app.Activity
import android.content.Intent
import android.view.View

class VehicleListClickListener(
    private val activity: CVFleetMangerVehicleAddActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {

            0 -> {
                val returnIntent  = Intent()
                val list = arrayListOf<Int>()
                for (i in activity.selectedVehicles.indices) {
                    // Duplicate ids are skipped and first-seen order is kept, so [4, 7, 4] gives
                    // [4, 7]. A null vehicleId throws at !!.
                    if(!list.contains(activity.selectedVehicles[i].vehicleId!!)) {
                        list.add(activity.selectedVehicles[i].vehicleId!!)
                    }
                }

                returnIntent.putIntegerArrayListExtra("vehicle_list", list)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }

            else -> {
                // A null binding counts as unchecked, so toggleSelectAll(true) runs.
                if (activity.binding?.agreeCheckBox?.isChecked == true) {
                    activity.toggleSelectAll(false)
                } else {
                    activity.toggleSelectAll(true)
                }
            }
        }
    }
}
