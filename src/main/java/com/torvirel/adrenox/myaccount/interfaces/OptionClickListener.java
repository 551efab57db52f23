/*
 * Notified with the adapter position of a tapped option row by OptionViewHolder.
 */
package com.torvirel.adrenox.myaccount.interfaces;

public interface OptionClickListener {
    void onOptionSelected(int position);
}
