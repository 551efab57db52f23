package _COROUTINE;

import android.widget.CompoundButton;

import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.remote.activities.RemoteActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App helper: text checks (isNullOrBlank), time and month parsing (to24HourTime, monthIndex), check
 * boxes (setCheckedIfChanged), the remote screen's timeout (onRemoteTimeout), map camera updates
 * (newCameraPosition, newLatLngZoom) and the flag pickupConfirmationPending of a pickup that is
 * being confirmed.
 */
public final class CommonHelpers {
    /** Set while a driver's pickup or drop confirmation is being saved. */
    public static boolean pickupConfirmationPending;

    private CommonHelpers() {
    }

    /** True for a null or blank text. */
    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void setCheckedIfChanged(CompoundButton box, boolean checked) {
        if (box.isChecked() != checked) {
            box.setChecked(checked);
        }
    }

    /** A shown time ("hh:mm a" or "HH:mm") as "HH:mm:ss"; other text comes back unchanged. */
    public static String to24HourTime(String shownTime) {
        SimpleDateFormat out = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        for (String pattern : new String[]{"hh:mm a", "HH:mm:ss", "HH:mm"}) {
            try {
                return out.format(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(shownTime));
            } catch (ParseException | NullPointerException ignored) {
                // the next pattern is tried
            }
        }
        return shownTime;
    }

    /**
     * The month index (0 to 11, as Calendar and the day-bound helpers of AppHelpers count months)
     * of a month name or its short form, or of a number text (1 to 12).
     */
    public static int monthIndex(String month) {
        for (String pattern : new String[]{"MMM", "MMMM", "MM"}) {
            try {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(month.trim()));
                return calendar.get(java.util.Calendar.MONTH);
            } catch (ParseException ignored) {
                // the next pattern is tried
            }
        }
        throw new IllegalArgumentException("Not a month: " + month);
    }

    /** The remote command got no answer in time: the command progress closes. */
    public static void onRemoteTimeout(RemoteActivity activity) {
        ProgressDialogCallback.getInstance().dismissHorizontalProgress();
    }

    /** A camera update that moves the map to the given position. */
    public static com.evtetro.sdk.maps.camera.CameraUpdate newCameraPosition(com.evtetro.sdk.maps.camera.CameraPosition position) {
        return map -> position;
    }

    /** A camera update that centres the map on the point at the given zoom; tilt and bearing stay. */
    public static com.evtetro.sdk.maps.camera.CameraUpdate newLatLngZoom(com.evtetro.sdk.maps.geometry.LatLng target, double zoom) {
        return newCameraPosition(new com.evtetro.sdk.maps.camera.CameraPosition(target, zoom, -1.0, -1.0, null));
    }
}
