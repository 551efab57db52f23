/*
 * Static helpers for the fuel diary: parsing and comparing "dd MMM yyyy" dates, copying an image
 * into a cache folder and deleting it again, zipping a directory tree, and twelve shared month
 * lists. The fillFrom methods put those same list objects into a map under chart positions 0f to
 * 11f, rotated so that 0f holds the month in the method's name. FuelChartViewModel appends logs to
 * the lists and reads them back through that map. copyFileToCache and deleteCachedImage build the
 * same cacheDir/AdrenoxConnect/FuelDiary/<id>.jpg path, so an id copied in by one is removed by
 * the other.
 */
package com.torvirel.adrenox.fueldiary.util;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.torvirel.adrenox.fueldiary.models.FuelLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class FuelDiaryUtils {

    /**
     * Removes the file that copyFileToCache wrote for the same id. A missing file is skipped, and
     * the result of delete() is not checked, so a failed delete goes unreported.
     */
    public static void deleteCachedImage(final Context context, final String logId) {
        final File cropMapFile = new File(context.getCacheDir() +
                File.separator + "AdrenoxConnect/FuelDiary/" + logId + ".jpg");

        if (cropMapFile.exists()) {
            cropMapFile.delete();
        }
    }

    /**
     * Reads text such as "05 Mar 2021" with English month abbreviations, whatever the device
     * language. Text that does not parse returns null instead of throwing, so callers must check
     * for null.
     */
    public static Date parseDate(final String date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            return dateFormat.parse(date);
        } catch (final ParseException e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * True only when the first date is strictly later: "02 Jan 2021" against "01 Jan 2021" is
     * true, and equal dates give false. A parse failure on either string also gives false, so
     * false does not tell the two cases apart.
     */
    public static boolean isAfterDate(final String firstDate, final String secondDate) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            return dateFormat.parse(firstDate).after(dateFormat.parse(secondDate));
        } catch (final ParseException e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Process-wide month buckets. The fillFrom methods store these same list objects in a map, so
     * logs appended later show up through the map without filling it again. The lists keep their
     * contents until something clears them.
     */
    public final static ArrayList<FuelLog> january = new ArrayList<>();
    public final static ArrayList<FuelLog> february = new ArrayList<>();
    public final static ArrayList<FuelLog> march = new ArrayList<>();
    public final static ArrayList<FuelLog> april = new ArrayList<>();
    public final static ArrayList<FuelLog> may = new ArrayList<>();
    public final static ArrayList<FuelLog> june = new ArrayList<>();
    public final static ArrayList<FuelLog> july = new ArrayList<>();
    public final static ArrayList<FuelLog> august = new ArrayList<>();
    public final static ArrayList<FuelLog> september = new ArrayList<>();
    public final static ArrayList<FuelLog> october = new ArrayList<>();
    public final static ArrayList<FuelLog> november = new ArrayList<>();
    public final static ArrayList<FuelLog> december = new ArrayList<>();


    //Fill keys 0-11 with the month lists starting from Jan
    public static void fillFromJan(final TreeMap map) {
        // Each put replaces any earlier value under the same Float key, so calling another
        // fillFrom method re-orders the same map in place instead of adding entries.
        map.put(0f, january);
        map.put(1f, february);
        map.put(2f, march);
        map.put(3f, april);
        map.put(4f, may);
        map.put(5f, june);
        map.put(6f, july);
        map.put(7f, august);
        map.put(8f, september);
        map.put(9f, october);
        map.put(10f, november);
        map.put(11f, december);
    }

    //Fill keys 0-11 with the month lists starting from Feb
    public static void fillFromFeb(final TreeMap map) {
        // January moves to the last slot, 11f.
        map.put(0f, february);
        map.put(1f, march);
        map.put(2f, april);
        map.put(3f, may);
        map.put(4f, june);
        map.put(5f, july);
        map.put(6f, august);
        map.put(7f, september);
        map.put(8f, october);
        map.put(9f, november);
        map.put(10f, december);
        map.put(11f, january);
    }

    //Fill keys 0-11 with the month lists starting from Mar
    public static void fillFromMar(final TreeMap map) {
        // Key 0f is March, and keys 10f and 11f wrap round to January and February.
        map.put(0f, march);
        map.put(1f, april);
        map.put(2f, may);
        map.put(3f, june);
        map.put(4f, july);
        map.put(5f, august);
        map.put(6f, september);
        map.put(7f, october);
        map.put(8f, november);
        map.put(9f, december);
        map.put(10f, january);
        map.put(11f, february);
    }

    //Fill keys 0-11 with the month lists starting from Apr
    public static void fillFromApr(final TreeMap map) {
        map.put(0f, april);
        map.put(1f, may);
        map.put(2f, june);
        map.put(3f, july);
        map.put(4f, august);
        map.put(5f, september);
        map.put(6f, october);
        map.put(7f, november);
        map.put(8f, december);
        map.put(9f, january);
        map.put(10f, february);
        map.put(11f, march);
    }

    //Fill keys 0-11 with the month lists starting from May
    public static void fillFromMay(final TreeMap map) {
        map.put(0f, may);
        map.put(1f, june);
        map.put(2f, july);
        map.put(3f, august);
        map.put(4f, september);
        map.put(5f, october);
        map.put(6f, november);
        map.put(7f, december);
        map.put(8f, january);
        map.put(9f, february);
        map.put(10f, march);
        map.put(11f, april);
    }

    //Fill keys 0-11 with the month lists starting from Jun
    public static void fillFromJun(final TreeMap map) {
        map.put(0f, june);
        map.put(1f, july);
        map.put(2f, august);
        map.put(3f, september);
        map.put(4f, october);
        map.put(5f, november);
        map.put(6f, december);
        map.put(7f, january);
        map.put(8f, february);
        map.put(9f, march);
        map.put(10f, april);
        map.put(11f, may);
    }

    //Fill keys 0-11 with the month lists starting from Jul
    public static void fillFromJul(final TreeMap map) {
        map.put(0f, july);
        map.put(1f, august);
        map.put(2f, september);
        map.put(3f, october);
        map.put(4f, november);
        map.put(5f, december);
        map.put(6f, january);
        map.put(7f, february);
        map.put(8f, march);
        map.put(9f, april);
        map.put(10f, may);
        map.put(11f, june);
    }

    //Fill keys 0-11 with the month lists starting from Aug
    public static void fillFromAug(final TreeMap map) {
        map.put(0f, august);
        map.put(1f, september);
        map.put(2f, october);
        map.put(3f, november);
        map.put(4f, december);
        map.put(5f, january);
        map.put(6f, february);
        map.put(7f, march);
        map.put(8f, april);
        map.put(9f, may);
        map.put(10f, june);
        map.put(11f, july);
    }

    //Fill keys 0-11 with the month lists starting from Sep
    public static void fillFromSep(final TreeMap map) {
        map.put(0f, september);
        map.put(1f, october);
        map.put(2f, november);
        map.put(3f, december);
        map.put(4f, january);
        map.put(5f, february);
        map.put(6f, march);
        map.put(7f, april);
        map.put(8f, may);
        map.put(9f, june);
        map.put(10f, july);
        map.put(11f, august);
    }

    //Fill keys 0-11 with the month lists starting from Oct
    public static void fillFromOct(final TreeMap map) {
        map.put(0f, october);
        map.put(1f, november);
        map.put(2f, december);
        map.put(3f, january);
        map.put(4f, february);
        map.put(5f, march);
        map.put(6f, april);
        map.put(7f, may);
        map.put(8f, june);
        map.put(9f, july);
        map.put(10f, august);
        map.put(11f, september);
    }

    //Fill keys 0-11 with the month lists starting from November
    public static void fillFromNov(final TreeMap map) {
        map.put(0f, november);
        map.put(1f, december);
        map.put(2f, january);
        map.put(3f, february);
        map.put(4f, march);
        map.put(5f, april);
        map.put(6f, may);
        map.put(7f, june);
        map.put(8f, july);
        map.put(9f, august);
        map.put(10f, september);
        map.put(11f, october);
    }

    //Fill keys 0-11 with the month lists starting from December
    public static void fillFromDec(final TreeMap map) {
        // December takes 0f and the rest follow in calendar order, so November ends at 11f.
        map.put(0f, december);
        map.put(1f, january);
        map.put(2f, february);
        map.put(3f, march);
        map.put(4f, april);
        map.put(5f, may);
        map.put(6f, june);
        map.put(7f, july);
        map.put(8f, august);
        map.put(9f, september);
        map.put(10f, october);
        map.put(11f, november);
    }

    /**
     * Copies filePath to cacheDir/AdrenoxConnect/FuelDiary/<fileName>.jpg and returns the new
     * path, or an empty string if any exception occurs. The .jpg suffix is added whatever the
     * source type, and an existing file with that name is overwritten.
     */
    public static String copyFileToCache(final Context context, String filePath, String fileName) {
        String fileToString = new File(filePath).toString();
        MimeTypeMap.getFileExtensionFromUrl(fileToString);
        File cacheDir = new File(context.getCacheDir() +
                File.separator + "AdrenoxConnect/FuelDiary/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File newFile = new File (cacheDir, fileName + ".jpg");

        // The destination is opened before the source, so the target file is created or truncated
        // even when the source then fails to open. Try-with-resources closes both channels on
        // every path.
        try (FileChannel dest = new FileOutputStream(newFile).getChannel(); FileChannel src = new FileInputStream(filePath).getChannel()) {
            src.transferTo(0, src.size(), dest);
        } catch (Exception e) {
            return "";
        }

        return newFile.getPath();
    }


    /**
     * Writes every regular file under directory, at any depth, as a zip entry named by its path
     * minus the first prefixLength characters. Directories get no entries of their own. Example:
     * for root "/data/cache/AdrenoxConnect" plus a separator, prefixLength 27 turns
     * ".../AdrenoxConnect/FuelDiary/a.jpg" into "FuelDiary/a.jpg". The caller owns out and must
     * finish it.
     */
    public static void addFilesToZip(ZipOutputStream out, File directory, final int prefixLength) throws IOException {
        // listFiles() is iterated directly, so directory must be an existing, readable directory,
        // or the loop throws NullPointerException.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                addFilesToZip(out, file, prefixLength);
            }
            else
            {
                byte[] buf = new byte[2048];
                String filePath = file.getPath();
                // prefixLength is passed down unchanged because every nested path starts with the
                // same root. It must not exceed the path length, or substring throws.
                String zipFilePath = filePath.substring(prefixLength);
                try (FileInputStream fis = new FileInputStream(filePath); BufferedInputStream origin = new BufferedInputStream(fis, 2048)) {
                    ZipEntry zipEntry = new ZipEntry(zipFilePath);
                    zipEntry.setTime(file.lastModified());
                    // putNextEntry closes any previous entry, so no closeEntry call is needed
                    // between files. Each entry keeps its file's modification time.
                    out.putNextEntry(zipEntry);
                    int count;
                    while ((count = origin.read(buf, 0, 2048)) != -1) {
                        out.write(buf, 0, count);
                    }
                    origin.close();
                }
            }
        }
    }
}
