/*
 * Declares an empty interface; AlertTypeViewHolder casts its instance to AlertsLogActivity.
 */
package com.torvirel.cv.alerttrends.callbacks;

public interface AlertLogCallback {}
