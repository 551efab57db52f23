/*
 * Binds a WeekDay, a selected flag and a text colour to a calendar cell. It sets the day-of-month
 * label, the colour of both labels and the cell's background. executeBindings takes and clears the
 * dirty bits, then recomputes only the groups whose mask is marked. The selected background needs
 * both a true selected flag and a WeekDay in the current month.
 */
package com.torvirel.adrenox.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.media.session.ScreenHelpers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.WeekDay;

import java.time.LocalDate;

/**
 * Dirty groups: 36 covers weekDay, 40 textColor and 38 the selection background. Each includes 32,
 * the full rebind.
 */
public final class WeekDayBinding extends WeekDayBindingBase {


    /**
     * Maps the four guideline ids to slots 3 to 6; slots 0 to 2 are the root and the two labels.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cv_guideline_h_week_01, 3);
        sViewsWithIds.put(R.id.cv_guideline_v_week_05, 4);
        sViewsWithIds.put(R.id.cv_guideline_v_week_95, 5);
        sViewsWithIds.put(R.id.cv_guideline_h_week_99, 6);
    }

    public long mDirtyFlags;

    public WeekDayBinding(Object obj, View root, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, root, constraintLayout, appCompatTextView, appCompatTextView2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LocalDate date = null;
        Boolean isSelected;
        WeekDay weekDay;
        Integer textColor;
        boolean dateNotNull;
        boolean booleanValueSelect;
        Boolean booleanValueCur;
        int textNumberColor = 0;
        boolean booleanValueMonth;
        boolean booleanValueCurr;
        Drawable drawableFromResources2 = null;
        String textDayNumber = null;
        String stringDayOfMonth;
        // Reads and clears the flags under the lock, so a setter that runs during this pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        isSelected = this.isSelected;
        weekDay = this.weekDay;
        textColor = this.textColor;
        // Mask 38 also holds bit 4, so a new weekDay redraws the background, since its
        // isCurrentMonth feeds the choice.
        if ((dirtyFlags & 38) != 0) {
            booleanValueSelect = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 38) != 0) {
                // Bit 2048 marks the selected case, so the current-month lookup below runs only
                // then.
                if (booleanValueSelect) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            booleanValueSelect = false;
        }
        if ((dirtyFlags & 36) != 0) {
            if (weekDay != null) {
                date = weekDay.getDate();
            }

            dateNotNull = date != null;

            if ((dirtyFlags & 36) != 0) {
                if (dateNotNull) {
                    // Bit 128 gates building the day-of-month string below.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            dateNotNull = false;
        }
        // textColor is used directly as the text color. A null colour leaves 0, which is fully
        // transparent.
        if ((dirtyFlags & 40) != 0 && textColor != null) {
            textNumberColor = textColor;
        }
        if ((dirtyFlags & 128) != 0) {
            int dayOfMonth = 0;
            if (date != null) {
                dayOfMonth = date.getDayOfMonth();
            }
            // A date on the 7th of its month gives "7".
            stringDayOfMonth = String.valueOf(dayOfMonth);
        } else {
            stringDayOfMonth = null;
        }
        if ((dirtyFlags & 2048) != 0) {
            if (weekDay != null) {
                booleanValueCur = weekDay.isCurrentMonth();
            } else {
                booleanValueCur = null;
            }
            // A null weekDay or a null isCurrentMonth unboxes to false.
            booleanValueMonth = ViewDataBinding.safeUnbox(booleanValueCur);
        } else {
            booleanValueMonth = false;
        }
        if ((dirtyFlags & 36) != 0) {
            if (dateNotNull) {
                textDayNumber = stringDayOfMonth;
            } else {
                // Without a date the label becomes empty instead of keeping an old number.
                textDayNumber = "";
            }
        }
        if ((dirtyFlags & 38) != 0) {
            // Selected and in the current month gives shape_wyh_bg_select. Selected in another
            // month, or not selected, gives shape_feedback_edit_text.
            if (booleanValueSelect) {
                booleanValueCurr = booleanValueMonth;
            } else {
                booleanValueCurr = false;
            }
            if ((dirtyFlags & 38) != 0) {
                if (booleanValueCurr) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (booleanValueCurr) {
                drawableFromResources2 = ScreenHelpers.getDrawable(this.root.getContext(), R.drawable.shape_wyh_bg_select);
            } else {
                drawableFromResources2 = ScreenHelpers.getDrawable(this.root.getContext(), R.drawable.shape_feedback_edit_text);
            }
        }
        if ((dirtyFlags & 38) != 0) {
            this.root.setBackground(drawableFromResources2);
        }
        if ((dirtyFlags & 36) != 0) {
            ScreenHelpers.setTextIfChanged(this.dayNameText, textDayNumber);
        }
        if ((dirtyFlags & 40) != 0) {
            // Both labels get the same colour.
            this.dayNameText.setTextColor(textNumberColor);
            this.dayNumberText.setTextColor(textNumberColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every group mask contains 32, so all three groups run on the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public WeekDayBinding(View view) {
        // 7 slots, matching indices 0 to 6.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private WeekDayBinding(View view, Object[] bindings) {
        // Slot 0 is the root layout; slots 2 and 1 go to the base class's two text views, in that
        // order.
        this(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Replaced by 32 when invalidateAll runs on the next line.
        this.mDirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }
}
