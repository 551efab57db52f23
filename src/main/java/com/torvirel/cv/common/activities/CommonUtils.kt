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
import androidx.lifecycle.C

import com.google.gson.JsonObject
import com.google.gson.l
import com.torvirel.cv.digilocker.callbacks.MessageCallback
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.timefence.fragments.AddTimeFenceFragment
import com.evtetro.sdk.services.api.ApiResponse
import com.evtetro.sdk.services.api.OnResponseCallback
import com.fenlanix.apisdk.ApiService
import com.fenlanix.apisdk.ApiServiceHolder

import java.util.ServiceConfigurationError
import java.util.Stack

import kotlin.jvm.internal.j

import retrofit2.Call
import retrofit2.Response

fun errorResponse(response: Response<*>, key: String, errorCode: Int): ApiResponse<*> {

    return ApiResponse.error(errorCode, response.headers().d(key))

}

fun createApiService(): ApiService {

    val apiServiceHolder = ApiServiceHolder()

    return apiServiceHolder.getApiService()
}

/**
 * A null result is turned into a NullPointerException carrying message, so callers always receive
 * a non-null value.
 */
fun fromJson(jsonObject: JsonObject, objectClass: Class<*>, message: String): Any {

    return l().b(jsonObject, objectClass) ?: throw NullPointerException(
        message
    )
}

fun notifyError(response: Response<*>, key: String, callback: OnResponseCallback, errorCode: Int) =
    callback
        .onError(errorCode, response.headers().d(key))

/**
 * The returned value depends only on call.isCanceled.
 */
fun isCallCanceled(
    throwable: Throwable,
    tag: String,
    call: Call<*>,
    cause: Throwable,
): Boolean {
    com.bumptech.glide.d.R(call, cause)
    return call.isCanceled
}

fun isCallSuccessful(
    call: Call<*>,
    message: String,
    response: Response<*>,
    tag: String,
) = response.isSuccessful

fun postWrapped(value: Any?, message: String, mutableLiveData: C) =
    mutableLiveData.i(
        TaggedStringValue(
            value, message
        )
    )

/**
 * Returns the bounds width divided by canvasHeight, e.g. 200 / 50 = 4. A canvasHeight of 0 gives
 * Infinity or NaN.
 */
fun Canvas.createAndTransformLineAddonData(width: Float, height: Float, bounds: RectF, canvasHeight: Float): Float {
    translate(width, height)
    return bounds.width() / canvasHeight
}

/**
 * The line ends at y = height * scale + offset, e.g. 100 * 0.5 + 10 = 60.
 */
fun RectF.updateAndScaleDataPathAddonData(scale: Float, offset: Float, dp: Path, x: Float) = dp.lineTo(x, height() * scale + offset)

fun RectF.scaledWidth(scale: Float, offset: Float) = width() * scale + offset

fun Path.drawLineAddonData(startX: Float, startY: Float, endX: Float, endY: Float) {
    // Resetting first leaves the path holding exactly one segment.
    this.reset()

    this.moveTo(startX, startY)
    this.lineTo(endX, endY)
}

/**
 * Vertical scale is height / divisor, e.g. 300 / 150 = 2.
 */
fun RectF.scaleCanvasToHeight(divisor: Float, canvas: Canvas, scaleX: Float) = canvas.scale(scaleX, height() / divisor)

/**
 * Maps 1..5 onto 0..4 in a fixed order. Any other value throws NullPointerException.
 */
fun toMappedIndex(value: Int): Int {
    return when (value) {
        1 -> 3
        2 -> 1
        3 -> 2
        4 -> 0
        5 -> 4
        else -> throw NullPointerException()
    }
}

/**
 * Maps 1 to 1 and 2 to 0. Any other value throws.
 */
fun toBinaryIndex(value: Int): Int {
    return when (value) {
        1 -> 1
        2 -> 0
        else -> throw NullPointerException()
    }
}

/**
 * Int overflow in the sum or product wraps silently.
 */
fun combineHash(value: Double, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

/**
 * Any failure creating the instance is rethrown as ServiceConfigurationError, the error
 * ServiceLoader iterators report.
 */
fun primaryCoroutineServiceIterator(): Iterator<*> {
    try {
        return arrayOf(kotlinx.coroutines.android.b()).asList().iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

fun secondaryCoroutineServiceIterator(): Iterator<*> {
    try {
        return arrayOf(kotlinx.coroutines.android.a_2()).asList().iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

// A zero value stands for a missing argument named by paramName
fun throwIfNullValue(value: Int, paramName: String) {
    if (value == 0) {
        val exception = NullPointerException(j.k(paramName))
        j.l(exception, j::class.java.name)
        throw exception
    }
}

/**
 * Returns normally only for null. Any instance throws ClassCastException.
 */
fun checkApplicationCast(application: Application?) {
    if (application != null) {
        throw ClassCastException()
    }
}

fun checkCoroutineCast(value: kotlin.coroutines.g?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun deliverString(context: Context, resId: Int, message: String, callback: MessageCallback) {
    val text = context.getString(resId) ?: throw NullPointerException(message)
    callback.onMessage(text)
}

fun Parcel.writeIntPair(first: Int, second: Int?) {
    writeInt(first)
    // A null second throws after first is already written, leaving a single int in the parcel.
    writeInt(second!!)
}

fun CVOwnerHomeScreenActivity.startActivityOf(target: Class<*>) {
    startActivity(Intent(this, target))
}

fun AddTimeFenceFragment.setTextColorRes(colorRes: Int, view: AppCompatTextView) {
    view.setTextColor(ContextCompat.getColor(requireActivity(), colorRes))
}

fun Stack<Matrix>.pushNewMatrix() {
    push(Matrix())
}

/**
 * Values outside 1..3 return the text "null", not a null reference.
 */
fun overflowStrategyName(value: Int): String {
    return when (value) {
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }
}
