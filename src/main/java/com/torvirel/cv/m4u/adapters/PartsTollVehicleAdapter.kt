/*
 * Feeds one RecyclerView with one of three row kinds, fixed by the constructor that built the
 * adapter: parts/labour rows from a list of PartLabourModel, toll rows from a list that may still
 * be null, or five vehicle rows that share one toggle label. The single data field holds whatever
 * that kind needs and is cast back in getItemCount, onCreateViewHolder and onBindViewHolder, so
 * all three branch on type the same way. viewType is never consulted, so every row of one adapter
 * gets the same holder class.
 */
package com.torvirel.cv.m4u.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.EnableDisableViewHolder
import com.torvirel.cv.m4u.fragments.WyhCostCalculatorFragment
import com.torvirel.cv.m4u.models.PartLabourModel
import com.torvirel.cv.tolldiary.adapter.ThreeTextViewHolder
import com.torvirel.cv.tolldiary.model.TollListCustomResponse
import java.io.Serializable

class PartsTollVehicleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: parts/labour rows, 1: toll list, 2: vehicle rows
    val type: Int
    /**
     * Holds an ArrayList for kinds 0 and 1 and a String for kind 2; a value of any other shape
     * makes the casts in the adapter methods throw ClassCastException.
     */
    var data: Serializable? = null

    /**
     * The toll-list kind starts with null data. getItemCount reports zero rows until a list is
     * assigned.
     */
    constructor() {
        type = 1
    }


    constructor(list: ArrayList<PartLabourModel>, presenter: WyhCostCalculatorFragment) {
        type = 0
        // The list is kept by reference, so changes made to it later show up once the adapter is
        // notified.
        this.data = list
    }


    /**
     * The label given here is shown on every row's toggle button.
     */
    constructor(toggleText: String) {
        type = 2
        this.data = toggleText
    }


    /**
     * Kind 0 casts without a null check, so it expects data to stay a non-null list; kind 1
     * reports zero rows for null; any other kind always reports 5 rows, whatever data holds.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> (data as ArrayList<PartLabourModel>).size
            1 -> (data as ArrayList<*>?)?.size ?: 0
            else -> 5
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // Kind 0 needs five guidelines and two text views in the inflated layout; only
                // when all of them are found is the root wrapped, with both text views, in the row
                // holder.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_parts_labours, parent, false)
                // Each required child is checked in turn; the id of the first missing one is reported
                var missingId = R.id.cv_pl_guideline_h_5
                if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_pl_guideline_h_5, view) as Guideline? != null) {
                    missingId = R.id.cv_pl_guideline_h_95
                    if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_pl_guideline_h_95, view) as Guideline? != null) {
                        missingId = R.id.cv_pl_guideline_v_5
                        // For example, if both horizontal guidelines exist but cv_pl_guideline_v_5
                        // does not, missingId stops at that id and the exception below names it.
                        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_pl_guideline_v_5, view) as Guideline? != null) {
                            missingId = R.id.cv_pl_guideline_v_8
                            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_pl_guideline_v_8, view) as Guideline? != null) {
                                missingId = R.id.cv_pl_guideline_v_95
                                if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_pl_guideline_v_95, view) as Guideline? != null) {
                                    missingId = R.id.tv_parts_labout_price
                                    val priceView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_parts_labout_price, view) as TextView?
                                    if (priceView != null) {
                                        missingId = R.id.tv_parts_name
                                        val nameView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_parts_name, view) as TextView?
                                        if (nameView != null) {
                                            return M4uRowViewHolder(
                                                com.google.crypto.tink.aead.StatusCallbackDispatcher(view as ConstraintLayout, priceView, nameView, 10)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the numeric
                // id into its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                // Note the mapping: amountView is bound to tv_toll_info and dateView to
                // tv_toll_amount.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_item_toll_list, parent, false)
                val holder = ThreeTextViewHolder(view)
                holder.titleView = view.findViewById<TextView>(R.id.tv_toll_name)
                holder.amountView = view.findViewById<TextView>(R.id.tv_toll_info)
                holder.dateView = view.findViewById<TextView>(R.id.tv_toll_amount)
                holder
            }

            else->{
                // Any type other than 0 or 1 lands here, so kind 2 inflates the vehicle row
                // layout.
                EnableDisableViewHolder(
                    androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_vehicles_list_row, parent, false))
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val model = (data as ArrayList<PartLabourModel>)[position]
                val binding = (holder as M4uRowViewHolder).binding
                (binding.k as TextView).text = model.name
                // The amount is rounded to the nearest whole number before display, e.g. 12.4
                // shows 12 and 12.5 shows 13; a null amount clears the text.
                val amount = model.amount
                (binding.j_2 as TextView).text =
                    if (amount != null) Math.round(amount.toDouble()).toString() else null
            }

            1 -> {
                val holder = holder as ThreeTextViewHolder
                val list = data as (ArrayList<TollListCustomResponse>)?
                if (list != null && list.size > 0) {
                    holder.titleView.text = list.get(position).tollName
                    holder.amountView.text = list.get(position).tollStretch
                    // TextUtils.isEmpty is true for null as well as for an empty fee, and both
                    // show two dashes; otherwise the fee is prefixed with a fixed symbol and a
                    // space.
                    if(TextUtils.isEmpty(list.get(position).singleFee))
                        holder.dateView.text = "--"
                    else  holder.dateView.text = "\u20b9 " + list.get(position).singleFee

                }
            }
            else ->
            {
                val holder = holder as EnableDisableViewHolder
                // Every vehicle row shows the same fixed name and the same string resource, so
                // only the toggle label comes from data.
                holder.nameView.text = "TN 03 AB 1234"
                holder.subnameView.text = MahindraApplication.appContext.getString(R.string.cv_user_defined_name)
                val string = data as String
                holder.toggleButton.text = string
                // The match ignores case, so "ENABLE" also counts; any other label leaves the text
                // colour unchanged, so a recycled row keeps the colour it had.
                if (string.equals("Enable", ignoreCase = true)) holder.toggleButton.setTextColor(Color.parseColor("#54F1A3"))
            }

        }
    }

}
