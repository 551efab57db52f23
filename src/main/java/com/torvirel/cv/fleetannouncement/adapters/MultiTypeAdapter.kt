/*
 * Drives one RecyclerView through three row kinds, fixed by whichever constructor runs. Mode 0
 * binds poll answers from items, mode 1 binds quick payment options taken from a checkout payload,
 * and any other mode binds keyed groups from a SortedMap in data, where each row hosts its own
 * nested MultiViewListAdapter. getItemCount, onCreateViewHolder and onBindViewHolder all switch on
 * mode, so the holder made for a mode must match the cast used when binding it. The untyped fields
 * owner, holders and data carry a different object in each mode. Binding reads owner, items and
 * autoSelectFirst back through each holder's reference to the adapter.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickPaymentModeViewHolder
import com.cashfree.pg.ui.hidden.checkout.k
import com.torvirel.adrenox.databinding.ListBaseBinding
import com.torvirel.adrenox.databinding.PollVoteBindingBase
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.models.PollAnswers
import com.torvirel.cv.m4u.adapters.M4uFleetViewHolder
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter
import java.util.SortedMap

// Serves three layouts chosen by mode: 0 poll answers, 1 quick payment options, 2 grouped dealer lists
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows for modes 0 and 1. In mode 2 it starts empty; once filled, its contents replace every
     * group's own list in the nested adapters.
     */
    @JvmField
    var items: List<Any?>
    /**
     * Set once by the constructor and never changed. Every override branches on it, and any value
     * other than 0 or 1 takes the grouped path.
     */
    val mode: Int
    /**
     * Mode 0: true hides each row's rootLayout. Mode 1: true checks row 0 and arms the pay button.
     * Mode 2: true makes nested lists show items instead of each group's value. Only the poll
     * constructor sets it from an argument.
     */
    @JvmField
    var autoSelectFirst: Boolean
    /**
     * Mode 0 keeps the ActivityMethodReference, mode 1 a set that collects each
     * QuickPaymentModeViewHolder as it is bound, and mode 2 the LambdaDispatcher. Nothing in this
     * adapter removes entries from the set.
     */
    val holders: Any?
    val owner: Any?
    var data: Any? = null


    /**
     * Poll mode. owner is the announcement, whose pollQuestionType and pollEnabled decide how each
     * answer row's controls behave. data only holds the class's simple name, and getItemCount
     * never reads data in this mode.
     */
    constructor(
        items: List<Any?>,
        owner: FleetAnnouncementModel,
        context: ActivityMethodReference,
        autoSelectFirst: Boolean
    ) : super() {
        mode = 0
        holders = context
        data = MultiTypeAdapter::class.java.simpleName
        this.owner = owner
        this.items = items
        this.autoSelectFirst = autoSelectFirst
    }

    /**
     * Grouped mode. owner is the Location later handed to each nested adapter, and items starts
     * empty so nested lists fall back to the group values. data is not set here, so the row count
     * stays zero until a SortedMap is assigned to data.
     */
    constructor(
        presenter: WhyBookNewServiceFragment,
        location: Location,
        dispatcher: androidx.datastore.core.LambdaDispatcher
    ) : super() {
        mode = 2
        autoSelectFirst = false
        owner = location
        holders = dispatcher
        items = ArrayList<Any?>()
    }

    /**
     * Quick payment mode. Rows come from paymentOptions.b, and owner holds the theme given to each
     * new row holder. data holds the click callback, whose target is read as the payment bottom
     * sheet when row 0 is auto-selected.
     */
    constructor(
        theme: CFTheme,
        paymentOptions: com.cashfree.pg.cf_analytics.network.request.QuickCheckoutData,
        clickListener: androidx.navigation.dynamicfeatures.SharedCallback,
    ) : super() {
        mode = 1
        holders = HashSet<QuickPaymentModeViewHolder>()
        autoSelectFirst = false
        owner = theme
        items = paymentOptions.b as List<Any?>
        data = clickListener
    }

    /**
     * Modes 0 and 1 count items. Other modes count the entries of the SortedMap in data, giving 0
     * while data is null.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> return items.size
            1 -> return items.size
            else -> {
                val map = data as SortedMap<*, *>?
                return map?.size ?: 0
            }
        }
    }

    /**
     * Each branch casts holder to the type onCreateViewHolder made for the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val viewHolder = holder as DetailViewHolder
                val pollAnswer = items[position] as PollAnswers
                val adapter = viewHolder.listener
                val binding = viewHolder.binding
                // Any exception while binding a poll row is printed and swallowed, so the row
                // stays partly filled instead of the list crashing.
                try {
                    binding.titleText.text =
                        pollAnswer.pollValue ?: binding.root.context.getString(R.string.hyphen_text)
                    // The progress bar and the subtitle show the same whole-number percentage. A
                    // null percentage leaves both as they were.
                    val pollAnswerPercentage = pollAnswer.pollAnswerPercentage
                    if (pollAnswerPercentage != null) {
                        val percentage = pollAnswerPercentage.toInt()
                        binding.loadingProgress.progress = percentage
                        binding.subtitleText.text = percentage.toString()
                    }
                    val pollAnswerCount = pollAnswer.pollAnswerCount
                    if (pollAnswerCount != null) {
                        binding.statusText.text = pollAnswerCount.toInt().toString()
                    }
                    // The question type comes from the adapter's owner: type 0 shows a radio
                    // button and any other value a checkbox. autoSelectFirst overrides both by
                    // hiding the whole row.
                    val model = adapter.owner as FleetAnnouncementModel
                    if (adapter.autoSelectFirst) {
                        binding.rootLayout.visibility = View.GONE
                    } else if (model.pollQuestionType == 0) {
                        binding.optionRadio.visibility = View.VISIBLE
                        binding.selectCheckBox.visibility = View.GONE
                        binding.rootLayout.visibility = View.VISIBLE
                    } else {
                        binding.optionRadio.visibility = View.GONE
                        binding.selectCheckBox.visibility = View.VISIBLE
                        binding.rootLayout.visibility = View.VISIBLE
                    }
                    // The track is always light grey. The fill is grey only when the percentage is
                    // exactly 0, and green otherwise, including when it is null.
                    DrawableCompat.setTint(
                        binding.loadingProgress.progressDrawable,
                        binding.root.context.getColor(R.color.colorE2E2E2)
                    )
                    if (pollAnswer.pollAnswerPercentage == 0) {
                        binding.loadingProgress.progressTintList =
                            ColorStateList.valueOf(binding.root.context.getColor(R.color.colorE2E2E2))
                    } else {
                        binding.loadingProgress.progressTintList =
                            ColorStateList.valueOf(binding.root.context.getColor(R.color.cv_79C03F))
                    }
                    // Both controls mirror answered, whichever one is visible.
                    binding.optionRadio.isChecked = pollAnswer.answered
                    binding.selectCheckBox.isChecked = pollAnswer.answered
                    // pollEnabled 1 makes both controls clickable and attaches listeners tagged 0
                    // for the radio and 1 for the checkbox. Any other value turns clicks off. Null
                    // leaves clickability and listeners as the recycled view had them.
                    val pollEnabled = model.pollEnabled
                    if (pollEnabled != null) {
                        if (pollEnabled.toInt() == 1) {
                            binding.optionRadio.isClickable = true
                            binding.selectCheckBox.isClickable = true
                            binding.optionRadio.setOnClickListener(
                                PollAnswerClickListener(pollAnswer, adapter, viewHolder, 0)
                            )
                            binding.selectCheckBox.setOnClickListener(
                                PollAnswerClickListener(pollAnswer, adapter, viewHolder, 1)
                            )
                        } else {
                            binding.optionRadio.isClickable = false
                            binding.selectCheckBox.isClickable = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val viewHolder = holder as QuickPaymentModeViewHolder
                val option = items[position] as k
                // A non-blank e takes priority over the UPI branch. The text keeps characters 0–1
                // and 7–9, so e needs at least ten characters; for example 9876543210 shows as
                // 98XXXXX210.
                if (!_COROUTINE.CommonHelpers.isNullOrBlank(option.e)) {
                    // Mask the middle digits of the phone number
                    viewHolder.paymentId.text = option.e.substring(0, 2) + "XXXXX" + option.e.substring(7, 10)
                    viewHolder.paymentId.visibility = View.VISIBLE
                } else if (option.f == PaymentMode.UPI_COLLECT) {
                    // c is split at @ and trailing empty pieces are dropped. A local part longer
                    // than 11 characters keeps its first and last four around "...", so
                    // abcdefghijklmn@bank shows as abcd...klmn@bank. Shorter local parts stay
                    // whole, and only the first piece after @ is added back.
                    var upiId = option.c
                    val parts = upiId.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // If c is empty or only @ signs, parts is empty and c is shown unchanged.
                    if (parts.isNotEmpty()) {
                        upiId = if (parts[0].length > 11) {
                            parts[0].substring(0, 4) + "..." + parts[0].substring(
                                parts[0].length - 4
                            )
                        } else "" + parts[0]

                        if (parts.size > 1) {
                            upiId = upiId + "@" + parts[1]
                        }
                    }
                    viewHolder.paymentId.text = upiId
                    viewHolder.paymentId.visibility = View.VISIBLE
                } else {
                    viewHolder.paymentId.visibility = View.GONE
                }

                // UPI collect shows the mode name as the main label and hides the secondary one.
                // Other modes show the mode name in modeName and option.b in name.
                if (option.f == PaymentMode.UPI_COLLECT) {
                    viewHolder.modeName.visibility = View.GONE
                    viewHolder.name.text = viewHolder.modeLabel(option.f)
                } else {
                    viewHolder.modeName.visibility = View.VISIBLE
                    viewHolder.modeName.text = viewHolder.modeLabel(option.f)
                    viewHolder.name.text = option.b
                }

                // UPI intent rows decode g from Base64 into a bitmap for the icon. A null g leaves
                // the icon as it was, and bytes that don't form an image give a null bitmap.
                if (option.f == PaymentMode.UPI_INTENT) {
                    val encodedApp = option.g
                    if (encodedApp != null) {

                        val decodeString = Base64.decode(encodedApp, Base64.NO_WRAP)
                        val bitmap =
                            BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
                        viewHolder.icon.setImageBitmap(bitmap)
                    }
                } else {
                    // Other modes load the image at a, with a placeholder drawable chosen by f and
                    // tinted with the theme's navigation bar colour. parseColor throws if that
                    // colour string is not a valid colour.
                    val img = option.a
                    val drawableResource = when (option.f) {
                        PaymentMode.WALLET -> 2131231232
                        PaymentMode.NET_BANKING -> R.drawable.cf_ic_bank_placeholder
                        PaymentMode.PAY_LATER -> 2131231224
                        else -> 2131231231
                    }
                    val drawable = ResourcesCompat.getDrawable(
                        viewHolder.itemView.resources,
                        drawableResource,
                        null
                    )
                    val color = Color.parseColor(viewHolder.theme.navigationBarBackgroundColor)
                    drawable?.let {
                        DrawableCompat.setTintList(
                            it,
                            ColorStateList.valueOf(color)
                        )
                    }
                    viewHolder.icon.loadUrl(img, drawable)
                }

                // Only row 0 is auto-selected, and this reruns on every rebind of that row. It
                // copies f, b, d, e and c into a PaymentInitiationData, stores it as the pay
                // button's tag and enables the button.
                if (autoSelectFirst && position == 0) {
                    viewHolder.radioButton.isChecked = true
                    val selected = items[position] as k
                    val paymentInitiationData = PaymentInitiationData(selected.f)
                    paymentInitiationData.setName(selected.b)
                    paymentInitiationData.setCode(selected.d)
                    paymentInitiationData.setPhoneNo(selected.e)
                    paymentInitiationData.setId(selected.c)
                    val paymentDialog = (data as androidx.navigation.dynamicfeatures.SharedCallback).target
                            as com.cashfree.pg.ui.hidden.checkout.dialog.PaymentBottomSheetDialog
                    paymentDialog.payButton.setTag(paymentInitiationData)
                    paymentDialog.payButton.setEnabled(true)
                }

                // Each bind replaces the row's click listener with one that carries this adapter
                // and the current position, and records the holder in holders.
                viewHolder.modeRow.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(this, position, 0, viewHolder)
                )
                (holders as HashSet<QuickPaymentModeViewHolder>).add(viewHolder)
            }

            else -> {
                // Rows are read by position from the map's keys and values in key order. Both
                // lists are rebuilt on every bind, and a position at or past the map size leaves
                // the row unbound.
                val viewHolder = holder as M4uFleetViewHolder
                val map = data as SortedMap<*, *>?
                if (map != null && map.size > position) {
                    val key = (data as SortedMap<*, *>?)?.keys?.toList()
                        ?.get(position) as String?
                    val value = (data as SortedMap<*, *>?)?.values?.toList()
                        ?.get(position) as List<*>?
                    if (key != null && key.isNotEmpty()) {
                        // A null or empty key hides the header text.
                        viewHolder.binding.messageText.text = key
                        viewHolder.binding.messageText.visibility = View.VISIBLE
                    } else {
                        viewHolder.binding.messageText.visibility = View.GONE
                    }

                    // A new nested adapter is built on every bind, using the Location owner read
                    // through the holder's handler.
                    val adapter: MultiViewListAdapter =
                        MultiViewListAdapter(
                            viewHolder.handler.owner as Location,
                            androidx.datastore.core.LambdaDispatcher(viewHolder.handler, 7)
                        )
                    viewHolder.binding.setAdapter(adapter)

                    // A group shows its own list only while items is empty and autoSelectFirst is
                    // false; a null value then leaves the nested list empty. Otherwise every group
                    // shows the same items list.
                    if (viewHolder.handler.items.isEmpty() && !viewHolder.handler.autoSelectFirst) {
                        if (value != null) {
                            adapter.submitList(value as List<Nothing>)
                        }
                    } else {
                        adapter.submitList(viewHolder.handler.items as List<Nothing>)
                    }
                }
            }
        }
    }

    /**
     * Mode 0 gets a DetailViewHolder, mode 1 a QuickPaymentModeViewHolder built with owner cast to
     * CFTheme, and any other mode an M4uFleetViewHolder. Each type matches the cast in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val binding = PollVoteBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return DetailViewHolder(this, binding)
            }

            1 -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cf_dialog_item_quick_payment_mode, parent, false)
                return QuickPaymentModeViewHolder(
                    itemView,
                    owner as CFTheme
                )
            }

            else -> {
                val listBaseBinding = ListBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return M4uFleetViewHolder(this, listBaseBinding)
            }
        }
    }

    /**
     * In mode 0 each position is its own view type, so a holder is only reused for the same
     * position. Other modes use the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        if (mode == 0) {
            return position
        }
        return super.getItemViewType(position)
    }

    /**
     * Mode 0 returns the position as the id. Other modes use the default, which is NO_ID.
     */
    override fun getItemId(position: Int): Long {
        if (mode == 0) {
            return position.toLong()
        }
        return super.getItemId(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Nothing to release for any of the view types
    }
}
