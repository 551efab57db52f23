package com.torvirel.cv.common.rest

import android.app.ActionBar
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.H0
import androidx.core.view.I
import androidx.core.view.J0
import androidx.core.view.f0
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.F
import com.bumptech.glide.load.engine.o
import com.bumptech.glide.load.engine.u
import com.bumptech.glide.load.engine.v
import com.bumptech.glide.load.engine.x
import com.bumptech.glide.load.model.q
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.ISavedCardsResponseListener
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.torvirel.adrenox.journeyplanner.room.AlarmDao
import com.torvirel.adrenox.requestaccess.activities.HomeActivity
import com.torvirel.bluesensepluscv.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// One class serving many callback roles; the role is selected by [kind]
class MultiRoleHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : androidx.appcompat.app.e,
    androidx.core.view.d,
    androidx.core.view.i,
    androidx.datastore.core.b,
    androidx.core.view.accessibility.s,
    com.bumptech.glide.util.pool.a_2,
    com.bumptech.glide.load.b,
    com.bumptech.glide.load.resource.transcode.a_2,
    ISavedCardsResponseListener,
    com.cashfree.pg.ui.hidden.dao.b,
    com.google.android.datatransport.runtime.dagger.internal.b,
    androidx.core.view.C,
    com.google.android.material.button.a_2,
    com.google.android.material.resources.a_2,
    androidx.appcompat.view.menu.m,
    com.github.barteksc.pdfviewer.source.DocumentSource {

    /** Kind 23: the PDF document the viewer reads. */
    @JvmField
    var stream: InputStream? = null

    override fun openStream(): InputStream = stream!!

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(kind: Int) : this(null, kind) {
        // Kind 10 gets an empty LinkedHashMap, 17 gets q(500L), and every other kind gets a new
        // single-thread executor as target.
        when (kind) {
            10 -> target = LinkedHashMap<Any?, Any?>()
            17 -> target = q(500L)
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                target = service
                Handler(Looper.getMainLooper())
            }
        }
    }

    constructor(imageView: AppCompatImageView, theme: CFTheme) : this(imageView, 20) {
        // Colors pair with states by index: enabled uses the theme's primary text color, disabled
        // uses -1, opaque white. parseColor throws on an unparseable string.
        val colors = intArrayOf(Color.parseColor(theme.getPrimaryTextColor()), -1)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        imageView.setSupportImageTintList(ColorStateList(states, colors))
    }

    constructor(context: Context) : this(com.cashfree.pg.api.a_2(context), 16)

    constructor(produceNewData: (Any?) -> Any?) : this(produceNewData, 8)

    constructor(view: View) : this(null, 6) {
        // WindowInsetsController exists only from API 30, so older releases use AlarmDao.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = I(view, 6)
            impl.k = view
            target = impl
        } else {
            target = AlarmDao(view, 6)
        }
    }

    constructor(controller: WindowInsetsController) : this(null, 6) {
        val impl = I(null, 6)
        impl.l = controller
        target = impl
    }

    constructor(info: ContentInfo) : this(info, 5)

    /**
     * Only valid for kind 8, where target is the function.
     */
    override fun a(p0: androidx.datastore.core.a_2): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(p0)
    }

    /**
     * The ContentInfo accessors need kind 5, where target is the ContentInfo.
     */
    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Kind 9 returns false unless both drawer checks pass. Other kinds move the ViewPager2 one
     * page forward, from 2 to 3 for example, and return true even when z blocks the move.
     */
    override fun c(view: View): Boolean {
        when (kind) {
            9 -> {
                val drawerLayout = this.target as DrawerLayout
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
                    drawerLayout.closeDrawer(view, true)
                } else {
                    return false
                }
            }

            else -> {
                val currentItem: Int = ((view as ViewPager2).currentItem) + 1
                val viewPager2 = (this.target as androidx.appcompat.view.g).c_2 as ViewPager2
                if (viewPager2.z) {
                    viewPager2.b(currentItem, true)
                }
            }
        }
        return true

    }

    /**
     * The config values are stored whatever F holds. The activity is called only when F is true.
     */
    override fun d(
        configResponse: ConfigResponse?,
        staticConfig: ArrayList<*>?
    ) {
        val viewModel = target as com.cashfree.pg.ui.hidden.viewModel.d
        viewModel.E = true
        viewModel.G = configResponse
        viewModel.I = staticConfig
        if (viewModel.F) {
            (viewModel.B as CFDropSeamlessActivity).i4(
                configResponse, viewModel.H, staticConfig
            )
        }
    }

    override fun e(): Boolean {
        val actionBar = (target as Activity).actionBar
        return (actionBar != null) &&
                ((actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0x0)
    }

    /**
     * Argument order differs from read order: disk cache, source, unlimited source and animation
     * executors first, then both listeners and the pool.
     */
    override fun f(): Any {
        val factory = target as o
        val diskCacheExecutor = factory.c_2 as com.bumptech.glide.load.engine.executor.e
        val jobListener = factory.m as v
        val resourceListener = factory.n as x
        val sourceExecutor = factory.j_2 as com.bumptech.glide.load.engine.executor.e
        val sourceUnlimitedExecutor = factory.k as com.bumptech.glide.load.engine.executor.e
        val animationExecutor = factory.l as com.bumptech.glide.load.engine.executor.e
        val pool = factory.o_2 as com.cashfree.pg.image_caching.b
        return u(
            diskCacheExecutor,
            sourceExecutor,
            sourceUnlimitedExecutor,
            animationExecutor,
            jobListener,
            resourceListener,
            pool,
        )
    }

    override fun g(indicator: androidx.appcompat.graphics.drawable.h?, description: Int) {
        val actionBar = (target as Activity).actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator)
            actionBar.setHomeActionContentDescription(description)
        }
    }

    /**
     * A null package name is rejected with Dagger's non-nullable provides message.
     */
    override fun get(): Any {
        val packageName = ((target as javax.inject.Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Falls back to the activity itself when there is no action bar.
     */
    override fun h(): Context {
        val activity = target as Activity
        return activity.actionBar?.themedContext ?: activity

    }

    /**
     * A null resource yields null instead of a wrapped one.
     */
    override fun i(resource: F?, options: com.bumptech.glide.load.i): F? {
        if (resource == null) {
            return null
        }
        return com.bumptech.glide.load.resource.bitmap.d(target as Resources, resource)
    }

    /**
     * i(false) runs only when m returns true.
     */
    override fun j(typeface: Typeface?) {
        val helper = this.target as com.google.android.material.internal.b
        val changed = helper.m(typeface)
        if (changed) {
            helper.i(false)
        }
    }

    /**
     * The drawable is read before recycle, because a TypedArray must not be used afterwards.
     */
    override fun k(): Drawable? {
        val attrs: TypedArray = h().obtainStyledAttributes(
            null, intArrayOf(android.R.attr.homeAsUpIndicator),
            android.R.attr.actionBarStyle, 0
        )
        val result: Drawable? = attrs.getDrawable(0)
        attrs.recycle()
        return result
    }

    override fun l(description: Int) {
        (target as Activity).actionBar?.setHomeActionContentDescription(description)
    }

    override fun m(view: View, insets: J0): J0 {
        when (kind) {
            // Insets are kept only when the layout fits system windows. A new layout is requested
            // only when the stored value changes.
            25 -> {
                val toolbarLayout = this.target as CollapsingToolbarLayout
                f0.a
                val newInsets = if (toolbarLayout.getFitsSystemWindows()) insets else null
                if (!Objects.equals(toolbarLayout.I, newInsets)) {
                    toolbarLayout.I = newInsets
                    toolbarLayout.requestLayout()
                }
                return insets.a.c()
            }
        }
        val insetsLayout = this.target as com.google.android.material.internal.s
        if (insetsLayout.j == null) {
            insetsLayout.j = Rect()
        }

        // Rect.set takes left, top, right, bottom, so b, d, c and a supply those edges in that
        // order.
        insetsLayout.j.set(insets.b(), insets.d(), insets.c(), insets.a())

        val presenter: com.google.android.material.internal.q = (insetsLayout as NavigationView).q
        val top: Int = insets.d()
        // Header top padding is recomputed only when the top inset changes. It is 0 if j has
        // children or F is false, and H otherwise.
        if (presenter.H != top) {
            presenter.H = top
            val paddingTop: Int =
                if (presenter.j.getChildCount() > 0 || !presenter.F) 0 else presenter.H
            val header: View = presenter.c
            header.setPadding(0, paddingTop, 0, header.getPaddingBottom())
        }

        val header: View = presenter.c
        // The bottom inset is applied to the header on every call, unlike the top.
        header.setPadding(
            0,
            header.getPaddingTop(),
            0,
            insets.a()
        )

        f0.b(presenter.j, insets)
        val impl: H0 = insets.a
        // Drawing is skipped when j() equals c.e or c_2 is null.
        val willNotDraw = impl.j().equals(androidx.core.graphics.c.e) || insetsLayout.c_2 == null
        insetsLayout.setWillNotDraw(willNotDraw)
        insetsLayout.postInvalidateOnAnimation()
        return impl.c()

    }

    override fun n(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Copies the stream into the file through a pooled 65536-byte (64 KiB) buffer, so 150000 bytes
     * take at least three reads. Returns true only if copying and close both finish.
     */
    override fun o(data: Any, file: File, options: com.bumptech.glide.load.i): Boolean {
        val stream = data as InputStream
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.f
        val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closed inside the try so that a failing close leaves success false.
            output.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failures.
            arrayPool.g(buffer)
        }
        return success
    }

    /**
     * Kind 21 logs an initiation error event before passing the error to h. Other kinds hand it to
     * the activity's j4.
     */
    override fun onFailure(error: CFErrorResponse?) {
        if (kind != 21) {
            val viewModel = this.target as com.cashfree.pg.ui.hidden.viewModel.d
            val activity = viewModel.B as CFDropSeamlessActivity
            activity.j4(error)
        } else {
            AnalyticsUtil.addEvent(
                UserEvents.cfevent_payment_initiation_error,
                com.cashfree.pg.ui.hidden.checkout.g(error, 21)
            )
            (target as com.cashfree.pg.ui.hidden.dao.d).h(error)
        }
    }

    /**
     * Returns true whenever a listener is set, whatever it does. The listener must be a
     * HomeActivity or the cast throws.
     */
    override fun onMenuItemSelected(
        menu: androidx.appcompat.view.menu.o?,
        item: MenuItem?
    ): Boolean {
        val listener = (this.target as NavigationView).r
        return if (listener != null) {
            (listener as HomeActivity).onNavigationItemSelected(item)
            true
        } else {
            false
        }

    }

    override fun onMenuModeChange(menu: androidx.appcompat.view.menu.o?) {

    }

    override fun onSuccess(resp: SavedCardsResponse?) {
        (target as com.cashfree.pg.ui.hidden.dao.d).p0(resp)
    }

    override fun p(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * The drawable is read back from the view and must be Animatable, or the cast throws.
     */
    fun animateUpToDown() {
        val imageView = this.target as AppCompatImageView
        val arrow = imageView.context
        val picture1 = R.drawable.cf_avd_up_to_down
        val arrowFromContext: Drawable? = androidx.vectordrawable.graphics.drawable.e.a(
            arrow,
            picture1
        )
        imageView.setImageDrawable(arrowFromContext)
        val drawable = imageView.drawable as Animatable
        drawable.start()
    }

    fun animateDownToUp() {
        val imageView = this.target as AppCompatImageView
        val arrow = imageView.context
        val picture1 = R.drawable.cf_avd_down_to_up
        val arrowFromContext: Drawable? = androidx.vectordrawable.graphics.drawable.e.a(
            arrow,
            picture1
        )
        imageView.setImageDrawable(arrowFromContext)
        val drawable = imageView.drawable as Animatable
        drawable.start()
    }

    override fun toString(): String {
        return when (kind) {
            5 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var trampoline: MultiRoleHandler? = null

        /**
         * Any non-empty list throws NullPointerException after its first item goes to x. An empty
         * list returns normally.
         */
        @JvmStatic
        fun rejectFirstItem(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.session.a_2.x(iterator.next())
                throw NullPointerException()
            }
        }
    }
}
