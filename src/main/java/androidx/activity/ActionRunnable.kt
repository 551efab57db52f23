/*
 * Holds a target object and an integer code so that one Runnable class can carry many different
 * one-shot UI actions. run reads kind once, casts target to the type its branch needs and does
 * that branch's work at once, so each caller must pair a code with a target of the matching type.
 * The class keeps no state of its own beyond the two fields set at construction.
 */
package androidx.activity

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torvirel.adrenox.alerts.AlertDetailsTopCustomView
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity
import com.torvirel.adrenox.alerts.fragment.AlertsHistoryFragment
import com.torvirel.adrenox.alerts.fragment.NotificationHistoryFragment
import com.torvirel.adrenox.alerts.fragment.RemoteLogFragment
import com.torvirel.adrenox.common.activities.NavigationActivity
import com.torvirel.adrenox.common.mmimap.plugin.CarMapPlugin
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.emanual.activities.EmanualCustomVideoPlayer
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient
import com.torvirel.adrenox.findmycar.activities.DelayedActionTask
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity

/** Runs one of several small actions on [target], chosen by [kind]. */
public class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int): Runnable {
    override fun run() {
        // kind picks the action and fixes the type that target must have, and a mismatch throws
        // ClassCastException. Any value not listed falls to the else branch.
        when(kind)
        {
            // Only the cast is checked; the menu refresh itself is done by ComponentActivity.
            0->(target as ComponentActivity).invalidateMenu()
            3-> {
                val view = target as View
                // The input method service comes from the view's own context, and flags 0 asks for
                // no special show behaviour.
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            21-> {
                val customView: AlertDetailsTopCustomView = target as AlertDetailsTopCustomView
                // The image's background must already be an AnimationDrawable, or this cast throws
                // before any animation starts.
                val rocketAnimation: AnimationDrawable =
                    customView.indicatorImage.background as AnimationDrawable
                // start is only called when the animation is not already running, so running this
                // action twice makes just one start call.
                if (rocketAnimation.isRunning == false)
                {
                    rocketAnimation.start()
                }
            }
            22-> {
                val alertDialogActivity: AlertDialogActivity = target as AlertDialogActivity
                alertDialogActivity.finish()
            }
            23-> {
                val fragment: AlertsHistoryFragment = target as AlertsHistoryFragment
                fragment.dismissLoading()
            }
            24-> {
                (target as NotificationHistoryFragment).hideLoader()
            }
            25-> {
                val fragment: RemoteLogFragment = target as RemoteLogFragment
                // If the fragment has been detached by the time this runs, nothing is touched.
                if (fragment.activity != null && fragment.isAdded) {
                    val progressLoader: ProgressDialogCallback? = fragment.progressLoader
                    // The loader may be null or already hidden, and in both cases the dismiss call
                    // is skipped.
                    if (progressLoader != null && progressLoader.isShowing) {
                        progressLoader.dismissCircularProgress()
                    }
                }
            }
            26-> {
                val activity = target as NavigationActivity
                try {

                    // C is called with the id of the last entry.
                    val entryCount = activity.supportFragmentManager.backStackEntryCount
                    // This equals entryCount >= 1. With 3 entries the last is at index 2, and
                    // POP_BACK_STACK_INCLUSIVE removes that entry itself, leaving 2 and the
                    // activity open; with 1 entry the count drops to 0 and the activity finishes.
                    if (entryCount - 1 >= 0) {
                        val currentId = activity.supportFragmentManager.getBackStackEntryAt(entryCount - 1).id
                        // The immediate variant pops before returning, so the count read below
                        // already reflects the pop.
                        activity.supportFragmentManager.popBackStackImmediate(
                            currentId, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    // The count is read again after C. The activity finishes when the back stack is
                    // then empty, including when it was empty to begin with.
                    val entryCountAfterRemove = activity.supportFragmentManager.backStackEntryCount
                    if (entryCountAfterRemove == 0) {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // Any failure while reading or popping the back stack also ends the activity
                    // rather than leaving it open.
                    activity.finish()
                }
            }
            27-> {
                val carMapPlugin = target as CarMapPlugin
                val animator: Animator? = carMapPlugin.animator
                if (animator != null) {
                    // The flag is cleared only when an animator exists; with a null animator
                    // neither field is changed.
                    carMapPlugin.animating = false
                    animator.resume()
                }
            }
            28-> {
                val client =target as EmanualWebViewClient
                // The client's activity must be an EmanualCustomVideoPlayer, or this cast throws.
                val customVideoPlayer: EmanualCustomVideoPlayer= client.activity as EmanualCustomVideoPlayer
                if (customVideoPlayer.isFullscreen) {
                    customVideoPlayer.exitFullscreen()
                    // The !! throws NullPointerException if the player has no web view at this
                    // point.
                    customVideoPlayer.webView!!.stopLoading()
                    // This runs only on the fullscreen path, after fullscreen has been left and
                    // loading stopped.
                    android.support.v4.media.session.ScreenHelpers.showMessage(customVideoPlayer, "", true, 3)
                }
            }
            else->{
                                        // Every kind not listed above, including 1, 2 and 4 to 20,
                                        // lands here, so those targets must be a DelayedActionTask
                                        // whose own target is a FindMyCarActivity.
                                        val task = target as DelayedActionTask
                                        val fv = task.target as FindMyCarActivity

                                        // Both the enabled state and full opacity are restored
                                        // together.
                                        fv.refreshIcon.isEnabled = true
                                        fv.refreshIcon.alpha = 1.0f
            }
        }
    }

}
