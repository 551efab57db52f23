package com.torvirel.cv.common.activities

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity
import com.torvirel.adrenox.alerts.activity.AlertsAndNotificationActivity
import com.torvirel.adrenox.alerts.activity.AudioAdActivity
import com.torvirel.adrenox.alerts.activity.ManufactureUpdateDialogActivity
import com.torvirel.adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.NotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity
import com.torvirel.adrenox.alerts.activity.VideoAdActivity
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.CalendarActivity
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity

/**
 * The activity passes itself as the callback for several async requests, which is why it
 * implements this many listener interfaces.
 */
class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ZoomChangeListener,
    BottomNavigationView.OnNavigationItemSelectedListener, ListCallback, DataListener, LiveTrackCallback,
    ManagementCallback, IndexListener, PlaceCallback, CvListMarker, ListResultCallback,
    ExpenseSelectionListener, SaveConfigResponseListener, SaveConfigListener {

    /**
     * Starts false, and the launch routing below only ever sets it to true.
     */
    var findMyCarMode: Boolean = false

    /**
     * Must be assigned before routeLaunchIntent reaches the fuelStationAppKill or
     * serviceCenterAppKill branch. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateRepository: AppUpdateRepository

    /**
     * Opens the screen that matches the notification or action extras this activity was started with.
     */
    fun routeLaunchIntent() {
        // The notification paths are taken only when extras exist and fromNotification is true.
        // Otherwise control falls through to the audio, video, action-button and app-kill checks
        // below.
        if (intent.extras != null && intent.getBooleanExtra("fromNotification", false)) {
            val alertType: String? = intent.getStringExtra("alert Type")
            val alertName: String? = intent.getStringExtra("alert_name")
            val alertVin: String? = intent.getStringExtra("alertEncryptedVin")
            val modelNumber: Boolean = intent.getBooleanExtra("modelNumber", false)
            // A value of -1 means the id was not sent, and it matches none of the special ids
            // checked below (352, 952, 1668).
            val uniqueNotificationId: Int = intent.getIntExtra("uniqueNotificationId", -1)
            // Branches are tested top-down and only the first match opens a screen, so id 352 wins
            // even when Refuel or any other flag is also set. Reordering these branches changes
            // which screen a notification opens.
            if (uniqueNotificationId == 352) {

                val alertDialogScreenIntent = Intent(this, CVSubscriptionHistoryActivity::class.java)
                // The key "alert Type" contains a space. Every sender and receiver must use this
                // exact spelling, or the value arrives as null.
                alertDialogScreenIntent.putExtra("alert Type", alertType)
                alertDialogScreenIntent.putExtra("vehicle_id", alertVin)
                alertDialogScreenIntent.putExtra("reg_number", intent.getStringExtra("reg_number"))
                alertDialogScreenIntent.putExtra("EXPIRY_DATE", intent.getStringExtra("EXPIRY_DATE"))
                alertDialogScreenIntent.putExtra("PAGE", 1)
                // Assigning flags replaces any flags set earlier instead of adding to them.
                alertDialogScreenIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(alertDialogScreenIntent)

            } else if (intent.getBooleanExtra("Refuel", false)) {
                val fuelEventInfo = Intent(this, FuelInfoEditActivity::class.java)
                fuelEventInfo.putExtra("alert Type", alertType)
                fuelEventInfo.putExtra("alert_name", alertName)
                fuelEventInfo.putExtra("uniqueNotificationId", uniqueNotificationId)
                // This always forwards true, because the branch is only entered when Refuel is
                // set.
                fuelEventInfo.putExtra("Refuel", intent.getBooleanExtra("Refuel", false))
                fuelEventInfo.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(fuelEventInfo)

            } else if (intent.extras != null && (intent.getBooleanExtra("Roadside Assistance", false) || intent.getBooleanExtra("pushToCarReceived", false))) {
                val rsa_id: String? = intent.getStringExtra("sharedLocationId")
                val alertDialogScreenIntent = Intent(this, SOSEcallPushToCarAlertDialogActivity::class.java)
                alertDialogScreenIntent.putExtra("alert Type", alertType)
                alertDialogScreenIntent.putExtra("alert_name", alertName)
                alertDialogScreenIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                alertDialogScreenIntent.putExtra("sharedLocationId", rsa_id)
                startActivity(alertDialogScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("remindLaterAppKill", false)) {
                val remindLaterScreenIntent = Intent(this, AlertDialogActivity::class.java)
                remindLaterScreenIntent.putExtra("remindLaterAppKill", true)
                remindLaterScreenIntent.putExtra("alert Type", alertType)
                remindLaterScreenIntent.putExtra("alert_name", alertName)
                // Here modelNumber is always sent as false, whereas the generic dialog branch
                // forwards the value that came in.
                remindLaterScreenIntent.putExtra("modelNumber", false)
                remindLaterScreenIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                remindLaterScreenIntent.putExtra("alertEncryptedVin", alertVin)
                remindLaterScreenIntent.putExtra("content", intent.getStringExtra("content"))
                startActivity(remindLaterScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("OtaNotification", false)) {

                // The ignoreCase equals on a nullable String is false for null, so a missing alert
                // type falls to the dialog branch.
                if (alertType.equals("111", true)) {
                    // If the content extra is absent or empty, nothing is opened for type 111, and
                    // this notification has no fallback screen.
                    if (!TextUtils.isEmpty(intent.getStringExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                    ) {
                        val url: String? = intent.getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")
                        val new_url = url?.substring(url.indexOf("Track") + 5)?.trim { it <= ' ' }
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(new_url))
                        startActivity(i)
                    }
                } else {
                    val notiImage: String? = intent.getStringExtra("OtaBitmapImage")
                    val username: String? = intent.getStringExtra("USER_NAME")
                    val otaOrOwnerAssistIntent = Intent(this, NotificationDialogActivity::class.java)
                    otaOrOwnerAssistIntent.putExtra("alert Type", alertType)
                    otaOrOwnerAssistIntent.putExtra("alert_name", alertName)
                    otaOrOwnerAssistIntent.putExtra("OtaBitmapImage", notiImage)
                    otaOrOwnerAssistIntent.putExtra("USER_NAME", username)
                    // Only forwarded when the key is present, so the dialog can tell "not sent"
                    // apart from an empty value.
                    if (intent.hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")) {
                        otaOrOwnerAssistIntent.putExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", intent.getStringExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                    }
                    startActivity(otaOrOwnerAssistIntent)
                }
            } else if (intent.extras != null && intent.getBooleanExtra("MuNotification", false)) {
                val notiImage: String? = intent.getStringExtra("MuBitmapImage")
                val notiSubType: String? = intent.getStringExtra("MuSubEventType")
                val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
                val knowMoreURL: String? = intent.getStringExtra("MuKnowMoreUrl")
                val manufUpdNotifIntent = Intent(this, ManufactureUpdateDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("alert_name", alertName)
                manufUpdNotifIntent.putExtra("MuBitmapImage", notiImage)
                manufUpdNotifIntent.putExtra("MuSubEventType", notiSubType)
                manufUpdNotifIntent.putExtra("MuAudioVideoUrl", videoURL)
                manufUpdNotifIntent.putExtra("MuKnowMoreUrl", knowMoreURL)
                startActivity(manufUpdNotifIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("GbcNotification", false)) {
                val notiImage: String? = intent.getStringExtra("MuBitmapImage")
                val notiSubType: String? = intent.getStringExtra("MuSubEventType")
                val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
                val knowMoreURL: String? = intent.getStringExtra("MuKnowMoreUrl")
                val manufUpdNotifIntent = Intent(this, GeoFenceBasedDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("alert_name", alertName)
                manufUpdNotifIntent.putExtra("MuBitmapImage", notiImage)
                manufUpdNotifIntent.putExtra("MuSubEventType", notiSubType)
                manufUpdNotifIntent.putExtra("MuAudioVideoUrl", videoURL)
                manufUpdNotifIntent.putExtra("MuKnowMoreUrl", knowMoreURL)
                startActivity(manufUpdNotifIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("MileStoneAchievement", false)) {
                val manufUpdNotifIntent =
                    Intent(this, MilestoneAchievementNotificationDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                startActivity(manufUpdNotifIntent)
            } else if (uniqueNotificationId == 952 &&
                intent.hasExtra("checklistId")) {
                val intentFromHomeScreen =
                    Intent(this, VCDriverChecklistActivity::class.java)
                // hasExtra guarantees the key exists, but getDoubleExtra still yields 1.0 if the
                // value was stored as another type.
                intentFromHomeScreen.putExtra(
                    "checklistId",
                    intent.getDoubleExtra("checklistId", 1.0)
                )
                if (intent.hasExtra("recordId")) {
                    intentFromHomeScreen.putExtra(
                        "recordId", intent.getStringExtra("recordId")
                    )
                }
                if (intent.hasExtra("vehicle_id")) {
                    intentFromHomeScreen.putExtra(
                        "vehicle_id", intent.getStringExtra("vehicle_id")
                    )
                }
                // NEW_TASK is assigned, not added, so this checklist start carries no other flags.
                intentFromHomeScreen.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentFromHomeScreen)
            }else if (uniqueNotificationId == 1668 && intent.hasExtra("balance")){
                // This local shadows the activity's launch intent for the rest of the block, so
                // every read of the incoming extras below must go through this.intent.
                val intent = Intent(this, CVTollAlertDetailsActivity::class.java)
                intent.putExtra("uniqueNotificationId", uniqueNotificationId)
                intent.putExtra("alert Type", alertType)

                // The branch condition already requires "balance", so this check always passes
                // here. It stays only as a guard if that condition changes.
                if (this.intent.hasExtra("balance")){
                    intent.putExtra("balance", this.intent.getStringExtra("balance"))
                }
                intent.flags=(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            else {
                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("modelNumber", modelNumber)
                alertDialogIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                alertDialogIntent.putExtra("alertEncryptedVin", alertVin)
                if (intent.hasExtra("content")) {
                    alertDialogIntent.putExtra("content", intent.getStringExtra(
                        "content"))
                }
                if (intent.hasExtra("checklistContent")) {
                    alertDialogIntent.putExtra("checklistContent", intent.getStringExtra(
                        "checklistContent"))
                }
                if (intent.hasExtra("EXPIRY_DATE")) {
                    alertDialogIntent.putExtra("EXPIRY_DATE", intent.getStringExtra(
                        "EXPIRY_DATE"))
                }
                if (intent.hasExtra("ODOMETER_VALUE")) {
                    alertDialogIntent.putExtra("ODOMETER_VALUE", intent.getStringExtra("ODOMETER_VALUE"))
                }
                if (intent.hasExtra("vehicle_id")) {
                    alertDialogIntent.putExtra("vehicle_id", intent.getStringExtra("vehicle_id"))
                }
                // The dialog is told it was opened from a notification and not from the history
                // screen.
                alertDialogIntent.putExtra("AlertDetailFromHistoryScreen", false)
                startActivity(alertDialogIntent)
            }
        } else if (intent.extras != null && intent.getBooleanExtra("Listen to Audio",
                false)) {
            val alertName: String? = intent.getStringExtra("alert_name")
            val notiImage: String? = intent.getStringExtra("MuBitmapImage")
            val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
            val audioIntent = Intent(this, AudioAdActivity::class.java)
            audioIntent.putExtra("alert_name", alertName)
            audioIntent.putExtra("MuBitmapImage", notiImage)
            audioIntent.putExtra("MuAudioVideoUrl", videoURL)
            audioIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(audioIntent)
        } else if (intent.extras != null && intent.getBooleanExtra("Watch Video",
                false)) {
            val alertName: String? = intent.getStringExtra("alert_name")
            val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
            val videoAdIntent = Intent(this, VideoAdActivity::class.java)
            videoAdIntent.putExtra("alert_name", alertName)
            videoAdIntent.putExtra("MuAudioVideoUrl", videoURL)
            videoAdIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(videoAdIntent)
        } else if (intent.extras != null && intent.getBooleanExtra("fromActionButton",
                false)) {

            // Skipped while the activity is finishing.
            if(!isFinishing){
                android.support.v4.media.session.b.I(this, "", getString(R.string.vehicle_location_not_found), "", false,
                    true, getString(R.string.ok), true)
            }

        } else {

            // This branch is reached when the launch came from no notification and from none of
            // the audio, video or action-button flags. If no flag matches, no screen is opened.
            val bundle = intent.extras
            if (bundle != null && intent.getBooleanExtra("fuelStationAppKill", false)) {

                appUpdateRepository.fetchServiceStationData(intent.getStringExtra("alertEncryptedVin"),
                    this)
            } else if (intent.extras != null && intent.getBooleanExtra("serviceCenterAppKill",
                    false)) {
                // Only this branch sets findMyCarMode before the fetch. The fuel-station branch
                // makes the same call with the flag left as it is, and nothing here resets it to
                // false.
                findMyCarMode = true
                appUpdateRepository.fetchServiceStationData(intent.getStringExtra("alertEncryptedVin"),
                    this)
            } else if (intent.extras != null && intent.getBooleanExtra("doneAppKill",
                    false)) {
                android.support.v4.media.session.b.I(this, "", getString(R.string.alert_dialog_upload_latest_document1), "", true,
                    false, "", true)
            } else if (intent.extras != null && intent.getBooleanExtra("liveTrackingAppKill",
                    false)) {
                x.d().a(intent.getStringExtra("alertEncryptedVin"), this)
            } else if (intent.extras != null && intent.getBooleanExtra("lampStatusAppKill",
                    false)) {
                val lampStatusScreenIntent = Intent(this, RemoteActivity::class.java)
                // The first preference read that throws skips every putExtra after it in the try.
                // If "vin" is missing, "model" is not sent either, yet the screen still opens with
                // activityID 2 and the lamp-off command.
                try {
                    lampStatusScreenIntent.putExtra("vin", EncryptedPreferences.getInstance().getString(
                        MahindraApplication.appContext, "vin"))
                    lampStatusScreenIntent.putExtra("model",
                        MahindraApplication.getInstance().userMobile)
                } catch (e: PreferenceNotFoundException) {
                    e.printStackTrace()
                }
                lampStatusScreenIntent.putExtra("activityID", 2)
                lampStatusScreenIntent.putExtra("forLampOffCommand", true)
                startActivity(lampStatusScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("GroupNotification",
                    false)) {
                CommonUtils.startActivityOf(this,CVOwnerAlertsAndNotificationActivity::class.java)
            } else if (intent.extras != null && intent.getBooleanExtra("pickupReminderAppKill",
                    false)) {
                CommonUtils.startActivityOf(this,CalendarActivity::class.java)
            } else if (intent.extras != null && intent.getBooleanExtra("gotoJourneyPlanner", false)) {
                val eventId: String? = intent.getStringExtra("addToCarEventId")
                val journeyPlannerCreateIntent =Intent(this, JourneyPlannerCreateActivity::class.java)
                journeyPlannerCreateIntent.putExtra("addToCarEventId",  eventId)
                journeyPlannerCreateIntent.putExtra("eventLocation",intent.getStringExtra("eventLocation"))
                startActivity(journeyPlannerCreateIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("CalenderEvent",
                    false)) {
                CommonUtils.startActivityOf(this, CalendarActivity::class.java)

            } else if(intent.extras != null && intent.getBooleanExtra("addToCar",false)) {

                val eventId: String? = intent.getStringExtra("addToCarEventId")
                val calenderScreenIntent = Intent(this, CalendarActivity::class.java)
                calenderScreenIntent.putExtra("addToCarEventId", eventId)
                // REORDER_TO_FRONT brings an existing CalendarActivity instance forward instead of
                // creating another one. That instance then gets the new extras through
                // onNewIntent.
                calenderScreenIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(calenderScreenIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("NOTIFICATIONPERSONALIZATION", false)) {
                val alertType: String? = intent.getStringExtra("alert Type")
                val alertName: String? = intent.getStringExtra("alert_name")
                val body: String? = intent.getStringExtra("body")
                val notificationPersonalizationScreenIntent = Intent(this, PersonalizationNotificationDialogActivity::class.java)
                notificationPersonalizationScreenIntent.putExtra("alert Type", alertType)
                notificationPersonalizationScreenIntent.putExtra("alert_name", alertName)
                notificationPersonalizationScreenIntent.putExtra("body", body)
                startActivity(notificationPersonalizationScreenIntent)
            } else if(intent.extras != null &&  intent.getBooleanExtra("JourneyReminder",false)
                || intent.getBooleanExtra("JourneyReassessment",false)) {
                val journeyPlanId: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerListIntent =Intent(this, JourneyPlannedListActivity::class.java)
                journeyPlannerListIntent.putExtra("JourneyID",  journeyPlanId)
                journeyPlannerListIntent.putExtra("isJourenyReassess", intent.getBooleanExtra("isJourenyReassess", false))
                // With REORDER_TO_FRONT, the JourneyID reaches an existing list screen through
                // onNewIntent, not onCreate.
                journeyPlannerListIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(journeyPlannerListIntent)
            }else if(intent.extras != null &&  intent.getBooleanExtra("viewRouteAppKilledState",false)) {
                val journeyPlanId2: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerViewIntent2 =Intent(this, ViewJourneyPlanActivity::class.java)
                journeyPlannerViewIntent2.putExtra("JourneyID",  journeyPlanId2)
                journeyPlannerViewIntent2.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(journeyPlannerViewIntent2)
            }else if(intent.extras != null && intent.getBooleanExtra("startNowAppKilledState",false)) {
                val journeyPlanId2: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerViewIntent2 =Intent(this, ViewJourneyPlanActivity::class.java)
                journeyPlannerViewIntent2.putExtra("JourneyID",  journeyPlanId2)
                journeyPlannerViewIntent2.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // This differs from viewRouteAppKilledState only by this extra, which asks the
                // view screen to start navigation.
                journeyPlannerViewIntent2.putExtra("startGoogleNav", true)
                startActivity(journeyPlannerViewIntent2)
            }else if (intent.extras != null && intent.getBooleanExtra("APP_KILL_DND_ACTIVATION_ALERT_ACTION",
                    false)) {
                // These are read again because the locals from the notification branch are out of
                // scope here. The id again defaults to -1 when it was not sent.
                val alertType =
                    intent.getStringExtra("alert Type")
                val alertName =
                    intent.getStringExtra("alert_name")
                val body =
                    intent.getStringExtra("body")
                val uniqueNotificationId: Int =
                    intent.getIntExtra("uniqueNotificationId", -1)


                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("body", body)
                alertDialogIntent.putExtra(
                    "uniqueNotificationId",
                    uniqueNotificationId
                )
                startActivity(alertDialogIntent)
            }else if (intent.extras != null && intent.getBooleanExtra("RemoteCommandStatusKill", false)) {
                val alertType: String? = intent.getStringExtra("alert Type")
                val intnt = Intent(this, AlertsAndNotificationActivity::class.java)
                try {
                    // The extras are added in order inside one try, so a missing "vin" also drops
                    // "model", "encryptedVin" and "alert Type". The screen is still started
                    // without them.
                    intnt.putExtra(
                        "vin", EncryptedPreferences.getInstance()
                            .getString(MahindraApplication.appContext, "vin")
                    )
                    intnt.putExtra("model", MahindraApplication.getInstance().userMobile)
                    intnt.putExtra(
                        "encryptedVin", EncryptedPreferences.getInstance()
                            .getString(
                                MahindraApplication.appContext,
                                "encryptedVin"
                            )
                    )
                    intnt.putExtra("alert Type", alertType)
                } catch (e: PreferenceNotFoundException) {
                    e.printStackTrace()
                }
                startActivity(intnt)
            } else if (intent.extras != null && intent.getBooleanExtra("NEWPOLLACTION", false)) {
                val pollIntent = Intent(this, CVFleetAnnouncementDetailsActivity::class.java)
                pollIntent.putExtra("poll_id",  intent.getStringExtra("poll_id"))
                startActivity(pollIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("CRASH_ALERT_ACTION",false)) {
                val alertType = intent.getStringExtra("alert Type")
                val alertName = intent.getStringExtra("alert_name")
                val body = intent.getStringExtra("body")
                val uniqueNotificationId: Int = intent.getIntExtra("uniqueNotificationId", -1)
                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("body", body)
                alertDialogIntent.putExtra(   "uniqueNotificationId",    uniqueNotificationId)
                startActivity(alertDialogIntent)
            }else if (intent.extras != null && intent.getBooleanExtra("AC_REMOTE_ALERT_ACTION",false)){
                val intentFromHomeScreen = Intent(this, CVOwnerAlertsAndNotificationActivity::class.java)
                // Page index 2 is passed as is. Its meaning depends on how the alerts screen
                // interprets anr_page.
                intentFromHomeScreen.putExtra("anr_page",  2)
                intentFromHomeScreen.flags= (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentFromHomeScreen)

            }
        }
    }

}
