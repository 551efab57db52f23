/*
 * Holds the checkbox and two text views of one vehicle-selection row, looked up once by resource
 * id in the constructor so they can be filled without repeated lookups.
 */
package com.torvirel.cv.alerttrends.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class VehicleSelectViewHolder extends RecyclerView.ViewHolder {
  public final CheckBox enableCheckBox;
  public final TextView regNoText;
  public final TextView displayNameText;

  public VehicleSelectViewHolder(View view) {
    super(view);
    this.enableCheckBox = ((CheckBox)view.findViewById(R.id.cv_enable_disable_chk));
    this.regNoText = ((TextView)view.findViewById(R.id.cv_vehicle_reg_no));
    this.displayNameText = ((TextView)view.findViewById(R.id.cv_vehicle_displayname));
  }
}
