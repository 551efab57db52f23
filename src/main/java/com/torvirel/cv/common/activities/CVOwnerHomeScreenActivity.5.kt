package com.torvirel.cv.common.activities

import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.j
import com.google.android.material.bottomnavigation.d
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.sos.activity.CVSOSActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.vehiclechecklist.activities.VCOwnerChecklistHistory

/**
 * Home screen for the fleet owner; every clickable view on the screen reports here, and onClick
 * picks the action by view id.
 */
class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener, j, ZoomChangeListener, d , ListCallback,
    DataListener, LiveTrackCallback, ManagementCallback, IndexListener, PlaceCallback, CvListMarker, ListResultCallback, ExpenseSelectionListener, SaveConfigResponseListener, SaveConfigListener {

    var user: User? = null
    /**
     * Both keys must be assigned before the profile image or name is tapped, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var displayNameKey:String
    lateinit var emailExtraKey:String
    /**
     * Stays 0.0 until a location is stored, so the SOS screen can receive 0.0, 0.0.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    /**
     * A null view matches no branch, so the click does nothing.
     */
    override fun onClick(v: View?) {
        when {
            (v?.id == R.id.cv_iv_notification_icon) -> {
                // Cleared before the alerts screen opens, so the unread marker is already off on
                // return.
                MahindraApplication.getInstance().hasUnreadNotifications = false
                CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVOwnerAlertsAndNotificationActivity::class.java)
            }
            (v?.id == R.id.iv_userimage || v?.id == R.id.tvDriverName) -> {
                val intent = Intent(this@CVOwnerHomeScreenActivity, EditUserProfileActivity::class.java)
                intent.putExtra(displayNameKey, user?.displayname)
                intent.putExtra("cno", user?.mobilenumber)
                intent.putExtra(emailExtraKey, user?.email)
                intent.putExtra("page", "home")
                // 55 is the request code that identifies this return from the profile screen in
                // onActivityResult.
                startActivityForResult(intent, 55)
            }
            (v?.id == R.id.home_navi) -> {
                try {
                    // Keeps its initial value unless the fleet list exists, is non-empty and its
                    // first vehicle has a non-empty vin; only that first vehicle is used.
                    var vin = ""
                    if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData
                            .vehicleList.size > 0 && !TextUtils.isEmpty((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle)
                            .vin) ) {
                        vin = (MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).vin
                    }
                    val intent = Intent(this, TurnByTurnNavigationActivity::class.java)
                    // This extra takes the first fleet vehicle's vin, while "vin" takes the app's
                    // selected vin, so the two can differ.
                    intent.putExtra("encryptVin", vin)
                    intent.putExtra("vin", MahindraApplication.getInstance().selectedVin)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
            (v?.id == R.id.home_sos) -> {
                try {
                    var vin = ""
                    if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData
                            .vehicleList.size > 0 && !TextUtils.isEmpty((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle)
                            .vin) ) {
                        vin = (MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).vin
                    }
                    val intent = Intent(this@CVOwnerHomeScreenActivity, CVSOSActivity::class.java)
                    intent.putExtra("latitude", latitude)
                    intent.putExtra("longitude", longitude)
                    intent.putExtra("vin",
                        vin
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
            (v?.id == R.id.home_trip) -> CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVTripSummaryListActivity::class.java)
            (v?.id == R.id.cv_vehicle_live_find_car_btn) -> {
                if(MahindraApplication.getInstance().fleetData!=null && MahindraApplication.getInstance().fleetData
                        .vehicleList!=null){
                    showLoader()
                    x.d().a((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).encrptVin,this)
                }
            }
            (v?.id == R.id.cv_iv_search_icon) -> CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVHomeVehicleListActivity::class.java)
            (v?.id == R.id.cv_vehicle_checklist) -> {
              // The owner id is converted with toInt(), so the receiver must read it as an Int
              // extra.
              startActivity(Intent( this,  VCOwnerChecklistHistory::class.java).putExtra("ownerId",
                  MahindraApplication.getInstance().fleetData.id.toInt()))
            }
            (v?.id == R.id.home_vehicle_details_layout)->{
                // Clicks on the vehicle details layout are ignored
            }
            (v?.id == R.id.cv_home_vehicle_expense_layout)->{
                CommonUtils.startActivityOf(this,ExpenseManagementHomescreenActivity::class.java)
            }
            (v?.id == R.id.cv_vehicle_varient_type)->{
                val dbConnect: SQLiteOpenHelper = ConnectDatabaseHelper.getInstance(this)
                try {
                    // A null where clause deletes every row in fueldiary; use closes the database
                    // when the block ends.
                    dbConnect.writableDatabase.use { db ->
                        db.delete("fueldiary", null, null)
                        DatabaseUtils.queryNumEntries(db, "fueldiary")
                    }
                } catch (e: SQLiteException) {
                    // The error is swallowed, so the fleet details still open.
                    e.message
                }
                // Runs whether or not the delete succeeded.
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_img) ->{
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_varient_name) ->{
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_reg_no) ->{
                openMyFleetDetails()
            }
        }
    }

}
