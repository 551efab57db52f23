/*
 * Declares an abstract base class whose subclasses supply layout, drag, fling and reflection
 * behaviour through abstract hooks, and whose companion object gathers static helpers. These
 * helpers share no state except the cached trace reflection fields. They cover image work (probing
 * header type and orientation across a parser list, down-sampling and rotating a JPEG, building
 * camera and chooser intents with a FileProvider uri), permission checks, network call logging,
 * payment button styling, a contact dialog, emoji font provider lookup, a zip end-record search
 * and argument checks. Some helpers build on each other: startImageChooser uses
 * hasCameraPermission and getCameraImageUri, setFontLineSpacing uses checkNonNegative,
 * getEmojiFontProvider uses checkNotNull, and findZipEndRecord uses checkLittleEndian.
 */
package com.bumptech.glide

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.os.Trace
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.emoji2.text.FontRequestEmojiCompatConfig

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.google.android.material.button.MaterialButton
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.tolldiary.viewmodel.ContactDialogClickListener

import _COROUTINE.NetworkDescriber

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


import retrofit2.Call
import retrofit2.Response

/**
 * Subclasses implement the abstract hooks below; kind is fixed at construction and is read only by
 * toString in the shown code, where the value 5 switches the text to the alignment name.
 */
abstract class d(@JvmField val kind: Int) {

    abstract fun getAxis(): Int

    abstract fun getPriority(): Int

    abstract fun getStyle(): Int

    abstract fun getGravity(): Int

    abstract fun getCount(): Int

    abstract fun getFraction(index: Int): Float

    abstract fun getGetterMethod(
        clazz: Class<*>,
        field: Field?
    ): Method?

    abstract fun getAlignmentName(): String

    abstract fun isViewDraggable(
        child: View
    ): Boolean

    abstract fun getOffset(
        view: View,
        childHeight: Int,
        outOfScreenHeight: Int
    ): Int

    abstract fun getMarginStart(
        mlp: ViewGroup.MarginLayoutParams
    ): Int

    abstract fun setMarginStart(
        mlp: ViewGroup.MarginLayoutParams,
        marginStart: Int
    )

    abstract fun getMarginEnd(
        mlp: ViewGroup.MarginLayoutParams
    ): Int

    abstract fun setMargins(
        mlp: ViewGroup.MarginLayoutParams,
        dy: Int,
        dx: Int
    )

    /**
     * The result keeps the element type V of the input list, so callers get back the same view
     * subtype they passed in.
     */
    abstract fun <V : View> findByName(
        name: String,
        views: List<V>
    ): List<V>

    abstract fun getViewSize(view: View): Int

    abstract fun getChildOffset(
        t: Int,
        child: View
    ): Int

    abstract fun getBehaviorDirection(
        parent: CoordinatorLayout
    ): Int

    abstract fun isSupportedType(type: Class<*>): Boolean

    abstract fun getPropertyNames(
        type: Class<*>
    ): Array<out String?>

    abstract fun getConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun canSwipe(
        view: View,
        thresHold: Float
    ): Boolean

    abstract fun canFling(
        childHeight: Float
    ): Boolean

    abstract fun canFlingWith(
        xVel: Float,
        yVel: Float
    ): Boolean

    /**
     * The default returns t unchanged and ignores recyclerSize, for example adjustSize(40, 300)
     * gives 40; subclasses override it when the size must depend on the recycler size.
     */
    open fun adjustSize(t: Int, recyclerSize: Int): Int {
        return t
    }

    override fun toString(): String {

        // Only kind 5 gets custom text, "Alignment:" followed by the subclass's alignment name;
        // every other kind falls back to the default Any.toString text of class name and hash
        // code.
        val name: String = when (kind) {
            5 -> "Alignment:${getAlignmentName()}"
            else -> {
                super.toString()
            }
        }
        return name
    }

    companion object {

        /**
         * Holds the TRACE_TAG_APP constant read by reflection in isTraceEnabled; it stays 0 until
         * the reflective path has run once.
         */
        @JvmField
        var traceTagAppValue: Long = 0L

        /**
         * Cached isTagEnabled method; once it is non-null, isTraceEnabled skips the direct
         * Trace.isEnabled call and goes straight to reflection.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var singleExecutor: ThreadPoolExecutor? = null

        /**
         * Creates a file in the hidden ".Profile" folder of the public pictures directory:
         * an image for [mediaType] 1, a video for [mediaType] 2, otherwise null.
         */
        @JvmStatic
        fun createMediaFile(mediaType: Int): File? {
            val mediaDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".Profile"
            )
            // Returns null when the folder is missing and cannot be created; mkdirs also creates
            // the pictures directory itself if needed.
            if (!mediaDir.exists() && !mediaDir.mkdirs()) {
                return null
            }
            // Names have one-second resolution, so two calls of the same type within one second
            // return the same path; only the File object is made here, not the file on disk.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            // Any mediaType other than 1 or 2 gives null even though the folder may already have
            // been created above.
            return when (mediaType) {
                1 -> File(mediaDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
                2 -> File(mediaDir.path + File.separator + "VID_" + timeStamp + ".mp4")
                else -> null
            }
        }

        /**
         * Asks each parser in list order for the image type and returns the first answer that is
         * not UNKNOWN; a null stream, an empty parser list or no match gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getType(
            parsers: List<ImageHeaderParser>,
            inputStream: InputStream?,
            byteArrayPool: ArrayPool
        ): ImageType {
            var stream: InputStream = inputStream ?: return ImageType.UNKNOWN
            // Rewinding between parsers needs mark and reset, so a stream without mark support is
            // wrapped in a buffered stream backed by the shared array pool.
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, byteArrayPool)
            }
            // Read limit of 5242880 bytes; a parser that reads further than this may make the
            // following reset fail with an IOException.
            stream.mark(5242880)
            for (i in parsers.indices) {
                val parser = parsers[i]
                // The finally block rewinds even when a parser throws, so every parser starts at
                // the marked position and an exception reaches the caller with the stream back at
                // the mark.
                val type = try {
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Same probe loop as getType but for orientation; -1 is both the result for a null stream
         * and the answer that moves on to the next parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(
            parsers: List<ImageHeaderParser>,
            inputStream: InputStream?,
            byteArrayPool: ArrayPool
        ): Int {
            var stream: InputStream = inputStream ?: return -1
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, byteArrayPool)
            }
            stream.mark(5242880)
            for (i in parsers.indices) {
                val parser = parsers[i]
                val orientation = try {
                    parser.getOrientation(stream, byteArrayPool)
                } finally {
                    stream.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        /**
         * Builds a style property object from the fixed property name and the value true.
         */
        @JvmStatic
        fun iconAllowOverlap(): com.evtetro.sdk.maps.style.layers.a {
            return com.evtetro.sdk.maps.style.layers.a("icon-allow-overlap", true)
        }

        @JvmStatic
        fun lineDashArray(value: Array<Float>): com.evtetro.sdk.maps.style.layers.b {
            return com.evtetro.sdk.maps.style.layers.b("line-dasharray", value)
        }

        @JvmStatic
        fun visibility(value: String): com.evtetro.sdk.maps.style.layers.a {
            return com.evtetro.sdk.maps.style.layers.a("visibility", value)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // Prefers Trace.isEnabled; when that method or class is missing on the running
            // platform, the NoSuchMethodError or NoClassDefFoundError is swallowed and the check
            // falls through to reflection on hidden Trace members.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            return try {
                if (isTagEnabledMethod == null) {
                    // The constant and method are looked up once and stored in the companion
                    // fields, so later calls reuse them.
                    val traceClazz = Trace::class.java
                    traceTagAppValue = traceClazz.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = traceClazz.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled itself is unwrapped: a RuntimeException
                // cause is rethrown as is, any other cause is wrapped; lookup or access failures
                // instead give false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                false
            }
        }

        /**
         * Returns true when the camera permission is declared in the manifest but not granted yet.
         */
        @JvmStatic
        fun hasCameraPermission(context: Context): Boolean {
            val packageName = context.packageName
            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                val permissions = packageInfo.requestedPermissions
                // No requested permissions, or no CAMERA entry among them (compared
                // case-insensitively), gives false, so the runtime check below runs only when the
                // permission is declared.
                if (permissions == null || permissions.isEmpty()) return false
                var permissionExists = false
                for (permission in permissions) {
                    if (permission.equals("android.permission.CAMERA", ignoreCase = true)) {
                        permissionExists = true
                        break
                    }
                }
                if (!permissionExists) return false
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package name also gives false.
                return false
            }
            return context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns true when the storage permission is missing and the uri cannot be opened without it.
         */
        @JvmStatic
        fun isReadableUri(context: Context, uri: Uri): Boolean {
            // The uri is probed only while the storage grant is missing; opening and closing the
            // stream at once tests access without reading data. Any exception gives true; with the
            // grant, when opening works, or when the resolver returns a null stream, the result is
            // false.
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    val inputStream = context.contentResolver.openInputStream(uri)
                    inputStream?.close()
                } catch (e: Exception) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Follows the single-element context rule: removing the element's own key leaves an
            // empty context, and any other key leaves the element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // Returns the element only when its key matches, otherwise null, as a one-element
            // context lookup would.
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun logApiFailure(call: Call<*>, throwable: Throwable) {
            // Collects the request url, failure message, cancel flag, exception text and byte
            // count; an Exception raised while doing so is caught here, so it does not propagate
            // into the network callback.
            try {
                // Only an InterruptedIOException carries a transferred byte count; every other
                // throwable type reports 0.
                val bytesTransferred = if (throwable is InterruptedIOException) throwable.bytesTransferred else 0
                val requestUrl = call.request().url
                throwable.toString()
                // The network describer is prepared with the application instance both before and
                // after the message is built.
                NetworkDescriber.prepare(MahindraApplication.instance)
                val pattern: Pattern = CommonHelper.notAllSameDigitPattern
                val url = call.request().url
                val message = throwable.message
                val canceled = call.isCanceled
                val description = throwable.toString()
                StringBuilder("API onFailure:--> ").append(url).append("| response code : ").append(message)
                    .append(" isCancelled : ").append(canceled).append(" | Exception ").append(description)
                    .append(" | Bytes transferred : ").append(bytesTransferred)
                NetworkDescriber.prepare(MahindraApplication.instance)
            } catch (e: Exception) {
                // The stack trace elements are spread as format arguments, and only the first one
                // fills the single %s.
                String.format(" Exception %s", *e.stackTrace)
            }
        }

        @JvmStatic
        fun logApiResponse(call: Call<*>, response: Response<*>) {
            // Formats the url, HTTP status code and cancel flag of a finished call; a formatting
            // error is caught the same way as in logApiFailure.
            try {
                String.format(
                    "API onResponse:--> %s| response code : %d isCancelled : %s",
                    call.request().url, response.code(), call.isCanceled
                )
            } catch (e: Exception) {
                String.format(" Exception %s", *e.stackTrace)
            }
        }

        @JvmStatic
        fun setPayButton(button: MaterialButton, details: OrderDetails, theme: CFTheme) {
            // Currency and amount come from the order details, and the colours come from the
            // theme.
            setPayButtonAmount(button, details.orderCurrency, details.orderAmount, theme)
        }

        @JvmStatic
        fun setPayButtonAmount(button: MaterialButton, currency: String?, amount: Double, theme: CFTheme) {
            val builder = SpannableStringBuilder()
            // The USD resource is used only when currency equals "USD" exactly, case-sensitive;
            // null or any other currency uses the rupee resource. The formatted text must have at
            // least two characters, otherwise the span start below is negative and setSpan throws.
            builder.append(
                String.format(
                    if ("USD" == currency) button.context.getString(R.string.cf_pay_usd_amount)
                    else button.context.getString(R.string.cf_pay_rupee_amount),
                    amount
                )
            )
            // the last two characters (the decimals) are drawn smaller
            builder.setSpan(RelativeSizeSpan(0.8f), builder.length - 2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            button.text = builder
            val backgroundColors = intArrayOf(Color.parseColor(theme.buttonBackgroundColor), Color.GRAY)
            val textColor = Color.parseColor(theme.buttonTextColor)
            // States are matched in order: the first row applies while enabled, and the negated
            // attribute row while disabled. This gives theme colours when enabled and a gray
            // background with white text when disabled; parseColor throws IllegalArgumentException
            // if a theme colour string is not a valid colour.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
            val textColors = intArrayOf(textColor, Color.WHITE)
            val backgroundTint = ColorStateList(states, backgroundColors)
            val textTint = ColorStateList(states, textColors)
            button.backgroundTintList = backgroundTint
            button.setTextColor(textTint)
        }

        /**
         * Makes the baseline-to-baseline distance equal lineSpacingPx by adding the difference to
         * the font's recommended spacing. For example, font spacing 19 px with 24 px requested
         * adds 5 px at multiplier 1, while 16 px requested adds -3 px; a negative request throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun setFontLineSpacing(textView: TextView, lineSpacingPx: Int) {
            checkNonNegative(lineSpacingPx)
            val paint = textView.paint
            val fontLineSpacingPx = paint.getFontMetricsInt(null)
            // When the values already match, the TextView's current spacing settings are left
            // untouched.
            if (lineSpacingPx != fontLineSpacingPx) {
                textView.setLineSpacing((lineSpacingPx - fontLineSpacingPx).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun showTollDisclaimer(context: Context) {
            // Builds a non-cancelable contact dialog from a fixed layout; neither the back key nor
            // an outside touch closes it, so the close button listener is the wired way out.
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.cv_layout_toll_disclaimer)
            // Each looked-up view must exist in the layout; a missing id surfaces as a
            // NullPointerException at its first use.
            dialog.findViewById<ConstraintLayout>(R.id.toll_disclaimer)
                .setBackgroundResource(R.drawable.alert_dialog_gradient)
            val usPhone = dialog.findViewById<TextView>(R.id.tv_alert_text_first_line)
            val mailID = dialog.findViewById<TextView>(R.id.tv_alert_content)
            val indiaPhone = dialog.findViewById<TextView>(R.id.tv_alert_content_whatsapp)
            val call = dialog.findViewById<ImageView>(R.id.iv_common_alert_info_icon)
            val send = dialog.findViewById<TextView>(R.id.tv_email_id)
            val closeBtn = dialog.findViewById<Button>(R.id.btn_close)

            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // The cast requires the icon's parent to be a ConstraintLayout; a bias of 0.1 moves
            // the icon towards the top of its vertical constraints.
            val layoutParams = call.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams.verticalBias = 0.1f
            call.layoutParams = layoutParams
            // The first text line is hidden, and the three contact texts are set to fixed values
            // and underlined so they read as tappable.
            usPhone.visibility = View.GONE
            mailID.visibility = View.VISIBLE
            mailID.text = "5550100101"
            mailID.paintFlags = mailID.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            indiaPhone.visibility = View.VISIBLE
            indiaPhone.text = "5550100102"
            indiaPhone.paintFlags = mailID.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            send.paintFlags = send.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            send.text = "support@helpdesk.example"

            // The three contact views share one listener type, told apart by the index 0, 1 or 2
            // passed with the context and dialog.
            mailID.setOnClickListener(ContactDialogClickListener(context, dialog, 0))

            indiaPhone.setOnClickListener(ContactDialogClickListener(context, dialog, 1))

            send.setOnClickListener(ContactDialogClickListener(context, dialog, 2))

            // The close button gets a DialogDismissListener built with the dialog and the code 24.
            closeBtn.setOnClickListener(DialogDismissListener(dialog, 24))

            // A transparent window background leaves the gradient set on the layout above as the
            // only visible backdrop.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        @JvmStatic
        fun startImageChooser(activity: Activity) {
            val getImageTitle = activity.getString(R.string.pick_image_intent_chooser_title)
            val chooserIntents: ArrayList<Parcelable> = ArrayList()
            val packageManager = activity.packageManager
            // Camera entries are added only when hasCameraPermission returns false; otherwise the
            // chooser receives no camera intents.
            if (!hasCameraPermission(activity)) {
                val cameraIntents = ArrayList<Intent>()
                // Each camera intent names one resolved activity explicitly and, when a uri
                // exists, asks it to write the full picture to the FileProvider uri of the fixed
                // cache file.
                val outputFileUri = getCameraImageUri(activity)
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val listCam = packageManager.queryIntentActivities(captureIntent, 0)
                for (res in listCam) {
                    val intent = Intent(captureIntent)
                    val activityInfo = res.activityInfo
                    intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                    intent.setPackage(res.activityInfo.packageName)
                    if (outputFileUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    }
                    cameraIntents.add(intent)
                }
                chooserIntents.addAll(cameraIntents)
            }

            // the last collected intent becomes the chooser target, the others are offered beside it
            val targetIntent: Intent
            if (chooserIntents.isEmpty()) {
                // When no camera intents were collected, an empty Intent becomes the chooser
                // target.
                targetIntent = Intent()
            } else {
                targetIntent = chooserIntents[chooserIntents.size - 1] as Intent
                chooserIntents.removeAt(chooserIntents.size - 1)
            }

            val chooserIntent = Intent.createChooser(targetIntent, getImageTitle)
            // The remaining intents are passed as initial intents, which the chooser lists in
            // addition to the target's matches.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toTypedArray())

            // The result comes back to the activity's onActivityResult with request code 200,
            // which the handling code must match.
            activity.startActivityForResult(chooserIntent, 200)
        }

        @JvmStatic
        fun appendQuotedString(
            key: String,
            builder: StringBuilder
        ) {
            // Wraps key in double quotes and percent-escapes line feed, carriage return and the
            // quote itself, so the value cannot end the quoted string or its line early. For
            // example, a"b becomes "a%22b", and other characters, including %, are copied
            // unchanged.
            builder.append('"')
            for (i in 0 until key.length) {
                val ch: Char = key[i]
                when (ch) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(ch)
                }
            }
            builder.append('"')
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Looks for the zip end of central directory record at the end of [file], allowing up to
         * [maxCommentSize] comment bytes, and returns it with its offset in the file.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndRecord(
            file: RandomAccessFile,
            maxCommentSize: Int
        ): Pair<ByteBuffer, Long>? {
            val fileLength = file.length()
            if (fileLength < 22L) { // too small to be zip
                return null
            }
            val endRecordLength = 22 // size without comment

            // The buffer holds the fixed 22-byte record plus as many comment bytes as the file can
            // contain, capped by maxCommentSize. For example, a 100-byte file with maxCommentSize
            // 65535 gives min(65535, 78) + 22 = 100 bytes, read from offset 0.
            val readBuffer = ByteBuffer.allocate(
                Math.min(maxCommentSize.toLong(), fileLength - 22L).toInt() + endRecordLength
            )

            readBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val readStart = fileLength - readBuffer.capacity()
            file.seek(readStart)
            file.readFully(readBuffer.array(), readBuffer.arrayOffset(), readBuffer.capacity())
            checkLittleEndian(readBuffer)
            var eocdOffset = -1
            // Capacity is at least 22 after the size check above, so this guard always passes.
            if (readBuffer.capacity() >= endRecordLength) {
                val signature = 0x06054b50
                val maxCommentStart = readBuffer.capacity() - endRecordLength
                val commentLen = Math.min(maxCommentStart, 65535)
                // Scans from the latest possible record start (comment size 0) towards earlier
                // ones. A candidate counts only when its signature matches and the comment length
                // stored at offset 20 equals the bytes actually following it, which rejects
                // signature bytes that merely appear inside a comment.
                for (commentSize in 0..commentLen) {
                    val eocdStart = maxCommentStart - commentSize
                    val sig = readBuffer.getInt(eocdStart)
                    if (sig == signature) {
                        // Masking with 65535 reads the 16-bit comment length as unsigned.
                        val eocdCommentLen = readBuffer.getShort(eocdStart + 20).toInt() and 65535
                        if (eocdCommentLen == commentSize) {
                            eocdOffset = eocdStart
                            break
                        }
                    }
                }
            }
            if (eocdOffset == -1) {
                return null
            }
            readBuffer.position(eocdOffset)
            // The slice starts at the record and includes the comment bytes after it; slice resets
            // byte order to big endian, hence the explicit order call.
            val eocd = readBuffer.slice()
            eocd.order(ByteOrder.LITTLE_ENDIAN)
            // The returned offset is absolute in the file: the read start plus the record's
            // position in the buffer.
            val eocdStartPos = readStart + eocdOffset
            return Pair.create(eocd, eocdStartPos)
        }

        @JvmStatic
        fun checkLittleEndian(buffer: ByteBuffer) {
            // Only the declared order is checked; the buffer's contents are not inspected.
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }

        @JvmStatic
        fun getEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {

            // Returns null when no system-app provider answers the emoji font action, or when its
            // package cannot be read. Otherwise it returns a config that fetches the emoji font
            // from that provider, checked against the provider package's signing certificates.
            val packageManager = context.packageManager
            checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            var providerInfo: ProviderInfo? = null
            val resolveInfos = packageManager.queryIntentContentProviders(
                Intent("androidx.content.action.LOAD_EMOJI_FONT"),
                0
            )
            // only a provider shipped as a system app is accepted
            for (resolveInfo in resolveInfos) {
                val resolvedProviderInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo = resolvedProviderInfo.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = resolvedProviderInfo
                    break
                }
            }
            var fontRequest: androidx.core.provider.FontRequest? = null
            if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val packageInfo = packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES
                    )
                    // All signatures of the provider package form one certificate set, and the
                    // singleton list makes the font request accept a provider matching exactly
                    // this set; a null signatures array throws here.
                    val packageSignatures = packageInfo.signatures!!
                    val signatures: MutableList<ByteArray> =
                        ArrayList()
                    for (i in packageSignatures.indices) {
                        signatures.add(packageSignatures[i].toByteArray())
                    }
                    fontRequest = androidx.core.provider.FontRequest(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(signatures)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is logged at wtf level under the emoji config tag and
                    // leaves fontRequest null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }
            return fontRequest?.let { androidx.emoji2.text.FontRequestEmojiCompatConfig(context, it) }
        }

        @JvmStatic
        fun getCameraImageUri(context: Context): Uri? {
            // Always points at the same pickImageResult.jpeg in the external cache, so each
            // capture replaces the previous one. A missing external cache throws here, and the
            // authority must match a manifest FileProvider whose paths cover this folder, or
            // getUriForFile throws IllegalArgumentException.
            val cacheDir = context.externalCacheDir!!.path
            val file = File(cacheDir, "pickImageResult.jpeg")
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            // A plain colour drawable becomes a single-colour list, and a ColorStateListDrawable
            // returns its own list; null and every other drawable type give null.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        /**
         * Down-samples the image by powers of two while both halved dimensions stay at or above
         * [maxWidth]x[maxHeight], rotates it by [rotation] degrees and stores it as JPEG.
         * NOTE: The compressed image has to be deleted by caller
         * The compressed image is saved in the ImageCompressor folder of the external cache dir,
         * or of the cache dir when there is no external one.
         *
         * @param context   context of activity
         * @param imageFile original full size image which needs to be compressed
         * @param maxWidth  minimum width kept while down-sampling
         * @param maxHeight minimum height kept while down-sampling
         * @param rotation  rotation in degrees applied to the decoded image
         * @return the compressed image file
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compressImage(
            context: Context?,
            imageFile: String,
            maxWidth: Float,
            maxHeight: Float,
            rotation: Int
        ): File {
            // The name uses a 24-hour time stamp followed by a unique suffix, so each call gets its
            // own file.
            val imageFileName = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            if (context == null) {
                throw NullPointerException("Context must not be null.")
            }
            val externalCacheDir = context.externalCacheDir
            // Falls back to the internal cache directory when no external cache is available.
            val cacheDir = externalCacheDir ?: context.cacheDir
            val compressedImagesPath = cacheDir.absolutePath + "/ImageCompressor"
            val compressedImagesDir = File(compressedImagesPath)
            // The mkdirs result is ignored; if the folder still does not exist, createTempFile
            // below fails with an IOException.
            if (!compressedImagesDir.exists()) {
                compressedImagesDir.mkdirs()
            }
            val options = BitmapFactory.Options()
            var inSampleSize = 1

            // by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            // you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            // Only the dimensions are read; if the file cannot be decoded, outWidth and outHeight
            // stay -1 and the loop below does not run for positive limits.
            BitmapFactory.decodeFile(imageFile, options)
            // Example with integer division: a 4000x3000 image and limits 1000x800 pass at size 1
            // (2000, 1500), then stop at size 2 because 3000/2/2 = 750 is below 800. The image
            // decodes at 2000x1500.
            while (options.outWidth / inSampleSize / 2 >= maxWidth && options.outHeight / inSampleSize / 2 >= maxHeight) {
                inSampleSize *= 2
            }
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = inSampleSize

            // this bitmap will hold our final compressed image
            var bmp = BitmapFactory.decodeFile(imageFile, decodeOptions)
            // createTempFile creates the empty file at once, adding a random suffix to the
            // time-stamp prefix.
            val compressedImageFile = File.createTempFile(
                imageFileName.format(Date()), ".jpg", compressedImagesDir
            )

            val out = ByteArrayOutputStream()
            // Rotation is skipped for 0 degrees or a failed decode; with filtering on, a 90 or 270
            // degree turn swaps the bitmap's width and height.
            if (rotation != 0 && bmp != null) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            }
            // JPEG quality is 65; when decoding failed, nothing is written to the buffer and the
            // returned file stays empty.
            bmp?.compress(Bitmap.CompressFormat.JPEG, 65, out)

            try {
                // Write failures are passed on to the caller.
                FileOutputStream(compressedImageFile).use {
                    it.write(out.toByteArray())
                    it.flush()
                }
            } catch (e: IOException) {
                e.message
                throw e
            }
            return compressedImageFile
        }
    }
}
