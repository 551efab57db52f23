/*
 * Narrows one of many RecyclerView adapters' lists to the items whose text fields contain a search
 * query, with the integer filterType telling the filter which concrete adapter it was given.
 * Android's Filter runs performFiltering on a worker thread and then publishResults on the UI
 * thread. Each performFiltering branch reads the adapter's full source list, assigns the matching
 * items to the adapter's displayed list field, and returns that same list in FilterResults.values.
 * publishResults then redraws the list: a few branches first assign values back to the adapter,
 * and branches 9 and 10 also update a fragment's count views. The adapter passed in must match
 * filterType, because every branch casts it to one concrete adapter class.
 */
package com.torvirel.adrenox.eassist.adapters

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.adapter.MultiTypeAdapter as l
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.eassist.model.ContactItem
import com.torvirel.adrenox.emanual.adapters.CategoryAdapter
import com.torvirel.adrenox.emanual.model.VideoCategory
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts
import com.torvirel.adrenox.sharecarlocation.adapter.ContactsAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.adapter.VehicleDocumentAdapter
import com.torvirel.cv.common.responses.DriverDataModel
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.owner.adapter.DriverVehicleAdapter
import com.torvirel.cv.digilocker.model.DLDriverDataModel
import com.torvirel.cv.digilocker.model.DigiWalletVehicleDetails
import com.torvirel.cv.drivermanagement.adapter.AssignedDriverAdapter
import com.torvirel.cv.drivermanagement.adapter.NonAssignedDriverAdapter
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment
import com.torvirel.cv.fleetannouncement.adapters.FleetAnnouncementAdapter
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerListAdapter
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList
import com.torvirel.cv.fleetutilization.adapter.VehicleSelectAdapter
import com.torvirel.cv.fleetutilization.model.FleetVehicle
import com.torvirel.cv.remoteac.adapter.AcVehicleAdapter
import com.torvirel.cv.remoteac.models.AcVehicleModel
import com.torvirel.cv.timefence.adapters.VehicleTimeFenceAdapter
import com.torvirel.cv.timefence.model.TimeFenceVehicle
import com.torvirel.cv.vehiclechecklist.adapter.VehicleListAdapter
import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle
import com.torvirel.cv.vehicledocuments.adapters.DocumentDetailAdapter
import com.torvirel.cv.vehicledocuments.adapters.DriverDetailAdapter
import com.torvirel.cv.vehicledocuments.adapters.VehicleDetailAdapter
import com.torvirel.cv.vehicledocuments.models.ConsolidateDLDataModel
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel
import java.util.Locale

/**
 * Search filter shared by several list adapters; [filterType] selects which adapter
 * [adapter] is and how its items are matched.
 */
class AdapterFilter(val adapter: RecyclerView.Adapter<*>, val filterType: Int) :
    Filter() {

    /**
     * Returns a FilterResults whose values is the adapter list this branch just assigned; count is
     * never set, so publishResults reads only values. Each branch casts adapter without checking,
     * so an adapter of another class than the branch expects throws ClassCastException before
     * anything is filtered.
     */
    override fun performFiltering(p0: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        // Values 0 through 19 each choose one adapter class; any other value, negative or above
        // 19, falls to else and is treated as a DocumentDetailAdapter.
        when(filterType){
            0 -> {
                val adapter = adapter as ContactListAdapter
                // An empty or null query assigns a fresh copy of the full list, a non-empty query a
                // fresh list of the matches, so the list object that the UI thread reads is never
                // changed here.
                if (p0 == null || p0.isEmpty()) {
                    adapter.contacts = ArrayList(adapter.selectedContacts)
                } else {
                    // The query is lowercased and then stripped of leading and trailing characters
                    // up to and including space, so "  Ravi " becomes "ravi". A query of only
                    // spaces is not empty but trims to "", and every string contains "", so every
                    // contact whose name and phone number are both non-null then matches.
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<ContactItem>()
                    adapter.selectedContacts.forEach {
                        // A contact is kept only when its name and phone number are both non-null,
                        // and then when either one contains the pattern. For example, "98" keeps a
                        // contact whose phone is "9876543210" even when its name has no digits,
                        // while a contact with a null phone is dropped for every non-empty query.
                        if (it.name != null && it.phoneNumber != null && (it.name.lowercase(Locale.getDefault()).contains(filterPattern) || it.phoneNumber.lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.contacts = filteredList
                }
                filterResults.values = adapter.contacts
            }

            1 -> {
                // The fully qualified name tells this ContactListAdapter apart from the one in
                // branch 0; here allContacts is the source and displayedContacts the shown list.
                val adapter = adapter as com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter
                if (p0 == null || p0.isEmpty()) {
                    adapter.displayedContacts = ArrayList(adapter.allContacts)
                } else {
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<ContactItem>()
                    (adapter.allContacts as ArrayList<ContactItem>).forEach {
                        if (it.name != null && it.phoneNumber != null) {
                            // Only the name is lowercased here. The phone number is compared as
                            // stored against the lowercased pattern, so digits still match but any
                            // uppercase letters in a stored number never do.
                            if (it.name!!.lowercase(Locale.getDefault()).contains(filterPattern) || it.phoneNumber.contains(filterPattern)){
                                filteredList.add(it)
                            }
                        }
                    }
                    adapter.displayedContacts = filteredList
                }
                filterResults.values = adapter.displayedContacts
            }

            2 -> {
                val adapter = adapter as CategoryAdapter
                if (p0 == null || p0.isEmpty()) {
                    // An empty query shows every category, including those with a null category
                    // name or a videoCount of zero, which a non-empty query can never return.
                    adapter.categories = ArrayList(adapter.allCategories)
                } else {
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<VideoCategory>()
                    (adapter.allCategories as List<VideoCategory>).forEach {
                        // Only named categories that hold at least one video are searched; for
                        // example, "engine" matches a category "Engine Care" with videoCount 4,
                        // but not the same name with videoCount 0.
                        if (it.category != null && it.videoCount > 0) {
                            if (it.category.lowercase(Locale.getDefault()).contains(filterPattern)){
                                filteredList.add(it)
                            }
                        }
                    }
                    adapter.categories = filteredList
                }
                filterResults.values = adapter.categories
            }

            3 -> {
                // In ContactsAdapter, contacts holds the full list and filteredContacts is the
                // list shown.
                val adapter = adapter as ContactsAdapter
                if (p0 == null || p0.isEmpty()) {
                    adapter.filteredContacts = ArrayList(adapter.contacts)
                } else {
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = arrayListOf<PushToCarContacts>()
                    (adapter.contacts as ArrayList<PushToCarContacts>).forEach {
                        // Matching is the same as branch 0: both name and phone number must be
                        // non-null, and either one, lowercased, must contain the pattern.
                        if (it.name != null && it.phoneNumber != null && (it.name.lowercase(Locale.getDefault()).contains(filterPattern) || it.phoneNumber.lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.filteredContacts = filteredList
                }
                filterResults.values = adapter.filteredContacts
            }

            4 -> {
                val adapter = adapter as VehicleDocumentAdapter
                // vehicles is the source list and filteredVehicles, which the adapter shows,
                // receives the matches.
                if (p0 == null || p0.isEmpty()) {
                    // Here filteredVehicles receives the vehicles list object itself rather than a
                    // copy, so after an empty query the two fields refer to one list.
                    adapter.filteredVehicles = adapter.vehicles
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<MyFleetVehicle>()
                    adapter.vehicles.forEach {
                        // Each field is tested only when it is non-null, so one null field does
                        // not exclude a vehicle. For example, "mh12" matches registration
                        // "MH12AB1234" even when vehicleName is null.
                        if ((it.vehicleName != null && it.vehicleName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.registrationNumber != null && it.registrationNumber.lowercase(Locale.getDefault()).contains(filterPattern))) {
                            filteredList.add(it)
                        }
                    }
                    adapter.filteredVehicles = filteredList
                }
                filterResults.values = adapter.filteredVehicles
            }

            5 -> {
                val adapter = adapter as DriverVehicleAdapter
                if (p0 == null || p0.isEmpty()) {
                    // allItems is the source list and drivers the list the adapter shows.
                    adapter.drivers = ArrayList(adapter.allItems)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<DriverDataModel>()
                    (adapter.allItems as List<DriverDataModel>).forEach {
                        // The first name is lowercased before the test but contact is compared as
                        // stored, which fits numeric contacts: "98" matches contact "9812345678".
                        if ((it.firstName != null && it.firstName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.contact != null && it.contact.contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.drivers = filteredList
                }
                filterResults.values = adapter.drivers
            }

            6 -> {
                // The fully qualified name separates this VehicleListAdapter from the imported
                // checklist VehicleListAdapter used in branch 17.
                val adapter = adapter as com.torvirel.cv.consignmentmanagement.owner.adapter.VehicleListAdapter
                if (p0 == null || p0.isEmpty()) {
                    // filteredVehicles is the source and vehicles the displayed list.
                    adapter.vehicles = ArrayList(adapter.filteredVehicles)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<Vehicle>()
                    (adapter.filteredVehicles as List<Vehicle>).forEach {
                        // A vehicle matches when either its name or its registration number, each
                        // lowercased, contains the pattern.
                        if ((it.vehicleName != null && it.vehicleName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.registrationNumber != null && it.registrationNumber.lowercase(Locale.getDefault()).contains(filterPattern))) {
                            filteredList.add(it)
                        }
                    }
                    adapter.vehicles = filteredList
                }
                filterResults.values = adapter.vehicles
            }

            7 -> {
                val adapter = adapter as DialogMultiListAdapter
                if (p0 == null || p0.isEmpty()) {
                    // items is the source list and secondaryItems the shown list; items is cast to
                    // List<*> only so that ArrayList can copy it.
                    adapter.secondaryItems = ArrayList(adapter.items as List<*>)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<DLDriverDataModel>()
                    (adapter.items as List<DLDriverDataModel>).forEach {
                        // dlNumber is matched through its lowercased string form.
                        if ((it.driverName != null && it.driverName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.dlNumber != null && it.dlNumber.toString().lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.secondaryItems = filteredList
                }
                filterResults.values = adapter.secondaryItems
            }

            8 -> {
                val adapter = adapter as l
                // The source list is read once as allVehicles and used for both the empty and the
                // non-empty query.
                val allVehicles = adapter.items as List<DigiWalletVehicleDetails>
                if (p0 == null || p0.isEmpty()) {
                    adapter.dataSource = ArrayList(allVehicles)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<DigiWalletVehicleDetails>()
                    allVehicles.forEach {
                        // Only the registration number is searched, and a vehicle with a null
                        // registration number never matches a non-empty query.
                        if (it.registrationNumber != null && it.registrationNumber.lowercase(Locale.getDefault()).contains(filterPattern)){
                            filteredList.add(it)
                        }
                    }
                    adapter.dataSource = filteredList
                }
                filterResults.values = adapter.dataSource
            }

            9 -> {
                val adapter = adapter as AssignedDriverAdapter
                if (p0 == null || p0.isEmpty()) {
                    // In both driver adapters, filteredDrivers is the source and drivers the shown
                    // list, which is the reverse of what the names suggest and of branch 5.
                    adapter.drivers = ArrayList(adapter.filteredDrivers)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<DriverDataModel>()
                    adapter.filteredDrivers.forEach {
                        // The matching is the same as branch 5: lowercased first name, or contact
                        // as stored.
                        if ((it.firstName != null && it.firstName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.contact != null && it.contact.contains(filterPattern))) {
                            filteredList.add(it)
                        }
                    }
                    adapter.drivers = filteredList
                }
                filterResults.values = adapter.drivers
            }

            10 -> {
                val adapter = adapter as NonAssignedDriverAdapter
                if (p0 == null || p0.isEmpty()) {
                    adapter.drivers = ArrayList(adapter.filteredDrivers)
                } else {
                    val filterPatternString = p0.toString();
                    val filterPattern = filterPatternString.lowercase(Locale.getDefault()).trim { it <= ' ' };
                    val filteredList = mutableListOf<DriverDataModel>()
                    adapter.filteredDrivers.forEach {
                        // The test is the same as branch 9, so assigned and non-assigned drivers
                        // are searched in the same way.
                        if ((it.firstName != null && it.firstName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.contact != null && it.contact.contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.drivers = filteredList
                }
                filterResults.values = adapter.drivers
            }

            11 -> {
                val adapter = adapter as FleetAnnouncementAdapter
                // A null query throws here. The emptiness test runs before trimming, so a query of
                // spaces takes the else path, trims to "", and then every announcement with a
                // non-empty title matches.
                val searchString = p0!!.toString()
                if (searchString.isEmpty()) {
                    adapter.announcementFilteredList = ArrayList(adapter.announcementList)
                } else {
                    val filteredList: MutableList<FleetAnnouncementModel> = java.util.ArrayList()
                    // Locale.ROOT lowercases the same way whatever the device locale is. Under
                    // Locale.getDefault(), used by earlier branches, a Turkish locale turns "I"
                    // into a dotless "ı", so "INFO" would not match "info".
                    val filterPattern = searchString.lowercase(Locale.ROOT).trim()
                    adapter.announcementList.forEach {
                        val input = it as FleetAnnouncementModel
                        // Announcements whose title is null or empty never match a non-empty
                        // query, yet all of them appear when the query is empty.
                        if (input.title != null && input.title!!.isNotEmpty()) {
                            val text = input.title!!.lowercase(Locale.ROOT)
                            if (text.startsWith(filterPattern) || input.title!!.lowercase(Locale.ROOT).contains(filterPattern)
                            ) {
                                filteredList.add(it)
                            }
                        }
                    }
                    adapter.announcementFilteredList = filteredList
                }
                filterResults.values = adapter.announcementFilteredList
            }

            12 -> {
                // A null query throws here. The query is not trimmed, so "ab " with a trailing
                // space does not match "ab".
                val constraint = p0!!.toString()
                val adapter=this.adapter as FleetManagerListAdapter

                // With an empty query, managers is assigned the managerCopy list itself rather
                // than a copy.
                adapter.managers = if (constraint.isEmpty()) {
                    adapter.managerCopy as List<Any>
                } else {
                    // Each name is tested lowercased against the lowercased query and as stored
                    // against the query as typed, so "ra", "Ra" and "RA" all match "Ravi".
                    (adapter.managerCopy as List<FleetManagerListDataModel>).filter {
                        (it.firstName?.lowercase(Locale.ENGLISH)?.contains(constraint.lowercase(Locale.ENGLISH)) == true ||
                                it.firstName?.contains(constraint) == true ||
                                it.profileName?.lowercase(Locale.ENGLISH)?.contains(constraint.lowercase(Locale.ENGLISH)) == true ||
                                it.profileName?.contains(constraint) == true)
                    } as ArrayList<FleetManagerListDataModel>
                }

                // The binding's selected flag is set to true when at least one manager matches and
                // to false when none do.
                if ((adapter.managers as ArrayList<FleetManagerListDataModel>).size > 0) {
                    adapter.activity.binding?.setSelected(true)
                    ArrayList<FleetManagerListDataModel>().forEach {
                        it.firstName
                        it.contact
                    }

                } else {
                    adapter.activity.binding?.setSelected(false)
                }
                // values holds the same list that was just assigned to managers, which
                // publishResults assigns to managers again.
                filterResults.values = adapter.managers
            }

            13 -> {
                val constraint = p0!!.toString()
                val adapter=this.adapter as FleetManagerVehicleAdapter

                // With an empty query, displayedVehicles becomes the allVehicles list itself, so
                // both fields refer to one list.
                adapter.displayedVehicles = if (constraint.isEmpty()) {
                    adapter.allVehicles
                } else {
                    // Stored fields and the query are lowercased with Locale.ENGLISH, so the
                    // match ignores case.
                    (adapter.allVehicles as List<FleetManagerVehicleList>).filter {
                        (it.registrationNumber?.lowercase(Locale.ENGLISH)
                            ?.contains(constraint.lowercase(Locale.ENGLISH)) == true ||
                                it.vehicleModel?.lowercase(Locale.ENGLISH)?.contains(constraint.lowercase(Locale.ENGLISH)) == true)
                    } as ArrayList<FleetManagerVehicleList>
                }

                adapter.displayedVehicles.size

                // The binding's saving flag follows whether any vehicle matched: true for one or
                // more matches, false for none.
                if ((adapter.displayedVehicles as ArrayList<FleetManagerVehicleList>).size > 0) {
                    adapter.activity.binding?.setSaving(true)
                    ArrayList<FleetManagerVehicleList>().forEach {
                        it.registrationNumber
                        it.registrationNumber
                    }

                } else {
                    adapter.activity.binding?.setSaving(false)
                }
                filterResults.values = adapter.displayedVehicles
            }

            14 -> {
                // A null query throws here; the untrimmed query is lowercased like the fields.
                val constraint = p0!!.toString()
                val adapter = adapter as VehicleSelectAdapter
                if (constraint.isEmpty()) {
                    // With an empty query, filteredVehicles is the vehicles list itself, not a
                    // copy.
                    adapter.filteredVehicles = adapter.vehicles
                } else {
                    adapter.filteredVehicles = adapter.vehicles.filter {
                        // A vehicle matches on registration number or vehicle name, with both
                        // sides lowercased using Locale.ENGLISH; for example, "tata" matches
                        // vehicleName "Tata Ace".
                        it.registrationNumber?.lowercase(Locale.ENGLISH)?.contains(constraint.lowercase(Locale.ENGLISH)) == true || it.vehicleName?.lowercase(Locale.ENGLISH)?.contains(constraint.lowercase(Locale.ENGLISH)) == true
                    } as ArrayList<FleetVehicle>
                }

                adapter.filteredVehicles.size
                val selected = (adapter.filteredVehicles as ArrayList<FleetVehicle>).size

                // The presenter's search-enabled flag is set to true when at least one vehicle
                // matches and to false when none do.
                if (selected > 0) {
                    adapter.presenter.binding?.setSearchEnabled(true)
                    ArrayList<FleetVehicle>()
                    adapter.presenter.vehicleItems.forEach {
                        it.registrationNumber
                        it.vehicleName
                    }

                } else {
                    adapter.presenter.binding?.setSearchEnabled(false)
                }
                filterResults.values = adapter.filteredVehicles
            }

            15 -> {
                val adapter = adapter as AcVehicleAdapter
                // A null query throws here. An empty query copies filteredVehicles, which serves
                // as the source in this adapter, into vehicles, the shown list.
                if (p0!!.isEmpty()) {
                    adapter.vehicles = ArrayList(adapter.filteredVehicles)
                } else {
                    val filteredList = arrayListOf<AcVehicleModel>()
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    adapter.filteredVehicles.forEach {
                        // Only the registration number is searched; a null registration number
                        // makes the safe call yield null, which never equals true.
                        if (it.registrationNumber?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ){
                            filteredList.add(it)
                        }
                    }
                    adapter.vehicles = filteredList
                }
                filterResults.values = adapter.vehicles
            }

            16 -> {
                val constraint = p0!!.toString()
                val adapter = adapter as VehicleTimeFenceAdapter

                // With an empty query, visibleVehicles becomes the allVehicles list itself; a null
                // query throws at the line above.
                adapter.visibleVehicles = if (constraint.isEmpty()) {
                    adapter.allVehicles
                } else {
                    adapter.allVehicles.filter {
                        // A vehicle matches on registration number or model, with both sides
                        // lowercased using Locale.ROOT; for example, "ka01" matches "KA01MN0001".
                        it.vehicleRegistrationNumber?.lowercase(Locale.ROOT)?.contains(constraint.lowercase(Locale.ROOT)) == true || it.vehicleModel?.lowercase(Locale.ROOT)?.contains(constraint.lowercase(Locale.ROOT)) == true
                    } as ArrayList<TimeFenceVehicle>

                }
                 adapter.visibleVehicles.size

                 // The presenter's loading flag is set to true when at least one vehicle matches
                 // and to false when none do.
                 if ((adapter.visibleVehicles as ArrayList<TimeFenceVehicle>).size > 0) {
                     adapter.presenter.binding?.setLoadingFlag(true)
                     ArrayList<TimeFenceVehicle>().forEach {
                         it.vehicleRegistrationNumber
                         it.vehicleRegistrationNumber
                     }

                 } else {
                     adapter.presenter.binding?.setLoadingFlag(false)
                 }
                filterResults.values = adapter.visibleVehicles
            }

            17 -> {
                val constraint = p0!!.toString()
                val adapter = adapter as VehicleListAdapter
                // A null query throws at the line above; with an empty query, filteredVehicles
                // becomes the allVehicles list itself.
                adapter.filteredVehicles = if (constraint.isEmpty()) {
                    adapter.allVehicles
                } else {
                    adapter.allVehicles.filter {
                        // Only the registration number is searched, using the untrimmed query
                        // lowercased with Locale.ROOT.
                        it.registrationNumber?.lowercase(Locale.ROOT)?.contains(constraint.lowercase(Locale.ROOT)) == true
                    } as ArrayList<ChecklistVehicle>
                }

                adapter.filteredVehicles.size
                val selected = (adapter.filteredVehicles as ArrayList<ChecklistVehicle>).size
                if (selected > 0) {
                    adapter.presenter.selectedVehicles.forEach {
                        it.registrationNumber
                        it.registrationNumber
                    }
                }
                filterResults.values = adapter.filteredVehicles
            }

            18 -> {
                val adapter = adapter as VehicleDetailAdapter
                if (p0 == null || p0.isEmpty()) {
                    // allItems is the source list and visibleItems the list the adapter shows.
                    adapter.visibleItems = ArrayList(adapter.allItems)
                } else {
                    val filteredList = mutableListOf<ConsolidateDetailDataModel>()
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    adapter.allItems.forEach {
                        // An item matches on model or registration number, each tested only when
                        // non-null and each lowercased with the default locale.
                        if ((it.model != null && it.model.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.registrationNumber != null && it.registrationNumber.lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.visibleItems = filteredList
                }
                filterResults.values = adapter.visibleItems
            }

            19 -> {
                val adapter = adapter as DriverDetailAdapter
                if (p0 == null || p0.isEmpty()) {
                    // allItems is the source list and driverList the list the adapter shows.
                    adapter.driverList = ArrayList(adapter.allItems)
                } else {
                    val filteredList = mutableListOf<ConsolidateDLDataModel>()
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    adapter.allItems.forEach {
                        // contactNumber is converted with toString() before it is lowercased, so
                        // it is matched as text; for example, "981" matches contact number
                        // 9812345678.
                        if ((it.driverName != null && it.driverName.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.contactNumber != null && it.contactNumber.toString().lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.driverList = filteredList
                }
                filterResults.values = adapter.driverList
            }

            else -> {
                // Any filterType outside 0 to 19 lands here and treats the adapter as a
                // DocumentDetailAdapter, whose matching is the same as branch 18.
                val adapter = adapter as DocumentDetailAdapter
                if (p0 == null || p0.isEmpty()) {
                    adapter.visibleItems = ArrayList(adapter.allItems)
                } else {
                    val filteredList = mutableListOf<ConsolidateDetailDataModel>()
                    val filterPattern = p0.toString().lowercase(Locale.getDefault()).trim { it <= ' ' };
                    adapter.allItems.forEach {
                        if ((it.model != null && it.model.lowercase(Locale.getDefault()).contains(filterPattern)) || (it.registrationNumber != null && it.registrationNumber.lowercase(Locale.getDefault()).contains(filterPattern))){
                            filteredList.add(it)
                        }
                    }
                    adapter.visibleItems = filteredList
                }
                filterResults.values = adapter.visibleItems
            }
        }
        // The same FilterResults object is handed by the Filter machinery to publishResults as p1.
        return filterResults
    }

    /**
     * Runs on the UI thread after performFiltering. Branches that built their list in
     * performFiltering only call notifyDataSetChanged(); branches 12 to 17 first copy the results back onto the
     * adapter.
     */
    override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
        // The branch numbers must match those in performFiltering, because each branch casts
        // adapter to the same class that performFiltering used.
        when(filterType){
            // Branches 0 to 8 ignore p1, because performFiltering already stored the result in the
            // adapter's shown list.
            0 -> (adapter as ContactListAdapter).notifyDataSetChanged()
            1 -> (adapter as com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter).notifyDataSetChanged()
            2 -> (adapter as CategoryAdapter).notifyDataSetChanged()
            3 -> (adapter as ContactsAdapter).notifyDataSetChanged()
            4 -> (adapter as VehicleDocumentAdapter).notifyDataSetChanged()
            5 -> (adapter as DriverVehicleAdapter).notifyDataSetChanged()
            6 -> (adapter as com.torvirel.cv.consignmentmanagement.owner.adapter.VehicleListAdapter).notifyDataSetChanged()
            7 -> (adapter as DialogMultiListAdapter).notifyDataSetChanged()
            8 -> (adapter as l).notifyDataSetChanged()
            9 -> {
                val adapter = adapter as AssignedDriverAdapter
                adapter.notifyDataSetChanged()
                // Any exception while updating the count views is dropped, so notifyDataSetChanged() has already run
                // and the list still updates.
                try {
                    val fragment: AssignedFragment? = adapter.fragment
                    if (fragment != null) {
                        // values is the drivers list set by branch 9 of performFiltering, so count
                        // is the number of matching drivers; three matches show "3" in
                        // totalCountView.
                        val count = (p1!!.values as ArrayList<*>).size
                        fragment.totalCountView.text = "" + count
                        fragment.foundCountView.text = fragment.getString(R.string.cv_driver_found)
                    }
                } catch (ignore: Exception) {
                }
            }
            10 -> {
                val adapter = adapter as NonAssignedDriverAdapter
                adapter.notifyDataSetChanged()
                // This branch has no try block, so a null p1, or values that is not an ArrayList,
                // throws here; with no fragment, only the list is refreshed.
                val fragment: NonAssignedFragment? = adapter.fragment
                if (fragment != null) {
                    // The count is the size of the drivers list from branch 10 of performFiltering
                    // and is shown as text; for example, 0 matches show "0".
                    val count = (p1!!.values as ArrayList<*>).size
                    fragment.totalCountView.text = "" + count
                    fragment.foundCountView.text = fragment.getString(R.string.cv_driver_found)
                }
            }
            11 -> (adapter as FleetAnnouncementAdapter).notifyDataSetChanged()
            12 -> {
                // values is the same list that performFiltering already assigned to managers, so
                // this assignment sets managers to that list again before the redraw.
                val interim = p1!!.values as ArrayList<FleetManagerListDataModel>
                val adapter=this.adapter as FleetManagerListAdapter
                adapter.managers = interim
                adapter.notifyDataSetChanged()
            }
            13 -> {
                // As in branch 12, the result list is assigned to the shown field on the UI thread
                // before notifyDataSetChanged().
                val interim = p1!!.values as ArrayList<FleetManagerVehicleList>
                val adapter = adapter as FleetManagerVehicleAdapter
                adapter.displayedVehicles = interim
                adapter.notifyDataSetChanged()
            }
            14 -> {
                // filteredVehicles is assigned the matched list from values before the adapter is
                // told to redraw.
                val interim = p1!!.values as ArrayList<FleetVehicle>
                val adapter = adapter as VehicleSelectAdapter
                adapter.filteredVehicles = interim
                adapter.notifyDataSetChanged()
            }
            // Only notifies, because vehicles was already set to the result in performFiltering.
            15 -> (adapter as AcVehicleAdapter).notifyDataSetChanged()
            16 -> {
                // visibleVehicles is assigned the list from values, the same list that branch 16
                // of performFiltering built.
                val interim = (p1!!.values as ArrayList<TimeFenceVehicle>)
                val adapter = adapter as VehicleTimeFenceAdapter
                adapter.visibleVehicles = interim
                adapter.notifyDataSetChanged()
            }

            17 -> {
                // filteredVehicles is assigned the result list before the redraw; branch 17 sets
                // no binding flag in either method.
                val interim = (p1!!.values as ArrayList<ChecklistVehicle>)
                val adapter = adapter as VehicleListAdapter
                adapter.filteredVehicles = interim
                adapter.notifyDataSetChanged()
            }

            // visibleItems already holds the result from branch 18 of performFiltering, so only a
            // redraw is needed.
            18 -> (adapter as VehicleDetailAdapter).notifyDataSetChanged()
            // driverList already holds the result from branch 19 of performFiltering.
            19 -> (adapter as DriverDetailAdapter).notifyDataSetChanged()
            else -> (adapter as DocumentDetailAdapter).notifyDataSetChanged()
        }
    }
}
