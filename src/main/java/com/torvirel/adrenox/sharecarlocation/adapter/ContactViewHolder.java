/*
 * Looks up the profile image, name, number and row container once for each inflated contact row,
 * so that binding can reuse them without searching the view tree again.
 */
package com.torvirel.adrenox.sharecarlocation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ImageView profileImage;
    public final TextView nameText;
    public final TextView numberText;
    public final ConstraintLayout contactLayout;

    public ContactViewHolder(View view) {
        super(view);
        // These ids must exist in the inflated row layout; otherwise findViewById returns null and
        // binding would fail.
        profileImage = view.findViewById(R.id.iv_profile_pic);
        nameText = view.findViewById(R.id.tvName);
        numberText = view.findViewById(R.id.tvNumber);
        contactLayout = view.findViewById(R.id.layout_contact_view);
    }
}
