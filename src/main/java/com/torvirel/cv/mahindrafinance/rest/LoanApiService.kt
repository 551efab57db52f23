package com.torvirel.cv.mahindrafinance.rest

import androidx.lifecycle.ViewModel
import com.torvirel.cv.common.activities.MultiTypeResponseCallback

/**
 * Holds the shared callback that the loan screens hand to their loan requests; the requests run
 * only while it is set.
 */
class LoanApiService : ViewModel() {
    @JvmField
    val callback: MultiTypeResponseCallback? = MultiTypeResponseCallback(25)
}
