/*
 * Empty marker interface declaring no methods; implementing it adds only a type.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface ReminderMarker {
}
