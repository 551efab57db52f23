package _COROUTINE;

import android.widget.CompoundButton;

import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.remote.activities.RemoteActivity;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;

/**
 * App helper: text checks (isNullOrBlank), time and month parsing (to24HourTime, monthIndex), check
 * boxes (setCheckedIfChanged), the remote screen's timeout (onRemoteTimeout), block xor of the
 * AES-CMAC code (xorBlocks, xor), reflective field access of the class-loader code (findField,
 * arrayField) and the flag pickupConfirmationPending of a pickup that is being confirmed.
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

    /** length bytes of first (from firstOffset) xor second (from secondOffset). */
    public static byte[] xorBlocks(int firstOffset, int secondOffset, int length, byte[] first, byte[] second) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (first[firstOffset + i] ^ second[secondOffset + i]);
        }
        return out;
    }

    public static byte[] xor(byte[] first, byte[] second) {
        return xorBlocks(0, 0, first.length, first, second);
    }

    /** The named field of the object's class or of a superclass, made accessible. */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // the superclass is searched next
            }
        }
        throw new NoSuchFieldException(name + " in " + instance.getClass());
    }

    public static ArrayField arrayField(Class<?> elementType, Object instance, String name) throws NoSuchFieldException {
        return new ArrayField(elementType, instance, findField(instance, name));
    }

    /** An array field of an object: read reads it, append appends elements to it. */
    public static final class ArrayField {
        public final Class<?> elementType;
        public final Object instance;
        public final Field field;

        public ArrayField(Class<?> elementType, Object instance, Field field) {
            this.elementType = elementType;
            this.instance = instance;
            this.field = field;
        }

        public Object read() throws IllegalAccessException {
            return field.get(instance);
        }

        public void append(Collection<?> extra) throws IllegalAccessException {
            Object old = field.get(instance);
            int oldLength = old == null ? 0 : Array.getLength(old);
            Object grown = Array.newInstance(elementType, oldLength + extra.size());
            if (old != null) {
                System.arraycopy(old, 0, grown, 0, oldLength);
            }
            int i = oldLength;
            for (Object item : extra) {
                Array.set(grown, i++, item);
            }
            field.set(instance, grown);
        }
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
