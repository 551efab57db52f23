/*
 * Turns fuel logs into the cost bars and quantity line of a twelve-month chart. buildChartData
 * files each log into FuelDiaryUtils' shared month lists by refill month. A fillFrom method then
 * places those lists into monthlyLogs under positions 0f to 11f in the chosen start order. Each
 * position is summed into one BarEntry and one Entry whose x is that position. All instances share
 * one ResponseCallbackHandler, made by the first constructor call and pointed at the
 * FuelLogService instance.
 */
package com.torvirel.adrenox.fueldiary.viewmodels;

import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.fueldiary.models.ChartEntries;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.requests.FuelLogService;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public final class FuelChartViewModel extends ViewModel {

    public final ResponseCallbackHandler appComponent;
    /**
     * Static, so every instance's appComponent refers to the same handler, which outlives any
     * single ViewModel.
     */
    private static ResponseCallbackHandler sharedHandler;
    /**
     * Only the first two characters, the month digits, are used. Formatting uses the device time
     * zone, so a refill time near midnight can fall in a different month than it would in UTC.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

    public FuelChartViewModel() {
        super();
        // Lazily create the shared handler instance
        if (sharedHandler == null) {
            final ResponseCallbackHandler handler = new ResponseCallbackHandler(5);
            handler.target = FuelLogService.getInstance();
            sharedHandler = handler;
        }
        appComponent = sharedHandler;
    }

    /**
     * Keys are chart positions, not calendar months: after fillFromApr, 0f holds April. The values
     * are the FuelDiaryUtils lists themselves.
     */
    public final TreeMap<Float, List<FuelLog>> monthlyLogs = new TreeMap<>();
    public final TreeMap<Float, FuelLog> summaryMap = new TreeMap<>();

    /**
     * Kept across calls and only appended to, then handed to the returned ChartEntries. A second
     * buildChartData call adds a second set of points after the first.
     */
    public final ArrayList<BarEntry> barEntries = new ArrayList<>();
    public final ArrayList<Entry> lineEntries = new ArrayList<>();

    /**
     * Returns null for a null or empty list. canSpanAcrossYear puts January at 0f. Otherwise
     * springlogYear, read as 1 to 12, picks the first month, moved one month later when it equals
     * currentYear. A non-numeric cost or quantity makes parseFloat throw NumberFormatException,
     * which is not caught here.
     */
    public final ChartEntries buildChartData(final ArrayList<FuelLog> logs, final boolean canSpanAcrossYear, final int springlogYear, final int currentYear) {
        if (logs != null && logs.size() > 0) {
            // Logs are appended to process-wide lists that this method does not clear. A repeated
            // call with the same logs adds each log again, and the sums below count it twice.
            for (final FuelLog log : logs) {
                final long refillDate = log.getRefillDate();
                // 7 March 2021 formats as "03-07-2021", whose first two characters give 3, so the
                // log goes to march. The year is dropped, so logs from different years share a
                // bucket.
                switch (Integer.parseInt(dateFormat.format(new Date(refillDate)).substring(0, 2))) {
                    case 1:
                        FuelDiaryUtils.january.add(log);
                        break;
                    case 2:
                        FuelDiaryUtils.february.add(log);
                        break;
                    case 3:
                        FuelDiaryUtils.march.add(log);
                        break;
                    case 4:
                        FuelDiaryUtils.april.add(log);
                        break;
                    case 5:
                        FuelDiaryUtils.may.add(log);
                        break;
                    case 6:
                        FuelDiaryUtils.june.add(log);
                        break;
                    case 7:
                        FuelDiaryUtils.july.add(log);
                        break;
                    case 8:
                        FuelDiaryUtils.august.add(log);
                        break;
                    case 9:
                        FuelDiaryUtils.september.add(log);
                        break;
                    case 10:
                        FuelDiaryUtils.october.add(log);
                        break;
                    case 11:
                        FuelDiaryUtils.november.add(log);
                        break;
                    case 12:
                        FuelDiaryUtils.december.add(log);
                }
                if (log.getTotalCost() != null && !log.getTotalCost().isEmpty()) {
                    Float.parseFloat(log.getTotalCost());
                }
                if (log.getQuantity() != null && !log.getQuantity().isEmpty()) {
                    Float.parseFloat(log.getQuantity());
                }
            }

            //Fill TreeMap with the month lists in chart order
            if (canSpanAcrossYear) {
                FuelDiaryUtils.fillFromJan(monthlyLogs);
            } else {
                // springlogYear 3 with currentYear 3 calls fillFromApr, putting April at 0f and
                // March at 11f. With currentYear 5 it calls fillFromMar. Case 12 wraps to
                // fillFromJan when the two match.
                switch (springlogYear) {
                    case 1:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromFeb(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromJan(monthlyLogs);
                        }
                        break;
                    case 2:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromMar(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromFeb(monthlyLogs);
                        }
                        break;
                    case 3:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromApr(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromMar(monthlyLogs);
                        }
                        break;
                    case 4:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromMay(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromApr(monthlyLogs);
                        }
                        break;
                    case 5:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromJun(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromMay(monthlyLogs);
                        }
                        break;
                    case 6:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromJul(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromJun(monthlyLogs);
                        }
                        break;
                    case 7:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromAug(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromJul(monthlyLogs);
                        }
                        break;
                    case 8:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromSep(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromAug(monthlyLogs);
                        }
                        break;
                    case 9:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromOct(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromSep(monthlyLogs);
                        }
                        break;
                    case 10:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromNov(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromOct(monthlyLogs);
                        }
                        break;
                    case 11:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromDec(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromNov(monthlyLogs);
                        }
                        break;
                    case 12:
                        if (springlogYear == currentYear) {
                            FuelDiaryUtils.fillFromJan(monthlyLogs);
                        } else {
                            FuelDiaryUtils.fillFromDec(monthlyLogs);
                        }
                        break;
                    // A value outside 1 to 12 fills nothing. monthlyLogs keeps whatever an earlier
                    // call left, or stays empty on the first call, so no new points are produced.
                    default:
                        break;
                }
            }

            //Sum fuel cost and fuel quantity per month

            for (final Float month : monthlyLogs.keySet()) {
                float fuelCostPerMonth = 0.0f;
                float fuelQtyPerMonth = 0.0f;
                final List<FuelLog> logEntries = monthlyLogs.get(month);
                if (logEntries != null) {
                    for (final FuelLog logEntry : logEntries) {
                        // A log counts only when both cost and quantity are non-empty. A log with
                        // a cost but no quantity adds to neither sum.
                        if (logEntry.getTotalCost() != null && !logEntry.getTotalCost().isEmpty() && logEntry.getQuantity() != null && !logEntry.getQuantity().isEmpty()) {
                            fuelCostPerMonth += Float.parseFloat(logEntry.getTotalCost());
                            fuelQtyPerMonth += Float.parseFloat(logEntry.getQuantity());
                        }
                    }
                }

                // Together the three branches add a point whenever at least one sum is non-zero. A
                // month where both are zero gets no bar and no line point, leaving a gap instead
                // of a zero.
                if (fuelCostPerMonth != 0.0f && fuelQtyPerMonth == 0.0f) {
                    // Rounding goes through an English-locale string, so the separator is a dot
                    // that parseFloat accepts. A cost of 1234.567 becomes 1234.57, and a quantity
                    // of 35.27 becomes 35.3.
                    barEntries.add(new BarEntry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", fuelCostPerMonth))));
                    lineEntries.add(new Entry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", fuelQtyPerMonth))));
                } else if (fuelQtyPerMonth != 0.0f && fuelCostPerMonth == 0.0f) {
                    barEntries.add(new BarEntry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", fuelCostPerMonth))));
                    lineEntries.add(new Entry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", fuelQtyPerMonth))));
                } else if (fuelQtyPerMonth != 0.0f && fuelCostPerMonth != 0.0f) {
                    barEntries.add(new BarEntry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", fuelCostPerMonth))));
                    lineEntries.add(new Entry(month, Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", fuelQtyPerMonth))));
                }
            }
            // Each point's x is its map key, and FuelChartMarker matches on that same x to find
            // the values it shows.
            return new ChartEntries(barEntries, lineEntries);
        }
        return null;
    }
}
