/*
 * Drives the fleet utilisation screen from LiveData updates, with the branch fixed by kind rather
 * than by the value received. A vehicle-list update only asks the fragment to refresh its vehicle
 * summary. A report response is routed by its status ordinal. On ordinal 0, a fleet summary with
 * any figures is pushed into the layout binding. Three Consignment rows (running with consignment,
 * running without, idle) then feed both a bar chart and its marker; consignment rows fill the
 * fragment's list adapter, and the last-updated time is formatted into the summary text. The
 * fragment's binding, dateItems, tempList and calendarAdapter are the state this code writes.
 */
package com.torvirel.cv.fleetutilization.fragments

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.torvirel.adrenox.common.utils.RoundedBarChartRenderer
import com.torvirel.adrenox.databinding.FleetUtilizationBindingImpl
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.Resource
import com.torvirel.cv.common.views.CustomMarkerView
import com.torvirel.cv.fleetutilization.model.Consignment
import com.torvirel.cv.fleetutilization.model.ShippedConsignment
import com.torvirel.cv.fleetutilization.model.UtilisationReport
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Observer for [FleetUtilizationFragment]: [kind] 0 reacts to the vehicle list,
 * any other kind to the utilisation report response.
 */
class FleetUtilizationObserver(
    val fragment: FleetUtilizationFragment,
    val kind: Int
) : Observer<Any> {
    /**
     * The cast and the branch come from kind, set at construction, so a value of the wrong type
     * for that kind throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // Only checks that the value is a List; its elements are not passed on to the
                // fragment.
                value as List<*>
                fragment.updateVehicleSummary()
            }
            else -> {
                // Any value that is not a Resource throws here, before any status is read.
                val response = value as Resource<*>
                // Branches are keyed by the position of the response status
                when (response.status.ordinal) {
                    0 -> {
                        fragment.apply {
                            // The loader is hidden before the null check, so a null report still
                            // ends loading but leaves every section as it was.
                            hideLoader()
                            // A null data yields null here, but non-null data of another type
                            // throws.
                            val data = response.data as UtilisationReport?
                            if (data != null) {
                                data.toString()
                                // Every no-data path calls setShowVehicleCount(false); setShowVehicleCount(true) is
                                // called only when there are figures to show.
                                if (data.fleetSummary == null) binding?.setShowVehicleCount(false)
                                else {
                                    // Copying the fields into locals once means the zero test, the
                                    // chart rows and the list all read the same values.
                                    data.fleetSummary?.let {
                                        val runningWithConsignment = it.runningWithConsignment
                                        val runningWithOutConsignment = it.runningWithOutConsignment
                                        val idleTime = it.idleTime
                                        val averageFuelEconomy = it.averageFuelEconomy
                                        val consignmentSummary = it.consignmentSummary
                                        // Data counts as absent only when all five tests hold
                                        // together. For example, idleTime 5 with everything else
                                        // zero still shows the section with one non-empty bar.
                                        if (runningWithConsignment == 0L &&
                                            runningWithOutConsignment == 0L &&
                                            idleTime == 0L &&
                                            averageFuelEconomy == 0.0 &&
                                            consignmentSummary.isNullOrEmpty()
                                        )
                                            binding?.setShowVehicleCount(false)
                                        else {
                                            binding?.setShowVehicleCount(true)
                                            // The binding must be the generated implementation
                                            // class, or this cast throws.
                                            binding?.let { fleetBinding ->
                                                val bindingImpl = fleetBinding as FleetUtilizationBindingImpl
                                                // The dirty bit is set under the lock on the binding
                                                // object, and then notifyChange and invalidateAll
                                                // request a full rebind. This way the layout reads
                                                // the new summary model.
                                                bindingImpl.model = it
                                                synchronized(bindingImpl) {
                                                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x20L
                                                }
                                                bindingImpl.notifyChange()
                                                bindingImpl.invalidateAll()
                                            }

                                            // Each row's position in this list is its bar's x
                                            // value and its colour slot. The order running-with,
                                            // running-without, idle must therefore match the three
                                            // colours added below.
                                            dateItems = ArrayList()
                                            dateItems.add(
                                                Consignment(
                                                    getString(R.string.cv_running_with_consignment),
                                                    runningHours = runningWithConsignment
                                                )
                                            )
                                            dateItems.add(
                                                Consignment(
                                                    getString(
                                                        R.string.cv_running_without_consignment
                                                    ),
                                                    runningHours = runningWithOutConsignment
                                                )
                                            )
                                            dateItems.add(
                                                Consignment(
                                                    getString(R.string.cv_idle_hours),
                                                    runningHours = idleTime
                                                )
                                            )
                                            if (dateItems.isNotEmpty()) {
                                                val markerView =
                                                    CustomMarkerView(context, R.layout.custom_marker_view)
                                                markerView.consignments = ArrayList()
                                                // The marker's value TextView is looked up inside
                                                // the inflated marker layout and kept on the marker.
                                                markerView.valueText = markerView.findViewById(R.id.value)
                                                // The marker receives the same list instance as
                                                // dateItems, in bar order.
                                                markerView.consignments = dateItems
                                                // Styling runs only when both the binding and its
                                                // chart exist; otherwise the data is still built but
                                                // has no target.
                                                binding?.chart?.let { chart ->
                                                    chart.marker = markerView
                                                    chart.isDoubleTapToZoomEnabled = false
                                                    chart.setPinchZoom(false)
                                                    chart.axisLeft?.textColor =
                                                        ContextCompat.getColor(requireActivity(), R.color.cv_8D8D8D)
                                                    chart.axisLeft?.textSize = 12.0f
                                                    val xAxis = chart.xAxis
                                                    xAxis?.setDrawGridLines(false)
                                                    xAxis?.setDrawAxisLine(false)
                                                    chart.axisRight?.isEnabled = false
                                                    chart.legend?.isEnabled = false
                                                    chart.description?.isEnabled = false
                                                    // Bars grow upward over 3000 ms.
                                                    chart.animateY(3000)
                                                    val axisLeft = chart.axisLeft
                                                    axisLeft?.setDrawAxisLine(false)
                                                    axisLeft?.setDrawGridLines(true)
                                                    axisLeft?.gridColor =
                                                        ContextCompat.getColor(requireActivity(), R.color.cv_E1E1E1)
                                                    xAxis?.valueFormatter = FleetTypeAxisFormatter(fragment)
                                                    xAxis?.setDrawLabels(false)
                                                    // A granularity of 1 keeps axis steps on whole
                                                    // numbers, matching the integer bar positions 0, 1
                                                    // and 2.
                                                    xAxis?.granularity = 1.0f
                                                    xAxis?.labelRotationAngle = 90.0f
                                                }
                                                val entries = ArrayList<BarEntry>()
                                                // x is the row index and y the hours as a Float. A
                                                // row whose runningHours is null adds no entry, and
                                                // the bars after it keep their own index instead of
                                                // shifting left.
                                                for (index in 0 until dateItems.size) {
                                                    val consignment = dateItems[index]
                                                    consignment.runningHours?.let { Math.abs(it.toInt()) }
                                                    consignment.runningHours?.let { hours ->
                                                        entries.add(BarEntry(index.toFloat(), hours.toFloat()))
                                                    }
                                                }
                                                // The label is empty; the legend is turned off
                                                // above.
                                                val dataSet = BarDataSet(entries, "")
                                                val colors = ArrayList<Int>()
                                                // The colours are applied by entry order: bar 0
                                                // green slot, bar 1 second slot, bar 2 third slot,
                                                // matching the row order in dateItems.
                                                colors.add(ContextCompat.getColor(requireActivity(), R.color.cv_38D42C))
                                                colors.add(ContextCompat.getColor(requireActivity(), R.color.cv_E31837))
                                                colors.add(ContextCompat.getColor(requireActivity(), R.color.cv_FFC168))
                                                dataSet.setColors(colors)
                                                dataSet.setDrawValues(false)
                                                val barData = BarData(dataSet)
                                                // The width is in x units. With bars 1.0 apart, a
                                                // width of 0.2 leaves a 0.8 gap between bars.
                                                barData.barWidth = 0.2f
                                                binding?.chart?.data = barData
                                                // The custom renderer is built from the chart's own
                                                // animator and viewport handler. It is installed
                                                // only after chart.data is assigned, and initBuffers
                                                // is called after that assignment, so it sees this
                                                // data set.
                                                val renderer = RoundedBarChartRenderer(
                                                    binding?.chart,
                                                    binding?.chart?.animator,
                                                    binding?.chart?.viewPortHandler
                                                )
                                                renderer.initBuffers()
                                                binding?.chart?.renderer = renderer
                                                // The chart redraws with the new data and renderer;
                                                // the zoom and scale settings below are applied
                                                // again after the redraw request.
                                                binding?.chart?.invalidate()
                                                binding?.chart?.setPinchZoom(false)
                                                binding?.chart?.setScaleEnabled(false)
                                                binding?.chart?.isDoubleTapToZoomEnabled = false
                                            }
                                            // The fragment's tempList is replaced, not cleared, so
                                            // any adapter still holding the old list keeps the old
                                            // rows.
                                            tempList = ArrayList()

                                            // The list section is shown only when the summary has
                                            // at least one consignment row.
                                            if (consignmentSummary != null && consignmentSummary.isNotEmpty()) {
                                                binding?.setShowList(true)
                                                consignmentSummary.forEach {
                                                    // progress is the duration truncated to Int; for
                                                    // example, 7.9 becomes 7. languageId is turned into
                                                    // text with toString().
                                                    tempList.add(
                                                        ShippedConsignment(
                                                            consignmentType = it.type,
                                                            runningHours = it.duration,
                                                            consignmentName = it.name,
                                                            progress = it.duration?.toInt(),
                                                            languageId = it.languageId.toString()
                                                        )
                                                    )
                                                }
                                                tempList.apply {
                                                    // The adapter receives this exact list instance. If
                                                    // calendarAdapter is null, the rows are built but
                                                    // not shown.
                                                    calendarAdapter?.let { calendarAdapter ->
                                                        calendarAdapter.items = this
                                                        // The whole list is redrawn, because no per-item
                                                        // change is tracked.
                                                        calendarAdapter.notifyDataSetChanged()
                                                    }
                                                }
                                            } else {
                                                // Only visibility changes here; the adapter keeps
                                                // whatever items it held before.
                                                binding?.setShowList(false)
                                            }

                                            // Runs only when the summaryText view is present in
                                            // the binding.
                                            binding?.summaryText?.let { lastUpdatedText ->
                                                var formattedDate: String? = null
                                                it.lastUpdated?.let { lastUpdated ->
                                                    val locale = Locale.ENGLISH
                                                    // The input carries no zone, so it is read as "Asia/Kolkata";
                                                    // Locale.ENGLISH keeps digits, month names and AM/PM
                                                    // in English on any device locale.
                                                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
                                                    parser.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                                                    // Input that does not match the pattern from its
                                                    // first character throws ParseException. Characters
                                                    // after the seconds field, such as a fraction, are
                                                    // ignored by this parse call.
                                                    val date = parser.parse(lastUpdated)
                                                    // The formatter keeps the device's default time
                                                    // zone. The moment read in the parser's zone is
                                                    // therefore shown converted to the device's zone.
                                                    val formatter = SimpleDateFormat("dd MMM yyyy, h:mm:ss a", locale)
                                                    if (date != null) {
                                                        formattedDate = formatter.format(date)
                                                    }
                                                }
                                                // With no lastUpdated, formattedDate stays null and
                                                // an empty string is passed as the format argument.
                                                lastUpdatedText.text = getString(
                                                    R.string.cv_last_updated_time,
                                                    formattedDate ?: ""
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Ordinal 1 ends loading, hides the vehicle count and shows the response
                    // message.
                    1 -> {
                        fragment.apply {
                            hideLoader()
                            binding?.setShowVehicleCount(false)
                            showMessage(response.message)
                        }
                    }
                    2 -> {
                        fragment.apply {
                            // Ordinal 2 shows the loader and hides the vehicle count until a later
                            // status arrives.
                            showLoader()
                            binding?.setShowVehicleCount(false)
                        }
                    }
                    // Ordinal 4, and ordinal 3 through the else branch, hide the count and the
                    // loader without a message.
                    4 -> {
                        fragment.apply {
                            binding?.setShowVehicleCount(false)
                            hideLoader()
                        }
                    }
                    // Ordinal 5 is handled the same way as ordinal 1.
                    5 -> {
                        fragment.apply {
                            hideLoader()
                            binding?.setShowVehicleCount(false)
                            showMessage(response.message)
                        }
                    }
                    else -> {
                        fragment.apply {
                            binding?.setShowVehicleCount(false)
                            hideLoader()
                        }
                    }
                }
            }
        }
    }
}
