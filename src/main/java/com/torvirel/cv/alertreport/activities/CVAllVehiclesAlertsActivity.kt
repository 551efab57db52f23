/*
 * Shows a checklist of nine alert types, pre-checks those whose ids arrive in the "selectedData"
 * intent extra, and returns the chosen ids to the caller in the "NoOfAlerts" extra. onCreate fills
 * alertList and allAlertIds, marks the matching rows while collecting their ids into
 * selectedAlerts, then hands alertList to MultiViewTypeAdapter. onClick finishes with RESULT_OK,
 * sending selectedAlerts, or allAlertIds when nothing is selected.
 */
package com.torvirel.cv.alertreport.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.datepicker.RowDividerDecoration
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.AllVehiclesAlertsBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.adapters.ReportAdapterMarker
import com.torvirel.cv.alertreport.model.AlertDataModel

class CVAllVehiclesAlertsActivity : BaseActivity(), ProgressHost,
    ReportAdapterMarker, View.OnClickListener {

    var binding: AllVehiclesAlertsBinding? = null
    var adapter: MultiViewTypeAdapter? = null
    /**
     * Rows in display order; the adapter receives this same list, so the flags set in onCreate
     * show in the rows.
     */
    val alertList = ArrayList<AlertDataModel>()
    /**
     * Ids sent back on confirm; it gets one entry per matched incoming id, so it is empty when
     * nothing matched.
     */
    val selectedAlerts = ArrayList<Int>()
    /**
     * Fallback result used when selectedAlerts is empty.
     */
    private val allAlertIds = ArrayList<Int>()
    private var selectedIds: ArrayList<Int>? = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_all_vehicle_alerts, null, false);
        setContentView(binding?.getRoot())

        // Each row pairs an alert id with its label and starts unchecked; only the ids matched
        // below get checked.
        alertList.add(
            AlertDataModel(
                10,
                resources.getString(R.string.cv_start_stop_alert),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                1,
                resources.getString(R.string.cv_over_speed_alert),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                107,
                resources.getString(R.string.cv_harsh_alert),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                14,
                resources.getString(R.string.geofence_text),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                2,
                resources.getString(R.string.vur_idling),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                216,
                resources.getString(R.string.menu_timefence),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                3,
                resources.getString(R.string.cv_high_eng_temp),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                4,
                resources.getString(R.string.cv_low_fuel),
                false
            )
        )
        alertList.add(
            AlertDataModel(
                108,
                resources.getString(R.string.cv_fuel_pilferage_alert),
                false
            )
        )

        // Ten ids, while alertList has nine rows: 9 has no row, so a 9 in the incoming extra
        // checks nothing.
        allAlertIds.add(10)
        allAlertIds.add(9)
        allAlertIds.add(1)
        allAlertIds.add(107)
        allAlertIds.add(14)
        allAlertIds.add(2)
        allAlertIds.add(216)
        allAlertIds.add(3)
        allAlertIds.add(4)
        allAlertIds.add(108)

        // Null when the extra is absent; then the size test fails and the let block below is
        // skipped, leaving every row unchecked.
        selectedIds = intent.getIntegerArrayListExtra("selectedData")
        // all ten alert ids selected
        if (selectedIds?.size == 10) {
            binding?.checkBox?.isChecked = true
            binding?.headerText?.text =
                resources.getString(R.string.cv_timefence_deselect)
        } else {
            binding?.checkBox?.isChecked = false
            binding?.headerText?.text = resources.getString(R.string.cv_select_all)
            selectedAlerts.clear()
        }

        // For each incoming id, every row with that alertId is checked and its id appended.
        // Example: extra [1, 4] checks over-speed and low-fuel and yields selectedAlerts [1, 4]; a
        // repeated id is appended twice.
        selectedIds?.let { ids ->
            for (alertType in ids) {
                for (alert in alertList) {
                    if (alert.alertId == alertType) {
                        alert.alertChecked = true
                        selectedAlerts.add(alert.alertId)
                    }
                }
            }
        }

        binding?.activity = this
        // Applies the activity variable now rather than on the next frame.
        binding?.executePendingBindings()

        binding?.titleBar?.setHeader(
            R.drawable.ic_back_arrow_white,
            getString(R.string.cv_alerttrends_alert), false
        )
        binding?.alertsList?.addItemDecoration(RowDividerDecoration(applicationContext))
        adapter = MultiViewTypeAdapter(this@CVAllVehiclesAlertsActivity as ReportAdapterMarker, alertList)
        binding?.alertsList?.setAdapter(adapter)
        binding?.actionButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.select_add -> {
                var intent = Intent()
                // An empty selection means all alerts: with nothing checked, the caller receives
                // all ten ids from allAlertIds.
                if (selectedAlerts.size > 0) {
                    intent.putExtra("NoOfAlerts", selectedAlerts)
                } else {
                    intent.putExtra("NoOfAlerts", allAlertIds)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
