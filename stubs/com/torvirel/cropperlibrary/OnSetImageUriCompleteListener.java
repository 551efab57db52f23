/* Stand-in for the image cropper library's image-loaded listener (the library can't be had from
 * Maven Central). CropImageActivity implements it without any callback method, so it declares none;
 * CropImageView only holds it. */
package com.torvirel.cropperlibrary;

public interface OnSetImageUriCompleteListener {
}
