/*
 * Parcelable loan record for a vehicle id, with amount, bank name, duration and start and end
 * dates, every field nullable.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetLoanDataModel(
    var id: Int? = null,
    var vehicleId: Int? = null,
    var amount: Double? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var duration: Int? = null,
    var bankName: String? = null
) : Parcelable
