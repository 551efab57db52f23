package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Base binding of activity_announcement_comment_details: an announcement with its reactions and comments.
 */
public abstract class AnnouncementCommentBinding extends ViewDataBinding {
    public final View postComment;
    public final TitleBarView ivIdeaIcon;
    public final AppCompatEditText etWriteComment;
    public final ImageView like;
    public final ImageView dislike;
    public final ImageView downArrowImage;
    public final TextView likeCount;
    public final TextView dislikeCount;
    public final RecyclerView commentsRecyclerView;
    public final TextView txtTitle;
    public final TextView txtDescription;
    public final TextView timeStamp;
    public final TextView txtCreatedBy;
    public final TextView commentCount;
    public final View commentInputView;
    public final View commentListView;
    public final View sendCommentView;
    public final AppCompatButton viewComments;

    protected AnnouncementCommentBinding(Object bindingComponent, View root, AppCompatButton viewComments, TitleBarView ivIdeaIcon, AppCompatEditText etWriteComment, ImageView dislike, ImageView like, ImageView downArrowImage, TextView txtDescription, TextView txtTitle, RecyclerView commentsRecyclerView, TextView commentCount, TextView txtCreatedBy, TextView timeStamp, TextView dislikeCount, TextView likeCount, View commentInputView, View commentListView, View postComment, View sendCommentView) {
        super(bindingComponent, root, 0);
        this.postComment = postComment;
        this.ivIdeaIcon = ivIdeaIcon;
        this.etWriteComment = etWriteComment;
        this.like = like;
        this.dislike = dislike;
        this.downArrowImage = downArrowImage;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
        this.commentsRecyclerView = commentsRecyclerView;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
        this.timeStamp = timeStamp;
        this.txtCreatedBy = txtCreatedBy;
        this.commentCount = commentCount;
        this.commentInputView = commentInputView;
        this.commentListView = commentListView;
        this.sendCommentView = sendCommentView;
        this.viewComments = viewComments;
    }

    public static AnnouncementCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnnouncementCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_announcement_comment_details, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
