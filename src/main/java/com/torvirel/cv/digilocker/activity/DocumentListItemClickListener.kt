/*
 * Handles list-item taps for four screens, chosen by kind, by casting the shared BaseActivity to
 * the matching activity type. Kinds 0 and 1 map the tapped document's name to a type code and
 * store that document as the activity's selectedDocument. They then either open a follow-up screen
 * or show a loader and ask digiLockerService to fetch the document, passing the activity as the
 * callback. Kind 2 opens expense details for the tapped category, and any other kind matches a
 * finance menu label to start a screen. A kind that does not match the activity passed in makes
 * the cast throw.
 */
package com.torvirel.cv.digilocker.activity

import android.content.Intent
import android.support.v4.media.session.ScreenHelpers
import android.view.View
import android.widget.AdapterView
import com.google.android.play.core.splitinstall.PushAlertHelpers
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.requests.RetrieveDocumentRequest
import com.torvirel.cv.expensemanagement.activity.ExpenseCategoryItem
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.mahindrafinance.activity.CallForQueriesActivity
import com.torvirel.cv.mahindrafinance.activity.HomeMahindraVehicleFinanceActivity
import com.torvirel.cv.mahindrafinance.activity.MFNewLoanApplyInvestActivity
import com.torvirel.cv.mahindrafinance.activity.MahindraFinanceCalculatorActivity
import com.torvirel.cv.mahindrafinance.activity.VehicleLoanListActivity

/**
 * kind 0 is the driver document request screen, 1 the document list, 2 vehicle expenses, and any
 * other value the vehicle finance home; position indexes that screen's backing list, so the list
 * must still match what the adapter shows.
 */
class DocumentListItemClickListener(private val activity: BaseActivity, private val kind: Int
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // ── CVDigiDriverRequestDocumentActivity ─────────────────────────────────────
            0 -> {
                val act = activity as CVDigiDriverRequestDocumentActivity
                val docType =
                    PushAlertHelpers.documentTypeCode(act.documentList[position].documentName)
                act.selectedDocument = act.documentList[position]
                when (docType) {
                    "DRVLC" -> {
                        // A DRVLC document with digiVerified 1 opens the driver info screen, and
                        // one with 0 goes to DigiLocker sign-in; a null selection, null flag or
                        // any other value does nothing.
                        if (act.selectedDocument != null && act.selectedDocument!!.digiVerified != null && act.selectedDocument!!.digiVerified == 1) {
                            // Splits docUri on dashes and later uses the third part as the licence
                            // number, so "a-b-c-d" gives "c"; a null docUri leaves the DLNumber
                            // extra null.
                            val dlsignInInfo =
                                act.selectedDocument?.dlSignInInfo?.docUri?.split("-")
                            val intent = Intent(
                                act,
                                CVDigiLockerDriverInfoActivity::class.java
                            )
                            // The DriverName extra carries the signed-in user's email taken from
                            // the application instance.
                            intent.putExtra(
                                "DriverName",
                                MahindraApplication.getInstance().userEmail
                            )
                            intent.putExtra("DIGI_Model", act.selectedDocument)
                            intent.putExtra("DriverConsent", false)
                            intent.putExtra("DLNumber", dlsignInInfo?.get(2))
                            act.startActivity(intent)
                        } else if (act.selectedDocument != null && act.selectedDocument!!.digiVerified != null && act.selectedDocument!!.digiVerified == 0) {
                            val intent = Intent(act, CVDigiLockerSignInActivity::class.java)
                            intent.putExtra("Page", "Driver")
                            act.startActivity(intent)
                        }
                    }
                    else -> {
                        // Any other document type is fetched only if it is DigiLocker-verified or
                        // self-uploaded; otherwise a "Document not available" message is shown and
                        // nothing is requested.
                        if (act.documentList[position].digiVerified != 1 && act.documentList[position].selfUploaded != 1) {
                            ScreenHelpers.showMessage(
                                act,
                                "Document not available",
                                false,
                                6
                            )
                        } else {
                            // Shows the loader first, then requests the document by registration
                            // number and type code, using the app-wide vehicleId rather than one
                            // held by this screen; if digiLockerService is null, no request is
                            // sent.
                            act.showLoader()
                            val retrieveDocumentRequest = RetrieveDocumentRequest(
                                act.documentList[position].registrationNumber,
                                null,
                                docType,
                                null,
                                vehicleId = MahindraApplication.getInstance().vehicleId
                            )
                            act.digiLockerService?.retrieveDocument(retrieveDocumentRequest, act)
                        }
                    }
                }
            }

            // ── CVDigiLockerDocumentListActivity ────────────────────────────────────────
            1 -> {
                val act = activity as CVDigiLockerDocumentListActivity
                val docType =
                    PushAlertHelpers.documentTypeCode(act.documentList[position].documentName)
                act.selectedDocument = act.documentList[position]
                // Here only digiVerified decides the route: an unverified document opens the
                // details screen with the vehicle and document identity so details can be entered,
                // while a verified one is fetched directly.
                if (act.documentList[position].digiVerified != 1) {
                    val intent = Intent(
                        act,
                        CVDigiLockerDocumentDetailsActivity::class.java
                    )
                    intent.putExtra("VehicleNum", act.vehicleNumber)
                    intent.putExtra("VehicleID", act.vehicleId)
                    intent.putExtra("DocType", docType)
                    intent.putExtra("DocName", act.documentList[position].documentName)
                    act.startActivity(intent)
                } else {
                    act.showLoader()
                    val retrieveDocumentRequest = RetrieveDocumentRequest(
                        act.documentList[position].registrationNumber,
                        null,
                        docType,
                        null,
                        vehicleId = act.vehicleId
                    )
                    act.digiLockerService?.retrieveDocument(retrieveDocumentRequest, act)
                }
            }

            // ── VehicleExpenseActivity ───────────────────────────────────────────────────
            2 -> {
                val act = activity as VehicleExpenseActivity
                val intent = Intent(act, VehicleExpenseTypeDetailsActivity::class.java)
                // Each entry in expenseList at the tapped position must be an ExpenseCategoryItem,
                // or these casts throw.
                intent.putExtra("Expense_Type", (act.expenseList[position] as ExpenseCategoryItem).expenseType)
                intent.putExtra("Category_ID", (act.expenseList[position] as ExpenseCategoryItem).categoryId)
                intent.putExtra("vehicleID", act.vehicleId)
                intent.putExtra("vehicleNum", act.vehicleNumber)
                act.startActivity(intent)
            }

            // ── HomeMahindraVehicleFinanceActivity ──────────────────────────────────────
            else -> {
                val act = activity as HomeMahindraVehicleFinanceActivity
                // Labels are matched exactly and case-sensitively against the localized strings,
                // checked in order with the first match winning; a label matching none of the five
                // starts nothing.
                when {
                    act.financeMenuItems[position].itemName.equals(
                        act.resources.getString(R.string.cv_apply_loan), ignoreCase = false
                    ) -> {
                        val intent = Intent(act, MFNewLoanApplyInvestActivity::class.java)
                        // Apply loan and invest open the same web screen and differ only in the
                        // MF_WEB_PAGE extra.
                        intent.putExtra("MF_WEB_PAGE", "https://www.loans-portal.example/apply-now?source=APPLY_NOW")
                        act.startActivity(intent)
                    }
                    act.financeMenuItems[position].itemName.equals(
                        act.resources.getString(R.string.cv_loans), ignoreCase = false
                    ) -> {
                        val intent = Intent(act, VehicleLoanListActivity::class.java)
                        // The loan list screen receives the finance home screen's mobile number so
                        // it can show that user's loans.
                        intent.putExtra("mobile_number", act.mobileNumber)
                        act.startActivity(intent)
                    }
                    act.financeMenuItems[position].itemName.equals(
                        act.resources.getString(R.string.cv_emi_calculator), ignoreCase = false
                    ) -> act.startActivity(Intent(act, MahindraFinanceCalculatorActivity::class.java))
                    act.financeMenuItems[position].itemName.equals(
                        act.resources.getString(R.string.cv_invest), ignoreCase = false
                    ) -> {
                        val intent = Intent(act, MFNewLoanApplyInvestActivity::class.java)
                        intent.putExtra("MF_WEB_PAGE", "https://www.loans-portal.example/investment")
                        act.startActivity(intent)
                    }
                    act.financeMenuItems[position].itemName.equals(
                        act.resources.getString(R.string.cv_call_for_query), ignoreCase = false
                    ) -> act.startActivity(Intent(act, CallForQueriesActivity::class.java))
                }
            }
        }
    }
}
