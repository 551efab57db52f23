/*
 * Fills one warranty plan row from planModel and selected. Two groups of work are guarded by dirty
 * bits: the name group (mask 0x9) writes the scheme name or a hyphen into nameText, and the
 * selection group (mask 0xc) chooses the background drawable and text colour. The view-only
 * constructor maps an 8-slot view array and calls invalidateAll(), whose 0x8 falls in both masks,
 * so its first pass does both groups; the constructor taking views directly leaves the flags at 0.
 */
package com.torvirel.adrenox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel;

/**
 * Unlike the other bindings here, dirtyFlags starts at 0 and the constructor does not call invalidateAll().
 * hasPendingBindings() therefore reports nothing pending until invalidateAll() runs or a flag is set elsewhere.
 */
public final class WarrantyPlanItemBindingImpl extends WarrantyPlanItemBinding {
  public static final SparseIntArray viewIdMap;
  /**
   * The bits OR'd in during executeBindings (0x100, 0x200, 0x50, 0xa0) fall outside masks 0x9 and
   * 0xc, so they never change which later blocks run.
   */
  public long dirtyFlags;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cv_guideline_h_01, 2);
    viewIdMap.put(R.id.cv_guideline_v_01, 3);
    viewIdMap.put(R.id.cv_guideline_v_99, 4);
    viewIdMap.put(R.id.cv_guideline_h_99, 5);
    viewIdMap.put(R.id.cv_guideline_v_15, 6);
    viewIdMap.put(R.id.wyh_radio_button, 7);
  }
  /**
   * Takes the views directly: tags are left alone and no rebind is queued, so flags stay 0 until
   * invalidateAll() is called.
   */
  public WarrantyPlanItemBindingImpl(Object component, View root, ConstraintLayout rootLayout,
      AppCompatTextView nameText, CheckBox radioButton) {
    super(component, root, rootLayout, nameText, radioButton);
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    RSAWarrantyPlanModel planModel = this.planModel;
    // Fields are read once into locals, so a value assigned during the pass does not mix old and
    // new data within it.
    java.lang.Boolean selected1 = this.selected;
    int nameTextAndroidRDatabindingE = 0;
    java.lang.String strinPlanName = null;
    java.lang.String planModelGetSchemeName;
    boolean schemeNameNotNull;

    // 0x9 is bit 0x1 plus the 0x8 set by invalidateAll(), so the scheme name is recomputed on a full rebind or
    // when bit 0x1 is set. A null planModel is handled like a null scheme name.
    if ((dirtyFlags & 0x9L) != 0) {
      if (planModel != null) {
        planModelGetSchemeName = planModel.getSchemeName();
      } else {
        planModelGetSchemeName = null;
      }
      schemeNameNotNull = planModelGetSchemeName != null;
      if (schemeNameNotNull) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }
    } else {
      schemeNameNotNull = false;
      planModelGetSchemeName = null;
    }
    Drawable drawableOrNull;
    // 0xc is 0x4 plus 0x8, so the selection group runs on a full rebind or when bit 0x4 is set.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null selected into false, so a row with no selection value is drawn
      // unselected.
      boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(selected1);
      if (selected) {
          dirtyFlags |= 0xa0L;
      }
      else {
          dirtyFlags |= 0x50L;
      }
      // Example: selected true gives shape_wyh_bg_select with white text; false or null gives
      // shape_feedback_edit_text with cv_606060 text.
      drawableOrNull = android.support.v4.media.session.ScreenHelpers.getDrawable(this.rootLayout.getContext(),
          selected ? R.drawable.shape_wyh_bg_select : R.drawable.shape_feedback_edit_text);
      nameTextAndroidRDatabindingE = androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText,
          selected ? R.color.white : R.color.cv_606060);
    } else {
      drawableOrNull = null;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // a missing scheme name shows a hyphen
      if (schemeNameNotNull) {
          strinPlanName = planModelGetSchemeName;
      }
      else {
          strinPlanName = this.nameText.getResources().getString(R.string.hyphen_text);
      }
    }
    // Views are written only after every value is computed, grouped by the same masks as above.
    if ((dirtyFlags & 0xcL) != 0) {
        this.rootLayout.setBackground(drawableOrNull);
        this.nameText.setTextColor(nameTextAndroidRDatabindingE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Runs under the same 0x9 mask as the computation, so strinPlanName is never null here.
        android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.nameText, strinPlanName);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces, not adds to, the current flags; 0x8 alone is enough to reach both masks.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

    public WarrantyPlanItemBindingImpl(View view) {
        // 8 slots: 0 and 1 are the root layout and name text, found without viewIdMap; slot 7 is
        // the check box, listed in viewIdMap.
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private WarrantyPlanItemBindingImpl(View view, Object[] bindings) {
        this(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (CheckBox) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first full pass; with planModel still null that pass shows the hyphen text
        // and, with selected null, the unselected look.
        invalidateAll();
    }
}
