/*
 * Declares no methods; TimeFenceAdapter keeps one of these in its listener field.
 */
package com.torvirel.adrenox.timefence.adapter;

public interface TimeFenceCallback {
}
