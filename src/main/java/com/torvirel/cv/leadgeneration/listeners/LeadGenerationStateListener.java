/*
 * Declares no methods, so implementing it, as LeadGenerationActivity does, adds no obligations.
 */
package com.torvirel.cv.leadgeneration.listeners;

public interface LeadGenerationStateListener {
}
