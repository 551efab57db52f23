/*
 * Adapts one object to several Android and library callback interfaces. Each instance stores an
 * integer kind and a target, and each callback casts the target to the screen type that kind calls
 * for and runs that screen's logic. onActivityResult and onConfigureTab branch on kind. onFailure,
 * loadComplete, onDismiss and create ignore kind and cast target straight to the type they need.
 * The caller must pair each target with its matching kind, because a mismatched pair fails with a
 * ClassCastException when the callback fires.
 */
package com.torvirel.adrenox.remote.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import com.github.welravo.simpletooltip.OnTooltipDismissListener
import com.google.android.datatransport.runtime.ScreenBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.WyhBreakDownBinding
import com.torvirel.adrenox.databinding.WyhRsaStatusBinding
import com.torvirel.adrenox.databinding.BuyShieldStatusBinding
import com.torvirel.adrenox.databinding.LeadGenerationBinding
import com.torvirel.adrenox.requestaccess.activities.HomeActivity
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity
import com.torvirel.cv.driverprofile.activity.DriverProfileActivity
import com.torvirel.cv.fleetannouncement.activity.CVLikeDislikeListActivity
import com.torvirel.cv.leaderboard.activities.CVLeaderBoardActivity
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment
import com.torvirel.cv.m4u.fragments.WyhBuyShieldStatusFragment
import com.torvirel.cv.m4u.fragments.WyhCostCalculatorFragment
import com.torvirel.cv.m4u.fragments.WyhRsaStatusFragment
import com.torvirel.cv.m4u.viewmodel.ChassisLookupCoroutine
import com.torvirel.cv.myfleet.activities.MyFleetActivity
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionActivity
import java.util.Objects
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener

// Shared callback; kind selects which screen's handler runs against target.
class MultiCallback : OnFailureListener, ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy, OnTooltipDismissListener, EventListener.Factory,
    com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {
    /**
     * Picks the branch. onActivityResult handles 3, 5, 6, 10, 11, 12, 13, 14 and 16, and
     * onConfigureTab handles 7, 8 and 15. In both methods, any other value falls through to the
     * else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receives the screen, fragment, array or listener that the callbacks act on. Its runtime type
     * must match the cast used by the branch that kind selects.
     */
    @JvmField
    val target: Any

    // Factory form that always hands out the no-op event listener
    constructor() {
        // Kind 21 pairs with create, which returns target cast to EventListener, so this instance
        // hands out EventListener.NONE for every call.
        kind = 21
        target = EventListener.NONE
    }

    /**
     * The caller chooses kind to match the type of arg.
     */
    constructor(arg: Any, kind: Int) {
        this.kind = kind
        target = arg
    }

    /**
     * Acts only on ResolvableApiException and ignores every other exception. Target must be an
     * Activity, which then receives the user's answer in its own result callback under request
     * code 101.
     */
    public override fun onFailure(e: Exception) {
        // Location settings failures are resolved by the owning activity
        if (e is ResolvableApiException) {
            try {
                // If the resolution intent cannot be sent, the exception is swallowed and the user
                // sees nothing.
                e.startResolutionForResult(target as Activity, 101)
            } catch (ignore: IntentSender.SendIntentException) {
            }
        }
    }

    public override fun onActivityResult(result: ActivityResult) {
        // Every branch except 3 acts only on RESULT_OK. Any other result leaves the screen
        // unchanged.
        when (kind) {
            3 -> {
                val targ = target as SearchLocationActivity
                // Only the custom result code 100 counts here. Any other code, RESULT_OK included,
                // leaves this activity open and sends nothing back.
                if ((result.resultCode == 100)) {
                    val data: Intent? = result.data
                    // These defaults survive only when data is null. If data exists but lacks an
                    // extra, getStringExtra returns null and replaces the default.
                    var place: String? = "Not Available"
                    var stateCode: String? = ""
                    var latitude = 0.0
                    var longitude = 0.0
                    if ((data != null)) {
                        place = data.getStringExtra("place")
                        latitude = data.getDoubleExtra("latitude", 0.0)
                        longitude = data.getDoubleExtra("longitude", 0.0)
                        stateCode = data.getStringExtra("state")
                    }
                    // Relays the picked place to whichever screen started SearchLocationActivity,
                    // then closes it so that screen receives the result.
                    val returnIntent: Intent = Intent()
                    returnIntent.putExtra("place", place)
                    returnIntent.putExtra("state", stateCode)
                    returnIntent.putExtra("latitude", latitude)
                    returnIntent.putExtra("longitude", longitude)
                    targ.setResult(Activity.RESULT_OK, returnIntent)
                    targ.finish()
                }
            }

            5 -> {
                val target = this.target as CVAddDriverActivity
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val data: Intent = result.data!!
                    val vNo: String? = data.getStringExtra("vehicle_num")
                    data.getStringExtra("vehicle_name")
                    val vId: Int = data.getIntExtra("vehicle_id", 0)
                    val fuel: String? = data.getStringExtra("fuelType")
                    target.assignVehicleText.setText(vNo)
                    target.assignVehicleFuelText.setText(fuel)
                    target.assignVehicleFuelText.setVisibility(View.VISIBLE)
                    // The list is cleared and then given the single picked id, so it ends up
                    // holding exactly one vehicle. For example, [4, 9] becomes [12] after vehicle
                    // 12 is picked.
                    val vehicleIds: MutableList<Int> = target.mappedVehicleIds
                    if ((vehicleIds != null && vehicleIds.size > 0)) {
                        vehicleIds.clear()
                    }
                    vehicleIds.add(vId)
                    // Recomputes the save button only after the mapped id list has changed, so the
                    // button reflects the new assignment.
                    target.updateSaveButtonState()
                    target.addDriverText.setText(R.string.cv_dl_assigned)
                }
            }

            6 -> {
                val target = this.target as DriverProfileActivity
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val data: Intent? = result.data
                    Objects.requireNonNull(data)
                    // Page "3", "4" or "5", matched without regard to case, picks which emergency
                    // contact slot is filled. Any other value is ignored.
                    if (!TextUtils.isEmpty(data!!.getStringExtra("page"))) {
                        if ((data.getStringExtra("page")!!.equals("3", ignoreCase = true))) {
                            target.enableContact3()
                            target.emergencyContactName3.setText(data.getStringExtra("name"))
                            // trim removes whitespace and control characters at both ends, and
                            // substring(3) then drops the first three characters. For example, "
                            // 00112345 " becomes "12345". A trimmed number shorter than three
                            // characters throws.
                            target.emergencyContactNumber3.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        } else if ((data.getStringExtra("page")!!.equals("4", ignoreCase = true))) {
                            target.enableContact4()
                            target.emergencyContactName4.setText(data.getStringExtra("name"))
                            target.emergencyContactNumber4.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        } else if ((data.getStringExtra("page")!!.equals("5", ignoreCase = true))) {
                            target.enableContact5()
                            target.emergencyContactName5.setText(data.getStringExtra("name"))
                            target.emergencyContactNumber5.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        }
                    }
                }
            }

            10 -> {
                val target = this.target as UserProfileDriverActivity
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val data: Intent? = result.data
                    Objects.requireNonNull(data)
                    // Same slot selection and number trimming as kind 6, applied to the driver's
                    // own profile fields.
                    if (!TextUtils.isEmpty(data!!.getStringExtra("page"))) {
                        if ((data.getStringExtra("page")!!.equals("3", ignoreCase = true))) {
                            target.showContact3Fields()
                            target.emergencyContactName3Edit.setText(data.getStringExtra("name"))
                            target.emergencyContactNumber3Edit.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        } else if ((data.getStringExtra("page")!!.equals("4", ignoreCase = true))) {
                            target.showContact4Fields()
                            target.emergencyContactName4Edit.setText(data.getStringExtra("name"))
                            target.emergencyContactNumber4Edit.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        } else if ((data.getStringExtra("page")!!.equals("5", ignoreCase = true))) {
                            target.showContact5Fields()
                            target.emergencyContactName5Edit.setText(data.getStringExtra("name"))
                            target.emergencyContactNumber5Edit.setText(
                                data.getStringExtra("number")!!.trim { it <= ' ' }
                                    .substring(3)
                            )
                        }
                    }
                }
            }

            11 -> {
                val target = this.target as WyhBreakDownHelpFragment
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val binding: WyhBreakDownBinding? = target.binding
                    val data: Intent? = result.data
                    // When data or the extra is null, toString() produces the text "null", and
                    // that text is what gets shown.
                    if ((binding != null && binding.remarksInput != null)) binding.remarksInput.setText(
                        data?.getStringExtra("vehicle_num").toString()
                    )

                    // Every field derived below uses safe calls, so all of them become null when
                    // no vehicle parcel came back.
                    target.vehicle =
                        if (data != null) data.getParcelableExtra<Vehicle>("VehicleDataModel") else null
                    target.variant = target.vehicle?.dmsModelDesc
                    target.wyhNumber = target.vehicle?.wyhNumber
                    // Last eight characters of the VIN
                    target.vinSuffix =
                        if (target.vehicle?.vinPlainText != null) target.vehicle
                            ?.vinPlainText?.substring(
                                target.vehicle?.vinPlainText?.length?.plus(-8) ?: 0
                            ) else null
                    // These two calls run only after vehicle, variant, wyhNumber and vinSuffix
                    // hold the new selection.
                    target.fetchVehicleDetails()
                    target.observeBreakDownData()
                }
            }

            12 -> {
                val target = this.target as WyhBuyShieldStatusFragment
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val binding: BuyShieldStatusBinding? = target.binding
                    val data: Intent? = result.data
                    if ((binding != null && binding.searchEditText != null)) binding.searchEditText.setText(
                        data?.getStringExtra("vehicle_num").toString()
                    )
                    // The binding reset and the status fetch come after vehicle is replaced, so
                    // both act on the newly picked vehicle.
                    target.vehicle =
                        if (data != null) data.getParcelableExtra<Vehicle>("VehicleDataModel") else null
                    target.binding?.onCancelClick()
                    target.fetchShieldStatus()
                }
            }

            13 -> {
                val target = this.target as WyhCostCalculatorFragment
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val binding: ScreenBinding? = target.binding
                    val data: Intent? = result.data
                    if ((binding != null)) (binding.e as AppCompatEditText?)?.setText(
                        data?.getStringExtra("vehicle_num").toString()
                    )

                    // Keeps the same VIN suffix rule as kind 11. For example, a 17-character VIN
                    // gives substring(9), which is its last eight characters. A VIN shorter than
                    // eight characters throws.
                    target.vehicle =
                        if (data != null) data.getParcelableExtra<Vehicle>("VehicleDataModel") else null
                    target.vehicle?.dmsModelDesc
                    // Last eight characters of the VIN
                    target.selectedModel =
                        if (target.vehicle?.vinPlainText != null) target.vehicle
                            ?.vinPlainText?.substring(
                                target.vehicle?.vinPlainText?.length?.plus(-8) ?: 0
                            ) else null
                    // Falls back to an empty string when there is no vehicle or no number.
                    target.selectedOdometer = target.vehicle?.wyhNumber ?: ""
                    val model: String? = target.selectedModel
                    val itemsList: MutableList<String> = target.pendingItems as MutableList<String>
                    // The lookup, the observer and the list reset happen only when a VIN suffix
                    // exists. Otherwise the adapter below is rebuilt over the list's existing
                    // contents.
                    if (model != null) {
                        // Starts ChassisLookupCoroutine in the view model's scope with the
                        // odometer value and the VIN suffix. The coroutine is cancelled along with
                        // the view model.
                        target.viewModel.viewModelScope.launch(
                            block = ChassisLookupCoroutine(
                                target.viewModel,
                                target.selectedOdometer ?: "", model
                            )
                        )
                        // Binds downloadResult to the fragment's view lifecycle, so
                        // labourClickListener stops receiving updates once the view is destroyed.
                        target.viewModel.repository.downloadResult.observe(
                            target.viewLifecycleOwner,
                            target.labourClickListener
                        )
                        if (!itemsList.isEmpty()) {
                            itemsList.clear()
                        }
                        // After the clear, the list holds exactly one entry, the cv_select
                        // placeholder, until the lookup supplies more.
                        itemsList.add(target.resources.getString(R.string.cv_select))
                    }
                    // The adapter wraps the same pendingItems list object, so the spinner shows
                    // whatever that list holds.
                    val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        target.requireActivity(),
                        R.layout.spinner_item, itemsList
                    )
                    (target.binding?.i as Spinner?)?.setAdapter(adapter)
                }
            }

            14 -> {
                val target = this.target as WyhRsaStatusFragment
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val b: WyhRsaStatusBinding? = target.binding
                    val data: Intent? = result.data
                    if ((b != null && b.vehicleNumberText != null)) b.vehicleNumberText.setText(
                        data?.getStringExtra("vehicle_num").toString()
                    )
                    target.vehicle =
                        if (data != null) data.getParcelableExtra<Vehicle>("VehicleDataModel") else null
                    // The action view is updated before requestRsaStatus, which is called only
                    // after vehicle has been replaced.
                    target.binding?.updateActionView()
                    target.requestRsaStatus()
                }
            }

            16 -> {
                val target = this.target as MyFleetActivity
                if ((result.resultCode == Activity.RESULT_OK)) {
                    // Any successful return resets the screen to the "total" filter, highlights
                    // that tab and refetches with "0".
                    target.selectedFilter = "total"
                    target.highlightTab("total")
                    target.fetchFleetData("0")
                }
            }

            else -> {
                // Any kind not matched above lands here, so target must be a
                // MyFleetDetailsActivity.
                val target = this.target as MyFleetDetailsActivity
                if ((result.resultCode == Activity.RESULT_OK)) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val displayName: String? = data.getStringExtra("displayname")
                        // A null or empty display name changes nothing. Otherwise both the vehicle
                        // model and the visible title are updated, which keeps the two in step.
                        if (!TextUtils.isEmpty(displayName)) {
                            target.vehicle.vehicleName = displayName
                            target.vehicleNameText.setText(displayName)
                        }
                    }
                }
            }
        }
    }

    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // TabLayoutMediator calls this once per tab position, so each branch builds the tab for a
        // single position.
        when (kind) {
            7 -> {
                // counts and iconResIds are read by position with !!, so both must hold an entry
                // for every tab position, or this throws.
                val target = this.target as CVLikeDislikeListActivity
                val customView: View = target.getLayoutInflater()
                    .inflate(R.layout.like_dislike_tab_item, null)

                // Get references to the title and image views in the custom layout
                val titleTextView: TextView =
                    customView.findViewById<TextView>(R.id.tv_tab_title)
                val imageView: ImageView = customView.findViewById<ImageView>(R.id.iv_tab_image)

                // Set the title and image from the count and icon at this position
                titleTextView.setText(target.counts.get(position)!!.toInt().toString())
                imageView.setImageResource(target.iconResIds.get(position)!!.toInt())

                tab.setCustomView(customView)
            }

            8 -> {
                val target = this.target as CVLeaderBoardActivity
                // When tabNames is null, the tab gets no text. When it is present, it must be at
                // least as long as the tab count.
                tab.setText(if ((target.tabNames != null)) target.tabNames!!.get(position) else null)
            }

            // For kind 15 the target itself is the title array, indexed directly by position.
            15 -> tab.setText((target as Array<String>)[position])
            else -> {
                // Any other kind reaches this branch, so target must be a CVSubscriptionActivity.
                val target = this.target as CVSubscriptionActivity

                // Tabs follow the key order of the title-to-count map
                val key = target.tabCounts.keys.elementAt(position)
                // elementAt walks the key set, so the tab order equals the map's iteration order.
                // For example, with keys "Active" then "Expired", position 1 gets "Expired"
                // together with its count.
                val value = target.tabCounts.get(key)

                val customTabView: View =
                    target.getLayoutInflater().inflate(R.layout.cv_custom_tab_item, null)
                val tv_title: TextView = customTabView.findViewById<TextView>(R.id.tv_tab_title)
                val tv_count: TextView = customTabView.findViewById<TextView>(R.id.tv_count)
                tv_title.setText(key)
                // A missing count would be shown as the text "null", because toString is called on
                // the nullable value.
                tv_count.setText(value.toString())
                tab.setCustomView(customTabView)
            }
        }
    }

    // Kind 4: the DigiLocker viewer's document has been opened, so its loading state ends
    public override fun loadComplete(nbPages: Int) {
        (target as com.torvirel.cv.digilocker.activity.CVDigiDocumentViewerActivity).hideLoader()
    }

    // Clears the tag on the lead-generation picker icon
    public override fun onDismiss() {
        // Target must be a LeadGenerationActivity. When its binding or picker icon is null,
        // nothing is cleared.
        val binding: LeadGenerationBinding? =
            (target as LeadGenerationActivity).binding
        binding?.pickerIcon?.setTag(null)
    }

    /**
     * Ignores call and returns the same target listener for every call. An instance made with the
     * no-arg constructor therefore returns EventListener.NONE.
     */
    public override fun create(call: Call): EventListener {
        return (target as EventListener)
    }
}
