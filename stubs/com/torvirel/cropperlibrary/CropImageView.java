/* Stand-in for the image cropper library's CropImageView (the library can't be had from Maven
 * Central): an ImageView that loads the picked image and crops it to its crop rectangle, which is
 * the whole image since this stand-in draws no crop window. Only the members CropImageActivity
 * calls. */
package com.torvirel.cropperlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /** How startCropTask sizes the output against the requested width and height. */
    public enum RequestSizeOptions { NONE, RESIZE_INSIDE, RESIZE_EXACT }

    public OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    public OnCropImageCompleteListener onCropImageCompleteListener;
    private Uri imageUri;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Decodes the image on a worker thread and shows it once decoded. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap loaded = decoded;
            post(() -> {
                bitmap = loaded;
                setImageBitmap(loaded);
            });
        }).start();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** The bounds of the loaded image, or null before one is loaded. */
    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Rect getCropRect() {
        return getWholeImageRect();
    }

    /** The crop rectangle's corners clockwise from top-left, as x,y pairs. */
    public float[] getCropPoints() {
        Rect rect = getCropRect();
        if (rect == null) {
            return new float[8];
        }
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /** This stand-in offers no rotation, so the image is always at 0 degrees. */
    public int getRotatedDegrees() {
        return 0;
    }

    /**
     * Writes the cropped image to saveUri, sized by options, on a worker thread, then reports
     * saveUri (or the error) to the crop-done listener on the main thread.
     */
    public void startCropTask(int reqWidth, int reqHeight, RequestSizeOptions options, Uri saveUri,
                              Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality) {
        Bitmap source = bitmap;
        Rect rect = getCropRect();
        if (source == null || rect == null) {
            return;
        }
        new Thread(() -> {
            Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            if (options == RequestSizeOptions.RESIZE_EXACT && reqWidth > 0 && reqHeight > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
            } else if (options == RequestSizeOptions.RESIZE_INSIDE && reqWidth > 0 && reqHeight > 0
                    && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
                float scale = Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight());
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            Exception error = null;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                cropped.compress(saveCompressFormat, saveCompressQuality, out);
            } catch (IOException e) {
                error = e;
            }
            Exception failure = error;
            post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, saveUri, failure);
                }
            });
        }).start();
    }
}
