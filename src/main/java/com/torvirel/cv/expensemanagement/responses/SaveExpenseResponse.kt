/*
 * Holds the optional HTTP-style status code returned after saving an expense.
 */
package com.torvirel.cv.expensemanagement.responses

data class SaveExpenseResponse(
    var statusCode: Int? = null
)
