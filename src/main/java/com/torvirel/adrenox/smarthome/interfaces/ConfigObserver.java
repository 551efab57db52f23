/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.torvirel.adrenox.smarthome.interfaces;

public interface ConfigObserver {
}
