package okhttp3.internal.platform;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.Glide;
import com.torvirel.adrenox.common.network.HttpClientFactory;
import com.torvirel.adrenox.common.utils.AppConstants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * App helper: cancelling the requests in flight (cancelAllRequests), camera files and their content
 * URIs (newCameraFile, contentUri), file paths (canonicalPath), the day text of the lists (dayText),
 * image loading (loadImage), Room queries (query, dropFtsSyncTriggers) and duration unit conversion
 * (convertDurationUnit).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Cancels every request in flight; the clients share the default client's dispatcher. */
    public static void cancelAllRequests() {
        HttpClientFactory.defaultClient.dispatcher().cancelAll();
    }

    /** A new file for a camera picture in the app's cache (kind 1: a photo). */
    public static File newCameraFile(Context context, int kind) {
        return newCameraFile(context, (kind == 1 ? "IMG_" : "FILE_") + System.currentTimeMillis() + ".jpg");
    }

    public static File newCameraFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, fileName);
    }

    /** The content URI of an app file, through the app's file provider. */
    public static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** The canonical path of a picked file (null stays null). */
    public static String canonicalPath(String path) throws IOException {
        return path == null ? null : new File(path).getCanonicalPath();
    }

    /** The day of the time in the lists' date format. */
    public static String dayText(long timeMillis) {
        return new SimpleDateFormat(AppConstants.dateFormat, Locale.ENGLISH).format(new Date(timeMillis));
    }

    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view).load(imageUrl).into(view);
    }

    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** Room's clean-up after a migration. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    public static long convertDurationUnit(long value, DurationUnit source, DurationUnit target) {
        return DurationUnitKt.convertDurationUnit(value, source, target);
    }
}
