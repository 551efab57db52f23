package com.torvirel.cropperlibrary;

/**
 * Declares no methods; it only tags the response handlers that the cropper's callers hand on.
 */
public interface CropperCallback {
}
