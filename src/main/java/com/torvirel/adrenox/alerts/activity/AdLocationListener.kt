/*
 * Copies each location fix into the latitude and longitude fields of the activity chosen by kind.
 * Kinds 0 to 10 name eleven screen classes, and any other value, negative ones included, falls to
 * the cv PinProtectionActivity. The activity must be the class its kind names, or the cast throws
 * ClassCastException on the first update.
 */
package com.torvirel.adrenox.alerts.activity

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity
import com.torvirel.adrenox.help.activity.HelpActivity
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.adrenox.requestaccess.activities.HomeActivity
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity
import com.torvirel.cv.common.activities.CVDriverHomeActivity
import com.torvirel.cv.common.activities.CVOwnerHomeActivity
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity

// Stores location updates on the activity selected by kind
class AdLocationListener(val activity: AppCompatActivity, val kind : Int) : LocationListener {

    /**
     * Both coordinates are written on every update with no filtering by accuracy or age, so the
     * fields always hold the newest fix.
     */
    override fun onLocationChanged(location: Location) {
        when(kind)
        {
            0-> {
                val lat : Double = location.latitude
                (activity as NotificationActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            1-> {
                val lat : Double = location.latitude
                (activity as PersonalizationNotificationDialogActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            // Kind 2 is the adrenox PinProtectionActivity; the cv class with the same simple name
            // is reached only through the else branch by its fully qualified name.
            2-> {
                val lat : Double = location.latitude
                (activity as PinProtectionActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            3-> {
                // The help screen reads the coordinates but does not keep them
                location.latitude
                (activity as HelpActivity)
                location.longitude
            }
            4-> {
                val lat : Double = location.latitude
                (activity as RemoteActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            5-> {
                val lat : Double = location.latitude
                (activity as HomeActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            6-> {
                val lat : Double = location.latitude
                (activity as UserProfileActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            // Kinds 7 to 10 and the else branch point at cv activities, while kinds 0 to 6 point
            // at adrenox ones.
            7-> {
                val lat : Double = location.latitude
                (activity as CVDriverHomeActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            8-> {
                val lat : Double = location.latitude
                (activity as CVOwnerHomeActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            9-> {
                val lat : Double = location.latitude
                (activity as CVOwnerHomeScreenActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
            10-> {
                val lat : Double = location.latitude
                (activity as UserProfileDriverActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }

            else-> {
                // Any kind other than 0 to 10 lands here, so a mistyped kind fails only if the
                // activity is not this class.
                val lat : Double = location.latitude
                (activity as com.torvirel.cv.pinvalidation.activities.PinProtectionActivity).apply {
                    latitude = lat
                    longitude = location.longitude
                }
            }
        }
    }

    /**
     * The provider callbacks have empty bodies, so turning a provider off or on leaves the stored
     * coordinates as they were.
     */
    override fun onProviderDisabled(provider: String?) {
    }

    override fun onProviderEnabled(provider: String?) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
