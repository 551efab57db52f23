/*
 * Binds one language row and toggles its check mark on click. Showing the mark looks up the row's
 * LanguageItem in the adapter and applies and stores its code through
 * LanguagePreferences.setAppLanguage. It then schedules a DismissDialogTimerTask two seconds
 * later. Hiding the mark changes nothing else, and every click ends by asking the adapter to
 * rebind all rows.
 */
package com.torvirel.cv.languagesetting.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.common.utils.DismissDialogTimerTask;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.languagesetting.activities.CVLanguageSettingActivity;
import com.torvirel.cv.languagesetting.model.LanguageItem;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;

import java.util.ArrayList;
import java.util.Timer;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatTextView languageText;
    public final AppCompatImageView languageIcon;
    public final AppCompatImageView selectIcon;
    public final SharedListAdapter adapter;

    /**
     * Looks up the three row views once and registers this holder as the click listener, so
     * onClick runs for a tap anywhere on the row.
     */
    public LanguageViewHolder(SharedListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        languageText = itemView.findViewById(R.id.language_text);
        selectIcon = itemView.findViewById(R.id.cv_select_icon);
        languageIcon = itemView.findViewById(R.id.language_icon);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Adapter position at click time, used to index the adapter's item list.
        int i = this.getAdapterPosition();
        if (selectIcon.getVisibility() == View.GONE) {
            selectIcon.setVisibility(View.VISIBLE);
            // The adapter's context is the CVLanguageSettingActivity set in its onCreate; any
            // other context type makes these casts throw ClassCastException.
            final LanguageSelectionListener listener = (LanguageSelectionListener) adapter.getContext();
            String languageCode = ((LanguageItem) ((ArrayList) adapter.getItems()).get(i)).getLanguageCode();
            Context context = (CVLanguageSettingActivity) listener;
            try {
                // If applying or storing the language fails, the error is logged, the check mark is
                // hidden again and the timer is not started.
                LanguagePreferences.setAppLanguage(languageCode, context.getApplicationContext());
                Timer timer = new Timer();
                // The new Timer runs the task once on its own background thread after 2000 ms; the
                // task also receives the timer itself.
                timer.schedule(new DismissDialogTimerTask(timer, 4), 2000L);
            } catch (Exception e) {
                Log.e("LanguageViewHolder", "Could not apply language " + languageCode, e);
                selectIcon.setVisibility(View.GONE);
            }
        } else {
            selectIcon.setVisibility(View.GONE);
        }
        // Triggers a rebind of all rows rather than only this one.
        adapter.notifyDataSetChanged();
    }
}
