/*
 * Validates one field of the CVAddFleetManagerActivity form after each edit, with mode choosing
 * the field. afterTextChanged ignores the Editable it is given and rereads the field's current
 * text through the activity's binding. It then sets or clears that field's error label with a
 * string resource. Every branch, including the fallback, ends by calling updateSaveButtonState, so
 * the activity rechecks its save button after any edit to a watched field. The other two callbacks
 * make no change to the form.
 */
package com.torvirel.cv.fleetmanagerprofile.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.bluesensepluscv.R

/**
 * Mode values 0 to 6 each pick a field and its error label; any other value only refreshes the
 * save button state.
 */
class FleetFormTextWatcher(
    private val activity: CVAddFleetManagerActivity,
    private val mode: Int
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        activity.TAG
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.TAG
    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            // User name
            0 -> {
                val mobile1 = activity.binding?.input2?.text.toString()
                // trim { it <= ' ' } strips leading and trailing spaces and control characters, so
                // input made only of whitespace counts as empty here and in the branches below.
                if (!TextUtils.isEmpty(mobile1.trim { it <= ' ' })) {
                    activity.binding?.errorMobileSecondText?.text = ""
                } else {
                    activity.binding?.errorMobileSecondText?.text =
                        activity.getString(R.string.enter_valid_username)
                }
                activity.updateSaveButtonState()
            }

            // Email Id
            1 -> {
                val mobile2 = activity.binding?.mobileInput?.text.toString()
                // Input such as "   " trims to empty and goes straight to the outer else, so
                // isValidEmail only sees non-blank text; both failure paths show the same
                // invalid_email_rule message.
                if (!TextUtils.isEmpty(mobile2.trim { it <= ' ' })) {
                    if (CommonHelper.isValidEmail(activity.binding?.mobileInput?.text.toString().trim { it <= ' ' })) {
                        activity.binding?.errorNameText?.text = ""
                        activity.updateSaveButtonState()
                    } else {
                        activity.binding?.errorNameText?.text =
                            activity.getString(R.string.invalid_email_rule)
                        activity.updateSaveButtonState()
                    }
                } else {
                    activity.binding?.errorNameText?.text =
                        activity.getString(R.string.invalid_email_rule)
                    activity.updateSaveButtonState()
                }
            }

            // 10-digit numbers
            2 -> {

                val mobile = activity.binding?.input3?.text.toString()
                if (!TextUtils.isEmpty(mobile.trim { it <= ' ' })) {
                    // The length test uses the untrimmed text, while isValidName gets the trimmed
                    // text. An entry such as "9876543210" passes this step and goes on to
                    // isValidName. A 9- or 11-character entry fails here and shows
                    // enter_valid_number.
                    if (activity.binding?.input3?.text.toString().length == 10) {
                        // All three failure paths in this branch show the same enter_valid_number
                        // message, so the label does not tell the user which check failed.
                        if (CommonHelper.isValidName(activity.binding?.input3?.text.toString().trim { it <= ' ' })) {
                            activity.binding?.errorEmailText?.text = ""
                            activity.updateSaveButtonState()
                        } else {
                            activity.binding?.errorEmailText?.text =
                                activity.getString(R.string.enter_valid_number)
                            activity.updateSaveButtonState()
                        }
                    } else {
                        activity.binding?.errorEmailText?.text =
                            activity.getString(R.string.enter_valid_number)
                        activity.updateSaveButtonState()
                    }

                } else {
                    activity.binding?.errorEmailText?.text =
                        activity.getString(R.string.enter_valid_number)
                    activity.updateSaveButtonState()
                }
            }
            3 -> {

                // Same three-step check as mode 2: non-blank, exactly 10 characters, then
                // isValidName. It is applied to input4, and its result goes to errorFleetText.
                val mobile3 = activity.binding?.input4?.text.toString()
                if (!TextUtils.isEmpty(mobile3.trim { it <= ' ' })) {
                    if (activity.binding?.input4?.text.toString().length == 10) {
                        if (CommonHelper.isValidName(activity.binding?.input4?.text.toString().trim { it <= ' ' })) {
                            activity.binding?.errorFleetText?.text = ""
                            activity.updateSaveButtonState()
                        }else {
                            activity.binding?.errorFleetText?.text =
                                activity.getString(R.string.enter_valid_number)
                            activity.updateSaveButtonState()
                        }
                    } else {
                        activity.binding?.errorFleetText?.text =
                            activity.getString(R.string.enter_valid_number)
                        activity.updateSaveButtonState()
                    }

                } else {
                    activity.binding?.errorFleetText?.text =
                        activity.getString(R.string.enter_valid_number)
                    activity.updateSaveButtonState()
                }


            }
            // Same checks as mode 2, for emergencyInput, with the result written to errorDobText.
            4 -> {
                val mobile4 = activity.binding?.emergencyInput?.text.toString()
                if (!TextUtils.isEmpty(mobile4.trim { it <= ' ' })) {
                    if (activity.binding?.emergencyInput?.text.toString().length == 10) {
                        if (CommonHelper.isValidName(activity.binding?.emergencyInput?.text.toString().trim { it <= ' ' })) {
                            activity.binding?.errorDobText?.text = ""
                            activity.updateSaveButtonState()
                        } else {
                            activity.binding?.errorDobText?.text =
                                activity.getString(R.string.enter_valid_number)
                            activity.updateSaveButtonState()
                        }
                    } else {
                        activity.binding?.errorDobText?.text =
                            activity.getString(R.string.enter_valid_number)
                        activity.updateSaveButtonState()
                    }

                } else {
                    activity.binding?.errorDobText?.text =
                        activity.getString(R.string.enter_valid_number)
                    activity.updateSaveButtonState()
                }

            }
            // Mandatory fields
            5 -> {
                // Mode 5 writes errorDobText, the same label as mode 4, so that label shows the
                // result of whichever of the two fields changed last.
                val emergency2 = activity.binding?.emailInput?.text.toString()
                if (!TextUtils.isEmpty(emergency2.trim { it <= ' ' })) {
                    activity.binding?.errorDobText?.text = ""
                } else {
                    activity.binding?.errorDobText?.text =
                        activity.getString(R.string.mandatory_fields)
                }
                // This is called whether the field is filled or empty, so clearing the field also
                // refreshes the save button state.
                activity.updateSaveButtonState()

            }
            6 -> {

                // Only emptiness is checked here, and the result goes to errorMobileText.
                val email = activity.binding?.input1?.text.toString()
                if (!TextUtils.isEmpty(email.trim { it <= ' ' })) {
                    activity.binding?.errorMobileText?.text = ""
                } else {
                    activity.binding?.errorMobileText?.text =
                        activity.getString(R.string.mandatory_fields)
                }
                activity.updateSaveButtonState()
            }

            else -> {
                //default scenario
                activity.updateSaveButtonState()
            }
        }
    }
}
