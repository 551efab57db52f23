/*
 * Implements several unrelated callback interfaces in one class, where each method casts the
 * shared target field to the type its role needs, such as Activity, ContentInfo, ArrayPool or
 * DrawerLayout. The secondary constructors pick the kind code and build or store that target; for
 * example, 5 keeps a ContentInfo, 6 holds an insets controller and 20 tints an image view. Only
 * the kind constructor, perform and toString branch on kind. Every other method relies on the
 * target's runtime type, so calling a method whose role differs from the stored target fails with
 * ClassCastException. The stream field is separate from target and feeds only openStream.
 */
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.cashfree.pg.core.api.CFTheme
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
) : androidx.appcompat.app.ActionBarDrawerToggle.Delegate,
    AccessibilityViewCommand,
    com.bumptech.glide.load.Encoder<Any>,
    com.bumptech.glide.load.resource.transcode.ResourceTranscoder<android.graphics.Bitmap, android.graphics.drawable.BitmapDrawable>,
    com.google.android.datatransport.runtime.dagger.internal.Factory<Any>,
    com.google.android.material.resources.CancelableFontCallback.ApplyFont,
    com.github.barteksc.pdfviewer.source.DocumentSource {

    /** Kind 23: the PDF document the viewer reads. */
    @JvmField
    var stream: InputStream? = null

    /**
     * Because of the non-null assertion, a stream that was never assigned throws
     * NullPointerException here instead of handing null to the viewer.
     */
    override fun openStream(): InputStream = stream!!

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(kind: Int) : this(null, kind) {
        // Kind 10 gets an empty LinkedHashMap, 17 gets a ModelCache of 500, and every other kind gets a new
        // single-thread executor as target.
        when (kind) {
            10 -> target = LinkedHashMap<Any?, Any?>()
            // The 500 is the size Glide's ModelCache gives its internal LRU cache, which bounds
            // how many entries it keeps.
            17 -> target = ModelCache<Any?, Any?>(500L)
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                target = service
                Handler(Looper.getMainLooper())
            }
        }
    }

    /**
     * Enabled images get the theme's primary text color and disabled ones get -1. ColorStateList
     * uses the first state set that matches, so an enabled view always takes the first entry. If
     * the theme's color string cannot be parsed, Color.parseColor throws IllegalArgumentException
     * before any tint is set.
     */
    constructor(imageView: AppCompatImageView, theme: CFTheme) : this(imageView, 20) {
        val colors = intArrayOf(Color.parseColor(theme.getPrimaryTextColor()), -1)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        imageView.setSupportImageTintList(ColorStateList(states, colors))
    }

    /**
     * Kind 8 stores the function as target. handleCorruption later calls it with the
     * CorruptionException and returns whatever it produces.
     */
    constructor(produceNewData: (Any?) -> Any?) : this(produceNewData, 8)

    constructor(view: View) : this(null, 6) {
        // The compat controller picks the API 30 WindowInsetsController or the older flags itself.
        target = ViewCompat.getWindowInsetsController(view)
    }

    /**
     * Wraps a platform controller, a type that exists only from API 30, in the compat type, so
     * both kind 6 constructors leave the same target type.
     */
    constructor(controller: WindowInsetsController) : this(null, 6) {
        target = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller)
    }

    /**
     * Kind 5 keeps the ContentInfo itself as target. getClip, getSource, getFlags, getWrapped and
     * the kind 5 toString all read it.
     */
    constructor(info: ContentInfo) : this(info, 5)

    /**
     * The unchecked cast succeeds only when target is a one-argument function, as the kind 8
     * constructor sets, and the exception is passed to it unchanged.
     */
    fun handleCorruption(exception: androidx.datastore.core.CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(exception)
    }

    fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Kind 9 returns false unless both drawer checks pass. Other kinds move the ViewPager2 one
     * page forward, from 2 to 3 for example, and return true even when user input is disabled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (kind) {
            9 -> {
                val drawerLayout = this.target as DrawerLayout
                // A drawer that is closed, or open but locked open, is left alone and the command
                // reports false. Otherwise the drawer closes with animation.
                if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(view, true)
                } else {
                    return false
                }
            }

            else -> {
                // The next index comes from the view argument, but the page change is applied to
                // the ViewPager2 in the target's c_2 field. If these are different pagers, the
                // target moves to one past the argument's current page.
                val currentItem: Int = ((view as ViewPager2).currentItem) + 1
                val viewPager2 = (this.target as androidx.appcompat.view.SharedHolder).c_2 as ViewPager2
                if (viewPager2.isUserInputEnabled) {
                    viewPager2.setCurrentItem(currentItem, true)
                }
            }
        }
        return true

    }

    /**
     * Returns true only when there is an action bar whose displayOptions include the
     * DISPLAY_HOME_AS_UP bit. Options of DISPLAY_HOME_AS_UP or DISPLAY_SHOW_TITLE give true, while
     * 0 gives false.
     */
    override fun isNavigationVisible(): Boolean {
        val actionBar = (target as Activity).actionBar
        return (actionBar != null) &&
                ((actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0x0)
    }

    /**
     * For an activity without an action bar this does nothing, leaving both the indicator and the
     * description untouched.
     */
    override fun setActionBarUpIndicator(indicator: Drawable?, description: Int) {
        val actionBar = (target as Activity).actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator)
            actionBar.setHomeActionContentDescription(description)
        }
    }

    /**
     * Acts as a Dagger factory: it pulls a Context from the Provider stored as target and returns
     * that context's package name. A null package name throws with the message Dagger uses when a
     * non-nullable provides method returns null.
     */
    override fun get(): Any {
        val packageName = ((target as javax.inject.Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Falls back to the activity itself when there is no action bar, so getThemeUpIndicator always
     * has a context to style from.
     */
    override fun getActionBarThemedContext(): Context {
        val activity = target as Activity
        return activity.actionBar?.themedContext ?: activity

    }

    /**
     * Wraps the bitmap resource for the target's Resources; the drawable is made on first use.
     */
    override fun transcode(resource: Resource<android.graphics.Bitmap>, options: Options): Resource<android.graphics.drawable.BitmapDrawable>? {
        return LazyBitmapDrawableResource.obtain(target as Resources, resource)
    }

    /**
     * The helper recalculates only when the typeface changes.
     */
    override fun apply(typeface: Typeface?) {
        val helper = this.target as com.google.android.material.internal.CollapsingTextHelper
        helper.setCollapsedTypeface(typeface)
    }

    override fun getThemeUpIndicator(): Drawable? {
        // Reads homeAsUpIndicator through actionBarStyle from the themed context. The result is
        // null when the theme sets no such drawable.
        val attrs: TypedArray = getActionBarThemedContext().obtainStyledAttributes(
            null, intArrayOf(android.R.attr.homeAsUpIndicator),
            android.R.attr.actionBarStyle, 0
        )
        val result: Drawable? = attrs.getDrawable(0)
        // The TypedArray is recycled only after the drawable has been taken out, because it must
        // not be read once recycled.
        attrs.recycle()
        return result
    }

    override fun setActionBarDescription(description: Int) {
        (target as Activity).actionBar?.setHomeActionContentDescription(description)
    }

    fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Copies the input stream into the file using a 64 KiB buffer borrowed from the ArrayPool
     * target. For example, a 150000-byte stream might take reads of 65536, 65536 and 18928 bytes
     * before -1 ends the loop. Returns true only after the full copy and the close succeed; an
     * IOException leaves it false. The input stream itself is not closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)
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
            output.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // Closing an already closed FileOutputStream has no effect, so after a successful copy
            // this second close is harmless; on the failure path it is what releases the file.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure, so each borrowed
            // array is returned.
            arrayPool.put(buffer)
        }
        return success
    }

    fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Replaces the image with the up-to-down animated vector and then starts it. The start goes
     * through imageView.drawable, so it runs whatever drawable the view holds after the set.
     */
    fun animateUpToDown() {
        val imageView = this.target as AppCompatImageView
        val arrow = imageView.context
        val picture1 = R.drawable.cf_avd_up_to_down
        val arrowFromContext: Drawable? = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(
            arrow,
            picture1
        )
        imageView.setImageDrawable(arrowFromContext)
        val drawable = imageView.drawable as Animatable
        drawable.start()
    }

    /**
     * Follows the same steps as animateUpToDown, using the reverse animation resource.
     */
    fun animateDownToUp() {
        val imageView = this.target as AppCompatImageView
        val arrow = imageView.context
        val picture1 = R.drawable.cf_avd_down_to_up
        val arrowFromContext: Drawable? = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(
            arrow,
            picture1
        )
        imageView.setImageDrawable(arrowFromContext)
        val drawable = imageView.drawable as Animatable
        drawable.start()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 gets the ContentInfoCompat wrapper text around the held ContentInfo;
            // every other kind uses Object's default text.
            5 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var trampoline: MultiRoleHandler? = null

        /**
         * Returns normally for an empty list. For a non-empty list, the first element is passed to
         * requireNonNull and the method then throws NullPointerException, whatever that element
         * is.
         */
        @JvmStatic
        fun rejectFirstItem(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.session.StringConcat.requireNonNull(iterator.next())
                throw NullPointerException()
            }
        }
    }
}
