/*
 * Parcelable holder for one expense receipt's name, url and size, all optional strings.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpenseReceiptList(
    var receiptName: String? = null,
    var url: String? = null,
    var size: String? = null
) : Parcelable
