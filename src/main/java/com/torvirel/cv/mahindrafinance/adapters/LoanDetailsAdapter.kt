/*
 * Supplies RecyclerView rows for one of two lists chosen once by adapterType: LastFiveTransaction
 * rows when it is 0, RepaymentScheduleItem rows otherwise. getItemViewType reads each item's own
 * type field, and onCreateViewHolder uses it to pick between a layout that gets no item data (type
 * equal to viewType) and a detail layout whose text views are bound. Every inflated layout is
 * searched with findChildView for its guidelines and text views, and the first one that is absent
 * stops creation with a NullPointerException naming it. onBindViewHolder then casts the holder and
 * item to the classes built for that branch and writes formatted dates, rupee amounts and
 * zero-padded numbers.
 */
package com.torvirel.cv.mahindrafinance.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.mahindrafinance.responses.LastFiveTransaction
import com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleItem

/**
 * adapterType 0 means every item is a LastFiveTransaction, and any other value means every item is
 * a RepaymentScheduleItem. A mismatched item fails the casts in getItemViewType and onBindViewHolder
 * with ClassCastException.
 */
class LoanDetailsAdapter(
    val adapterType:Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(
        when(adapterType){
            /**
             * adapterType 1 passes 10 to ItemDiffCallback and every other value, 0 included,
             * passes 9, while the rest of the class splits on 0 instead.
             */
            1->10
            else ->{
                9
            }
        }
    )
) {
    // View type of the row that is shown without bound item data
    val viewType = 1

    // Size of the list held by the ListAdapter, which is the same list that getItemViewType and
    // onBindViewHolder index into, so every position asked for falls inside it.
    override fun getItemCount(): Int {
        return currentList.size
    }

    // The row kind comes from the data, not the position: an item whose type is 1 (equal to
    // viewType) becomes a row without bound data, and any other value becomes a detail row. For
    // example, with adapterType 0 an item of type 1 inflates adapter_transaction_item and an item
    // of type 0 inflates adapter_details_last_five_transaction.
    override fun getItemViewType(position: Int): Int {
        return when(adapterType){
            0->(currentList[position] as LastFiveTransaction).type
            else ->{
                (currentList[position] as RepaymentScheduleItem).type
            }
        }

    }

    // Named viewTypeAdap so it does not shadow the viewType field it is compared with; the same
    // split on adapterType as in getItemViewType decides which of four layouts is inflated and
    // which holder class wraps it.
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeAdap: Int): RecyclerView.ViewHolder {

        // Every inflated layout is checked for its required child views before it is used
        when (adapterType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Type 1 rows get EmptyStateViewHolder, which onBindViewHolder never fills with
                // item data.
                if (viewTypeAdap == viewType) {
                    val view = inflater.inflate(R.layout.adapter_transaction_item,
                        parent, false)
                    // Conditions are tested top to bottom, so only the first absent view is
                    // reported; when all are present the else branch returns from the method and
                    // the throw below is not reached.
                    val missingId = when {
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_22, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_22
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_46, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_46
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_5, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_67, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_67
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_95, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_95
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_amount, view) as TextView?) == null ->
                            R.id.tv_amount
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_date, view) as TextView?) == null ->
                            R.id.tv_date
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_receipt_number, view) as TextView?) == null ->
                            R.id.tv_receipt_number
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_s_no, view) as TextView?) == null ->
                            R.id.tv_s_no
                        else -> return EmptyStateViewHolder(view as ConstraintLayout)
                    }
                    // getResourceName turns the numeric ID into its resource name, so the message
                    // names the view that the layout lacks.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Every type other than 1 gets the transaction detail layout, whose four text
                    // views are bound later.
                    val view = inflater
                        .inflate(
                            R.layout.adapter_details_last_five_transaction,
                            parent, false
                        )
                    // The text views are looked up once and kept, since the same references are
                    // both null-checked and handed to FourViewBinding; the guidelines are only
                    // checked for presence.
                    val amountText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_amount, view) as TextView?
                    val dateText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_date, view) as TextView?
                    val receiptText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_receipt_number, view) as TextView?
                    val serialNoText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_s_no, view) as TextView?
                    val missingId = when {
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cm_guideline_driver_v_5, view) as Guideline?) == null ->
                            R.id.cv_cm_guideline_driver_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cm_guideline_national_rank_v_5, view) as Guideline?) == null ->
                            R.id.cv_cm_guideline_national_rank_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cm_guideline_rank_v_95, view) as Guideline?) == null ->
                            R.id.cv_cm_guideline_rank_v_95
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cm_guideline_state_rank_v_5, view) as Guideline?) == null ->
                            R.id.cv_cm_guideline_state_rank_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_cm_guideline_v_5, view) as Guideline?) == null ->
                            R.id.cv_cm_guideline_v_5
                        // Text views are checked after all five guidelines, so a layout missing
                        // both kinds reports the guideline.
                        amountText == null -> R.id.tv_amount
                        dateText == null -> R.id.tv_date
                        receiptText == null -> R.id.tv_receipt_number
                        serialNoText == null -> R.id.tv_s_no
                        else -> return BindingViewHolder(
                            androidx.core.provider.FourViewBinding(
                                view as ConstraintLayout,
                                amountText, dateText, receiptText, serialNoText, 5
                            )
                        )
                    }
                    // Reached only when one of the when conditions matched, with missingId holding
                    // that view's ID.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
            else -> {
                // Every adapterType other than 0 lands here, matching the RepaymentScheduleItem
                // casts in the other methods.
                val inflater = LayoutInflater.from(parent.context)
                // Type 1 rows get PlaceholderViewHolder around adapter_repayment_details; its
                // due_date and instalment views are checked here but never written by
                // onBindViewHolder.
                if (viewTypeAdap == viewType) {
                    val view = inflater.inflate(R.layout.adapter_repayment_details,
                        parent, false)
                    val missingId = when {
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_36, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_36
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_5, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_74, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_74
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_95, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_95
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.due_date, view) as TextView?) == null ->
                            R.id.due_date
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.instalment, view) as TextView?) == null ->
                            R.id.instalment
                        else -> return PlaceholderViewHolder(view as ConstraintLayout)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Detail layout for schedule rows; its three text views go into SharedHolder
                    // in the order due date, instalment number, repayment amount.
                    val view = inflater
                        .inflate(
                            R.layout.adapter_repayement_item_details,
                            parent, false
                        )
                    val dueDateText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_due_date, view) as TextView?
                    val instalmentNoText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_instalment_no, view) as TextView?
                    val repaymentAmountText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_repayment_amount, view) as TextView?
                    val missingId = when {
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_36, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_36
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_5, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_5
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_74, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_74
                        (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_v_95, view) as Guideline?) == null ->
                            R.id.cv_guideline_v_95
                        // As in the transaction branch, the text views are checked only after the
                        // four guidelines.
                        dueDateText == null -> R.id.tv_due_date
                        instalmentNoText == null -> R.id.tv_instalment_no
                        repaymentAmountText == null -> R.id.tv_repayment_amount
                        else -> return ConstraintBindingViewHolder(
                            androidx.appcompat.view.SharedHolder(
                                view as ConstraintLayout,
                                dueDateText, instalmentNoText, repaymentAmountText
                            )
                        )
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }

        }
    }


    // Follows the same split as onCreateViewHolder: the holder must be the class that method built
    // for holder.itemViewType, and the item must be the class adapterType implies, or a cast
    // throws ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = getItem(position)
        when (adapterType) {
            0 -> {

                // The cast only asserts the holder's class; rows of this type keep the layout as
                // inflated, with no item data.
                if (holder.itemViewType == viewType) {
                    holder as EmptyStateViewHolder
                } else {
                    val binding = (holder as BindingViewHolder).binding
                    val lastFiveTransaction = obj as LastFiveTransaction

                    // Each field is written only when it is non-null, so a null value leaves
                    // whatever text the view already holds; the date goes through
                    // CvUtils.formatDateShort.
                    lastFiveTransaction.Received_Date?.let {
                        (binding.l as TextView).text = CvUtils.formatDateShort(it)
                    }


                    // The cv_rupees string is used as a format pattern with the payment value as
                    // its single argument.
                    lastFiveTransaction.Received_Payment?.let {
                        (binding.k as TextView).text =
                            String.format(MahindraApplication.appContext.getString(R.string.cv_rupees),it)
                    }

                    // The receipt number is shown in its toInt() form rather than as received.
                    lastFiveTransaction.Receipt_Number?.let {
                        (binding.m as TextView).text = it.toInt().toString()
                    }
                    // The serial number comes from the row's position, not from the item, padded
                    // to two digits up to 9: position 3 shows "03", position 9 shows "09",
                    // position 12 shows "12", and the first row, at position 0, shows "00".
                    if (holder.adapterPosition <= 9) {
                        (binding.n as TextView).text = "0" + holder.adapterPosition
                    } else {
                        (binding.n as TextView).text = holder.adapterPosition.toString()
                    }
                }
            }
            else -> {
                if (holder.itemViewType == viewType) {
                    holder as PlaceholderViewHolder
                } else {
                    // The item is cast before the holder here, so a mismatched item fails first.
                    val repaymentSchedule = obj as RepaymentScheduleItem
                    val binding = (holder as ConstraintBindingViewHolder).binding

                    repaymentSchedule.Instalment_No?.let {
                        // Padding follows the instalment number itself: 7 shows "07", 9 shows
                        // "09", 12 shows "12".
                        if(it.toInt() <= 9) {
                            (binding.j as TextView).text = "0" + it.toInt()
                        }
                        else{
                            (binding.j as TextView).text = it.toInt().toString()
                        }
                    }

                    repaymentSchedule.Due_Date?.let {
                        (binding.l as TextView).text = CvUtils.formatDateShort(it)
                    }

                    // The amount is converted with toInt() and then to a String before it fills
                    // the cv_rupees pattern, so the pattern receives text rather than a number.
                    repaymentSchedule.Instalment_Amount?.let {
                        (binding.c_2 as TextView).text = String.format(
                            MahindraApplication.appContext.getString(
                            R.string.cv_rupees), it.toInt().toString())
                    }
                }
            }



        }

    }
}
