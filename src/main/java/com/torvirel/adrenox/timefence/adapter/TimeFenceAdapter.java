/*
 * Lists time fences, binding each TimeFenceDataModel from items into a TimeFenceViewHolder
 * inflated from one layout, whatever the view type. Binding converts the stored start and end
 * times to local 12-hour text, collapses seven or more days into the everyday string, and sets the
 * enable switch. items and context are filled in from outside after construction. They must be set
 * before the list is laid out, because getItemCount and onBindViewHolder use them directly.
 */
package com.torvirel.adrenox.timefence.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListHelpers;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity;
import com.torvirel.adrenox.timefence.models.TimeFenceDataModel;
import com.torvirel.bluesensepluscv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class TimeFenceAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public List items;
    public String selectedKey;
    public  boolean lastEnabled;
    public Context context;
    public TimeFenceListActivity activity;
    public TimeFenceCallback listener;


    public TimeFenceAdapter() {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TimeFenceViewHolder holder = (TimeFenceViewHolder) viewHolder;
        TimeFenceDataModel data = (TimeFenceDataModel) items.get(position);
        try {
            // Times are parsed as UTC "HH:mm:ss" and shown in the device zone as "hh:mm a":
            // "14:30:00" in a UTC+05:30 zone shows "08:00 PM".
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            displayFormat.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            holder.displayText.setText(data.getTimeFenceName());
            holder.startTime.setText(displayFormat.format(Objects.requireNonNull(parseFormat.parse(data.getStartTime()))));
            holder.endTime.setText(displayFormat.format(Objects.requireNonNull(parseFormat.parse(data.getEndTime()))));
        } catch (ParseException e) {
            // On a ParseException the remaining time text is not set, and binding goes on with the
            // days and the switch.
            e.getMessage();
        }

            if (data.getDays().size() >= 7) {
                holder.dayText.setText(context.getString(R.string.everydayText));
            } else {
                ArrayList d = CommonHelper.capitalizeEach(data.getDays());
                ArrayList filteredDays = CommonHelper.filterDaysOfWeek(d);
                // Joins the list through its toString and strips the brackets, so [Mon, Wed]
                // becomes "Mon, Wed".
                holder.dayText.setText(filteredDays.toString().replace("[", "").replace("]", ""));
            }
        holder.enableSwitch.setChecked(data.getEnabled());

        // Overwritten on every bind, so it reflects only the most recently bound row.
        lastEnabled = holder.enableSwitch.isChecked();

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ListHelpers.inflate(parent, R.layout.timefence_list_layout, parent, false);
        return new TimeFenceViewHolder(this, view);
    }
}
