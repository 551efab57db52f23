/* Stand-in for the image cropper library's crop-done listener (the library can't be had from Maven
 * Central). CropImageView reports each finished crop to it: the uri the image was written to, or the
 * error that stopped it. */
package com.torvirel.cropperlibrary;

import android.net.Uri;

public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, Uri uri, Exception error);
}
