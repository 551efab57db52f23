/*
 * Collects an abstract class whose instance hooks are left to subclasses, plus a companion of
 * standalone static helpers. The helpers format messages, read a calendar event and show it in a
 * dialog, hash certificate keys into pin strings, encode durations into a raw Long, enable package
 * components, look up cursor columns and themed attributes, map status codes and error text, and
 * draw five arrow icons on a Canvas. readEvents passes each kept row to eventFromCursor, pin
 * builds on sha256Hash, and the Int toRawDuration defers to the Long one for large units. Every
 * drawing routine first fits its frame through resizingBehaviorApply, then resets and reuses
 * objects fetched from other classes instead of allocating new ones.
 */
package okhttp3.internal.platform

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ComponentInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.vision.ViewHelpers
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.expensemanagement.fragment.EmiDatePickerDialogFragment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import okhttp3.TlsVersion

abstract class SharedHelpers {

    abstract fun d(left: Int, child: View): Int

    abstract fun e(top: Int, child: View): Int

    open fun H(edgeFlags: Int, pointerId: Int) {}

    open fun K(capturedView: View, activePointerId: Int) {}

    open fun I(state: Int) {}

    abstract fun M(changedView: View, left: Int, top: Int)

    abstract fun N(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun L(edgeFlags: Int)

    abstract fun J(): Rect

    abstract fun X(pointerId: Int, view: View): Boolean

    open fun w(view: View): Int {
        return 0
    }

    open fun x(): Int {
        return 0
    }

    abstract fun O(state: Int, offset: Int, bytes: ByteArray): Int

    abstract fun l(input: CharSequence, output: ByteArray, offset: Int, byteCount: Int): Int

    abstract fun f(offset: Int, byteCount: Int, bytes: ByteArray): String

    companion object {

        const val a_3 = 0

        @JvmField
        var b_2: Boolean? = null

        /**
         * True when the font scale in the context's current resource configuration is at least
         * 1.3. A scale of exactly 1.3 counts as large, while 1.15 does not. The configuration is
         * read on every call, so a changed system font size shows up once the context's resources
         * carry the new configuration.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Decides leap years by asking a Calendar how many days the given year has, where 366
         * means leap. Calendar.getInstance() picks the calendar kind from the default locale and
         * time zone. With the usual Gregorian calendar, a century year not divisible by 400 yields
         * 365 and false, while any other year divisible by 4 yields 366 and true.
         */
        @JvmStatic
        fun isLeapYear(year: Int): Boolean {
            val cal = Calendar.getInstance()
            // Only the year field changes. Month and day keep today's values, which does not
            // change the maximum day-of-year for that year.
            cal.set(Calendar.YEAR, year)
            return cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
        }

        /**
         * Substitutes arguments into template at each literal %s, left to right, and never throws
         * for a count mismatch. Placeholders without an argument stay as %s, and arguments without
         * a placeholder are appended in square brackets. For example, lenientFormat("x=%s", 1, 2)
         * gives "x=1 [2]" and lenientFormat("%s and %s", "a") gives "a and %s". Only %s is
         * recognised; other specifiers such as %d are copied unchanged.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The caller's array is updated in place with the string forms of its arguments.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var argIndex = 0
            // The first pass turns every argument into its string form, so the second pass only
            // appends strings.
            for (index in values.indices) {
                var arg = values[index]
                // A null argument prints as the four letters null instead of failing.
                if (arg == null) {
                    arg = "null"
                } else {
                    try {
                        arg = arg.toString()
                    } catch (exception: Exception) {
                        val className = arg.javaClass.name
                        val hash = Integer.toHexString(System.identityHashCode(arg))
                        // addLength only feeds the StringBuilder's initial capacity; the text
                        // itself comes from the appends that follow.
                        val capacity = androidx.recyclerview.widget.ListHelpers.addLength(className.length + 1, hash)
                        val objectToString = StringBuilder(capacity).append(className).append('@').append(hash).toString()
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for " + objectToString, exception)
                        val exceptionName = exception.javaClass.name
                        val length = exceptionName.length + androidx.recyclerview.widget.ListHelpers.addLength(9, objectToString)
                        arg = StringBuilder(length).append("<").append(objectToString).append(" threw ")
                            .append(exceptionName).append(">").toString()
                    }
                }
                values[index] = arg
            }
            // The initial capacity guesses 16 characters per argument plus the template length. A
            // longer result only makes the builder grow.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            // The loop stops when the arguments run out or no further %s remains, whichever comes
            // first. For template "x=%s" with two values, the first match is at index 2, so "x="
            // and "1" are appended and templateStart becomes 4. The next search then returns -1.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                // Skips the two characters of the matched %s, so the next search starts after it.
                templateStart = placeholderStart + 2
                argIndex++
            }
            // Appends whatever template text follows the last used placeholder, including any %s
            // left without an argument.
            builder.append(template, templateStart, template.length)
            // Leftover arguments are listed as " [a, b]" after the template, so none is silently
            // dropped.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (i in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Wraps one element, which may be null, in an immutable list of size one. Calling add,
         * remove or set on it throws UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonList(entry: Any?): List<Any?> {
            return Collections.singletonList(entry)
        }

        /**
         * Memory-maps the whole content behind uri read-only and returns the buffer. It returns
         * null when the resolver yields no descriptor or when any IOException occurs, for example
         * a missing file. A null uri fails at uri!! with a NullPointerException, which the
         * IOException handler does not catch.
         */
        @JvmStatic
        fun mmap(context: Context, uri: Uri?): MappedByteBuffer? {
            try {
                val contentResolver: ContentResolver = context.getContentResolver()
                // Mode "r" asks only for read access, matching the READ_ONLY mapping below. A
                // resolver that returns null ends the method with null.
                val fileDescriptor = contentResolver.openFileDescriptor(uri!!, "r", null)
                        ?: return null
                // Both use blocks close the descriptor and the stream, even on the return from
                // inside them. A mapping stays valid after its channel is closed, so the returned
                // buffer outlives these blocks.
                fileDescriptor.use { pfd ->
                    val fileInputStream = FileInputStream(pfd.fileDescriptor)
                    fileInputStream.use { fis ->
                        val fileChannel: FileChannel = fis.getChannel()
                        // Maps from offset 0 for fileChannel.size() bytes, so the buffer covers
                        // the file at the length it has when mapped.
                        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size())
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        /**
         * Builds a date-picker fragment whose initial month, day and year travel in its arguments
         * Bundle under monthData, dayData and yearData. Because they are fragment arguments, they
         * survive the fragment being recreated from saved state. The month is stored exactly as
         * given, with no check or shift, so the caller must pass the numbering the fragment
         * expects.
         */
        @JvmStatic
        fun newEmiDatePicker(month: Int, day: Int, year: Int): EmiDatePickerDialogFragment {
            val fragment = EmiDatePickerDialogFragment()
            val bundle = Bundle()
            bundle.putInt("monthData", month)
            bundle.putInt("dayData", day)
            bundle.putInt("yearData", year)
            // Both year limits are always -1 from this method; a caller cannot set them here.
            bundle.putInt("maxyearData", -1)
            bundle.putInt("minyearData", -1)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Returns "sha256/" followed by the standard Base64 of sha256Hash's digest, the same text
         * form OkHttp certificate pins use. For any certificate the digest is 32 bytes, so the
         * Base64 part is always 44 characters.
         */
        @JvmStatic
        fun pin(certificate: X509Certificate): String {
            return "sha256/" + sha256Hash(certificate).base64()
        }

        /**
         * Looks up one calendar event by its _ID. It returns a list holding that event, or an
         * empty list when no row matches, the row has no location, or the provider returns no
         * cursor. Querying the calendar provider needs the READ_CALENDAR permission; without it
         * the query throws SecurityException, which this method does not catch.
         */
        @JvmStatic
        fun readEvents(context: Context, eventId: String): ArrayList<Event> {
            // The events URI is built from a literal string instead of
            // CalendarContract.Events.CONTENT_URI, though both name the same provider path.
            val CALENDAR_URI = Uri.parse("content://com.android.calendar/events")

            val projection = arrayOf<String>(
                    CalendarContract.Events._ID, CalendarContract.Events.TITLE,
                    CalendarContract.Events.DESCRIPTION,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.EVENT_LOCATION,
                    CalendarContract.Events.EVENT_TIMEZONE
            )
            // The id goes in as a bound ? argument, so its text is never parsed as part of the
            // selection.
            val selection = CalendarContract.Events._ID + "= ?"
            val selectionArgs = arrayOf(eventId)
            val cur = context.getContentResolver().query(
                    CALENDAR_URI, projection, selection,
                    selectionArgs, null
            )
            val eventsList = ArrayList<Event>()

            if (cur != null) {
                // On an empty cursor moveToFirst returns false and getCount is 0, so the loop body
                // never runs.
                cur.moveToFirst()
                for (i in 0 until cur.getCount()) {
                    // Rows whose location is null or empty are skipped, so only events with a
                    // place are returned.
                    if (!TextUtils.isEmpty(cur.getString(cur.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)))) {
                        eventsList.add(eventFromCursor(cur))
                    }
                    cur.moveToNext()
                }
                // The cursor is closed after every row has been read. The Event objects already in
                // eventsList hold copied strings and no longer need it.
                cur.close()
            }
            return eventsList
        }

        /**
         * Fits a rectangle with matrixViewRect's proportions inside matrixObjectRect, centred, and
         * writes it to dest. With view (0,0,10,20) and object (0,0,30,30), widthRatio is 3,
         * heightRatio is 1.5 and ratio is 1.5. That gives a 15 by 30 box centred on (15,15), so
         * dest is (7.5,0,22.5,30). The drawing routines pass an outside rect as matrixViewRect and
         * their 30 by 30 bounds as matrixObjectRect.
         */
        @JvmStatic
        fun resizingBehaviorApply(matrixViewRect: RectF, matrixObjectRect: RectF, dest: RectF) {
            // Equal rects need no scaling, so dest just copies matrixViewRect. RectF equality
            // compares all four coordinates.
            if (matrixViewRect != matrixObjectRect) {
                // abs keeps the ratios positive when either rect is inverted, meaning right is
                // before left or bottom is above top. A zero-width or zero-height matrixViewRect
                // divides by zero and gives an infinite or NaN ratio.
                val widthRatio = abs(matrixObjectRect.width() / matrixViewRect.width())
                val heightRatio = abs(matrixObjectRect.height() / matrixViewRect.height())
                // The drawings all scale to fit: behaviour 0, the first resizing behaviour.
                val behavior = 0
                val ratio: Float
                if (behavior != 0) {
                    if (behavior != 1) {
                        if (behavior != 3) {
                            ratio = 0f
                        } else {
                            ratio = 1f
                        }
                    } else {
                        ratio = max(widthRatio, heightRatio)
                    }
                } else {
                    // Taking the smaller ratio keeps both scaled sides within matrixObjectRect, so
                    // one pair of sides touches it and the other leaves equal margins.
                    ratio = min(widthRatio, heightRatio)
                }
                // The size is recomputed from the view rect and centred on the object rect's
                // centre, so any leftover space is split evenly between the two sides.
                val width = abs(matrixViewRect.width() * ratio)
                val height = abs(matrixViewRect.height() * ratio)
                dest.set(
                        matrixObjectRect.centerX() - width / 2.0f,
                        matrixObjectRect.centerY() - height / 2.0f, matrixObjectRect.centerX() + width / 2.0f,
                        matrixObjectRect.centerY() + height / 2.0f
                )
                return
            }
            dest.set(matrixViewRect)
        }

        /**
         * Hashes only the certificate's public key, not the whole certificate, so a reissued
         * certificate that keeps its key gives the same digest. For an X.509 certificate,
         * PublicKey.encoded is the DER SubjectPublicKeyInfo structure.
         */
        @JvmStatic
        fun sha256Hash(certificate: X509Certificate): okio.ByteString {
            val publicKey = certificate.publicKey.encoded
            return okio.ByteString.of(*publicKey).sha256()
        }

        /**
         * Shows a cancellable dialog with the event's title, start time and location, inflated
         * from R.layout.fragment_calender_dialog. Its two buttons are wired to listener objects
         * built from the dialog, the listener and the event. Start time and location appear as
         * stored in event, so a null location shows as the word null. The context must be able to
         * host a dialog window, such as an Activity.
         */
        @JvmStatic
        fun showEventDialog(context: Context, event: Event, listener: EventSelectionListener) {
            val eventName = event.title
            val startDate = event.startDateTime
            val location = event.location
            // Inflating with a null parent means the layout root's own layout params are not
            // applied; the dialog window sizes the view.
            val dialogView: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.fragment_calender_dialog, null)
            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)
            builder.setCancelable(true)
            val dialog: AlertDialog = builder.create()
            // Each of these ids must exist in the inflated layout. A missing one gives null, and
            // the text or listener assignment below then throws.
            val tvEventName = dialogView.findViewById<TextView>(R.id.tv_event_name)
            val tvEventDateTime = dialogView.findViewById<TextView>(R.id.tv_event_date_time)
            val tvEventLocation = dialogView.findViewById<TextView>(R.id.tv_event_location)
            val btPositiveButton: Button = dialogView.findViewById(R.id.event_positiveButton)
            val btSendToCar: Button = dialogView.findViewById(R.id.bt_send_to_car)
            tvEventName.text = eventName
            tvEventDateTime.text = "Date : $startDate"
            tvEventLocation.text = "Location : $location"
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame. create() has already run, which gives the
            // dialog its window before the !! here.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            // Listeners are attached after show(). The positive button's listener object receives
            // the dialog, the selection listener, the event and the constant 8. The send-to-car
            // button's listener receives the first three only, so what each click does is decided
            // inside those classes.
            btPositiveButton.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(dialog, listener, event, 8))
            btSendToCar.setOnClickListener(androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(dialog, listener, event))
        }

        // Raw duration value: nanoseconds shifted left, or milliseconds shifted left with the low bit set.
        @JvmStatic
        fun toRawDuration(normalValue: Int, unit: DurationUnit): Long {
            val rawValue: Long
            // DurationUnit is ordered from NANOSECONDS upward, so units up to SECONDS pass this
            // test, and any Int in those units fits the nanosecond form. For 5 seconds the value
            // is 5,000,000,000 ns, which shifted left once is 10,000,000,000 with the low bit 0.
            if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                rawValue = AppHelpers.convertDurationUnit(normalValue.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                // MINUTES and larger can exceed the bound even from an Int; Int.MAX_VALUE minutes
                // is about 1.3e20 ns. The Long overload therefore chooses between the two forms.
                rawValue = toRawDuration(normalValue.toLong(), unit)
            }
            return rawValue
        }

        /**
         * Produces the same encoding for a Long and chooses the form by range. Values that convert
         * to within the nanosecond bound become nanoseconds shifted left. Everything else becomes
         * whole milliseconds shifted left plus 1.
         */
        @JvmStatic
        fun toRawDuration(normalValue: Long, unit: DurationUnit): Long {
            // The nanosecond bound is converted into unit with AppHelpers.convertDurationUnit. The range test therefore runs
            // in the caller's unit, and the value is never multiplied up before it is known to
            // fit.
            val maxNsInUnit = AppHelpers.convertDurationUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            // The range is symmetric, so a negative duration takes the same path as a positive one
            // of the same size. For toRawDuration(3L, SECONDS) the value is inside the range and
            // the result is 6,000,000,000.
            val lowerBound = -maxNsInUnit
            val range = LongRange(lowerBound, maxNsInUnit)
            // range.last equals maxNsInUnit, so this tests lowerBound <= normalValue <=
            // maxNsInUnit.
            if (lowerBound <= normalValue && normalValue <= range.last) {
                return AppHelpers.convertDurationUnit(normalValue, unit, DurationUnit.NANOSECONDS) shl 1
            }
            // TimeUnit.convert truncates toward zero when converting to a coarser unit. It
            // saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing, so huge values
            // arrive here capped. Any precision below a millisecond is dropped in this form.
            val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(normalValue, unit.toTimeUnit())
            // The clamp keeps the shift below from overflowing: the largest allowed magnitude,
            // shifted left and with 1 added, still fits in a Long.
            val shrunkValue = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
            // A low bit of 1 marks the millisecond form, which keeps it apart from the nanosecond
            // form with low bit 0.
            return (shrunkValue shl 1) + 1L
        }

        /**
         * Makes sure prevComponent ends up enabled and writes the setting only when needed. If it
         * is already ENABLED, nothing happens, and if it is explicitly DISABLED, it is enabled at
         * once. For DEFAULT or any other state, its manifest entry is looked up; if that entry is
         * found and reports enabled, the method returns without writing. DONT_KILL_APP keeps the
         * app process running after the change.
         */
        @JvmStatic
        fun enableComponent(
                packageManager: PackageManager,
                prevComponent: ComponentName
        ) {
            val enabled = packageManager.getComponentEnabledSetting(prevComponent)
            if (enabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                if (enabled != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    val packageName = prevComponent.packageName
                    val className = prevComponent.className
                    try {
                        // MATCH_DISABLED_COMPONENTS makes disabled components appear in the
                        // returned info. A component turned off in the manifest is therefore still
                        // found and then enabled explicitly.
                        val packageInfo: PackageInfo = packageManager.getPackageInfo(
                                packageName,
                                PackageManager.GET_SERVICES or PackageManager.MATCH_DISABLED_COMPONENTS
                        )
                        // Any of these arrays can be null when the package declares none of that
                        // kind or the flags did not ask for it. Null arrays are skipped below.
                        val componentArrays = arrayOf<Array<out ComponentInfo>?>(
                                packageInfo.activities,
                                packageInfo.services,
                                packageInfo.providers
                        )
                        var packageComponent: ComponentInfo? = null
                        // The labelled break leaves both loops at the first component whose name
                        // equals className exactly, so later entries are never examined.
                        search@ for (componentArray in componentArrays) {
                            if (componentArray == null) {
                                continue
                            }
                            for (component in componentArray) {
                                if (component.name == className) {
                                    packageComponent = component
                                    break@search
                                }
                            }
                        }
                        // Returning here leaves the stored setting at its current non-ENABLED
                        // value, because the manifest entry already reports the component enabled.
                        if (packageComponent != null && packageComponent.isEnabled) {
                            return
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
                // Reached when the state was DISABLED, when the manifest entry was missing or
                // reported disabled, or when the package was not found. The NameNotFoundException
                // is caught above, so that last case also ends in an explicit enable.
                packageManager.setComponentEnabledSetting(
                        prevComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                )
            }
        }

        /**
         * Draws a two-colour arrow icon into a 30 by 30 design space fitted to the canvas. A
         * filled stem and arrowhead are drawn in primaryColor, then an even-odd filled shape and a
         * stroked curve in accentColor. size sets the inner scale, and every path is rebuilt on
         * each call. The three save calls are matched by three restores, so the canvas matrix is
         * back to its entry state on return.
         */
        @JvmStatic
        fun g(
                canvas: Canvas,
                accentColor: Int,
                primaryColor: Int,
                size: PointF
        ) {
            // bounds is the fixed 30 by 30 design box. The outside rect is fitted into it, and the
            // inner scale divides by its side.
            val bounds = RectF(0f, 0f, 30f, 30f)
            // peek() below needs this stack to be non-empty after CommonUtils.pushMatrix, or it
            // throws EmptyStackException.
            val matrixStack = Stack<Matrix>()
            CommonUtils.pushMatrix(matrixStack)
            val paint = com.galvivio.sdk.navigation.ui.views.turnlane.b.a
            // scale to fit
            val scale = min(size.x / 30f, size.y / 30f)
            // For size (60, 45), scale is min(2, 1.5) = 1.5, so the 30-unit design keeps its
            // proportions and fits the shorter side.
            canvas.save()
            val frame = com.galvivio.sdk.navigation.ui.views.turnlane.b.c
            // The fitted rectangle is written into frame. Its left, top and size then feed the
            // CommonUtils calls that position and scale the canvas before any shape is drawn.
            resizingBehaviorApply(com.galvivio.sdk.navigation.ui.views.turnlane.b.b, bounds, frame)
            val ratio = CommonUtils.translateAndGetRatio(canvas, frame.left, frame.top, frame, 30f)
            CommonUtils.scaleCanvasHeight(frame, 30f, canvas, ratio)
            com.galvivio.sdk.navigation.ui.views.turnlane.b.d.set(0f, 0f, size.x, size.y)
            val rect = com.galvivio.sdk.navigation.ui.views.turnlane.b.e
            // rect is the 21.97 by 25 box in which the arrowhead, accent shape and curve are
            // expressed. Changing its size stretches those three shapes but not the stem, whose
            // corners are absolute numbers.
            rect.set(0f, 0f, 21.97f, 25f)
            canvas.save()
            // Translating and then scaling the canvas means shape coordinates are scaled first and
            // then offset by (5, 2) in the outer space. With scale 1.5, the stem corner (4, 9)
            // lands at (11, 15.5).
            canvas.translate(5f, 2f)
            // The same translate and scale are also applied, as post-operations, to the matrix on
            // top of the stack.
            matrixStack.peek().postTranslate(5f, 2f)
            canvas.scale(scale, scale)
            matrixStack.peek().postScale(scale, scale)

            val stemRect = com.galvivio.sdk.navigation.ui.views.turnlane.b.f
            // The stem is a closed rectangle traced corner by corner from (4, 9) to (8, 25), 4
            // units wide, reaching the bottom of rect.
            stemRect.set(4f, 9f, 8f, 25f)
            val stemPath = com.galvivio.sdk.navigation.ui.views.turnlane.b.g
            stemPath.reset()
            stemPath.moveTo(stemRect.left, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.bottom)
            stemPath.lineTo(stemRect.left, stemRect.bottom)
            stemPath.close()
            // One paint object serves every shape, so it is reset and fully reconfigured before
            // each draw. Without the reset, stroke settings from an earlier shape or an earlier
            // call could carry into a fill.
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            val style = Paint.Style.FILL
            paint.setStyle(style)
            paint.color = primaryColor
            canvas.drawPath(stemPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.b.h.set(0f, 0f, 12.02f, 9.99f)
            val arrowPath = com.galvivio.sdk.navigation.ui.views.turnlane.b.i
            arrowPath.reset()
            // The first point's y is computed inline as rect.height() * 0.00011 + rect.top, which
            // is 0.00275 units below the top of the 25-unit box. The other points pass a fraction,
            // rect and an origin to the CommonUtils and ViewHelpers helpers in the same pattern.
            arrowPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.2756f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53413f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31865f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53965f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3254f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32928f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33472f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34063f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35203f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53651f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.52354f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.52046f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51752f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36073f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51483f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35977f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.50959f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35807f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.39573f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32173f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.3908f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32016f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.37325f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31999f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32935f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34099f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34361f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36434f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34642f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34883f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3521f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top))
            val x1 = CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left)
            CommonUtils.lineToScaled(rect, 0.39695f, rect.top, arrowPath, x1)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39695f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18276f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34996f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18278f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34651f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18268f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34391f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34112f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33851f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32687f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.17377f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.16052f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.15129f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31925f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03743f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35559f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03235f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35721f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0295f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35821f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02656f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02348f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0106f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00014f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34964f, rect.top),
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.33835f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 7.0E-5f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33206f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00283f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32675f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.0073f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32305f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.01291f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3162f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27191f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27375f, rect.left), rect.top)
            // Closing back to the starting point makes the outline a single closed region for the
            // fill.
            arrowPath.lineTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.close()
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setStyle(style)
            paint.color = primaryColor
            canvas.drawPath(arrowPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.b.j.set(12.99f, 8.58f, 21.97f, 20.6f)
            val accentPath = com.galvivio.sdk.navigation.ui.views.turnlane.b.k
            accentPath.reset()
            // The accent shape starts at 0.50353 of rect's 25-unit height, about 12.59 units down.
            accentPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.59384f, rect.left), rect.height() * 0.50353f + rect.top)
            val x2 = CommonUtils.scaledWidthOffset(rect, 0.65146f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50373f, rect.top, accentPath, x2)
            val x3 = CommonUtils.scaledWidthOffset(rect, 0.65123f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50365f, rect.top, accentPath, x3)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65401f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50365f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65729f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66034f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67358f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.49581f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48417f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48297f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68418f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48153f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68396f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48041f, rect.top))
            val x4 = CommonUtils.scaledWidthOffset(rect, 0.68409f, rect.left)
            CommonUtils.lineToScaled(rect, 0.48053f, rect.top, accentPath, x4)
            val x5 = CommonUtils.scaledWidthOffset(rect, 0.63899f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37137f, rect.top, accentPath, x5)
            val x6 = CommonUtils.scaledWidthOffset(rect, 0.63904f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37153f, rect.top, accentPath, x6)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63794f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36913f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36649f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36373f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35233f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64782f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66079f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.66757f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67376f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34557f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67804f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34961f, rect.top))
            val x7 = CommonUtils.scaledWidthOffset(rect, 0.67795f, rect.left)
            CommonUtils.lineToScaled(rect, 0.34949f, rect.top, accentPath, x7)
            val x8 = CommonUtils.scaledWidthOffset(rect, 1.0f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58369f, rect.top, accentPath, x8)
            val x9 = CommonUtils.scaledWidthOffset(rect, 0.67513f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81745f, rect.top, accentPath, x9)
            val x10 = CommonUtils.scaledWidthOffset(rect, 0.67522f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81733f, rect.top, accentPath, x10)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67094f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82137f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.6647f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65792f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.64495f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.81461f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80321f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80045f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63508f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79781f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63621f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79541f, rect.top))
            val x11 = CommonUtils.scaledWidthOffset(rect, 0.63617f, rect.left)
            CommonUtils.lineToScaled(rect, 0.79557f, rect.top, accentPath, x11)
            val x12 = CommonUtils.scaledWidthOffset(rect, 0.68127f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68641f, rect.top, accentPath, x12)
            val x13 = CommonUtils.scaledWidthOffset(rect, 0.68113f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68653f, rect.top, accentPath, x13)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68132f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68541f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68397f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68277f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.67113f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67076f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65751f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65446f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65119f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64841f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top))
            val x14 = CommonUtils.scaledWidthOffset(rect, 0.64859f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66321f, rect.top, accentPath, x14)
            val x15 = CommonUtils.scaledWidthOffset(rect, 0.59102f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66341f, rect.top, accentPath, x15)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            // EVEN_ODD leaves areas enclosed an even number of times unfilled, so overlapping
            // parts of this outline cut holes instead of filling solid.
            accentPath.fillType = Path.FillType.EVEN_ODD
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(accentPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.b.l.set(6.03f, 14.61f, 15.03f, 25f)
            val curvePath = com.galvivio.sdk.navigation.ui.views.turnlane.b.m
            curvePath.reset()
            // The curve starts on rect's bottom edge, because its y is rect.height() + rect.top,
            // 25 units down.
            curvePath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), rect.height() + rect.top)
            val x16 = CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left)
            CommonUtils.lineToScaled(rect, 0.83475f, rect.top, curvePath, x16)
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.76907f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.30633f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.70583f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36427f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66431f, rect.top))
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.42007f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.62431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.49758f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.58433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top))
            val x17 = CommonUtils.scaledWidthOffset(rect, 0.68391f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58431f, rect.top, curvePath, x17)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            // Stroke width is in the scaled design space, so on screen it grows with scale. At
            // scale 1.5 the curve is 6 units wide before the frame scaling applied earlier.
            paint.strokeWidth = 4f
            paint.strokeMiter = 10f
            // This extra save is undone right after the draw. The next two restores then undo the
            // translate-and-scale level and the first save.
            canvas.save()
            paint.setStyle(Paint.Style.STROKE)
            paint.color = accentColor
            canvas.drawPath(curvePath, paint)
            canvas.restore()
            canvas.restore()
            canvas.restore()
        }

        /**
         * Draws a single-colour arrow made of a stroked, bent stem and a filled arrowhead drawn in
         * a frame rotated by 49 degrees, both in accentColor. Unlike g, it uses absolute
         * coordinates instead of fractions of a box. It makes four saves and four matching
         * restores.
         */
        @JvmStatic
        fun h(
                canvas: Canvas,
                accentColor: Int,
                size: PointF
        ) {
            val bounds = RectF(0f, 0f, 30f, 30f)
            val matrixStack = Stack<Matrix>()
            CommonUtils.pushMatrix(matrixStack)
            val paint = com.galvivio.sdk.navigation.ui.views.turnlane.c.a
            // scale to fit
            val scale = min(size.x / 30f, size.y / 30f)
            canvas.save()
            val frame = com.galvivio.sdk.navigation.ui.views.turnlane.c.c
            resizingBehaviorApply(com.galvivio.sdk.navigation.ui.views.turnlane.c.b, bounds, frame)
            val ratio = CommonUtils.translateAndGetRatio(canvas, frame.left, frame.top, frame, 30f)
            CommonUtils.scaleCanvasHeight(frame, 30f, canvas, ratio)
            com.galvivio.sdk.navigation.ui.views.turnlane.c.d.set(0f, 0f, size.x, size.y)
            canvas.save()
            // The y offset of -0.86 shifts the whole drawing slightly upward in the outer space,
            // before scaling applies to the shapes.
            canvas.translate(9.28f, -0.86f)
            matrixStack.peek().postTranslate(9.28f, -0.86f)
            canvas.scale(scale, scale)
            matrixStack.peek().postScale(scale, scale)

            com.galvivio.sdk.navigation.ui.views.turnlane.c.e.set(0f, 10.61f, 7.17f, 27.6f)
            val stemPath = com.galvivio.sdk.navigation.ui.views.turnlane.c.f
            CommonUtils.drawLine(stemPath, 7.17f, 10.61f, 1.47f, 15.89f)
            // The stem bends through a cubic to (0, 20.47) and then runs straight down to (0,
            // 27.6). With stroke width 4, about 2 units of stroke lie on each side of that line.
            stemPath.cubicTo(0.6f, 17.21f, 0f, 18.82f, 0f, 20.47f)
            stemPath.lineTo(0f, 27.6f)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.strokeWidth = 4f
            // A ROUND join smooths the corners where the straight parts meet the curve.
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeMiter = 10f
            canvas.save()
            paint.setStyle(Paint.Style.STROKE)
            paint.color = accentColor
            canvas.drawPath(stemPath, paint)
            canvas.restore()

            // A nested save makes the head's translate and rotation apply only to the head. They
            // are undone by the first of the final three restores.
            canvas.save()
            canvas.translate(10.25f, 0f)
            matrixStack.peek().postTranslate(10.25f, 0f)
            // Canvas rotation is in degrees, clockwise on screen, about the current origin, which
            // the preceding translate has moved to (10.25, 0).
            canvas.rotate(49f)
            matrixStack.peek().postRotate(49f)
            com.galvivio.sdk.navigation.ui.views.turnlane.c.g.set(0f, 0f, 12.02f, 9.99f)
            val headPath = com.galvivio.sdk.navigation.ui.views.turnlane.c.h
            CommonUtils.drawLine(headPath, 4.01f, 9.92f, 4.02f, 8.66f)
            headPath.lineTo(4.01f, 8.66f)
            headPath.cubicTo(4.01f, 8.6f, 4.01f, 8.53f, 4.01f, 8.46f)
            headPath.cubicTo(4.01f, 8.17f, 3.82f, 7.94f, 3.53f, 7.94f)
            headPath.cubicTo(3.5f, 7.94f, 3.46f, 7.94f, 3.43f, 7.94f)
            headPath.lineTo(3.44f, 7.94f)
            headPath.lineTo(0.71f, 8.93f)
            headPath.lineTo(0.71f, 8.93f)
            headPath.cubicTo(0.65f, 8.96f, 0.58f, 8.97f, 0.52f, 8.97f)
            headPath.cubicTo(0.23f, 8.97f, 0f, 8.74f, 0f, 8.45f)
            headPath.cubicTo(0f, 8.3f, 0.06f, 8.17f, 0.16f, 8.07f)
            headPath.lineTo(0.16f, 8.08f)
            // The head's tip is at (6.02, 0) in the rotated frame, about halfway across its
            // 12.02-unit width.
            headPath.lineTo(6.02f, 0f)
            headPath.lineTo(11.86f, 8.14f)
            headPath.lineTo(11.86f, 8.14f)
            headPath.cubicTo(11.96f, 8.23f, 12.02f, 8.37f, 12.02f, 8.52f)
            headPath.cubicTo(12.02f, 8.8f, 11.79f, 9.03f, 11.5f, 9.03f)
            headPath.cubicTo(11.43f, 9.03f, 11.37f, 9.02f, 11.31f, 8.99f)
            headPath.lineTo(11.31f, 8.99f)
            headPath.lineTo(8.58f, 8.0f)
            headPath.lineTo(8.59f, 8.01f)
            headPath.cubicTo(8.56f, 8.0f, 8.52f, 8.0f, 8.49f, 8.0f)
            headPath.cubicTo(8.2f, 8.0f, 8.01f, 8.23f, 8.01f, 8.53f)
            headPath.cubicTo(8.01f, 8.59f, 8.0f, 8.66f, 8.0f, 8.73f)
            headPath.lineTo(8.0f, 8.72f)
            headPath.lineTo(8.01f, 9.99f)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            headPath.fillType = Path.FillType.EVEN_ODD
            paint.setStyle(Paint.Style.FILL)
            paint.color = accentColor
            canvas.drawPath(headPath, paint)
            canvas.restore()
            canvas.restore()
            canvas.restore()
        }

        /**
         * Draws a straight single-colour arrow in accentColor: a 4 by 16 stem rectangle and a
         * filled arrowhead whose tip lies on the top edge of a 12.02 by 24 box. It makes two saves
         * and two matching restores.
         */
        @JvmStatic
        fun i(
                canvas: Canvas,
                accentColor: Int,
                size: PointF
        ) {
            val bounds = RectF(0f, 0f, 30f, 30f)
            val matrixStack = Stack<Matrix>()
            CommonUtils.pushMatrix(matrixStack)
            val paint = com.galvivio.sdk.navigation.ui.views.turnlane.d.a
            // scale to fit
            val scale = min(size.x / 30f, size.y / 30f)
            canvas.save()
            val frame = com.galvivio.sdk.navigation.ui.views.turnlane.d.c
            resizingBehaviorApply(com.galvivio.sdk.navigation.ui.views.turnlane.d.b, bounds, frame)
            val ratio = CommonUtils.translateAndGetRatio(canvas, frame.left, frame.top, frame, 30f)
            CommonUtils.scaleCanvasHeight(frame, 30f, canvas, ratio)
            com.galvivio.sdk.navigation.ui.views.turnlane.d.d.set(0f, 0f, size.x, size.y)
            val rect = com.galvivio.sdk.navigation.ui.views.turnlane.d.e
            rect.set(0f, 0f, 12.02f, 24f)
            canvas.save()
            canvas.translate(9f, 3f)
            matrixStack.peek().postTranslate(9f, 3f)
            canvas.scale(scale, scale)
            matrixStack.peek().postScale(scale, scale)

            val stemRect = com.galvivio.sdk.navigation.ui.views.turnlane.d.f
            stemRect.set(4f, 8f, 8f, 24f)
            val stemPath = com.galvivio.sdk.navigation.ui.views.turnlane.d.g
            stemPath.reset()
            // addRect in the clockwise direction produces the same closed rectangle that g and k
            // trace with moveTo and three lineTo calls.
            stemPath.addRect(stemRect, Path.Direction.CW)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            val style = Paint.Style.FILL
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(stemPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.d.h.set(0f, 0f, 12.02f, 9.99f)
            val arrowPath = com.galvivio.sdk.navigation.ui.views.turnlane.d.i
            arrowPath.reset()
            // The head starts at 0.4135 of the 24-unit height, 9.924 units down. That is below the
            // stem's top at 8, so the head overlaps the stem.
            arrowPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.33372f, rect.left), rect.height() * 0.4135f + rect.top)
            val x1 = CommonUtils.scaledWidthOffset(rect, 0.33414f, rect.left)
            CommonUtils.lineToScaled(rect, 0.36075f, rect.top, arrowPath, x1)
            val x2 = CommonUtils.scaledWidthOffset(rect, 0.33397f, rect.left)
            CommonUtils.lineToScaled(rect, 0.36096f, rect.top, arrowPath, x2)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.33397f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35842f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.33364f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35542f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.33364f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35262f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.33364f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3405f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.31766f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33075f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.29345f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33075f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.29096f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33075f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.28796f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33079f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.28563f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.331f, rect.top))
            val x3 = CommonUtils.scaledWidthOffset(rect, 0.28588f, rect.left)
            CommonUtils.lineToScaled(rect, 0.33087f, rect.top, arrowPath, x3)
            val x4 = CommonUtils.scaledWidthOffset(rect, 0.05882f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37217f, rect.top, arrowPath, x4)
            val x5 = CommonUtils.scaledWidthOffset(rect, 0.05916f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37212f, rect.top, arrowPath, x5)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.05416f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37312f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.04867f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37371f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.04293f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37371f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.01922f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37371f, rect.top),
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.36408f, rect.top),
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.35221f, rect.top))
            arrowPath.cubicTo(
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.346f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00516f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34033f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.01356f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33642f, rect.top))
            val x6 = CommonUtils.scaledWidthOffset(rect, 0.01331f, rect.left)
            CommonUtils.lineToScaled(rect, 0.3365f, rect.top, arrowPath, x6)
            // This straight segment reaches the tip on rect's top edge. The head outline is traced
            // on the left of the tip before it and on the right after it.
            arrowPath.lineTo(CommonUtils.scaledWidthOffset(rect, 0.50046f, rect.left), rect.top)
            val x7 = CommonUtils.scaledWidthOffset(rect, 0.98669f, rect.left)
            CommonUtils.lineToScaled(rect, 0.33908f, rect.top, arrowPath, x7)
            val x8 = CommonUtils.scaledWidthOffset(rect, 0.98644f, rect.left)
            CommonUtils.lineToScaled(rect, 0.339f, rect.top, arrowPath, x8)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.99484f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34292f, rect.top),
                    rect.width() + rect.left, ViewHelpers.scaledHeightOffset(rect, 0.34862f, rect.top),
                    rect.width() + rect.left, ViewHelpers.scaledHeightOffset(rect, 0.35483f, rect.top))
            arrowPath.cubicTo(
                    rect.width() + rect.left, ViewHelpers.scaledHeightOffset(rect, 0.36671f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.98078f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37629f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.95707f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37629f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.95133f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37629f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.94584f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37575f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.94084f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.37471f, rect.top))
            val x9 = CommonUtils.scaledWidthOffset(rect, 0.94118f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37475f, rect.top, arrowPath, x9)
            val x10 = CommonUtils.scaledWidthOffset(rect, 0.71412f, rect.left)
            CommonUtils.lineToScaled(rect, 0.33346f, rect.top, arrowPath, x10)
            val x11 = CommonUtils.scaledWidthOffset(rect, 0.71437f, rect.left)
            CommonUtils.lineToScaled(rect, 0.33358f, rect.top, arrowPath, x11)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.71204f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33342f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.70904f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33333f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.70655f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33333f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68234f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33333f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66636f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34308f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66636f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35521f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.66636f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.358f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66603f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.361f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66603f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36354f, rect.top))
            val x12 = CommonUtils.scaledWidthOffset(rect, 0.66586f, rect.left)
            CommonUtils.lineToScaled(rect, 0.36338f, rect.top, arrowPath, x12)
            val x13 = CommonUtils.scaledWidthOffset(rect, 0.66628f, rect.left)
            CommonUtils.lineToScaled(rect, 0.41608f, rect.top, arrowPath, x13)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            arrowPath.fillType = Path.FillType.EVEN_ODD
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(arrowPath, paint)
            // Only two restores are needed here, matching the save before resizingBehaviorApply
            // and the save before the translate.
            canvas.restore()
            canvas.restore()
        }

        /**
         * Draws the same four shapes as g with the colours swapped and the order changed. The
         * accent shape and the curve come first in primaryColor, then the stem and arrowhead in
         * accentColor. Later draws cover earlier ones, so here the stem and arrowhead sit on top
         * where they overlap the curve, the reverse of g.
         */
        @JvmStatic
        fun j(
                canvas: Canvas,
                accentColor: Int,
                primaryColor: Int,
                size: PointF
        ) {
            val bounds = RectF(0f, 0f, 30f, 30f)
            val matrixStack = Stack<Matrix>()
            CommonUtils.pushMatrix(matrixStack)
            val paint = com.galvivio.sdk.navigation.ui.views.turnlane.e.a
            // scale to fit
            val scale = min(size.x / 30f, size.y / 30f)
            canvas.save()
            val frame = com.galvivio.sdk.navigation.ui.views.turnlane.e.c
            resizingBehaviorApply(com.galvivio.sdk.navigation.ui.views.turnlane.e.b, bounds, frame)
            val ratio = CommonUtils.translateAndGetRatio(canvas, frame.left, frame.top, frame, 30f)
            CommonUtils.scaleCanvasHeight(frame, 30f, canvas, ratio)
            com.galvivio.sdk.navigation.ui.views.turnlane.e.d.set(0f, 0f, size.x, size.y)
            val rect = com.galvivio.sdk.navigation.ui.views.turnlane.e.e
            rect.set(0f, 0f, 21.97f, 25f)
            canvas.save()
            canvas.translate(5f, 2f)
            matrixStack.peek().postTranslate(5f, 2f)
            canvas.scale(scale, scale)
            matrixStack.peek().postScale(scale, scale)

            com.galvivio.sdk.navigation.ui.views.turnlane.e.f.set(12.99f, 8.58f, 21.97f, 20.6f)
            val accentPath = com.galvivio.sdk.navigation.ui.views.turnlane.e.g
            accentPath.reset()
            accentPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.59384f, rect.left), rect.height() * 0.50353f + rect.top)
            val x1 = CommonUtils.scaledWidthOffset(rect, 0.65146f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50373f, rect.top, accentPath, x1)
            val x2 = CommonUtils.scaledWidthOffset(rect, 0.65123f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50365f, rect.top, accentPath, x2)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65401f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50365f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65729f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66034f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67358f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.49581f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48417f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48297f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68418f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48153f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68396f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48041f, rect.top))
            val x3 = CommonUtils.scaledWidthOffset(rect, 0.68409f, rect.left)
            CommonUtils.lineToScaled(rect, 0.48053f, rect.top, accentPath, x3)
            val x4 = CommonUtils.scaledWidthOffset(rect, 0.63899f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37137f, rect.top, accentPath, x4)
            val x5 = CommonUtils.scaledWidthOffset(rect, 0.63904f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37153f, rect.top, accentPath, x5)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63794f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36913f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36649f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36373f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35233f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64782f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66079f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.66757f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67376f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34557f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67804f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34961f, rect.top))
            val x6 = CommonUtils.scaledWidthOffset(rect, 0.67795f, rect.left)
            CommonUtils.lineToScaled(rect, 0.34949f, rect.top, accentPath, x6)
            val x7 = CommonUtils.scaledWidthOffset(rect, 1.0f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58369f, rect.top, accentPath, x7)
            val x8 = CommonUtils.scaledWidthOffset(rect, 0.67513f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81745f, rect.top, accentPath, x8)
            val x9 = CommonUtils.scaledWidthOffset(rect, 0.67522f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81733f, rect.top, accentPath, x9)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67094f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82137f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.6647f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65792f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.64495f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.81461f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80321f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80045f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63508f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79781f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63621f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79541f, rect.top))
            val x10 = CommonUtils.scaledWidthOffset(rect, 0.63617f, rect.left)
            CommonUtils.lineToScaled(rect, 0.79557f, rect.top, accentPath, x10)
            val x11 = CommonUtils.scaledWidthOffset(rect, 0.68127f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68641f, rect.top, accentPath, x11)
            val x12 = CommonUtils.scaledWidthOffset(rect, 0.68113f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68653f, rect.top, accentPath, x12)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68132f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68541f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68397f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68277f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.67113f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67076f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65751f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65446f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65119f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64841f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top))
            val x13 = CommonUtils.scaledWidthOffset(rect, 0.64859f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66321f, rect.top, accentPath, x13)
            val x14 = CommonUtils.scaledWidthOffset(rect, 0.59102f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66341f, rect.top, accentPath, x14)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            accentPath.fillType = Path.FillType.EVEN_ODD
            val style = Paint.Style.FILL
            paint.setStyle(style)
            paint.color = primaryColor
            canvas.drawPath(accentPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.e.h.set(6.03f, 14.61f, 15.03f, 25f)
            val curvePath = com.galvivio.sdk.navigation.ui.views.turnlane.e.i
            curvePath.reset()
            curvePath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), rect.height() + rect.top)
            val x15 = CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left)
            CommonUtils.lineToScaled(rect, 0.83475f, rect.top, curvePath, x15)
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.76907f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.30633f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.70583f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36427f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66431f, rect.top))
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.42007f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.62431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.49758f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.58433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top))
            val x16 = CommonUtils.scaledWidthOffset(rect, 0.68391f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58431f, rect.top, curvePath, x16)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.strokeWidth = 4f
            paint.strokeMiter = 10f
            canvas.save()
            paint.setStyle(Paint.Style.STROKE)
            paint.color = primaryColor
            canvas.drawPath(curvePath, paint)
            // Restores the save made just before the curve; the remaining two saves stay active
            // for the stem and arrowhead.
            canvas.restore()

            val stemRect = com.galvivio.sdk.navigation.ui.views.turnlane.e.j
            stemRect.set(4f, 9f, 8f, 25f)
            val stemPath = com.galvivio.sdk.navigation.ui.views.turnlane.e.k
            stemPath.reset()
            stemPath.moveTo(stemRect.left, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.bottom)
            stemPath.lineTo(stemRect.left, stemRect.bottom)
            stemPath.close()
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(stemPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.e.l.set(0f, 0f, 12.02f, 9.99f)
            val arrowPath = com.galvivio.sdk.navigation.ui.views.turnlane.e.m
            arrowPath.reset()
            arrowPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.2756f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53413f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31865f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53965f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3254f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32928f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33472f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34063f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35203f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53651f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.52354f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.52046f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51752f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36073f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51483f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35977f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.50959f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35807f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.39573f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32173f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.3908f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32016f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.37325f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31999f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32935f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34099f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34361f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36434f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34642f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34883f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3521f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top))
            val x17 = CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left)
            CommonUtils.lineToScaled(rect, 0.39695f, rect.top, arrowPath, x17)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39695f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18276f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34996f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18278f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34651f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18268f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34391f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34112f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33851f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32687f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.17377f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.16052f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.15129f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31925f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03743f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35559f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03235f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35721f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0295f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35821f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02656f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02348f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0106f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00014f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34964f, rect.top),
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.33835f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 7.0E-5f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33206f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00283f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32675f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.0073f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32305f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.01291f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3162f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27191f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27375f, rect.left), rect.top)
            arrowPath.lineTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.close()
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(arrowPath, paint)
            // These two restores close the translate-and-scale save and the first save; the
            // curve's own save was already restored above.
            canvas.restore()
            canvas.restore()
        }

        /**
         * Draws g's four shapes, all in accentColor: stem, arrowhead, even-odd accent shape and
         * stroked curve, in that order. The one geometric difference from g is that the stem
         * starts at y 9.5 instead of 9.
         */
        @JvmStatic
        fun k(
                canvas: Canvas,
                accentColor: Int,
                size: PointF
        ) {
            val bounds = RectF(0f, 0f, 30f, 30f)
            val matrixStack = Stack<Matrix>()
            CommonUtils.pushMatrix(matrixStack)
            val paint = com.galvivio.sdk.navigation.ui.views.turnlane.f.a
            // scale to fit
            val scale = min(size.x / 30f, size.y / 30f)
            canvas.save()
            val frame = com.galvivio.sdk.navigation.ui.views.turnlane.f.c
            resizingBehaviorApply(com.galvivio.sdk.navigation.ui.views.turnlane.f.b, bounds, frame)
            val ratio = CommonUtils.translateAndGetRatio(canvas, frame.left, frame.top, frame, 30f)
            CommonUtils.scaleCanvasHeight(frame, 30f, canvas, ratio)
            com.galvivio.sdk.navigation.ui.views.turnlane.f.d.set(0f, 0f, size.x, size.y)
            val rect = com.galvivio.sdk.navigation.ui.views.turnlane.f.e
            rect.set(0f, 0f, 21.97f, 25f)
            canvas.save()
            canvas.translate(5f, 2f)
            matrixStack.peek().postTranslate(5f, 2f)
            canvas.scale(scale, scale)
            matrixStack.peek().postScale(scale, scale)

            val stemRect = com.galvivio.sdk.navigation.ui.views.turnlane.f.f
            // The stem runs from (4, 9.5) to (8, 25), making it 4 by 15.5 units.
            stemRect.set(4f, 9.5f, 8f, 25f)
            val stemPath = com.galvivio.sdk.navigation.ui.views.turnlane.f.g
            stemPath.reset()
            stemPath.moveTo(stemRect.left, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.top)
            stemPath.lineTo(stemRect.right, stemRect.bottom)
            stemPath.lineTo(stemRect.left, stemRect.bottom)
            stemPath.close()
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            val style = Paint.Style.FILL
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(stemPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.f.h.set(0f, 0f, 12.02f, 9.99f)
            val arrowPath = com.galvivio.sdk.navigation.ui.views.turnlane.f.i
            arrowPath.reset()
            arrowPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.2756f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53413f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31865f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53965f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3254f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32928f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33472f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34063f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.54702f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35203f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.53651f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.52354f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.52046f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36123f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51752f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36073f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.51483f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35977f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.50959f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35807f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.39573f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32173f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.3908f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32016f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.37325f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31999f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32935f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34099f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36451f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34361f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36434f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34642f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34883f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.36425f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3521f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36447f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39943f, rect.top))
            val x1 = CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left)
            CommonUtils.lineToScaled(rect, 0.39695f, rect.top, arrowPath, x1)
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18255f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.39695f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18276f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34996f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18278f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34651f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18268f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34391f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34112f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33851f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.18251f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32687f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.17377f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.16052f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31751f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.15129f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.31925f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03743f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35559f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.03235f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35721f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0295f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35821f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02656f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.02348f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.0106f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35875f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00014f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34964f, rect.top),
                    rect.left, ViewHelpers.scaledHeightOffset(rect, 0.33835f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 7.0E-5f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.33206f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.00283f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32675f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.0073f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.32305f, rect.top))
            arrowPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.01291f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.3162f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27191f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.00224f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.27375f, rect.left), rect.top)
            arrowPath.lineTo(CommonUtils.scaledWidthOffset(rect, 0.27386f, rect.left), rect.height() * 0.00011f + rect.top)
            arrowPath.close()
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(arrowPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.f.j.set(12.99f, 8.58f, 21.97f, 20.6f)
            val accentPath = com.galvivio.sdk.navigation.ui.views.turnlane.f.k
            accentPath.reset()
            accentPath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.59384f, rect.left), rect.height() * 0.50353f + rect.top)
            val x2 = CommonUtils.scaledWidthOffset(rect, 0.65146f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50373f, rect.top, accentPath, x2)
            val x3 = CommonUtils.scaledWidthOffset(rect, 0.65123f, rect.left)
            CommonUtils.lineToScaled(rect, 0.50365f, rect.top, accentPath, x3)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65401f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50365f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65729f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66034f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67358f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.50349f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.49581f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48417f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68423f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48297f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68418f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48153f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68396f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.48041f, rect.top))
            val x4 = CommonUtils.scaledWidthOffset(rect, 0.68409f, rect.left)
            CommonUtils.lineToScaled(rect, 0.48053f, rect.top, accentPath, x4)
            val x5 = CommonUtils.scaledWidthOffset(rect, 0.63899f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37137f, rect.top, accentPath, x5)
            val x6 = CommonUtils.scaledWidthOffset(rect, 0.63904f, rect.left)
            CommonUtils.lineToScaled(rect, 0.37153f, rect.top, accentPath, x6)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63794f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36913f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36649f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.36373f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63731f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.35233f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64782f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.66079f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.66757f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34309f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67376f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34557f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67804f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.34961f, rect.top))
            val x7 = CommonUtils.scaledWidthOffset(rect, 0.67795f, rect.left)
            CommonUtils.lineToScaled(rect, 0.34949f, rect.top, accentPath, x7)
            val x8 = CommonUtils.scaledWidthOffset(rect, 1.0f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58369f, rect.top, accentPath, x8)
            val x9 = CommonUtils.scaledWidthOffset(rect, 0.67513f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81745f, rect.top, accentPath, x9)
            val x10 = CommonUtils.scaledWidthOffset(rect, 0.67522f, rect.left)
            CommonUtils.lineToScaled(rect, 0.81733f, rect.top, accentPath, x10)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.67094f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82137f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.6647f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65792f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.64495f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.82385f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.81461f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80321f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.63448f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.80045f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63508f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79781f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.63621f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.79541f, rect.top))
            val x11 = CommonUtils.scaledWidthOffset(rect, 0.63617f, rect.left)
            CommonUtils.lineToScaled(rect, 0.79557f, rect.top, accentPath, x11)
            val x12 = CommonUtils.scaledWidthOffset(rect, 0.68127f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68641f, rect.top, accentPath, x12)
            val x13 = CommonUtils.scaledWidthOffset(rect, 0.68113f, rect.left)
            CommonUtils.lineToScaled(rect, 0.68653f, rect.top, accentPath, x13)
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68132f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68541f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68397f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.68277f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.68141f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.67113f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.67076f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65751f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top))
            accentPath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.65446f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66345f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.65119f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.64841f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66329f, rect.top))
            val x14 = CommonUtils.scaledWidthOffset(rect, 0.64859f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66321f, rect.top, accentPath, x14)
            val x15 = CommonUtils.scaledWidthOffset(rect, 0.59102f, rect.left)
            CommonUtils.lineToScaled(rect, 0.66341f, rect.top, accentPath, x15)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            accentPath.fillType = Path.FillType.EVEN_ODD
            paint.setStyle(style)
            paint.color = accentColor
            canvas.drawPath(accentPath, paint)

            com.galvivio.sdk.navigation.ui.views.turnlane.f.l.set(6.03f, 14.61f, 15.03f, 25f)
            val curvePath = com.galvivio.sdk.navigation.ui.views.turnlane.f.m
            curvePath.reset()
            curvePath.moveTo(CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), rect.height() + rect.top)
            val x16 = CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left)
            CommonUtils.lineToScaled(rect, 0.83475f, rect.top, curvePath, x16)
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.27429f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.76907f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.30633f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.70583f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.36427f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.66431f, rect.top))
            curvePath.cubicTo(
                    CommonUtils.scaledWidthOffset(rect, 0.42007f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.62431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.49758f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top),
                    CommonUtils.scaledWidthOffset(rect, 0.58433f, rect.left), ViewHelpers.scaledHeightOffset(rect, 0.58431f, rect.top))
            val x17 = CommonUtils.scaledWidthOffset(rect, 0.68391f, rect.left)
            CommonUtils.lineToScaled(rect, 0.58431f, rect.top, curvePath, x17)
            paint.reset()
            paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            paint.strokeWidth = 4f
            paint.strokeMiter = 10f
            canvas.save()
            paint.setStyle(Paint.Style.STROKE)
            paint.color = accentColor
            canvas.drawPath(curvePath, paint)
            canvas.restore()
            canvas.restore()
            canvas.restore()
        }

        // Offsetting by 16384 makes the truncation round down for values above -16384.
        @JvmStatic
        fun fastFloor(f: Float): Int {
            // The sum is computed in Double because 16384.0 is a Double. For -1.5 the sum is
            // 16382.5, which truncates to 16382 and gives -2 after subtracting 16384; for 2.7 the
            // result is 2. At -16384 or below, the sum is zero or negative and truncation goes
            // toward zero, so -16384.5 gives -16384.
            return (f + 16384.0).toInt() - 16384
        }

        /**
         * Maps the exact, case-sensitive protocol names used by Java's SSL APIs to TlsVersion. Any
         * other string, including lowercase "tlsv1.2", throws IllegalArgumentException with the
         * name in the message.
         */
        @JvmStatic
        fun forJavaName(javaName: String): TlsVersion {
            when (javaName) {
                "SSLv3" -> return TlsVersion.SSL_3_0
                "TLSv1" -> return TlsVersion.TLS_1_0
                "TLSv1.1" -> return TlsVersion.TLS_1_1
                "TLSv1.2" -> return TlsVersion.TLS_1_2
                "TLSv1.3" -> return TlsVersion.TLS_1_3
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        @JvmStatic
        fun readInt(bytes: ByteArray): Int {
            // Reads bytes 0 to 3 as a big-endian Int. Masking with 0xff stops sign extension, so
            // byte -1 contributes 255 instead of -1. Kotlin's infix and, shl and or share one
            // precedence and group left to right, so each byte is masked before it is shifted. For
            // bytes 0x12, 0x34, 0x56, 0x78 the result is 0x12345678; an array shorter than four
            // throws ArrayIndexOutOfBoundsException.
            return (bytes[0].toInt() and 0xff shl 24
                    or (bytes[1].toInt() and 0xff shl 16)
                    or (bytes[2].toInt() and 0xff shl 8)
                    or (bytes[3].toInt() and 0xff))
        }

        /**
         * Prefers resolving the attribute as a resource id through ContextCompat, which loads a
         * color-state-list resource with its states. It falls back to the array's own
         * getColorStateList when the attribute is missing, holds no resource id, or ContextCompat
         * returns null. context may be null only when no resource id is present; otherwise
         * context!! throws NullPointerException.
         */
        @JvmStatic
        fun getColorStateList(context: Context?, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                // An id of 0 means the value is not a resource reference, for example a literal
                // colour, so it goes straight to the fallback.
                val resId = array.getResourceId(index, 0)
                if (resId != 0) {
                    val value = ContextCompat.getColorStateList(context!!, resId)
                    if (value != null) {
                        return value
                    }
                }
            }

            return array.getColorStateList(index)
        }

        /**
         * Same lookup for the TintTypedArray wrapper from appcompat. Keep both overloads in step
         * when changing either one.
         */
        @JvmStatic
        fun getColorStateList(context: Context?, array: TintTypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resId = array.getResourceId(index, 0)
                if (resId != 0) {
                    val value = ContextCompat.getColorStateList(
                            context!!, resId
                    )
                    if (value != null) {
                        return value
                    }
                }
            }

            return array.getColorStateList(index)
        }

        /**
         * Finds a column by name and retries with the name wrapped in backticks, because a result
         * column can keep the quoting used in the query. For name id it tries id and then `id`. If
         * neither exists, it throws IllegalArgumentException listing the cursor's columns
         * separated by commas, or the word unknown if reading them fails.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            var index = cursor.getColumnIndex(name)
            if (index < 0) {
                index = cursor.getColumnIndex("`$name`")
            }
            if (index >= 0) {
                return index
            }
            // Building the message must not hide the missing-column error, so any failure while
            // reading column names leaves unknown in place.
            var availableColumns: String? = "unknown"
            try {
                availableColumns = cursor.columnNames.joinToString()
            } catch (e: Exception) {
            }

            throw IllegalArgumentException(
                    "column '$name' does not exist. Available columns: "
                            + availableColumns
            )
        }

        /**
         * Resolves a drawable attribute. A non-zero resource id goes through
         * ScreenHelpers.getDrawable with the context, and only if that yields null does the method
         * fall back to TypedArray.getDrawable. That fallback returns null for an unset attribute.
         */
        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resId = array.getResourceId(index, 0)
                if (resId != 0) {
                    val value =
                        android.support.v4.media.session.ScreenHelpers.getDrawable(
                            context,
                            resId
                        )
                    if (value != null) {
                        return value
                    }
                }
            }

            return array.getDrawable(index)
        }

        /**
         * Turns one of four known failure strings into two localised lines: a specific message
         * followed by the shared try-again text. Matching ignores case but needs the whole string,
         * including the trailing period; the incomplete-request text is matched without one. A
         * null or unrecognised error gives an empty list. The strings come from the application's
         * appContext, so they follow its current locale resources.
         */
        @JvmStatic
        fun errorMessages(error: String?): ArrayList<String> {
            val errorList = java.util.ArrayList<String>()
            if (error != null) {
                if (error.equals("Request timeout, try again later.", ignoreCase = true)) {
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_response_timeout))
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_try_again))
                } else if (error.equals("Request incomplete, try again later", ignoreCase = true)) {
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_request_incomplete))
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_try_again))
                } else if (error.equals("Server not reachable, try again later.", ignoreCase = true)) {
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_server_not_reachable))
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_try_again))
                } else if (error.equals("Request failed, try again later.", ignoreCase = true)) {
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_request_failed))
                    errorList.add(MahindraApplication.appContext.getString(R.string.err_try_again))
                }
            }
            return errorList
        }

        /**
         * Copies one calendar row into a new Event. Id, title, description, location and time zone
         * are copied as raw strings, while start and end become formatted text. DTSTART and DTEND
         * are read as strings and parsed as epoch milliseconds. Each column index is looked up by
         * name on every call.
         */
        @JvmStatic
        fun eventFromCursor(cur: Cursor): Event {
            val startDate = cur.getString(cur.getColumnIndex(CalendarContract.Events.DTSTART))
            val endDate = cur.getString(cur.getColumnIndex(CalendarContract.Events.DTEND))

            val event = Event()
            event.id = cur.getString(cur.getColumnIndex(CalendarContract.Events._ID))
            event.title = cur.getString(cur.getColumnIndex(CalendarContract.Events.TITLE))

            // TextUtils.isEmpty treats null as empty, so a missing start time becomes "0" and the
            // !! below never sees null. A non-numeric value makes toLong throw
            // NumberFormatException.
            val startDateLong = if (TextUtils.isEmpty(startDate)) "0" else startDate
            // The pattern gives day/month/year with a 12-hour clock and an AM/PM marker in
            // English, using the device's default time zone rather than the row's EVENT_TIMEZONE.
            // In a UTC zone, a start of 0 prints the epoch's first day at 12:00:00 AM.
            var sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)
            var dateObject = Date()
            dateObject.setTime(startDateLong!!.toLong())

            // dateObject.time is the Long millisecond value. DateFormat.format(Object) accepts a
            // Number and treats it as milliseconds.
            event.startDateTime = sdf.format(dateObject.time)
            event.description = cur.getString(cur.getColumnIndex(CalendarContract.Events.DESCRIPTION))

            // The end time follows the same rules as the start: empty or null becomes 0, then it
            // is parsed and formatted with a fresh formatter.
            val endDateLong = if (TextUtils.isEmpty(endDate)) "0" else endDate
            sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)
            dateObject = Date()
            dateObject.setTime(endDateLong!!.toLong())

            event.endDateTime = sdf.format(dateObject.time)
            event.location = cur.getString(cur.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
            event.timeZone = cur.getString(cur.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE))
            return event
        }

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns end unchanged when the progression is empty or end already lies on the step
            // grid. Otherwise end is pulled back, or for a negative step pushed up, to the nearest
            // value reachable from start. For example, getProgressionLastElement(1, 11, 3) is 10 (1, 4, 7, 10) and getProgressionLastElement(10,
            // 2, -3) is 4 (10, 7, 4).
            var last = end
            // A positive step with start >= end leaves end unchanged. When start equals end the
            // progression has one element, and when start is greater it is empty.
            if (step > 0) {
                if (start < end) {
                    // Kotlin's % keeps the sign of the dividend, so each remainder is lifted into
                    // the range 0 until step before comparing. For end -1 and step 3, -1 % 3 is
                    // -1, which becomes 2.
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    // For getProgressionLastElement(1, 11, 3): endRem is 2, startRem is 1 and diff is 1, so last becomes
                    // 10.
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // In this branch step is not positive, so the test is true exactly when step is 0.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For a negative step only start > end needs adjusting; otherwise end is returned
                // unchanged.
                if (start > end) {
                    val positiveStep = -step
                    val startMod = start % positiveStep
                    val startRem = if (startMod < 0) startMod + positiveStep else startMod
                    val endMod = end % positiveStep
                    // Mirror of the positive case. For getProgressionLastElement(10, 2, -3): startRem is 1, endRem is 2,
                    // and diff -1 becomes 2, so last becomes 4.
                    val diff = (startRem - (if (endMod < 0) endMod + positiveStep else endMod)) % positiveStep
                    last += if (diff < 0) diff + positiveStep else diff
                }
            }
            return last
        }

        /**
         * True only for the nine listed codes. Other codes in the same ranges, such as 402, 405,
         * 409, 429 or 501, return false, as does every code below 400.
         */
        @JvmStatic
        fun isErrorStatus(statusCode: Int): Boolean {
            return when (statusCode) {
                400, 401, 403, 404, 406, 500, 502, 503, 504 -> true
                else -> false
            }
        }
    }
}
