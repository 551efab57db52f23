/*
 * Static view helpers, exposed through @JvmStatic so Java and data binding can call them. They
 * format seconds as mm:ss, turn a comma-separated day list into short weekday names, round a
 * number for display, and attach a tab layout to a pager. A null value leaves the view untouched.
 */
package com.torvirel.adrenox.pickupreminder.utils

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText

object BindingUtils {
    private val TAG = BindingUtils::class.java.simpleName
    private fun convertTime(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    @JvmStatic
    fun convertTimeFormat(textView: AppCompatTextView?, timeSec: Long?) {
        if (timeSec != null) {
            val ss = timeSec.toInt()
            val mm = ss / 60
            val ms = ss % 60
            textView?.text = "${convertTime(mm)}:${convertTime(ms)}"
        }
    }

    @JvmStatic
    fun setRecurrenceDays(editText: TextInputEditText, recurrenceDays: String) {
        editText.setText(recurrenceDays)
        if (TextUtils.isEmpty(recurrenceDays).not()) {
            val recurrence = recurrenceDays.split(",").toTypedArray()
            val recurrenceList = ReminderDateUtils.getShortWeekdays(listOf(*recurrence))
            editText.setText(recurrenceList!!.toString().replace("[", "").replace("]", ""))
        }
    }

    @JvmStatic
    fun setupRound(
        textView: AppCompatTextView,
        value: Double?
    ) {
        if (value != null) {
            // Rounds half up to a whole number, so 2.5 shows "3" and 2.4 shows "2".
            val rnd = Math.round(value).toString()
            textView.text = rnd
        }
    }

    @JvmStatic
    fun setupWithViewPager(
        tabLayout: TabLayout,
        viewPager: ViewPager?
    ) {
        tabLayout.setupWithViewPager(viewPager)
    }
}
