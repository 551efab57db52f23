package com.torvirel.cv.leadgeneration.activity

import android.view.View
import android.widget.AdapterView

/**
 * spinnerType picks which activity field a selection updates: 0 sets the model, any other value
 * sets the city.
 */
class SpinnerSelectionListener(
    private val activity: LeadGenerationActivity,
    private val spinnerType: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {

        // 0 picks the model by its label, any other type picks the city by position
        when (spinnerType) {

            0 -> { clearSelection(parent)

                try{
                    // A label missing from addressMap, or a null map, sets selectedModel to null
                    // instead of keeping the previous value.
                    activity.selectedModel = activity.addressMap?.get(parent.selectedItem.toString()) as String?
                }catch (e: Exception) {
                }

            }
            else -> {

                resetSelection(parent)
                try{
                    // Position indexes stateList directly, so the spinner items must follow that
                    // list's order. An out-of-range position leaves selectedCity unchanged.
                    activity.selectedCity = activity.stateList?.get(position) as String?
                }
                catch (e: Exception)
                {}
            }

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

        when (spinnerType) {

            0 -> {

            }
            else -> {


            }

        }
    }

    private fun resetSelection(parent: AdapterView<*>) {

    }

    private fun clearSelection(parent: AdapterView<*>) {

    }
}
