/*
 * Collects top-level helpers for three jobs: turning Retrofit responses and failures into
 * ApiResponse values, callback calls or LiveData posts; mapping small integer codes to indexes or
 * strategy names; and drawing line add-ons with Canvas, Path and RectF. The drawing helpers share
 * no state. A caller translates the canvas and takes the width ratio, scales the canvas, then
 * builds each segment with lineTo or drawLineAddonData. The CommonUtils object offers most of
 * these again as @JvmStatic methods, so Java code can call them as static members, and each of
 * them delegates to the matching top-level function or extension.
 */
package com.torvirel.cv.common.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.os.Parcel

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.google.gson.Gson
import com.torvirel.cv.digilocker.callbacks.MessageCallback
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.timefence.fragments.AddTimeFenceFragment
import com.evtetro.sdk.services.api.ApiResponse
import com.evtetro.sdk.services.api.OnResponseCallback
import com.fenlanix.apisdk.ApiService
import com.fenlanix.apisdk.ApiServiceHolder

import java.util.ServiceConfigurationError
import java.util.Stack

import kotlin.jvm.internal.Intrinsics

import retrofit2.Call
import retrofit2.Response

fun errorResponse(response: Response<*>, key: String, errorCode: Int): ApiResponse<*> {

    // The message is the value of the response header named key, or null when that header is
    // absent, paired with the caller's errorCode.
    return ApiResponse.error<Any>(errorCode, response.headers().get(key))

}

fun createApiService(): ApiService {

    // A new holder is built on each call, and the service it exposes is returned as is.
    val apiServiceHolder = ApiServiceHolder()

    return apiServiceHolder.apiService
}

fun fromJson(jsonObject: JsonObject, objectClass: Class<*>, message: String): Any {

    // A null result from Gson becomes a NullPointerException whose text is message, so callers get
    // either an object of objectClass or an exception.
    return Gson().fromJson(jsonObject, objectClass) ?: throw NullPointerException(
        message
    )
}

/**
 * Reports errorCode to the callback, with the header named key as its message, or null if that
 * header is missing.
 */
fun notifyError(response: Response<*>, key: String, callback: OnResponseCallback<*>, errorCode: Int) =
    callback
        .onError(errorCode, response.headers().get(key))

fun isCallCanceled(
    throwable: Throwable,
    tag: String,
    call: Call<*>,
    cause: Throwable,
): Boolean {
    // The failure is logged before the cancel state is read, so logging happens whether or not the
    // call was canceled.
    com.bumptech.glide.d.logApiFailure(call, cause)
    return call.isCanceled
}

/**
 * The result is response.isSuccessful, which is true for a 2xx status code.
 */
fun isCallSuccessful(
    call: Call<*>,
    message: String,
    response: Response<*>,
    tag: String,
) = response.isSuccessful

/**
 * postValue lets this run off the main thread, and observers get the TaggedStringValue on the main
 * thread; if several posts arrive before dispatch, only the last is delivered.
 */
fun postWrapped(value: Any?, message: String, mutableLiveData: MutableLiveData<Any?>) =
    mutableLiveData.postValue(
        TaggedStringValue(
            value, message
        )
    )

fun Canvas.createAndTransformLineAddonData(width: Float, height: Float, bounds: RectF, canvasHeight: Float): Float {
    // Moves the canvas origin by (width, height), then returns bounds width over canvasHeight;
    // e.g. bounds 200 wide with canvasHeight 50 gives 4.0, and canvasHeight 0 gives an infinite or
    // NaN float rather than an exception.
    translate(width, height)
    return bounds.width() / canvasHeight
}

/**
 * The y coordinate is the rect height scaled and then shifted: height 100, scale 0.5 and offset 10
 * give lineTo(x, 60).
 */
fun RectF.updateAndScaleDataPathAddonData(scale: Float, offset: Float, dp: Path, x: Float) = dp.lineTo(x, height() * scale + offset)

/**
 * Applies the same scale-then-offset rule to width: width 80, scale 2 and offset 5 give 165.
 */
fun RectF.scaledWidth(scale: Float, offset: Float) = width() * scale + offset

fun Path.drawLineAddonData(startX: Float, startY: Float, endX: Float, endY: Float) {
    // reset clears earlier contours, so the path holds only this one segment.
    this.reset()

    this.moveTo(startX, startY)
    this.lineTo(endX, endY)
}

/**
 * The vertical factor is height over divisor: height 300 with divisor 100 scales y by 3, while x
 * uses scaleX.
 */
fun RectF.scaleCanvasToHeight(divisor: Float, canvas: Canvas, scaleX: Float) = canvas.scale(scaleX, height() / divisor)

fun toMappedIndex(value: Int): Int {
    // Maps 1 to 3, 2 to 1, 3 to 2, 4 to 0 and 5 to 4, which covers each of 0..4 once; any other
    // input throws a NullPointerException.
    return when (value) {
        1 -> 3
        2 -> 1
        3 -> 2
        4 -> 0
        5 -> 4
        else -> throw NullPointerException()
    }
}

fun toBinaryIndex(value: Int): Int {
    // Maps 1 to 1 and 2 to 0; any other input throws a NullPointerException.
    return when (value) {
        1 -> 1
        2 -> 0
        else -> throw NullPointerException()
    }
}

/**
 * Int arithmetic wraps on overflow; e.g. a value whose hashCode is 10, with seed 5 and multiplier
 * 31, gives 465.
 */
fun combineHash(value: Double, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

fun primaryCoroutineServiceIterator(): Iterator<*> {
    // Creates the named class through its no-argument constructor and returns a one-element
    // iterator over it; any Throwable, including a missing class, is rethrown as
    // ServiceConfigurationError with the cause kept.
    try {
        return arrayOf(Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory").getDeclaredConstructor().newInstance()).asList().iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

fun secondaryCoroutineServiceIterator(): Iterator<*> {
    // Follows the same reflective pattern as primaryCoroutineServiceIterator, for the exception
    // pre-handler class.
    try {
        return arrayOf(Class.forName("kotlinx.coroutines.android.AndroidExceptionPreHandler").getDeclaredConstructor().newInstance()).asList().iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

// A zero value stands for a missing argument named by paramName
fun throwIfNullValue(value: Int, paramName: String) {
    if (value == 0) {
        // Throws the NullPointerException naming paramName, its stack trace cleaned of Intrinsics
        Intrinsics.checkNotNullParameter(null, paramName)
    }
}

fun checkApplicationCast(application: Application?) {
    if (application != null) {
        throw ClassCastException()
    }
}

fun checkCoroutineCast(value: kotlin.coroutines.CoroutineContext?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun deliverString(context: Context, resId: Int, message: String, callback: MessageCallback) {
    val text = context.getString(resId) ?: throw NullPointerException(message)
    // A resId with no matching resource makes getString throw before the callback runs.
    callback.onMessage2(text)
}

fun Parcel.writeIntPair(first: Int, second: Int?) {
    writeInt(first)
    // first is written before second is unwrapped, so a null second throws after the parcel
    // already holds first; readers must read the two ints in this order.
    writeInt(second!!)
}

fun CVOwnerHomeScreenActivity.startActivityOf(target: Class<*>) {
    startActivity(Intent(this, target))
}

fun AddTimeFenceFragment.setTextColorRes(colorRes: Int, view: AppCompatTextView) {
    // The color is resolved against the fragment's activity, so requireActivity throws
    // IllegalStateException if the fragment is not attached.
    view.setTextColor(ContextCompat.getColor(requireActivity(), colorRes))
}

fun Stack<Matrix>.pushNewMatrix() {
    // Pushes a new identity Matrix.
    push(Matrix())
}

/**
 * Maps 1 to SUSPEND, 2 to DROP_OLDEST and 3 to DROP_LATEST; any other value gives the four-letter
 * string null, not a null reference.
 */
fun overflowStrategyName(value: Int): String {
    return when (value) {
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }
}

/**
 * Entry point under which Java and Kotlin callers reach the helpers of this file.
 */
object CommonUtils {
    @JvmStatic
    fun startActivityOf(activity: android.app.Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    @JvmStatic
    fun createApiService(): ApiService = com.torvirel.cv.common.activities.createApiService()

    @JvmStatic
    fun fromJson(jsonObject: JsonObject, objectClass: Class<*>, message: String): Any =
        com.torvirel.cv.common.activities.fromJson(jsonObject, objectClass, message)

    @JvmStatic
    fun toJson(value: Any?): String = com.google.gson.Gson().toJson(value)

    @JvmStatic
    fun isCallCanceled(throwable: Throwable, tag: String, call: Call<*>, cause: Throwable): Boolean =
        com.torvirel.cv.common.activities.isCallCanceled(throwable, tag, call, cause)

    @JvmStatic
    fun checkSocketException(throwable: Throwable, tag: String, call: Call<*>, cause: Throwable): Boolean =
        com.torvirel.cv.common.activities.isCallCanceled(throwable, tag, call, cause)

    @JvmStatic
    fun isCallSuccessful(call: Call<*>, message: String, response: Response<*>, tag: String): Boolean =
        com.torvirel.cv.common.activities.isCallSuccessful(call, message, response, tag)

    @JvmStatic
    fun postWrapped(value: Any?, message: String, mutableLiveData: MutableLiveData<Any?>) =
        com.torvirel.cv.common.activities.postWrapped(value, message, mutableLiveData)

    @JvmStatic
    fun deliverString(context: Context, resId: Int, message: String, callback: MessageCallback) =
        com.torvirel.cv.common.activities.deliverString(context, resId, message, callback)

    @JvmStatic
    fun writeIntPair(parcel: Parcel, first: Int, second: Int?) = parcel.writeIntPair(first, second)

    @JvmStatic
    fun applyTextColor(fragment: AddTimeFenceFragment, colorRes: Int, view: AppCompatTextView) =
        fragment.setTextColorRes(colorRes, view)

    @JvmStatic
    fun bufferOverflowName(value: Int): String = overflowStrategyName(value)

    @JvmStatic
    fun isSightSeeingAdded(response: com.torvirel.adrenox.common.thrillophilia.models.Response?): Boolean =
        com.torvirel.adrenox.common.utils.CommonHelper.containsResponse(response)

    @JvmStatic
    fun translateAndGetRatio(canvas: Canvas, width: Float, height: Float, bounds: RectF, canvasHeight: Float): Float =
        canvas.createAndTransformLineAddonData(width, height, bounds, canvasHeight)

    @JvmStatic
    fun scaledWidthOffset(rect: RectF, scale: Float, offset: Float): Float = rect.scaledWidth(scale, offset)

    @JvmStatic
    fun lineToScaled(rect: RectF, scale: Float, offset: Float, path: Path, x: Float) =
        rect.updateAndScaleDataPathAddonData(scale, offset, path, x)

    @JvmStatic
    fun scaleCanvasHeight(rect: RectF, divisor: Float, canvas: Canvas, scaleX: Float) =
        rect.scaleCanvasToHeight(divisor, canvas, scaleX)

    @JvmStatic
    fun drawLine(path: Path, startX: Float, startY: Float, endX: Float, endY: Float) =
        path.drawLineAddonData(startX, startY, endX, endY)

    @JvmStatic
    fun pushMatrix(stack: Stack<Matrix>) = stack.pushNewMatrix()
}
