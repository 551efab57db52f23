/*
 * Handles taps on a fleet manager row's icons, branching on mode. Mode 0 passes the row's manager
 * to CVAddFleetManagerActivity, and any other value opens the phone dialer with the manager's
 * contact. It reads managers and callIconListener from the adapter when the click happens, using
 * the position captured when the row was bound.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel

class FleetManagerRowClickListener(
    private val adapter: FleetManagerListAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val context = adapter.activity
                val intent = Intent(context, CVAddFleetManagerActivity::class.java)
                // The cast throws ClassCastException if the stored manager is not Parcelable.
                intent.putExtra("manager_obj", adapter.managers[position] as Parcelable)
                context.startActivity(intent)
            }

            else -> {
                // If callIconListener is still null, this branch does nothing at all.
                adapter.callIconListener?.let { listener ->
                    val phoneNumber =
                        (adapter.managers[position] as FleetManagerListDataModel).contact.toString()
                    // The callback must be the list activity itself, or this cast throws.
                    val listActivity = listener as CVFleetManagerListActivity
                    // A result of 0 means PERMISSION_GRANTED. Without the permission, the activity
                    // asks for CALL_PHONE with request code 1 and does not dial.
                    if (ContextCompat.checkSelfPermission(listActivity, "android.permission.CALL_PHONE") == 0) {
                        // An empty contact opens nothing. The trim drops surrounding spaces and
                        // control characters, so " 98 " becomes tel:98.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            val intent = Intent("android.intent.action.DIAL")
                            intent.data = Uri.parse("tel:" + phoneNumber.trim { it <= ' ' })
                            listActivity.startActivity(intent)
                        }
                    } else {
                        listActivity.requestPermissionsWithRationale(
                            arrayOf("android.permission.CALL_PHONE"),
                            R.string.main_permission_request,
                            1
                        )
                    }
                }
            }
        }
    }
}
