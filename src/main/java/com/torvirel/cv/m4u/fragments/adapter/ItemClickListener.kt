/*
 * Handles a click on a row of MultiViewListAdapter. It looks up the item at the holder's current
 * position and passes it to one of two adapter callbacks, chosen by type.
 */
package com.torvirel.cv.m4u.fragments.adapter

import android.view.View

class ItemClickListener : View.OnClickListener {
    private val type: Int
    private val adapter: MultiViewListAdapter
    private val viewHolder: ServiceItemViewHolder

    constructor(
        adapter: MultiViewListAdapter,
        viewHolder: ServiceItemViewHolder,
        type: Int
    ) {
        this.type = type
        this.adapter = adapter
        this.viewHolder = viewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        viewHolder.let { viewHolder ->
            adapter.let {
                // A holder without a valid position, for example -1 during a layout change, gets
                // null here, and the click is dropped.
                val dataItem: Any = it.currentList.getOrNull(viewHolder.adapterPosition) ?: return
                // type 0 reports the click to the primary callback, any other type to the secondary one
                when (type) {
                    // The callbacks are cast to (Any) -> Unit without checking, which the
                    // suppression above allows.
                    0 -> (it.callback as (Any) -> Unit).invoke(dataItem)
                    else -> (it.location as (Any) -> Unit).invoke(dataItem)
                }
            }
        }
    }
}
