/*
 * Turns the cost calculation into rows for a dialog. On click, one of the two breakdowns is copied
 * into the caller's list, which is then handed to the fragment's showPartsLabourDialog. The list
 * is rewritten in place on every click, so the same instance feeds each dialog.
 */
package com.torvirel.cv.m4u.fragments

import android.view.View
import com.torvirel.cv.m4u.models.PartLabourModel
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse

/**
 * Refills the list with the part details (type 0) or the labour details (any other type)
 * of the cost calculation and shows it
 */
class PartLabourClickListener(
    private val partLabourList: ArrayList<PartLabourModel>,
    private val costCalculation: CostCalculatorResponse?,
    private val fragment: WyhCostCalculatorFragment,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Cleared first so repeated clicks replace the rows instead of appending to them;
                // if the calculation or its part details are null, the list stays empty and no
                // dialog opens.
                partLabourList.clear()
                costCalculation?.partDetails?.let {
                    for (partDetail in it) {
                        partLabourList.add(
                            PartLabourModel(
                                partDetail.partDesc,
                                partDetail.totalAmt
                            )
                        )
                    }
                    fragment.showPartsLabourDialog(partLabourList)
                }
            }
            else -> {
                partLabourList.clear()
                costCalculation?.labourDetails?.let {
                    for (labourDetail in it) {
                        // Labour rows take desc and charges, where part rows take partDesc and
                        // totalAmt.
                        partLabourList.add(
                            PartLabourModel(
                               labourDetail.desc,
                                labourDetail.charges
                            )
                        )
                    }
                    fragment.showPartsLabourDialog(partLabourList)
                }
            }
        }
    }
}
