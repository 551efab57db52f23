package com.torvirel.adrenox.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one poll countdown row, looked up by FleetAnnouncementAdapter.
 */
public final class ItemCountdownBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivDislike;
    public final AppCompatImageView ivLike;
    public final RecyclerView rvPollQuestions;
    public final AppCompatTextView tvComment;
    public final AppCompatTextView tvCommentCount;
    public final AppCompatTextView tvDislikeCount;
    public final AppCompatTextView tvLikeCount;
    public final AppCompatTextView tvPollCreatedBy;
    public final AppCompatTextView tvPollCreatedDate;
    public final AppCompatTextView tvPollDescription;
    public final AppCompatTextView tvPollEnd;
    public final AppCompatTextView tvPollEndTime;
    public final AppCompatTextView tvPollEnded;
    public final AppCompatTextView tvPollName;
    public final View vwVerticalDivider;

    public ItemCountdownBinding(ConstraintLayout rootView, AppCompatImageView ivDelete, AppCompatImageView ivDislike, AppCompatImageView ivLike, RecyclerView rvPollQuestions, AppCompatTextView tvComment, AppCompatTextView tvCommentCount, AppCompatTextView tvDislikeCount, AppCompatTextView tvLikeCount, AppCompatTextView tvPollCreatedBy, AppCompatTextView tvPollCreatedDate, AppCompatTextView tvPollDescription, AppCompatTextView tvPollEnd, AppCompatTextView tvPollEndTime, AppCompatTextView tvPollEnded, AppCompatTextView tvPollName, View vwVerticalDivider) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivDislike = ivDislike;
        this.ivLike = ivLike;
        this.rvPollQuestions = rvPollQuestions;
        this.tvComment = tvComment;
        this.tvCommentCount = tvCommentCount;
        this.tvDislikeCount = tvDislikeCount;
        this.tvLikeCount = tvLikeCount;
        this.tvPollCreatedBy = tvPollCreatedBy;
        this.tvPollCreatedDate = tvPollCreatedDate;
        this.tvPollDescription = tvPollDescription;
        this.tvPollEnd = tvPollEnd;
        this.tvPollEndTime = tvPollEndTime;
        this.tvPollEnded = tvPollEnded;
        this.tvPollName = tvPollName;
        this.vwVerticalDivider = vwVerticalDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
