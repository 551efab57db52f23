package com.torvirel.cv.leadgeneration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvirel.cv.leadgeneration.responses.GetVehicleModelListResponse

/**
 * The refer-a-friend form's view model: the activity and its binding send their requests only
 * once it holds the lead data (the vehicle models offered in the form).
 */
class LeadGenerationViewModel : ViewModel() {
    @JvmField
    val leadData = MutableLiveData<GetVehicleModelListResponse>()
}
