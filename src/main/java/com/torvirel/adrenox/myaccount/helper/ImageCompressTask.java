/*
 * Runnable that turns a list of image paths into files by calling d.compressImage for each path,
 * with a fixed 300 by 200 target and the given quality, and reports through ImageCompressCallback.
 * Results are posted to the main looper, so the callback runs on the main thread whichever thread
 * calls run(). An empty path list posts success with an empty list.
 */
package com.torvirel.adrenox.myaccount.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.d;
import com.torvirel.adrenox.myaccount.interfaces.ImageCompressCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageCompressTask implements Runnable {
    
    /**
     * Paths of the images to compress
     */
    public List paths;
    
    public final Context context;
    public final ImageCompressCallback callback;
    public final int quality;
    public final float targetWidth, targetHeight;
    public final Handler mainHandler;
    
    /**
     * Never cleared, so a second run() reports the first run's files again along with the new
     * ones.
     */
    public final ArrayList files;
    
    public ImageCompressTask(Context context, List paths,
                      ImageCompressCallback loadImageCallback, int compressionFactor) {
        this.paths = new ArrayList();
        this.files = new ArrayList<File>();
        this.paths = paths;
        this.context = context;
        this.callback = loadImageCallback;
        targetWidth = 300.0F;
        targetHeight = 200.0F;
        this.quality = compressionFactor;
        
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void run() {
        
        try {
            for (String imagePath : (List<String>) paths) {
                File file = d.compressImage(context, imagePath, targetWidth, targetHeight, quality);
                files.add(file);
            }
            mainHandler.post(() -> callback.onImagesCompressed(files));
        } catch (IOException e) {
            mainHandler.post(() -> callback.onCompressionFailed(e));
        }
    }
}
