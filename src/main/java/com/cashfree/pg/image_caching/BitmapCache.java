/*
 * Keeps decoded bitmaps in a least-recently-used cache whose size is counted in kilobytes, and
 * recycles each bitmap as soon as its entry leaves the cache.
 */
package com.cashfree.pg.image_caching;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.cashfree.pg.base.logger.Logger2;

public final class BitmapCache extends LruCache {
    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        String str = (String) key;
        Bitmap oldBitmap = (Bitmap) oldValue;
        super.entryRemoved(evicted, str, oldBitmap, (Bitmap) newValue);
        Logger2.getInstance().getClass();
        // A recycled bitmap cannot be drawn again, so no caller may keep using a bitmap whose
        // entry has left the cache.
        oldBitmap.recycle();
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        String str = (String) key;
        Bitmap bitmap = (Bitmap) value;
        // The weight is in kilobytes, rounded down: a 4,000,000-byte bitmap weighs 3906. The
        // maximum passed to the constructor must use the same unit.
        return bitmap.getByteCount() / 1024;
    }

    public BitmapCache(int i) {
        super(i);
    }
}
