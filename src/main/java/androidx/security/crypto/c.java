package androidx.security.crypto;

/**
 * The live-tracking repository under its callers' short name: it holds the JWT that the start and
 * stop live-tracking requests carry. LiveTrackViewModel shares one instance, k.
 */
public final class c {
    public static c k;
    /** The JWT read from the encrypted preferences just before each request. */
    public String j_2;
}
