package com.torvirel.cv.timefence.adapters

import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.databinding.AbstractTimeFenceVehicleBinding

/**
 * One vehicle row of the time-fence vehicle picker, holding its adapter and the row's binding.
 */
class TimeFenceVehicleViewHolder(
    @JvmField val adapter: VehicleTimeFenceAdapter,
    @JvmField val binding: AbstractTimeFenceVehicleBinding
) : RecyclerView.ViewHolder(binding.root)
