package com.torvirel.cv.m4u.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverPickupDropConfirmActivity
import com.torvirel.cv.consignmentmanagement.driver.adapter.SelectableViewHolder
import com.torvirel.cv.consignmentmanagement.driver.model.ConsignmentSelectionModel
import com.torvirel.adrenox.databinding.SosReasonItemBindingImpl
import com.torvirel.adrenox.databinding.WarrantyPlanItemBindingImpl
import com.torvirel.bluesensepluscv.R

/**
 * Single-choice list of breakdown reasons (SOSReason) or RSA plans (RSAWarrantyPlanModel); a tap
 * on another row selects it and hands its item to onItemSelected. With viewType 0 it lists the
 * consignment types (ConsignmentSelectionModel) a driver ticks off at a pickup or drop, and
 * reports the ticked count to the listener.
 */
class RsaPlanAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemSelected: (Any?) -> Unit = {}
    var context: Fragment? = null
    @JvmField
    var items: List<Any?> = emptyList()
    @JvmField
    var viewType = -1
    @JvmField
    var listener: Any? = null
    var selectedPosition = -1

    constructor(onClickPlan: (Nothing) -> Unit, context: Fragment, warrantyPlans: List<Any?>?) : this() {
        @Suppress("UNCHECKED_CAST")
        onItemSelected = onClickPlan as (Any?) -> Unit
        this.context = context
        items = warrantyPlans ?: emptyList()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (viewType == 0) 2 else if (items[position] is SOSReason) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 2) {
            val view = inflater.inflate(R.layout.adapter_consignment_type_item, parent, false)
            return SelectableViewHolder(view).apply {
                tripNumberText = view.findViewById(R.id.consignment_type_name)
                checkBox = view.findViewById(R.id.consignment_type_check)
            }
        }
        return if (viewType == 0) {
            M4uAlertViewHolder(this, SosReasonItemBindingImpl(inflater.inflate(R.layout.adapter_reason_buy_shield, parent, false)))
        } else {
            M4uSimpleViewHolder(this, WarrantyPlanItemBindingImpl(inflater.inflate(R.layout.adapter_buy_shield_item, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selected = position == selectedPosition
        if (holder is M4uAlertViewHolder) {
            holder.binding.selectedReason = items[position] as SOSReason
            holder.binding.enabled = selected
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        } else if (holder is SelectableViewHolder) {
            val type = items[position] as ConsignmentSelectionModel
            holder.tripNumberText.text = type.consignmentName
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = type.consignmentSelection == true
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                type.consignmentSelection = checked
                (listener as DriverPickupDropConfirmActivity?)?.updateConfirmedCount(
                    items.count { (it as ConsignmentSelectionModel).consignmentSelection == true }
                )
            }
        } else if (holder is M4uSimpleViewHolder) {
            holder.binding.planModel = items[position] as com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
            holder.binding.selected = selected
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
    }
}
