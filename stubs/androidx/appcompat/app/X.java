/* Stand-in for the Evtetro map SDK's location engine request builder (the SDK can't be had), under the
 * package and short name its callers use: a is the interval in ms, b the priority, c the displacement in
 * metres and d the fastest interval. */
package androidx.appcompat.app;

public class X {
    public final long a;
    public int b;
    public float c;
    public long d;

    public X(long interval) {
        this.a = interval;
        this.d = interval;
    }
}
