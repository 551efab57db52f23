package com.torvirel.cv.tolldiary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.E0;

/**
 * The constructor leaves label null, so it must be assigned before use.
 */
public final class SingleTextViewHolder extends E0 {
   public TextView label;

   public SingleTextViewHolder(View view) {
      super(view);
   }
}
