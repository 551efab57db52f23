/*
 * Implements four callback interfaces at once and casts target to whatever each callback needs,
 * using kind only where several targets are possible. Success results go straight to a function
 * held in target. Resolvable failures are started from one of three activities, chosen by kind.
 * Activity results copy a picked contact into one of two emergency-contact field pairs, and map
 * info windows are built from a layout filled from the marker's title and snippet. Only the two
 * constructor fields are kept, so a target of the wrong type fails at the cast in the callback
 * that is called.
 */
package androidx.navigation.dynamicfeatures

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity
import com.torvirel.adrenox.common.activities.NavigationActivity
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity
import com.torvirel.adrenox.findmycar.activities.WeatherInfoCallback
import com.torvirel.bluesensepluscv.R
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.annotations.Marker

import java.io.Serializable


/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class SharedCallback(@JvmField val target: Any, @JvmField val kind: Int) : OnSuccessListener<Any?>, OnFailureListener,
    EvtetroMap.InfoWindowAdapter, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    /**
     * The when has only an else branch, so target must always be a MultiModeAdapter, whatever kind
     * holds.
     */
    fun toggleDealerShowMode(input: Serializable?) {
        // Any code toggles the adapter.
        when (this.kind) {
            else -> {
                val adapter = target as com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
                // Flipping dealerShowMode means two calls restore the original state, and the rows
                // are then built again on the new value.
                adapter.dealerShowMode = !adapter.dealerShowMode
                adapter.buildRows()
                // This runs after buildRows so the list redraws from the rows just rebuilt rather
                // than the old ones.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val userProfileActivity = target as EditUserProfileActivity
        // Any other result leaves the fields unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            // A missing extra leaves the field blank instead of null, so setText below always gets
            // a String.
            val name: String = if (intent!!.getStringExtra("RAContactName") != null) {
                intent.getStringExtra("RAContactName")!!
            } else {
                ""
            }

            val number: String = if (intent.getStringExtra("RAContactNumber") != null) {
                intent.getStringExtra("RAContactNumber")!!
            } else {
                ""
            }

            // Index 101 selects the first pair, and every other value falls to the second pair;
            // for example, 102 fills emergencyNumber2 and emergencyName2.
            if (userProfileActivity.emergencyContactIndex == 101) {
                // drop(3) drops the first three characters, so a 13-character number is shown
                // as its last 10.
                userProfileActivity.emergencyNumber1.setText(number.drop(3))
                userProfileActivity.emergencyName1.setText(name)
            } else {
                userProfileActivity.emergencyNumber2!!.setText(number.drop(3))
                userProfileActivity.emergencyName2!!.setText(name)
            }
        }
    }

    override fun getInfoWindow(marker: Marker): View {
        val callback = target as WeatherInfoCallback
        val weatherActivity = callback.activity
        val inflater = LayoutInflater.from(weatherActivity)
        // A fresh view is inflated on each call, so no widget state carries over from one marker
        // to another.
        val infoWindow = inflater.inflate(R.layout.weather_info_window, null as ViewGroup?)
        val tvWeatherTemp = infoWindow.findViewById<TextView>(R.id.tvWeatherTemp)
        val tvTempDegree = infoWindow.findViewById<TextView>(R.id.tvWeatherTempDeg)
        val tvWeatherIcon = infoWindow.findViewById<ImageView>(R.id.ivIcon)
        val tvWeatherMetric = infoWindow.findViewById<TextView>(R.id.tvWeatherMetric)
        // The unit text is set only together with a title; with an empty title both views keep
        // their layout defaults.
        if (!TextUtils.isEmpty(marker.title)) {
            tvWeatherTemp.text = marker.title
            tvTempDegree.text = "℃"
        }

        // Snippet holds "metric~iconCode"
        var snippetTokens: Array<String>? = null
        if (!TextUtils.isEmpty(marker.snippet)) {
            // Splitting "Light~3" gives ["Light", "3"]; dropLastWhile removes trailing empty
            // tokens, so "Light~" gives just ["Light"].
            snippetTokens = marker.snippet.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        if (snippetTokens != null && !TextUtils.isEmpty(snippetTokens[0])) {
            tvWeatherMetric.text = snippetTokens[0]
        }

        // The second token is parsed with toInt and turned into a drawable id by CommonHelper,
        // using the activity's package name to look it up.
        if (snippetTokens != null && !TextUtils.isEmpty(snippetTokens[1])) {
            tvWeatherIcon.visibility = View.VISIBLE
            tvWeatherIcon.setImageResource(
                CommonHelper.getWeatherIconResId(
                    weatherActivity,
                    snippetTokens[1].toInt(),
                    weatherActivity.packageName
                )
            )
        } else {
            // GONE rather than INVISIBLE, so a marker without an icon code takes up no space for
            // the icon.
            tvWeatherIcon.visibility = View.GONE
        }

        return infoWindow
    }

    override fun onFailure(exception: Exception) {
        when (this.kind) {
            // Codes 25, 26 and any other code each try to resolve the error from a different
            // activity.
            25 -> run {
                val notificationDialogActivity = target as PersonalizationNotificationDialogActivity
                if (exception is ResolvableApiException) {
                    try {
                        // Request code 101 is what the activity's result handling receives once
                        // the resolution finishes; 26 and the else branch pass the same code.
                        exception.startResolutionForResult(notificationDialogActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {

                    }
                }
            }

            26 -> run {
                val navigationActivity = target as NavigationActivity
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(navigationActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }

            else -> run {
                val pinProtectionActivity = target as PinProtectionActivity
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(pinProtectionActivity, 101)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // With only an else branch, every kind forwards the result unchanged to the function.
        when (this.kind) {
            // target is a function taking the raw result.
            else -> (target as Function1<Any?, Unit>).invoke(result)
        }
    }
}
