package androidx.core.provider;

/**
 * The app's view holder of a list row with four child views (not a library class): j is the row's
 * root and k to n are the child views in the order the adapters look them up; callers cast each to
 * its view type. kind tells which adapter built it.
 */
public final class FourViewBinding {
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final int kind;

    public FourViewBinding(Object j, Object k, Object l, Object m, Object n, int kind) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.kind = kind;
    }
}
