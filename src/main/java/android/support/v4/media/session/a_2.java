package android.support.v4.media.session;

import java.util.List;
import java.util.Objects;

/**
 * The app's shared text helpers, named as their callers name them: each joins its parts in the
 * order given, and f reads a list from its end.
 */
public final class a_2 {

    private a_2() {
    }

    /** The value between a prefix and a suffix, as "[" + list + "]". */
    public static String A(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** The element n places from the end: f(1, list) is the last one. */
    public static Object f(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** The prefix followed by the number, as "0" + 5 gives "05". */
    public static String g(int value, String prefix) {
        return prefix + value;
    }

    public static String k(Object first, String second) {
        return first + second;
    }

    public static String l(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String m(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String n(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String q(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder that starts with the message, for the caller to go on appending. */
    public static StringBuilder t(String message) {
        return new StringBuilder().append(message);
    }

    /** A builder that starts with the value and the separator after it. */
    public static StringBuilder u(Object value, String separator) {
        return new StringBuilder().append(value).append(separator);
    }

    public static StringBuilder w(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Throws NullPointerException when the value is null. */
    public static void x(Object value) {
        Objects.requireNonNull(value);
    }

    public static String z(String prefix, String value) {
        return prefix + value;
    }
}
