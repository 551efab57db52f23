/*
 * Holds an explore row's text, icon and layout views, looked up once by id in the constructor so
 * binding code can use them directly. Any id missing from the item view leaves that field null.
 */
package com.torvirel.cv.common.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ExploreViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView exploreText;
    public final AppCompatImageView exploreIcon;
    public final ConstraintLayout exploreLayout;
    public ExploreViewHolder(View itemView) {
        super(itemView);

        this.exploreText = itemView.findViewById(R.id.cv_explore_txt);
        this.exploreIcon=itemView.findViewById(R.id.explore_item);
        this.exploreLayout=itemView.findViewById(R.id.explore_layout);

    }

}
