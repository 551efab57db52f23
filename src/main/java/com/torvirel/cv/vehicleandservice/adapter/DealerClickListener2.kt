package com.torvirel.cv.vehicleandservice.adapter

import android.view.View
import com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
import com.torvirel.adrenox.poi.model.DealerModel

class DealerClickListener2 constructor(
        private val adapter: MultiModeAdapter,
        private val dealerItem: DealerModel,
        val viewHolder: BindingItemViewHolder,
        private val type: Int
) : View.OnClickListener {
    /**
     * Type 0 invokes adapter.fuelTypeClickListener, any other type
     * adapter.show_record_clickListener, passing the dealer and the holder's current
     * adapterPosition, which is NO_POSITION (-1) when unbound.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (adapter.fuelTypeClickListener as Function2<DealerModel, Int, *>).invoke(dealerItem, viewHolder.adapterPosition)
            }
            else -> {
                (adapter.show_record_clickListener as Function2<DealerModel, Int, *>).invoke(dealerItem, viewHolder.adapterPosition)
            }
        }
    }
}
