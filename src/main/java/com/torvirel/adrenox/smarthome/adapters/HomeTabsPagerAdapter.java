/*
 * Serves tab fragments from a list to a FragmentPagerAdapter. Whenever the selected page changes,
 * it hands that page's root view to the EntryExitViewPagerSmartHome container and asks it to lay
 * out again. createTabView separately builds a custom tab label with white text in the
 * roboto_medium font.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvirel.adrenox.smarthome.view.EntryExitViewPagerSmartHome;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class HomeTabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be set before the pager asks for a count or item; it holds Fragment instances, and its
     * order defines the page positions.
     */
    public List fragments;
    /**
     * Starts at -1 so the first setPrimaryItem call counts as a change for any position.
     */
    public int currentPosition = -1;

    public static View createTabView(Context context, String title) {
        // Inflated without a parent, so the layout parameters on the XML root are not applied.
        View tab = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
        TextView txt_title = tab.findViewById(R.id.tv_tab_name);
        txt_title.setText(title);
        txt_title.setTextColor(ContextCompat.getColor(context, R.color.white));
        txt_title.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium));
        return tab;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public HomeTabsPagerAdapter(@NonNull FragmentManager fm, int behaviour) {
        super(fm, behaviour);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        // currentPosition advances only once the fragment has a view, so a page whose view does
        // not exist yet is retried on the next setPrimaryItem call.
        if (position != currentPosition) {
            Fragment fragment = (Fragment) object;
            // The container must be an EntryExitViewPagerSmartHome, or this cast throws.
            EntryExitViewPagerSmartHome pager = (EntryExitViewPagerSmartHome) container;
            if (fragment.getView() != null) {
                // Hand the selected page's view to the pager and re-measure
                currentPosition = position;
                pager.entryView = fragment.getView();
                pager.requestLayout();
            }
        }
    }
}
