/*
 * Builds and enqueues Retrofit calls for expense endpoints, authenticated with the app's JWT
 * token. The fetch methods go through ApiClient's apiService and report through ServiceCallback
 * with the shared requestTracker. The save methods send the request object as a JSON part plus
 * receipt files as multipart parts through ApiClient.locationService. Their results reach the
 * caller's listener through a dispatcher or handler tagged with an integer code.
 */
package com.torvirel.cv.expensemanagement.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.interfaces.ApiService
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.torvirel.cv.expensemanagement.listeners.ExpenseActionListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.requests.CreateExpenseRequest
import com.torvirel.cv.expensemanagement.requests.UpdateExpenseRequest
import com.torvirel.cv.expensemanagement.responses.SaveExpenseResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

class ExpenseViewModel(application: Application) : AndroidViewModel(application) {

  /**
   * One tracker instance is shared by every ServiceCallback this view model creates.
   */
  val requestTracker = MultiTypeResponseCallback(6)

  /**
   * Sends the id through apiService.deleteExpense and routes the result to ServiceCallback with
   * code 15 and the given listener.
   */
  fun fetchExpenseDetails(id: Int, listener: ExpenseActionListener?) {
    val tracker = requestTracker
    if (tracker != null) {
      (ApiClient.getInstance().apiService
        .deleteExpense(MahindraApplication.getInstance().jwtToken, id) as Call<Any>)
        .enqueue(ServiceCallback(15, tracker, listener))
    }
  }

  /**
   * A null time sends nothing, and the listener is then never called.
   */
  fun fetchExpenseSummaryByTime(time: String?, getExpenseSummaryByTimeCallBack: ExpenseSelectionListener) {
    if (time != null) {
      val tracker = requestTracker
      if (tracker != null) {
        (ApiClient.getInstance().apiService
          .getExpenseSummaryByTime(MahindraApplication.getInstance().jwtToken, time) as Call<Any>)
          .enqueue(ServiceCallback(18, tracker, getExpenseSummaryByTimeCallBack))
      }
    }
  }
  /**
   * Updates an existing expense: the request becomes JSON, each list entry becomes a receipt part,
   * and the call goes to updateExpense with callback code 11.
   */
  fun saveExpense(
    fileList: List<Any?>,
    request: UpdateExpenseRequest?,
    saveExpenseCallBack: ExpenseFilterListener
  ) {
    if (requestTracker != null) {
      fileList.isEmpty()
      val gson = Gson()
      val stringJson = gson.toJson(request)
      val requestBody = stringJson.toRequestBody("application/json; charset=utf-8".toMediaType())
      // The array matches the list size, and the loop fills every slot. Two paths give two
      // "receipts" parts, and an empty list gives an empty array.
      val parts = arrayOfNulls<MultipartBody.Part>(fileList.size)
      for (i in fileList.indices) {
        fileList[i].toString()
        // Each element's toString() is taken as a file path, and the file is labelled image/jpeg
        // whatever its extension.
        val file = File(fileList[i].toString())
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("receipts", file.name, requestFile)
        parts[i] = body
      }
      var sCall: Call<SaveExpenseResponse>? = null
      // When locationService is null, sCall stays null and the safe-call enqueue below is skipped,
      // so the listener receives nothing.
      if (ApiClient.getInstance() != null) {
        val locationService: ApiService? = ApiClient.locationService
        if (locationService != null) {
          sCall = locationService.updateExpense(
            MahindraApplication.getInstance().jwtToken, requestBody, parts
          )
        }
      }
      sCall?.enqueue(
        ResponseCallbackDispatcher<SaveExpenseResponse>(
          saveExpenseCallBack,
          11
        )
      )
    }
  }
  /**
   * This mirrors saveExpense but posts a CreateExpenseRequest to createExpense. The result goes to
   * RequestCallbackHandler with code 7 instead of ResponseCallbackDispatcher.
   */
  fun saveExpenseRequest(
    fileList: List<Any?>,
    request: CreateExpenseRequest?,
    saveExpenseCallBack: ExpenseFilterListener
  ) {
    if (requestTracker != null) {
      fileList.isEmpty()
      val gson = Gson()
      val stringJson = gson.toJson(request)
      val requestBody = stringJson.toRequestBody("application/json; charset=utf-8".toMediaType())
      val parts = arrayOfNulls<MultipartBody.Part>(fileList.size)
      for (i in fileList.indices) {
        fileList[i].toString()
        val file = File(fileList[i].toString())
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("receipts", file.name, requestFile)
        parts[i] = body
      }
      var sCall: Call<SaveExpenseResponse>? = null
      if (ApiClient.getInstance() != null) {
        val locationService: ApiService? = ApiClient.locationService
        if (locationService != null) {
          sCall = locationService.createExpense(
            MahindraApplication.getInstance().jwtToken, requestBody, parts
          )
        }
      }
      sCall?.enqueue(
        RequestCallbackHandler<SaveExpenseResponse>(
          saveExpenseCallBack,
          7
        )
      )
    }
  }

}
