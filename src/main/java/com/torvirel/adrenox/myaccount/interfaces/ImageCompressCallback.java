/*
 * Receives ImageCompressTask's result: the collected file list, or the IOException that stopped
 * it.
 */
package com.torvirel.adrenox.myaccount.interfaces;

import java.io.IOException;
import java.util.ArrayList;

public interface ImageCompressCallback {
    void onImagesCompressed(ArrayList files);
    
    void onCompressionFailed(IOException e);
}
