/*
 * Handles spinner selections for several screens from one listener, with the integer kind fixed at
 * construction choosing both how host is cast and which of its fields the selection updates. Some
 * kinds read the chosen label from the spinner and map it to a code. Others use the position as an
 * index into a list held by host. A few kinds rebuild or reveal views after storing the choice.
 * Clearing the selection changes no state for any kind.
 */
package com.torvirel.adrenox.requestaccess.activities

import androidx.lifecycle.viewModelScope

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.activities.AlertReportActivity
import com.torvirel.cv.alertreport.model.AlertReportItem
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentOrderActivity
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentDetailsActivity
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentUploadActivity
import com.torvirel.cv.languagesetting.model.LanguagePreferences
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.fragments.WyhCostCalculatorFragment
import com.torvirel.cv.m4u.models.SlotModel
import com.torvirel.cv.m4u.viewmodel.SelectedKmsCoroutine
import com.torvirel.cv.mahindrafinance.activity.CVSelectFinancierActivity
import kotlinx.coroutines.launch
/** Spinner selection listener shared by several screens; [kind] selects how [host] is updated. */
class ItemSelectionDispatcher(
    @JvmField val host: Any?,
    @JvmField val kind: Int,
) : AdapterView.OnItemSelectedListener {

    /**
     * Kinds 0, 2 and 4 read the selected label through parent, which must be non-null. Kinds 1, 3,
     * 5, 6 and the fallback instead index the host's own lists by position, so those lists must
     * line up with the spinner's entries.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                // The chosen label is mapped to a language code through the activity's
                // languageCodes map, and that code becomes the app language.
                val activity = host as LoginSignActivity
                val str = parent!!.selectedItem.toString()
                val code = activity.languageCodes[str]
                LanguagePreferences.setAppLanguage(code, activity.getApplicationContext())
                var loginInProgress = activity.loginInProgress
                // While a login is in progress, the locale change is recorded and the flag is
                // cleared. A later selection therefore records a locale change only if
                // loginInProgress is set again.
                if (loginInProgress) {
                    LanguagePreferences.setAppLocaleChanges(activity.getApplicationContext(), true)
                    activity.loginInProgress = false
                }
            }
            1 -> {
                val activity = host as AlertReportActivity
                // The report type is stored before either check below, so the second check reads
                // the value just set.
                var mType = (activity.reportTypes[position] as AlertReportItem).type
                activity.reportType = mType
                // The match ignores case. Only type "2" shows reportAlert, and every other type
                // hides it.
                var equals = mType.equals("2", true)
                if (equals != false) {
                    activity.reportAlert.visibility = View.VISIBLE
                } else {
                    activity.reportAlert.visibility = View.GONE
                }
                // Type "50" hides both vehicle inputs, and any other type shows them. For example,
                // type "2" shows reportAlert and the vehicle fields together.
                var equals2 = activity.reportType.equals("50", true)
                if (equals2 != false) {
                    activity.etVehicle.visibility = View.GONE
                    activity.vehicleLayout.visibility = View.GONE
                } else {
                    activity.etVehicle.visibility = View.VISIBLE
                    activity.vehicleLayout.visibility = View.VISIBLE
                }
            }
            2 -> {
                val activity = host as AddConsignmentOrderActivity
                val str = parent!!.selectedItem.toString()
                // The lookup uses the displayed label. A label missing from the map leaves
                // consignmentType as it was.
                activity.consignmentType = activity.consignmentTypes[str] as Int? ?: activity.consignmentType
            }
            3 -> {
                val activity = host as CVDigiLockerDocumentDetailsActivity
                val list = activity.relationList
                val relation = list?.get(position)
            }
            4 -> {
                val str = parent!!.selectedItem.toString()
                // An unmatched label leaves documentType empty.
                val docType = CVDigiLockerDocumentUploadActivity.documentTypeCodes[str] as String?
                (host as CVDigiLockerDocumentUploadActivity).documentType = docType ?: ""
            }
            5 -> {
                val activity = host as WhyBookNewServiceFragment
                val fragmentWhyBookNewServiceBinding = activity.binding
                val priceText: TextView? = fragmentWhyBookNewServiceBinding?.priceText
                if (priceText != null) {
                    // The price line joins the short-formatted date of the chosen weekday with the
                    // slot time at the same position, separated by one space.
                    val valueOf = activity.selectedWeekDay?.date.toString()
                    priceText.text =
                        CvUtils.formatDateShort(valueOf).toString() + " " +
                        activity.slotTimes[position]
                }
                // selectedSlot is set before the loop below, so the loop can skip the new choice
                // by comparing against it.
                activity.selectedSlot = activity.slotList?.get(position)
                activity.slotList?.get(position)?.isSelected = true
                val slotList = activity.slotList
                if (slotList != null) {
                    // Clear every other slot that is still marked as selected
                    val slotModelArrayList = ArrayList<SlotModel>()
                    // Slots to clear are collected first and cleared in a second pass, so the list
                    // is not changed while it is being walked.
                    for (element in slotList) {
                        if (element == activity.selectedSlot) {
                            continue
                        }
                        if (element.isSelected) {
                            slotModelArrayList.add(element)
                        }
                    }
                    for (slot in slotModelArrayList.toList()) {
                        (slot as SlotModel).isSelected = false
                    }
                }
                // Both branches refresh the same way. The first call only also clears isInitialLoad.
                if (activity.isInitialLoad) {
                    activity.isInitialLoad = false
                    fragmentWhyBookNewServiceBinding?.refreshTotals()
                    fragmentWhyBookNewServiceBinding?.refreshAdapters()
                } else {
                    fragmentWhyBookNewServiceBinding?.refreshTotals()
                    fragmentWhyBookNewServiceBinding?.refreshAdapters()
                }
            }
            6 -> {
                val fragment = host as WyhCostCalculatorFragment
                // Position 0 could be the R.string.cv_select prompt. Any entry whose text equals
                // that string counts as no choice and hides both bound views.
                val isPlaceholder = fragment.pendingItems[position] == fragment.resources.getString(R.string.cv_select)
                if (isPlaceholder != false) {
                    val binding = fragment.binding
                    val contentLayout = binding?.a as ConstraintLayout?
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE)
                    }
                    val emptyText = binding?.j as AppCompatTextView?
                    if (emptyText != null) {
                        emptyText.setVisibility(View.GONE)
                    }
                } else {
                    // For a real choice, the view held in a is shown and the one held in j stays
                    // hidden.
                    val binding = fragment.binding
                    var contentLayout = binding?.a as ConstraintLayout?
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE)
                    }

                    var emptyText = binding?.j as AppCompatTextView?
                    if (emptyText != null) {
                        emptyText.setVisibility(View.GONE)
                    }
                    val item = fragment.pendingItems[position] as String
                    // The label text before the index indexOf returns for a space is what
                    // SelectedKmsCoroutine receives.
                    var endIndex = item.substring(0, (item as CharSequence).indexOf(" "))
                    val viewModel = fragment.viewModel
                    val selectedOdometer = fragment.selectedOdometer
                    // The coroutine is launched only when both an odometer and a model have been
                    // picked. Otherwise the selection changes only the two views above.
                    if (selectedOdometer != null) {
                        val selectedModel = fragment.selectedModel
                        if (selectedModel != null) {
                            viewModel.viewModelScope.launch(block = SelectedKmsCoroutine(
                                    viewModel,
                                    selectedOdometer,
                                    selectedModel,
                                    endIndex
                                ))
                            // After the launch, the repository's errorResult is observed with the
                            // fragment's view lifecycle owner and partsClickListener.
                            val costDetails = fragment.viewModel.repository.errorResult
                            costDetails.observe(fragment.viewLifecycleOwner, fragment.partsClickListener)
                        }
                    }
                }
            }
            else -> {
                // A failed cast or an out-of-range position in this fallback is caught and
                // ignored, so the selection has no effect.
                try {
                    val activity = host as CVSelectFinancierActivity
                    val str = activity.idTypes[position]
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Clearing the selection writes nothing for any kind. Kind 3 only reads relationList.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (kind) {
            0, 1, 2 -> {
            }
            3 -> {
                val activity = host as CVDigiLockerDocumentDetailsActivity
                val relation = activity.relationList
            }
            else -> {}
        }
    }
}
