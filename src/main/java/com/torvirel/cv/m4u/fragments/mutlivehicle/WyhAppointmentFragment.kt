/*
 * Shows the appointments list inside a parent fragment and wires each row to select and cancel
 * handlers on this class. onCreateView inflates the layout through data binding. onViewCreated
 * then fetches an M4uViewModel shared through the parent fragment and attaches the list adapter.
 * onResume subscribes the result observer to the view model's live data. The lateinit view model
 * is only set in onViewCreated, so onResume depends on onViewCreated having run first. The
 * companion function copies one API appointment into a ServiceTrackingModel.
 */
package com.torvirel.cv.m4u.fragments.mutlivehicle

import com.torvirel.cv.common.activities.ActivityMethodReference
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.FleetListBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.Appointments

class WyhAppointmentFragment : MahindraBaseFragment() {
    lateinit var binding: FleetListBinding
    private lateinit var serviceTrackingViewModel: M4uViewModel
    /**
     * A single instance is kept for the fragment's life, so every resume registers the same
     * observer object.
     */
    private val observer = ResultObserver(this,19)
    lateinit var appointmentAdapter: MultiViewListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_wyh_appointment,
            container, false
        )
        // Lets LiveData bound in the layout update only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Observed with this fragment's view lifecycle as owner, so it is removed when the view is
        // destroyed. Re-adding the same observer with the same owner on each resume is ignored by
        // LiveData, so updates are not duplicated.
        serviceTrackingViewModel.liveData?.observe(viewLifecycleOwner, observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The store belongs to the parent fragment, so sibling fragments under the same parent get
        // the same M4uViewModel. The provider only asks the factory for an instance when that
        // store holds none yet.
        serviceTrackingViewModel =
            androidx.lifecycle.ViewModelProvider(requireParentFragment(), ViewModelFactory(M4uViewModel(ApiLiveDataHolder()))).get(
                M4uViewModel::class.java
            )
        // Each reference targets a method of this class by name and JVM signature: the first is
        // for choosing an appointment, the second for cancelling it.
        appointmentAdapter = MultiViewListAdapter(
            ActivityMethodReference(1, this, WyhAppointmentFragment::class.java,
                "onAppointmentSelected", "onAppointmentSelected(Ljava/lang/Object;)V", 0, 12),
            ActivityMethodReference(1, this, WyhAppointmentFragment::class.java,
                "onAppointmentCancel", "onAppointmentCancel(Ljava/lang/Object;)V", 0, 13))
        binding.listAdapter = appointmentAdapter
    }


    companion object{
        /**
         * Copies fields one by one into a new model. The appointment id is turned into text to fit
         * the model.
         */
        fun toServiceTrackingModel(it: Appointments):ServiceTrackingModel{
            return ServiceTrackingModel().also {model->
                model.serviceType = it.serviceType
                model.locationCode= it.locationCode
                model.parentCode = it.parentGroup
                model.regNum = it.registrationNumber
                model.chassis = it.chassisNumber
                model.appointmentId = it.appointmentId.toString()
                // If the first date is null, the first time is used instead, made into a string by
                // concatenation. For example, a null date and a time of 1030 give "1030".
                model.appointmentDateTime = it.appointmentDate1 ?: ("" + it.appointmentTime1)
                model.mobileNumber= it.mobileNumber
                model.dmsBookingId = it.dmsBookingId
                model.modelOfVehicle = it.modelOfCar
            }
        }
    }
}
