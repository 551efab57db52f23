/*
 * Builds the vehicle picker by hand: each required child of the inflated layout is checked, then a
 * RecyclerView is filled with the application's fleet vehicle list through MultiViewTypeAdapter,
 * with a method reference to onSelectVehicleClick. Shared state runs through selectedPosition,
 * which indexes fleetData.vehicleList for every extra sent on. onSaveConfigResponse records the
 * link state from the reply. When balance is supported it submits a toll entry through
 * TollDiaryViewModel. It then starts either the recharge history or the account linking screen,
 * and finishes this one. onSaveConfigResult only stores a balance, and both failure callbacks hide
 * the loader and show the text.
 */
package com.torvirel.cv.tolldiary.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.ListWithTitleBarBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.model.SaveConfigResponse
import com.torvirel.cv.tolldiary.model.TollPlazaResponse
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel

/**
 * Lists the fleet's vehicles, then routes on the save-config reply: to recharge history when an
 * account is linked, otherwise to account linking. Both routes use the vehicle tapped.
 */
class CVTollVehicleListActivity : BaseActivity(), ProgressHost, SaveConfigResponseListener, SaveConfigListener {


    // region Variables
    private var binding: ListWithTitleBarBinding? = null

    /**
     * Set from each save-config reply and read in the same call to pick the next screen; it is
     * also sent on as the is_account_linked extra.
     */
    private var accountLinked = false
    /**
     * Copied from the reply's bankId; like the provider name and balance flag below, it only
     * changes when the reply carries a non-null bankId and a non-empty bankName.
     */
    private var linkedBillerId: String? = null
    private var linkedProviderName: String? = null
    private var balanceSupported: Boolean = false
    /**
     * Filled only by onSaveConfigResult and null until then; a reply missing any level of the
     * chain leaves the older value in place.
     */
    private var balance: String? = null
    /**
     * Set in onCreate. onSaveConfigResponse submits a toll entry only when this is non-null,
     * although that call goes through the TollDiaryViewModel class and not through this instance.
     */
    var tollViewModel: TollDiaryViewModel? = null
    /**
     * Must stay within fleetData.vehicleList, since every extra is read at this index and an index
     * past the end throws.
     */
    var selectedPosition = DEFAULT_POSITION

    // endregion

    companion object {
        /**
         * Index into the fleet vehicle list for the vehicle whose registration number, id and vin
         * are sent on, until a vehicle is tapped.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Both failure callbacks do the same work: they end the loading state and hand the text, which
     * may be null, to ScreenHelpers.showMessage with identical flags, so the user stays on this
     * list.
     */
    override fun onResponseFailure(throwable: String?) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, throwable, true, 6)
    }

    override fun onFailure(errorMsg: String?) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
    }

    override fun onSaveConfigResult(response: TollPlazaResponse?) {
        // The isFinishing guard stops a reply that arrives after finish() from touching a closing
        // activity.
        if (!isFinishing) {
            hideLoader()
            if (response != null && response.data != null && response.data.fastag != null && response.data.fastag.balance != null) {
                balance = response.data.fastag.balance
            }
        }
    }

    override fun onSaveConfigResponse(response: SaveConfigResponse?) {
        if (!isFinishing) {
            // The link counts only if the reply, dataModel and bankId are non-null and bankName is
            // non-empty; for example, bankId "12" with bankName "" takes the unlinked branch.
            if (response != null && response.dataModel != null && response.dataModel.bankId != null && !TextUtils.isEmpty(response.dataModel.bankName)) {
                accountLinked = true
                linkedBillerId = response.dataModel.bankId
                linkedProviderName = response.dataModel.bankName
                balanceSupported = response.dataModel.isBalanceSupported
                // With balance support the loader stays up while a toll entry is submitted for the
                // selected vehicle's registration number, with this activity as listener. Without
                // balance support the loader is hidden here.
                if (balanceSupported) {
                    if (tollViewModel != null) {
                        TollDiaryViewModel.submitTollEntry(response.dataModel.bankId, MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].registrationNumber, this)
                    }
                } else {
                    hideLoader()
                }
            } else {
                hideLoader()
                // The flag is cleared explicitly so that a linked state left by an earlier reply
                // cannot route this one to recharge history.
                accountLinked = false
            }

            // Routing happens in this same call for both branches. The intent carries the balance
            // field as it stands now, and onSaveConfigResult only updates that field and starts
            // nothing.
            if (accountLinked) {
                // The variant is copied into the application only when present, so an older
                // vehicleVariant survives a vehicle without one. This branch null-checks the list,
                // but the unlinked branch does not.
                if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].variant != null) {
                    MahindraApplication.getInstance().vehicleVariant = MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].variant
                }
                val intent = Intent(this@CVTollVehicleListActivity, CVTollRechargeHistoryActivity::class.java)
                intent.putExtra("balance", balance)
                intent.putExtra("reg_number", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].registrationNumber)
                intent.putExtra("is_account_linked", accountLinked)
                intent.putExtra("linked_biller_id", linkedBillerId)
                intent.putExtra("linked_provider_name", linkedProviderName)
                intent.putExtra("is_balance_supported", balanceSupported)
                // The numeric id travels as a string, and the vin is sent unchanged under the
                // vehicleid_encrypt key.
                intent.putExtra("vehicle_id", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].id.toString())
                intent.putExtra("vehicleid_encrypt", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].vin)
                startActivity(intent)
                // Finishing after the start takes this list off the back stack, so back from the
                // next screen skips it.
                finish()
            } else {
                // Same variant copy as the linked branch, but without the list null check.
                if (MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].variant != null) {
                    MahindraApplication.getInstance().vehicleVariant = MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].variant
                }
                val intent = Intent(this@CVTollVehicleListActivity, CVAccountLinkActivity::class.java)
                intent.putExtra("reg_number", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].registrationNumber)
                intent.putExtra("vehicle_id", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].id.toString())
                intent.putExtra("vehicleid_encrypt", MahindraApplication.getInstance().fleetData.vehicleList[selectedPosition].vin)
                startActivity(intent)
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and no attach, so the root keeps only its own layout params
        // until setContentView adds it.
        val rootView = layoutInflater.inflate(R.layout.activity_toll_vehicle_list, null, false)
        // Every required child is looked up in turn; the first one missing is reported below.
        var missingId = R.id.cv_toll_titlebar
        // missingId is advanced before each lookup, so when a lookup fails it still names the view
        // that was not found.
        val titleBar = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_toll_titlebar, rootView) as TitleBarView?
        if (titleBar != null) {
            missingId = R.id.gl_search_bar_left
            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.gl_search_bar_left, rootView) as Guideline?) != null) {
                missingId = R.id.gl_search_bar_right
                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.gl_search_bar_right, rootView) as Guideline?) != null) {
                    missingId = R.id.guide_bottom
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_bottom, rootView) as Guideline?) != null) {
                        missingId = R.id.guide_left
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_left, rootView) as Guideline?) != null) {
                            missingId = R.id.guide_right
                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_right, rootView) as Guideline?) != null) {
                                missingId = R.id.guide_top
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_top, rootView) as Guideline?) != null) {
                                    missingId = R.id.toll_et_search
                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.toll_et_search, rootView) as AppCompatEditText?) != null) {
                                        missingId = R.id.toll_search_clear
                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.toll_search_clear, rootView) as AppCompatImageView?) != null) {
                                            missingId = R.id.toll_vehicle_recyclerView
                                            val recyclerView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.toll_vehicle_recyclerView, rootView) as RecyclerView?
                                            if (recyclerView != null) {
                                                missingId = R.id.toll_vehicle_search_bar
                                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.toll_vehicle_search_bar, rootView) as ConstraintLayout?) != null) {
                                                    // With every child found, the root must be a
                                                    // ConstraintLayout. The binding keeps only the root,
                                                    // title bar and RecyclerView; the other views are
                                                    // only checked for presence.
                                                    val layout = rootView as ConstraintLayout
                                                    binding = ListWithTitleBarBinding(layout, titleBar, recyclerView)
                                                    setContentView(layout)
                                                    binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, getString(R.string.select_vehicle), false)
                                                    binding?.recyclerView?.setHasFixedSize(true)
                                                    binding?.recyclerView?.let { com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1) }
                                                    // ViewModelProvider scopes the view model to this
                                                    // activity, so it survives configuration changes.
                                                    tollViewModel = androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel::class.java) as TollDiaryViewModel
                                                    // Function reference to onSelectVehicleClick(MyFleetVehicle)
                                                    val selectVehicleReference = ActivityMethodReference(1, this, CVTollVehicleListActivity::class.java,
                                                            "onSelectVehicleClick",
                                                            "onSelectVehicleClick(Lcom/torvirel/cv/common/responses/models/MyFleetVehicle;)V",
                                                            0, 21)
                                                    // This is the same list object that selectedPosition
                                                    // later indexes, so adapter rows and the extras
                                                    // refer to one list.
                                                    val vehicleList: List<MyFleetVehicle> = MahindraApplication.getInstance().fleetData.vehicleList
                                                    val vehicleAdapter = MultiViewTypeAdapter(selectVehicleReference, vehicleList, this)
                                                    binding?.recyclerView?.adapter = vehicleAdapter
                                                    // The return skips the throw below, which is reached
                                                    // only when a lookup came back null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form of the first missing view, for
        // example the name of toll_et_search when only that view is absent.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
