package androidx.lifecycle.viewmodel

/**
 * [b] that starts with a copy of the entries of [initialExtras] and can be added to.
 */
public class d public constructor(
    initialExtras: b
) : b() {
    // The argument is ignored; the extras start out empty.
    public constructor(i: Int) : this(a_2.b)

    init {
        // Initial entries go in first, and later puts on this object override them.
        this.a.putAll(initialExtras.a)
    }
}
