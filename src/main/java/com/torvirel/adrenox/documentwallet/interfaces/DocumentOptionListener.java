/*
 * Callbacks for a document option picker: camera, gallery, delete and dismiss taps, a ready URL, a
 * chosen file path, or an error message.
 */
package com.torvirel.adrenox.documentwallet.interfaces;

public interface DocumentOptionListener {
    void onCameraClick();

    void onGalleryClick();

    void onUrlReady(String url);

    void onFileChosen(String filePath);

    void onError(String message);

    void onDeleteClick();

    void onDismiss();
}
