/*
 * Static helpers for an Android app. They reformat date and time strings between fixed patterns,
 * measure day and minute gaps against the current clock, shrink picked images into JPEG copies in
 * a shared folder, Base64-encode files, and build Glide image URLs that carry a header. Every date
 * helper builds fresh SimpleDateFormat or DateTimeFormatter objects per call, and most turn a
 * parse failure into null, an empty string or zero instead of throwing. The image path runs in a
 * fixed order: resolve the content URI to a file path, read bounds only, fit a target inside 612
 * wide by 816 high, pick a sample factor, decode, scale onto a canvas, rotate per EXIF, and write
 * under createImageFilePath, a folder clearImageFolder empties. The only shared state is
 * typeNames, filled by getConsignmentType, and the later methods are thin aliases of earlier ones.
 */
package com.torvirel.cv.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Declared abstract with only static members, so it is used through the class name rather than
 * through instances.
 */
public abstract class CvUtils {

    /**
     * Maps consignment ids 1 to 20 to localized labels. It stays empty until getConsignmentType
     * first runs, and each call rewrites the same 20 keys, so the size stays 20 and iteration
     * order stays 1 through 20.
     */
    public static final LinkedHashMap<Integer, String> typeNames = new LinkedHashMap<>();

    /**
     * Counts whole minutes from now to the given "yyyy-MM-dd HH:mm:ss" time and compares that
     * count with 1440. The count is positive when the given time is later than now and negative
     * when it is earlier. Text in any other pattern throws DateTimeParseException to the caller,
     * because nothing here catches it.
     */
    public static boolean isWithinLastDay(String datetimeStr) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Formatting now through the same pattern and parsing it back drops the sub-second part,
        // so both values are compared at whole-second resolution.
        String current = LocalDateTime.now().format(formatter).toString();

        LocalDateTime dt1 = LocalDateTime.parse(current, formatter);
        LocalDateTime dt2 = LocalDateTime.parse(datetimeStr, formatter);

        return ChronoUnit.MINUTES.between(dt1, dt2) <= 1440; // 24 * 60
    }

    /**
     * DecimalFormat takes the grouping size from the digits after the last comma, so this pattern
     * groups by three: 1234567.891 becomes "1,234,567.89". At most two fraction digits are kept,
     * rounded half-even, and trailing zeros are dropped, so 5.0 becomes "5". The separators follow
     * the default locale's symbols.
     */
    public static String formatAmount(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,###.##");
        return formatter.format(amount);
    }

    /**
     * Turns "yyyy-MM-dd'T'hh:mm:ss" text into "dd MMM yyyy" and drops the time. Text after the
     * seconds is ignored because DateFormat.parse need not consume the whole string.
     */
    public static String formatIsoDate(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            // The exception is only read and discarded, so a bad input shows up only as the null
            // return; the same pattern repeats throughout this class.
            e.getMessage();
        }
        return date;
    }



    /**
     * Converts a 24-hour time to 12-hour form and drops the seconds: "14:05:30" gives "02:05 PM"
     * and "00:15:00" gives "12:15 AM". Returns null when the input does not parse.
     */
    public static String formatTime12Hour(String time) {
        DateFormat input = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(time));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and writes the day, the abbreviated month, the year and a
     * 12-hour time. A time part of 18:30:00 ends the result with ", 06:30 PM". Returns null on
     * failure.
     */
    public static String formatDateTimeWithTime(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Expects minute-precision ISO text. Strings that also carry seconds still parse because
     * trailing text is ignored, and only the date reaches the output.
     */
    public static String formatDateMinutes(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }


    /**
     * Resolves a content URI string to a file path by reading the MediaStore DATA column of the
     * first row, and closes the cursor before returning. When the resolver gives no cursor, the
     * URI's own path component is returned instead.
     */
    public static String getRealPathFromUri(Context context, String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return uri.getPath();
        cursor.moveToFirst();
        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(index);
        cursor.close();
        return path;
    }

    /**
     * Works from source bounds already read into options and returns a decode divisor. For a
     * 4000x3000 source and a 612x459 request, both ratios round to 7, so 7 is taken. The pixel
     * loop then compares 12,000,000 / 49, about 244,898, with the cap 612*459*2 = 561,816 and
     * stops. A source already within the request keeps 1 unless it still has more than twice the
     * requested area.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            // that guarantees a final image
            // with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = (float) width * height;
        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = (float) reqWidth * reqHeight * 2.0f;
        // Raises the factor one step at a time, not in powers of two. It stops as soon as the
        // pixel count divided by the factor squared is within the cap.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Produces a smaller, upright JPEG copy of the image behind a URI and returns the new file's
     * path. The steps run in this order: bounds-only decode, a target that keeps the aspect ratio
     * inside 612x816, a sampled decode, scaling onto an ARGB_8888 canvas of exactly the target
     * size, EXIF rotation, and JPEG at quality 80. The path is returned even when no bitmap could
     * be created or written, so it may name a file that does not exist.
     */
    public static String resizeAndSaveImage(Context context, String uri) {
        final int MAX_IMAGE_DIMENSION_HEIGHT = 816;
        final int MAX_IMAGE_DIMENSION_WIDTH = 612;
        Bitmap scaledBitmap = null;

        String image_path = getRealPathFromUri(context, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels, so bmp is null here until the full decode below.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(image_path, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = (float) MAX_IMAGE_DIMENSION_WIDTH / MAX_IMAGE_DIMENSION_HEIGHT;

        // Only sources larger than the box are resized. For 1224x918, imgRatio 1.333 exceeds
        // maxRatio 0.75, so the scale is 612/1224 = 0.5, the height becomes 459, and the target is
        // 612x459. A 3000x4000 portrait has a ratio of exactly 0.75 and takes the last branch,
        // giving 612x816.
        if (actualHeight > MAX_IMAGE_DIMENSION_HEIGHT || actualWidth > MAX_IMAGE_DIMENSION_WIDTH) {
            if (imgRatio < maxRatio) {
                imgRatio = (float) MAX_IMAGE_DIMENSION_HEIGHT / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = MAX_IMAGE_DIMENSION_HEIGHT;
            } else if (imgRatio > maxRatio) {
                imgRatio = (float) MAX_IMAGE_DIMENSION_WIDTH / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = MAX_IMAGE_DIMENSION_WIDTH;
            } else {
                actualHeight = MAX_IMAGE_DIMENSION_HEIGHT;
                actualWidth = MAX_IMAGE_DIMENSION_WIDTH;
            }
        }

        // The factor compares the original bounds still in options with the target: 1224x918
        // against 612x459 gives 2. The following flag changes the second decode into a real pixel
        // decode.
        options.inSampleSize = calculateSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder to use while reading the file.
        options.inTempStorage = new byte[16 * 1024];

        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(image_path, options);
        } catch (OutOfMemoryError exception) {
            exception.getMessage();
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.getMessage();
        }

        // After the full decode, outWidth and outHeight describe the sampled bitmap, so these
        // ratios stretch it exactly onto the target canvas. In the 1224x918 example sampled by 2,
        // both ratios are 612/612 = 1.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the canvas centre, combined with drawing the bitmap centred on that same
        // point, keeps the image centred while it fills the target.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap != null) {
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2.0f, middleY - bmp.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        //check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(image_path);

            // The values 6, 3 and 8 are the EXIF codes ExifInterface names ORIENTATION_ROTATE_90,
            // ORIENTATION_ROTATE_180 and ORIENTATION_ROTATE_270. Any other value, including the
            // default 0 for a missing tag, leaves an identity matrix. A 90 or 270 degree turn
            // swaps width and height, so a 612x459 target is saved as 459x612.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            if (scaledBitmap != null) {
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // A fresh timestamped path is made here even when nothing is later written to it.
        String filename = createImageFilePath();
        FileOutputStream out;
        try {
            if (scaledBitmap != null) {
                out = new FileOutputStream(filename);
                //write the compressed bitmap at the destination specified by file_name
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return filename;
    }

    /**
     * Runs the same pipeline and constants as resizeAndSaveImage, so a change to one copy must be
     * repeated in the other. The result is the path, a "~", and the written file's byte count, as
     * in "<path>~48213". The count stays 0 when no bitmap was created or the write failed.
     */
    public static String resizeAndSaveImageWithSize(Context context, String uri) {
        final int MAX_IMAGE_DIMENSION_HEIGHT = 816;
        final int MAX_IMAGE_DIMENSION_WIDTH = 612;
        Bitmap scaledBitmap = null;
        long fileSize = 0;
        String image_path = getRealPathFromUri(context, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(image_path, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = (float) MAX_IMAGE_DIMENSION_WIDTH / MAX_IMAGE_DIMENSION_HEIGHT;

        if (actualHeight > MAX_IMAGE_DIMENSION_HEIGHT || actualWidth > MAX_IMAGE_DIMENSION_WIDTH) {
            if (imgRatio < maxRatio) {
                imgRatio = (float) MAX_IMAGE_DIMENSION_HEIGHT / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = MAX_IMAGE_DIMENSION_HEIGHT;
            } else if (imgRatio > maxRatio) {
                imgRatio = (float) MAX_IMAGE_DIMENSION_WIDTH / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = MAX_IMAGE_DIMENSION_WIDTH;
            } else {
                actualHeight = MAX_IMAGE_DIMENSION_HEIGHT;
                actualWidth = MAX_IMAGE_DIMENSION_WIDTH;

            }
        }

        options.inSampleSize = calculateSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(image_path, options);
        } catch (OutOfMemoryError exception) {
            exception.getMessage();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.getMessage();
        }

        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap != null) {
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2.0f, middleY - bmp.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        //check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(image_path);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            if (scaledBitmap != null) {
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
           e.getMessage();
        }
        String filename = createImageFilePath();
        FileOutputStream out;
        try {
            if (scaledBitmap != null) {
                out = new FileOutputStream(filename);
                //write the compressed bitmap at the destination specified by file_name
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                // The size is measured after close, so the count covers the whole flushed JPEG.
                fileSize = getFileSize(filename);
            }
        } catch (Exception e) {
           e.getMessage();
        }

        return filename + "~" + fileSize;
    }

    /**
     * Builds a path inside ".CVIMaxx", a folder whose name starts with a dot, under the shared
     * Pictures directory, and creates the folder if it is missing. The file is named after the
     * current millisecond, so two calls in the same millisecond return the same path and the
     * second write replaces the first file.
     */
    public static String createImageFilePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".CVIMaxx");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath()
                + "/"
                + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Deletes each entry directly inside the folder createImageFilePath writes to and leaves the
     * folder itself. Delete results are ignored, so a subfolder with contents stays. If list()
     * gives null, the resulting exception is caught like any other, so nothing propagates to the
     * caller.
     */
    public static void clearImageFolder() {

        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".CVIMaxx");
            if (dir.exists() && dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(dir, children[i]).delete();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gets the byte count by reading the whole file one byte at a time into memory and taking the
     * buffer's length. A missing or unreadable file gives 0, the same value as an empty file.
     */
    public static long getFileSize(String filePath) {
        long size = 0;

        try (InputStream input = new FileInputStream(filePath);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            int data = input.read();
            while (data != -1) {
                output.write(data);
                data = input.read();
            }
            byte[] bytes = output.toByteArray();
            output.close();
            input.close();
            size = bytes.length;

        } catch (Exception e) {
            e.getMessage();
        }

        return size;
    }

    /**
     * Expands "yyyy-MM-dd" to a full timestamp. The input has no time fields, so the parsed Date
     * sits at midnight and the output ends with " 00:00:00". Returns null on failure.
     */
    public static String formatDateTime(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Does the same conversion as formatDate but returns an empty string, not null, when parsing
     * fails.
     */
    public static String formatDateShort(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = "";
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Reads a "dd MMM yyyy" date with English month abbreviations, adds 91 calendar days through
     * Calendar so month and year boundaries roll over, and writes the result in the same pattern.
     * The time stays at midnight, so only the date moves. Returns null when the input does not
     * parse.
     */
    public static String getExpiryDate(String yearMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = null;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(yearMonth));
            cal.add(Calendar.DATE, 91);
            date = sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Keeps only the year and month of an ISO timestamp, giving "yyyy-MM". Returns an empty string
     * on failure, which formatDateExpense passes on unchanged.
     */
    public static String formatYearMonth(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String date = "";
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Compares calendar days only. Today and the given "yyyy-MM-dd HH:mm:ss" value are both
     * formatted as "yyyyMMdd" and parsed back, which moves each to midnight. The word describes
     * today relative to the given day: "after" when the given day is past, "equal" for today, and
     * "before" for a future day. Unparseable input gives an empty string.
     */
    public static String compareDateWithToday(String dateTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            DateFormat sdf0 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            String today = sdf0.format(Calendar.getInstance().getTime());

            Date todayDateWithoutTime = sdf0.parse(today);
            Date seesionDateWithoutTime = sdf0.parse(sdf0.format(sdf.parse(dateTime)));

            if (todayDateWithoutTime != null && seesionDateWithoutTime != null) {
                if (todayDateWithoutTime.after(seesionDateWithoutTime)) {
                    return "after";
                } else if (todayDateWithoutTime.equals(seesionDateWithoutTime)) {
                    return "equal";
                } else if (todayDateWithoutTime.before(seesionDateWithoutTime)) {
                    return "before";
                } else { // shouldn't really happen
                    return "true";
                }
            } else {
                return "true";

            }
        } catch (ParseException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Needs the application's static context to be set before the first call. Each call reloads
     * all 20 labels into typeNames before the lookup, and ids outside 1 to 20 return null.
     */
    public static String getConsignmentType(int id) {
        Context context = MahindraApplication.appContext;
        CvUtils.typeNames.put(1, context.getString(R.string.cv_auto_ancillary_type));
        CvUtils.typeNames.put(2, context.getString(R.string.cv_industrial_goods_type));
        CvUtils.typeNames.put(3, context.getString(R.string.cv_consumer_durables_type));
        CvUtils.typeNames.put(4, context.getString(R.string.cv_agri_based_type));
        CvUtils.typeNames.put(5, context.getString(R.string.cv_construction_type));
        CvUtils.typeNames.put(6, context.getString(R.string.cv_corporate_type));
        CvUtils.typeNames.put(7, context.getString(R.string.cv_dairy_milk_type));
        CvUtils.typeNames.put(8, context.getString(R.string.cv_fishery_type));
        CvUtils.typeNames.put(9, context.getString(R.string.cv_fmcg_type));
        CvUtils.typeNames.put(10, context.getString(R.string.cv_fruits_vegetables_type));
        CvUtils.typeNames.put(11, context.getString(R.string.cv_furniture_type));
        CvUtils.typeNames.put(12, context.getString(R.string.cv_garments_type));
        CvUtils.typeNames.put(13, context.getString(R.string.consignment_type_glass_item));
        CvUtils.typeNames.put(14, context.getString(R.string.cv_logistics_ecommerce_type));
        CvUtils.typeNames.put(15, context.getString(R.string.cv_lpg_type));
        CvUtils.typeNames.put(16, context.getString(R.string.cv_municipal_applications_type));
        CvUtils.typeNames.put(17, context.getString(R.string.cv_pharma_type));
        CvUtils.typeNames.put(18, context.getString(R.string.cv_soft_drink_beverages_type));
        CvUtils.typeNames.put(19, context.getString(R.string.cv_spares_auto_ancillary_type));
        CvUtils.typeNames.put(20, context.getString(R.string.cv_others_type));
        return typeNames.get(id);
    }

    /**
     * Turns "MM-yyyy" into a month abbreviation, an apostrophe and a two-digit year, so "03-"
     * followed by a year gives "Mar'" and that year's last two digits. The doubled quote is
     * SimpleDateFormat's escape for a literal apostrophe. Returns null on failure.
     */
    public static String formatMonthAbbrev(String yearMonth) {
        DateFormat input = new SimpleDateFormat("MM-yyyy", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("MMM''yy", Locale.ENGLISH);
        String date = null;
        try {
            Date periodStart = input.parse(yearMonth);
            Objects.toString(periodStart);
            date = output.format(periodStart);
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Converts "yyyy-MM" to "MMM yyyy", so month 03 becomes "Mar" followed by the four-digit year.
     * Returns null on failure.
     */
    public static String formatMonthYearAbbrev(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Drops the time from a "yyyy-MM-dd HH:mm:ss" value and returns "dd MMM yyyy". Returns null on
     * failure.
     */
    public static String formatDateTimeToDate(String yearMonth) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(yearMonth));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Keeps only the clock time of a full timestamp, in 12-hour form, so a time part of 21:45:10
     * gives "09:45 PM". Returns null on failure.
     */
    public static String formatTimeAmPm(String time) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String date = null;
        try {
            date = output.format(input.parse(time));
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Returns the absolute number of calendar days between the date part of an ISO
     * "yyyy-MM-dd'T'HH:mm:ss" string and today, so past and future dates both count up from 0.
     * Both strings are parsed as LocalDate, which ignores the time: 23:59 yesterday and 00:01
     * today are 1 day apart. Any failure gives 0, the same value as today.
     */
    public static int daysSince(String startDate) {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String endDate = sdf.format(Calendar.getInstance().getTime());

        int intDays = 0;
        try {
            LocalDate date1 = LocalDate.parse(startDate, formatter);
            LocalDate date2 = LocalDate.parse(endDate, formatter);

            long days = ChronoUnit.DAYS.between(date1, date2);
            intDays = Math.abs((int)days);

        } catch (Exception e) {

            e.getMessage();
        }

        return intDays;
    }

    /**
     * Works like daysSince but accepts any time part. Everything from the first "T" on is cut off,
     * and what remains must be exactly "yyyy-MM-dd". A string without "T" is used whole, because
     * split then returns a one-element array. Failures give 0.
     */
    public static int daysSinceDate(String startDate) {

        String[] startingDate  = startDate.split("T");
        if(startingDate != null && startingDate.length > 0) {
            startDate = startingDate[0];
        }

        int intDays = 0;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(Calendar.getInstance().getTime());

        try {
            LocalDate date1 = LocalDate.parse(startDate, formatter);
            LocalDate date2 = LocalDate.parse(endDate, formatter);

            long days = ChronoUnit.DAYS.between(date1, date2);
            intDays = Math.abs((int) days);
        } catch (Exception e) {

            e.getMessage();
        }

        return intDays;
    }

    /**
     * Wraps an image URL for Glide so the request carries an Authorization header set to the app's
     * stored token as-is, with no scheme prefix added here. The token is read when this method
     * runs, so a URL built before a token change keeps the old value.
     */
    public static com.bumptech.glide.load.model.GlideUrl getAuthenticatedUrl(String url){

        com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        String token = MahindraApplication.getInstance().getAuthToken();
        builder.addHeader("Authorization", token);
        com.bumptech.glide.load.model.LazyHeaders glideHeaders = builder.build();
        return new com.bumptech.glide.load.model.GlideUrl(url, glideHeaders);
    }

    /**
     * Reads an image file (or content URI) and returns its bytes as Base64 text without line
     * breaks; null when it cannot be read.
     */
    public static String encodeImageToBase64(Context context, String path) {
        if (path == null) {
            return null;
        }
        try (InputStream input = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // The whole file is held in memory first and then again as Base64 text, which is about
            // four thirds of the byte size.
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Alias of encodeImageToBase64; it returns null in the same cases.
     */
    public static String encodeImage(Context context, String path) {
        return encodeImageToBase64(context, path);
    }

    /**
     * Scales a picked or captured image down like resizeAndSaveImage and returns the saved copy's
     * path.
     */
    public static String compressCVImage(Context context, String path) {
        return resizeAndSaveImage(context, path);
    }

    /**
     * Scales the image down like resizeAndSaveImageWithSize and returns the saved copy as "path~size".
     */
    public static String compressImage(Context context, String path) {
        return resizeAndSaveImageWithSize(context, path);
    }

    /**
     * "yyyy-MM-dd" (anything after the date is ignored) to "dd MMM yyyy"; null when it does not
     * parse.
     */
    public static String formatDate(String value) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Catching Exception rather than only ParseException means any runtime failure during
        // parsing also ends in null.
        try {
            return output.format(input.parse(value));
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Alias of formatYearMonth, so a bad input yields an empty string rather than null.
     */
    public static String formatDateExpense(String value) {
        return formatYearMonth(value);
    }

    /**
     * Alias of formatMonthYearAbbrev; it returns null on failure.
     */
    public static String formatMonthYear(String yearMonth) {
        return formatMonthYearAbbrev(yearMonth);
    }

    /**
     * Alias of formatTime12Hour, which expects a bare "HH:mm:ss" time.
     */
    public static String formatTime(String time) {
        return formatTime12Hour(time);
    }

    /**
     * Alias of formatDateTimeToDate, which expects a full "yyyy-MM-dd HH:mm:ss" value.
     */
    public static String formatTripDate(String dateTime) {
        return formatDateTimeToDate(dateTime);
    }

    /**
     * Alias of formatDateTimeWithTime, which gives the date followed by a 12-hour time.
     */
    public static String formatTripDateTime(String dateTime) {
        return formatDateTimeWithTime(dateTime);
    }

    /**
     * Alias of formatTimeAmPm, which keeps only the 12-hour clock time.
     */
    public static String formatTripStartTime(String dateTime) {
        return formatTimeAmPm(dateTime);
    }

    /**
     * Alias of compareDateWithToday; it returns "after", "equal", "before" or an empty string.
     */
    public static String compareWithToday(String dateTime) {
        return compareDateWithToday(dateTime);
    }

    /**
     * Alias of getConsignmentType, so each call also refills typeNames.
     */
    public static String getConsignmentTypeName(int id) {
        return getConsignmentType(id);
    }
}
