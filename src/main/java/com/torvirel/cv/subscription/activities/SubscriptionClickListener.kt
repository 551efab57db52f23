/*
 * Routes several unrelated click actions through one View.OnClickListener: the constructor's id
 * picks a branch of onClick, and that branch casts the two untyped arguments to the types it
 * needs. Branches dismiss dialogs, pass a tapped model or row to an adapter's stored callback, or
 * hand a time-fence item to its fragment and navigate. Others go through an adapter's listener
 * fragment to the hosting activity to dial a number, open a map or fetch driver details.
 */
package com.torvirel.cv.subscription.activities

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.navigation.fragment.findNavController
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.VehicleList
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.tolldiary.adapter.CalendarDayViewHolder
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentDetailsActivity
import com.torvirel.cv.vehicledocuments.adapters.DriverDetailAdapter
import com.torvirel.cv.vehicledocuments.models.ConsolidateDLDataModel

/**
 * The caller must pair id with arguments of the types its branch casts to; a mismatch throws
 * ClassCastException when clicked, not when constructed.
 */
class SubscriptionClickListener(
    val id: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // Dismisses the sheet, then unchecks the GST box; a null binding or checkbox skips the
            // uncheck.
            0 -> {
                (arg1 as BottomSheetDialog).dismiss()
                ((arg2 as CVSubscriptionSelectPlanActivity).binding?.cbGst as AppCompatCheckBox?)?.isChecked =
                    false
            }
            1 -> {
                arg1 as MultiTypeListAdapter
                // The stored callback is cast unchecked to (Any?) -> Unit and receives the
                // subscription model itself.
                val subscription = arg2 as VehicleSubscriptionModel
                (arg1.callback as (Any?) -> Unit).invoke(subscription)
            }
            2 -> {
                arg1 as DialogMultiListAdapter
                val item = arg2 as TimeFenceDataModelList
                with(arg1.extra as TimeFenceMainFragment?) {
                    // A null extra returns from onClick, so nothing is cleared or navigated.
                    this ?: return
                    clearLiveData()
                    // The tapped item is placed in statusData before navigate is called, so it is
                    // already set when the destination changes.
                    viewModel?.statusData?.setValue(item)
                    findNavController().navigate(
                        R.id.action_timeFenceMainFragment_to_addTimeFenceFragment
                    )
                }
            }
            3 -> {
                (arg1 as Dialog).dismiss()
                (arg2 as TimeFenceMainFragment).binding?.dialog?.notifyDataSetChanged()

            }
            4 -> {
                arg1 as MultiViewTypeAdapter
                val holder = arg2 as CalendarDayViewHolder
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
                // bound, and indexing the list with it throws IndexOutOfBoundsException; position
                // 3 reads items[3].
                val item = (arg1.items as List<*>)[holder.adapterPosition]
                (arg1.source as (Any?) -> Unit).invoke(item)

            }
            5 -> {
                // The number is dialed by the activity reached through two listener hops, adapter
                // to VehicleFragment to VehicleAndServiceActivity, and each hop is a hard cast.
                val number = arg2 as String
                (arg1 as VehicleAndServiceAdapter).let {
                    (it.listener as VehicleFragment).let {
                        (it.listener as VehicleAndServiceActivity).apply {
                            dialNumber(number)
                        }
                    }
                }
            }
            6 -> {
                (arg1 as VehicleAndServiceAdapter).let {
                    (it.listener as VehicleFragment).let {
                        (it.listener as VehicleAndServiceActivity).apply {
                            // A null vehicle, or a null or empty latitude or longitude, skips the
                            // launch; otherwise latitude 18.5 and longitude 73.8 give the
                            // coordinates extra "18.5,73.8".
                            val vehicle = arg2 as VehicleList?
                            if (!vehicle?.latitude.isNullOrEmpty() && !vehicle?.longitude.isNullOrEmpty()) {
                                startActivity(Intent(
                                    this,
                                    MapShowActivity::class.java
                                ).apply {
                                    putExtra(
                                        "coordinates",
                                        (vehicle?.latitude + "," + vehicle?.longitude)
                                    )
                                    putExtra("locName", vehicle?.location)
                                    putExtra("pointName", vehicle?.location)
                                    // vin and encryptedVin come from the activity, the outer apply
                                    // receiver.
                                    putExtra("vin", vin)
                                    putExtra(
                                        "encryptedVin",
                                        encryptedVin
                                    )
                                    putExtra("vehicleService", "vehicleService")
                                })

                            }
                        }
                    }
                }
            }
            else -> {
                // Any id other than 0 to 6, negatives included, lands here.
                arg1 as DriverDetailAdapter
                val item = arg2 as ConsolidateDLDataModel
                (arg1.listener as CVConsolidateDocumentDetailsActivity).let {
                    it.apply {
                        // The loader is shown before the request is built, so a null driverId
                        // makes !! throw with the loader already showing.
                        showLoader()
                        commonViewModel.fetchDriverDetails(
                            DriverIdRequest(
                                item.driverId!!
                            ),
                            this
                        )
                    }
                }
            }

        }
    }

}
