/*
 * Holds two optional lists, loans and account summaries, each of which defaults to null on its
 * own.
 */
package com.torvirel.cv.mahindrafinance.responses

data class VehicleLoanDataModel(
        val Vehicle_Loan: List<VehicleLoan>?= null,
        val Vehicle_Account_summary: List<VehicleAccountSummary>?= null
){
    /**
     * Prints both lists using their elements' toString.
     */
    override fun toString(): String {
        return "GetLoanDataModel(Vehicle_Loan=$Vehicle_Loan, Vehicle_Account_summary=$Vehicle_Account_summary)"
    }
}
