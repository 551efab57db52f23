package com.torvirel.cv.tolldiary.interfaces;

/**
 * Declares no methods, so implementing it adds no obligations to a class.
 */
public interface AdditionalInfo {
}
