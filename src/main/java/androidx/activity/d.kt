package androidx.activity

import android.animation.Animator
import android.content.Context
import android.database.DatabaseUtils
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.I
import com.cashfree.pg.core.api.view.CFNetworkImageView
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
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
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper
import java.nio.MappedByteBuffer
import java.util.concurrent.ExecutorService

/** Runs one of several small actions on [j_2], chosen by [c_2]. */
public class d(@JvmField val j_2: Any, @JvmField val c_2: Int): Runnable {
    override fun run() {
        // c_2 picks the action and fixes the type that j_2 must have, and a mismatch throws
        // ClassCastException. Any value not listed falls to the else branch.
        when(c_2)
        {
            0->(j_2 as ComponentActivity).invalidateMenu()
            1-> {
                val holder = j_2 as n
                val runnable = holder.j
                // j is cleared after it runs, so running this action again does nothing. If run
                // throws, j stays set.
                if (runnable != null) {
                    runnable.run()
                    holder.j = null
                }
            }
            2-> {
                p.a(j_2 as p);
            }
            3-> {
                val target = j_2 as View
                val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(target, 0)
            }
            4-> {
                val loader = j_2 as androidx.emoji2.text.s
                // The loader returns early when h is null, and h is checked under the d_2 lock.
                synchronized(loader.d_2) {
                    if (loader.h == null) {
                        return;
                    }
                }
                // Any failure goes to h?.E instead of F. This includes a non-zero result code, a
                // missing buffer or a missing typeface. b() is called on both paths.
                try {
                    val fontRequestResult: androidx.core.provider.j = loader.d()
                    val resultCode = fontRequestResult.e
                    if (resultCode == 2) {
                        synchronized(loader.d_2) {
                        }
                    }
                    // Only result code 0 goes on to build the typeface.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    val repo: androidx.appcompat.view.g
                    try {
                        // Each finally block closes its own trace section, so the sections stay
                        // balanced even when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? =
                            androidx.core.graphics.g.a(loader.a, arrayOf(fontRequestResult), 0)
                        val buffer: MappedByteBuffer? = okhttp3.internal.platform.d.F(loader.a, fontRequestResult.a)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            repo = androidx.appcompat.view.g(typeface, okhttp3.internal.platform.d.Q(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock. If it became null meanwhile, neither F nor E
                    // is called.
                    synchronized(loader.d_2) {
                        loader.h?.F(repo)
                    }
                    loader.b()
                } catch (t: Throwable) {
                    synchronized(loader.d_2) {
                        loader.h?.E(t)
                    }
                    loader.b()
                }
            }
            5-> {

                    val owner = j_2 as I
                    val counter = owner.j_2
                    // ON_PAUSE is sent only when j_2 is 0. ON_STOP also needs c to be 0 and k to
                    // be set, and the pause step sets k.
                    if (counter == 0) {
                        owner.k = true
                        owner.n_2.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                    }
                    if (owner.c == 0 && owner.k) {
                        owner.n_2.e(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                        owner.l = true
                    }


            }
            6-> {
                // Every row is deleted from all three tables, then the database is closed.
                val db = ((j_2 as com.cashfree.pg.api.a_2).j_2 as ConnectDatabaseHelper).writableDatabase
                db.delete("PAYMENT_EVENT", null, null)
                db.delete("USER_EVENT", null, null)
                db.delete("USER_EXCEPTION", null, null)
                db.close()
            }
            7-> {

                val callback = androidx.navigation.dynamicfeatures.a_2(
                    j_2 as com.cashfree.pg.cf_analytics.e,
                    2
                )
                val webService: com.cashfree.pg.api.a_2 =
                    (j_2 as com.cashfree.pg.cf_analytics.e).c as com.cashfree.pg.api.a_2
                // The work runs on the executor held in webService.k, not on the calling thread.
                val surfaceRunnable = com.cashfree.pg.cf_analytics.a_2(webService, callback, 1)
                    (webService.k as ExecutorService).execute(surfaceRunnable)

            }
            8-> {
                CFNetworkImageView.a(j_2 as CFNetworkImageView)
            }
            9-> {
                GooglePlayIntegrityHandler.c(j_2 as GooglePlayIntegrityHandler);
            }
            10-> {
                // Drops images older than 30 days, then keeps only the 50 most recently accessed.
                val dbHelper: ConnectDatabaseHelper = (j_2 as com.cashfree.pg.api.a_2).j_2 as ConnectDatabaseHelper
                try {
                    val db = dbHelper.writableDatabase

                    if (db.isOpen) {
                        // The cutoff is in seconds. For example, 1,700,000,000 minus 2,592,000 (30
                        // days) gives 1,697,408,000, and rows created at or before that time are
                        // deleted.
                        val timestamp: Long = System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60
                        val sql = "DELETE FROM IMAGES WHERE created_timestamp <= $timestamp"
                        try {
                            db.execSQL(sql)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Trimming starts only above 50 rows, so exactly 50 rows are left alone. The
                    // subquery keeps the 50 rows with the highest accessed_timestamp.
                    if (DatabaseUtils.queryNumEntries(dbHelper.readableDatabase, "IMAGES") > 50L) {
                        if (db.isOpen) db.execSQL("DELETE FROM IMAGES WHERE _id NOT IN ( " +
                                "SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50" +
                                ")")
                    }
                    db.close()
                } catch (e: Exception) {
                    androidx.recyclerview.widget.i.u(e)
                }
            }
            11-> {
                val checkout = j_2 as com.cashfree.pg.ui.hidden.checkout.h
                val cFBottomSheet = checkout.b.C
                cFBottomSheet.dismiss()
            }
            12-> {
                val cv = j_2 as com.obvara.calendar.views.f
                val calOnLocation = IntArray(2)
                val eventDaysOnLocation = IntArray(2)
                cv.getLocationOnScreen(calOnLocation)

                try {
                    // If L is null, the exception is caught and eventDaysOnLocation stays {0, 0}.
                    // A then becomes minus the view's own y.
                    com.obvara.calendar.views.f.L!!.getLocationOnScreen(eventDaysOnLocation)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                // For example, the view at y=200 and L at y=560 give A=360, and translationY
                // becomes -360 when c.c is 0.
                cv.A =
                    (eventDaysOnLocation[1] - calOnLocation[1]).toFloat()
                if (com.obvara.calendar.utils.c.c == 0) {
                    cv.translationY = -cv.A
                }
            }
            13-> {
                val scheduler = j_2 as com.google.android.datatransport.runtime.scheduling.jobscheduling.l
                val callback = androidx.navigation.dynamicfeatures.a_2(scheduler, 13)
                val queue = scheduler.d as com.google.android.datatransport.runtime.scheduling.persistence.j
                queue.B(callback)
            }
            14-> (j_2 as CarouselLayoutManager).n0()
            15-> {
                val motionTracker = j_2 as com.google.android.material.motion.f;
                val accessibilityTracker = motionTracker.a
                accessibilityTracker?.b(motionTracker.b, motionTracker.c, true)
            }
            16-> {
                val settleRunnable = j_2 as com.google.android.material.bottomsheet.e
                // c is cleared before any branch. When q reports h(), a(b) runs again. Otherwise
                // f(b) is applied only while p is 2.
                settleRunnable.c = false
                val sheetBehavior: SideSheetBehavior<*> = settleRunnable.e as SideSheetBehavior<*>
                if (sheetBehavior.q != null && sheetBehavior.q!!.h()) {
                    settleRunnable.a(settleRunnable.b)
                } else if (sheetBehavior.p == 2) {
                    sheetBehavior.f(settleRunnable.b)
                }
            }
            17-> {
                (j_2 as com.google.android.material.textfield.c).t(true)
            }
            18-> {
                val dropdownDelegate = j_2 as com.google.android.material.textfield.i
                // The popup state is read once, so t and m always get the same value.
                val isPopupShowing = dropdownDelegate.h.isPopupShowing
                dropdownDelegate.t(isPopupShowing)
                dropdownDelegate.m = isPopupShowing
            }
            19-> {
                (j_2 as TextInputLayout).l.requestLayout()
            }
            20-> {
                FirebaseInstallations.d(j_2 as FirebaseInstallations);
            }
            21-> {
                val customView: AlertDetailsTopCustomView = j_2 as AlertDetailsTopCustomView
                val rocketAnimation: AnimationDrawable =
                    customView.indicatorImage.background as AnimationDrawable
                // Start is skipped if the animation is already running, so it is not restarted
                // midway.
                if (rocketAnimation.isRunning == false)
                {
                    rocketAnimation.start()
                }
            }
            22-> {
                val alertDialogActivity: AlertDialogActivity = j_2 as AlertDialogActivity
                alertDialogActivity.finish()
            }
            23-> {
                val fragment: AlertsHistoryFragment = j_2 as AlertsHistoryFragment
                fragment.dismissLoading()
            }
            24-> {
                (j_2 as NotificationHistoryFragment).hideLoader()
            }
            25-> {
                val fragment: RemoteLogFragment = j_2 as RemoteLogFragment
                // The loader is dismissed only while the fragment is added to an activity and the
                // loader is showing.
                if (fragment.activity != null && fragment.isAdded) {
                    val progressLoader: ProgressDialogCallback? = fragment.progressLoader
                    if (progressLoader != null && progressLoader.isShowing) {
                        progressLoader.dismissCircularProgress()
                    }
                }
            }
            26-> {
                val activity = j_2 as NavigationActivity
                try {

                    // A null d_2 counts as 0 entries. C is called with the id of the last entry.
                    val entryCount =
                        if (activity.supportFragmentManager.d_2 == null) 0 else (activity.supportFragmentManager.d_2!!.size)
                    if (entryCount - 1 >= 0) {
                        val currentId =
                            (activity.supportFragmentManager.d_2!![entryCount - 1]
                                    as androidx.fragment.app.FragmentTransaction)
                                .i
                        activity.supportFragmentManager.C(currentId)
                    }
                    // The count is read again after C. The activity finishes when d_2 is then
                    // empty or null, including when it was empty to begin with.
                    val entryCountAfterRemove =
                        if (activity.supportFragmentManager.d_2 == null) 0 else (activity.supportFragmentManager.d_2!!.size)
                    if (entryCountAfterRemove == 0) {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
            27-> {
                val carMapPlugin = j_2 as CarMapPlugin
                val animator: Animator? = carMapPlugin.animator
                // Nothing changes when there is no animator. Otherwise isAnimating is cleared
                // before the resume.
                if (animator != null) {
                    carMapPlugin.isAnimating = false
                    animator.resume()
                }
            }
            28-> {
                val client =j_2 as EmanualWebViewClient
                val customVideoPlayer: EmanualCustomVideoPlayer= client.activity as EmanualCustomVideoPlayer
                // All of these steps run only in fullscreen.
                if (customVideoPlayer.isFullscreen) {
                    customVideoPlayer.exitFullscreen()
                    customVideoPlayer.webView!!.stopLoading()
                    android.support.v4.media.session.b.G(customVideoPlayer, "", true, 3)
                }
            }
            else->{
                                        val task = j_2 as DelayedActionTask
                                        val fv = task.target as FindMyCarActivity

                                        // The refresh icon is enabled again and its opacity is set
                                        // back to full.
                                        fv.refreshIcon.isEnabled = true
                                        fv.refreshIcon.alpha = 1.0f
            }
        }
    }

}
