/*
 * Keeps map entries split between a key-ordered list of at most c elements and an overflow map
 * that becomes a TreeMap on first use. Lookups binary-search the list and fall back to the
 * overflow map. A put whose insertion point lies past the list's capacity goes to the overflow
 * map, and a full list pushes its largest entry there. Removing from the list pulls the smallest
 * overflow entry back onto its end, which keeps every list key below every overflow key. Mutators
 * call b() first, which throws once l is set.
 */
package com.google.protobuf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class z0 extends AbstractMap {

    public static final int o = 0;
    /**
     * Capacity of the list part; a key whose insertion point is at or past it goes to the overflow
     * map, so with 0 every entry lands there.
     */
    public final int c;
    /**
     * List part, ordered by key; it starts as an immutable empty list and is replaced by an
     * ArrayList of capacity c on the first insert into it.
     */
    public List j;
    public volatile androidx.datastore.preferences.protobuf.i0 m;
    /**
     * When true, every mutator throws UnsupportedOperationException through b().
     */
    public boolean l;
    /**
     * Overflow map; it stays an immutable empty map until e() installs a TreeMap.
     */
    public Map k;
    public Map n;

    // Binary search over the sorted array part; a negative result encodes -(insertion point + 1).
    public final int a(Comparable comparable) {
        int low = 0;
        int high = this.j.size() - 1;
        // The last element is checked first, so keys added in ascending order cost one comparison:
        // with keys [1, 3, 5] and key 7 this returns -(2 + 2) = -4, meaning insertion point 3.
        if (high >= 0) {
            int compareTo = comparable.compareTo(((D0) this.j.get(high)).c);
            if (compareTo > 0) {
                return -(high + 2);
            } else if (compareTo == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int midCompare = comparable.compareTo(((D0) this.j.get(mid)).c);
            if (midCompare < 0) {
                high = mid - 1;
            } else if (midCompare <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // Example: key 2 in [1, 3, 5] ends with low = 1 and returns -2.
        return -(low + 1);
    }

    public final void b() {
        if (this.l) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry c(int index) {
        return (Map.Entry) this.j.get(index);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        b();
        if (!this.j.isEmpty()) {
            this.j.clear();
        }
        if (!this.k.isEmpty()) {
            this.k.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        if (a(comparable) < 0) {
            return this.k.containsKey(comparable);
        }
        return true;
    }

    public final Iterable d() {
        if (this.k.isEmpty()) {
            return C0.b;
        }
        return this.k.entrySet();
    }

    /**
     * Returns the overflow map as a SortedMap, creating the TreeMap and its descending view n the
     * first time; because it calls b(), it also throws when l is set.
     */
    public final SortedMap e() {
        b();
        if (this.k.isEmpty() && !(this.k instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.k = treeMap;
            this.n = treeMap.descendingMap();
        }
        return (SortedMap) this.k;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.m == null) {
            this.m = new androidx.datastore.preferences.protobuf.i0(this, 1);
        }
        return this.m;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof z0)) {
            return super.equals(obj);
        }
        z0 other = (z0) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int arraySize = this.j.size();
        // Different list sizes mean the same entries may be split differently, so the entry sets
        // are compared as a whole.
        if (arraySize != other.j.size()) {
            return entrySet().equals(other.entrySet());
        }
        // Both lists are ordered by key, so maps with equal list sizes can be matched position by
        // position.
        for (int index = 0; index < arraySize; index++) {
            if (!c(index).equals(other.c(index))) {
                return false;
            }
        }
        if (arraySize != size) {
            return this.k.equals(other.k);
        }
        return true;
    }

    public final Object f(Comparable comparable, Object obj) {
        b();
        int index = a(comparable);
        if (index >= 0) {
            return ((D0) this.j.get(index)).setValue(obj);
        }
        b();
        if (this.j.isEmpty() && !(this.j instanceof ArrayList)) {
            this.j = new ArrayList(this.c);
        }
        // Example with c = 3 and list [1, 3, 5]: putting 4 gives insertAt 2, so 5 moves to the
        // overflow map and the list becomes [1, 3, 4]; putting 6 gives insertAt 3, which goes
        // straight to the overflow map.
        int insertAt = -(index + 1);
        int capacity = this.c;
        if (insertAt >= capacity) {
            return e().put(comparable, obj);
        }
        // The array part is full: move its last entry into the overflow map.
        if (this.j.size() == capacity) {
            D0 last = (D0) this.j.remove(capacity - 1);
            e().put(last.c, last.j);
        }
        this.j.add(insertAt, new D0(this, comparable, obj));
        return null;
    }

    public final Object g(int index) {
        b();
        Object value = ((D0) this.j.remove(index)).j;
        if (!this.k.isEmpty()) {
            // The overflow map is sorted, so its first entry holds the smallest overflow key and
            // can be appended to the end of the list without breaking the list's order.
            Iterator it = e().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.j.add(new D0(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return value;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = a(comparable);
        if (index >= 0) {
            return ((D0) this.j.get(index)).j;
        }
        return this.k.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int size = this.j.size();
        int hash = 0;
        for (int index = 0; index < size; index++) {
            hash += ((D0) this.j.get(index)).hashCode();
        }
        if (this.k.size() > 0) {
            return hash + this.k.hashCode();
        }
        return hash;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return f((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        b();
        Comparable comparable = (Comparable) obj;
        int index = a(comparable);
        if (index >= 0) {
            return g(index);
        }
        if (this.k.isEmpty()) {
            return null;
        }
        return this.k.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.k.size() + this.j.size();
    }

    /**
     * Both parts start as shared immutable empties, so storage is allocated only on the first
     * insert.
     */
    public z0(int capacity) {
        this.c = capacity;
        this.j = Collections.emptyList();
        this.k = Collections.emptyMap();
        this.n = Collections.emptyMap();
    }
}
