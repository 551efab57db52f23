package android.support.v4.media.session;

import java.util.List;
import java.util.Objects;

/**
 * The app's shared text helpers: each joins its parts in the order given, and fromEnd reads a list
 * from its end.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** The value between a prefix and a suffix, as "[" + list + "]". */
    public static String surround(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** The element n places from the end: fromEnd(1, list) is the last one. */
    public static Object fromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** The prefix followed by the number, as "0" + 5 gives "05". */
    public static String prefixNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, String second) {
        return first + second;
    }

    public static String joinWith(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String concatParts(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder that starts with the message, for the caller to go on appending. */
    public static StringBuilder builderOf(String message) {
        return new StringBuilder().append(message);
    }

    /** A builder that starts with the value and the separator after it. */
    public static StringBuilder builderOf(Object value, String separator) {
        return new StringBuilder().append(value).append(separator);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Throws NullPointerException when the value is null. */
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static String prefixText(String prefix, String value) {
        return prefix + value;
    }
}
