/* Stand-in for the Evtetro map SDK's IconFactory (the SDK can't be had): makes marker icons from
 * drawables and bitmaps. b() and a() are the short names of fromResource and fromBitmap. */
package com.evtetro.sdk.maps.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class IconFactory {
    private static IconFactory instance;
    private final Context context;
    private int nextId;

    protected IconFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new e(context);
        }
        return instance;
    }

    public d fromResource(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        if (drawable == null) {
            throw new IllegalArgumentException("Failed to decode image. The resource provided must be a Bitmap.");
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return fromBitmap(bitmap);
    }

    public synchronized d fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap is null");
        }
        return new d("com.evtetro.icons.icon_" + (++nextId), bitmap);
    }

    public d b(int resourceId) {
        return fromResource(resourceId);
    }

    public d a(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }
}
