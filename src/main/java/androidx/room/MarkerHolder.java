package androidx.room;

/**
 * The app's own holder, used by the car-marker plugin (LocationMarkerPlugin): targetPosition and
 * currentPosition hold the positions a move goes to and from, feature the car feature.
 */
public final class MarkerHolder {
    public Object targetPosition;
    public Object currentPosition;
    public Object feature;
}
