/*
 * Shows remote-log entries grouped by calendar day in a sectioned RecyclerView. onCreate fetches
 * the view model and onCreateView builds the list, handing the adapter the same day-keyed map that
 * addLogEntry fills. onResume runs only when the network is available: it shows a progress dialog,
 * observes a LiveData taken from the view model's state holder, and launches requestAcConfig in
 * the view model's scope. onCancelled closes the progress dialog and onDestroy clears the Handler.
 * onResume dereferences progressLoader with !!, so it relies on onCreateView having run first.
 */
package com.torvirel.adrenox.alerts.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.alerts.adapter.AlertsSectionAdapter
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.remote.viewmodel.RemoteViewModel
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.remoteac.responses.RemoteLogList
import com.torvirel.cv.remoteac.rest.RemoteAcViewModel
import com.torvirel.cv.remoteac.rest.requestAcConfig
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TreeMap
import kotlinx.coroutines.launch
class RemoteLogFragment : MahindraBaseFragment(), VehicleInfoCallback {
    /**
     * Assigned in onCreate through ViewModelProvider(this), so the instance is scoped to this
     * fragment and kept across its configuration changes.
     */
    lateinit var viewModel: RemoteAcViewModel

    lateinit var recyclerView: RecyclerView
    lateinit var emptyText: TextView
    /**
     * Filled in onCreateView from ProgressDialogCallback.getInstance(); stays null until then, and
     * onResume uses it with !!.
     */
    var progressLoader: ProgressDialogCallback? = null

    // Log entries grouped by day, newest day first
    val logsByDate: TreeMap<Date, MutableList<RemoteLogList>> =
        TreeMap(Collections.reverseOrder())
    /**
     * Set in onCreateView to the adapter that is also attached to recyclerView.
     */
    lateinit var adapter: AlertsSectionAdapter

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * onDestroy removes everything still queued on it.
     */
    val handler: Handler = Handler()
    /**
     * Registered in onResume with this fragment as the lifecycle owner, so LiveData only delivers
     * to it while the fragment is started.
     */
    val observer: ResultObserver = ResultObserver(this, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remote = androidx.lifecycle.ViewModelProvider(this).get(RemoteViewModel::class.java)
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(RemoteAcViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_remote_log, container, false)
        recyclerView = view.findViewById<View>(R.id.rv_all_remote_list) as RecyclerView
        emptyText = view.findViewById<View>(R.id.tv_no_remote) as TextView
        progressLoader = ProgressDialogCallback.getInstance()
        // The list starts visible and the empty-state text hidden; nothing in this class switches
        // them back.
        recyclerView!!.visibility = View.VISIBLE
        emptyText!!.visibility = View.GONE
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.getActivity())
        recyclerView!!.setLayoutManager(layoutManager)
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView)
        recyclerView!!.setHasFixedSize(true)
        val sectionAdapter = AlertsSectionAdapter(1)
        sectionAdapter.hostActivity = this.getActivity()
        // The adapter is given this TreeMap instance itself, so days and entries added later by
        // addLogEntry are in the map it holds, but nothing here notifies it of changes.
        sectionAdapter.alertsByDate = logsByDate
        // Accepted as the listener because this fragment implements VehicleInfoCallback.
        sectionAdapter.alertListener = this
        adapter = sectionAdapter
        recyclerView!!.setAdapter(sectionAdapter)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so nothing posted to the
        // Handler runs after the fragment is destroyed.
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun onCancelled() {
        // Dismisses only while the fragment is attached and the dialog is actually showing.
        if (this.getActivity() != null && this.isAdded()) {
            if (progressLoader != null && progressLoader!!.isShowing) progressLoader!!.dismissCircularProgress()
        }
    }

    override fun onFailure(errorMessage: String?) {
        timber.log.Timber.d(errorMessage)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When offline the whole block is skipped: no progress dialog, no observer and no request.
        if (CommonHelper.isNetworkAvailable(this.getActivity())) {
            // Checking isShowing keeps a second resume from stacking another progress dialog on
            // top of one already open.
            if (this.getActivity() != null && this.isAdded() && !progressLoader!!.isShowing) {
                android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(this.getActivity())
                val activity = this.getActivity()
                this.getResources().getString(R.string.please_wait)
                progressLoader!!.showCircularProgress(activity)
            }
            // A null stateHolder leaves liveData null, and the !! on the next step then throws, so
            // this needs the view model's holder to be set.
            val holder: com.google.crypto.tink.aead.StatusCallbackDispatcher? = viewModel!!.stateHolder
            val liveData: LiveData<*>? =
                if (holder != null) holder.k as MutableLiveData<*> else null
            // Observing again on a later resume with the same observer and owner does not add a
            // duplicate; LiveData keeps the existing registration.
            liveData!!.observe(this, observer)
            // Launched in viewModelScope, so the request is tied to the view model's life rather
            // than the fragment's view and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { requestAcConfig(viewModel) }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onVehicleInfo(
        VIN: String?,
        modelCode: String?,
        modelName: String?,
        externalDeviceId: String?
    ) {
    }

    /**
     * Null items and items without requestTimestamp are ignored. The timestamp goes through
     * toLong() and is read by Date as epoch milliseconds. Formatting to dd/MM/yyyy and parsing
     * back drops the time of day in the default time zone, so 15:42 and 09:10 on the same day both
     * map to midnight of that day. Entries therefore share one key per day, and the
     * reverse-ordered map puts the newest day first.
     */
    fun addLogEntry(item: RemoteLogList?) {
        val timeStamp = item?.requestTimestamp
        if (item != null && timeStamp != null) {
            val curDate = Date(timeStamp.toLong())
            val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateOnly = formatter.parse(formatter.format(curDate))

            // Creates the day's list on first use; later entries for that day are appended in
            // arrival order.
            if (!logsByDate.containsKey(dateOnly)) logsByDate[dateOnly] = ArrayList<RemoteLogList>()
            logsByDate[dateOnly]!!.add(item)
        }
    }
}
