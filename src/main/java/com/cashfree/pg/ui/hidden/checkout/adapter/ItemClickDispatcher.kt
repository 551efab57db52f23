/*
 * Routes a click on a RecyclerView row to one of many screen-specific handlers, chosen by an
 * integer type fixed when the listener is built. Each instance holds the adapter that created it,
 * the clicked row's position and that type. onClick casts the adapter to the one class the type
 * expects, reads the row's data at the stored position, and then updates adapter state, starts an
 * activity, returns a result, shows a dialog or enqueues a network call. Apart from those three
 * values the dispatcher keeps no state, so the adapter's lists must still hold the row at
 * itemPosition when the click arrives.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.alerts.fragment.ConfigureSpeedAndIdleTimeFragment
import com.torvirel.adrenox.alerts.response.AlertSetting
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.common.utils.ActivityFinishClickListener
import com.torvirel.adrenox.createenquiry.adapter.EnquiryAdapter
import com.torvirel.adrenox.emanual.interfaces.IndexCallback
import com.torvirel.adrenox.journeyplanner.adapter.LocationSelectListener
import com.torvirel.adrenox.journeyplanner.adapter.PlacesSearchAdapter
import com.torvirel.adrenox.journeyplanner.models.PlaceObject
import com.torvirel.adrenox.poi.activities.PoiListActivity
import com.torvirel.adrenox.poi.activities.PoiPolylineActivity
import com.torvirel.adrenox.poi.adapters.PoiOutletAdapter
import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.adrenox.poi.model.PoiOutlet
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CVOwnerHomeActivity
import com.torvirel.cv.common.adapter.MyFleetOwnerAdapter
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.cv.common.responses.models.ExploreModel
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryOrderDetailsActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.consignmentmanagement.owner.adapter.ClickCallback
import com.torvirel.cv.consignmentmanagement.owner.adapter.TripSummaryAdapter
import com.torvirel.cv.consignmentmanagement.owner.fragment.InTransitFragment
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment
import com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetMangerVehicleAddActivity
import com.torvirel.cv.fleetmanagerprofile.activity.CVSelectManagerActivity
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerItemType
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList
import com.torvirel.cv.mahindrafinance.activity.CallForQueriesActivity
import com.torvirel.cv.mahindrafinance.models.CallForQueryDataModel
import com.torvirel.cv.myfleet.activities.MyFleetActivity
import com.torvirel.cv.timefence.adapters.VehicleTimeFenceAdapter
import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity
import com.torvirel.cv.tolldiary.model.Biller
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.vehicleandservice.adapter.VehicleAndServiceAdapter
import com.torvirel.cv.vehiclechecklist.activities.VCChecklistDetailsActivity
import com.torvirel.cv.vehiclechecklist.activities.VehicleChecklistActivity
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistRowMarker
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistSubmitListener
import com.torvirel.cv.vehiclechecklist.models.VehicleChecklistItemModel
import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel

/**
 * Item click listener shared by several adapters; [itemType] selects which handler runs,
 * [clickBinder] is the owning adapter and [itemPosition] the clicked position.
 */
class ItemClickDispatcher : View.OnClickListener {

    /**
     * Row index captured at construction time and never refreshed, so if rows are inserted or
     * removed afterwards, every branch indexes its adapter's lists with the old value.
     */
    val itemPosition: Int
    /**
     * Stored as a wildcard adapter; each branch narrows it with an unchecked cast, so the concrete
     * class is only checked when a click happens.
     */
    val clickBinder: RecyclerView.Adapter<*>
    /**
     * Values 0 through 19 have their own branches; any other value, negative ones included, falls
     * to the else branch.
     */
    val itemType : Int

    /**
     * The click binder, the position and the type are kept as given; none of them can change
     * afterwards.
     */
    constructor(clickBinder: RecyclerView.Adapter<*>, itemPosition: Int, itemType: Int) {
        this.itemPosition = itemPosition
        this.itemType = itemType
        this.clickBinder = clickBinder
    }

    /**
     * The clicked view v is not read by any branch; every handler works only from clickBinder and
     * itemPosition.
     */
    override fun onClick(v: View) {
        // Each branch casts clickBinder to the one type that branch expects. A listener built with a type
        // that doesn't match its binder fails with a ClassCastException on the first click.
        when (itemType) {
            // EMI scheme selection: marks the clicked scheme as selected, then updates the other
            // adapter. It either appends the card's detail info or refreshes the last row with the
            // new total, depending on whether the detail view was already added.
            0  -> {
                val bind = clickBinder as EmiDetailAdapter
                // Read before selectedPosition is overwritten on the next line; otherwise the
                // previously selected position would be lost and only the new one would be
                // refreshed below.
                val previousSelectedPosition = bind.selectedPosition
                bind.selectedPosition = itemPosition
                val selectedPosition: Int = bind.selectedPosition
                val clickListener = bind.selectionListener
                // The payment option's isEmiCardDetailViewAdded flag, read next, decides which of
                // the two updates below runs.
                val paymentOption = clickListener.l as EmiPaymentOption
                val emiCardDetailViewAdded = paymentOption.paymentOption.isEmiCardDetailViewAdded
                val bankSelectionListener =
                    clickListener.c_2 as EmiDetailAdapter
                val properties = clickListener.j as MutableList<Any?>
                if (!emiCardDetailViewAdded) {
                    val emiDetailInfoForCard = paymentOption
                        .getEmiDetailInfoForCard()
                    // The detail info is appended to the end of the list, so the new entry is
                    // always the last one.
                    properties.add(emiDetailInfoForCard)
                    // Size is read after the add, so index - 1 is the new entry. Example: 3
                    // entries before, 4 after, and notifyItemChanged(3) refreshes the entry just
                    // added.
                    val index = properties.size
                    bankSelectionListener.notifyItemChanged(index - 1)
                } else {
                    // selectedPosition must be a valid index into emiOption.schemes, or this
                    // lookup throws. The total amount of the chosen scheme is passed as the change
                    // payload, so the last row's binder can apply a partial update instead of a
                    // full rebind.
                    val totalAmt = (bind.emiOption.schemes[selectedPosition] as Scheme).totalAmount
                    // Example: with 4 entries, notifyItemRangeChanged(3, 1, totalAmt) refreshes
                    // only the last entry, with the total as payload.
                    val index = properties.size
                    bankSelectionListener.notifyItemRangeChanged(index - 1, 1, totalAmt)
                }
                // Both the old and the new position are refreshed. When the same row is clicked
                // twice, the two calls get the same position.
                bind.notifyItemChanged(previousSelectedPosition)
                bind.notifyItemChanged(bind.selectedPosition)
            }

            // EMI bank list: toggles the clicked bank's plan view and collapses every other open
            // plan, so at most one stays expanded.
            1-> {
                // clickBinder is the bank list of the EMI sheet; its options are the sheet's EMI options.
                val bind = clickBinder as MultiTypeAdapter
                // The list is cast without element checks; the cast to EmiPaymentOption on the
                // next line throws if a row holds any other type.
                val options = bind.context as List<*>
                val data: EmiPaymentOption =  options.get(itemPosition) as EmiPaymentOption
                // The analytics event carries the fixed EMI_CARD mode name and the clicked
                // option's display name as the method.
                val properties = HashMap<String, String>()
                properties["payment_mode"] = PaymentMode.EMI_CARD.name
                properties["payment_method"] = data.getPaymentOption()
                    .getDisplay()
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, properties)
                // A plain toggle: clicking an expanded row collapses it, and clicking a collapsed
                // row expands it.
                data.setEmiPlanViewExpanded(!data.isEmiPlanViewExpanded())
                bind.notifyItemChanged(itemPosition)
                // collapse every other expanded plan
                val iterator = options.iterator()
                // Counts from 0 in the same order as bind.q, so it can be compared directly with
                // itemPosition.
                var position = 0
                // Example: row 0 is expanded and row 2 is clicked. Row 2 expands above, then this
                // loop collapses row 0 and notifies position 0; row 2 is skipped by the position
                // check.
                while (iterator.hasNext()) {
                    // This name shadows the outer list only inside the loop; the iterator was
                    // taken beforehand, so iteration is unaffected.
                    val options = iterator.next() as EmiPaymentOption
                    if (options.isEmiPlanViewExpanded() && position != itemPosition) {
                        // The flag is only flipped when it is true, so this always collapses the
                        // row.
                        options.setEmiPlanViewExpanded(!options.isEmiPlanViewExpanded())
                        bind.notifyItemChanged(position)
                    }
                    position++
                }
            }

            2 -> {
                // Position 0 opens the dialer; any other position composes an email. The enquiry
                // adapter's context starts both intents.
                val context = (clickBinder as EnquiryAdapter).context
                val mEmailArray: Array<String>
                if (itemPosition == 0) {
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call, so no call permission is involved.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:18000000000")
                    context.startActivity(callIntent)
                } else {
                    // ACTION_SENDTO with the mailto: data set below limits the candidate apps to
                    // email clients.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    mEmailArray = arrayOf("support@helpdesk.example")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, mEmailArray)
                    // The subject is the email_subject resource, formatted with the app name as
                    // its argument.
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        String.format(
                            context.getString(R.string.email_subject),
                            context.getString(R.string.app_name)
                        )
                    )
                    // The body is prefilled from the application singleton: deviceToken under the
                    // mobile label and the stored email address.
                    emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "\u2022 My Details:\n\u2022\n\u2022 Mobile No: " + MahindraApplication.getInstance().deviceToken +
                                "\n\u2022 Email: " + MahindraApplication.getInstance().email
                    )
                    emailIntent.data = Uri.parse("mailto:")
                    // Wrapping in createChooser makes the app picker appear on every click,
                    // instead of a remembered default app opening.
                    context.startActivity(
                        Intent.createChooser(emailIntent, "Choose an Email client :")
                    )
                }
            }
            // Only the position is forwarded; the IndexCallback held in the adapter's extra field
            // resolves what the row means.
            3 -> ((clickBinder as MultiViewAdapter).extra as IndexCallback).onItemSelected(
                itemPosition
            )

            // The listener gets latitude, longitude, place name and address, in that order, taken
            // from the auto-suggest item at this position.
            4 -> {
                // The rows are the auto-suggest places the adapter binds.
                val place = (clickBinder as PlacesSearchAdapter).items[itemPosition] as com.evtetro.sdk.services.api.autosuggest.model.ELocation
                (clickBinder.listener as LocationSelectListener).onLocationSelected(place.latitude, place.longitude, place.placeName, place.placeAddress)
            }

            // POI row: in journey-plan mode, outside alert mode, the chosen place is returned as
            // an activity result. In every other case the route screen for the single POI is
            // opened.
            5 -> {
                // The adapter's listener must be the PoiListActivity itself; its flags, lists and
                // coordinates drive both paths below.
                val listener: PoiListActivity = (clickBinder as PoiOutletAdapter).listener as PoiListActivity
                val journeyPlan = listener.journeyPlan
                if (journeyPlan && !listener.alert) {
                    val addingWaypoint = listener.addingWaypoint
                    val placeName: String
                    val state: String?
                    val lat: Double
                    val lng: Double
                    // listType 0 reads dealers, any other value reads outlets, so itemPosition must index
                    // the list that matches the current listType.
                    if (listener.listType == 0) {
                        val poi = listener.dealers[itemPosition] as DealerModel
                        placeName = poi.name
                        state = poi.addr
                        lat = poi.latitude.toDouble()
                        lng = poi.longitude.toDouble()
                    } else {
                        val poi = listener.outlets[itemPosition] as PoiOutlet
                        placeName = poi.name
                        state = poi.location.address
                        lat = poi.geolocation.latitude
                        lng = poi.geolocation.longitude
                    }
                    val intent = Intent()
                    intent.putExtra("place", placeName)
                    intent.putExtra("latitude", lat)
                    intent.putExtra("longitude", lng)
                    intent.putExtra("state", state)
                    // Result code 2 marks a waypoint and adds a PlaceObject extra; code 100 marks
                    // a plain place. The caller tells them apart only by code, because the other
                    // four extras are the same in both cases.
                    if (addingWaypoint) {
                        val placeObject = PlaceObject(placeName, lat, lng, state)
                        intent.putExtra("placeObject", placeObject)
                        listener.setResult(2, intent)
                    } else {
                        listener.setResult(100, intent)
                    }
                    // finish() comes after setResult, so the result set just before is the one the
                    // caller receives.
                    listener.finish()
                } else {
                    // The route screen gets the reference location and the car location, the
                    // find-my-car flag and the list type. It also gets one POI taken from the list
                    // that matches listType.
                    val intent = Intent(listener, PoiPolylineActivity::class.java)
                    intent.putExtra("lat", listener.latitude)
                    intent.putExtra("lng", listener.longitude)
                    intent.putExtra("carLat", listener.carLatitude)
                    intent.putExtra("carLng", listener.carLongitude)
                    intent.putExtra("findMyCar", listener.findMyCar)
                    intent.putExtra("type", listener.listType)
                    if (listener.listType == 0) {
                        // The dealer or outlet is passed as a Parcelable; the cast throws if the
                        // item doesn't implement it.
                        intent.putExtra("poiSingle", listener.dealers[itemPosition] as Parcelable)
                    } else {
                        intent.putExtra("poiSingle", listener.outlets[itemPosition] as Parcelable)
                    }
                    intent.putExtra("vin", listener.vehicleVin)
                    intent.putExtra("activity", listener.sourceActivity)
                    intent.putExtra("IS_ALERT", listener.alert)
                    intent.putExtra("encryptVin", listener.encryptedVin)
                    listener.startActivity(intent)
                }
            }
            6 -> {
                // Builds the speed/idle configuration dialog with the row's alert type, its
                // threshold and the row position as arguments.
                var fragment = ConfigureSpeedAndIdleTimeFragment()
                var args = Bundle()
                // Both values come from the AlertSetting at itemPosition; putSerializable needs
                // each of them to be Serializable.
                args.putSerializable("configureType", ((clickBinder as MultiViewAdapter).items as List<*>)[itemPosition].let { it as AlertSetting }.alertType)
                args.putSerializable("configureValue", ((clickBinder.items as List<*>)[itemPosition] as AlertSetting).alertThreshold)
                args.putSerializable("position", itemPosition)
                fragment.arguments = args
                // Shown on the host activity's fragment manager under the tag "ConfigureAlert".
                fragment.show((clickBinder.host as AlertsAndConfigurationActivity).supportFragmentManager, "ConfigureAlert")
            }

            // The adapter's source must be a function that takes a String. It is called with the
            // exploreName of the clicked row, and its return value is ignored.
            7 -> ((clickBinder as MultiViewTypeAdapter).source as (String?) -> Any?).invoke(
                (clickBinder.items as ArrayList<ExploreModel>)[itemPosition].exploreName
            )

            //My Fleet
            8 -> {
                // Opens the fleet screen in the "total" view, passing the clicked row's counts and
                // display name.
                val adapter = clickBinder as MyFleetOwnerAdapter
                val mContext = adapter.context
                val selectedIntent = Intent(mContext, MyFleetActivity::class.java)
                selectedIntent.putExtra("select", "total")
                // The counts are sent as String extras, so the receiving screen has to read them
                // as strings, not as numbers.
                selectedIntent.putExtra("total_count", adapter.fleetList[itemPosition].totalCount.toString())
                selectedIntent.putExtra("total_intransit", adapter.fleetList[itemPosition].inTransitCount.toString())
                selectedIntent.putExtra("total_notassigned", adapter.fleetList[itemPosition].notAssignedCount.toString())
                selectedIntent.putExtra("total_idle", adapter.fleetList[itemPosition].idleCount.toString())
                selectedIntent.putExtra("position", itemPosition)
                selectedIntent.putExtra(
                    "displayName",
                    adapter.fleetList[itemPosition].displayName
                )

                // The fleet screen is started first; the owner activity's fleet state is reset
                // right after, in that order.
                mContext.startActivity(selectedIntent)
                (adapter.ownerListener as CVOwnerHomeActivity).resetFleetState()
            }

            // In-transit trip row: deletes the trip at this position, showing a progress loader
            // while the request runs.
            9-> {
                //InTransitFragment
                val fragment = (clickBinder as MultiViewAdapter).items as InTransitFragment
                // The loader is only shown while the fragment is attached, because
                // fragment.activity is null when it is detached.
                if (fragment.isAdded) {
                    val loader = fragment.loader
                    val activity = fragment.activity
                    fragment.getString(R.string.please_wait)
                    loader.showCircularProgress(activity)
                }
                // tripIds must be indexed in the same order as the rows. The delete is enqueued
                // even when the fragment is detached.
                val tripId = fragment.tripIds[itemPosition]
                // The access token comes from the application singleton. The response goes to the
                // fragment through ApiCallback with code 22, the same code the scheduled branch
                // uses.
                ApiClient.getInstance().apiService.deleteTrip(MahindraApplication.getInstance().accessToken, tripId)
                    .enqueue(ApiCallback(fragment, 22))
            }

            // Scheduled trip row: same flow as the in-transit branch, but with the
            // ScheduledFragment held in the adapter's items field.
            10-> {
                //ScheduledFragment
                val fragment = (clickBinder as MultiViewAdapter).items as ScheduledFragment
                if (fragment.isAdded) {
                    val loader = fragment.loader
                    val activity = fragment.activity
                    fragment.getString(R.string.please_wait)
                    loader.showCircularProgress(activity)
                }
                // The trip id is read from this fragment's own tripIds, so the position has to
                // match the scheduled list.
                val tripId = fragment.tripIds[itemPosition]
                ApiClient.getInstance().apiService.deleteTrip(MahindraApplication.getInstance().accessToken, tripId)
                    .enqueue(ApiCallback(fragment, 22))
            }

            // Search location row: hides the keyboard, returns the place to the caller and closes
            // the search screen.
            11->{
                //Search location
                val listener = (clickBinder as PlacesSearchAdapter).listener as ClickCallback
                // The row is cast to ELocation; its name, address and coordinates become the
                // result extras.
                val place = clickBinder.items[itemPosition] as com.evtetro.sdk.services.api.autosuggest.model.ELocation
                val placeName = place.placeName
                val state = place.placeAddress
                val lat = place.latitude
                val lng = place.longitude
                (listener as SearchLocationActivity).hideKeyboard()
                val intent = Intent()
                intent.putExtra("place", placeName)
                intent.putExtra("state", state)
                intent.putExtra("latitude", lat)
                intent.putExtra("longitude", lng)
                // The activity's addressType is sent back unchanged alongside the place.
                intent.putExtra("AddressType", listener.addressType)
                // RESULT_OK is set before finish() so that it is the result delivered.
                listener.setResult(Activity.RESULT_OK, intent)
                listener.finish()
            }

            // Trip summary row: opens order details for the clicked order. types, orderIds and
            // orderNos are parallel lists read at the same position.
            12->{
                //Trip summary
                val pickupStatus = (clickBinder as TripSummaryAdapter).types[itemPosition] as String?
                val orderId = clickBinder.orderIds[itemPosition] as Int
                // orderIds is cast to a non-null Int, so a null entry there throws; the status and
                // order number may be null.
                val orderNumber = clickBinder.orderNos[itemPosition] as String?
                val activity = clickBinder.context as ConsignmentTripSummaryActivity
                val intent = Intent(activity, CVTripSummaryOrderDetailsActivity::class.java)
                intent.putExtra("ispickup", pickupStatus)
                // Vehicle id and trip id come from the host activity's tripEditData, not from the
                // row, so they are the same for every row.
                intent.putExtra("vehicleid", activity.tripEditData.vehicle.id)
                intent.putExtra("tripid", activity.tripEditData.tripDetailsId)
                intent.putExtra("orderid", orderId)
                intent.putExtra("ordernum", orderNumber)
                activity.startActivity(intent)
            }
            // The source function receives the comment's id and the position. The !! throws if the
            // row's id is null.
            13-> {
                ((clickBinder as SharedListAdapter).source as (Int, Int) -> Any?).invoke((clickBinder.items as
                        List<ReactionCommentDetailsModel>)[itemPosition].id!!, itemPosition)
            }

            // Manager selection: returns the clicked manager's name, profile name and id to the
            // calling screen as an OK result.
            14->{
                // A null extra means the click does nothing; a non-null one must be a
                // CVSelectManagerActivity, as the cast below requires.
                val fragment = (clickBinder as MultiViewAdapter).extra as FleetManagerItemType?
                if (fragment != null) {
                    val fleetManagerListDataModel = (clickBinder.items as List<*>)[itemPosition] as FleetManagerListDataModel
                    val activity = fragment as CVSelectManagerActivity
                    val data = Intent()
                    data.putExtra("manager_name", fleetManagerListDataModel.firstName)
                    data.putExtra(
                        "manager_fleet_name", fleetManagerListDataModel
                            .profileName
                    )
                    // managerId is converted to a String, so the caller must read manager_id as a
                    // string extra.
                    data.putExtra(
                        "manager_id", fleetManagerListDataModel.managerId
                            .toString()
                    )
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }

            }
            // Vehicle selection: returns the clicked vehicle's number, model, id and fuel type as
            // an OK result and closes the screen.
            15 -> {
                // Indexes displayedVehicles, so the position refers to the rows as currently shown
                // in that list.
                val item = (clickBinder as FleetManagerVehicleAdapter).displayedVehicles[itemPosition] as FleetManagerVehicleList
                val activity = clickBinder.vehicleClickListener as CVFleetMangerVehicleAddActivity

                val data = Intent()
                data.putExtra("vehicle_num", item.registrationNumber)
                data.putExtra("vehicle_name", item.vehicleModel)
                data.putExtra("vehicle_id", item.vehicleId)
                data.putExtra("fuelType", item.fuelType)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }

            // Call-for-queries row: depending on the row's name, the click opens email, the dialer
            // or a chat link.
            16-> {
                val cfqName = (((clickBinder as MultiViewAdapter).items as ArrayList<*>)[itemPosition] as CallForQueryDataModel).cfqName
                // A row with a null name does nothing.
                if (cfqName != null) {
                    val activity = clickBinder.extra as CallForQueriesActivity

                    var i: Intent
                    // cfqName is compared against localized resource strings at click time; a name
                    // that matches none of the three does nothing.
                    when (cfqName) {
                        // If no activity can handle the chooser, the ActivityNotFoundException is
                        // caught and ignored, so the click has no visible effect.
                        activity.resources.getString(R.string.cv_email) ->
                            try {
                                i = Intent(Intent.ACTION_SENDTO)
                                val mEmailArray = arrayOf("queries@finance.example")
                                i.putExtra(Intent.EXTRA_EMAIL, mEmailArray)
                                // String.format is given only the resource text and no arguments,
                                // so the subject is that text after format processing.
                                i.putExtra(Intent.EXTRA_SUBJECT, String.format(activity.resources.getString(
                                    R.string.cv_enquiry_mail)))
                                i.data = Uri.parse("mailto:")
                                activity.startActivity(Intent.createChooser(i, "Choose an Email client :"))
                            } catch (ignored: ActivityNotFoundException) {
                            }
                        // Dial intent only; unlike the email branch it has no try/catch.
                        activity.resources.getString(R.string.cv_toll_free) -> {
                            i = Intent(Intent.ACTION_DIAL)
                            i.data = Uri.parse("tel:1800 000 0000")
                            activity.startActivity(i)
                        }
                        activity.resources.getString(R.string.cv_whats_app) -> {
                            try {
                                // getPackageInfo throws NameNotFoundException when the messaging
                                // app's package is missing. Both the success path and the catch
                                // open the same ACTION_VIEW link, so the lookup only decides which
                                // path runs.
                                val pManager: PackageManager = activity.packageManager
                                pManager.getPackageInfo("com.whatsapp",
                                    PackageManager.GET_ACTIVITIES)
                                i = Intent(Intent.ACTION_VIEW)
                                val uri = "https://api.whatsapp.com/send?phone=0000000000"
                                i.data = Uri.parse(uri)
                                activity.startActivity(i)
                            } catch (e: PackageManager.NameNotFoundException) {
                                activity.startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://api.whatsapp.com/send?phone=0000000000")))
                            }
                        }
                    }
                }
            }

            // Time fence row: builds and shows a non-cancelable info dialog that describes the
            // vehicle's two time fences.
            17-> {
                // The row comes from visibleVehicles, and presenter is the fragment that supplies
                // resources and the activity.
                val timeFenceData = (clickBinder as VehicleTimeFenceAdapter).visibleVehicles[itemPosition]
                val fragment = clickBinder.presenter

                // A fence with exactly 7 days shows the everyday text; otherwise its days are
                // joined with ", " and lowercased. Example: ["MON", "TUE"] becomes "mon, tue".
                val deb: String = if (timeFenceData.timeFenceList?.get(0)?.days?.size == 7) fragment.resources.getString(R.string.everydayText) else java.lang.String.join(", ", timeFenceData.timeFenceList?.get(0)?.days).lowercase()
                // Same rule for the second fence; timeFenceList needs at least two entries,
                // because get(1) throws on a list with only one.
                val sat: String = if (timeFenceData.timeFenceList?.get(1)?.days?.size == 7) fragment.resources.getString(R.string.everydayText) else java.lang.String.join(", ", timeFenceData.timeFenceList?.get(1)?.days).lowercase()

                val activity = fragment.requireActivity()
                val title = fragment.requireActivity()
                    .resources.getString(R.string.cv_time_fence_limited)
                // Example: registration number "AB12" and model "X1" give "AB12 - X1", which is
                // shown in the date slot of the dialog.
                val krn = android.support.v4.media.session.StringConcat.joinWith(
                    timeFenceData.vehicleRegistrationNumber, " - ", timeFenceData.vehicleModel)
                val msgline =
                    fragment.requireActivity().resources.getString(R.string.cv_time_fence_limited_msg)
                val deadbandOne = timeFenceData.timeFenceList?.get(0)?.timeFenceName
                // Each detail line has the form "<start> - <end>\n<days>", with both times
                // formatted by CvUtils.formatTime.
                val deadbandStart = CvUtils.formatTime(timeFenceData.timeFenceList?.get(0)?.startTime) +
                        " - " + CvUtils.formatTime(timeFenceData.timeFenceList?.get(0)?.endTime) + "\n" + deb
                val deadbandTwo = timeFenceData.timeFenceList?.get(1)?.timeFenceName
                val deadBandEnd = CvUtils.formatTime(timeFenceData.timeFenceList?.get(1)?.startTime) +
                        " - " + CvUtils.formatTime(timeFenceData.timeFenceList?.get(1)?.endTime) + "\n" + sat
                val buttonname = fragment.resources.getString(R.string.ok)
                // Bound to the activity, not the fragment, so the dialog uses the activity's
                // window.
                val mDialog = Dialog(activity)
                // The dialog is also stored in the shared ScreenHelpers.commonAlertDialog field,
                // replacing any dialog held there before.
                android.support.v4.media.session.ScreenHelpers.commonAlertDialog = mDialog
                // The content view has to be set before the findViewById calls below, or they
                // would return null.
                mDialog.setContentView(R.layout.layout_time_fence_info_dialog)

                val tfLayout: ConstraintLayout = mDialog.findViewById(R.id.tf_layout)
                val alertTitle = mDialog.findViewById<TextView>(R.id.tv_alert_text)
                val alertKrn = mDialog.findViewById<TextView>(R.id.tv_alert_text_date)
                val alertContent = mDialog.findViewById<TextView>(R.id.tv_alert_sub_text)
                val deadbandOneTV: TextView = mDialog.findViewById(R.id.time_fence_first)
                val deadbandStartTV: TextView = mDialog.findViewById(R.id.time_fence_first_details)
                val deadbandTwoTV: TextView = mDialog.findViewById(R.id.time_fence_second)
                val deadbandEndTV: TextView = mDialog.findViewById(R.id.time_fence_second_details)
                val alertbChangePassword = mDialog.findViewById<Button>(R.id.btn_common_alert_close)
                val alertimImageView =
                    mDialog.findViewById<ImageView>(R.id.iv_common_alert_failure_icon)

                tfLayout.setBackgroundResource(R.drawable.alert_dialog_gradient)

                val lp = alertimImageView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // The icon's width is set to 10% of its constraint width; the params are set again
                // so the change takes effect.
                lp.matchConstraintPercentWidth = 0.1f
                alertimImageView.layoutParams = lp

                // The background is cleared and then set to the time-fence icon.
                alertimImageView.setBackgroundResource(0)
                alertimImageView.setBackgroundResource(R.drawable.ic_time_fence_info)

                if (!TextUtils.isEmpty(deadbandOne)) {
                    // Empty fence names and details leave the layout's default text in place
                    // instead of blanking the views.
                    deadbandOneTV.text = deadbandOne
                }

                if (!TextUtils.isEmpty(deadbandStart)) {
                    deadbandStartTV.text = deadbandStart
                }

                if (!TextUtils.isEmpty(deadbandTwo)) {
                    deadbandTwoTV.text = deadbandTwo
                }

                if (!TextUtils.isEmpty(deadBandEnd)) {
                    deadbandEndTV.text = deadBandEnd
                }

                // Title, vehicle line and message are each hidden when empty rather than shown
                // blank.
                if (TextUtils.isEmpty(title)) {
                    alertTitle.visibility = View.GONE
                } else {
                    alertTitle.text = title
                }
                if (TextUtils.isEmpty(krn)) {
                    alertKrn.visibility = View.GONE
                } else {
                    // If the vehicle line matches either of two dialog title strings, ignoring
                    // case, the title is hidden and only that line shows.
                    if (krn.equals(
                            activity.resources.getString(R.string.on_snooze_info_title),
                            ignoreCase = true
                        ) ||
                        krn.equals(
                            activity.resources.getString(R.string.sign_up_dialog_title),
                            ignoreCase = true
                        )
                    )
                        alertTitle.visibility = View.GONE
                    alertKrn.text = krn
                }
                if (TextUtils.isEmpty(msgline)) {
                    alertContent.visibility = View.GONE
                } else {
                    alertContent.text = msgline
                }
                // The button is made visible whatever state the layout started in; its label is
                // only replaced when the OK string is non-empty.
                alertbChangePassword.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(buttonname)) {
                    alertbChangePassword.text = buttonname
                }
                mDialog.setCancelable(false)
                // With setCancelable(false), back presses and outside touches don't dismiss the
                // dialog, so this button's ActivityFinishClickListener handles the close.
                alertbChangePassword.setOnClickListener(ActivityFinishClickListener(activity))
                // The window background is only set when the dialog has a window.
                if (mDialog.window != null) {
                    mDialog.window?.let { com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, it) }
                }
                // Showing a dialog on a finishing activity fails with a window error, so the
                // dialog is skipped in that case.
                if (!activity.isFinishing) {
                    mDialog.show()
                }

            }

            //Toll diary
            18 -> {
                // Toll diary: the adapter's source is the biller list and its items field is the
                // bank-handle activity.
                val biller = ((clickBinder as MultiViewTypeAdapter).source as List<*>)[itemPosition] as Biller
                val activity = clickBinder.items as CVBankHandleActivity
                // The biller is stored before validation, so it stays selected even when the
                // empty-input alert is shown.
                activity.selectedBiller = biller
                if (TextUtils.isEmpty(
                        activity.registrationInput.text.toString()
                    )
                ) {
                    // An empty registration input shows the common alert, and no entry is
                    // submitted.
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        activity,
                        "",
                        activity.resources.getString(
                            R.string.cv_registration_empty_error
                        ),
                        "",
                        false,
                        true,
                        activity.resources.getString(R.string.ok),
                        true
                    )
                } else {
                    // This return leaves onClick entirely; no loader is shown and nothing is
                    // submitted.
                    if (activity.isFinishing || activity.selectedBiller == null
                    ) {
                        return
                    }
                    // The loader is shown before the submit; the view model receives the biller
                    // id, the activity's vehicle number and the activity.
                    activity.showLoader()
                    TollDiaryViewModel.submitTollEntry(
                        biller.id,
                        activity.vehicleNumber, activity
                    )
                }
            }

            //Vehicle checklist
            19-> {
                // A null listener makes the click do nothing. With a listener present, a null item
                // at itemPosition throws on the !! below.
                val listener: ChecklistSubmitListener? = (clickBinder as SharedListAdapter).label as ChecklistSubmitListener?
                listener?.openHistoryDetails(
                    (clickBinder.source as List<VehicleHistoryDataModel?>?)?.get(itemPosition)!!.vehicleCheckListItems,
                    (clickBinder.source as List<VehicleHistoryDataModel?>?)?.get(itemPosition)?.overallRemarks,
                    (clickBinder.source as List<VehicleHistoryDataModel?>?)?.get(itemPosition)?.vehicleRegistrationNumber
                )
            }

           else-> {
               // This branch catches every itemType not matched above, including negative values. A null
               // listener does nothing.
               val listener: ChecklistRowMarker? = (clickBinder as VehicleAndServiceAdapter).listener as ChecklistRowMarker?
               listener?.let { n ->
                   Intent(n as VehicleChecklistActivity, VCChecklistDetailsActivity::class.java)
                       .apply {
                           // id and name are read from the row at this position; the !! calls
                           // below throw if either value, or the row itself, is null.
                           val id =  (clickBinder.items as List<VehicleChecklistItemModel?>?)?.get(itemPosition)?.id
                           val checklistName =  (clickBinder.items as List<VehicleChecklistItemModel?>?)?.get(itemPosition)?.name
                           putExtra("checklistId", id!!)
                           putExtra("checklistName", checklistName!!)
                           // The details screen is started from the VehicleChecklistActivity that
                           // was cast from the listener, with the checklist id and name as extras.
                           n.startActivity(this)
                       }
               }
                }

        }

    }
}
