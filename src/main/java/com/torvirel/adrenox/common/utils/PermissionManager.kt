package com.torvirel.adrenox.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.torvirel.adrenox.application.MahindraApplication

/**
 * Tells a caller whether the app may save a downloaded file: from Android 10 on no permission is
 * needed, before that the storage write permission must already be held.
 */
object PermissionManager {

    interface PermissionResultListener {
        fun onPermissionGranted(permissionCode: Int)
        fun onPermissionDenied(permissionCode: Int)
    }

    fun requestPermissionForFileDownload(permissionCode: Int, listener: PermissionResultListener) {
        val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                MahindraApplication.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        if (granted) listener.onPermissionGranted(permissionCode) else listener.onPermissionDenied(permissionCode)
    }
}
