package com.torvirel.cv.timefence.adapters

import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter
import com.torvirel.adrenox.databinding.TimeFenceListBinding

/** One time-fence row of the fleet time-fence list, with the list's adapter. */
class TimeFenceViewHolder(
    @JvmField val adapter: DialogMultiListAdapter,
    @JvmField val binding: TimeFenceListBinding
) : RecyclerView.ViewHolder(binding.root)
