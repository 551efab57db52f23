/*
 * Binds a three-option document picker. Init builds three click listeners with middle arguments 1,
 * 2 and 3, and executeBindings attaches them to textOne, textThree and textTwo when bit 2 is
 * dirty. onIndexSelected turns the chosen index into a launch with startActivityForResult. Every
 * branch first dismisses the activity's optionsPicker if it is showing, then starts a gallery
 * pick, a camera capture or a content pick with the activity's matching request code. The camera
 * branch also writes a file path and a content URI onto the activity before launching.
 */
package com.torvirel.adrenox.databinding

import android.content.Intent
import android.provider.MediaStore
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

class DocumentPickerBindingImpl private constructor(view: android.view.View, os: Array<Any?>) : FragmentOthersDocumentPickerBinding(null, view, os[2] as TextView, os[1] as TextView, os[3] as TextView), IndexCallback {

    /**
     * 6 slots cover the root at 0, the three text views passed to the superclass at 1 to 3, and
     * the two id entries at 4 and 5.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val cameraListener: VehicleClickListener
    @JvmField
    val galleryListener: VehicleClickListener
    @JvmField
    val pickFileListener: VehicleClickListener

    init {
        this.textOne.setTag(null)
        this.textTwo.setTag(null)
        this.textThree.setTag(null)
        (os[0] as android.widget.LinearLayout).setTag(null)
        setRootTag(view)
        // listeners
        this.cameraListener = VehicleClickListener(this, 1, 2)
        this.galleryListener = VehicleClickListener(this, 2, 2)
        this.pickFileListener = VehicleClickListener(this, 3, 2)
        // The first rebind attaches all three listeners in one executeBindings pass.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and zeroing the flags under the lock keeps an invalidateAll made during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if (dirtyFlags and 2L != 0L) {
            this.textOne.setOnClickListener(this.galleryListener)
            this.textThree.setOnClickListener(this.pickFileListener)
            this.textTwo.setOnClickListener(this.cameraListener)
        }
    }

    override fun onIndexSelected(index: Int) {
        // Index Selected
        if (index == 1) {
            val activity = this.activity
            if (activity != null) {
                val bottomSheet = activity.optionsPicker
                // The sheet is dismissed only when it exists and is visible; with no sheet or a
                // hidden one, the branch goes straight to the launch.
                if (bottomSheet != null && bottomSheet.isVisible) {
                    activity.optionsPicker!!.dismiss()
                }
                // Picks an image from the media store
                val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                intent.setType("image/*")
                activity.startActivityForResult(intent, activity.REQUEST_GALLERY)
            }
        } else if (index == 2) {
            val activity = this.activity
            if (activity != null) {
                val bottomSheet = activity.optionsPicker
                if (bottomSheet != null && bottomSheet.isVisible) {
                    activity.optionsPicker!!.dismiss()
                }
                // Captures a photo into a new file
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // If newCameraFile returns null, neither cameraPathOne nor cameraPathTwo changes,
                // and contentUri is still called with that null file.
                val file = okhttp3.internal.platform.AppHelpers.newCameraFile(activity.applicationContext, 1)
                if (file != null) {
                    // The new file's path goes to the first or second image slot, depending on
                    // pageOneSelected.
                    if (activity.pageOneSelected) {
                        activity.cameraPathOne = file.absolutePath
                    } else {
                        activity.cameraPathTwo = file.absolutePath
                    }
                }
                val imageUri = okhttp3.internal.platform.AppHelpers.contentUri(activity.applicationContext, file)
                // The URI is stored on the activity and also passed as the "output" extra, the key
                // MediaStore.EXTRA_OUTPUT uses, which tells the camera to write the full image
                // there.
                activity.cameraUri = imageUri
                intent.putExtra("output", imageUri)
                activity.startActivityForResult(intent, activity.REQUEST_CAMERA)
            }
        } else if (index == 3) {
            val activity = this.activity
            if (activity != null) {
                val bottomSheet = activity.optionsPicker
                if (bottomSheet != null && bottomSheet.isVisible) {
                    activity.optionsPicker!!.dismiss()
                }
                // Picks an image or a PDF document
                val mimeTypes = arrayOf("image/*", "application/pdf")
                val intent = Intent("android.intent.action.GET_CONTENT")
                // A wildcard type combined with EXTRA_MIME_TYPES limits the chooser to images and
                // PDFs, which a single setType value cannot express.
                intent.setType("*/*")
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                activity.startActivityForResult(intent, activity.REQUEST_DOCUMENT)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only header and information get id entries, as slots 4 and 5; slots 0 to 3 are
            // filled without one.
            sViewsWithIds.put(R.id.header, 4)
            sViewsWithIds.put(R.id.information, 5)
        }
    }
}
