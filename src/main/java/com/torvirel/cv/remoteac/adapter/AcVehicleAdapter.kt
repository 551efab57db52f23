/*
 * Feeds a RecyclerView with one row per AcVehicleModel, showing registration number, model, a
 * status label and a switch. onCreateViewHolder inflates the row and checks that each required
 * child view is present, throwing if one is missing. onBindViewHolder fills the row from vehicles
 * and attaches a fresh AcSwitchListener, which writes the new status to the model and calls
 * onItemClick. Filtering is delegated to an AdapterFilter built around this adapter.
 */
package com.torvirel.cv.remoteac.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.provider.FourViewBinding

import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.remoteac.models.AcVehicleModel

class AcVehicleAdapter(val context: Context, val onItemClick: ActivityMethodReference):RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Backing list for the item count and binding; each position RecyclerView passes in indexes
     * this list.
     */
    var vehicles = arrayListOf<AcVehicleModel>()
    var filteredVehicles :List<AcVehicleModel> = arrayListOf<AcVehicleModel>()

    /**
     * Counts vehicles, so every position given to onBindViewHolder stays inside that list.
     */
    override fun getItemCount(): Int {
        return vehicles.size
    }

    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = vHolder as RemoteAcViewHolder

        val vehicle = vehicles[position]

        (holder.binding.l as AppCompatTextView).text = vehicle.registrationNumber
        (holder.binding.n as AppCompatTextView).text = vehicle.model

        // Status text is only updated for the known states 1 (enabled) and 2 (disabled)
        val statusText = holder.binding.k as AppCompatTextView
        if(vehicle.status == 1){
            statusText.text = context.resources.getString(R.string.rvd_enabled)
        }else if(vehicle.status == 2){
            statusText.text = context.resources.getString(R.string.rvd_disabled)
        }
        val enableSwitch = holder.binding.m as Switch
        // A status of null or any value other than 1 leaves the switch unchecked; for example,
        // status 2 shows the disabled text with the switch off. This runs while the previous
        // bind's listener may still be attached, and that listener ignores it because the switch
        // is not pressed.
        enableSwitch.isChecked = vehicle.status == 1

        // Each bind replaces the listener, so a recycled row toggles the vehicle now shown in it,
        // not the one shown before.
        enableSwitch.setOnCheckedChangeListener(AcSwitchListener(holder,vehicle,this))


    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.adapter_remote_ac_item, parent, false)

        // Binds the row's views; the id of the view being looked up is kept for the error message
        var missingId = R.id.cv_ac_enable_disable
        // missingId is set before each lookup, so the first absent view decides the message. For
        // example, if txt_vehicle_name is not found, the chain stops there and the exception names
        // that id. Guidelines are only checked for presence and are not kept.
        val statusText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ac_enable_disable, itemView) as AppCompatTextView?
        if (statusText != null) {
            missingId = R.id.cv_ac_vehicle_reg_no
            val registrationNumberText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ac_vehicle_reg_no, itemView) as AppCompatTextView?
            if (registrationNumberText != null) {
                missingId = R.id.cv_enable_disable_switch
                val enableSwitch = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_enable_disable_switch, itemView) as Switch?
                if (enableSwitch != null) {
                    // The row's root must be a ConstraintLayout; any other root type fails this
                    // cast.
                    val root = itemView as ConstraintLayout
                    missingId = R.id.hor_guideline_50
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.hor_guideline_50, itemView) as Guideline?) != null) {
                        missingId = R.id.hor_guideline_99
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.hor_guideline_99, itemView) as Guideline?) != null) {
                            missingId = R.id.txt_vehicle_name
                            val modelText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.txt_vehicle_name, itemView) as AppCompatTextView?
                            if (modelText != null) {
                                missingId = R.id.ver_guideline_60
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ver_guideline_60, itemView) as Guideline?) != null) {
                                    missingId = R.id.ver_guideline_98
                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ver_guideline_98, itemView) as Guideline?) != null) {
                                        missingId = R.id.ver_left
                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ver_left, itemView) as Guideline?) != null) {
                                            // Reached only when every lookup above found its view.
                                            val binding = FourViewBinding(root, statusText, registrationNumberText, enableSwitch, modelText, 6)
                                            return RemoteAcViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name for the error message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns the one AdapterFilter created with the adapter, so every call shares the same
     * instance.
     */
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Built during construction with this adapter and 15.
     */
    private val filter = AdapterFilter(
        this,
        15
    )
}
