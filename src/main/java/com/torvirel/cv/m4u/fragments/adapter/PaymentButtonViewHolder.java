/*
 * Holds one button row of a list and turns it into a payment button. It wires a click listener
 * tied to the owning adapter and this holder, then sets the button text from a string resource.
 */
package com.torvirel.cv.m4u.fragments.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ConstraintTextButtonBinding;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class PaymentButtonViewHolder extends RecyclerView.ViewHolder
  {
    public final ConstraintTextButtonBinding binding;

    public PaymentButtonViewHolder(MultiTypeListAdapter parent, @NonNull ConstraintTextButtonBinding binding)
      {
        super(binding.getRoot());
        this.binding = binding;

        // configure view
        ClickActionListener listener = new ClickActionListener(28, parent, this);
        // A single listener instance, bound to this holder, serves every click on the button.
        this.binding.actionButton.setOnClickListener(listener);

        // The button's own context is used to resolve the label text.
        Context context = this.binding.actionButton.getContext();
        this.binding.actionButton.setText(context.getString(R.string.cv_wyh_make_payment));
      }
  }
