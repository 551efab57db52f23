package com.torvirel.cv.remoteac.activity

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.m4u.fragments.MultiTextWatcher
import com.torvirel.cv.remoteac.adapter.AcVehicleAdapter
import com.torvirel.cv.remoteac.models.AcStatusRequest
import com.torvirel.cv.remoteac.models.AcVehicleModel
import com.torvirel.cv.remoteac.responses.GetVehicle
import com.torvirel.cv.remoteac.rest.RemoteAcViewModel
import com.torvirel.cv.remoteac.rest.requestAcInfo
import com.torvirel.cv.remoteac.rest.requestAcStatus
import java.util.Locale

/**
 * Fleet remote AC: lists the vehicles with remote AC and their AC state, filters them by
 * registration number, and switches a vehicle's AC after the PIN check (PinProtectionActivity,
 * activityID 7, request code 4).
 */
class CVRemoteAcActivity : BaseActivity() {

    /** Row views of the screen: j root, k title bar, l search field, m clear button, n list. */
    var binding: androidx.core.provider.FourViewBinding? = null
    var acVehicleAdapter: AcVehicleAdapter? = null
    /** The vehicle whose switch was pressed; its status already holds the requested state. */
    var acVehicleModel: AcVehicleModel? = null
    var viewModel: RemoteAcViewModel? = null
    private var emptyText: AppCompatTextView? = null
    private val progressDialog: ProgressDialogCallback = ProgressDialogCallback.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_remote_ac)
        val root = findViewById<View>(R.id.cv_remote_ac_root)
        val titleBar = findViewById<TitleBarView>(R.id.cv_remote_ac_title_bar)
        val searchInput = findViewById<AppCompatEditText>(R.id.cv_remote_ac_search)
        val clearSearch = findViewById<ImageView>(R.id.cv_remote_ac_clear_search)
        val list = findViewById<RecyclerView>(R.id.cv_remote_ac_list)
        emptyText = findViewById(R.id.cv_remote_ac_empty)
        binding = androidx.core.provider.FourViewBinding(root, titleBar, searchInput, clearSearch, list, 0)

        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_remote_ac_title), false)
        val selectVehicleReference = ActivityMethodReference(1, this, CVRemoteAcActivity::class.java,
            "onRemoteAcVehicleSelected",
            "onRemoteAcVehicleSelected(Ljava/lang/Object;)V",
            0, 16)
        acVehicleAdapter = AcVehicleAdapter(this, selectVehicleReference)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = acVehicleAdapter
        searchInput.addTextChangedListener(MultiTextWatcher(this, 4))
        clearSearch.setOnClickListener(DispatchingClickListener(this, 28))

        val model = ViewModelProvider(this).get(RemoteAcViewModel::class.java)
        viewModel = model
        val holder = model.stateHolder!!
        (holder.l as MutableLiveData<Any?>).observe(this) { onVehiclesResult(it) }
        (holder.j_2 as MutableLiveData<Any?>).observe(this) { onStatusResult(it) }
        requestAcInfo(model)
    }

    private fun onVehiclesResult(result: Any?) {
        when {
            result is EmptyRestResult -> progressDialog.showCircularProgress(this)
            result is RestResult -> {
                progressDialog.dismissCircularProgress()
                val data = result.payload as GetVehicle?
                if (data != null) {
                    val adapter = acVehicleAdapter!!
                    adapter.vehicles.clear()
                    adapter.vehicles.addAll(data.vehicles)
                    adapter.filteredVehicles = ArrayList(data.vehicles)
                    adapter.notifyDataSetChanged()
                    emptyText?.visibility = if (data.vehicles.isEmpty()) View.VISIBLE else View.GONE
                } else if (result.message != null) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, false, 6)
                }
            }
        }
    }

    private fun onStatusResult(result: Any?) {
        when {
            result is EmptyRestResult -> progressDialog.showCircularProgress(this)
            result is RestResult -> {
                progressDialog.dismissCircularProgress()
                if (result.message != null) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, false, 6)
                }
                // The list is read again so each row shows the state the server now holds.
                requestAcInfo(viewModel!!)
            }
        }
    }

    /** The PIN screen answers 2 to switch the AC on and 3 to switch it off. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val vehicle = acVehicleModel
        if (requestCode != 4 || data == null || vehicle == null) return
        val status = when (data.getIntExtra("REMOTE_AC_LAUNCH_RESULT", 0)) {
            2 -> 1
            3 -> 2
            else -> return
        }
        requestAcStatus(viewModel!!, AcStatusRequest(vehicle.vehicleId, status, currentAddress()))
    }

    /** The address of the phone's last known position, which the server logs with the request. */
    private fun currentAddress(): String {
        val location = MahindraApplication.getInstance().lastLocation ?: return ""
        return try {
            @Suppress("DEPRECATION")
            Geocoder(this, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
                ?: "${location.latitude},${location.longitude}"
        } catch (e: Exception) {
            "${location.latitude},${location.longitude}"
        }
    }
}
