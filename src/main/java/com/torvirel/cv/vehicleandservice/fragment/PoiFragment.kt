/*
 * Shows a screen of nearby points of interest, or of dealers, grouped into a horizontal category
 * list above a vertical result list. onCreateView checks the layout and keeps its views in a
 * binding, and onViewCreated fills the categories, wires the shared view model's two live results
 * to showResults and selects the first category. selectCategory updates the highlighted entry,
 * reads the last known location and sends either a POI or a dealer request with this fragment as
 * the callback. onSuccess and onFailure3 end the loading state, and showResults rebuilds the
 * result adapter or shows the no-data text.
 */
package com.torvirel.cv.vehicleandservice.fragment

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.interfaces.ResultCallback
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.adrenox.journeyplanner.models.PoiCategory
import com.torvirel.adrenox.journeyplanner.views.PoiCategoryRecyclerView
import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.adrenox.poi.model.PoiOutlet
import com.torvirel.adrenox.poi.requests.CoordinatesRequest
import com.torvirel.adrenox.poi.requests.PoiApiClient
import com.torvirel.adrenox.poi.requests.PoiRequest
import com.torvirel.adrenox.poi.responses.DealerData
import com.torvirel.adrenox.poi.responses.PoiData
import com.torvirel.adrenox.poi.viewmodels.PoiViewModel
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.vehicleandservice.listener.VehicleAndServiceInterface
import okhttp3.internal.platform.SharedHelpers
import java.util.Collections

// The POI screen's views in the holder's slots: the scroll button, the category list, the result
// list and the no-data text.
private val TbtButtonsBinding.ibScrollLeft get() = listener as ImageButton
/**
 * Each getter casts its slot back to the view type that onCreateView stored there, so it only
 * works on a binding built by that method.
 */
private val TbtButtonsBinding.poiCategoriesList get() = liveData as PoiCategoryRecyclerView
private val TbtButtonsBinding.rvPoiItems get() = payload as RecyclerView
private val TbtButtonsBinding.tvNoData get() = requestHandler as TextView

class PoiFragment : MahindraBaseFragment(), ResultCallback {
    var listener: VehicleAndServiceInterface? = null
    /**
     * List position of the highlighted category; onResume scrolls back to it after the fragment
     * returns.
     */
    private var selectedCategory = 0
    /**
     * Coordinates from the last location read in selectCategory; they keep their old values when
     * no location is available.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var poiMenuAdater: VehicleAndServiceAdapter
    private var poiAdapter: MultiModeAdapter? = null
    private var binding: TbtButtonsBinding? = null
    private var viewModel: PoiViewModel? = null
    /**
     * Set by each selectCategory call before its request goes out, so showResults judges emptiness
     * against the list that matches the request.
     */
    private var dealerMode = false
    val TAG = "PoiFragment"
    /**
     * Kept in a field that outlives the view, which is why onViewCreated clears it before
     * refilling.
     */
    private val categories = arrayListOf<PoiCategory>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // VehicleAndServiceInterface.
        listener = requireActivity() as VehicleAndServiceInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that asks for PoiViewModel
        // gets this same instance and its live data.
        viewModel = androidx.lifecycle.ViewModelProvider(requireActivity()).get(PoiViewModel::class.java) as PoiViewModel
        if (arguments != null) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_poi, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.cl_poi_menu
        if (ScreenHelpers.findChildView(R.id.cl_poi_menu, view) as ConstraintLayout? != null) {
            missingId = R.id.ibScrollLeft
            val ibScrollLeft = ScreenHelpers.findChildView(R.id.ibScrollLeft, view) as ImageButton?
            if (ibScrollLeft != null) {
                missingId = R.id.ibScrollRight
                // ibScrollRight must exist, but it is not kept in the binding.
                if (ScreenHelpers.findChildView(R.id.ibScrollRight, view) as ImageButton? != null) {
                    missingId = R.id.poiCategoriesList
                    val poiCategoriesList = ScreenHelpers.findChildView(R.id.poiCategoriesList, view) as PoiCategoryRecyclerView?
                    if (poiCategoriesList != null) {
                        missingId = R.id.rv_poi_items
                        val rvPoiItems = ScreenHelpers.findChildView(R.id.rv_poi_items, view) as RecyclerView?
                        if (rvPoiItems != null) {
                            missingId = R.id.tv_no_data
                            val tvNoData = ScreenHelpers.findChildView(R.id.tv_no_data, view) as TextView?
                            if (tvNoData != null) {
                                val root = view as ConstraintLayout
                                binding = TbtButtonsBinding(root, ibScrollLeft, poiCategoriesList, rvPoiItems, tvNoData, 2)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, because a complete layout returns from inside
        // the innermost check.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes every later binding?. call a no-op rather than a touch on a
        // destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.poiCategoriesList?.scrollToPosition(selectedCategory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view for the same fragment instance would otherwise add a second copy of all ten
        // entries.
        if (categories.isNotEmpty())
            categories.clear()
        // This first entry gets flags true, false and the last one gets false, true.
        // selectCategory's first{ it.isSelected } throws NoSuchElementException unless some entry
        // is already selected when it runs.
        categories.add(
            PoiCategory(
                getString(R.string.poi_hospitals),
                R.drawable.ic_search_poi_hospital_44, true, false
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_pharmacy),
                R.drawable.ic_search_poi_pharmacy_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_fuel_stations),
                R.drawable.ic_search_poi_fuel_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_atms),
                R.drawable.ic_search_poi_atm_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_restuarants),
                R.drawable.ic_search_poi_resturant_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_restrooms),
                R.drawable.ic_search_poi_restroom_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_hotels),
                R.drawable.ic_search_poi_hotel_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_parkings),
                R.drawable.ic_search_poi_parking_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_gas_stations),
             R.drawable.ic_search_poi_charging_44
            )
        )
        categories.add(
            PoiCategory(
                getString(R.string.poi_spare_parts),
                R.drawable.ic_search_poi_dealer,false, true
            )
        )

            poiMenuAdater = VehicleAndServiceAdapter(
                requireContext(),
                categories as ArrayList<Any>,
                FleetActionFunction(5, this)
            )

            binding?.poiCategoriesList?.adapter = poiMenuAdater
            // The list starts at its first entry, so there is nothing to scroll back to on the
            // left.
            binding?.ibScrollLeft?.visibility = View.INVISIBLE

        viewModel?.let {
            (it.store.target as PoiApiClient).outletDetails?.observe(viewLifecycleOwner) {
                val outlets = (it as PoiData?)?.dataModel?.outlets
                if (outlets != null)  showResults(outlets, arrayListOf())
            }
        }
        viewModel?.let {
            (it.store.target as PoiApiClient).dealerDetails?.observe(viewLifecycleOwner, {
                // The dealer list takes the second argument, with the outlet list empty, which is
                // the reverse of the observer above.
                val  dealerModels=(it as DealerData?)?.dataModel
                if (dealerModels!=null) {
                    showResults(arrayListOf(), dealerModels)
                }
            })
        }
        // Loads hospitals, position 0, as a non-dealer request as soon as the view is ready.
        selectCategory(0, false)
    }

    /** The results arrive through the observers; a success only ends the loading state. */
    override fun onSuccess() {
        hideLoading()
    }

    /**
     * Both this method and onSuccess end the loading that selectCategory started before its
     * request.
     */
    override fun onFailure3(erroCode: String?) {
        hideLoading()
        // equals with ignoreCase matches any casing of "no_data_available".
        if ("no_data_available".equals(erroCode, ignoreCase = true)) {
            ScreenHelpers.showMessage(
                requireActivity(),
                getString(R.string.cv_err_no_data_available) + "," + getString(R.string.err_try_again),
                true,
                6
            )
        } else {
            var errorMessages = SharedHelpers.errorMessages(erroCode!!)
            // Two messages are joined with no separator; any other count shows an empty message
            // with the argument 1 instead of 6.
            if (errorMessages.size == 2) {
                ScreenHelpers.showMessage(
                    requireActivity(),
                    "" + errorMessages[0] + errorMessages[1],
                    true,
                    6
                )
            } else {
                ScreenHelpers.showMessage(requireActivity(), "", true, 1)
            }
        }
        // Both lists are empty, so the no-data text shows whatever dealerMode is.
        showResults(arrayListOf(), arrayListOf())
    }

    /**
     * dataModel holds outlets and dataModel1 holds dealers. Only the list chosen by dealerMode
     * decides emptiness: with dealerMode true, three outlets and no dealers, the no-data text is
     * shown.
     */
    fun showResults(dataModel: List<Any>, dataModel1: List<Any>) {
        if (poiAdapter != null)
            poiAdapter = null
        var emptyCondintion = if(dealerMode)
            dataModel1.isEmpty()
        else dataModel.isEmpty()
        if(emptyCondintion){
            binding?.tvNoData?.visibility=View.VISIBLE
            binding?.rvPoiItems?.visibility=View.GONE
        }
        else{
            // Sorts the dealer list passed in, in place, before the adapter receives it.
            Collections.sort(dataModel1, androidx.core.provider.ModeComparator(23))

            binding?.rvPoiItems?.visibility= View.VISIBLE
            binding?.tvNoData?.visibility=View.GONE

            // A new adapter and layout manager are built on every call, so earlier results are
            // replaced rather than merged.
            poiAdapter = requireContext()?.let {
                MultiModeAdapter(it, dataModel as List<PoiOutlet?>, dataModel1 as List<DealerModel?>, dealerMode,
                    FleetActionFunction(6, this),
                    FleetActionFunction(7, this),
                    FleetActionFunction(8, this))
            }

            binding?.rvPoiItems?.let {
                it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                it.adapter = poiAdapter
            }

        }
    }

    /**
     * Each of these helpers forwards its arguments; the three tracking and call helpers build a
     * FleetActionFunction with the same code that showResults gives the adapter for that action.
     */
    private fun onPoiClicked(position: Int, dealerMode: Boolean) {
        selectCategory(position, dealerMode)
    }

    private fun onPoiTrackingClicked(poiOutlet: PoiOutlet, position: Int) {
        FleetActionFunction(6, this).invoke(poiOutlet, position)
    }

    private fun onDealerTrackingClicked(dealerModel: DealerModel, position: Int) {
        FleetActionFunction(7, this).invoke(dealerModel, position)
    }

    private fun onDealerCallClicked(dealerModel: DealerModel, position: Int) {
        FleetActionFunction(8, this).invoke(dealerModel, position)
    }

    fun selectCategory(position: Int, dealerMode: Boolean) {
        this.dealerMode = dealerMode
        // A negative position keeps the current highlight and still sends a request.
        if (position >= 0) {
            selectedCategory = position

            // Toggling the old entry and then the new one keeps exactly one entry selected.
            // Picking the entry that is already selected turns it off and then on again, so it
            // stays selected.
            var category = categories.first{it.isSelected}
            category.isSelected = !category.isSelected
            category = categories.get(position)
            category.isSelected = !category.isSelected
            poiMenuAdater.notifyDataSetChanged()
        }

        // Category id sent with the POI request for the selected list position
        var categoryId = 0
        // For example, position 2 sends id 3 and position 6 sends id 1. Positions outside 0..8,
        // such as 9 or a negative one, leave the id at 0; the dealer branch does not use it.
        when (position) {
            0 -> categoryId = 9
            1 -> categoryId = 10
            2 -> categoryId = 3
            3 -> categoryId = 4
            4 -> categoryId = 2
            5 -> categoryId = 6
            6 -> categoryId = 1
            7 -> categoryId = 5
            8 -> categoryId = 11
        }

        val location: Location? = MahindraApplication.getInstance().lastLocation
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
            // A request is sent only when both coordinates are above zero. For example, latitude
            // 19.07 with longitude 72.87 passes, while a reading with either value at 0.0 or below
            // shows the alert instead.
            if (latitude != 0.0 && longitude != 0.0 && latitude > 0 && longitude > 0) {
                if (dealerMode) {
                    // The loading state shown here ends in onSuccess or onFailure3, because this
                    // fragment is passed as the callback. The data itself arrives through the
                    // observers set up in onViewCreated.
                    showLoading()
                    viewModel?.let {
                        it.store.target.let { poiApiClient ->
                            val coordinatesRequest = CoordinatesRequest(
                                latitude.toString(),
                                longitude.toString(),
                                true
                            )
                            (poiApiClient as PoiApiClient).dealerApi(coordinatesRequest, this)
                        }
                    }
                } else {
                    showLoading()
                    viewModel?.let {
                        it.store.target.let { poiApiClient ->
                            var poiRequest = PoiRequest(
                                latitude, longitude,
                                1, 1, categoryId,
                                System.currentTimeMillis()
                            )
                            (poiApiClient as PoiApiClient).poiApi(poiRequest, this)
                        }
                    }
                }
            } else {
                ScreenHelpers.showCommonAlert(
                    requireActivity(),
                    "",
                    getString(R.string.trying_to_get_current_location),
                    getString(
                        R.string.signup_try_after_sometime
                    ),
                    false,
                    true,
                    getString(R.string.ok),
                    true
                )

            }
        }
        else{
            // With no last location, the user sees the same alert as for coordinates that fail the
            // check above.
            ScreenHelpers.showCommonAlert(
                requireActivity(),
                "",
                getString(R.string.trying_to_get_current_location),
                getString(
                    R.string.signup_try_after_sometime
                ),
                false,
                true,
                getString(R.string.ok),
                true
            )

        }
    }
}
