/*
 * Looks up the five views of one expense row once, when the holder is built. Binding code can then
 * set the date, location, amount, bills and manual-entry texts without searching the row again.
 */
package com.torvirel.cv.expensemanagement.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

class ExpenseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dateText: TextView = itemView.findViewById(R.id.date_txt)
    val locationText: TextView = itemView.findViewById(R.id.location_name)
    val amountText: TextView = itemView.findViewById(R.id.amount_txt)
    val viewBillsText: TextView = itemView.findViewById(R.id.view_bills)
    val manualText: TextView = itemView.findViewById(R.id.expense_added_manually)
}
