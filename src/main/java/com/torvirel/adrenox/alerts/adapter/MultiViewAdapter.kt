/*
 * Renders many unrelated RecyclerView lists through one adapter, and the integer adapterType fixed
 * at construction picks which list it is. Three untyped slots, host, items and extra, hold that
 * list's context, data and helper objects, and each constructor fills them in its own arrangement.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on adapterType and cast the
 * slots the way that type expects, so a constructor and those three branches must agree or the
 * casts throw. onCreateViewHolder inflates a layout and wires its views into a holder once.
 * onBindViewHolder then fills that holder for each position, inline or through a private bind
 * helper, and attaches click listeners built with this adapter; a few binds also write back into
 * the slots.
 */
package com.torvirel.adrenox.alerts.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormat
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.enums.mapping.ReportTypeMapper
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback
import com.torvirel.adrenox.alerts.response.AlertSetting
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.AbstractFleetManagerItemBinding
import com.torvirel.adrenox.databinding.FleetManagerItemBindingImpl
import com.torvirel.adrenox.databinding.ItemServiceHistoryBinding
import com.torvirel.adrenox.databinding.PackageSummaryBinding
import com.torvirel.adrenox.databinding.PackageSummaryBindingImpl
import com.torvirel.adrenox.databinding.ServiceHistoryBaseBinding
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.adrenox.documentwallet.adapter.DocumentImageClickListener
import com.torvirel.adrenox.documentwallet.adapter.DocumentWalletViewHolder
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentTypeInfo
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.emanual.adapters.VideoViewHolder
import com.torvirel.adrenox.emanual.model.VideoModel
import com.torvirel.adrenox.help.adapter.HelpViewHolder
import com.torvirel.adrenox.journeyplanner.models.PoiCategory
import com.torvirel.adrenox.journeyplanner.views.PoiCategoryViewHolder
import com.torvirel.adrenox.remotevehiclediagnostic.adapter.CommandViewHolder
import com.torvirel.adrenox.rewards.adapters.RewardRowHolder
import com.torvirel.adrenox.rewards.models.DataModel as RewardDataModel
import com.torvirel.adrenox.routedeviation.adapters.RouteActionClickListener
import com.torvirel.adrenox.routedeviation.adapters.RouteDeviationViewHolder
import com.torvirel.adrenox.routedeviation.adapters.RouteSwitchChangeListener
import com.torvirel.adrenox.routedeviation.model.Datum
import com.torvirel.adrenox.servicelistmanager.activities.SLMHomeActivity
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListHeaderHolder
import com.torvirel.adrenox.servicelistmanager.models.PackageModel
import com.torvirel.adrenox.smarthome.adapters.SmartDeviceViewHolder
import com.torvirel.adrenox.smarthome.adapters.VendorViewHolder
import com.torvirel.adrenox.smarthome.interfaces.RequestObserver
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.adrenox.timefence.adapter.FenceCheckedListener
import com.torvirel.adrenox.timefence.adapter.AlertViewHolder as TimeFenceAlertViewHolder
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.adapters.ReportViewHolder
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.alerts.adapters.VehicleAlertViewHolder
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.activities.ItemFilter
import com.torvirel.cv.common.responses.ReportExportInfo
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.driver.adapter.ConsignmentTripAdapter
import com.torvirel.cv.consignmentmanagement.driver.adapter.TripStartClickListener
import com.torvirel.cv.consignmentmanagement.driver.adapter.UpcomingTripViewHolder
import com.torvirel.cv.consignmentmanagement.owner.adapter.InTransitClickListener
import com.torvirel.cv.consignmentmanagement.owner.adapter.OwnerTripViewHolder
import com.torvirel.cv.consignmentmanagement.owner.adapter.ScheduledClickListener
import com.torvirel.cv.consignmentmanagement.owner.adapter.ScheduledTripViewHolder
import com.torvirel.cv.consignmentmanagement.owner.fragment.InTransitFragment
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.consignmentmanagement.owner.models.Driver
import com.torvirel.cv.drivermanagement.adapter.NestedListViewHolder
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.expensemanagement.adapter.ExpenseDetailViewHolder
import com.torvirel.cv.expensemanagement.adapters.ExpenseViewHolder
import com.torvirel.cv.expensemanagement.models.ExpenseReceiptList
import com.torvirel.cv.expensemanagement.models.ExpenseVehicleList
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.fleetmanagerprofile.activity.CVSelectManagerActivity
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerDetailViewHolder
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerItemType
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.m4u.adapters.M4uPanelViewHolder
import com.torvirel.cv.m4u.adapters.M4uStatusViewHolder
import com.torvirel.cv.m4u.adapters.ServiceHistoryClickListener
import com.torvirel.cv.m4u.fragments.WyhHomeScreenFragment
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryInvoiceFragment
import com.torvirel.cv.m4u.models.ServiceHistoryModel
import com.torvirel.cv.m4u.models.WyhFeatureListModel
import com.torvirel.cv.mahindrafinance.adapters.LoanDetailViewHolder
import com.torvirel.cv.mahindrafinance.adapters.LoanItemClickListener
import com.torvirel.cv.mahindrafinance.adapters.LoanViewHolder
import com.torvirel.cv.mahindrafinance.models.CallForQueryDataModel
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel
import com.torvirel.cv.tolldiary.adapter.MonthlyRechargeViewHolder
import com.torvirel.cv.tolldiary.adapter.OrderAmountFunction
import com.torvirel.cv.tolldiary.model.MonthlyRechargeData
import com.torvirel.cv.tolldiary.model.OrderHistoryItem
import com.torvirel.cv.vehicledocuments.adapters.ConsolidateDocumentViewHolder
import com.torvirel.cv.vehicledocuments.adapters.DocumentStatusClickListener
import com.torvirel.cv.vehicledocuments.models.ConsolidateDocumentStatus
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

/**
 * Keeps no typed state beyond adapterType and the three slots, so the meaning of host, items and
 * extra depends entirely on the type. Types 9, 19 and 26 give each position its own view type, and
 * type 4 returns positions as item ids. Every other override falls back to RecyclerView's
 * defaults.
 */
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * First slot. For most types it holds a Context or Activity. For types 10, 13, 18 and 19 it
     * holds the data list, for type 8 a LifecycleOwner, and for type 20 the FleetManagerItemType
     * that onCreateViewHolder copies into extra.
     */
    @JvmField
    var host: Any? = null
    /**
     * Second slot. It is usually the data list, but it is a TreeMap of Date to sublist for types 0
     * and 17, and a LayoutInflater for type 10. Types 8, 13, 15, 18, 19 and 22 put an activity or
     * fragment here instead, and the binds read strings or labels through it.
     */
    @JvmField
    var items: Any? = null
    /**
     * Third slot. It holds the data list for types 7, 8, 12, 14, 15, 16 and 22, a formatter for
     * types 6, 18 and 19, document details for type 1, and a callback for types 0 and 17. After
     * any type 25 bind it holds the nested order adapter of the month bound last.
     */
    @JvmField
    var extra: Any? = null
    // Selects which kind of list this adapter renders
    @JvmField
    val adapterType: Int

    /**
     * Leaves host, items and extra null. The caller must assign whichever slots the chosen type
     * casts before the RecyclerView first asks for a count or a view. Type 10, for example, reads
     * a vendor list from host, a LayoutInflater from items and a RequestObserver from extra.
     */
    constructor(adapterType: Int) : super() {
        this.adapterType = adapterType
    }

    /**
     * General form that stores the arguments unchanged. The caller must pass items and extra in
     * the shape the type's branches cast them to, such as a TreeMap keyed by Date for type 0 or a
     * List of AlertSetting for type 11.
     */
    constructor(context: Context?, items: Any?, extra: Any?, adapterType: Int) : super() {
        this.adapterType = adapterType
        this.host = context
        this.items = items
        this.extra = extra
    }

    /**
     * Builds the type 21 feature grid. The FragmentActivity goes to host, where bindWyhFeature
     * resolves icon drawables through it; the feature list goes to items and the fragment to
     * extra.
     */
    constructor(featureList: ArrayList<*>, wyhFeatureClick: WyhHomeScreenFragment, activity: FragmentActivity?) : super() {
        this.adapterType = 21
        this.host = activity
        ArrayList<Any>()
        this.items = featureList
        this.extra = wyhFeatureClick
    }

    /**
     * Builds type 20 with an empty list in items, so no rows show until the caller replaces items
     * with the manager list. The FleetManagerItemType goes to host, and each onCreateViewHolder
     * call for type 20 copies it into extra.
     */
    constructor(presenter: CVSelectManagerActivity, itemClickListener: FleetManagerItemType) : super() {
        this.adapterType = 20
        this.host = itemClickListener
        this.items = ArrayList<Any>()
    }

    /**
     * Builds type 22, where the service history list sits in extra rather than items. The fragment
     * goes to items so that bindServiceHistory can reach the rupee string through it.
     */
    constructor(
        activity: ActivityMethodReference?,
        serviceHistoryList: ArrayList<*>?,
        fragment: WyhServiceHistoryInvoiceFragment?
    ) : super() {
        this.adapterType = 22
        this.host = activity
        this.items = fragment
        ArrayList<Any>()
        this.extra = serviceHistoryList
    }

    /**
     * Builds type 18: vehicles go to host and the Activity to items. extra gets a DecimalFormat
     * with the pattern #.##, which bindVehicleExpense uses to round totals to at most two
     * decimals; 1234.567 formats as 1234.57.
     */
    constructor(vehicles: List<*>?, context: Activity) : super() {
        adapterType = 18
        this.host = vehicles
        this.items = context
        this.extra = DecimalFormat("#.##")
    }

    /**
     * Builds type 19 with an empty record list in host, which the caller has to fill before rows
     * appear. The activity in items supplies strings, and extra gets the same #.## formatter that
     * type 18 uses.
     */
    constructor(presenter: VehicleExpenseTypeDetailsActivity) : super() {
        adapterType = 19
        this.host = ArrayList<Any>()
        this.items = presenter
        this.extra = DecimalFormat("#.##")
    }

    /**
     * Builds type 13, the searchable vehicle list: vehicles go to host, the activity to items and
     * the search text to extra. The type 13 bind reads only the vehicles.
     */
    constructor(vehicles: List<*>?, searchedName: String?, activity: CVGeoFenceAddVehiclesActivity?) : super() {
        adapterType = 13
        this.host = vehicles
        this.extra = searchedName
        this.items = activity
    }

    /**
     * Builds type 8 with an empty package list in extra, which the caller fills later. The
     * SLMHomeActivity goes to items and the LifecycleOwner to host, and onCreateViewHolder hands
     * both to each data binding.
     */
    constructor(activity: SLMHomeActivity?, lifecycleOwner: LifecycleOwner?) : super() {
        this.adapterType = 8
        this.extra = ArrayList<Any>()
        this.items = activity
        this.host = lifecycleOwner
    }

    /**
     * Builds type 6 with rewards in items and the activity in host. extra gets a dd MMM yyyy
     * formatter in the default locale, which credit rows use to print point expiry dates.
     */
    constructor(activity: Activity?, rewards: List<*>?) : super() {
        adapterType = 6
        this.extra = SimpleDateFormat("dd MMM yyyy")
        this.host = activity
        this.items = rewards
    }

    /**
     * Builds type 5, a list of command names. Its bind compares each name with localized titles to
     * choose an icon.
     */
    constructor(context: Context?, items: List<*>?) : super() {
        adapterType = 5
        this.host = context
        this.items = items
    }

    /**
     * Builds type 1: items holds the document types shown as rows, and extra holds the uploaded
     * document details. Each row searches those details for entries of its own type.
     */
    constructor(context: Context?, list: ArrayList<*>, documentDetails: List<*>?) : super() {
        this.adapterType = 1
        this.host = context
        this.items = list
        this.extra = documentDetails
        list.size
    }

    /**
     * Fills a type 24 loan row from the LoanListDataModel at this position in items. Asset name,
     * registration number and EMI date are written only when non-empty, so a recycled holder keeps
     * its earlier text when one of them is blank. The thumbnail gets a LoanItemClickListener with
     * code 0 and the whole row one with code 1, both carrying this adapter and the position.
     */
    private fun bindLoan(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holders = viewHolder as LoanDetailViewHolder
        val loans = items as ArrayList<*>
        val asset = (loans[position] as LoanListDataModel).Asset
        if (asset != null && asset.length != 0) {
            val assetName = (loans[position] as LoanListDataModel).Asset
            holders.nameText.text = assetName
        }
        val vehicleRegistrationNo = (loans[position] as LoanListDataModel).VehicleRegistrationNo
        if (vehicleRegistrationNo != null && vehicleRegistrationNo.length != 0) {
            val registrationNo = (loans[position] as LoanListDataModel).VehicleRegistrationNo
            holders.numberText.text = registrationNo
        }
        val nextEMIDueDate = (loans[position] as LoanListDataModel).NextEMIDueDate
        if (nextEMIDueDate != null && nextEMIDueDate.length != 0) {
            // The localized cv_emi_on label, a single space and the date shortened by
            // CvUtils.formatDateShort are passed to StringConcat.joinWith to build the EMI line.
            val emiText = android.support.v4.media.session.StringConcat.joinWith(
                (host as Context).resources.getString(R.string.cv_emi_on),
                " ", CvUtils.formatDateShort((loans[position] as LoanListDataModel).NextEMIDueDate)
            )
            holders.dateText.text = emiText
        }
        val financierText = (loans[position] as LoanListDataModel).financier
        // Unlike the three fields above, the financier is written without a null or empty check.
        holders.statusText.text = financierText
        val vehicleNoClickListener = LoanItemClickListener(this, position, 0)
        holders.thumbnailImage.setOnClickListener(vehicleNoClickListener)
        holders.itemView.setOnClickListener(LoanItemClickListener(this, position, 1))
    }

    /**
     * Fills one month of a type 25 toll recharge list: a nested list of that month's orders, the
     * expanded or collapsed state with a matching arrow, the month title and the month's total
     * amount.
     */
    private fun bindMonthlyRecharge(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MonthlyRechargeViewHolder
        val tollRechargeList = items as List<*>
        val orderHistoryList =
            (tollRechargeList[position] as MonthlyRechargeData).orderHistoryList as ArrayList<OrderHistoryItem>
        val context = host as Context?
        extra = MultiViewTypeAdapter(context, orderHistoryList, 28, false)
        val orderHistoryLayoutManager = LinearLayoutManager(context)
        holder.ordersList.setLayoutManager(orderHistoryLayoutManager)
        val ordersList = holder.ordersList
        // Declares that the nested list's size does not depend on its content, so RecyclerView can
        // skip a layout pass for it when the order adapter's data changes.
        ordersList.setHasFixedSize(true)
        ordersList.setAdapter(extra as MultiViewTypeAdapter)
        val isExpanded = (tollRechargeList[position] as MonthlyRechargeData).isExpanded
        val view = holder.monthlyAmountView
        // Expansion is read from the model on every bind. To toggle a month, a caller flips
        // isExpanded on the MonthlyRechargeData and rebinds the row; the orders list's visibility
        // and the up or down arrow on the amount view both follow that flag.
        if (isExpanded) {
            ordersList.visibility = View.VISIBLE
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cv_arrow_up, 0)
        } else {
            ordersList.visibility = View.GONE
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cv_arrow_down, 0)
        }
        // The YearMonth is printed as the full month name followed by the four-digit year, using
        // the default locale.
        val month = (tollRechargeList[position] as MonthlyRechargeData).yearMonth
            .format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        holder.monthNameView.text = month
        // The total is the rupee sign, a space and the int sum of the orders that ItemFilter(4)
        // keeps, after OrderAmountFunction maps each one. If two kept orders map to 100 and 250,
        // the view shows the sign followed by 350; a month with no kept orders shows 0.
        view.text = "\u20b9 " + (tollRechargeList[position] as MonthlyRechargeData).orderHistoryList
            .stream()
            .filter(ItemFilter(4))
            .mapToInt(OrderAmountFunction())
            .sum()
    }

    /**
     * Fills a type 12 export report row from the list in extra. It sets an icon by export type and
     * a title that a recognized language id can replace with a localized one. Last comes a time or
     * status line with a download arrow.
     */
    private fun bindAlertReport(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ReportViewHolder
        val report = (extra as List<*>)[position] as ReportExportInfo
        // Only the exact string PDF, compared case-sensitively, picks the PDF icon; any other
        // export type gets the spreadsheet icon.
        if (report.exportType.equals("PDF")) {
            holder.iconView.setImageResource(R.drawable.ic_cv_pdf_32)
        } else {
            holder.iconView.setImageResource(R.drawable.ic_cv_excel_32)
        }
        holder.titleView.text = report.reportType
        // A known language id maps to a localized report title
        val reportType: Int? = try {
            // An empty language id skips the mapping. Any exception from
            // ViewHelpers.parseLanguageId or ReportTypeMapper.ordinalOf becomes null, so
            // reportType ends up either a mapped ordinal or null.
            if (TextUtils.isEmpty(report.languageId)) {
                null
            } else {
                ReportTypeMapper.ordinalOf(com.google.android.gms.internal.vision.ViewHelpers.parseLanguageId(report.languageId))
            }
        } catch (e: Exception) {
            null
        }
        if (reportType != null) {
            val titleView = holder.titleView
            val context = host as Context
            try {
                // Ordinals 0 to 3 each choose a localized title. Any other ordinal matches no
                // branch and leaves the response's reportType text in place.
                when (reportType) {
                    0 -> titleView.text = context.getString(R.string.alert_report)
                    1 -> titleView.text = context.getString(R.string.cv_fleet_report)
                    2 -> titleView.text = context.getString(R.string.cv_fuel_diary_report)
                    3 -> titleView.text = context.getString(R.string.vehicle)
                }
            } catch (e: Exception) {
                // the report type from the response stays shown
            }
        }
        // A status of Completed, in any letter case, shows the finish time and may show the
        // download arrow. Any other status is itself shown as the subtitle, with the arrow hidden.
        val completed = report.status.equals("Completed", ignoreCase = true)
        val timeView = holder.subtitleView
        val downloadView = holder.arrowView
        if (completed) {
            val lastUpdatedTime = report.lastUpdatedTime
            var formattedTime = ""
            // Replacing T with a space makes the stored timestamp fit the input pattern.
            // DateFormat.parse stops once the pattern is filled and ignores any trailing text, so
            // fractional seconds after the seconds field still parse.
            val dateTime = lastUpdatedTime.replace("T", " ")
            val locale = Locale.ENGLISH
            val input: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
            val output: DateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm aa", locale)
            // Only the output format has a time zone, so the input is read in the device's default
            // zone and printed at GMT+5:30. On a device set to UTC, a stored time of 10:00:00
            // prints as 03:30 PM.
            output.timeZone = TimeZone.getTimeZone("GMT+5:30")
            try {
                val parsedTime = output.format(input.parse(dateTime))
                if (!TextUtils.isEmpty(parsedTime)) {
                    formattedTime = parsedTime
                }
            } catch (e: ParseException) {
                // an unparseable time is shown as empty
            }
            timeView.text = formattedTime
            // The download arrow is visible only for a completed report that has a URL. INVISIBLE,
            // rather than GONE, keeps the row's layout the same whether or not the arrow shows.
            if (!TextUtils.isEmpty(report.reportUrl)) {
                downloadView.visibility = View.VISIBLE
            } else {
                downloadView.visibility = View.INVISIBLE
            }
        } else {
            timeView.text = report.status
            downloadView.visibility = View.INVISIBLE
        }
        // Every row's arrow gets a SharedClickListener with code 29, this adapter and the report,
        // whether or not the arrow is visible.
        downloadView.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener(29, this, report))
    }

    /**
     * Fills a driver-side upcoming trip row of type 14 from the DataModel list in extra. Dates,
     * trip number and name are written only when present, and the click listeners are attached
     * only when the trip has a scheduled start time.
     */
    private fun bindUpcomingTrip(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UpcomingTripViewHolder
        val model = (extra as List<*>)[position] as DataModel
        // onCreateViewHolder stores the cm_live view as arrowView, and this list hides it on every
        // row.
        holder.arrowView.visibility = View.GONE
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            holder.dateText.text = CvUtils.formatTripDateTime(model.tripScheduledStartTime)
            holder.dividerView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(model.tripScheduledEndTime)) {
                holder.endDateText.text = CvUtils.formatTripDateTime(model.tripScheduledEndTime)
            }
        }
        // The trip number is shown only when tripDetailsId is set, although the id itself is never
        // displayed.
        if (model.tripDetailsId != null) {
            holder.tripCodeText.text = model.tripNumber
        }
        if (!TextUtils.isEmpty(model.tripName)) {
            holder.pickDropText.text = model.tripName
        }
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            // Code 0 goes to the arrow icon and code 1 to the whole row layout. Each
            // TripStartClickListener carries this adapter, the position and the model.
            holder.iconView.setOnClickListener(TripStartClickListener(this, position, model, 0))
            holder.layoutView.setOnClickListener(TripStartClickListener(this, position, model, 1))
        }
        val tripStatus: Int = model.tripStatus
        val statusView = holder.statusView
        // Status 8 or 9 shows the status view and status 4 hides it. Any other status leaves
        // whatever visibility the recycled holder already had.
        if (tripStatus == 8 || model.tripStatus.toInt() == 9) {
            statusView.visibility = View.VISIBLE
        }
        if (model.tripStatus.toInt() == 4) {
            statusView.visibility = View.GONE
        }
        val ecosense: Boolean = model.ecosense
        val context = host as Context
        val autoManualText = holder.autoManualText
        val autoManualImage = holder.autoManualImage
        val autoManualLayout = holder.autoManualLayout
        // Both branches show the auto/manual badge. An ecosense trip gets the automated image and
        // text; any other trip gets the consignment image and text.
        if (ecosense) {
            autoManualLayout.visibility = View.VISIBLE
            autoManualImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_automated_img))
            autoManualText.text = context.resources.getString(R.string.cv_automated_txt)
        } else {
            autoManualLayout.visibility = View.VISIBLE
            autoManualImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_consignment_img))
            autoManualText.text = context.resources.getString(R.string.cv_consignment_txt)
        }
    }

    /**
     * Fills an owner-side in-transit row of type 15 from extra. Every row reads as started, and
     * vehicle and driver have fallback texts. The driver photo is optional, and a view-trip action
     * is offered only to the trip's own driver.
     */
    private fun bindInTransitTrip(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ScheduledTripViewHolder
        val model = (extra as List<*>)[position] as DataModel
        holder.liveText.visibility = View.VISIBLE
        val iconView = holder.iconView
        iconView.visibility = View.VISIBLE
        val context = host as Context
        val startedText = context.getString(R.string.cv_started)
        holder.statusText.text = startedText
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            holder.dateText.text = CvUtils.formatTripDateTime(model.tripScheduledStartTime)
        }
        if (model.tripDetailsId != null) {
            holder.tripCodeText.text = model.tripNumber
        }
        if (!TextUtils.isEmpty(model.tripName)) {
            holder.pickDropText.text = model.tripName
        }
        val driverNameText = holder.driverNameText
        // A blank registration shows cv_vehicle_not_assigned, and a missing driver shows
        // cv_driver_not_assigned. Both branches write their view, so neither view keeps text from
        // a recycled row.
        if (!TextUtils.isEmpty(model.vehRegNo)) {
            holder.vehicleNumberText.text = model.vehRegNo
        } else {
            holder.vehicleNumberText.text = context.getString(R.string.cv_vehicle_not_assigned)
        }
        if (model.driver != null) {
            driverNameText.text = model.driver.firstName
        } else {
            driverNameText.text = context.getString(R.string.cv_driver_not_assigned)
        }
        if (model.driver != null && !TextUtils.isEmpty(model.driver.image)) {
            // The driver image is a Base64 string, decoded to bytes and loaded by Glide into
            // driverPicView. The load skips the memory cache and keeps the source data in the disk
            // cache, and the driver placeholder shows both while loading and when the load fails.
            com.bumptech.glide.Glide.with(context)
                .load(Base64.decode(model.driver.image, Base64.DEFAULT))
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.drawable.ic_driver_pic)
                .error(R.drawable.ic_driver_pic)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(holder.driverPicView)
        }
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            iconView.setOnClickListener(InTransitClickListener(this, position, model, 0))
            holder.layoutView.setOnClickListener(InTransitClickListener(this, position, model, 1))
        }
        val driver: Driver? = model.driver
        val viewTripText = holder.viewTripText
        if (driver != null) {
            // The logged-in user id is stored as a string. toIntOrNull turns a missing or
            // non-numeric id into null, which never equals the driver id, so such a user takes the
            // else branch and sees the live label.
            val userId: Int? = MahindraApplication.getInstance().userId?.toIntOrNull()
            val driverId: Int = model.driver.driverId
            val liveText = holder.liveText
            // Only the driver of the trip can open it from here
            if (userId == driverId) {
                viewTripText.visibility = View.VISIBLE
                // The label is read through the InTransitFragment in items, so type 15 must be
                // built with that fragment there. The click uses ItemClickDispatcher with this
                // adapter, the position and code 9.
                viewTripText.text = (items as InTransitFragment).getText(R.string.cv_view_trip)
                viewTripText.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 9))
                liveText.visibility = View.GONE
            } else {
                viewTripText.visibility = View.GONE
                liveText.visibility = View.VISIBLE
            }
        }
        val ecosense: Boolean = model.ecosense
        val autoManualText = holder.autoManualText
        val autoManualImage = holder.autoManualImage
        val autoManualLayout = holder.autoManualLayout
        // This check runs after the driver check, so an ecosense trip ends with the view-trip text
        // hidden even for the trip's own driver.
        if (ecosense) {
            autoManualLayout.visibility = View.VISIBLE
            autoManualImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_automated_img))
            autoManualText.text = context.resources.getString(R.string.cv_automated_txt)
            viewTripText.visibility = View.GONE
        } else {
            autoManualLayout.visibility = View.VISIBLE
            autoManualImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_consignment_img))
            autoManualText.text = context.resources.getString(R.string.cv_consignment_txt)
        }
    }

    /**
     * Fills an owner-side scheduled trip row of type 16 from extra. It writes the date, trip
     * number, name, vehicle and driver with fallbacks and shows a start action only for the
     * assigned driver. Click listeners are added when a start time exists.
     */
    private fun bindScheduledTrip(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as OwnerTripViewHolder
        val model = (extra as List<*>)[position] as DataModel
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            // Scheduled rows print only the date, through CvUtils.formatTripDate. The upcoming and
            // in-transit rows use formatTripDateTime instead.
            holder.dateText.text = CvUtils.formatTripDate(model.tripScheduledStartTime)
        }
        if (model.tripDetailsId != null) {
            holder.tripCodeText.text = model.tripNumber
        }
        if (!TextUtils.isEmpty(model.tripName)) {
            holder.pickDropText.text = model.tripName
        }
        val context = host as Context
        if (!TextUtils.isEmpty(model.vehRegNo)) {
            holder.vehicleNumberText.text = model.vehRegNo
        } else {
            holder.vehicleNumberText.text = context.getString(R.string.cv_vehicle_not_assigned)
        }
        if (model.driver != null) {
            holder.driverNameText.text = model.driver.firstName
        } else {
            holder.driverNameText.text = context.getString(R.string.cv_driver_not_assigned)
        }
        if (model.driver != null && !TextUtils.isEmpty(model.driver.image)) {
            com.bumptech.glide.Glide.with(context)
                .load(Base64.decode(model.driver.image, Base64.DEFAULT))
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.drawable.ic_driver_pic)
                .error(R.drawable.ic_driver_pic)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(holder.driverPicView)
        }
        // Status 7 shows the not-assigned text and hides the start action. For any other status,
        // the start action depends on whether the logged-in user is the driver, and its visibility
        // is left unchanged when the trip has no driver.
        if (model.tripStatus.toInt() == 7) {
            holder.notAssignedText.visibility = View.VISIBLE
            holder.startLayoutView.visibility = View.GONE
        } else {
            holder.notAssignedText.visibility = View.GONE
            if (model.driver != null && model.driver.driverId != null) {
                val userId: Int? = MahindraApplication.getInstance().userId?.toIntOrNull()
                val driverId: Int = model.driver.driverId
                val startView = holder.startLayoutView
                // Only the assigned driver can start the trip
                if (userId == driverId) {
                    startView.visibility = View.VISIBLE
                    // The start action gets an ItemClickDispatcher with this adapter, the position
                    // and code 10.
                    startView.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 10))
                } else {
                    startView.visibility = View.GONE
                }
            }
        }
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            holder.iconView.setOnClickListener(ScheduledClickListener(this, position, model, 0))
            val layoutListener = ScheduledClickListener(this, position, model, 1)
            holder.layoutView.setOnClickListener(layoutListener)
        }
        // Status 1 or 2 hides the auto/manual layout, and this bind never sets it back to visible.
        if (model.tripStatus.toInt() == 1 || model.tripStatus.toInt() == 2) {
            holder.autoManualLayout.visibility = View.GONE
        }
    }

    /**
     * Fills a type 18 vehicle expense row from the ExpenseVehicleList at this position in the host
     * list. The activity in items supplies the cv_rupees format string.
     */
    private fun bindVehicleExpense(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ExpenseDetailViewHolder
        val vehicles = host as List<*>?
        val vehicle = vehicles!![position] as ExpenseVehicleList?
        holder.titleText.text = vehicle?.registrationNumber
        holder.dateText.text = vehicle?.vehicleDescription
        val amountFormat = (items as Activity).getString(R.string.cv_rupees)
        // The total is formatted with the #.## DecimalFormat and parsed back, so
        // CvUtils.formatAmount receives the rounded value. A total of 1234.567 becomes the string
        // 1234.57, then the double 1234.57, before it is placed into cv_rupees.
        val amount = (extra as DecimalFormat).format(vehicle!!.totalAmount)
        val deliverVehicleInfo = String.format(amountFormat, CvUtils.formatAmount((extra as DecimalFormat).parse(amount).toDouble()))
        holder.amountText.text = deliverVehicleInfo
        // The row click carries code 14, this adapter and the whole ExpenseVehicleList.
        val layoutListener = ClickActionListener(14, this, vehicle)
        holder.rootLayout.setOnClickListener(layoutListener)
    }

    /**
     * Fills one type 19 expense record row from the ListOfRecord at this position in the host
     * list. The VehicleExpenseTypeDetailsActivity in items supplies the strings.
     */
    private fun bindExpenseRecord(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ExpenseViewHolder

        //on below line we are getting single object
        val record = (host as ArrayList<*>)[position] as ListOfRecord

        //on below line we are setting data.
        if (!TextUtils.isEmpty(record.submittedTime.toString())) {
            holder.dateText.text = CvUtils.formatIsoDate(record.submittedTime.toString())
        }

        val addressEmpty = TextUtils.isEmpty(record.address.toString())
        val activity: Context = items as VehicleExpenseTypeDetailsActivity
        val locationText = holder.locationText
        if (!addressEmpty && !record.address.equals(null, ignoreCase = false)) {
            locationText.text = record.address.toString()
        } else {
            locationText.text = activity.getString(R.string.cv_not_available)
        }

        if (!TextUtils.isEmpty(record.expenseAmount.toString())) {
            val amountFormat = activity.getString(R.string.cv_rupees)
            val amount = (extra as DecimalFormat).format(record.expenseAmount)
            holder.amountText.text = String.format(amountFormat, CvUtils.formatAmount(amount.toDouble()))
        }

        // A record without an expenseId hides manualText, and this bind never shows it again.
        if (record.expenseId == null) {
            holder.manualText.visibility = View.GONE
        }

        val expenseReceiptList: List<ExpenseReceiptList>? = record.expenseReceiptList
        val viewBillsText = holder.viewBillsText
        // Only a non-empty receipt list wires the view-bills click, with code 15 and the URLs of
        // the receipts whose url is not null. That path returns early, so the INVISIBLE at the end
        // applies only to rows without receipts.
        if (expenseReceiptList != null) {
            val receiptCount: Int? = record.expenseReceiptList?.size
            if (receiptCount!! > 0) {
                val urlList = ArrayList<String>()
                for (receipt in record.expenseReceiptList!!) {
                    val url = receipt.url
                    if (url != null) {
                        urlList.add(url)
                    }
                }
                viewBillsText.setOnClickListener(ClickActionListener(15, this, urlList))
                return
            }
        }
        viewBillsText.visibility = View.INVISIBLE
    }

    /**
     * Binds a type 20 fleet manager row through data binding. It sets the model on the binding and
     * sets bit 0 of the dirty flags while holding the binding's monitor. notifyChange and
     * invalidateAll then ask for a full rebind. The container click uses ItemClickDispatcher with
     * this adapter, the position and code 14.
     */
    private fun bindFleetManager(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holders = viewHolder as FleetManagerDetailViewHolder
        val manager = (items as List<*>)[position] as FleetManagerListDataModel
        val binding = holders.binding as FleetManagerItemBindingImpl
        binding.fleetManager = manager
        // Mark the manager variable dirty and request a rebind
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyChange()
        binding.invalidateAll()
        holders.binding.container.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 14))
    }

    /**
     * Fills a type 21 feature tile. The icon is a drawable resource id on the model, resolved
     * against the FragmentActivity held as host by the holder's handler. A null id sets a null
     * background, which clears any icon left from a recycled tile.
     */
    private fun bindWyhFeature(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holders = viewHolder as M4uPanelViewHolder
        val feature = (items as List<*>)[position] as WyhFeatureListModel
        val binding: TbtButtonsBinding = holders.binding
        (binding.nameText as AppCompatTextView).text = feature.featureName
        val featureIcon: Number? = feature.featureIcon
        val handler = holders.handler
        val drawable: Drawable? = if (featureIcon != null) {
            ContextCompat.getDrawable(handler.host as FragmentActivity, featureIcon.toInt())
        } else {
            null
        }
        (binding.iconView as AppCompatImageView).background = drawable
        // The card click uses ClickActionListener with code 25, the holder's handler and the
        // feature.
        val wyhServiceClickHandler = ClickActionListener(25, handler, feature)
        (binding.cardView as CardView).setOnClickListener(wyhServiceClickHandler)
    }

    /**
     * Binds a type 22 service history row from the list in extra. It follows the same sequence as
     * bindFleetManager (set the variable, set the dirty bit, invalidate), then sets texts directly
     * on the binding's views.
     */
    private fun bindServiceHistory(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holders = viewHolder as M4uStatusViewHolder
        val history = (extra as List<*>)[position] as ServiceHistoryModel
        val binding = holders.binding as ItemServiceHistoryBinding
        binding.serviceHistory = history
        // Mark the history variable dirty and request a rebind
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyChange()
        binding.invalidateAll()
        // The rupee string comes from the activity of the WyhServiceHistoryInvoiceFragment held in
        // the handler's items. requireActivity throws if that fragment is not attached when the
        // row binds.
        holders.binding.amountText.text =
            (holders.handler.items as WyhServiceHistoryInvoiceFragment).requireActivity()
                .getString(R.string.rupee) + " " + history.netBillAmt
        val serviceTypeText = holders.binding.serviceTypeText
        val serviceType = history.serviceType
        // A null serviceType sets null text. Otherwise AppHelpers.serviceTypeWords supplies the
        // text.
        serviceTypeText.text = if (serviceType != null) com.bumptech.glide.AppHelpers.serviceTypeWords(serviceType) else null
        // The root layout and the separator each get a ServiceHistoryClickListener built from the
        // handler and the history, with the two arguments in opposite orders.
        holders.binding.rootLayout.setOnClickListener(ServiceHistoryClickListener(holders.handler, history))
        holders.binding.separatorView.setOnClickListener(ServiceHistoryClickListener(history, holders.handler))
    }

    /**
     * Fills a type 23 call-for-query card from the CallForQueryDataModel at this position in
     * items. It shows the name and mail id and uses the model's image resource as the icon
     * background.
     */
    private fun bindCallForQuery(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holders = viewHolder as LoanViewHolder
        val queries = items as ArrayList<*>
        holders.titleText.text = (queries[position] as CallForQueryDataModel).cfqName
        holders.subtitleText.text = (queries[position] as CallForQueryDataModel).cfqMailId
        val image: Int = (queries[position] as CallForQueryDataModel).image
        holders.statusIcon.setBackgroundResource(image)
        // The contact info is visible only on the row whose name exactly equals the localized
        // cv_toll_free string, letter case included. Every other row hides it with INVISIBLE, so
        // the space stays reserved.
        val isTollFree = (queries[position] as CallForQueryDataModel).cfqName.equals(
            (host as Context).resources.getString(R.string.cv_toll_free), ignoreCase = false
        )
        val contactInfoText = holders.amountText
        if (isTollFree) {
            contactInfoText.visibility = View.VISIBLE
        } else {
            contactInfoText.visibility = View.INVISIBLE
        }
        // The card click uses ItemClickDispatcher with this adapter, the position and code 16.
        val listener = com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 16)
        holders.cardLayout.setOnClickListener(listener)
    }

    /**
     * Sets the icon and English name of a type 11 time-fence alert from its alertType. Types 5, 6
     * and 7 share the tyre icon and differ only in name. A type with no branch leaves the recycled
     * holder's icon and name as they were. The type 11 branch of onBindViewHolder calls this after
     * it sets the switch.
     */
    fun bindAlertTypeInfo(holder: TimeFenceAlertViewHolder, position: Int) {
        val alerts = items as List<*>
        (alerts[position] as AlertSetting).alertType
        val alertType: Int = (alerts[position] as AlertSetting).alertType
        when (alertType) {
            14 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_geofence_history_32)
                holder.alertName.setText("Geofence")
            }
            15 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_stolen_vehicle_history_36)
                holder.alertName.setText("Stolen Vehicle")
            }
            19 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_seatbelt_history_34)
                holder.alertName.setText("Seatbelt")
            }
            39 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_driver_drowsiness_history_32)
                holder.alertName.setText("Driver Drowsiness")
            }
            24 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_puc_history_32)
                holder.alertName.setText("PUC Expiry")
            }
            25 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_insurance_history_32)
                holder.alertName.setText("Insurance Expiry")
            }
            1 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_overspeed_history_42_32)
                holder.alertName.setText("Overspeed")
            }
            2 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_engine_idle_history_44_32)
                holder.alertName.setText("Engine Idle")
            }
            3 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_high_engine_temp_history_32)
                holder.alertName.setText("High Engine Temperature")
            }
            4 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_low_fuel_history_32)
                holder.alertName.setText("Low Fuel")
            }
            // Type 5 maps to low pressure and 6 to high pressure. The nested checks give leakage
            // to any value that is neither 5 nor 6, which inside this branch can only be 7.
            5, 6, 7 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_tyre_pressure_history_32)
                val tyreAlertType: Int = (alerts[position] as AlertSetting).alertType
                val alertName = holder.alertName
                if (tyreAlertType != 5) {
                    if (tyreAlertType != 6) {
                        alertName.setText("Tyre Pressure Leakage")
                    } else {
                        alertName.setText("High Tyre Pressure")
                    }
                } else {
                    alertName.setText("Low Tyre Pressure")
                }
            }
            8 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_lamp_history_32)
                holder.alertName.setText("Park Lamp On")
            }
            9 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_vehicle_start_history_32)
                holder.alertName.setText("Vehicle Start")
            }
            10 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_vehicle_stop_history_32)
                holder.alertName.setText("Vehicle Stop")
            }
            11 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_mcm_tamper_history_32)
                holder.alertName.setText("ECM Unplugged")
            }
            12 -> {
                holder.alertIcon.setImageResource(R.drawable.ic_door_history_32)
                holder.alertName.setText("Door Open")
            }
        }
    }

    /**
     * Shows or hides the threshold row of a time-fence alert. It reads the holder's switch, not
     * the model's status, so the type 11 bind sets isChecked before calling this. A null or empty
     * list does nothing, and a failed read of the alert type returns early.
     */
    fun bindAlertThreshold(holder: TimeFenceAlertViewHolder, position: Int) {
        val alerts = items as List<*>?
        if (alerts != null && alerts.size > 0) {
            val alertType: Int = try {
                (alerts[position] as AlertSetting).alertType
            } catch (e: Exception) {
                e.message
                return
            }
            val config: Context? = host as Activity?
            try {
                // Only overspeed (1) and engine idle (2) alerts carry a threshold
                if (alertType != 1 && alertType != 2) {
                    holder.configLayout.visibility = View.GONE
                    return
                }
                val configLayout = holder.configLayout
                if (!holder.alertSwitch.isChecked) {
                    configLayout.visibility = View.GONE
                    return
                }
                configLayout.visibility = View.VISIBLE
                val alertThreshold = (alerts[position] as AlertSetting).alertThreshold
                // A null threshold shows 0. Either way a trailing space separates the number from
                // the unit text, so a threshold of 80 reads as 80, a space, then the unit string.
                if (alertThreshold != null) {
                    holder.configuredData.text =
                        (alerts[position] as AlertSetting).alertThreshold.toString() + " "
                } else {
                    holder.configuredData.text = "0 "
                }
                // Type 1 takes over_speed_unit and type 2 takes engine_idle_unit from the Activity
                // in host. Exceptions in this block are swallowed, leaving the views as they were
                // set up to that point.
                holder.configuredDataUnit.text = if (alertType == 1) {
                    config!!.resources.getString(R.string.over_speed_unit)
                } else {
                    config!!.resources.getString(R.string.engine_idle_unit)
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Returns the size of whichever slot holds the type's data. Some types count a null slot as
     * zero, while others cast the slot as non-null and throw on null.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            // Types 0 and 17 count TreeMap entries, one row per date section, not the alerts or
            // trips inside them.
            0 -> (items as TreeMap<*, *>).size
            1 -> (items as List<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            4 -> {
                val list = items as List<*>?
                list?.size ?: 0
            }
            5 -> (items as List<*>).size
            6 -> (items as List<*>).size
            7 -> {
                val list = extra as List<*>?
                list?.size ?: 0
            }
            // Type 8 reports one less than the size of the package list in extra, so the last
            // package gets no row.
            8 -> (extra as ArrayList<*>).size - 1
            9 -> (items as List<*>).size
            10 -> (host as List<*>).size
            11 -> (items as List<*>).size
            12 -> {
                val list = extra as List<*>?
                list?.size ?: 0
            }
            13 -> (host as List<*>).size
            14 -> {
                val list = extra as List<*>?
                list?.size ?: 0
            }
            15 -> {
                val list = extra as List<*>?
                list?.size ?: 0
            }
            16 -> {
                val list = extra as List<*>?
                list?.size ?: 0
            }
            17 -> {
                val map = items as TreeMap<*, *>?
                map?.size ?: 0
            }
            18 -> {
                val list = host as List<*>?
                val count: Int? = list?.size
                // Type 18 asserts that the vehicle list in host is not null.
                count!!
            }
            19 -> (host as ArrayList<*>).size
            20 -> (items as List<*>).size
            21 -> (items as List<*>).size
            22 -> (extra as List<*>).size
            23 -> (items as ArrayList<*>).size
            24 -> (items as ArrayList<*>).size
            25 -> (items as List<*>).size
            else -> {
                // Any type above 25 counts the list in items and treats a null list as empty.
                val list = items as List<*>?
                list?.size ?: 0
            }
        }
    }

    /**
     * Only type 4 supplies ids, using the position itself. Every other type gets RecyclerView's
     * default, NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (adapterType) {
            4 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Types 9, 19 and 26 return the position as the view type, so each row has its own view type
     * and a pooled holder is reused only at the same position. Every other type returns the
     * default, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            9, 19, 26 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Dispatches on adapterType. The holder it receives was built by the same type's branch of
     * onCreateViewHolder, so each branch casts it back to that holder class. Types 12, 14 to 16
     * and 18 to 25 delegate to the private bind helpers, and the rest bind inline. Any type above
     * 25 binds consolidated document counts.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                // Walks the TreeMap in its iteration order to the entry at this position. The Date
                // key labels the section, and the value list feeds a nested AlertListAdapter.
                val holder = viewHolder as SectionViewHolder
                var index = 0
                for (entry in (items as TreeMap<*, *>).entries) {
                    if (position != index) {
                        index++
                        continue
                    }
                    val key = entry.key as Date
                    val locale = Locale.getDefault()
                    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
                    var yesterday: Date? = null
                    var insDate: Date? = null
                    var curDate: Date? = null
                    try {
                        // Formatting and then parsing with dd/MM/yyyy drops the time of day, so
                        // two times on the same calendar day compare equal. A key at 23:59 and a
                        // current time of 08:00 on that day both become that day's midnight, and
                        // the section reads today.
                        insDate = sdf.parse(sdf.format(key))
                        curDate = sdf.parse(sdf.format(Date()))
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, -1)
                        yesterday = sdf.parse(sdf.format(calendar.time))
                    } catch (e: ParseException) {
                        e.message
                    }

                    if (insDate == curDate) {
                        holder.title.setText(R.string.alert_date_today)
                    } else if (insDate!! == yesterday) {
                        holder.title.setText(R.string.alert_date_yesterday)
                    } else {
                        // Dates older than yesterday, and any future date, print as dd MMM yyyy in
                        // the default locale.
                        val alertDate = SimpleDateFormat("dd MMM yyyy").format(insDate)
                        holder.title.text = alertDate
                    }

                    val alerts = entry.value as MutableList<*>?
                    val adapter = AlertListAdapter()
                    // Each bind creates a new AlertListAdapter with the Context in host as its
                    // listener and the VehicleInfoCallback in extra as its presenter. That adapter
                    // replaces whatever the nested list showed before.
                    adapter.listener = host as Context?
                    adapter.items = alerts
                    adapter.presenter = extra as VehicleInfoCallback?
                    holder.recyclerView.setAdapter(adapter)
                    break
                }
            }
            // Titles a type 1 document row from the document type id. For each uploaded document
            // of the same type, it shows up to two page thumbnails and an expiry reminder. It then
            // sets the thumbnail's visibility by user role and wires the clicks.
            1 -> {
                val holder = viewHolder as DocumentWalletViewHolder
                val documentTypeInfo = (items as List<*>)[position] as DocumentTypeInfo
                val documentType: Int = documentTypeInfo.id
                val documentTypeString = documentTypeInfo.documentType

                val context = host as Context
                when (documentType) {
                    // Ids 1 to 4 each pick a localized title. Any other id leaves the title as the
                    // recycled holder had it.
                    1 -> holder.title.text = context.getString(R.string.document_type_1)
                    2 -> holder.title.text = context.getString(R.string.document_type_2)
                    3 -> holder.title.text = context.getString(R.string.document_type_3)
                    4 -> holder.title.text = context.getString(R.string.document_type_4)
                }
                val detailsDocuments = extra as List<*>?
                if (detailsDocuments != null) {
                    val firstThumb: ImageView = holder.icon
                    for (i in 0 until detailsDocuments.size) {
                        val details = detailsDocuments[i] as DocumentDetails
                        // Every detail whose documentType equals this row's id is applied in list
                        // order. With several matches, the last one's thumbnails and reminder win
                        // where they overlap.
                        if (documentType == details.documentType.toInt()) {
                            val pageOneUrl = details.pageOneUrl
                            val cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA
                            // A page is shown only when its URL is non-empty and its downloaded
                            // response is present. A PDF is drawn to a bitmap by
                            // DocumentUtils.renderPdfThumbnail; any other type is loaded by Glide,
                            // which reads the response as a file path.
                            if (pageOneUrl != null && details.imageResponseOne != null && details.pageOneUrl.length > 0) {
                                firstThumb.visibility = View.VISIBLE
                                if (details.docPageOneType != null) {
                                    if (details.docPageOneType.equals("application/pdf", ignoreCase = true)) {
                                        try {
                                            // If rendering throws an IO or security exception, the
                                            // thumbnail stays visible but receives no new bitmap.
                                            val bitmap: Bitmap? = DocumentUtils.renderPdfThumbnail(details.imageResponseOne)
                                            if (bitmap != null) {
                                                firstThumb.setImageBitmap(bitmap)
                                                firstThumb.clipToOutline = true
                                            }
                                        } catch (e: IOException) {
                                            e.message
                                        } catch (e: SecurityException) {
                                            e.message
                                        }
                                    } else {
                                        val requestManager = com.bumptech.glide.Glide.with(context)
                                        val imageResponseOne = details.imageResponseOne
                                        requestManager
                                            .load(File(imageResponseOne))
                                            .clone()
                                            .skipMemoryCache(true)
                                            .fitCenter()
                                            .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                                            .placeholder(R.drawable.col_drawable)
                                            .diskCacheStrategy(cacheStrategy)
                                            .into(firstThumb)
                                        // Page one is drawn with an 8-pixel corner radius and page
                                        // two with 4. clipToOutline also clips the view itself to
                                        // its outline.
                                        firstThumb.clipToOutline = true
                                    }
                                }
                            }
                            val pageTwoUrl = details.pageTwoUrl
                            val secThumb: ImageView = holder.previewImage
                            if (pageTwoUrl != null && details.imageResponseTwo != null && details.pageTwoUrl.length > 0) {
                                secThumb.visibility = View.VISIBLE
                                if (details.docPageTwoType != null) {
                                    if (details.docPageTwoType.equals("application/pdf", ignoreCase = true)) {
                                        try {
                                            val bitmap: Bitmap? = DocumentUtils.renderPdfThumbnail(details.imageResponseTwo)
                                            if (bitmap != null) {
                                                secThumb.setImageBitmap(bitmap)
                                                secThumb.clipToOutline = true
                                            }
                                        } catch (e: IOException) {
                                            e.message
                                        } catch (e: SecurityException) {
                                            e.message
                                        }
                                    } else if (details.imageResponseTwo != null) {
                                        val requestManager = com.bumptech.glide.Glide.with(context)
                                        val imageResponseTwo = details.imageResponseTwo
                                        requestManager
                                            .load(File(imageResponseTwo))
                                            .clone()
                                            .skipMemoryCache(true)
                                            .fitCenter()
                                            .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(4))
                                            .placeholder(R.drawable.col_drawable)
                                            .diskCacheStrategy(cacheStrategy)
                                            .into(secThumb)
                                        secThumb.clipToOutline = true
                                    }
                                }
                            }
                            val expDate = details.expiryDate
                            val reminderLayout = holder.container
                            if (expDate != null && details.expiryDate.length > 0) {
                                details.expiryDate
                                reminderLayout.visibility = View.VISIBLE
                                // Only the part before T is used. DocumentUtils.formatDate
                                // converts it from yyyy-MM-dd to dd MMM yyyy in English.
                                // DocumentUtils.isExpiring then reads that formatted string back
                                // to choose between the expiring and expired labels.
                                val dateTime = details.expiryDate.split("T").toTypedArray()
                                val locale = Locale.ENGLISH
                                val input = SimpleDateFormat("yyyy-MM-dd", locale)
                                val output = SimpleDateFormat("dd MMM yyyy", locale)
                                val expiryFormat = DocumentUtils.formatDate(dateTime[0], input, output)
                                val isExpiring: Boolean = DocumentUtils.isExpiring(expiryFormat, "dd MMM yyyy")
                                val remDate: TextView = holder.date
                                val remText: TextView = holder.subtitle
                                // holder.date receives the expiring or expired label, and
                                // holder.subtitle receives the formatted expiry date.
                                if (isExpiring) {
                                    remText.text = expiryFormat
                                    remDate.text = context.getString(R.string.text_expiring)
                                } else {
                                    remText.text = expiryFormat
                                    remDate.text = context.getString(R.string.text_expired)
                                }
                                if (firstThumb.visibility != View.VISIBLE && secThumb.visibility != View.VISIBLE
                                    && !TextUtils.isEmpty(details.expiryDate)
                                ) {
                                    if (isExpiring) {
                                        remText.text = expiryFormat
                                        remDate.text = context.getString(R.string.text_expiring)
                                    } else {
                                        remText.text = expiryFormat
                                        remDate.text = context.getString(R.string.text_expired)
                                    }
                                } else if (firstThumb.visibility != View.VISIBLE && secThumb.visibility != View.VISIBLE
                                    && TextUtils.isEmpty(details.expiryDate)
                                ) {
                                    reminderLayout.visibility = View.GONE
                                }
                            } else {
                                reminderLayout.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Without document details, the reminder is hidden with INVISIBLE and both
                    // page thumbnails are GONE.
                    holder.container.visibility = View.INVISIBLE
                    holder.previewImage.visibility = View.GONE
                    holder.icon.visibility = View.GONE
                }

                val userType = MahindraApplication.getInstance().userType
                if (userType != null && (MahindraApplication.getInstance().userType == "CHAUFFEUR"
                            || MahindraApplication.getInstance().userType == "SECONDARY") && documentType != 3
                ) {
                    holder.thumbnail.visibility = View.GONE
                } else {
                    holder.thumbnail.visibility = View.VISIBLE
                }

                // Runs after the user-type check and decides the final thumbnail visibility: shown
                // when the role is owner, in any letter case, and hidden for every other role.
                if (MahindraApplication.getInstance().userRole.equals("owner", ignoreCase = true))
                    holder.thumbnail.visibility = View.VISIBLE
                else
                    holder.thumbnail.visibility = View.GONE

                // The card click gets a RowClickDispatcher with this adapter, the document type
                // string, the holder and the type id. The two page images get
                // DocumentImageClickListener with codes 0 and 1.
                holder.card.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(this, documentTypeString, holder, documentType)
                )
                holder.icon.setOnClickListener(DocumentImageClickListener(this, documentType, 0))
                holder.previewImage.setOnClickListener(DocumentImageClickListener(this, documentType, 1))
            }
            // Fills a type 2 video row with its title and duration texts. A thumbnail is loaded
            // only for URLs that contain youtube and carry a v= parameter.
            2 -> {
                val holder = viewHolder as VideoViewHolder
                val videoModel = (items as ArrayList<*>)[position] as VideoModel
                if (videoModel.description != null) {
                    holder.titleView.text = videoModel.title
                }

                if (videoModel.time != null) {
                    holder.durationView.text = videoModel.time
                }

                if (videoModel.time != null) {
                    holder.timeView.text = videoModel.time
                }

                var url: String? = null

                if (videoModel.url != null && !videoModel.url.isEmpty() && videoModel.url.contains("youtube")) {
                    // Extract the video ID from the URL
                    val videoId = videoModel.url.split("v=", limit = 2)
                    // With a limit of 2 the split gives at most two parts, so the id is the whole
                    // text after the first v=. A URL ending in watch?v=abc123 gives abc123, which
                    // is placed between the fixed thumbnail path and /0.jpg.
                    if (videoId.size > 1) {
                        url = android.support.v4.media.session.StringConcat.appendAndBuild(
                            StringBuilder("https://img.youtube.com/vi/"), videoId[1], "/0.jpg"
                        )
                    }
                }

                val requestOptions: com.bumptech.glide.request.RequestOptions = com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background)

                // Without a thumbnail URL no load starts, so the image view keeps whatever it
                // showed before. When a load does start, the placeholder is applied as the request
                // manager's default options.
                if (url != null) {
                    val requestManager = com.bumptech.glide.Glide.with(host as Context)
                    // Apply the placeholder as the default options of this request manager
                    requestManager.setDefaultRequestOptions(requestOptions)
                    requestManager.load(url).into(holder.thumbnailView)
                }

                // The row click uses ItemClickDispatcher with this adapter, the position and code
                // 3.
                holder.itemView.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 3))
            }
            3 -> {
                val holders = viewHolder as HelpViewHolder
                // Type 3 help rows are plain strings from items, shown unchanged.
                holders.nameView.text = (items as ArrayList<*>)[position] as CharSequence?
            }
            // Type 4 shows only an icon, chosen by PoiCategory.getDrawableId for the category's
            // id. The click listener for this row was attached in onCreateViewHolder, not here.
            4 -> {
                val holder = viewHolder as PoiCategoryViewHolder
                val category = (items as List<*>)[position] as PoiCategory
                holder.icon.setImageResource(category.getDrawableId(category.id))
            }
            // A null name leaves the row untouched. Otherwise the name is shown and compared,
            // ignoring case, with five localized titles to choose an icon; a name that matches
            // none keeps the previous icon.
            5 -> {
                val holder = viewHolder as CommandViewHolder
                val names = items as List<*>
                val name = names[position] as String?
                if (name != null) {
                    holder.name.text = name
                    val title = names[position] as String
                    val context = host as Context
                    val icon = holder.icon
                    if (title.equals(context.getString(R.string.vehicle_statistics), ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_rvd_vehicle_statistics_32)
                    } else if ((names[position] as String).equals(context.getString(R.string.drive_analytics), ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_rvd_drive_analytics_32)
                    } else if ((names[position] as String).equals(context.getString(R.string.safety), ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_rvd_safety_32)
                    } else if ((names[position] as String).equals(context.getString(R.string.controllers_status), ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_rvd_controllers_status_32)
                    } else if ((names[position] as String).equals(context.getString(R.string.prognosis), ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_rvd_prognosis_32)
                    }
                }
            }
            // A row is a credit when pointType equals Credit in any letter case. Credit rows show
            // the credit text in the history color and a valid-till line. Every other point type
            // is treated as a debit, shown in the negative color, with the valid-till line hidden
            // by INVISIBLE.
            6 -> {
                val holder = viewHolder as RewardRowHolder
                val rewards = items as List<*>
                holder.date.text = (rewards[position] as RewardDataModel).transactionTitle
                val isCredit = "Credit".equals((rewards[position] as RewardDataModel).pointType, ignoreCase = true)
                val context: Context = host as Activity
                if (isCredit) {
                    // The point value goes through toInt, which drops any fractional part before
                    // the value is put into the string.
                    holder.title.text = context.getString(
                        R.string.rewards_credit_points,
                        (rewards[position] as RewardDataModel).point.toInt().toString()
                    )
                    holder.title.setTextColor(context.resources.getColor(R.color.color_rewards_history_points))
                    val dateFormat: DateFormat = extra as SimpleDateFormat
                    // pointExpiryDate is epoch milliseconds, printed with the dd MMM yyyy
                    // formatter kept in extra.
                    val pointExpiryDate: Long = (rewards[position] as RewardDataModel).pointExpiryDate
                    holder.points.text = context.getString(R.string.rewards_validtill, dateFormat.format(Date(pointExpiryDate)))
                    holder.points.visibility = View.VISIBLE
                } else {
                    holder.title.text = context.getString(
                        R.string.rewards_debet_points,
                        (rewards[position] as RewardDataModel).point.toInt().toString()
                    )
                    holder.title.setTextColor(context.resources.getColor(R.color.color_rewards_negative_points))
                    holder.points.visibility = View.INVISIBLE
                }
            }
            // Fills a type 7 route deviation row from the Datum list in extra. The trip name goes
            // through CommonHelper.capitalize before it is shown.
            7 -> {
                val holder = viewHolder as RouteDeviationViewHolder
                val datum = (extra as List<*>)[position] as Datum

                holder.nameText.text = CommonHelper.capitalize(datum.tripName)
                // The distance is shown as stored, followed by a space and Km, with no rounding.
                holder.distanceText.text = "${datum.actualDistance} Km"

                // pointsName must contain @. The text before the first @ becomes the source and
                // the text after it the home, so A@B shows A and B.
                holder.sourceText.text = datum.pointsName.substring(0, datum.pointsName.indexOf("@"))
                holder.homeText.text = datum.pointsName.substring(datum.pointsName.indexOf("@") + 1)

                val alertStatus = datum.isAlertEnabled.toInt() != 0
                val enableSwitch: Switch = holder.enableSwitch
                // The old listener is removed before isChecked is set, so restoring a recycled
                // row's state does not fire the listener meant for another position. Only then is
                // the listener for this position attached.
                enableSwitch.setOnCheckedChangeListener(null)
                enableSwitch.isChecked = alertStatus
                enableSwitch.setOnCheckedChangeListener(RouteSwitchChangeListener(this, position))
                // View-route and navigate get RouteActionClickListener with codes 0 and 1, each
                // carrying the datum.
                holder.viewRouteText.setOnClickListener(RouteActionClickListener(this, datum, 0))
                holder.navigateText.setOnClickListener(RouteActionClickListener(this, datum, 1))
            }
            // Binds a type 8 service package row through data binding. For ADDON packages, it then
            // colors the card by package name and sets the subscribe button from the enable flag.
            8 -> {
                val holder = viewHolder as ServiceListHeaderHolder
                val pack = (extra as ArrayList<*>)[position] as PackageModel
                val binding = holder.binding as PackageSummaryBindingImpl
                binding.packageModel = pack
                // Mark the package variable dirty and request a rebind
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyChange()
                binding.invalidateAll()
                // executePendingBindings runs the binding right away, so the bound values are
                // already written before the manual colors and button state below are set.
                holder.binding.setActivity(items as SLMHomeActivity?)
                holder.binding.executePendingBindings()

                // Only packages whose type is ADDON, in any letter case, get styled. Each color
                // pair matches two package names, and a name matching none keeps the colors of the
                // recycled row.
                if ("ADDON".equals(((extra as ArrayList<*>)[position] as PackageModel).packageType, ignoreCase = true)) {
                    val packageType = (extra as ArrayList<*>)[position] as PackageModel
                    val packageName = packageType.packageName
                    if ("BASE_V01".equals(packageName, ignoreCase = true) || "SILVER".equals(packageName, ignoreCase = true)) {
                        holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#1063B9"))
                        holder.binding.packageNameText.setTextColor(Color.parseColor("#1A60A9"))
                    } else if ("ADDON_V01".equals(packageName, ignoreCase = true) || "GOLD".equals(packageName, ignoreCase = true)) {
                        holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#109E69"))
                        holder.binding.packageNameText.setTextColor(Color.parseColor("#59DBAB"))
                    } else if ("ADDON_V02".equals(packageName, ignoreCase = true) || "PLATINUM".equals(packageName, ignoreCase = true)) {
                        holder.binding.packageNameText.setTextColor(Color.parseColor("#AB70F7"))
                        holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#6B35B1"))
                    }
                    // An enable value of 0 offers subscribe. A value of 1 shows subscribed and 2
                    // shows pending, both disabled and drawn at 0.8 alpha. Any other value leaves
                    // the button as it was.
                    val enable = packageType.enable.toInt()
                    if (enable == 0) {
                        holder.binding.actionButton.text = "subscribe"
                        holder.binding.actionButton.isEnabled = true
                        holder.binding.actionButton.alpha = 1f
                    } else if (enable == 1) {
                        holder.binding.actionButton.text = "subscribed"
                        holder.binding.actionButton.isEnabled = false
                        holder.binding.actionButton.alpha = 0.8f
                    } else if (enable == 2) {
                        holder.binding.actionButton.text = "pending"
                        holder.binding.actionButton.isEnabled = false
                        holder.binding.actionButton.alpha = 0.8f
                    }
                }
            }
            // A device type of Lock picks the lock icon and plug another icon, both compared
            // ignoring case. Any other type, or a missing one, shows the bulb.
            9 -> {
                val smartDevicesViewHolder = viewHolder as SmartDeviceViewHolder
                val devices = items as List<*>

                smartDevicesViewHolder.nameText.text = (devices[position] as SmartHomeConfigurationData).deviceName

                val type = (devices[position] as SmartHomeConfigurationData).type
                val icon = smartDevicesViewHolder.icon
                if (type != null) {
                    if ((devices[position] as SmartHomeConfigurationData).type.equals("Lock", ignoreCase = true)) {
                        icon.setImageResource(R.drawable.ic_lock)
                    } else if ((devices[position] as SmartHomeConfigurationData).type.equals("plug", ignoreCase = true)) {
                        icon.setImageResource(R.drawable.vehicle_security_drawable_disable)
                    } else {
                        icon.setImageResource(R.drawable.ic_bulb)
                    }
                } else {
                    icon.setImageResource(R.drawable.ic_bulb)
                }
            }
            // The vendor logo is chosen by comparing vendorName, ignoring case, with five fixed
            // names. A vendor that matches none keeps the image the recycled holder had.
            10 -> {
                val vendorView = viewHolder as VendorViewHolder
                val vendors = host as List<*>
                if ("Philips".equals((vendors[position] as SmartHomeConfigurationData).vendorName, ignoreCase = true)) {
                    vendorView.vendorImage.setImageResource(R.drawable.philips)
                } else if ("Samsung".equals((vendors[position] as SmartHomeConfigurationData).vendorName, ignoreCase = true)) {
                    vendorView.vendorImage.setImageResource(R.drawable.samsung)
                } else if ("Lg".equals((vendors[position] as SmartHomeConfigurationData).vendorName, ignoreCase = true)) {
                    vendorView.vendorImage.setImageResource(R.drawable.lg_image)
                } else if ("amazon".equals((vendors[position] as SmartHomeConfigurationData).vendorName, ignoreCase = true)) {
                    vendorView.vendorImage.setImageResource(R.drawable.img_echo)
                } else if ("syska".equals((vendors[position] as SmartHomeConfigurationData).vendorName, ignoreCase = true)) {
                    vendorView.vendorImage.setImageResource(R.drawable.syskalogo)
                }
            }
            // Binds a type 11 time-fence alert. If reading alertStatus fails, the whole bind is
            // abandoned. Overspeed and idle alerts set their config row and switch track from
            // status and publish flag. The switch state is restored before the type and threshold
            // helpers run.
            11 -> {
                val holder = viewHolder as TimeFenceAlertViewHolder
                val alerts = items as List<*>
                val alertStatus: Int = try {
                    (alerts[position] as AlertSetting).alertStatus
                } catch (e: Exception) {
                    e.message
                    return
                }
                try {
                    val alert = alerts[position] as AlertSetting
                    //on below line we are checking alert card status.
                    if (alert.alertType.toInt() == 1 || alert.alertType.toInt() == 2) {
                        // For types 1 and 2, a status of 0 hides the config row with INVISIBLE.
                        // publishFlag 1 gets the normal switch track, and any other value gets the
                        // in-progress track.
                        if (alert.alertStatus.toInt() == 0) {
                            holder.configLayout.visibility = View.INVISIBLE
                        } else {
                            holder.configLayout.visibility = View.VISIBLE
                        }
                        val publishFlag: Int = alert.publishFlag

                        //on below line we are setting switch track.
                        val alertSwitch: Switch = holder.alertSwitch
                        if (publishFlag == 1)
                            alertSwitch.setTrackResource(R.drawable.switch_states_bg)
                        else
                            alertSwitch.setTrackResource(R.drawable.switch_sync_in_progress)
                    }
                } catch (e: Exception) {
                    e.message
                    return
                }

                try {
                    holder.snoozeIcon.visibility = View.GONE
                } catch (e: Exception) {
                    e.message
                    return
                }

                val alertSwitch: Switch = holder.alertSwitch

                //on below line we are checking alert switch status.
                try {
                    // The listener is cleared first, so setting isChecked from the model does not
                    // trigger FenceCheckedListener. bindAlertThreshold then reads this isChecked,
                    // which is why the switch is set before the two helpers are called.
                    alertSwitch.setOnCheckedChangeListener(null)
                    if (alertStatus == 0) {
                        alertSwitch.isChecked = false
                        holder.snoozeIcon.visibility = View.GONE
                    } else {
                        alertSwitch.isChecked = true
                    }

                    //on below line we are adding properties values to alert holder.
                    bindAlertTypeInfo(holder, position)
                    bindAlertThreshold(holder, position)
                    alertSwitch.setOnCheckedChangeListener(null)
                    // FenceCheckedListener carries the position, code 0, this adapter and the
                    // holder. The config row click uses ItemClickDispatcher with code 6. An
                    // exception anywhere in this block is swallowed and leaves the row partly
                    // bound.
                    alertSwitch.setOnCheckedChangeListener(FenceCheckedListener(position, 0, this, holder))

                    holder.configLayout.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 6))
                } catch (e: Exception) {
                    e.message
                }
            }
            12 -> {
                bindAlertReport(viewHolder, position)
            }
            13 -> {
                // Shows the name and registration number of each MyFleetVehicle in the host list.
                val alertViewObject = viewHolder as VehicleAlertViewHolder
                val vehicles = host as List<*>
                alertViewObject.nameView.text = (vehicles[position] as MyFleetVehicle).vehicleName
                val regNumber = (vehicles[position] as MyFleetVehicle).registrationNumber
                alertViewObject.regNoView.text = regNumber
            }
            14 -> {
                bindUpcomingTrip(viewHolder, position)
            }
            15 -> {
                bindInTransitTrip(viewHolder, position)
            }
            16 -> {
                bindScheduledTrip(viewHolder, position)
            }
            // Walks the TreeMap to the entry at this position, as type 0 does, but labels the
            // section only as today or as a dd MMM yyyy date. Its trips go to a new
            // ConsignmentTripAdapter(1) whose listener is the ResultListener in extra.
            17 -> {
                val holder = viewHolder as NestedListViewHolder
                var index = 0
                for (entry in (items as TreeMap<*, *>).entries) {
                    if (position != index) {
                        index++
                        continue
                    }
                    val key = entry.key as Date
                    // This formatter uses the default locale implicitly. Formatting and parsing
                    // both dates through it sets them to midnight, so only the calendar day is
                    // compared.
                    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                    var curDate: Date? = null
                    var insDate: Date? = null
                    try {
                        insDate = sdf.parse(sdf.format(key))
                        curDate = sdf.parse(sdf.format(Date()))
                    } catch (e: ParseException) {
                        e.message
                    }

                    if (insDate == curDate) {
                        holder.titleText.setText(R.string.alert_date_today)
                    } else {
                        holder.titleText.text = SimpleDateFormat("dd MMM yyyy").format(insDate)
                    }

                    val trips = entry.value as List<*>?
                    val adapter = ConsignmentTripAdapter(1)
                    adapter.listener = extra as ResultListener?
                    adapter.trips = trips
                    holder.recyclerView.setAdapter(adapter)
                    break
                }
            }
            18 -> {
                bindVehicleExpense(viewHolder, position)
            }
            19 -> {
                bindExpenseRecord(viewHolder, position)
            }
            20 -> {
                bindFleetManager(viewHolder, position)
            }
            21 -> {
                bindWyhFeature(viewHolder, position)
            }
            22 -> {
                bindServiceHistory(viewHolder, position)
            }
            23 -> {
                bindCallForQuery(viewHolder, position)
            }
            24 -> {
                bindLoan(viewHolder, position)
            }
            25 -> {
                bindMonthlyRecharge(viewHolder, position)
            }
            else -> {
                // Fills a consolidated document status card from items. It shows the expired,
                // expiring, valid and not-available counts, a total, a title and icon chosen by
                // document type, and two click targets.
                val holder = viewHolder as ConsolidateDocumentViewHolder
                val consolidateDocumentStatus = (items as List<*>)[position] as ConsolidateDocumentStatus
                holder.subtitleView.text = "" + consolidateDocumentStatus.expired
                holder.dateView.text = "" + consolidateDocumentStatus.expiring
                holder.dayCountView.text = "" + consolidateDocumentStatus.valid
                val notAvailableView = holder.statusView
                notAvailableView.text = "" + consolidateDocumentStatus.notAvailable

                val expired: Int = consolidateDocumentStatus.expired
                // The total adds valid, expired and not-available counts, but not expiring. Counts
                // of 2 expired, 1 expiring, 3 valid and 4 not available give a total of 9.
                val subtotal = consolidateDocumentStatus.valid.toInt() + expired
                val total = consolidateDocumentStatus.notAvailable.toInt() + subtotal
                val totalView = holder.detailView
                totalView.text = android.support.v4.media.session.StringConcat.prefixNumber(total, "")

                val type: Int = consolidateDocumentStatus.documentType
                val context = host as Context
                val iconView = holder.iconView
                val titleView = holder.titleView
                // Types 1 to 4 each set a title and icon. Type 5 reuses the icon of type 3 and
                // shows the total minus not-available (5 in the example above), while hiding the
                // arrow and not-available views. Other types keep the previous title and icon.
                if (type == 1) {
                    titleView.text = context.getString(R.string.document_type_1)
                    iconView.background = context.resources.getDrawable(R.drawable.ic_document_insurance)
                } else if (consolidateDocumentStatus.documentType.toInt() == 2) {
                    titleView.text = context.getString(R.string.document_type_2)
                    iconView.background = context.resources.getDrawable(R.drawable.ic_document_pollution_control)
                } else if (consolidateDocumentStatus.documentType.toInt() == 3) {
                    titleView.text = context.getString(R.string.document_type_3)
                    iconView.background = context.resources.getDrawable(R.drawable.ic_document_driving_license)
                } else if (consolidateDocumentStatus.documentType.toInt() == 4) {
                    titleView.text = context.getString(R.string.document_type_4)
                    iconView.background = context.resources.getDrawable(R.drawable.ic_document_registration)
                } else if (consolidateDocumentStatus.documentType.toInt() == 5) {
                    titleView.text = context.getString(R.string.document_type_5)
                    iconView.background = context.resources.getDrawable(R.drawable.ic_document_driving_license)
                    totalView.text = "" + (total - consolidateDocumentStatus.notAvailable.toInt())
                    holder.arrowView.visibility = View.INVISIBLE
                    notAvailableView.visibility = View.INVISIBLE
                }

                // The thumb view and the container get DocumentStatusClickListener with codes 0
                // and 1, each carrying the whole status object.
                val thumbListener = DocumentStatusClickListener(this, consolidateDocumentStatus, 0)
                holder.thumbView.setOnClickListener(thumbListener)

                val listener = DocumentStatusClickListener(this, consolidateDocumentStatus, 1)
                holder.containerLayout.setOnClickListener(listener)
            }
        }
    }

    /**
     * Inflates and wires a holder for the adapter's type. viewType is never read, so every holder
     * of one adapter uses the same layout, even for the types where getItemViewType changes per
     * position.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            // The nested list is set up once per holder: a linear layout manager, the default
            // animator, a fixed size and a divider drawn in the cv_cacaca color. Binding then only
            // swaps the nested adapter.
            0 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_all_alerts, parent, false)
                val holder = SectionViewHolder(view)
                holder.title = view.findViewById<TextView>(R.id.tv_alert_day)
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_section_alerts_list)
                holder.recyclerView = recyclerView
                val context = host as Context
                recyclerView.setLayoutManager(LinearLayoutManager(context))
                recyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
                recyclerView.setHasFixedSize(true)
                val color = ContextCompat.getColor(context, R.color.cv_cacaca)
                recyclerView.addItemDecoration(com.google.android.material.datepicker.RowDividerDecoration(context, color))
                holder
            }
            1 -> {
                // Holder fields are assigned by id right after construction. The type 1 bind reads
                // each of them, so list_item must contain all of these ids.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.list_item, parent, false)
                val holder = DocumentWalletViewHolder(view)
                holder.card = view.findViewById<CardView>(R.id.marquee_cardview)
                holder.thumbnail = view.findViewById<ImageView>(R.id.doc_image_details)
                holder.icon = view.findViewById<ImageView>(R.id.first_image)
                holder.previewImage = view.findViewById<ImageView>(R.id.second_image)
                holder.title = view.findViewById<TextView>(R.id.textView)
                holder.date = view.findViewById<TextView>(R.id.exp_text_title)
                holder.subtitle = view.findViewById<TextView>(R.id.exp_textview)
                holder.container = view.findViewById<RelativeLayout>(R.id.remainder_layout_ins)
                val reminder = view.findViewById<ImageView>(R.id.reminder_inlist)
                holder
            }
            2 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.listview_video_list, parent, false)
                val holder = VideoViewHolder(view)
                holder.titleView = view.findViewById<TextView>(R.id.text_view_video_description)
                holder.durationView = view.findViewById<TextView>(R.id.text_view_duration)
                holder.timeView = view.findViewById<TextView>(R.id.text_view_duration_img)
                holder.thumbnailView = view.findViewById<ImageView>(R.id.iv_thumbnail)
                holder
            }
            3 -> {
                // HelpViewHolder, like several other holders here, is built with this adapter and
                // the view and looks up its own children.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_help_list, parent, false)
                HelpViewHolder(this, view)
            }
            4 -> {
                val view = LayoutInflater.from(host as Context?).inflate(R.layout.grid_poi_categories_item, parent, false)
                val holder = PoiCategoryViewHolder(view)
                holder.icon = view.findViewById<ImageView>(R.id.ivPoiCategoryGridItem)
                // The click listener is built with the holder rather than a position, since it is
                // attached only once, when the view is created.
                view.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener(16, this, holder))
                holder
            }
            5 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_health_info, parent, false)
                CommandViewHolder(this, view)
            }
            6 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.rewards_history_item, parent, false)
                val holder = RewardRowHolder(view)
                holder.title = view.findViewById<TextView>(R.id.tv_rwds_points)
                holder.date = view.findViewById<TextView>(R.id.tv_rwds_desc)
                holder.points = view.findViewById<TextView>(R.id.tv_rwds_validity)
                holder
            }
            7 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.route_deviation_list, parent, false)
                RouteDeviationViewHolder(this, view)
            }
            8 -> {
                // The binding gets the SLMHomeActivity from items and the LifecycleOwner from
                // host, which lets it observe LiveData with that owner's lifecycle.
                // executePendingBindings then fills the views once before the holder is returned.
                val layoutInflater = LayoutInflater.from(parent.context)
                val inflated: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.inflate(
                    layoutInflater, R.layout.layout_slm_addonlist_item, parent, false, null
                )
                val binding = inflated as PackageSummaryBinding
                binding.setActivity(items as SLMHomeActivity?)
                binding.setLifecycleOwner(host as LifecycleOwner?)
                val root = binding.root
                val holder = ServiceListHeaderHolder(root)
                holder.binding = binding
                binding.executePendingBindings()
                holder
            }
            9 -> {
                val view = LayoutInflater.from(host as Context?).inflate(R.layout.smartdevices_list_row, parent, false)
                SmartDeviceViewHolder(this, view)
            }
            10 -> {
                // Inflates with the LayoutInflater kept in items, so type 10 requires one there.
                // The holder also receives the RequestObserver from extra.
                val view: View = (items as LayoutInflater).inflate(R.layout.vendor_item, parent, false)
                val observer = extra as RequestObserver?
                VendorViewHolder(this, view, observer)
            }
            11 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_manage_alert_list, parent, false)
                TimeFenceAlertViewHolder(this, view)
            }
            12 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_adapter_alert_report, parent, false)
                val holder = ReportViewHolder(view)
                holder.iconView = view.findViewById<ImageView>(R.id.ivExport)
                holder.arrowView = view.findViewById<ImageView>(R.id.ivDownload)
                holder.titleView = view.findViewById<TextView>(R.id.tvReportType)
                holder.subtitleView = view.findViewById<TextView>(R.id.tvTime)
                holder
            }
            13 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_common_search_vehicle, parent, false)
                VehicleAlertViewHolder(this, view)
            }
            14 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.fragment_upcoming, parent, false)
                val holder = UpcomingTripViewHolder(view)
                holder.dateText = view.findViewById<TextView>(R.id.const_date)
                holder.endDateText = view.findViewById<TextView>(R.id.const_end_date)
                holder.tripCodeText = view.findViewById<TextView>(R.id.cm_trip_code)
                holder.pickDropText = view.findViewById<TextView>(R.id.cm_pick_drop_loc)
                holder.iconView = view.findViewById<ImageView>(R.id.cm_arrow)
                // The cm_live text is stored as arrowView, and bindUpcomingTrip hides it on every
                // row.
                holder.arrowView = view.findViewById<TextView>(R.id.cm_live)
                holder.dividerView = view.findViewById<ImageView>(R.id.const_divide)
                holder.statusView = view.findViewById<TextView>(R.id.cm_trip_status)
                holder.layoutView = view.findViewById<ConstraintLayout>(R.id.cm_scheduled_layout)
                holder.autoManualLayout = view.findViewById<ConstraintLayout>(R.id.cm_constraint_auto_manual)
                holder.autoManualImage = view.findViewById<ImageView>(R.id.cm_auto_manual_img)
                holder.autoManualText = view.findViewById<TextView>(R.id.cm_auto_manual_text)
                holder
            }
            15 -> {
                // Types 15 and 16 share cv_cm_adapter_scheduled but keep different views.
                // cm_tv_start is the view-trip text for type 15 and the start action for type 16.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_cm_adapter_scheduled, parent, false)
                val holder = ScheduledTripViewHolder(view)
                holder.layoutView = view.findViewById<ConstraintLayout>(R.id.cm_scheduled_layout)
                holder.dateText = view.findViewById<TextView>(R.id.const_date)
                holder.tripCodeText = view.findViewById<TextView>(R.id.cm_trip_code)
                holder.pickDropText = view.findViewById<TextView>(R.id.cm_pick_drop_loc)
                holder.driverNameText = view.findViewById<TextView>(R.id.cm_driver_name)
                holder.vehicleNumberText = view.findViewById<TextView>(R.id.cv_cm_vehicle_number)
                holder.iconView = view.findViewById<ImageView>(R.id.cm_arrow)
                holder.liveText = view.findViewById<TextView>(R.id.cm_live)
                holder.statusText = view.findViewById<TextView>(R.id.const_start)
                holder.driverPicView = view.findViewById<ImageView>(R.id.cm_driver_pic)
                holder.viewTripText = view.findViewById<TextView>(R.id.cm_tv_start)
                holder.autoManualLayout = view.findViewById<ConstraintLayout>(R.id.cm_constraint_auto_manual)
                holder.autoManualImage = view.findViewById<ImageView>(R.id.cm_auto_manual_img)
                holder.autoManualText = view.findViewById<TextView>(R.id.cm_auto_manual_text)
                holder
            }
            16 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_cm_adapter_scheduled, parent, false)
                val holder = OwnerTripViewHolder(view)
                holder.layoutView = view.findViewById<ConstraintLayout>(R.id.cm_scheduled_layout)
                holder.dateText = view.findViewById<TextView>(R.id.const_date)
                holder.tripCodeText = view.findViewById<TextView>(R.id.cm_trip_code)
                holder.pickDropText = view.findViewById<TextView>(R.id.cm_pick_drop_loc)
                holder.driverNameText = view.findViewById<TextView>(R.id.cm_driver_name)
                holder.vehicleNumberText = view.findViewById<TextView>(R.id.cv_cm_vehicle_number)
                holder.iconView = view.findViewById<ImageView>(R.id.cm_arrow)
                holder.driverPicView = view.findViewById<ImageView>(R.id.cm_driver_pic)
                holder.notAssignedText = view.findViewById<TextView>(R.id.const_not_assigned)
                holder.startLayoutView = view.findViewById<TextView>(R.id.cm_tv_start)
                holder.autoManualLayout = view.findViewById<ConstraintLayout>(R.id.cm_constraint_auto_manual)
                holder
            }
            17 -> {
                // Repeats the nested list setup of type 0 but takes its Activity from host, so
                // type 17 needs an Activity there.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.adapter_trip_list_assigned, parent, false)
                val holder = NestedListViewHolder(view)
                holder.titleText = holder.itemView.findViewById<TextView>(R.id.tv_alert_day)
                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rv_section_alerts_list)
                holder.recyclerView = recyclerView
                val activity = host as Activity
                recyclerView.setLayoutManager(LinearLayoutManager(activity))
                recyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
                recyclerView.setHasFixedSize(true)
                val color = ContextCompat.getColor(activity, R.color.cv_cacaca)
                recyclerView.addItemDecoration(com.google.android.material.datepicker.RowDividerDecoration(activity, color))
                holder
            }
            18 -> {
                // ViewHelpers.inflate is called with the parent, the string parent and the layout
                // id. Its result is asserted non-null before the holder is built.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.item_vehicle_expense, parent, false
                )
                val holder = ExpenseDetailViewHolder(view!!)
                holder.titleText = view.findViewById<TextView>(R.id.tv_RegNo)
                holder.dateText = view.findViewById<TextView>(R.id.tv_vehicle_name)
                holder.amountText = view.findViewById<TextView>(R.id.tv_amount)
                holder.rootLayout = view.findViewById<ConstraintLayout>(R.id.vehicle_expense_item)
                holder
            }
            19 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_vehicle_expense_type_item, parent, false
                )
                ExpenseViewHolder(view!!)
            }
            20 -> {
                val inflated: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.adapter_cv_select_manager_list, parent, false
                )
                val binding = inflated as AbstractFleetManagerItemBinding
                // Copies the FleetManagerItemType from host into extra each time a type 20 holder
                // is created.
                extra = host as FleetManagerItemType?
                val root = binding.root
                val holder = FleetManagerDetailViewHolder(root)
                holder.binding = binding
                holder
            }
            21 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_wyh_home_screen, parent, false
                )
                // Every view the binding needs must exist in the inflated layout
                var missingId = R.id.cv_bottom_90
                // missingId is always set to the id about to be checked, so when a lookup returns
                // null the exception names the first absent view in order. For example, it names
                // cv_guideline_30 when cv_bottom_90 exists but that guideline does not. The
                // guidelines and cv_select_wyh are only checked for presence and are not kept.
                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_bottom_90, view) as Guideline?) != null) {
                    missingId = R.id.cv_guideline_30
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_guideline_30, view) as Guideline?) != null) {
                        missingId = R.id.cv_left_start
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_left_start, view) as Guideline?) != null) {
                            missingId = R.id.cv_right_end
                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_right_end, view) as Guideline?) != null) {
                                missingId = R.id.cv_right_end_2
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_right_end_2, view) as Guideline?) != null) {
                                    missingId = R.id.cv_select_wyh
                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_select_wyh, view) as AppCompatImageView?) != null) {
                                        missingId = R.id.cv_top
                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_top, view) as Guideline?) != null) {
                                            missingId = R.id.wyh_feature_icon
                                            val iconView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_feature_icon, view) as AppCompatImageView?
                                            if (iconView != null) {
                                                val cardView = view as CardView
                                                val nameText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.wyh_name_text, view) as AppCompatTextView?
                                                if (nameText != null) {
                                                    // The root CardView is passed twice, as the root and
                                                    // as the card; bindWyhFeature attaches its click to
                                                    // binding.cardView.
                                                    val binding = TbtButtonsBinding(cardView, iconView, cardView, nameText)
                                                    return M4uPanelViewHolder(this, binding)
                                                }
                                                missingId = R.id.wyh_name_text
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null. getResourceName turns the stored id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            22 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val inflated: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.inflate(
                    layoutInflater, R.layout.adapter_service_history_invoice, parent, false, null
                )
                val binding = inflated as ServiceHistoryBaseBinding
                // The binding is inflated with DataBindingUtil and handed to M4uStatusViewHolder
                // along with this adapter. No lifecycle owner is set for this type.
                M4uStatusViewHolder(this, binding)
            }
            23 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_call_for_query, parent, false
                )
                val holder = LoanViewHolder(view!!)
                holder.titleText = view.findViewById<TextView>(R.id.cfq_name)
                holder.subtitleText = view.findViewById<TextView>(R.id.cfq_contact)
                holder.amountText = view.findViewById<TextView>(R.id.cfq_contact_info)
                holder.statusIcon = view.findViewById<ImageView>(R.id.cfq_img)
                holder.cardLayout = view.findViewById<ConstraintLayout>(R.id.call_for_query_cl)
                holder
            }
            24 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_vehicle_loan_list, parent, false
                )
                val holder = LoanDetailViewHolder(view!!)
                holder.nameText = view.findViewById<TextView>(R.id.vehicle_name)
                holder.numberText = view.findViewById<TextView>(R.id.vehicle_number)
                holder.dateText = view.findViewById<TextView>(R.id.vehicle_emi_date)
                holder.statusText = view.findViewById<TextView>(R.id.vehicle_financier)
                holder.thumbnailImage = view.findViewById<ImageView>(R.id.vehicle_img_next)
                holder
            }
            25 -> {
                // MonthlyRechargeViewHolder looks up its own views, including the nested orders
                // list that bindMonthlyRecharge fills on every bind.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_item_monthly_toll_recharge, parent, false)
                MonthlyRechargeViewHolder(this, view)
            }
            else -> {
                // Any type above 25 gets the consolidated document layout, matching the fallback
                // branches of getItemCount and onBindViewHolder.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.laout_document_consolidate_item, parent, false)
                val holder = ConsolidateDocumentViewHolder(view)
                holder.titleView = view.findViewById<TextView>(R.id.cd_document_title)
                holder.detailView = view.findViewById<TextView>(R.id.total_count)
                holder.subtitleView = view.findViewById<TextView>(R.id.cd_expired)
                holder.dateView = view.findViewById<TextView>(R.id.cd_expiring)
                holder.dayCountView = view.findViewById<TextView>(R.id.cd_valid)
                holder.statusView = view.findViewById<TextView>(R.id.cd_not_available)
                holder.iconView = view.findViewById<ImageView>(R.id.cd_document_img)
                holder.thumbView = view.findViewById<ImageView>(R.id.right_arrow)
                holder.containerLayout = view.findViewById<LinearLayout>(R.id.cd_list_ll)
                holder.arrowView = view.findViewById<ImageView>(R.id.indicator_not_available)
                holder
            }
        }
    }
}
