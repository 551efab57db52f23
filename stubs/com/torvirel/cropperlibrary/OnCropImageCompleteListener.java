/* Stand-in for the image cropper library's crop-done listener (the library can't be had from Maven
 * Central). CropImageActivity implements it without any callback method and only checks that one is
 * set before cropping, so it declares none. */
package com.torvirel.cropperlibrary;

public interface OnCropImageCompleteListener {
}
