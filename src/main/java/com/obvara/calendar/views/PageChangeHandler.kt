/*
 * Handles ViewPager page changes for a host chosen by kind: 0 means an EventsCalendar, 1 and 2 the
 * two named activities, and any other value ExpenseFullImageActivity. For kinds other than 0, a
 * page change only passes the new position to the host's updateDots. For kind 0 it moves the date
 * selection onto the newly shown page, using the shared CalendarState and the adapter holder for
 * that position. Each branch casts target directly, so it must have the type that matches kind.
 */
package com.obvara.calendar.views

import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import com.obvara.calendar.utils.CalendarState
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletWelcomeScreen
import com.torvirel.adrenox.documentwallet.activities.FullScreenImageActivity
import com.torvirel.cv.expensemanagement.activity.ExpenseFullImageActivity

/**
 * target is typed as KeyEvent.Callback, which Android activities and views both implement.
 */
class PageChangeHandler(val target: KeyEvent.Callback, val kind: Int) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only checks that the host has the expected type; nothing else happens while scrolling.
        when (kind) {
            0 -> { /* no-op */ }
            1 -> { target as DocumentWalletWelcomeScreen }
            2 -> { target as FullScreenImageActivity }
            else -> { target as com.torvirel.cv.expensemanagement.activity.ExpenseFullImageActivity }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val eventsCalendarView = target as EventsCalendar
                // Nothing is selected until the calendar has children and has been marked
                // initialized.
                if (eventsCalendarView.childCount <= 0 || !eventsCalendarView.initialized) {
                    return
                }
                // Mode 0 leaves the selection alone; other modes pick a day on the new page.
                if (CalendarState.mode != 0) {
                    val datesGridLayout = eventsCalendarView.datesAdapter
                    if (datesGridLayout != null) {
                        val holder = datesGridLayout.holders[position]
                        if (holder != null) {
                            // Back on the page at selectedIndex, the day number in today[5] is
                            // selected.
                            if (position == CalendarState.selectedIndex) {
                                holder.gridLayout.selectDay(CalendarState.today[5])
                            } else if (CalendarState.mode != 1) {
                                // Select the first enabled date in the last row.
                                var index = (holder.gridLayout.rowCount - 1) * 7
                                var found = false
                                // With rowCount 6 the scan starts at child 35 and moves one cell
                                // right past each disabled date, stopping at the first enabled
                                // one.
                                while (!found) {
                                    val dateText = holder.gridLayout.getChildAt(index) as DateText
                                    if (dateText.enabled) {
                                        dateText.select()
                                        found = true
                                    } else {
                                        index++
                                    }
                                }
                            } else if (CalendarState.selectedDay < 29) {
                                // Mode 1 keeps the same day number: with dayOffset 3, day 10 is
                                // child 12; days below 29 are selected without an enabled check.
                                val childIndex = (holder.gridLayout.dayOffset - 1) + CalendarState.selectedDay
                                (holder.gridLayout.getChildAt(childIndex) as DateText).select()
                            } else {
                                val dateText2 = holder.gridLayout.getChildAt((holder.gridLayout.dayOffset - 1) + CalendarState.selectedDay) as DateText
                                // From day 29 on the cell can be disabled, and then the previous
                                // day number is selected instead, e.g. 31 becomes 30.
                                if (!dateText2.enabled) {
                                    holder.gridLayout.selectDay(CalendarState.selectedDay - 1)
                                } else {
                                    dateText2.select()
                                }
                            }
                        }
                    }
                } else {
                    eventsCalendarView.initialized = true
                }
            }
            1 -> { (target as DocumentWalletWelcomeScreen).updateDots(position) }
            2 -> { (target as FullScreenImageActivity).updateDots(position) }
            else -> { (target as com.torvirel.cv.expensemanagement.activity.ExpenseFullImageActivity).updateDots(position) }
        }
    }

    private fun clearSelection(position: Int) {

    }

    private fun highlightDate(position: Int) {

    }

    private fun markToday(position: Int) {

    }

    private fun selectDate(position: Int) {

    }

    private fun applyScroll(offset: Float, position: Int) {

    }
}
