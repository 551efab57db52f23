/*
 * One schedule instalment with nullable number, due date and amount, plus a required type.
 */
package com.torvirel.cv.mahindrafinance.responses

data class RepaymentScheduleItem(
        val Instalment_No: Int?= null,
        val Due_Date: String?= null,
        val Instalment_Amount: Int?= null,
        val type: Int
){
    /**
     * Replaces the generated string and prints all four fields.
     */
    override fun toString(): String {
        return "RePaymentSchedule(Instalment_No=$Instalment_No, Due_Date=$Due_Date, Instalment_Amount=$Instalment_Amount, type=$type)"
    }
}
