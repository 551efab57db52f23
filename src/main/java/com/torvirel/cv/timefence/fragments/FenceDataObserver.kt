/*
 * Applies view model emissions to AddTimeFenceFragment's form, and type decides what the value
 * holds. Type 0 receives the chosen vehicles, rebuilds the fragment's vehicle id list and writes a
 * short summary into thirdTimeInput. Any other type receives an existing fence and, while
 * isFormValid is still false, fills the form for editing: header, button text, name, times,
 * vehicles, days and the fence id. Because the vehicle branch sets isFormValid, a later fence
 * emission no longer refills the form.
 */
package com.torvirel.cv.timefence.fragments

import androidx.lifecycle.Observer
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.timefence.model.TimeFenceVehicle

class FenceDataObserver(val type: Int, val fragment: AddTimeFenceFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> { // vehicles
                // The unchecked cast expects the LiveData behind type 0 to carry TimeFenceVehicle
                // items; a null value changes nothing.
                val list = value as List<TimeFenceVehicle>?
                if (list != null) {
                    // The id list is rebuilt on each emission. An empty list clears the label
                    // and still marks the form valid.
                    fragment.selectedVehicles?.clear()

                    // The summary shows the first two registration numbers and counts the rest, so
                    // five vehicles A to E read "A, B, +3".
                    if (list.isNotEmpty() && list.size > 2) {
                        fragment.binding?.thirdTimeInput?.setText(
                            list[0].vehicleRegistrationNumber + ", " + list[1].vehicleRegistrationNumber + ", +" + (list.size - 2))

                        // A vehicle whose vehId is null still counts in the label but adds no id.
                        list.forEach {
                            it.vehId?.let { fragment.selectedVehicles.add(it) }
                        }
                    } else if (list.size == 1) {
                        fragment.binding?.thirdTimeInput?.setText(list[0].vehicleRegistrationNumber.toString())
                        list[0].vehId?.let { fragment.selectedVehicles?.add(it) }
                    } else if (list.size == 2) {
                        fragment.binding?.thirdTimeInput?.setText(
                            list[0].vehicleRegistrationNumber + ", " + list[1].vehicleRegistrationNumber)

                        list[0].vehId?.let { fragment.selectedVehicles?.add(it) }
                        list[1].vehId?.let { fragment.selectedVehicles?.add(it) }
                    } else {
                        fragment.binding?.thirdTimeInput?.setText("")
                    }

                    fragment.isFormValid = true
                }
            }
            else -> {
                // Any other type expects a TimeFenceDataModelList; a null value leaves the form
                // untouched.
                val data = value as TimeFenceDataModelList?
                if (data != null) {

                    if (!fragment.isFormValid) {
                        // The header and the submit text switch to edit wording before the fields
                        // are filled.
                        fragment.binding?.titleBar?.setHeader(
                            R.drawable.ic_arrow_18,
                            fragment.getString(R.string.editTimeFence), false
                        )

                        fragment.binding?.submitButton?.text =
                            fragment.requireActivity().resources.getString(R.string.app_update_btn_text)

                        fragment.binding?.nameInput?.setText(data.name.toString())
                        fragment.binding?.startTimeInput?.setText(
                            CvUtils.formatTime12Hour(data.timeStart.toString()))
                         fragment.binding?.endTimeInput?.setText(
                             CvUtils.formatTime12Hour(data.timeEnd.toString()))


                        // timeFenceVehicleDetails, and later days and enabledStatus, must be
                        // non-null, or the !! throws.
                        val size = data.timeFenceVehicleDetails!!.size
                        var i = 0
                        val vehicles = fragment.selectedRegistrationNumbers

                        // Fills the id list and the registration list index for index, appending
                        // to whatever they already hold.
                        while (i < size) {
                             fragment.selectedVehicles.add(data.timeFenceVehicleDetails[i].vehId)
                             vehicles.add(data.timeFenceVehicleDetails[i].vehicleRegistrationNumber.toString())
                            i++
                        }

                        // Publishing the registration numbers on messageData lets
                        // AddTimeFenceVehicleFragment, which adopts that LiveData in onResume,
                        // start with them as its adapter's selectedRegistrationNumbers.
                        fragment.viewModel?.messageData?.setValue(vehicles)

                        // Uses the same summary rule as the vehicle branch; a fence with no
                        // vehicles leaves the label as it is.
                        if (data.timeFenceVehicleDetails.size == 2) {
                            fragment.binding?.thirdTimeInput?.setText(
                                data.timeFenceVehicleDetails[0].vehicleRegistrationNumber + ", " + data.timeFenceVehicleDetails[1].vehicleRegistrationNumber)
                        } else if (data.timeFenceVehicleDetails.size == 1) {
                            fragment.binding?.thirdTimeInput?.setText(data.timeFenceVehicleDetails[0].vehicleRegistrationNumber.toString())
                        } else if (data.timeFenceVehicleDetails.size > 2) {
                            fragment.binding?.thirdTimeInput?.setText(
                                data.timeFenceVehicleDetails[0].vehicleRegistrationNumber + ", " + data.timeFenceVehicleDetails[1].vehicleRegistrationNumber + ", +" + (data.timeFenceVehicleDetails.size - 2))
                        }

                        // Day numbers run from 1 (Monday) to 7 (Sunday)
                        data.days!!.forEach {
                            // Each known day code toggles one day and refreshes the submit button;
                            // "ALL" only calls toggleEveryday, and unknown codes are skipped.
                            when (it) {
                                "MON" -> {
                                    fragment.toggleDay(1)
                                    fragment.updateSubmitButton()
                                }

                                "TUE" -> {
                                    fragment.toggleDay(2)
                                    fragment.updateSubmitButton()
                                }

                                "WED" -> {
                                    fragment.toggleDay(3)
                                    fragment.updateSubmitButton()
                                }

                                "THU" -> {
                                    fragment.toggleDay(4)
                                    fragment.updateSubmitButton()
                                }

                                "FRI" -> {
                                    fragment.toggleDay(5)
                                    fragment.updateSubmitButton()
                                }

                                "SAT" -> {
                                    fragment.toggleDay(6)
                                    fragment.updateSubmitButton()
                                }

                                "SUN" -> {
                                    fragment.toggleDay(7)
                                    fragment.updateSubmitButton()
                                }

                                "ALL" -> {
                                    fragment.toggleEveryday()
                                }
                            }
                        }

                        fragment.pendingIndex = data.id
                        fragment.isEditMode = data.enabledStatus!!

                        fragment.isLoading = true
                    }
                }
            }
        }
    }
}
