/*
 * Holds one stored alarm: its numeric id, the journey it belongs to and its trigger time, which
 * toString prints as Alarm{...}.
 */
package com.torvirel.adrenox.journeyplanner.room;

public final class AlarmEntity {

    public int alarmId;

    public String journeyId;

    public long alarmTime;


    @Override
    public final String toString() {
        return "Alarm{" +
                "alarm_id=" + alarmId +
                ", journey_id='" + journeyId + '\'' +
                ", alarm_time=" + alarmTime +
                '}';
    }
}
