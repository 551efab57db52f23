/*
 * Serves as a Retrofit callback whose behavior is picked by the integer kind, and its companion
 * bind method builds an instance over a turn-by-turn button row. Each constructor writes its
 * arguments into the same four untyped slots, and onResponse and onFailure cast those slots back
 * to listeners, requests or LiveData according to kind. Kinds 4 and 5 send one delete request per
 * document page, kind 6 finishes a journey request and cancels its alarm, and any other kind
 * uploads a file to the s3Url of an AddDLPostResponse. HTTP error codes and transport failures
 * become string resources handed to whichever listener that kind uses.
 */
package com.torvirel.adrenox.databinding

import android.support.v4.media.session.ScreenHelpers
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.bumptech.glide.d
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.RetrofitFactory
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener
import com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteResponse
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity
import com.torvirel.adrenox.documentwallet.requests.DeleteDocumentCallback
import com.torvirel.adrenox.documentwallet.requests.DocumentCallback
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow
import com.torvirel.adrenox.documentwallet.requests.RestApi
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback
import com.torvirel.adrenox.journeyplanner.models.AlarmData
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener
import com.torvirel.cv.drivermanagement.requests.DriverRequest
import com.torvirel.cv.drivermanagement.responses.AddDLPostResponse

import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.URL

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor used must match the kind, because the callbacks cast the shared slots without
 * checking, and a wrong pairing throws ClassCastException at the first cast.
 */
class TbtButtonsBinding : Callback<Any?> {
  // Selects which layout or request this instance was created for
  public val kind: Int
  /**
   * Slot contents per kind: for 4 and 5, listener is a DocumentOptionListener, payload the status
   * request, liveData a MutableLiveData and requestHandler a DocumentFlow. For 6, listener is a
   * MutableLiveData, payload the alarm id, liveData a StatusCallback and requestHandler a
   * CallbackHandler. For any other kind, listener is a MultiTypeResponseCallback, payload a file
   * path, liveData a DriverRequest and requestHandler a ProfileActionListener.
   */
  public val listener: Any?
  public val payload: Any?
  public val liveData: Any?
  public val requestHandler: Any?
  /** The views of a WYH feature row (first constructor): its card, its icon and its name. */
  @JvmField public var cardView: Any? = null
  @JvmField public var iconView: Any? = null
  @JvmField public var nameText: Any? = null

  /**
   * Fixes kind at 0 and keeps the card, icon and title both in the generic slots and in the typed
   * view fields; the submit card goes only to liveData.
   */
  public constructor(
    feedbackFragment: CardView,
    headerLayout: AppCompatImageView,
    feedbackSubmitLayout: CardView,
    feedbackFeedbackTitleText: AppCompatTextView
  ) {
    this.kind = 0
    this.listener = feedbackFragment
    this.payload = headerLayout
    this.liveData = feedbackSubmitLayout
    this.requestHandler = feedbackFeedbackTitleText
    this.cardView = feedbackFragment
    this.iconView = headerLayout
    this.nameText = feedbackFeedbackTitleText
  }

  /**
   * Takes kind from the caller; the second to fifth arguments go to listener, liveData, payload
   * and requestHandler, and the typed view fields stay null.
   */
  public constructor(
    utvGoods: ConstraintLayout,
    utvLimitLabel: View,
    utvTv: ViewGroup,
    utvWheelType: ViewGroup,
    handler: View,
    kind: Int
  ) {
    this.kind = kind
    this.listener = utvLimitLabel
    this.liveData = utvTv
    this.payload = utvWheelType
    this.requestHandler = handler
  }

  /**
   * Used by bind with kind 3: the arguments fill listener, liveData, payload and requestHandler in
   * parameter order, and the typed view fields stay null.
   */
  public constructor(
    toolbar: Any?,
    appBar: Any?,
    collapsingToolbar: Any?,
    collapsingToolbarTitle: Any?,
    loader: Int
  ) {
    this.kind = loader
    this.listener = toolbar
    this.liveData = appBar
    this.payload = collapsingToolbar
    this.requestHandler = collapsingToolbarTitle
  }

  /**
   * Here the first argument goes to requestHandler and the next three to listener, liveData and
   * payload, so callers must follow this mapping rather than the one the other constructors use;
   * kind comes from the Int parameter.
   */
  public constructor(
    userFullName: Any?,
    userEmailID: Any?,
    userPhoneNo: Any?,
    editButton: Any?,
    deleteButton: Int,
    userID: Boolean
  ) {
    this.kind = deleteButton
    this.requestHandler = userFullName
    this.listener = userEmailID
    this.liveData = userPhoneNo
    this.payload = editButton
  }

  /**
   * Called by Retrofit when no HTTP response arrived; each branch turns the failure into one
   * string resource for the listener type that kind uses.
   */
  public override fun onFailure(call: Call<Any?>, t: Throwable) {
    when (this.kind) {
      4 -> {
        d.logApiFailure(call, t)
        // Not cancelled: any IOException, which includes InterruptedIOException, reports
        // response_timeout and anything else reports info_request_failed. Cancelled: only an
        // InterruptedIOException is reported, as info_request_failed, and every other failure of a
        // cancelled call sends nothing.
        val isCanceled = call.isCanceled()
        val context = MahindraApplication.appContext
        val listener = this.listener as DocumentOptionListener?
        if (!isCanceled) {
          if (t is IOException) {
            listener!!.onUrlReady(context.getString(R.string.response_timeout))
          } else {
            listener!!.onUrlReady(context.getString(R.string.info_request_failed))
          }
        } else if (t is InterruptedIOException) {
          listener!!.onUrlReady(context.getString(R.string.info_request_failed))
        }
      }
      // Same decision table as kind 4; the two kinds differ only in onResponse.
      5 -> {
        d.logApiFailure(call, t)
        val isCanceled = call.isCanceled()
        val context = MahindraApplication.appContext
        val listener = this.listener as DocumentOptionListener?
        if (!isCanceled) {
          if (t is IOException) {
            listener!!.onUrlReady(context.getString(R.string.response_timeout))
          } else {
            listener!!.onUrlReady(context.getString(R.string.info_request_failed))
          }
        } else if (t is InterruptedIOException) {
          listener!!.onUrlReady(context.getString(R.string.info_request_failed))
        }
      }
      // Same decision table as kinds 4 and 5, but the message goes to the StatusCallback kept in
      // liveData.
      6 -> {
        d.logApiFailure(call, t)
        val isCanceled = call.isCanceled()
        val context = MahindraApplication.appContext
        val liveData = this.liveData as StatusCallback?
        if (!isCanceled) {
          if (t is IOException) {
            liveData!!.onMessage(context.getString(R.string.response_timeout))
          } else {
            liveData!!.onMessage(context.getString(R.string.info_request_failed))
          }
        } else if (t is InterruptedIOException) {
          liveData!!.onMessage(context.getString(R.string.info_request_failed))
        }
      }
      else -> {
        // Every other kind reports through the ProfileActionListener in requestHandler. A null
        // listener is skipped for an uncancelled call but is required for the cancelled
        // InterruptedIOException case.
        val isCanceled = call.isCanceled()
        val context = (this.requestHandler as ProfileActionListener?)
        if (!isCanceled) {
          if (context != null) {
            if (t is IOException) {
              context.onEmailUpdated(MahindraApplication.appContext.getString(R.string.response_timeout))
            } else {
              context.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
          }
        } else if (t is InterruptedIOException) {
          context!!.onEmailUpdated(MahindraApplication.appContext.getString(R.string.info_request_failed))
        }
      }
    }
  }

  /**
   * Called by Retrofit for every HTTP response, error codes included; kind picks the parsing and
   * follow-up path.
   */
  public override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    when (this.kind) {
      4 -> {
        val documentFlow = requestHandler as DocumentFlow?
        d.logApiResponse(call, response)
        val code = response.code()
        val listener = this.listener as DocumentOptionListener?
        if (code != 200) {
          when (code) {
            // session errors are not reported from here
            401, 403 -> {}
            500 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
          }
        } else if (response.body() != null && (response.body() as DeleteResponse).statusCode!!.toInt() == 403) {
          listener!!.onUrlReady("User not authorized to perform this action")
        } else if (response.body() != null && (response.body() as DeleteResponse).dataModel != null) {
          // The body is published through the MutableLiveData before any page request starts, and
          // the page URLs are then read back from it; setValue must run on the main thread.
          val data = response.body() as DeleteResponse
          val liveData = this.liveData as androidx.lifecycle.MutableLiveData<Any?>
          liveData.setValue(data)
          var url: String? = null
          var url2: String? = null
          val urlList = ArrayList<String>()
          // Only non-empty page URLs are collected, so the list holds zero, one or two entries in
          // page order. With zero entries nothing further is sent and no listener is called.
          if ((liveData.getValue() as DeleteResponse).dataModel.pageOneUrl != null && (liveData.getValue() as DeleteResponse).dataModel.pageOneUrl!!.length > 0) {
            url = (liveData.getValue() as DeleteResponse).dataModel.pageOneUrl
            if (url != null) {
              urlList.add(url)
            }
          }
          if ((liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl != null && (liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl!!.length > 0) {
            url2 = (liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl
            if (url2 != null) {
              urlList.add(url2)
            }
          }
          var baseUrl = ""
          for (i in urlList.indices) {
            try {
              val url12 = java.net.URL(urlList[i])
              baseUrl = "https://" + url12.host + url12.path + "/"
              // The shared counter rises once per page whose URL parsed, before its request is
              // enqueued, so two valid pages add 2.
              DocumentWalletListActivity.selectedCount++
              val deleteResponse = response.body() as DeleteResponse?
              val request = payload as DocumentStatusRequest?
              val optionListener = this.listener as DocumentOptionListener?
              documentFlow!!
              (RetrofitFactory.createRetrofit(baseUrl)
                .create(RestApi::class.java)
                .remove(urlList[i]) as Call<Any>)
                .enqueue(
                  DocumentCallback(
                    documentFlow,
                    request,
                    baseUrl,
                    urlList[i],
                    deleteResponse,
                    optionListener
                  )
                )
            } catch (e2: MalformedURLException) {
              // A page URL that fails to parse is skipped: no counter increment, no request and no
              // listener call, and the loop moves on to the next page.
              documentFlow!!.context
              e2.message
            }
          }
        } else {
          // A 200 whose body is null or has no dataModel is reported as info_request_failed.
          listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed))
        }
      }
      // Mirrors kind 4 step for step, except that payload is read as a DocumentStatusIdRequest and
      // each page goes to a DeleteDocumentCallback.
      5 -> {
        val documentFlow = requestHandler as DocumentFlow?
        d.logApiResponse(call, response)
        val code = response.code()
        val listener = this.listener as DocumentOptionListener?
        if (code != 200) {
          when (code) {
            // session errors are not reported from here
            401, 403 -> {}
            500 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error))
            }
            502, 503 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable))
            }
            504 -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout))
            }
            else -> {
              listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed))
            }
          }
        } else if (response.body() != null && (response.body() as DeleteResponse).statusCode!!.toInt() == 403) {
          listener!!.onUrlReady("User not authorized to perform this action")
        } else if (response.body() != null && (response.body() as DeleteResponse).dataModel != null) {
          val data = response.body() as DeleteResponse
          val liveData = this.liveData as androidx.lifecycle.MutableLiveData<Any?>
          liveData.setValue(data)
          var url: String? = null
          var url2: String? = null
          val urlList = ArrayList<String>()
          if ((liveData.getValue() as DeleteResponse).dataModel.pageOneUrl != null && (liveData.getValue() as DeleteResponse).dataModel.pageOneUrl!!.length > 0) {
            url = (liveData.getValue() as DeleteResponse).dataModel.pageOneUrl
            if (url != null) {
              urlList.add(url)
            }
          }
          if ((liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl != null && (liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl!!.length > 0) {
            url2 = (liveData.getValue() as DeleteResponse).dataModel.pageTwoUrl
            if (url2 != null) {
              urlList.add(url2)
            }
          }
          var baseUrl = ""
          for (i in urlList.indices) {
            try {
              val url12 = java.net.URL(urlList[i])
              baseUrl = "https://" + url12.host + url12.path + "/"
              DocumentWalletListActivity.selectedCount++
              val deleteResponse = response.body() as DeleteResponse?
              val request = payload as DocumentStatusIdRequest?
              val optionListener = this.listener as DocumentOptionListener?
              documentFlow!!
              (RetrofitFactory.createRetrofit(baseUrl)
                .create(RestApi::class.java)
                .remove(urlList[i]) as Call<Any>)
                .enqueue(
                  DeleteDocumentCallback(
                    documentFlow,
                    request,
                    baseUrl,
                    urlList[i],
                    deleteResponse,
                    optionListener
                  )
                )
            } catch (e2: MalformedURLException) {
              documentFlow!!.context
              e2.message
            }
          }
        } else {
          listener!!.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed))
        }
      }
      6 -> {
        d.logApiResponse(call, response)
        val code = response.code()
        val statusCallback = this.liveData as StatusCallback?
        if (code != 200) {
          when (code) {
            // Unlike kinds 4 and 5, 401 and 403 are not silent here; they share the
            // communication_error message with 500.
            401, 403, 500 -> {
              statusCallback!!.onMessage(
                MahindraApplication.appContext
                  .getString(R.string.communication_error)
              )
            }
            502, 503 -> {
              statusCallback!!.onMessage(
                MahindraApplication.appContext
                  .getString(R.string.server_not_reachable)
              )
            }
            504 -> {
              statusCallback!!.onMessage(
                MahindraApplication
                  .appContext.getString(R.string.response_timeout)
              )
            }
            else -> {
              statusCallback!!.onMessage(
                MahindraApplication
                  .appContext.getString(R.string.info_request_failed)
              )
            }
          }
        } else if (response.body() != null) {
          // On success, the raw ResponseBody is published through the MutableLiveData in listener
          // and the StatusCallback is told the request completed, before any alarm work.
          val body = response.body() as okhttp3.ResponseBody?
          (this.listener as androidx.lifecycle.MutableLiveData<Any?>).setValue(body)
          statusCallback!!.onComplete2()
          // The CallbackHandler is required before the alarm is touched, so a null handler throws
          // and leaves the alarm scheduled.
          val alarmId = this.payload as Int?
          val handler = this.requestHandler as CallbackHandler?
          handler!!
          // Cancels the alarm whose id is in payload, building AlarmData with 0L and null for the
          // other fields. Any exception here, a null alarm id included, is swallowed so the next
          // step still runs.
          try {
            val baseContext = MahindraApplication.getInstance().baseContext
            AlarmReceiver.cancelAlarm(
              baseContext,
              AlarmData(
                alarmId!!,
                0L,
                null
              )
            )
          } catch (ex: Exception) {
          }
          // Runs after the cancel attempt, whether or not it succeeded.
          CallbackHandler.enqueueJourneyRequest(handler)
        } else {
          // A 200 with no body is reported as info_request_failed.
          statusCallback!!.onMessage(
            MahindraApplication.appContext.getString(R.string.info_request_failed)
          )
        }
      }
      else -> {
        // Any other kind reads the body as an AddDLPostResponse. Only a 200 or 201 whose body
        // statusCode is 201 leads to the upload; every other outcome ends in a message or in
        // nothing.
        val activity = this.listener as MultiTypeResponseCallback?
        val profileListener = this.requestHandler as ProfileActionListener?
        when (response.code()) {
          200, 201 -> {
            if (response.body() != null) {
              val addDLPostResponse = response.body() as AddDLPostResponse?
              if (addDLPostResponse != null) {
                val statusCode = addDLPostResponse.statusCode
                // An HTTP 201 with a body statusCode of 200, for example, skips the upload and
                // falls through to the info_request_failed message after the nested ifs.
                if (statusCode != null && statusCode.toInt() == 201) {
                  val presignedUrl: String?
                  val driverRequest: DriverRequest?
                  val filePath: String
                  val restApi: RestApi
                  try {
                    val s3PreSignedUrl =
                      (response.body() as AddDLPostResponse?)?.addDLPostResponseData?.s3Url
                    val url = URL(s3PreSignedUrl)
                    // The upload client's base URL is built as in kinds 4 and 5, from host and
                    // path only, while the full s3Url is passed to update as the target.
                    val baseURL = "https://" + url.host + url.path + "/"
                    presignedUrl =
                      (response.body() as AddDLPostResponse?)?.addDLPostResponseData?.s3Url
                    driverRequest = this.liveData as DriverRequest?
                    val path = this.payload as String?
                    activity!!
                    // A null file path ends the callback silently, after activity has already been
                    // required non-null.
                    if (path == null) {
                      return
                    }
                    filePath = path
                    restApi = RetrofitFactory.createRetrofit(baseURL)
                      .create(RestApi::class.java)
                  } catch (e: MalformedURLException) {
                    // If the upload URL cannot be parsed, the stack trace is printed and the
                    // profile listener is told the request failed.
                    e.printStackTrace()
                    profileListener?.onEmailUpdated(
                      MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                    return
                  }
                  val requestBody: okhttp3.RequestBody?
                  val contentType: String?
                  try {
                    requestBody = DocumentUtils.getRequestBody(filePath)
                    contentType = DocumentUtils.getContentType(filePath)
                    // A file that yields no request body or content type also returns silently,
                    // but an exception while reading it is reported as info_request_failed.
                    if (requestBody == null || contentType == null) {
                      return
                    }
                  } catch (e: Exception) {
                    profileListener?.onEmailUpdated(
                      MahindraApplication.appContext.getString(R.string.info_request_failed)
                    )
                    return
                  }
                  (restApi.update(contentType, presignedUrl, requestBody) as Call<Any>).enqueue(
                    com.google.crypto.tink.aead.StatusCallbackDispatcher(
                      driverRequest, activity, profileListener, 26
                    )
                  )
                  // Returning keeps a started upload from also reaching the failure message below.
                  // The upload's own result goes to StatusCallbackDispatcher together with the
                  // driver request and both listeners.
                  return
                }
              }
            }
            // Reached for a 200 or 201 with a null body, or with a body statusCode other than 201.
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext.getString(R.string.info_request_failed)
              )
          }
          400, 404, 406 -> {
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext.getString(R.string.info_request_failed)
              )
          }
          // Session errors send no message; this branch only requires the
          // MultiTypeResponseCallback to be non-null.
          401, 403 -> {
            activity!!
          }
          500 -> {
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext
                  .getString(R.string.communication_error)
              )
          }
          502, 503 -> {
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext
                  .getString(R.string.server_not_reachable)
              )
          }
          504 -> {
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext
                  .getString(R.string.response_timeout)
              )
          }
          else -> {
            profileListener!!
              .onEmailUpdated(
                MahindraApplication.appContext
                  .getString(R.string.info_request_failed)
              )
          }
        }
      }
    }
  }

  public companion object {
    /**
     * Looks up each required view under rootView in a fixed order, and the first missing one
     * aborts the bind.
     */
    @JvmStatic
    public fun bind(rootView: View): TbtButtonsBinding {
      // id always holds the id of the latest lookup, so a failed lookup's exception names exactly
      // that view.
      var id: Int
      id = R.id.guideline05
      // The three guidelines must exist, but they are not kept; only the four buttons reach the
      // instance.
      val guideline05 = ScreenHelpers.findChildView(id, rootView) as Guideline?
      if (guideline05 != null) {
        id = R.id.guideline101
        val guideline101 = ScreenHelpers.findChildView(id, rootView) as Guideline?
        if (guideline101 != null) {
          id = R.id.guideline95
          val guideline95 = ScreenHelpers.findChildView(id, rootView) as Guideline?
          if (guideline95 != null) {
            id = R.id.tbt_btn_plan_journey
            val tbtBtnPlanJourney = ScreenHelpers.findChildView(id, rootView) as Button?
            if (tbtBtnPlanJourney != null) {
              id = R.id.tbt_btn_save
              val tbtBtnSave = ScreenHelpers.findChildView(id, rootView) as Button?
              if (tbtBtnSave != null) {
                id = R.id.tbt_btn_send_to_car
                val tbtBtnSendToCar = ScreenHelpers.findChildView(id, rootView) as Button?
                if (tbtBtnSendToCar != null) {
                  id = R.id.tbt_btn_share
                  val tbtBtnShare = ScreenHelpers.findChildView(id, rootView) as Button?
                  if (tbtBtnShare != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    // The buttons go to the five-argument constructor with kind 3, so callbacks on
                    // this instance take the else branches.
                    rootView as ConstraintLayout
                    return TbtButtonsBinding(
                      tbtBtnPlanJourney, tbtBtnSave,
                      tbtBtnSendToCar, tbtBtnShare, 3
                    )
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null. The message ends with the full resource name of
      // the missing id, for example the tbt_btn_share entry when only the share button is absent.
      throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
    }
  }
}
