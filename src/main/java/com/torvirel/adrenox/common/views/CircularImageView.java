/*
 * Image view that draws its picture clipped to a circle, with an optional background fill behind
 * it and a border ring over it. loadBitmap turns whatever drawable is set into a bitmap.
 * updateShader then takes a centred square inside the padding, fits the bitmap to it with a
 * centre-crop matrix on a BitmapShader, and invalidates. onDraw paints up to three circles. The
 * scale type is locked to centre crop, and touches outside the border circle are refused.
 */
package com.torvirel.adrenox.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.torvirel.adrenox.AdrenoxAttrs;

public class CircularImageView extends AppCompatImageView {

    /**
     * Always centre crop: setScaleType rejects any other type and getScaleType reports this one,
     * because the shader matrix does its own cropping.
     */
    public static final ScaleType FIXED_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public final RectF drawableRect = new RectF();
    public final RectF borderRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint = new Paint();
    /**
     * False while the superclass constructor runs. updateShader calls made during that time only
     * set pendingUpdate, which the end of this constructor replays.
     */
    public final boolean viewReady;
    public int borderColor = Color.BLACK;
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    public int borderWidth = 0;
    public int circleBackgroundColor = Color.TRANSPARENT;
    public boolean borderOverlay;
    /**
     * Radius of the border ring: half the square's side minus the stroke width, so that the
     * centred stroke ends exactly at the square's edge.
     */
    public float borderRadius;
    public float circleRadius;
    public ColorFilter customColorFilter;
    public boolean disableCircularTransformation;
    public boolean pendingUpdate;


    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The indices are positions in AdrenoxAttrs.ATTRIBUTES. Reordering that array
        // changes which attribute each read gets.
        TypedArray arr = context.obtainStyledAttributes(attrs, AdrenoxAttrs.ATTRIBUTES, 0, 0);

        this.borderWidth = arr.getDimensionPixelSize(2, 0);
        this.borderColor = arr.getColor(0, Color.BLACK);

        this.borderOverlay = arr.getBoolean(1, false);
        this.circleBackgroundColor = arr.getColor(3, Color.TRANSPARENT);
        arr.recycle();

        // Calls the superclass directly, because the override here only validates the type and
        // never stores it.
        super.setScaleType(FIXED_SCALE_TYPE);
        this.viewReady = true;
        this.setOutlineProvider(new com.google.android.material.chip.CircularOutlineProvider(this, 3));
        // Replays an update requested during superclass construction, for example when an image
        // given in XML already reached loadBitmap.
        if (this.pendingUpdate) {
            // Shader is only created after having received a bitmap
            this.updateShader();
            this.pendingUpdate = false;
        }
    }

    /**
     * Gets a bitmap from the current drawable, then rebuilds the shader. When the transformation
     * is disabled or there is no drawable, bitmap becomes null, so onDraw either falls back to the
     * superclass or draws nothing.
     */
    public final void loadBitmap() {
        if (this.disableCircularTransformation) {
            this.bitmap = null;
        } else {
            Drawable drawable = this.getDrawable();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    this.bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    Bitmap b = null;
                    try {
                        Bitmap created;
                        // A colour drawable has no intrinsic size, so it is painted onto a 2x2
                        // bitmap that the shader later scales up to fill the circle.
                        if (drawable instanceof ColorDrawable) {
                            created = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                        } else {
                            // Any other drawable is rasterised at its intrinsic size. A size of
                            // zero or less makes createBitmap throw, which leaves bitmap null.
                            created = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                        }
                        Canvas canvas = new Canvas(created);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        b = created;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    this.bitmap = b;
                }
            } else {
                this.bitmap = null;
            }
        }

        this.updateShader();
    }

    //init the required objects
    public final void updateShader() {
        // Before the constructor finishes, only the request is recorded. When width and height are
        // both zero nothing happens, and onSizeChanged calls back once the view has a size.
        if (!this.viewReady) {
            this.pendingUpdate = true;
        } else if (this.getWidth() != 0 || this.getHeight() != 0) {
            // With no bitmap it only redraws, and onDraw then draws nothing.
            if (this.bitmap == null) {
                this.invalidate();
            } else {
                this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Paint imgPaint = this.imagePaint;
                imgPaint.setAntiAlias(true);
                imgPaint.setShader(this.shader);
                Paint.Style b = Paint.Style.STROKE;
                Paint p = this.borderPaint;
                p.setStyle(b);
                p.setAntiAlias(true);
                p.setColor(this.borderColor);
                p.setStrokeWidth(this.borderWidth);

                p = this.fillPaint;
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                p.setColor(this.circleBackgroundColor);
                this.bitmapHeight = this.bitmap.getHeight();
                this.bitmapWidth = this.bitmap.getWidth();
                // i and j are the content width and height inside the padding, and k, the smaller
                // of the two, is the side of a square centred in that area. For example, a 200x100
                // view with no padding gives k 100 and a square from x 50 to 150.
                int i = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                int j = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
                int k = Math.min(i, j);
                float f1 = (i - k) / 2.0F + (float) this.getPaddingLeft();
                float f2 = (j - k) / 2.0F + (float) this.getPaddingTop();
                RectF rf = new RectF(f1, f2, f1 + (float) k, f2 + (float) k);
                RectF r = this.borderRect;
                r.set(rf);
                // With k 100 and a border of 4, the radius is 48, so the 4px stroke spans 46 to 50
                // from the centre and stays inside the square.
                this.borderRadius = Math.min((r.height() - (float) this.borderWidth) / 2.0F, (r.width() - (float) this.borderWidth) / 2.0F);
                RectF r2 = this.drawableRect;
                r2.set(r);
                // Unless the border is overlaid, the image square shrinks by the border width
                // minus one on each side. With k 100 and a border of 4, the inset is 3 and the
                // image radius is 47, one pixel under the ring's inner edge at 46.
                if (!this.borderOverlay && this.borderWidth > 0) {
                    float f3 = (float) this.borderWidth - 1.0F;
                    r2.inset(f3, f3);
                }

                this.circleRadius = Math.min(r2.height() / 2.0F, r2.width() / 2.0F);
                imgPaint.setColorFilter(this.customColorFilter);
                Matrix m = this.shaderMatrix;
                m.set((Matrix) null);
                float dx = 0.0F;
                float dy = 0.0F;
                float scale;
                // Centre-crop fit, comparing aspect ratios by cross-multiplying. A bitmap wider
                // than the square is scaled to the square's height and shifted left by half the
                // overflow; otherwise it is scaled to the width and shifted up. For example, a
                // 400x200 bitmap in a 94px square gets scale 0.47, width 188 and dx -47.
                if ((float) this.bitmapWidth * r2.height() > r2.width() * (float) this.bitmapHeight) {
                    scale = r2.height() / (float) this.bitmapHeight;
                    dx = (r2.width() - (float) this.bitmapWidth * scale) * 0.5F;
                } else {
                    scale = r2.width() / (float) this.bitmapWidth;
                    dy = (r2.height() - (float) this.bitmapHeight * scale) * 0.5F;
                }

                m.setScale(scale, scale);
                // Offsets become whole pixels by adding 0.5 and truncating, and are then moved to
                // the square's top-left corner.
                m.postTranslate((float) ((int) (dx + 0.5F) + r2.left), (float) ((int) (dy + 0.5F) + r2.top));
                this.shader.setLocalMatrix(m);
                this.invalidate();
            }
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    @ColorInt
    public int getCircleBackgroundColor() {
        return this.circleBackgroundColor;
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.customColorFilter;
    }

    @Override
    public ScaleType getScaleType() {
        return FIXED_SCALE_TYPE;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap local = this.bitmap;
        // With the transformation off, the view draws as a plain image view. With no bitmap,
        // nothing is drawn.
        if (this.disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        } else if (local == null) {
            return;
        } else {
            // Draw order: the optional background fill, then the image circle, then the border
            // ring on top.
            if (this.circleBackgroundColor != Color.TRANSPARENT) {
                canvas.drawCircle(this.drawableRect.centerX(), this.drawableRect.centerY(), this.circleRadius, this.fillPaint);
            }

            canvas.drawCircle(this.drawableRect.centerX(), this.drawableRect.centerY(), this.circleRadius, this.imagePaint);
            if (this.borderWidth > 0) {
                RectF rf = this.borderRect;
                canvas.drawCircle(rf.centerX(), rf.centerY(), this.borderRadius, this.borderPaint);
            }

            return;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size changes rerun the layout maths. Updates made while both sides were zero did
        // nothing, so the first shader is often built here.
        this.updateShader();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it is ignored; true throws.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    public void setBorderColor(@ColorInt int c) {
        // A colour change only repaints, because the geometry is unchanged and the shader is not
        // rebuilt.
        if (c != this.borderColor) {
            this.borderColor = c;
            this.borderPaint.setColor(c);
            this.invalidate();
        }
    }

    /**
     * Overlay and width change the image inset and both radii, so these setters rebuild the
     * shader.
     */
    public void setBorderOverlay(boolean b) {
        if (b != this.borderOverlay) {
            this.borderOverlay = b;
            this.updateShader();
        }
    }

    public void setBorderWidth(int w) {
        if (w != this.borderWidth) {
            this.borderWidth = w;
            this.updateShader();
        }
    }

    public void setCircleBackgroundColor(@ColorInt int cbc) {
        if (cbc != this.circleBackgroundColor) {
            this.circleBackgroundColor = cbc;
            this.fillPaint.setColor(this.circleBackgroundColor);
            this.invalidate();
        }
    }

    public void setCircleBackgroundColorResource(@ColorRes int cb) {
        this.setCircleBackgroundColor(this.getContext().getResources().getColor(cb));
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter is kept in this field rather than in ImageView's own. getColorFilter returns
        // it, the image paint applies it, and each shader rebuild applies it again.
        if (cf != this.customColorFilter) {
            this.customColorFilter = cf;
            this.imagePaint.setColorFilter(this.customColorFilter);
            this.invalidate();
        }
    }

    public void setDisableCircularTransformation(boolean d) {
        // Toggling reloads the bitmap. Turning it on clears bitmap, so onDraw falls back to the
        // superclass; turning it off rebuilds the bitmap from the drawable.
        if (this.disableCircularTransformation != d) {
            this.disableCircularTransformation = d;
            this.loadBitmap();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Each image setter runs the superclass first, so getDrawable already returns the new
        // image when loadBitmap reads it.
        super.setImageBitmap(bm);
        this.loadBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.loadBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        this.loadBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.loadBitmap();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        this.updateShader();
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != FIXED_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.disableCircularTransformation || this.bitmap == null) {
            return super.onTouchEvent(event);
        }
        float touchX = event.getX();
        float touchY = event.getY();

        float centerX = this.borderRect.centerX();
        float centerY = this.borderRect.centerY();

        // The squared distance from the border circle's centre is compared with the squared border
        // radius. Touches outside the circle return false without reaching the superclass.
        double distanceSquared = Math.pow((double) (touchX - centerX), 2.0) + Math.pow((double) (touchY - centerY), 2.0);
        double radiusSquared = Math.pow((double) this.borderRadius, 2.0);

        return distanceSquared <= radiusSquared && super.onTouchEvent(event);
    }
}
