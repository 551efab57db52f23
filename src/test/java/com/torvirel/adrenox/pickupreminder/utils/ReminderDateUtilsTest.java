package com.torvirel.adrenox.pickupreminder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

// The pickup reminder's timing rules: when a reminder may be set, and its default time.
public class ReminderDateUtilsTest {

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void aReminderNeedsMoreThanHalfAnHourOnTheSameDay() {
        assertTrue(ReminderDateUtils.isMoreThan30Min(at(10, 10, 45), at(10, 10, 0)));
        assertFalse(ReminderDateUtils.isMoreThan30Min(at(10, 10, 20), at(10, 10, 0)));
        assertFalse(ReminderDateUtils.isMoreThan30Min(at(10, 9, 0), at(10, 10, 0)));
        assertTrue(ReminderDateUtils.isMoreThan30Min(at(11, 10, 5), at(10, 10, 0)));
        assertTrue(ReminderDateUtils.isMoreThan15Min(at(10, 10, 20), at(10, 10, 0)));
        assertFalse(ReminderDateUtils.isMoreThan15Min(at(10, 10, 10), at(10, 10, 0)));
    }

    @Test
    public void theDefaultReminderIsHalfAnHourBeforeTheEventOnItsDay() {
        assertEquals(at(10, 9, 30), ReminderDateUtils.getRemindAtDefaultDateTime(at(10, 10, 0), at(10, 8, 0)).getTimeInMillis());
        assertEquals(at(10, 9, 45), ReminderDateUtils.getRemindAtMaxDateTime(at(10, 10, 0), at(10, 8, 0)).getTimeInMillis());
        assertEquals(at(9, 8, 0), ReminderDateUtils.getRemindAtDefaultDateTime(at(10, 10, 0), at(9, 8, 0)).getTimeInMillis());
    }

    @Test
    public void theSameDayOfAnotherMonthIsNotTheSameDate() {
        assertFalse(ReminderDateUtils.isSameDate(at(10, 9, 0), at(10, 9, 0) + 31L * 24 * 60 * 60 * 1000));
    }
}
