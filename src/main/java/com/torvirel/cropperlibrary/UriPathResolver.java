package com.torvirel.cropperlibrary;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds a file path for a picked image's uri, for CropImageActivity's size check.
 */
final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * The _data column of the first row that the resolver returns for uri, or null.
     */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        }
        return null;
    }

    /**
     * Drive and the app's own provider expose no file, so the content is copied into the cache
     * directory under its display name and that copy's path is returned; null when it can't be read.
     */
    static String getProviderFilePath(Context context, Uri uri) {
        String name = "picked_image";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = new File(cursor.getString(0)).getName();
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
