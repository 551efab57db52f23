/*
 * Holds one driver row. The constructor looks up the name, role and fleet name texts, the profile
 * image and badge, and a vertical divider by id, once. Binding code can then reuse these views
 * without searching the layout again.
 */
package com.torvirel.cv.fleetannouncement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class DriverViewHolder extends RecyclerView.ViewHolder {
    public final TextView driverName,  role, fleetName;
    public final ImageView profileImage,  profileBadge;
    public final View verticalDivider;

    public DriverViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout has no view with that id, and the
        // final field then stays null for the holder's lifetime.
        this.driverName = (itemView.findViewById(R.id.driver_name));
        this.role = itemView.findViewById(R.id.role);
        this.fleetName = itemView.findViewById(R.id.fleet_name);
        this.profileImage = itemView.findViewById(R.id.driver_profile_image);
        this.profileBadge = itemView.findViewById(R.id.driver_profile_badge);
        this.verticalDivider = itemView.findViewById(R.id.vertical_divider);
    }
}
