package com.torvirel.adrenox.documentwallet.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * File, image, PDF and date helpers shared by the document screens: resolving picked files to
 * paths, reading their type and rotation, rendering the first page of a PDF, storing downloaded
 * pages, building upload bodies, converting dates and reading an expiry date from a scanned page.
 */
public final class DocumentUtils {

    /** A numeric date such as 31-12-2030, 31/12/2030 or 31.12.2030, as printed on documents. */
    public static final Pattern PATTERN = Pattern.compile("\\b(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})\\b");

    private static final String DISPLAY_FORMAT = "dd-MMM-yyyy";
    private static final String[] KNOWN_FORMATS = {"yyyy-MM-dd", DISPLAY_FORMAT, "dd-MM-yyyy", "dd MMM yyyy"};

    private DocumentUtils() {
    }

    // ---- dates -------------------------------------------------------------------------------

    /** Re-formats a date from one pattern to another; a date that does not parse is returned as is. */
    public static String convertDate(String date, SimpleDateFormat input, SimpleDateFormat output) {
        if (date == null) {
            return null;
        }
        try {
            return output.format(input.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String convertDateFormat(String date, SimpleDateFormat input, SimpleDateFormat output) {
        return convertDate(date, input, output);
    }

    public static String formatDate(String date, SimpleDateFormat input, SimpleDateFormat output) {
        return convertDate(date, input, output);
    }

    public static String parseDate(String date, SimpleDateFormat input, SimpleDateFormat output) {
        return convertDate(date, input, output);
    }

    /**
     * Reads a date written in one of the formats the server and the screens use (the time part of
     * an ISO date-time is ignored); null when none of them fits.
     */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        String day = date.split("T")[0].trim();
        for (String format : KNOWN_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
            parser.setLenient(false);
            try {
                return parser.parse(day);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    public static boolean isValidDate(String date, String pattern) {
        return parseStrict(date, pattern) != null;
    }

    /** True while the document is still valid: its expiry date is today or later. */
    public static boolean isExpiring(String date, String pattern) {
        Date expiry = parseStrict(date, pattern);
        return expiry != null && !expiry.before(startOfToday());
    }

    /** True when the chosen expiry date is today, so the user is told the document expires today. */
    public static boolean shouldShowExpiryMessage(String selectedDate, SimpleDateFormat format) {
        if (selectedDate == null) {
            return false;
        }
        try {
            Date selected = format.parse(selectedDate);
            Calendar chosen = Calendar.getInstance();
            chosen.setTime(selected);
            Calendar today = Calendar.getInstance();
            return chosen.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && chosen.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }

    private static Date parseStrict(String date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.ENGLISH);
        parser.setLenient(false);
        try {
            return parser.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    // ---- expiry date from a scanned page ------------------------------------------------------

    /**
     * Reads the text of a scanned page and returns the latest date printed on it, the expiry
     * date, in dd-MMM-yyyy; null when no text recognizer is available or no date is found.
     */
    public static String extractExpiryDate(Bitmap bitmap, Context context) {
        if (bitmap == null || context == null) {
            return null;
        }
        TextRecognizer recognizer = new TextRecognizer.Builder(context).build();
        try {
            if (!recognizer.isOperational()) {
                return null;
            }
            SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < blocks.size(); i++) {
                text.append(blocks.valueAt(i).getValue()).append('\n');
            }
            return latestDate(text.toString());
        } finally {
            recognizer.release();
        }
    }

    public static String readExpiryDate(Bitmap bitmap, Context context) {
        return extractExpiryDate(bitmap, context);
    }

    /** The latest valid dd-MM-yyyy date in the text, in dd-MMM-yyyy, or null. */
    static String latestDate(String text) {
        Date latest = null;
        Matcher matcher = PATTERN.matcher(text);
        SimpleDateFormat parser = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        parser.setLenient(false);
        while (matcher.find()) {
            try {
                Date date = parser.parse(matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3));
                if (latest == null || date.after(latest)) {
                    latest = date;
                }
            } catch (ParseException ignored) {
                // not a calendar date, e.g. 31-02-2030
            }
        }
        return latest == null ? null : new SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(latest);
    }

    // ---- picked files ------------------------------------------------------------------------

    /**
     * A readable file path for a picked or captured file: the file itself for a file URI, the
     * media store's file when it can be read, otherwise a copy in the cache.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        try {
            return copyToLocalFile(context, uri);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getGalleryImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getDownloadsFilePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** Copies the content behind the URI into the cache and returns the copy's path. */
    public static String copyToLocalFile(Context context, Uri uri) throws IOException {
        File directory = new File(context.getCacheDir(), "documents");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File target = new File(directory, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            copy(in, target);
        }
        return target.getAbsolutePath();
    }

    public static String copyFileToCache(Context context, Uri uri) {
        try {
            return copyToLocalFile(context, uri);
        } catch (IOException e) {
            return null;
        }
    }

    /** A document-provider URI (content://authority/document/...), which has no file path of its own. */
    public static boolean isDocumentProviderUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())
                && uri.getPath() != null && uri.getPath().startsWith("/document/");
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return uri != null && "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /** Content URIs are read through the resolver, so they are copied before use as a file. */
    public static boolean needsLocalCopy(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme());
    }

    /** The type of a picked file when it is an image or a PDF; null for any other type. */
    public static String getMimeType(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = getMimeType(uri.toString());
        }
        if (type != null && (type.startsWith("image/") || type.equalsIgnoreCase("application/pdf"))) {
            return type;
        }
        return null;
    }

    public static String getFileType(Context context, Intent data) {
        return getMimeType(context, data);
    }

    /** The MIME type that the file name's extension stands for, or null for an unknown one. */
    public static String getMimeType(String filePath) {
        if (filePath == null) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        if (extension == null || extension.isEmpty()) {
            int dot = filePath.lastIndexOf('.');
            extension = dot < 0 ? "" : filePath.substring(dot + 1);
        }
        extension = extension.toLowerCase(Locale.ENGLISH);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            switch (extension) {
                case "jpg":
                case "jpeg":
                    return "image/jpeg";
                case "png":
                    return "image/png";
                case "pdf":
                    return "application/pdf";
                default:
                    return null;
            }
        }
        return type;
    }

    public static String getContentType(String filePath) {
        return getMimeType(filePath);
    }

    /** The upload body of a file, typed by its extension; null when the file cannot be read. */
    public static RequestBody getRequestBody(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.canRead()) {
            return null;
        }
        String type = getMimeType(filePath);
        return RequestBody.create(file, type == null ? null : MediaType.parse(type));
    }

    public static RequestBody createRequestBody(String filePath) {
        return getRequestBody(filePath);
    }

    // ---- images ------------------------------------------------------------------------------

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that the photo's EXIF data asks for. */
    public static int getImageRotation(Context context, Uri uri, String path) {
        try {
            ExifInterface exif;
            if (path != null && new File(path).canRead()) {
                exif = new ExifInterface(path);
            } else if (uri != null && context != null) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return 0;
                    }
                    exif = new ExifInterface(in);
                }
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getRotationAngle(Context context, Uri uri, String path) {
        return getImageRotation(context, uri, path);
    }

    public static int getImageOrientation(Context context, Uri uri, String path) {
        return getImageRotation(context, uri, path);
    }

    public static int getImageSize(Context context, Uri uri, String path) {
        return getImageRotation(context, uri, path);
    }

    public static int getImageId(Context context, Uri uri, String path) {
        return getImageRotation(context, uri, path);
    }

    public static int getFileId(Context context, Uri uri, String path) {
        return getImageRotation(context, uri, path);
    }

    // ---- PDF ---------------------------------------------------------------------------------

    /** The first page of the PDF behind the URI, drawn on white; null when it has no page. */
    public static Bitmap getPdfThumbnail(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        return descriptor == null ? null : renderFirstPage(descriptor);
    }

    public static Bitmap renderPdfPreview(Context context, Uri uri) throws IOException {
        return getPdfThumbnail(context, uri);
    }

    public static Bitmap getPdfThumbnailFromPath(String path) throws IOException {
        if (path == null) {
            return null;
        }
        return renderFirstPage(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public static Bitmap renderPdfPreviewFromPath(String path) throws IOException {
        return getPdfThumbnailFromPath(path);
    }

    public static Bitmap renderPdfThumbnail(String path) throws IOException {
        return getPdfThumbnailFromPath(path);
    }

    private static Bitmap renderFirstPage(ParcelFileDescriptor descriptor) throws IOException {
        PdfRenderer opened;
        try {
            opened = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            throw e;
        }
        try (PdfRenderer renderer = opened) {
            if (renderer.getPageCount() == 0) {
                return null;
            }
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        }
    }

    // ---- downloaded pages --------------------------------------------------------------------

    /**
     * Stores a downloaded document page in the app's files and returns its path. The name comes
     * from the document's position and the page.
     */
    public static String saveImage(InputStream inputStream, boolean pageOne, String url, int index, Context context)
            throws IOException {
        File directory = new File(context.getFilesDir(), "documents");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        // url is the page's download URL or its content type; either names a PDF as such.
        String extension = url != null && url.toLowerCase(Locale.ENGLISH).contains("pdf") ? "pdf" : "jpg";
        File target = new File(directory, "document_" + index + (pageOne ? "_page1." : "_page2.") + extension);
        copy(inputStream, target);
        return target.getAbsolutePath();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static String queryDataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // providers that have no DATA column answer with an exception
        }
        return null;
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    return name.replace('/', '_');
                }
            }
        } catch (RuntimeException e) {
            // fall back to a generated name
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        return "document_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);
    }
}
