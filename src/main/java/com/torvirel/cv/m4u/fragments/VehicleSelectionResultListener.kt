package com.torvirel.cv.m4u.fragments

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import com.torvirel.cv.m4u.viewmodel.ServiceBookingViewModel
import com.torvirel.bluesensepluscv.R

/**
 * Receives the vehicle picker's result for WhyBookNewServiceFragment. Any result code other than
 * RESULT_OK leaves the fragment unchanged. As the scroll listener of the booking form it pages the
 * dealer search.
 */
class VehicleSelectionResultListener(
    private val fragment: WhyBookNewServiceFragment
) : ActivityResultCallback<ActivityResult>, NestedScrollView.OnScrollChangeListener {

    /**
     * Scrolling down to the end of the form while a dealer search is shown asks for the next page
     * of that search; its dealers are appended to the list.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(0) ?: return
        val query = fragment.binding?.couponEdit?.text?.toString() ?: return
        if (scrollY > oldScrollY && scrollY >= content.measuredHeight - v.measuredHeight &&
            query.length > 2 && fragment.pendingItems != null
        ) {
            fragment.isDealerLoaded = true
            fragment.pendingCount++
            ServiceBookingViewModel.launchSearch(
                fragment.serviceBookingViewModel, fragment.contactNumber, query,
                fragment.modelDesc, fragment.chassisNumber, fragment.pendingCount
            )
            fragment.serviceBookingViewModel.repository.detailsResult
                .observe(fragment.viewLifecycleOwner, fragment.holidayObserver)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data
            fragment.binding?.notesEdit?.setText(data?.getStringExtra("vehicle_num").toString())
            fragment.binding?.discountText?.text = data?.getStringExtra("odoMeter").toString()+fragment.resources.getString(R.string.cv_kms)
            // ****** FOR M4U Vehicle Selection
            fragment.vehicle = data?.getParcelableExtra("VehicleDataModel")
            // keeps the last 8 characters of the VIN
            fragment.chassisNumber = fragment.vehicle?.vinPlainText?.takeLast(8)
            fragment.modelDesc = fragment.vehicle?.dmsModelDesc
            fragment.contactNumber = fragment.vehicle?.wyhNumber

            // Missing contact or chassis numbers are sent as empty strings. The observer is tied
            // to the fragment's view lifecycle.
            fragment.availabilityViewModel?.fetchVehicleInfo(fragment.contactNumber ?: "", fragment.chassisNumber ?: "")
                ?.observe(fragment.viewLifecycleOwner, fragment.vehicleObserver)

            // ****** End M4U Vehicle Selection
        }
    }
}
