/*
 * Holds one TextView slot, left null by the constructor until the creator assigns it.
 */
package com.torvirel.cv.tolldiary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleTextViewHolder extends RecyclerView.ViewHolder {
   public TextView label;

   public SingleTextViewHolder(View view) {
      super(view);
   }
}
