/*
 * Empty interface: it declares no methods and no constants.
 */
package com.torvirel.adrenox.fueldiary.interfaces;

public interface ImageUploadListener {
}
