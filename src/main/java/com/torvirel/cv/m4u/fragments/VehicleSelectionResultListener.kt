package com.torvirel.cv.m4u.fragments

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torvirel.bluesensepluscv.R

/**
 * Receives the vehicle picker's result for WhyBookNewServiceFragment. Any result code other than
 * RESULT_OK leaves the fragment unchanged.
 */
class VehicleSelectionResultListener(
    private val fragment: WhyBookNewServiceFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data
            fragment.binding?.notesEdit?.setText(data?.getStringExtra("vehicle_num").toString())
            fragment.binding?.discountText?.text = data?.getStringExtra("odoMeter").toString()+fragment.resources.getString(R.string.cv_kms)
            // ****** FOR M4U Vehicle Selection
            fragment.vehicle = data?.getParcelableExtra("VehicleDataModel")
            // keeps the last 8 characters of the VIN
            fragment.chassisNumber = fragment.vehicle?.vinPlainText?.substring(
                fragment.vehicle?.vinPlainText?.length?.minus(
                    8
                ) ?: 0
            )
            fragment.modelDesc = fragment.vehicle?.dmsModelDesc
            fragment.contactNumber = fragment.vehicle?.wyhNumber

            // Missing contact or chassis numbers are sent as empty strings. The observer is tied
            // to the activity's lifecycle, not the fragment's.
            fragment.availabilityViewModel?.fetchVehicleInfo(fragment.contactNumber ?: "", fragment.chassisNumber ?: "")
                ?.observe(fragment.requireActivity(), fragment.vehicleObserver)

            // ****** End M4U Vehicle Selection
        }
    }
}
