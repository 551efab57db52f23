package com.torvirel.cv.m4u.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason
import com.torvirel.adrenox.databinding.SosReasonItemBinding2
import com.torvirel.adrenox.databinding.WarrantyPlanItemBindingImpl
import com.torvirel.bluesensepluscv.R

/**
 * Single-choice list of breakdown reasons (SOSReason) or RSA plans (RSAWarrantyPlanModel); a tap
 * on another row selects it and hands its item to onItemSelected.
 */
class RsaPlanAdapter(
    onClickPlan: (Nothing) -> Unit,
    val context: Fragment,
    warrantyPlans: List<Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    val onItemSelected = onClickPlan as (Any?) -> Unit
    val items: List<Any?> = warrantyPlans ?: emptyList()
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is SOSReason) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            M4uAlertViewHolder(this, SosReasonItemBinding2(inflater.inflate(R.layout.adapter_reason_buy_shield, parent, false)))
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
        } else if (holder is M4uSimpleViewHolder) {
            holder.binding.planModel = items[position] as com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
            holder.binding.selected = selected
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
    }
}
