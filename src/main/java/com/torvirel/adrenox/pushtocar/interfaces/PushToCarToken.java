package com.torvirel.adrenox.pushtocar.interfaces;

/**
 * Declares no members, so implementing it adds no behavior.
 */
public interface PushToCarToken {
}
