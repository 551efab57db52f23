package com.cashfree.pg.ui.hidden.checkout.dialog;

/**
 * A row of a single-choice list: the option list keeps its bound rows as CheckableItems so that
 * checking one row can uncheck the others.
 */
public interface CheckableItem {
}
