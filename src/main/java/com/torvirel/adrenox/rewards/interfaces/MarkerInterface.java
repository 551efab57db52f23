/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.torvirel.adrenox.rewards.interfaces;

public interface MarkerInterface {

}
