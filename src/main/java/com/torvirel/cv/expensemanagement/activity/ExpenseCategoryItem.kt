package com.torvirel.cv.expensemanagement.activity

/**
 * One tile of a vehicle's monthly expenses: the category's name, icon, server id and amount.
 */
data class ExpenseCategoryItem(
    val expenseType: String,
    val imageRes: Int,
    val categoryId: Int,
    val amount: String
) {
    /** The tile's label, which is the category name. */
    val name: String
        get() = expenseType
}
