/*
 * Binds a list of menu labels to rows. The row whose text matches the version string shows the app
 * version label instead of a title. Items live in a static list that each constructor replaces,
 * which lets holders read labels by position when a row is clicked.
 */
package com.torvirel.adrenox.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.interfaces.ZoomChangeListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Shared across all instances: each new adapter replaces it, and MenuViewHolder reads it on
     * click.
     */
    public static ArrayList menuItems = new ArrayList<>();
    public final Context context;
    public final ZoomChangeListener clickListener;
    public final String versionTag;

    public MenuAdapter(Context context, ArrayList items, ZoomChangeListener clickListener, String versionTag) {
        menuItems = items;
        this.clickListener = clickListener;
        this.context = context;
        this.versionTag = versionTag;
    }

    @NonNull
    @Override
    public final MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_layout, parent, false);
        return new MenuViewHolder(view, clickListener, versionTag);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        String item = (String) menuItems.get(position);
        Context context = this.context;
        // Compares against the localised version string, ignoring case. A matching row hides the
        // title and shows the app version label.
        if (item.equalsIgnoreCase(context.getString(R.string.cv_version))) {
            menuViewHolder.versionView.setVisibility(View.VISIBLE);
            menuViewHolder.titleView.setVisibility(View.GONE);
            String strVersion = CommonHelper.getAppVersionLabel(context);
            menuViewHolder.versionView.setText(strVersion);
        } else {
            // Both branches set both visibilities, because recycled holders may carry either state
            // from an earlier row.
            menuViewHolder.versionView.setVisibility(View.GONE);
            menuViewHolder.titleView.setVisibility(View.VISIBLE);
            menuViewHolder.titleView.setText((CharSequence) menuItems.get(position));
        }
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

}
