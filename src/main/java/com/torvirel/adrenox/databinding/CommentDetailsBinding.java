/*
 * Binds the comment-details layout. The constructor maps 25 view slots, passes 18 typed views to
 * the parent class, checks the types of six more views by casting them into unused locals, and
 * marks the binding dirty. There are no variables to apply, so the flag cycle between
 * invalidateAll(), hasPendingBindings() and executeBindings() only tracks whether a rebind pass is
 * still due.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Comment-details screen binding with no variables. executeBindings() only clears flags, so views keep the
 * values set from outside.
 */
public final class CommentDetailsBinding extends AnnouncementCommentBinding {
    /**
     * Assigns slots 1 to 24 to view ids in the order below; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cv_comment_details_titlebar, 1);
        sViewsWithIds.put(R.id.cv_comment_details_titlebar_guideline, 2);
        sViewsWithIds.put(R.id.cv_comment_details_v_divider_guideline, 3);
        sViewsWithIds.put(R.id.cv_comment_details_right_guideline, 4);
        sViewsWithIds.put(R.id.cv_comment_details_left_guideline, 5);
        sViewsWithIds.put(R.id.view_bottom_divider, 6);
        sViewsWithIds.put(R.id.cl_comments_layout, 7);
        sViewsWithIds.put(R.id.poll_title, 8);
        sViewsWithIds.put(R.id.poll_description, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.tv_creator, 12);
        sViewsWithIds.put(R.id.ic_like, 13);
        sViewsWithIds.put(R.id.tv_like_count, 14);
        sViewsWithIds.put(R.id.ic_dislike, 15);
        sViewsWithIds.put(R.id.tv_dislike_count, 16);
        sViewsWithIds.put(R.id.view_comment_section_header_top, 17);
        sViewsWithIds.put(R.id.tv_comment_count, 18);
        sViewsWithIds.put(R.id.tv_comment, 19);
        sViewsWithIds.put(R.id.iv_drop_down, 20);
        sViewsWithIds.put(R.id.view_comment_section_header_bottom, 21);
        sViewsWithIds.put(R.id.rv_poll_comments, 22);
        sViewsWithIds.put(R.id.et_write_comment, 23);
        sViewsWithIds.put(R.id.bt_send_comment, 24);
    }

    public CommentDetailsBinding(View view) {
        // 25 slots: the root plus the 24 mapped ids.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 25, null, sViewsWithIds));
    }

    private CommentDetailsBinding(View view, Object[] bindings) {
        // Each cast picks a slot by index and throws ClassCastException if the layout has a
        // different view type there. For example, slot 24, bt_send_comment, must be an
        // AppCompatButton, and slot 22 must be a RecyclerView.
        super(null, view, (AppCompatButton) bindings[24], (TitleBarView) bindings[1], (AppCompatEditText) bindings[23], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[20], (TextView) bindings[9], (TextView) bindings[8], (RecyclerView) bindings[22], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[14], (View) bindings[6], (View) bindings[21], (View) bindings[17], (View) bindings[11]);
        // Every bit is set at first; invalidateAll() at the end of the constructor then replaces
        // this with 1.
        this.mDirtyFlags = -1;
        // These views get no field; the casts only confirm their types when the binding is built.
        ConstraintLayout commentsLayout = (ConstraintLayout) bindings[7];
        Guideline leftGuideline = (Guideline) bindings[5];
        Guideline rightGuideline = (Guideline) bindings[4];
        Guideline titleBarGuideline = (Guideline) bindings[2];
        Guideline dividerGuideline = (Guideline) bindings[3];
        TextView commentText = (TextView) bindings[19];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root in slot 0 must be a ConstraintLayout; its tag is cleared, and here it is tagged
        // with this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, and hasPendingBindings() then returns
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; after construction the value is either 0 or the
            // 1 set by invalidateAll().
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. While it is set, hasPendingBindings() reports pending work until executeBindings()
            // clears it.
            this.mDirtyFlags = 1;
        }
        // requestRebind() schedules the pass that calls executeBindings().
        requestRebind();
    }
}
