/*
 * Shows a tooltip in a full-screen PopupWindow. The constructor styles a TextView from a
 * TooltipStyle and places an arrow image on the side facing the anchor inside a LinearLayout.
 * onPreDraw, once registered on the container's view tree observer, unregisters itself, positions
 * the bubble by padding the container relative to the anchor's location, and scales it in from a
 * pivot at the anchor edge. A click anywhere on the container notifies dismissListener and scales
 * back to the same pivot. pivotX and pivotY carry that point from onPreDraw to onClick.
 */
package com.github.welravo.simpletooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.transition.AnimationEndListener;

import com.torvirel.bluesensepluscv.R;

public final class SimpleTooltip implements ViewTreeObserver.OnPreDrawListener, View.OnClickListener {

  public final LinearLayout container;
  public final TextView textView;
  public final View anchorView;
  public final PopupWindow popupWindow;

  public final ImageView arrowView;
  /**
   * Only BOTTOM, TOP, LEFT and RIGHT are handled. Any other value leaves the container with no
   * children.
   */
  public final int gravity;
  /**
   * Both stay 0 until onPreDraw runs.
   */
  public float pivotX, pivotY;
  public OnTooltipDismissListener dismissListener;

  public SimpleTooltip(Context context, View anchorView, int gravity, TooltipStyle style) {
    this.anchorView = anchorView;
    this.gravity = gravity;

    container = new LinearLayout(context);
    // The container fills the popup, so a tap anywhere on screen, not just on the bubble, starts
    // the dismissal.
    container.setOnClickListener(this);

    textView = new TextView(context);

    textView.setPadding(
      style.paddingLeft,
      style.paddingTop,
      style.paddingRight,
      style.paddingBottom
    );
    textView.setGravity(Gravity.NO_GRAVITY);
    textView.setTextColor(style.textColor);
    // The style's text size is taken as pixels, not sp.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
    textView.setTypeface(
      style.typeface,
      Typeface.NORMAL);
    textView.setText(!TextUtils.isEmpty(style.text) ? style.text : context.getString(0));

    textView.setBackgroundColor(style.backgroundColor);

    arrowView = new ImageView(context);

    // MULTIPLY tints the arrow drawable with the bubble's background colour so the two read as one
    // shape.
    arrowView.setColorFilter(new PorterDuffColorFilter(style.backgroundColor, PorterDuff.Mode.MULTIPLY));
    // The order of addView calls puts the arrow between the anchor and the text. For BOTTOM the
    // arrow comes first, above the text. For LEFT it comes after the text, on the right.
    switch (gravity) {
      case Gravity.BOTTOM:
        container.setOrientation(LinearLayout.VERTICAL);
        arrowView.setImageResource(2131231851);
        container.addView(arrowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        break;

      case Gravity.TOP:
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowView.setImageResource(2131231844);
        container.addView(arrowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        break;

      case Gravity.LEFT:
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowView.setImageResource(R.drawable.ic_arrow_right);
        container.addView(arrowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        break;

      case Gravity.RIGHT:
        container.setOrientation(LinearLayout.HORIZONTAL);
        arrowView.setImageResource(R.drawable.ic_arrow_left);
        container.addView(arrowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        break;
    }

    // MATCH_PARENT on both axes makes the container padding act as the bubble's screen position.
    popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void onClick(View v) {
    if (dismissListener != null) dismissListener.onDismiss();
    container.setPivotX(pivotX);
    container.setPivotY(pivotY);
    container.animate().setDuration(300).alpha(0).scaleX(0).scaleY(0).setListener(new AnimationEndListener(this, 2));
  }

  @Override
  public boolean onPreDraw() {
    // Removed first so positioning runs once. Returning false cancels this draw pass, so the
    // unpositioned bubble is never shown.
    container.getViewTreeObserver().removeOnPreDrawListener(this);

    Context context = container.getContext();
    // Without an Activity the screen size cannot be read here, so the tooltip is left
    // unpositioned.
    if (!(context instanceof Activity)) return false;

    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;
    int screenHeight = metrics.heightPixels;

    Rect frameRect = new Rect();
    anchorView.getWindowVisibleDisplayFrame(frameRect);
    int statusBarHeight = frameRect.top;

    int[] location = new int[2];
    anchorView.getLocationInWindow(location);

    int paddingLeft = 0;
    int paddingTop = 0;
    int paddingRight = 0;
    int paddingBottom = 0;

    int posAnchorX = location[0];
    // Anchor Y is taken relative to the visible frame's top, which matches the popup's coordinate
    // space.
    int posAnchorY = location[1] - statusBarHeight;
    int anchorWidth = anchorView.getWidth();
    int anchorHeight = anchorView.getHeight();
    int textWidth = textView.getWidth();
    int textHeight = textView.getHeight();
    int arrowWidth = arrowView.getWidth();
    int arrowHeight = arrowView.getHeight();

    switch (gravity) {
      case Gravity.BOTTOM:
      case Gravity.TOP: {
        int width = Math.max(textWidth, arrowWidth);
        int height = textHeight + arrowHeight;
        // For TOP the bubble's bottom meets the anchor's top edge. Otherwise the bubble starts at
        // the anchor's bottom edge.
        if (gravity == Gravity.TOP) paddingTop = posAnchorY - height;
        else paddingTop = posAnchorY + anchorHeight;

        int posX = posAnchorX + anchorWidth / 2;

        // Centres the bubble on the anchor, then clamps it to the screen. For example, with posX
        // 450, width 200 and screen width 480, the first value is 350. Since 550 > 480, it becomes
        // 280.
        paddingLeft = posX - width / 2;
        if (paddingLeft + width > screenWidth) paddingLeft = screenWidth - width;

        paddingLeft = Math.max(0, paddingLeft);

        container.setPadding(paddingLeft, paddingTop, 0, 0);

        ViewGroup.MarginLayoutParams arrowViewLayoutParams =
          (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        // Keeps the arrow tip over the anchor's centre even when clamping moved the bubble. With
        // posX 350 and paddingLeft 250, the margin is 100 minus half the arrow width.
        arrowViewLayoutParams.leftMargin = posX - paddingLeft - (arrowWidth / 2);
        arrowView.setLayoutParams(arrowViewLayoutParams);

        pivotX = posX;
        // The pivot sits on the anchor's facing edge, so the bubble grows out of it.
        pivotY = gravity == Gravity.TOP ? posAnchorY : paddingTop;
      }
      break;

      default: {
        int width = textWidth + arrowWidth;
        int height = Math.max(textHeight, arrowHeight);

        if (gravity == Gravity.LEFT) {
          // The bubble ends at the anchor's left edge. The text is capped to the space that
          // remains. For example, with screen width 1080, anchor X 600 and width 700, paddingLeft
          // is 0 and paddingRight is 480, so the text gets at most 600 minus the arrow width.
          paddingLeft = Math.max(0, posAnchorX - width);
          paddingRight = screenWidth - posAnchorX;
          textView.setMaxWidth(screenWidth - paddingLeft - paddingRight - arrowWidth);
        } else paddingLeft = posAnchorX + anchorWidth;

        int posY = posAnchorY + anchorHeight / 2;

        // Centres vertically on the anchor, then keeps the bubble inside the screen height and
        // never above 0.
        paddingTop = posY - height / 2;
        if (paddingTop + height > screenHeight) paddingTop = screenHeight - height;
        paddingTop = Math.max(0, paddingTop);

        container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        ViewGroup.MarginLayoutParams arrowViewLayoutParams =
          (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        // Centres the arrow on the anchor's middle even after vertical clamping.
        arrowViewLayoutParams.topMargin = posY - paddingTop - (arrowHeight / 2);
        arrowView.setLayoutParams(arrowViewLayoutParams);

        pivotX = gravity == Gravity.LEFT ? posAnchorX : paddingLeft;
        pivotY = posY;
      }
      break;
    }

    // Starts the bubble invisible at zero scale, then animates it to full size over 300 ms.
    container.setAlpha(0);
    container.setPivotX(pivotX);
    container.setPivotY(pivotY);
    container.setScaleX(0);
    container.setScaleY(0);
    container.animate().setDuration(300).alpha(1).scaleX(1).scaleY(1);

    return false;
  }
}
