/*
 * Turns a tap on one of the fleet-summary grid cells into a launch of the fleet list screen. The
 * listener holds the adapter, an item position and a grid id. On a click it reads the MyFleetData
 * at that position, copies its counts and display name into the intent, and adds which category to
 * preselect. After starting the activity it asks the owner home screen, reached through the
 * adapter's listener, to clear its document wallet.
 */
package com.torvirel.cv.common.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.myfleet.activities.MyFleetActivity

/** The adapter keeps its context as mContext. */
internal val HomeDeviceFleetAdapter.context: Context
    get() = mContext!!

/**
 * position indexes adapter.items and viewId picks the preselected category. Both are captured at
 * construction, so the listener reads whatever item is at that index when the tap happens.
 */
class FleetSummaryClickListener(private val adapter: HomeDeviceFleetAdapter, private val position: Int, private val viewId: Int) : View.OnClickListener {
    /**
     * Every branch puts the same extras and differs only in the "select" value, so changing the
     * extras means editing all five copies.
     */
    override fun onClick(v: View) {
        when (viewId) {
            // The counts go through toString() on nullable values, so a null list, null item or
            // null count arrives as the string "null". An item of another non-null type makes the
            // cast throw ClassCastException. For example, an item with totalCount 12 puts "12"
            // under total_count.
            ID_TOTAL_GRID -> {
                this@FleetSummaryClickListener.adapter.context.startActivity(Intent(adapter.context, MyFleetActivity::class.java).apply {
                    putExtra("select", "total")
                    putExtra("total_count", (adapter.items?.get(position) as MyFleetData?)?.totalCount.toString())
                    putExtra("total_intransit", (adapter.items?.get(position) as MyFleetData?)?.inTransitCount.toString())
                    putExtra("total_notassigned", (adapter.items?.get(position) as MyFleetData?)?.notAssignedCount.toString())
                    putExtra("total_idle", (adapter.items?.get(position) as MyFleetData?)?.idleCount.toString())
                    putExtra("position", position)
                    putExtra("displayName",(adapter.items?.get(position) as MyFleetData?)?.displayName)
                })
                (adapter.listener as CVOwnerHomeScreenActivity).clearDocumentWallet()

            }
            // This branch sends the same extras as the total branch, with select set to
            // "inTransit". In every branch, casting the listener to CVOwnerHomeScreenActivity
            // throws ClassCastException if the adapter holds any other listener type.
            // clearDocumentWallet runs only after startActivity returns.
            ID_TRANSIT_GRID -> {
                this@FleetSummaryClickListener.adapter.context.startActivity(Intent(adapter.context, MyFleetActivity::class.java).apply {
                    putExtra("select", "inTransit")
                    putExtra("total_count", (adapter.items?.get(position) as MyFleetData?)?.totalCount.toString())
                    putExtra("total_intransit", (adapter.items?.get(position) as MyFleetData?)?.inTransitCount.toString())
                    putExtra("total_notassigned", (adapter.items?.get(position) as MyFleetData?)?.notAssignedCount.toString())
                    putExtra("total_idle", (adapter.items?.get(position) as MyFleetData?)?.idleCount.toString())
                    putExtra("position", position)
                    putExtra("displayName",(adapter.items?.get(position) as MyFleetData?)?.displayName)

                })
                (adapter.listener as CVOwnerHomeScreenActivity).clearDocumentWallet()
            }
            // "Not Assigned" is passed with its space and capitals exactly as written, unlike the
            // camel-case "inTransit".
            ID_NOT_ASSIGNED_GRID -> {
                this@FleetSummaryClickListener.adapter.context.startActivity(Intent(adapter.context, MyFleetActivity::class.java).apply {
                    putExtra("select", "Not Assigned")
                    putExtra("total_count", (adapter.items?.get(position) as MyFleetData?)?.totalCount.toString())
                    putExtra("total_intransit", (adapter.items?.get(position) as MyFleetData?)?.inTransitCount.toString())
                    putExtra("total_notassigned", (adapter.items?.get(position) as MyFleetData?)?.notAssignedCount.toString())
                    putExtra("total_idle", (adapter.items?.get(position) as MyFleetData?)?.idleCount.toString())
                    putExtra("position", position)
                    putExtra("displayName",(adapter.items?.get(position) as MyFleetData?)?.displayName)

                })
                (adapter.listener as CVOwnerHomeScreenActivity).clearDocumentWallet()
            }
            // Selects with a capitalised "Idle", while the idle count still travels under the
            // total_idle key.
            ID_TOTAL_IDLE_GRID -> {
                this@FleetSummaryClickListener.adapter.context.startActivity(Intent(adapter.context, MyFleetActivity::class.java).apply {
                    putExtra("select", "Idle")
                    putExtra("total_count", (adapter.items?.get(position) as MyFleetData?)?.totalCount.toString())
                    putExtra("total_intransit", (adapter.items?.get(position) as MyFleetData?)?.inTransitCount.toString())
                    putExtra("total_notassigned", (adapter.items?.get(position) as MyFleetData?)?.notAssignedCount.toString())
                    putExtra("total_idle", (adapter.items?.get(position) as MyFleetData?)?.idleCount.toString())
                    putExtra("position", position)
                    putExtra("displayName",(adapter.items?.get(position) as MyFleetData?)?.displayName)

                })
                (adapter.listener as CVOwnerHomeScreenActivity).clearDocumentWallet()
            }
            else -> {
                // Any id other than 0 to 3 falls back to the total category, so it behaves exactly
                // like ID_TOTAL_GRID.
                this@FleetSummaryClickListener.adapter.context.startActivity(Intent(adapter.context, MyFleetActivity::class.java).apply {
                    putExtra("select", "total")
                    putExtra("total_count", (adapter.items?.get(position) as MyFleetData?)?.totalCount.toString())
                    putExtra("total_intransit", (adapter.items?.get(position) as MyFleetData?)?.inTransitCount.toString())
                    putExtra("total_notassigned", (adapter.items?.get(position) as MyFleetData?)?.notAssignedCount.toString())
                    putExtra("total_idle", (adapter.items?.get(position) as MyFleetData?)?.idleCount.toString())
                    putExtra("position", position)
                    putExtra("displayName",(adapter.items?.get(position) as MyFleetData?)?.displayName)

                })
                (adapter.listener as CVOwnerHomeScreenActivity).clearDocumentWallet()
            }
        }
    }
    /**
     * These ids are matched against viewId in onClick. They must stay distinct, because a
     * duplicate value would always be taken by the first matching branch.
     */
    companion object {
        const val ID_TOTAL_GRID = 0
        const val ID_TRANSIT_GRID = 1
        const val ID_NOT_ASSIGNED_GRID = 2
        const val ID_TOTAL_IDLE_GRID = 3

    }

}
