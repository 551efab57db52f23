/*
 * Holds an optional repayment schedule list that defaults to null, so an absent list is null
 * rather than empty.
 */
package com.torvirel.cv.mahindrafinance.responses

data class RepaymentScheduleDataModel(
        val rePaymentSchedule: List<RepaymentScheduleItem>?= null
){
    override fun toString(): String {
        return "GetRepaymentScheduleDataModel(rePaymentSchedule=$rePaymentSchedule)"
    }
}
