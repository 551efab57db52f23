/*
 * Backs a BaseAdapter whose row layout and item class are fixed by viewType: financier rows from
 * ImageItemModel, expense category rows from ExpenseCategoryItem, and vehicle health alert rows
 * from VehicleHealthStatusModel. getCount, getItem and getView all switch on the same viewType and
 * read the shared items list by position. Every element must therefore match that class, or the
 * casts throw. Only alert rows keep a ListRowHolder in the view tag, and they restore a name
 * colour captured from the first alert row inflated.
 */
package com.torvirel.cv.expensemanagement.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.expensemanagement.activity.ExpenseCategoryItem
import com.torvirel.cv.mahindrafinance.models.ImageItemModel
import com.torvirel.cv.vehiclehealthstatus.adapter.ListRowHolder
import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthStatusModel

// view type 0 lists expense categories, 1 lists financiers, any other lists vehicle health alerts
class MultiTypeListAdapter : BaseAdapter {
    /**
     * The no-argument constructor leaves these null, so the alert branch needs them assigned
     * before getCount or getView runs.
     */
    var context : Context?= null
    var items:ArrayList<Any?>?= null

    /**
     * Set once at construction. The no-argument constructor picks 2, which falls to the alert
     * branch.
     */
    val viewType: Int

    /**
     * Holds the name colours of a freshly inflated alert row, taken before any tint. Recycled rows
     * that were painted red can then return to the layout colour.
     */
    private var defaultAlertNameColors: ColorStateList? = null

    constructor() {
        viewType = 2
    }

    constructor(
        context: Context,
        items: ArrayList<Any?>,
        viewType: Int
    ) {
        // Every view type stores context and items the same way, so only viewType changes
        // behaviour.
        this.viewType = viewType
        when(viewType){
            1 ->{
                this.context = context
                this.items = items
            }
            0 ->{
                this.context = context
                this.items = items
            }
            else ->{
                this.context = context
                this.items = items
            }
        }
    }

    override fun getCount(): Int {
        when(viewType){
            1 ->{
                // Types 0 and 1 count a null list as empty, while the other types use items!! and
                // throw on it.
                return items?.size ?: 0
            }
            0 ->{
                return items?.size ?: 0
            }
            else ->{
                return items!!.size
            }
        }

    }

    override fun getItem(position: Int): Any? {
        when(viewType){
            1 ->{
                // The cast throws ClassCastException when an element has another class, while null
                // elements pass through.
                return items?.get(position) as ImageItemModel?
            }
            0 ->{
                return items?.get(position) as ExpenseCategoryItem?
            }
            else ->{
                return items!![position]
            }
        }

    }

    override fun getItemId(position: Int): Long {
        when(viewType){
            1 ->{
                // Types 0 and 1 report 0 for every row, and the other types report the position.
                return 0
            }
            0 ->{
                return 0
            }
            else ->{
                return position.toLong()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        when(viewType){
            1 ->{
                var listItemView = convertView
                // Inflates only when no recycled view is given. Otherwise it reuses convertView
                // and looks its views up again.
                if (listItemView == null) {
                    listItemView =
                        LayoutInflater.from(context).inflate(R.layout.adapter_financier_item, parent, false)
                }
                var financierImage = listItemView?.findViewById<ImageView>(R.id.item_financier_img)
                var financierName = listItemView?.findViewById<TextView>(R.id.item_finance_name)
                // A null element skips the binding below, so a reused row keeps its earlier name
                // and image.
                val currentImageValue: ImageItemModel? =
                    items?.get(position) as ImageItemModel?

                if (currentImageValue != null) {
                    financierName?.text = currentImageValue.itemName
                    financierImage?.setBackgroundResource(currentImageValue.image)
                }
                return listItemView
            }
            0 ->{
                var listItemView = convertView
                if (listItemView == null) {
                    listItemView =
                        LayoutInflater.from(context).inflate(R.layout.adapter_vehicle_expense_layout, parent, false)
                }
                var categoryImage = listItemView?.findViewById<ImageView>(R.id.item_expense_img)
                var categoryName = listItemView?.findViewById<TextView>(R.id.item_expense_name)
                var categoryAmount = listItemView?.findViewById<TextView>(R.id.item_expense_amount)

                // Each field is bound in its own null-checked let, and a null element binds
                // nothing. The amount is converted to Double before CvUtils.formatAmount formats
                // it.
                items?.get(position)?.let {
                    categoryImage?.setImageResource((it as ExpenseCategoryItem).imageRes)
                }
                items?.get(position)?.let {
                    categoryName?.text = (it as ExpenseCategoryItem).name
                }
                items?.get(position)?.let {
                    categoryAmount?.text = CvUtils.formatAmount((it as ExpenseCategoryItem).amount.toDouble())
                }

                return listItemView

            }
            else ->{
                var listItemView = convertView
                val holder: ListRowHolder

                // reuse the holder kept in the row's tag
                if (listItemView == null) {
                    listItemView =
                        LayoutInflater.from(context).inflate(R.layout.cv_health_status_item, parent, false)
                    // The holder and the default colours are set up only on inflation. Recycled
                    // rows take the holder from the tag.
                    holder = ListRowHolder(listItemView)
                    listItemView.tag = holder
                    if (defaultAlertNameColors == null) {
                        defaultAlertNameColors = holder.alertName.textColors
                    }
                } else {
                    holder = listItemView.tag as ListRowHolder
                }

                // items!! and this cast throw if the list is missing or the element is not a
                // VehicleHealthStatusModel.
                val currentItem: VehicleHealthStatusModel =
                    items!![position] as VehicleHealthStatusModel

                holder.alertName.text = currentItem.alertName
                holder.alertIcon.setImageResource(currentItem.imageId)
                // Critical alerts tint both the icon and the name with cv_F95353. Other alerts
                // tint only the icon, with cv_A8A8A8, and give the name back its colour from the
                // layout.
                if (currentItem.critical) {
                    // BlendModeColorFilter needs API level 29, and the filter is set on the icon's
                    // current drawable object.
                    holder.alertIcon.drawable.setColorFilter(
                        BlendModeColorFilter(
                            ContextCompat.getColor(
                                holder.alertIcon.context,
                                R.color.cv_F95353
                            ), BlendMode.SRC_ATOP
                        )
                    )
                    // context!! requires the adapter to have been built with a context.
                    holder.alertName.setTextColor(context!!.getColor(R.color.cv_F95353))
                } else {
                    holder.alertIcon.drawable.setColorFilter(
                        BlendModeColorFilter(
                            ContextCompat.getColor(
                                holder.alertIcon.context,
                                R.color.cv_A8A8A8
                            ), BlendMode.SRC_ATOP
                        )
                    )
                    // Restoring the captured colours undoes a red name left on a recycled row. If
                    // none were captured, the name keeps its current colour.
                    defaultAlertNameColors?.let { holder.alertName.setTextColor(it) }
                }
                return listItemView
            }
        }

    }

}
