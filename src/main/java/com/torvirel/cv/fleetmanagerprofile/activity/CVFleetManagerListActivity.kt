/*
 * Shows the fleet managers in a searchable list. onCreate inflates the layout, wires the search
 * field and gives a FleetManagerListAdapter to the binding. Every onResume shows the loader and
 * asks the view model to fetch managers, passing this activity as listener. Results return through
 * onDataLoaded, which replaces both adapter lists and reattaches a swipe helper, or through
 * onError2 and onMessageShown, which hide the loader and show a message. onRetry drops the row at
 * pendingRemovePosition, and onRetry2 opens the add screen only while fewer than four managers are
 * listed.
 */
package com.torvirel.cv.fleetmanagerprofile.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.FleetManagerProfileBinding
import com.torvirel.adrenox.databinding.FleetManagerSearchBinding
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.drivermanagement.listener.ErrorListener
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerListAdapter
import com.torvirel.cv.fleetmanagerprofile.adapter.ProfileItemCallback
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerActionListener
import com.torvirel.cv.fleetmanagerprofile.viewmodel.FleetManagerViewModel

class CVFleetManagerListActivity : BaseActivity(), ProgressHost, ActionListener, FleetManagerActionListener, ProfileItemCallback, ErrorListener {

    var viewModel: FleetManagerViewModel? = null
    @JvmField
    var fleetAdapter: FleetManagerListAdapter? = null
    @JvmField
    var binding: FleetManagerSearchBinding? = null
    /**
     * Row index that onRetry removes from the adapter; it starts at DEFAULT_INDEX and nothing in
     * this class changes it.
     */
    var pendingRemovePosition = DEFAULT_INDEX
    /**
     * Kept so that a later onDataLoaded can detach the previous helper before attaching a new one.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_cv_fleet_manager_list, null, false)
        setContentView(binding?.root)
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, resources.getString(R.string.cv_fleet_manager_list), true)
        binding?.searchEditText?.let {
            it.addTextChangedListener(SearchFieldWatcher(2, this, it))
            it.setOnTouchListener(ClearButtonTouchListener(it, 0))
        }
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(FleetManagerViewModel::class.java)
        fleetAdapter = FleetManagerListAdapter(this, this)
        // Set the adapter variable on the binding and schedule a rebind
        binding?.let {
            val bindingImpl = it as FleetManagerSearchBinding
            bindingImpl.adapter = fleetAdapter
            // The dirty flags are ORed while holding the binding's own lock; invalidateAll then
            // schedules the rebind that pushes the adapter into the views.
            synchronized(bindingImpl) {
                bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
            }
            bindingImpl.notifyChange()
            bindingImpl.invalidateAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list is fetched again after returning from the
        // add screen; the loader stays until onDataLoaded or onMessageShown hides it.
        showLoader()
        viewModel?.fetchManagers(this)
    }

    override fun onError2(message: String?) {
        onMessageShown(message ?: "")
    }

    override fun onDataLoaded(items: List<*>?) {
        // A null result, or one holding only nulls, becomes an empty list, which takes the else
        // branch and marks the binding unselected.
        val data = items.orEmpty().filterNotNull()
        hideLoader()
        if (data.isNotEmpty()) {

            fleetAdapter?.apply {
                // managerCopy and managers both end up as the new data, so earlier results are
                // replaced, not appended.
                if (this.managerCopy.isNotEmpty()) {
                    this.managerCopy = listOf()
                    this.managers = listOf()
                }
                this.managerCopy = data
                this.managers = data
                notifyDataSetChanged()
            }
            binding?.setSelected(true)
            try {
                val callback = SwipeDeleteCallback(this, 17)
                val itemTouchHelper = ItemTouchHelper(callback)
                // Detaching the old helper first keeps repeated loads from stacking swipe handlers
                // on the same RecyclerView; if building or attaching throws, the exception is
                // ignored and the list has no swipe support.
                swipeTouchHelper?.attachToRecyclerView(null)
                itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
                swipeTouchHelper = itemTouchHelper
            } catch (e: Exception) {
                e.message
            }
        } else {
            binding?.setSelected(false)
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
    }

    override fun onRetry() {
        hideLoader()
        binding?.adapter?.apply {
            // The row is removed from a copy of managers, and the copy is assigned back, so the
            // adapter's list is replaced rather than changed in place; removeAt needs position
            // within 0 until size.
            val position = pendingRemovePosition
            val updatedManagers = ArrayList(managers)
            updatedManagers.removeAt(position)
            managers = updatedManagers
            notifyItemRemoved(position)
        }
        binding?.adapter?.notifyDataSetChanged()
    }

    override fun hideProgress() {
        // Ending progress here closes the screen rather than hiding a spinner.
        onBackPressed()
    }

    override fun onMessageShown(message: String) {
        binding?.adapter?.apply{
            notifyDataSetChanged()
        }
        hideLoader()
        if (!isFinishing) {
            // When errorMessages returns exactly two parts, they are joined and shown; any other
            // count shows an empty message. A finishing activity shows nothing.
            val errorMessage = okhttp3.internal.platform.SharedHelpers.errorMessages(message)
            if (errorMessage.size == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "" + errorMessage[0] + errorMessage[1], true, 6)
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onRetry2() {
        val size = binding?.adapter?.managers?.size
        // Example: with three managers listed, 3 < 4 opens CVAddFleetManagerActivity; with four,
        // the onboarding limit message is shown instead.
        if (size!! < 4) {
            startActivity(Intent(this, CVAddFleetManagerActivity::class.java))
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, resources.getString(R.string.manager_onboard_error_info), true, 6)
        }
    }
}
