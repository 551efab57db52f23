package com.torvirel.cv.fleetannouncement.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.fleetannouncement.adapters.FleetAnnouncementAdapter
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.viewmodel.FetchAnnouncementsContinuation
import kotlinx.coroutines.launch

/**
 * The fleet announcements list: search, like/dislike, open the comments, delete one's own and,
 * for owners and managers, create a new one. Results come back through HomeResponseHandler:
 * 0 a delete, 1 the list, 2 a reaction.
 */
class CVFleetAnnouncementHomeActivity : BaseActivity() {

    lateinit var fleetAnnouncementAdapter: FleetAnnouncementAdapter
    var selectedAnnouncement: FleetAnnouncementModel? = null
    var fleetAnnouncement: FleetAnnouncementModel? = null
    var searchQuery: String = ""

    @get:JvmName("announcementViewModel")
    val announcementViewModel: AnnouncementViewModel by viewModels()

    fun getAnnouncementViewModel(): AnnouncementViewModel = announcementViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyText: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_fleet_announcement_home)
        findViewById<TitleBarView>(R.id.title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_fleet_announcement), false)
        recyclerView = findViewById(R.id.rv_announcements)
        emptyText = findViewById(R.id.tv_no_data)
        val createButton = findViewById<View>(R.id.btn_create_announcement)
        createButton.visibility =
            if (com.google.android.play.core.splitinstall.UserRoleHelpers.isOwner() || com.google.android.play.core.splitinstall.UserRoleHelpers.isFleetManager()) View.VISIBLE else View.GONE
        createButton.setOnClickListener(DispatchingClickListener(this, 19))

        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        val deleteReference = ActivityMethodReference(1, this, CVFleetAnnouncementHomeActivity::class.java,
            "onAnnouncementDeleteClick", "onAnnouncementDeleteClick(Ljava/lang/Object;)V", 0, 2)
        val openReference = ActivityMethodReference(1, this, CVFleetAnnouncementHomeActivity::class.java,
            "onAnnouncementClick", "onAnnouncementClick(Ljava/lang/Object;)V", 0, 3)
        val reaction = FleetActionFunction(3, this)
        fleetAnnouncementAdapter = FleetAnnouncementAdapter(this, announcementViewModel,
            { deleteReference.invoke(it) },
            { item, isLike -> if (item != null) reaction.invoke(item, isLike) },
            { if (it != null) openReference.invoke(it) },
            backCallback,
            { updateEmptyState(false) })
        fleetAnnouncementAdapter.announcementList = mutableListOf()
        fleetAnnouncementAdapter.announcementFilteredList = mutableListOf()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = fleetAnnouncementAdapter

        val search = findViewById<EditText>(R.id.et_search)
        search.addTextChangedListener(CheckoutDialogHolder(this, 27))
        search.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                searchQuery = s?.toString() ?: ""
            }
        })

        ErrorMessages.announcementDetailHandler.observe(this, FunctionObserverAdapter(0, HomeResponseHandler(this, 0)))
        ErrorMessages.listAnnouncementsHandler.observe(this, FunctionObserverAdapter(1, HomeResponseHandler(this, 1)))
        ErrorMessages.saveAnnouncementHandler.observe(this, FunctionObserverAdapter(2, HomeResponseHandler(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        // Read again on each return, so an announcement created meanwhile shows up.
        announcementViewModel.viewModelScope.launch(block = FetchAnnouncementsContinuation(null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter leaves the list, so FleetAnnouncementAdapter cancels its poll countdowns.
        recyclerView.adapter = null
    }

    /** An empty result means a request has just been sent. */
    fun showEmptyState() {
        showLoader()
    }

    /** Shows the list when it has announcements, else the no-data text. */
    fun updateEmptyState(hasData: Boolean) {
        recyclerView.visibility = if (hasData) View.VISIBLE else View.GONE
        emptyText.visibility = if (hasData) View.GONE else View.VISIBLE
    }
}
