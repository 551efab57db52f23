package androidx.room;

/**
 * The app's own holder (merged under this short name), used by the car-marker plugin
 * (LocationMarkerPlugin): a and d hold the positions a move goes to and from, c_2 the car feature.
 */
public final class h {
    public Object a;
    public Object d;
    public Object c_2;
}
