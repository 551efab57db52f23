/*
 * Runs the screen for booking a new service appointment, or rescheduling one when the navigation
 * arguments carry serviceTracking. onCreate prebuilds the reschedule dealer, week day and booking
 * model. onViewCreated fills the vehicle header from the selected fleet vehicle or from that
 * model, creates two view models over one ApiLiveDataHolder, and sets a date window from tomorrow
 * to fifteen days ahead. Requests run as coroutines in serviceBookingViewModel's scope, and their
 * LiveData results reach tagged observers bound to this fragment. onViewCreated must run first,
 * because serviceBookingViewModel and daysAdapter are lateinit and refreshWeekDays reads minDate
 * with !!.
 */
package com.torvirel.cv.m4u.fragments

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.BookServiceBinding
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.fleetannouncement.adapters.MultiTypeAdapter
import com.torvirel.cv.m4u.adapters.CancelReasonAdapter
import com.torvirel.cv.m4u.adapters.WeekDayAdapter
import com.torvirel.cv.m4u.models.DealerModel
import com.torvirel.cv.m4u.models.ServiceBookingModel
import com.torvirel.cv.m4u.models.ServiceType
import com.torvirel.cv.m4u.models.SlotModel
import com.torvirel.cv.m4u.models.WeekDay
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.DealerSlotCoroutine
import com.torvirel.cv.m4u.viewmodel.FetchModelLambda
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import com.torvirel.cv.m4u.viewmodel.ServiceBookingViewModel
import com.torvirel.cv.m4u.viewmodel.NearbyDealerCoroutine
import com.torvirel.cv.m4u.viewmodel.ResultsViewModel
import com.fenlanix.apisdk.utils.BookingType
import com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday.Slot
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers
import kotlinx.coroutines.launch

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap

class WhyBookNewServiceFragment : MahindraBaseFragment() {
    var isLoadingMore = false
    var dealerList: ArrayList<*>? = null
    /**
     * Assigned in onCreate from the application's selected vehicle; onViewCreated takes the
     * new-booking header path only when this is non-null and no serviceTracking argument is
     * present.
     */
    var vehicle: Vehicle? = null
    /**
     * Dealer-code lookups prefer this over dealer, so a dealer picked from the list wins over the
     * codes taken from the reschedule history.
     */
    var dealerInfo: Dealers? = null
    var dealerAdapter: MultiTypeAdapter? = null
    var dealer: DealerModel? = null
    var slotMap: TreeMap<*, *>? = null
    /**
     * Set in onCreate on the reschedule path and replaced by buildBookingModel; populateSlots
     * reads its slot to preselect a time and, when availability is true, stores its own list in
     * it.
     */
    var bookingModel: ServiceBookingModel? = null
    var availabilityViewModel: M4uViewModel? = null
    var fleetVehicle: MyFleetVehicle? = null
    /**
     * Assigned in onCreateView; every access uses ?. so a call made without a view does nothing
     * instead of throwing.
     */
    var binding: BookServiceBinding? = null
    /**
     * First day of the seven-day strip; nextWeek moves it forward by seven days.
     */
    var selectedDate: LocalDate? = null
    /**
     * Assigned in onViewCreated; calling refreshWeekDays or nextWeek before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var daysAdapter: WeekDayAdapter
    var selectedWeekDay: WeekDay? = null
    var selectedSlot: SlotModel? = null
    var slotList: ArrayList<SlotModel>? = null
    var resultLauncher: ActivityResultLauncher<*>? = null
    var isInitialized = false
    /**
     * Assigned in onViewCreated; onWeekDayClick2, fetchNearbyDealers and observeServiceBooking
     * throw if called before that.
     */
    lateinit var serviceBookingViewModel: ServiceBookingViewModel
    var serviceType: ServiceType? = null
    var serviceTypeAdapter: CancelReasonAdapter? = null
    var modelDesc: String? = null
    var contactNumber: String? = null
    /**
     * On the new-booking path this holds only the last eight characters of the VIN.
     */
    var chassisNumber: String? = null
    var pendingCount = 0
    // dealers of the search pages loaded so far; isDealerLoaded once the first page is in
    var pendingItems: ArrayList<Any?>? = null
    var isDealerLoaded = false
    var isLoading = false

    /**
     * Scoped to the activity, so minDate, maxDate and selectedDate are shared with other fragments
     * of the same activity.
     */
    private val calendarViewModel: ResultsViewModel by activityViewModels()

    var isInitialLoad = true
    val slotTimes = ArrayList<String>()

    private val args: BookNewServiceFragmentArgs by navArgs()

    /**
     * Each observer is created once per fragment instance, so repeated observe calls with
     * viewLifecycleOwner pass the same object, and LiveData ignores a second registration of it.
     */
    val serviceObserver = WhyBookNewServiceObserver(this, 0)
    val locationObserver = WhyBookNewServiceObserver(this, 1)
    val holidayObserver = WhyBookNewServiceObserver(this, 2)
    val dateObserver = WhyBookNewServiceObserver(this, 3)
    val statusObserver = WhyBookNewServiceObserver(this, 4)
    val vehicleObserver = WhyBookNewServiceObserver(this, 5)

    /**
     * A request has started; the loader shows until its result arrives.
     */
    fun showError() {
        showLoader()
    }

    /**
     * availability true is the edit case: the slot whose time equals the booked slot, upper-cased,
     * is marked. For example, a booked "10:00 am" matches a returned "10:00 AM". Each label is the
     * capacity followed by the localized "slots available" text.
     */
    fun populateSlots(slotsResponse: List<Slot>, availability: Boolean) {
        val apiSlots = ArrayList<SlotModel>()

        if (availability) {
            for (slot in slotsResponse) {
                apiSlots.add(
                    SlotModel(
                        slot.time,
                        "${slot.capacity} ${getString(R.string.cv_wyh_slots_available)}",
                        slot.time == bookingModel?.slot?.uppercase()
                    )
                )
            }
            // Select the first slot when the booked slot is not among the returned ones
            if (apiSlots.isNotEmpty() && apiSlots.none { it.isSelected }) {
                apiSlots[0].isSelected = true
            }
        } else {
            for (slot in slotsResponse) {
                apiSlots.add(
                    SlotModel(
                        slot.time,
                        "${slot.capacity} ${getString(R.string.cv_wyh_slots_available)}"
                    )
                )
            }
        }

        // slotTimes backs the ArrayAdapter built below, so it is refilled before that adapter is
        // created.
        slotTimes.clear()
        // The old list is cleared only when no booking model built earlier from slotList still
        // points at it.
        if (bookingModel?.slotList !== slotList) slotList?.clear()
        slotList = apiSlots
        for (slot in apiSlots) {
            slot.time?.let { slotTimes.add(it) }
        }
        // The subtitle counts returned slots, so three slots give "3" followed by the localized
        // "slots available" text.
        binding?.subtitleText?.text = "${slotTimes.size} ${resources.getString(R.string.cv_wyh_slots_available)}"
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireActivity(),
            R.layout.layout_spinner_language,
            slotTimes
        )

        binding?.serviceSpinner?.setAdapter(adapter)
        // On the edit path the spinner shows the marked slot; otherwise it starts on the first
        // entry.
        if (availability) {
            slotList?.let { slots ->
                val selectedIndex = slots.indexOfFirst { it.isSelected }
                binding?.serviceSpinner?.setSelection(selectedIndex)
            }
            // After this the booking model holds the new list, so the identity check above keeps
            // the next call from clearing it.
            bookingModel?.slotList = slotList
        } else {
            binding?.serviceSpinner?.setSelection(0)
        }
    }

    fun getNavArgs(): BookNewServiceFragmentArgs {
        return args
    }

    fun getDateViewModel(): ResultsViewModel {
        return calendarViewModel
    }

    /**
     * Each required value that is missing returns before both the launch and the observe call. The
     * date goes to the request as day/month/year with slashes.
     */
    fun onWeekDayClick2(weekDay: WeekDay) {
        val selectedDate = weekDay.date?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

        val viewModel = serviceBookingViewModel
        val mobileNumber = this.contactNumber ?: return
        val parentCode = this.dealerInfo?.parentGroup ?: this.dealer?.parentGroup ?: return
        val locationCode = this.dealerInfo?.locationCode ?: this.dealer?.locationCode ?: return
        val appointmentDate = selectedDate ?: return
        val chassis = this.chassisNumber ?: return
        viewModel.viewModelScope.launch(
            block = DealerSlotCoroutine(viewModel, mobileNumber, parentCode, locationCode, appointmentDate, chassis)
        )

        // Observing starts right after the launch; LiveData delivers on the main thread, so the
        // result still reaches dateObserver.
        serviceBookingViewModel.repository.bookingResult.observe(
            viewLifecycleOwner,
            dateObserver
        )
    }

    fun fetchNearbyDealers(location: Location) {
        location.latitude
        location.longitude
        // Latitude and longitude are sent as their Double.toString text.
        chassisNumber?.let {
            contactNumber?.let { it1 ->
                val viewModel = serviceBookingViewModel
                val latitude = location.latitude.toString()
                val longitude = location.longitude.toString()
                // This return leaves fetchNearbyDealers itself, so a null modelDesc also skips
                // observing listResult. A null chassis or contact number skips only the launch.
                val desc = modelDesc ?: return
                viewModel.viewModelScope.launch(
                    block = NearbyDealerCoroutine(viewModel, it1, latitude, longitude, desc, it)
                )
            }
        }

        serviceBookingViewModel.repository.listResult.observe(
            viewLifecycleOwner,
            locationObserver
        )
    }

    /**
     * Builds the request from the current selections and stores it in bookingModel. The
     * appointment text is the date as month/day/year, a space, then the 24-hour time, such as
     * "14:30:00" for "02:30 PM".
     */
    fun buildBookingModel(): ServiceBookingModel? {

        return try {
            // 1. Preparing the appointment date
            val appointmentDate = selectedWeekDay?.date?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

            // 2. Converting the slot time from "hh:mm a" to "HH:mm:ss"
            val slotTime = selectedSlot?.time.toString()
            // The AM/PM marker is parsed in English. For example, "02:30 PM" becomes
            // "14:30:00".
            val inputTimeFormat: DateFormat =
                SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val outputTimeFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            // If parsing fails, no booking model is built and null is returned.
            val formattedTime = outputTimeFormat.format(inputTimeFormat.parse(slotTime))

            // 3. Building the Request Object
            bookingModel = ServiceBookingModel(
                modelDesc ?: "",
                BookingType.REGULAR,
                contactNumber ?: "",
                chassisNumber,
                serviceType,
                dealer,
                selectedWeekDay,
                slotList,
                "$appointmentDate $formattedTime",
                listOf(binding?.descriptionEdit?.text.toString()),
                appointmentTime = "",
                appointmentId = 0,
                dmsBookingId = "",
                odoReading = "",
                bookingCancel = "",
                locationCode = dealerInfo?.locationCode ?: dealer?.locationCode,
                parentGroup = dealerInfo?.parentGroup ?: dealer?.parentGroup,
                state = "",
                city = "",
                jobDescription = "",
                dealerName = dealerInfo?.dealerName,
                dealerAddress = dealerInfo?.address,
                reScheduleFrom = "",
                pickUpLocation = "",
                confirmBooking = "",
            )
            // null is returned only when building the model throws. A failed time parse also
            // returns null.
            bookingModel
        } catch (e: Exception) {
            // On failure the bookingModel field keeps whatever value it had before this call.
            e.message
            null
        }
    }

    /**
     * The model fetch starts only when modelDesc is set, but loginResult is observed in either
     * case.
     */
    fun observeServiceBooking() {

        modelDesc?.let {
            val viewModel = serviceBookingViewModel
            viewModel.viewModelScope.launch(block = FetchModelLambda(viewModel, it))
        }

        serviceBookingViewModel.repository.loginResult.observe(
            viewLifecycleOwner,
            serviceObserver
        )
    }

    /**
     * Clearing fromAction comes before the move. Starting from tomorrow, one call shows the week
     * that begins eight days from today.
     */
    fun nextWeek() {
        getDateViewModel()?.fromAction?.value = false
        selectedDate = selectedDate?.plusWeeks(1)
        refreshWeekDays()
    }

    /**
     * Builds seven consecutive days starting at selectedDate and sets the title to the month
     * abbreviation and year. Then it enables one arrow and dims the other by comparing
     * selectedDate plus seven with the window limits.
     */
    fun refreshWeekDays() {
        binding?.titleText?.text = getDateViewModel()?.let {
            selectedDate?.format(DateTimeFormatter.ofPattern("MMM yyyy")).toString()
        }
        var start = selectedDate
        val days = ArrayList<WeekDay>()
        for (i in 0..6) {
            days.add(
                WeekDay(
                    start,
                    true,
                    false
                )
            )
            start = start?.plusDays(1)
        }
        days.toString()

        // With minDate at today+1 and maxDate at today+15, the first week gives today+8: the
        // forward arrow is enabled and the back arrow dimmed. After nextWeek this is today+15,
        // which equals maxDate, so the arrows swap.
        val weekEnd = selectedDate?.plusDays(7)
        if (weekEnd != null) {
            if (weekEnd == getDateViewModel()?.maxDate?.value) {
                binding?.removeImage?.isClickable = true
                binding?.removeImage?.alpha = 1f
                binding?.addImage?.isClickable = false
                binding?.addImage?.alpha = 0.5f
            } else {
                // minDate must already be set; onViewCreated does this before any call reaches
                // here.
                if (weekEnd > getDateViewModel()?.minDate?.value!!) {
                    binding?.addImage?.isClickable = true
                    binding?.addImage?.alpha = 1f
                    binding?.removeImage?.isClickable = false
                    binding?.removeImage?.alpha = 0.5f
                }
            }
        }
        // The day strip is replaced as a whole each time.
        daysAdapter.submitList(days as List<Any>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fleetVehicle = MahindraApplication.getInstance().getSelectedVehicle()
        // Everything below runs only when the navigation arguments carry serviceTracking, which
        // turns the screen into a reschedule of that booking.
        getNavArgs()?.serviceTracking?.let { historyDetail ->
            dealer = DealerModel(
                "", "", "", "",
                historyDetail.locationCode, historyDetail.parentCode, 0, false
            )

            // LocalDate.parse throws DateTimeParseException if the formatted text is not
            // day/month/year with slashes, and nothing here catches it.
            selectedWeekDay = WeekDay(
                date = LocalDate.parse(
                    com.bumptech.glide.AppHelpers.formatSlashDate(
                        getNavArgs().serviceTracking?.appointmentDateTime
                            ?: ""
                    ),
                    DateTimeFormatter.ofPattern("dd/MM/yyyy")
                ),
                isSelected = true
            )

            // The odometer comes from the first vehicle with the same registration number. With no
            // match, odoReading is null and the header shows a hyphen.
            val matchingVehicles = MahindraApplication
                .getInstance().fleetData?.getVehicleList()
                ?.filter { vehicle ->
                    vehicle.registrationNumber == getNavArgs().serviceTracking?.regNum
                }

            bookingModel = ServiceBookingModel(
                getNavArgs()?.serviceTracking?.modelOfVehicle ?: "",
                BookingType.REGULAR,
                getNavArgs().serviceTracking?.mobileNumber ?: "",
                getNavArgs().serviceTracking?.chassis ?: "",
                null,
                dealer,
                selectedWeekDay,
                slotList,
                "",
                listOf(""),
                isEditService = true,
                appointmentTime = com.bumptech.glide.AppHelpers.formatSlashDate(
                    getNavArgs()?.serviceTracking?.appointmentDateTime ?: ""
                ),
                appointmentId = historyDetail.appointmentId?.toInt(),
                dmsBookingId = "",
                odoReading = matchingVehicles?.firstOrNull()?.odometer
                    ?.let { "$it${resources.getString(R.string.cv_kms)}" },
                bookingCancel = "Confirmed",
                locationCode = historyDetail.locationCode,
                parentGroup = historyDetail.parentCode,
                state = "",
                city = "",
                jobDescription = "",
                dealerName = historyDetail.dealerName,
                dealerAddress = historyDetail.dealerAddress,
                reScheduleFrom = "WYHReschedule",
                pickUpLocation = "",
                confirmBooking = "Yes"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BookServiceBinding.inflate(layoutInflater, container, false)
        // fragment and lifecycleOwner are set here and set again in onViewCreated.
        binding?.fragment = this
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models share one ApiLiveDataHolder
        val liveDataHolder = ApiLiveDataHolder()
        // ViewModelProvider asks the factory only when no ServiceBookingViewModel is stored for
        // this fragment. Otherwise the stored instance is returned and the new holder is not used.
        val factory = ViewModelFactory(ServiceBookingViewModel(liveDataHolder))
        serviceBookingViewModel =
            androidx.lifecycle.ViewModelProvider(this, factory).get(ServiceBookingViewModel::class.java)

        val factory2 = ViewModelFactory(M4uViewModel(liveDataHolder))
        availabilityViewModel =
            androidx.lifecycle.ViewModelProvider(this, factory2).get(M4uViewModel::class.java)

        binding?.run {

            fragment = this@WhyBookNewServiceFragment
            lifecycleOwner = this@WhyBookNewServiceFragment

            titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                resources.getString(R.string.cv_new_booking_service),
                false
            )
        }

        binding?.serviceSpinner?.onItemSelectedListener = ItemSelectionDispatcher(this, 5)
        binding?.closeImage?.setOnClickListener(DispatchingClickListener(this, 20))

        // New-booking header: the registration, model and odometer come from the selected fleet
        // vehicle, and a missing odometer shows as "0" with the km suffix.
        if (fleetVehicle != null && getNavArgs().serviceTracking == null) {
            binding?.notesEdit?.visibility = View.GONE
            binding?.selectVehicleText?.visibility = View.GONE
            binding?.errorText?.visibility = View.VISIBLE
            binding?.helperText?.visibility = View.VISIBLE

            binding?.errorText?.text = fleetVehicle?.registrationNumber

            binding?.helperText?.text = fleetVehicle?.model

            binding?.discountText?.text =
                "${fleetVehicle?.odometer ?: "0"}${resources.getString(R.string.cv_kms)}"

            // A fixed model description is used when the vehicle has no DMS model description.
            modelDesc = fleetVehicle?.dmsModelDesc ?: "MAXX CITY"

            contactNumber = fleetVehicle?.wyhNumber

            // Only the last 8 characters of the VIN are used
            chassisNumber =
                fleetVehicle?.vinPlainText?.takeLast(8)

            // Empty strings are sent when the contact or chassis number is null, and
            // vehicleObserver receives the returned LiveData.
            availabilityViewModel?.fetchVehicleInfo(
                mobileNumber = contactNumber ?: "",
                chassisNumber = chassisNumber ?: ""
            )?.observe(
                viewLifecycleOwner,
                vehicleObserver
            )
        }

        // This block runs only on the reschedule path, whose booking model is built in onCreate.
        // It overwrites modelDesc, contactNumber and chassisNumber from it.
        bookingModel?.takeIf { getNavArgs().serviceTracking != null }?.let { model ->
            binding?.notesEdit?.visibility = View.GONE
            binding?.selectVehicleText?.visibility = View.GONE
            binding?.errorText?.visibility = View.VISIBLE
            binding?.helperText?.visibility = View.VISIBLE

            binding?.errorText?.text = getNavArgs()?.serviceTracking?.regNum

            binding?.helperText?.text = getNavArgs()?.serviceTracking?.modelOfVehicle

            binding?.discountText?.text = model.odoReading
                ?: resources.getString(R.string.hyphen_text)

            modelDesc = model.modelDesc

            contactNumber = model.mobileNumber

            chassisNumber = model.chassisNumber ?: ""

            // This call comes after modelDesc is assigned above, because it launches the model
            // fetch only when modelDesc is set.
            observeServiceBooking()
        }

        // Registering here is allowed because the fragment is not yet STARTED; the Activity Result
        // API throws IllegalStateException on registration after that.
        resultLauncher =
            registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                VehicleSelectionResultListener(this)
            )
        // Each view creation resets the shared window to tomorrow through fifteen days from today
        // and selects tomorrow.
        getDateViewModel().minDate.value = LocalDate.now().plusDays(1)
        getDateViewModel().maxDate.value = LocalDate.now().plusDays(15)
        getDateViewModel().selectedDate.value = LocalDate.now().plusDays(1)

        // Initialize RecyclerView adapters
        binding?.servicesRecycler?.run {
            // 0 is LinearLayoutManager.HORIZONTAL.
            setLayoutManager(LinearLayoutManager(requireActivity(), 0, false))
        }
        // The adapter gets the reschedule date, which is null on the new-booking path.
        daysAdapter = WeekDayAdapter(
            ActivityMethodReference(
                1, this,
                WhyBookNewServiceFragment::class.java,
                "onWeekDayClick",
                "onWeekDayClick(Lcom/torvirel/cv/m4u/models/WeekDay;)V", 0,
                6
            ), this, selectedWeekDay?.date
        )

        binding?.weekDayAdapter = daysAdapter

        // This is tomorrow, as set just above.
        selectedDate = getDateViewModel().selectedDate?.value
        // On reschedule, a booked date more than seven days after minDate opens on the second
        // week. For example, minDate at today+1 and a booking at today+10 give today+8 < today+10,
        // so nextWeek runs. A null date throws at !!.
        selectedWeekDay?.let {
            getDateViewModel().minDate?.value?.let { it1 ->
                if (it1.plusDays(7).compareTo(it.date!!) < 0) {
                    nextWeek()
                } else {
                    refreshWeekDays()
                }
            }
        }
        // Runs on every path, rebuilding the strip from the same selectedDate, so the first week
        // shows even without a reschedule.
        refreshWeekDays()

        binding?.contentScroll?.setOnScrollChangeListener(VehicleSelectionResultListener(this))

        binding?.addonsRecycler?.run {
            setLayoutManager(LinearLayoutManager(requireActivity(), 0, false))
        }

        serviceTypeAdapter = CancelReasonAdapter(
            ActivityMethodReference(
                1, this,
                WhyBookNewServiceFragment::class.java,
                "onServiceTypeClick",
                "onServiceTypeClick(Lcom/torvirel/cv/m4u/models/ServiceType;)V", 0,
                5
            ), serviceType, this
        )
        binding?.cancelReasonAdapter = serviceTypeAdapter

        // If getting the current location throws, the exception is swallowed and neither the
        // layout manager nor dealerAdapter is set, so dealerAdapter stays null.
        try {
            val currentLocation: Location =
                MahindraApplication.getInstance().getCurrentLocation()
            binding?.vehicleRecycler?.run {
                setLayoutManager(LinearLayoutManager(requireActivity()))
            }
            dealerAdapter =
                MultiTypeAdapter(this, currentLocation, androidx.datastore.core.LambdaDispatcher(this, 8))
            binding?.vehicleRecycler?.setAdapter(dealerAdapter)
        } catch (_: Exception) {
        }

        binding?.couponEdit?.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 29))
    }
}
