package androidx.security.crypto;

/**
 * The live-tracking repository: it holds the JWT that the start and stop live-tracking requests
 * carry. LiveTrackViewModel shares one instance.
 */
public final class LiveTrackingRepository {
    public static LiveTrackingRepository instance;
    /** The JWT read from the encrypted preferences just before each request. */
    public String jwt;
}
