/*
 * Fills a RecyclerView with one of several item kinds, fixed when the adapter is built. Each
 * secondary constructor stores a viewType, the callback and its own ItemDiffCallback, which
 * ListAdapter uses to diff submitted lists. onCreateViewHolder reads the stored viewType to
 * inflate the matching layout and wrap its views in a holder. onBindViewHolder reads the same
 * viewType to cast the holder and the item back and fill the views. The two methods must agree
 * branch by branch, because each cast in binding assumes the holder and item class chosen for that
 * kind, and a list holding another item class throws ClassCastException.
 */
package com.torvirel.cv.m4u.fragments.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.utils.AppConstants
import com.torvirel.adrenox.databinding.ConstraintTextButtonBinding
import com.torvirel.adrenox.databinding.CvSubscriptionHistoryItemBinding
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.subscription.activities.SubscriptionClickListener
import com.torvirel.cv.subscription.adapter.BindingViewHolder
import com.torvirel.cv.subscription.adapter.CardViewHolder
import com.torvirel.cv.subscription.adapter.ConstraintViewHolder
import com.torvirel.cv.subscription.adapter.InvoiceClickListener
import com.torvirel.cv.subscription.models.VehicleSubscriptionHistoryModel
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel
import com.torvirel.cv.subscription.models.calculateDayDifferenceRegex
import com.torvirel.cv.subscription.models.calculateDays
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.ClosedRO
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.OpenRepairOrder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// viewType selects the item kind: 0 closed ROs, 1 open ROs, 2 subscriptions,
// 3 subscription history, anything else subscription plans
class MultiTypeListAdapter private constructor(
    val viewType: Int,
    val callback: Function<*>,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Builds the closed repair order adapter (viewType 0); every constructor passes its own
     * ItemDiffCallback argument, so each kind is diffed by its own callback.
     */
    constructor(callback: ActivityMethodReference) : this(
        0, callback, ItemDiffCallback(7)
    )

    // The extra parameter only tells this constructor apart from the others
    constructor(callback: ActivityMethodReference, byte: Byte) : this(
        1, callback, ItemDiffCallback(8)
    )

    // subscription
    constructor(callback: (Any?) -> Unit) : this(
        2, callback, ItemDiffCallback(11)
    )

    // The extra parameter only tells this constructor apart from the others
    constructor(callback: ActivityMethodReference, char: Char) : this(
        3, callback, ItemDiffCallback(12)
    )

    /**
     * viewType 4 has no branch of its own in either method, so this adapter takes the else
     * branches and shows subscription plan cards.
     */
    constructor(callback: FleetActionFunction) : this(4, callback, ItemDiffCallback(13))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // nothing to set up
    }

    /**
     * The branch comes from the stored this.viewType and never from the viewType parameter, so
     * every row in one adapter gets the same layout and holder class; the parameter is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // attachToParent is false because RecyclerView adds the row to the parent itself;
                // attaching here as well would add the view twice.
                val binding = ConstraintTextButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Kinds 0 and 1 inflate the same layout and differ only in the holder class, which
                // onBindViewHolder casts back to.
                PaymentButtonViewHolder(this, binding)
            }

            // Same layout as kind 0, wrapped in SingleActionViewHolder so the open order branch of
            // onBindViewHolder can cast to it.
            1 -> {
                val binding = ConstraintTextButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SingleActionViewHolder(this, binding)
            }

            2 -> {
                // Inflates the subscription row unattached; its children are then looked up one by
                // one so a missing view can be reported by its resource name.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.cv_subscription_item, parent, false
                )
                // Looks up the item's views; yields the id of the first one that is missing
                val missingId = run {
                    // Each lookup returns its id from the run block as soon as a view is missing,
                    // so missingId is the first absent id in this order; if tv_model_name were
                    // absent, the exception would name that resource and later views would not be
                    // checked.
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_arrow, view) as ImageView?
                        ?: return@run R.id.iv_arrow
                    val tvModelName = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_model_name, view) as TextView?
                        ?: return@run R.id.tv_model_name
                    val tvValidStatus = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_valid_status, view) as TextView?
                        ?: return@run R.id.tv_valid_status
                    val tvValidityDate = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_validity_date, view) as TextView?
                        ?: return@run R.id.tv_validity_date
                    val tvValidityText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_validity_text, view) as TextView?
                        ?: return@run R.id.tv_validity_text
                    val tvVehicleNumber = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_vehicle_number, view) as TextView?
                        ?: return@run R.id.tv_vehicle_number
                    val tvVehicleType = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_vehicle_type, view) as TextView?
                        ?: return@run R.id.tv_vehicle_type
                    val vDivider = android.support.v4.media.session.ScreenHelpers.findChildView<android.view.View>(R.id.v_divider, view)
                        ?: return@run R.id.v_divider
                    // The guideline lookups keep no result; they only require the guidelines to be
                    // present, so a layout without them fails here, not later.
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_0_1, view) as Guideline?
                        ?: return@run R.id.v_guideline_0_1
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_99, view) as Guideline?
                        ?: return@run R.id.v_guideline_99
                    // The argument order fixes which field holds which view; onBindViewHolder
                    // reads them back by position, so the two lists must change together.
                    val binding = DocumentDao(
                        view as ConstraintLayout,
                        tvModelName, tvValidStatus, tvValidityDate, tvValidityText,
                        tvVehicleNumber, tvVehicleType, vDivider
                    )
                    // This return leaves onCreateViewHolder itself, not only the run block,
                    // because run is inline; the throw below is reached only when a lookup failed.
                    return ConstraintViewHolder(this, binding)
                }
                // getResourceName turns the missing id into its resource name for the message, and
                // the exception stops creation rather than returning a holder with null views.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            3 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.cv_subscription_history_item, parent, false
                )
                // Looks up the item's views; yields the id of the first one that is missing
                val missingId = run {
                    // Same first-missing-id scheme as the subscription row; each elvis branch
                    // stops the block at the first absent view.
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.h_guideline_0_1, view) as Guideline?
                        ?: return@run R.id.h_guideline_0_1
                    val horizontalView = android.support.v4.media.session.ScreenHelpers.findChildView<android.view.View>(R.id.horizontal_view, view)
                        ?: return@run R.id.horizontal_view
                    val ivDownloadInvoice = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_download_invoice, view) as AppCompatImageView?
                        ?: return@run R.id.iv_download_invoice
                    val tvDownloadInvoice = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_download_invoice, view) as TextView?
                        ?: return@run R.id.tv_download_invoice
                    // The invoice generating view is cast to AppCompatEditText, so the layout must
                    // declare it with that class or a subclass, or the cast throws before the null
                    // check.
                    val tvInvoiceGenerating = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_invoice_generating, view) as AppCompatEditText?
                        ?: return@run R.id.tv_invoice_generating
                    // Like the guidelines, tv_paid_via and tv_valid_till_title are only checked
                    // for presence and not passed to the binding.
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_paid_via, view) as TextView?
                        ?: return@run R.id.tv_paid_via
                    val tvPaymentMode = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_payment_mode, view) as TextView?
                        ?: return@run R.id.tv_payment_mode
                    val tvSubscriptionDuration = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_subscription_duration, view) as TextView?
                        ?: return@run R.id.tv_subscription_duration
                    val tvSubscriptionExpiryDate = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_subscription_expiry_date, view) as TextView?
                        ?: return@run R.id.tv_subscription_expiry_date
                    val tvSubscriptionPrice = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_subscription_price, view) as TextView?
                        ?: return@run R.id.tv_subscription_price
                    val tvSubscriptionStatus = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_subscription_status, view) as TextView?
                        ?: return@run R.id.tv_subscription_status
                    val tvTransactionDate = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_transaction_date, view) as TextView?
                        ?: return@run R.id.tv_transaction_date
                    val tvTransactionId = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_transaction_id, view) as TextView?
                        ?: return@run R.id.tv_transaction_id
                    val tvTransactionValue = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_transaction_value, view) as TextView?
                        ?: return@run R.id.tv_transaction_value
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_valid_till_title, view) as TextView?
                        ?: return@run R.id.tv_valid_till_title
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_05, view) as Guideline?
                        ?: return@run R.id.v_guideline_05
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_5, view) as Guideline?
                        ?: return@run R.id.v_guideline_5
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_95, view) as Guideline?
                        ?: return@run R.id.v_guideline_95
                    // The binding receives the root, the divider and eleven of the looked-up
                    // views; the guidelines and the two title views are left out.
                    val binding = CvSubscriptionHistoryItemBinding(
                        view as ConstraintLayout, horizontalView,
                        ivDownloadInvoice, tvDownloadInvoice, tvInvoiceGenerating, tvPaymentMode,
                        tvSubscriptionDuration, tvSubscriptionExpiryDate,
                        tvSubscriptionPrice, tvSubscriptionStatus, tvTransactionDate,
                        tvTransactionId, tvTransactionValue
                    )
                    // As in kind 2, this return exits onCreateViewHolder directly, so the throw
                    // below runs only when missingId was produced.
                    return BindingViewHolder(this, binding)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Plan rows use a CardView root; the root cast below throws if the layout root is
                // not a CardView.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.cv_subscription_plan_item, parent, false
                )
                // Looks up the item's views; yields the id of the first one that is missing
                val missingId = run {
                    // The checkbox and inner ConstraintLayout are kept for the binding, the
                    // guidelines and renew text are only required to exist.
                    val cbSelectPlan = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cb_select_plan, view) as CheckBox?
                        ?: return@run R.id.cb_select_plan
                    val clPlan = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cl_plan, view) as ConstraintLayout?
                        ?: return@run R.id.cl_plan
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.h_guideline_0_1, view) as Guideline?
                        ?: return@run R.id.h_guideline_0_1
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.h_guideline_09, view) as Guideline?
                        ?: return@run R.id.h_guideline_09
                    val tvActualPrice = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_actual_price, view) as TextView?
                        ?: return@run R.id.tv_actual_price
                    val tvDiscountPrice = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_discount_price, view) as TextView?
                        ?: return@run R.id.tv_discount_price
                    val tvDuration = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_duration, view) as TextView?
                        ?: return@run R.id.tv_duration
                    val tvGstInfo = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_gst_info, view) as TextView?
                        ?: return@run R.id.tv_gst_info
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_renew_text, view) as TextView?
                        ?: return@run R.id.tv_renew_text
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_0_05, view) as Guideline?
                        ?: return@run R.id.v_guideline_0_05
                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_0_95, view) as Guideline?
                        ?: return@run R.id.v_guideline_0_95
                    // The root comes first, then the checkbox, the inner layout and the four text
                    // views; the plan branch of onBindViewHolder casts the binding fields back to
                    // these classes.
                    val binding = com.bumptech.glide.load.engine.SlotHolder(
                        view as CardView, cbSelectPlan, clPlan,
                        tvActualPrice, tvDiscountPrice, tvDuration, tvGstInfo
                    )
                    // Returns from onCreateViewHolder on success; the throw after the block runs
                    // only when a view was missing.
                    return CardViewHolder(this, binding)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * The branch again follows the stored viewType, so the holder cast always matches what
     * onCreateViewHolder built for the same kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                // The list must hold only ClosedRO items here, since the cast throws on any other
                // type. Null fields are written as empty text so a recycled row never keeps
                // another order's values.
                val element = getItem(position) as ClosedRO
                // Safe only because branch 0 of onCreateViewHolder always creates a
                // PaymentButtonViewHolder.
                val binding = (holder as PaymentButtonViewHolder).binding
                element?.let { item ->
                    binding?.let { mBinding ->
                        mBinding.detailText.text = item.roNo ?: ""
                        // The title shows the order date and the subtitle the chassis number,
                        // while the detail text above carries the order number.
                        mBinding.titleText.text = item.roDate ?: ""
                        mBinding.subtitleText.text = item.chassisNo ?: ""

                    }
                }
            }

            1 -> {
                // The list must hold only OpenRepairOrder items for this kind, or the cast throws.
                val element = getItem(position) as OpenRepairOrder
                val binding = (holder as SingleActionViewHolder).binding
                element?.let { item ->
                    binding?.let { mBinding ->
                        mBinding.subtitleText.text = item.registrationNumber ?: ""
                        mBinding.detailText.text = item.roNumber ?: ""
                        // The title falls back in order: updatedDate if present, else createdDate,
                        // else the hyphen string; an order with only createdDate shows that value.
                        mBinding.titleText.text =
                            item.updatedDate ?: item.createdDate ?: mBinding.titleText.context.getString(
                                R.string.hyphen_text
                            )
                    }
                }
            }

            2 -> {
                // The holder keeps the binding built from DocumentDao in kind 2 of
                // onCreateViewHolder.
                val dao = (holder as ConstraintViewHolder).binding
                // The holder keeps the row's views in the order onCreateViewHolder handed them on
                val binding = object {
                    val root = dao.__db as ConstraintLayout
                    val tvModelName = dao.__documentTableAdapterOfDocumentDetails as TextView
                    val tvValidStatus = dao.__preparedStmtOfDocumentTable as TextView
                    val tvValidityDate = dao.__preparedStmtOfUpdateCalendarEventState as TextView
                    val tvValidityText = dao.__preparedStmtOfUpdateCalendarEvent as TextView
                    val tvVehicleNumber = dao.__preparedStmtOfDeleteByDocumentType as TextView
                    val tvVehicleType = dao.__preparedStmtOfUpdateCalendarEventLocation as TextView
                }
                // A null item skips binding, so the row keeps whatever a recycled holder last
                // showed.
                val element = getItem(position) as VehicleSubscriptionModel?
                element?.let { model ->
                    binding.tvVehicleNumber.text = model.vehicleRegistration
                    binding.tvVehicleType.text = model.fuelType
                    binding.tvModelName.text = model.modelName
                    // The click listener captures this model, so it is rebuilt on every bind to
                    // follow the item now at this position.
                    binding.root.setOnClickListener(
                        SubscriptionClickListener(1, holder.listener, model)
                    )

                    // Only isActive values 1, 2 and 3 change the validity views; any other value
                    // leaves them untouched.
                    when (model.isActive) {
                        1 -> {
                            // Value 1 shows the formatted expiry date only when one is present,
                            // and hides the validity prefix text.
                            model.expiryDate?.let {
                                binding.tvValidityDate.text = CvUtils.formatDateMinutes(it)
                            }
                            binding.tvValidStatus.text = binding.root.context.getString(R.string.cv_valid_till_title)
                            binding.tvValidityText.visibility = View.GONE

                        }
                        // Value 2 shows a countdown: the prefix is set first and then replaced for
                        // the zero-day case below.
                        2 -> {
                            binding.tvValidityText.text =
                                binding.root.context.getString(R.string.cv_expire_in)
                            binding.tvValidityText.visibility = View.VISIBLE
                            if (model.expiryDate != null) {
                                // The day count comes from calculateDayDifferenceRegex and is read
                                // only when an expiry date exists.
                                val days = model.calculateDayDifferenceRegex()

                                when {
                                    // Zero days swaps both the prefix and the date text for the
                                    // today strings.
                                    days == 0 -> {
                                        binding.tvValidityText.text =
                                            binding.root.context.getString(R.string.cv_expires)
                                        binding.tvValidityDate.text = binding.root.context.getString(R.string.alert_date_today)
                                    }

                                    // More than one day uses the plural string, so 5 gives "5 "
                                    // followed by cv_days.
                                    days > 1 -> binding.tvValidityDate.text =
                                        "$days ${
                                            binding.root.context.getString(
                                                R.string.cv_days
                                            )
                                        }"
                                    else -> {
                                        // Every other count, 1 and any negative value, takes the
                                        // singular string, so 1 gives "1 " followed by cv_day.
                                        binding.tvValidityDate.text =
                                            "$days ${
                                                binding.root.context.getString(
                                                    R.string.cv_day
                                                )
                                            }"
                                    }
                                }

                            }
                            // The date text is tinted with the cv_E62C36 color resource whether or
                            // not a count was written.
                            binding.tvValidityDate.setTextColor(
                                binding.root.context.getColor(
                                    R.color.cv_E62C36
                                )
                            )
                            binding.tvValidStatus.text =
                                binding.root.context.getString(R.string.cv_subscription)
                        }
                        // Value 3 shows the time since expiry, using calculateDays rather than the
                        // regex variant used for value 2.
                        3 -> {
                            binding.tvValidityText.text =
                                binding.root.context.getString(R.string.cv_expired_since)
                            binding.tvValidityText.visibility = View.VISIBLE
                            if (model.expiryDate != null) {
                                val days = model.calculateDays()
                                // Plural above one day and singular otherwise, so a count of 0 or
                                // 1 reads with cv_day.
                                if (days > 1) {
                                    binding.tvValidityDate.text =
                                        "$days ${
                                            binding.root.context.getString(
                                                R.string.cv_days
                                            )
                                        }"
                                } else {
                                    binding.tvValidityDate.text =
                                        "$days ${
                                            binding.root.context.getString(
                                                R.string.cv_day
                                            )
                                        }"
                                }

                            }
                            // Expired rows get the same cv_E62C36 tint as expiring ones.
                            binding.tvValidityDate.setTextColor(
                                binding.root.context.getColor(
                                    R.color.cv_E62C36
                                )
                            )
                            // The status label is set last, so the validity views are filled
                            // before it for each case.
                            binding.tvValidStatus.text =
                                binding.root.context.getString(R.string.cv_expired_subscription)
                        }
                    }
                }
            }

            3 -> {
                // Kind 3 always gets a BindingViewHolder from onCreateViewHolder, so this cast
                // holds.
                val binding = (holder as BindingViewHolder).binding
                val historyItem = getItem(position) as VehicleSubscriptionHistoryModel?
                historyItem?.let { item ->
                    binding.tvTransactionValue.text = item.txnId ?: binding.root.context.getString(R.string.hyphen_text)

                    // Expiry date and duration are written only when both the end and start dates
                    // render as non-empty strings; otherwise those views keep their previous text.
                    if (item.endDate.toString().isNotEmpty() && item.startDate.toString().isNotEmpty()) {
                        // formatServerDate reformats the end date using AppConstants.dateFormat as
                        // the output pattern.
                        val expiryDate = com.bumptech.glide.AppHelpers.formatServerDate(item.endDate.toString(), AppConstants.dateFormat)
                        binding.tvSubscriptionExpiryDate.text = expiryDate
                        // A validity of 12 shows "12 " followed by the months-plan string.
                        val duration = item.validity.toInt()
                        binding.tvSubscriptionDuration.text =
                            "$duration ${binding.tvSubscriptionDuration.context.getString(R.string.cv_subscription_months_plan)}"
                    }
                    // The price is shown with its own toString, without currency formatting.
                    binding.tvSubscriptionPrice.text = item.price.toString()

                    binding.tvPaymentMode.text =
                            item.paymentMode ?: binding.root.context.getString(R.string.hyphen_text)

                    // A missing, empty or literal "null" transaction date shows the hyphen string
                    // instead.
                    val date = item.txnDate
                    binding.tvTransactionDate.text = if (!date.isNullOrEmpty() && item.txnDate != "null") {
                        date?.let {
                            // The input must match dd/MM/yyyy HH:mm:ss with a 24 hour clock; the
                            // output uses a 12 hour clock with AM or PM, so 14:30:00 is shown as
                            // 02:30 PM.
                            val inputFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                            val outputFormat =
                                SimpleDateFormat("dd MMM yyyy , hh:mm aa", Locale.ENGLISH)
                            // A ParseException makes the whole expression null, so the transaction
                            // date view is cleared rather than left with stale text.
                            try {
                                val inputDate = inputFormat.parse(it)
                                inputDate?.let { date ->
                                    outputFormat.format(date)
                                }
                            } catch (e: ParseException) {
                                e.message
                                null
                            }
                        }
                    } else {
                        binding.root.context.getString(R.string.hyphen_text)
                    }

                    // A true status shows the success string in color53C646 and labels the id with
                    // cv_trans_id; false shows the failed string in colorFAAF38 and an order id
                    // label ending in a colon.
                    if (item.txnStatus) {
                        binding.tvSubscriptionStatus.text =
                            binding.root.context.getString(R.string.vm_reset_pin_success)
                        binding.tvSubscriptionStatus.setTextColor(
                            binding.root.context.getColor(
                                R.color.color53C646
                            )
                        )
                        binding.tvTransactionId.text = binding.root.context.getString(R.string.cv_trans_id)
                    } else {
                        binding.tvSubscriptionStatus.text =
                            binding.root.context.getString(R.string.vm_reset_pin_failed)
                        binding.tvSubscriptionStatus.setTextColor(
                            binding.root.context.getColor(
                                R.color.colorFAAF38
                            )
                        )
                        binding.tvTransactionId.text =
                            "${binding.root.context.getString(R.string.cv_order_id)}:"
                    }
                    // A null invoiceStatus leaves the invoice views as the recycled row had them.
                    item.invoiceStatus?.let { status ->
                        when {
                            // Download views appear only when the status is 1 and an invoice URL
                            // is present; TextUtils.isEmpty treats a null URL as empty.
                            status.toInt() == 1 && !TextUtils.isEmpty(item.invoiceurl) -> {

                                binding.tvDownloadInvoice.visibility = View.VISIBLE
                                binding.ivDownloadInvoice.visibility = View.VISIBLE
                                binding.tvInvoiceGenerating.visibility = View.GONE
                            }
                            else -> {

                                // Any other status, or a missing URL, hides the download views and
                                // shows the generating notice instead.
                                binding.tvDownloadInvoice.visibility = View.GONE
                                binding.ivDownloadInvoice.visibility = View.GONE
                                binding.tvInvoiceGenerating.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Both download views get listeners even when hidden; they differ only in the
                    // last argument, 1 for the icon and 0 for the text.
                    binding.tvDownloadInvoice.setOnClickListener(
                        InvoiceClickListener(item, holder.listener, 0)
                    )
                    binding.ivDownloadInvoice.setOnClickListener(
                        InvoiceClickListener(item, holder.listener, 1)
                    )
                }


            }

            else -> {
                // Plan cards, including the viewType 4 adapter, cast to CardViewHolder, which the
                // else branch of onCreateViewHolder always creates.
                val binding = (holder as CardViewHolder).binding
                val element = getItem(position) as VehicleSubscriptionPlanModel?
                element?.let { item ->
                    (binding.j_2 as CheckBox).isChecked = item.selected
                    (binding.m as TextView).text = (item.offerPrice).toString()
                    // Shows the validity count followed by the months-plan string, for example "6
                    // " and that string.
                    val duration = binding.n as TextView
                    duration.text = "" + item.validity.toInt() + " " + duration.context.getString(R.string.cv_subscription_months_plan)
                    val actualPrice = binding.l as TextView
                    // The list price is always written; whether it is struck through or hidden
                    // depends on the offer price below.
                    actualPrice.text = (item.price).toString()
                    // An offer of 800 against a price of 1000 strikes the price through; equal
                    // prices hide it but keep its space; an offer above the price changes neither.
                    when {
                        item.offerPrice < item.price -> {
                            // The strike flag is added to the existing paint flags with or and is
                            // never cleared here.
                            actualPrice.setPaintFlags(actualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                        }
                        item.offerPrice == item.price -> {
                            actualPrice.visibility = View.INVISIBLE
                        }
                    }
                    val gstInfo = binding.o_2 as TextView
                    // A positive discount adds its whole percent after the tax text, so 10.0
                    // appends "10% discount".
                    if(item.discount > 0) {
                        gstInfo.text = "including 18% tax" + item.discount.toInt().toString() + "% discount"
                    } else{
                        gstInfo.text = "including 18% tax"
                    }

                    (binding.c_2 as CardView).setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                            holder, item, holder.listener, 21
                        )
                    )
                    // Only unselected plans get the gray border background; selected plans keep
                    // whatever background the view already has.
                    if (!item.selected){
                        (binding.k as ConstraintLayout).setBackgroundResource(R.drawable.cardview_gray_border)
                    }
                }
            }


        }
    }
}
