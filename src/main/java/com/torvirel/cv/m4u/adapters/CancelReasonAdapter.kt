package com.torvirel.cv.m4u.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.SharedHolder
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.databinding.ServiceTypeButtonBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.models.ServiceType

/**
 * Single-choice list of cancellation reasons (CancellationModel, kind 1) or service types
 * (ServiceType, kind 4); a tap on another row selects it and hands its item to onItemSelected.
 */
class CancelReasonAdapter private constructor(
    private val kind: Int,
    onSelect: Function<*>,
    var serviceType: ServiceType?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(kind)) {

    @Suppress("UNCHECKED_CAST")
    val onItemSelected = onSelect as (Any?) -> Any?
    var selectedPosition = -1

    constructor(onReasonClick: (CancellationModel) -> Unit) : this(1, onReasonClick, null)

    constructor(callback: ActivityMethodReference, serviceType: ServiceType?, presenter: WhyBookNewServiceFragment) :
        this(4, callback, serviceType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (kind == 1) {
            val view = inflater.inflate(R.layout.adapter_cancel_reason_item, parent, false)
            M4uCardViewHolder(
                this,
                SharedHolder(view, view, view.findViewById(R.id.cancel_reason_row),
                    view.findViewById(R.id.cancel_reason_name), view.findViewById(R.id.cancel_reason_radio))
            )
        } else {
            M4uRecordViewHolder(this, ServiceTypeButtonBinding(inflater.inflate(R.layout.adapter_service_type, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is M4uCardViewHolder) {
            val reason = getItem(position) as CancellationModel
            (holder.binding.j as AppCompatTextView).text = reason.name
            (holder.binding.c_2 as AppCompatRadioButton).isChecked = position == selectedPosition
        } else if (holder is M4uRecordViewHolder) {
            val type = getItem(position) as ServiceType
            // The type chosen before the list was shown starts selected.
            if (selectedPosition == -1 && serviceType?.id != null && serviceType?.id == type.id) {
                selectedPosition = position
            }
            holder.binding.mServiceType = type
            holder.binding.mIsSelected = position == selectedPosition
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
    }
}
