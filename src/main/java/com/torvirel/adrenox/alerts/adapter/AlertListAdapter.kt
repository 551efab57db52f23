/*
 * Binds a list into RecyclerView rows in one of two fixed layouts, chosen once by which
 * constructor is used. The no-argument constructor gives notification rows. The two-argument
 * constructor gives selectable name rows. The public fields items, presenter and listener are
 * filled from outside. In notification mode they must be set before the list is shown, because
 * binding and counting dereference items, cast listener to Context and cast presenter to
 * VehicleInfoCallback. selectedPosition is shared between binding and counting, and in name mode
 * it decides which row is highlighted.
 */
package com.torvirel.adrenox.alerts.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback
import com.torvirel.adrenox.alerts.response.AlertNotification
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.drivermanagement.activity.CallbackWrapper
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.adapter.ExpenseAdapterMarker
import com.torvirel.cv.expensemanagement.adapter.ExpenseHeaderViewHolder
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlertListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The element type depends on the mode: AlertNotification in mode 0 and
     * FleetManagerListDataModel in mode 1. Each bind casts the element at its own position.
     */
    @JvmField
    var items: MutableList<*>? = null
    /**
     * Cast to VehicleInfoCallback in getItemCount for mode 0 and to
     * ExpenseManagementHomescreenActivity when binding in mode 1, so it must hold the type its
     * mode expects.
     */
    @JvmField
    var presenter: Any? = null
    /**
     * Mode 0 binding casts it to Context for colors, strings and Glide. Mode 1 sets it to the
     * ExpenseAdapterMarker passed to the constructor.
     */
    @JvmField
    var listener: Any? = null
    /**
     * Mode 0 overwrites it with each bound position. Mode 1 reads it to highlight one row, and
     * with its starting value of 0 the first row is highlighted until it changes.
     */
    var selectedPosition: Int = 0
    /**
     * 0 means notification rows and 1 means name rows. It is fixed at construction and checked by
     * every override.
     */
    val viewKind: Int

    constructor() : super() {
        this.viewKind = 0
    }

    /**
     * Only this constructor fills presenter and listener.
     */
    constructor(presenter: ExpenseManagementHomescreenActivity, onclick: ExpenseAdapterMarker) : super() {
        this.viewKind = 1
        this.presenter = presenter
        this.listener = onclick
    }

    /**
     * viewType is ignored and the layout follows viewKind alone, so every row in one adapter uses
     * the same holder class.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewKind) {
            0 -> NotificationViewHolder(
                this,
                androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_section_notifications, parent, false)
            )
            else -> {
                val v = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_expense_manager_list, parent, false
                )!!
                // titleText is looked up once here, so binding can set it without searching the
                // view tree.
                val vHolder = ExpenseHeaderViewHolder(v).apply {
                    titleText = v.findViewById(R.id.fleet_name_txt)

                }
                return vHolder
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewKind) {
            0 -> {
                var isPUC = false
                var shareTime = false
                val notificationHolderView = holder as NotificationViewHolder
                // Records the latest bound position. getItemCount compares it with the last index
                // to tell when the final row has been bound.
                selectedPosition = position
                val notificationType = (items!![position] as AlertNotification).notificationType
                // In this mode the listener slot holds the context
                val mContext = listener as Context
                // The type string picks one of five row styles. Matches ignore case, and a null
                // type matches none of the explicit codes, so it falls to the last branch.
                if ("2".equals(notificationType, ignoreCase = true) || "1".equals(notificationType, ignoreCase = true) ||
                    "2101".equals(notificationType, ignoreCase = true) || "2100".equals(notificationType, ignoreCase = true)
                ) {
                    holder.otaGroup.visibility = View.GONE
                    holder.pucGroup.visibility = View.VISIBLE
                    notificationHolderView.pucTitleText.text = (items!![position] as AlertNotification).notificationTitle
                    notificationHolderView.expiryDateText.text = (items!![position] as AlertNotification).notificationContent
                    // Within this group, "2" gets one icon and "1" another. "2101" and "2100" show
                    // the vehicle registration in red with a third icon.
                    if ("2".equals(notificationType, ignoreCase = true)) {
                        notificationHolderView.pucImage.setImageResource(R.drawable.ic_puc_history_32)
                    } else if (!"2101".equals(notificationType, ignoreCase = true) && !"2100".equals(notificationType, ignoreCase = true)) {
                        notificationHolderView.pucImage.setImageResource(R.drawable.ic_insurance_history_32)
                    } else {
                        notificationHolderView.expiryDateText.setTextColor(mContext.getColor(R.color.cv_E62C36))
                        notificationHolderView.pucTitleText.text = (items!![position] as AlertNotification).vehRegNo
                        notificationHolderView.pucImage.setImageResource(R.drawable.ic_cv_subscription_expiring_alert_icon)
                    }
                    // Sends the formatted time to pucTimeText at the end of binding.
                    isPUC = true
                } else if ("3000".equals(notificationType, ignoreCase = true) || "3100".equals(notificationType, ignoreCase = true)) {
                    holder.otaGroup.visibility = View.GONE
                    holder.pucGroup.visibility = View.VISIBLE
                    // This group sets neither isPUC nor shareTime, so the formatted time goes to
                    // timeText and not to the pucTimeText cleared here.
                    notificationHolderView.pucTimeText.text = ""
                    // A missing title or date falls back to the hyphen string instead of leaving
                    // text from a recycled row.
                    if (items!![position] != null && (items!![position] as AlertNotification).notificationTitle != null) {
                        notificationHolderView.pucTitleText.text = (items!![position] as AlertNotification).notificationTitle
                    } else {
                        notificationHolderView.pucTitleText.setText(R.string.hyphen_text)
                    }
                    if (items!![position] != null && (items!![position] as AlertNotification).notificationDate != null) {
                        notificationHolderView.expiryDateText.text =
                            CommonHelper.formatDateTimeSeconds((items!![position] as AlertNotification).notificationDate)
                    } else {
                        notificationHolderView.expiryDateText.setText(R.string.hyphen_text)
                    }
                    notificationHolderView.pucImage.setImageResource(R.drawable.ic_dnd_history_32)
                } else if ("111".equals(notificationType, ignoreCase = true)) {
                    holder.otaGroup.visibility = View.GONE
                    holder.pucGroup.visibility = View.VISIBLE
                    notificationHolderView.pucTitleText.text = (items!![position] as AlertNotification).notificationTitle
                    notificationHolderView.expiryDateText.text =
                        "Shared By " + (items!![position] as AlertNotification).sharedBy
                    notificationHolderView.pucImage.setImageResource(R.drawable.ic_geofence_history_32)
                    // Like isPUC, this sends the time to pucTimeText.
                    shareTime = true
                } else if ("511".equals(notificationType, ignoreCase = true) || "510".equals(notificationType, ignoreCase = true)) {
                    holder.otaGroup.visibility = View.GONE
                    holder.pucGroup.visibility = View.VISIBLE
                    notificationHolderView.pucTitleText.text = (items!![position] as AlertNotification).notificationTitle
                    notificationHolderView.expiryDateText.text = (items!![position] as AlertNotification).notificationContent
                    if ("511".equals(notificationType, ignoreCase = true) || "510".equals(notificationType, ignoreCase = true)) {
                        notificationHolderView.expiryDateText.setTextColor(mContext.getColor(R.color.cv_E62C36))
                        notificationHolderView.pucImage.setImageResource(R.drawable.ic_consent_request_list_32)
                    }
                    isPUC = true
                } else {
                    // Every other type shows the second group of views and hides the first.
                    holder.otaGroup.visibility = View.VISIBLE
                    holder.pucGroup.visibility = View.GONE
                    // Type "10" shows a fixed icon and leaves contentText and the image load
                    // untouched.
                    if (notificationType!!.equals("10", ignoreCase = true)) {
                        holder.notificationImage.setImageResource(R.drawable.ic_app_download)
                    } else {
                        // Content is shown only when the index is in range and the text is
                        // non-empty. Otherwise the text view is hidden.
                        if (items!!.size > position && items!![position] != null && !TextUtils.isEmpty((items!![position] as AlertNotification).content)) {
                            var strContent: String? = ""
                            strContent += (items!![position] as AlertNotification).content
                            holder.contentText.text = strContent
                            holder.contentText.visibility = View.VISIBLE
                        } else {
                            holder.contentText.visibility = View.GONE
                        }
                        // Glide loads the item's image into notificationImage asynchronously and
                        // picks the disk cache strategy automatically.
                        com.bumptech.glide.Glide.with(mContext).load((items!![position] as AlertNotification).image)
                            .listener(CallbackWrapper(holder, 3)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.notificationImage)
                    }
                }
                // This runs after the style branch, so for these codes it replaces the title set
                // above. That includes the registration number for "2101" and "2100" and the
                // notification title for "2" and "1".
                if ("2".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.cv_puc_expiry)
                } else if ("1".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.cv_insurance_expiry)
                } else if ("2101".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.cv_subscription_expired)
                } else if ("2100".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.cv_subscription_expiry)
                } else if ("111".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.share_text)
                } else if ("511".equals(notificationType, ignoreCase = true) || "510".equals(notificationType, ignoreCase = true)) {
                    notificationHolderView.pucTitleText.text = mContext.resources.getString(R.string.cv_consent_request)
                }
                // The stored time is parsed with pattern yyyy-MM-dd HH:mm:ss in the default
                // locale. It is then reformatted through epoch milliseconds as dd MMM yyyy,
                // hh:mm:ss a in English.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var date: Date? = null
                try {
                    date = (items!![position] as AlertNotification).notificationDate?.let { dateFormat.parse(it) }
                } catch (e: ParseException) {
                    e.message
                }
                val timeMilliseconds = date?.time
                val dateFormatText = SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.ENGLISH)
                val dateResult = timeMilliseconds?.let { Date(it) }
                val dateString = dateResult?.let { dateFormatText.format(it) } ?: ""
                // isPUC and shareTime decide which of the holder's two time views gets the text.
                if (isPUC || shareTime) {
                    notificationHolderView.pucTimeText.text = dateString
                } else {
                    notificationHolderView.timeText.text = dateString
                }
            }
            else -> {
                val headerProds = holder as ExpenseHeaderViewHolder
                // The row at selectedPosition is marked selected and gets the highlighted
                // background with white text. Every other row gets the plain background and dark
                // text, so rebinding after selectedPosition changes moves the highlight.
                val isSelected = position == selectedPosition
                val fleetMangerModel = if (items != null) items!![position] as FleetManagerListDataModel? else null
                val profileName = fleetMangerModel?.profileName
                headerProds.titleText.text = "$profileName"
                headerProds.itemView.isSelected = isSelected

                if (position == selectedPosition) {
                    headerProds.itemView.setBackgroundResource(R.drawable.em_select_background)
                    headerProds.titleText.setTextColor((presenter as ExpenseManagementHomescreenActivity).resources.getColor(R.color.white))
                } else {
                    headerProds.itemView.setBackgroundResource(R.drawable.expense_img_bg)
                    headerProds.titleText.setTextColor((presenter as ExpenseManagementHomescreenActivity).resources.getColor(R.color.cv_303030))
                }
                // A new click handler is set on every bind and carries this row's holder and
                // model.
                headerProds.titleText.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(this, headerProds, fleetMangerModel, 14)
                )
            }
        }

    }

    /**
     * RecyclerView calls this often, not once per layout, so the callback below can fire more than
     * once while selectedPosition stays at the last index.
     */
    override fun getItemCount(): Int {
        return when (viewKind) {
            // Mode 0 dereferences items, so items must be set before the list is attached.
            0 -> {
                // Once the last row has been bound, let the presenter know
                if (selectedPosition == items!!.size - 1) {
                    (presenter as VehicleInfoCallback).onCancelled()
                }
                items!!.size
            }
            else -> items?.size ?: 0
        }
    }
}
