/*
 * Observes REST results for the customer-information screen, with `kind` choosing the result type.
 * Kind 0 handles personal details, kind 1 the states list, kind 2 the titles list, and any other
 * kind the submission result. Every branch hides the loader first. Then a coded result is applied,
 * a message result is shown to the user, and an empty result brings the loader back. Kind 0 fills
 * the form and stores the state and title texts on the activity. It then registers kinds 1 and 2
 * as observers of the repository's two LiveData, so the spinners are built only after the details
 * exist and can preselect those stored texts.
 */
package com.torvirel.cv.subscription.activities

import android.support.v4.media.session.ScreenHelpers
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.subscription.models.PersonalDetailsModel
import com.torvirel.cv.subscription.models.State
import com.torvirel.cv.subscription.models.Title
import com.torvirel.cv.subscription.viewmodel.fetchActivePlansSuspend
import com.torvirel.cv.subscription.viewmodel.fetchPlanHistorySuspend
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * Each instance handles one `kind` for its whole life; the code creates new instances for the
 * other kinds as needed.
 */
class CustomerInfoHandler(
    private val activity: CVCustomerInformationActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Personal details
                val restResult = result as RestResult
                // Hiding first means the loader ends up hidden for coded and message results, and
                // shown again only for an empty result.
                activity.hideLoader()

                when (restResult) {
                    is RestResultWithCode -> {
                        Objects.toString(restResult.payload)
                        // A null payload skips everything below: the form stays empty, no plan
                        // fetches start and no spinner observers are registered.
                        val model = restResult.payload as PersonalDetailsModel?
                        model?.let { customerData ->
                            activity.binding?.let { bindings ->
                                customerData.name?.let { (bindings.etName as AppCompatEditText).setText(it.trim()) }

                                // Address and city texts are trimmed before display; mobile, pin
                                // code and email at the lines below are set untrimmed.
                                customerData.address1?.let {
                                    (bindings.etAddressOne as AppCompatEditText).setText(it.trim())
                                }
                                customerData.address2?.let {
                                    (bindings.etAddressTwo as AppCompatEditText).setText(it.trim())
                                }

                                customerData.streetName?.let {
                                    (bindings.etAddressThree as AppCompatEditText).setText(it.trim())
                                }

                                // The state is only stored here, not shown, because the states
                                // spinner has no adapter yet. Kind 1 reads `pendingTitle` to
                                // preselect the matching row.
                                customerData.state?.let {
                                    activity.pendingTitle = it.trim()
                                }

                                // The title goes into `pendingState`, which is the field kind 2
                                // reads when it preselects a row in the title spinner.
                                customerData.title?.let {
                                    activity.pendingState = it.trim()
                                }

                                customerData.district?.let {
                                    (bindings.etCity as AppCompatEditText).setText(it.trim())
                                }
                                customerData.mobileNumber?.let { (bindings.etMobile as AppCompatEditText).setText(it) }
                                customerData.pinCode?.let { (bindings.etPinCode as AppCompatEditText).setText(it) }
                                customerData.email?.let { (bindings.etEmail as AppCompatEditText).setText(it) }

                                customerData.gender?.let {
                                    activity.state = it
                                }
                            }
                            // The two fetches are launched in `viewModelScope` and run
                            // independently of this handler. They stop if the view model is
                            // cleared.
                            activity.viewModel.let {
                                it.viewModelScope.launch { it.fetchActivePlansSuspend() }
                            }
                            activity.viewModel.let {
                                it.viewModelScope.launch { it.fetchPlanHistorySuspend() }
                            }

                            // The repository must be non-null here. Otherwise `states` is null and
                            // the `!!` at observe throws `NullPointerException`.
                            val statesRepository = activity.viewModel.repository
                            val states: LiveData<*>? =
                                if (statesRepository != null) statesRepository.n as MutableLiveData<*> else null
                            val statesHandler = CustomerInfoHandler(activity, 1)
                            // Observation is bound to the activity's lifecycle. LiveData hands an
                            // already-set value to a newly active observer, so a states list
                            // loaded earlier still reaches kind 1.
                            states!!.observe(activity, Observer<Any?> { statesHandler(it) })

                            val titlesRepository = activity.viewModel.repository
                            val titles: LiveData<*>? =
                                if (titlesRepository != null) titlesRepository.o_2 as MutableLiveData<*> else null
                            val titlesHandler = CustomerInfoHandler(activity, 2)
                            titles!!.observe(activity, Observer<Any?> { titlesHandler(it) })
                        }
                    }

                    is RestResultWithMessage -> {
                        // A failed load disables submission. No branch in this handler re-enables
                        // it.
                        ScreenHelpers.showMessage(activity, restResult.message, true, 1)
                        activity.setSubmitEnabled(false)
                    }

                    is EmptyRestResult ->
                        activity.showLoader()
                }
            }

            1 -> {
                // States
                val restResult = result as RestResult
                activity.hideLoader()
                when (restResult) {
                    is RestResultWithCode -> {
                        Objects.toString(restResult.payload)
                        @Suppress("UNCHECKED_CAST")
                        val states = restResult.payload as List<State>?
                        if (states != null) {
                            // Blank regions are dropped, so spinner positions index `stateNames`,
                            // not the original list. For example, regions ["A", "", "B"] become
                            // ["A", "B"], and position 1 means "B". The listener is given this
                            // same filtered list, so positions map back to the same names.
                            val stateNames = states.filter { it.Region.isNotEmpty() }.map { it.Region }
                            // Any exception while building or selecting is swallowed, which leaves
                            // the spinner unset or partly set up without notice.
                            try {
                                val adapter = ArrayAdapter(
                                    activity,
                                    R.layout.invoice_spinner_item, stateNames
                                )
                                activity.binding?.let {
                                    val spinner = it.stateSpinner as AppCompatSpinner
                                    spinner.adapter = adapter
                                    // The listener is attached before the selection is made, so
                                    // the chosen row is written back to `pendingTitle` through it.
                                    spinner.onItemSelectedListener =
                                        SpinnerItemSelectedListener(activity, stateNames, 0)

                                    val pending = activity.pendingTitle
                                    if (pending != null && pending.isNotEmpty()) {
                                        // The match is exact and case-sensitive against the
                                        // trimmed text that kind 0 stored, or the text a later
                                        // selection stored.
                                        val listState = stateNames.indexOfFirst { name -> name == activity.pendingTitle }
                                        spinner.setSelection(listState)
                                    } else {
                                        // With no stored state, the first non-blank region is
                                        // selected.
                                        spinner.setSelection(0)
                                    }
                                }
                            } catch (ex: Exception) {
                                // Spinner setup failures are ignored.
                            }
                        }
                    }
                    is RestResultWithMessage -> {
                        ScreenHelpers.showMessage(activity, restResult.message, true, 1)
                        activity.setSubmitEnabled(false)
                    }
                    is EmptyRestResult -> {
                        activity.showLoader()
                    }
                }
            }

            2 -> {
                // Titles
                val restResult = result as RestResult
                activity.hideLoader()
                when (restResult) {
                    is RestResultWithCode -> {
                        Objects.toString(restResult.payload)
                        @Suppress("UNCHECKED_CAST")
                        val titles = restResult.payload as List<Title>?
                        if (titles != null) {
                            // Titles follow the same filtering as states: blank entries are
                            // removed, and the filtered list is shared by the adapter and the
                            // listener.
                            val activeTitles = titles.filter { it.Title.isNotEmpty() }.map { it.Title }
                            try {
                                val adapter = ArrayAdapter(
                                    activity,
                                    R.layout.invoice_spinner_item, activeTitles
                                )
                                activity.binding?.let {
                                    val spinner = it.titleSpinner as AppCompatSpinner
                                    spinner.adapter = adapter
                                    spinner.onItemSelectedListener =
                                        SpinnerItemSelectedListener(activity, activeTitles, 1)

                                    // The title spinner preselects from `pendingState`, the field
                                    // that kind 0 fills from the details' title.
                                    val pendingTitle = activity.pendingState
                                    if (pendingTitle != null && pendingTitle.isNotEmpty()) {
                                        val listTitle = activeTitles.indexOfFirst { name -> name == activity.pendingState }
                                        spinner.setSelection(listTitle)
                                    } else {
                                        spinner.setSelection(0)
                                    }
                                }
                            } catch (ex: Exception) {
                                // Spinner setup failures are ignored.
                            }
                        }
                    }

                    is RestResultWithMessage -> {
                        ScreenHelpers.showMessage(activity, restResult.message, true, 1)
                        activity.setSubmitEnabled(false)
                    }

                    is EmptyRestResult ->
                        activity.showLoader()
                }
            }

            else -> {
                // Submission result
                val restResult = result as RestResult
                // On submission, a coded result closes the screen. A message result only shows the
                // message and leaves submit enabled, so the form can be sent again.
                activity.hideLoader()
                when (restResult) {
                    is RestResultWithCode -> activity.finish()
                    is RestResultWithMessage -> ScreenHelpers.showMessage(activity, restResult.message, true, 1)
                    is EmptyRestResult -> activity.showLoader()
                }
            }
        }
    }
}
