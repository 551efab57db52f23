/*
 * Formats dates within the month of the shared, mutable currentDate, so reassigning it changes
 * every result. A null currentDate makes the first-date and last-date methods throw, while
 * getCurrentMonthName returns the text "null".
 */
package com.torvirel.cv.expensemanagement.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object ExpenseDateUtils {

    @JvmField
    var currentDate : LocalDate? = LocalDate.now()

    @JvmStatic
    fun getLastDateOfMonth(): String {
        val date = currentDate
        // The month length depends on the leap year, so a February 2024 date gives "29 Feb 2024".
        val lastDate = date?.withDayOfMonth(date.month.length(currentDate!!.isLeapYear))
        return lastDate!!.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
    }

    @JvmStatic
    fun getCurrentMonthName(): String {
        val formatter = DateTimeFormatter.ofPattern("MMMM")
        return currentDate?.format(formatter).toString()
    }

    @JvmStatic
    fun getFirstDateOfMonth(): String {
        val firstDate = currentDate!!.withDayOfMonth(1)
        return firstDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
    }
}
