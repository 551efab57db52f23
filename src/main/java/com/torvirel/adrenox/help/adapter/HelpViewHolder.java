/*
 * Routes a tap on a help row. The row's text is compared, in a fixed order, with four string
 * resources read from the adapter's host Context, and the first match starts the matching screen.
 * Text that matches none of them falls through to a location branch that uses the adapter's extra
 * as a HelpActivity. That branch either requests location permission or starts updates from the
 * enabled providers. The holder keeps no state beyond the adapter and the text view, so the
 * adapter's host and extra must be set before any row is tapped.
 */
package com.torvirel.adrenox.help.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.createenquiry.activities.CreateEnquiryActivity;
import com.torvirel.adrenox.emanual.activities.EmanualCommonVideoListActivity;
import com.torvirel.adrenox.help.HelpContract;
import com.torvirel.adrenox.help.activity.HelpActivity;
import com.torvirel.adrenox.requestaccess.activities.PrivacyPolicyActivity;
import com.torvirel.adrenox.requestaccess.activities.TermsAndConditionsActivity;
import com.torvirel.bluesensepluscv.R;

public final class HelpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiViewAdapter adapter;

    public final TextView nameView;

    public HelpViewHolder(MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // This is the only view the holder reads, and its text alone decides what a tap does.
        nameView = (TextView) view.findViewById(R.id.tv_help_name);
        // The whole row view takes the tap, not just the text.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Each branch reads its string fresh from the host's resources, so the match follows the
        // current locale, provided the row text came from the same resources.
        if (nameView.getText().equals(((Context) adapter.host).getResources().getString(R.string.help_create_enquiry_text))) {
            Intent intent = new Intent((Context) adapter.host, CreateEnquiryActivity.class);
            ((Context) adapter.host).startActivity(intent);

        } else if (nameView.getText().equals(((Context) adapter.host).getResources().getString(R.string.help_e_manual_text))) {
            Intent intent = new Intent((Context) adapter.host, EmanualCommonVideoListActivity.class);
            ((Context) adapter.host).startActivity(intent);

        }else if (nameView.getText().equals(((Context) adapter.host).getResources().getString(R.string.help_terms_and_condition))) {
            Intent intent = new Intent((Context) adapter.host, TermsAndConditionsActivity.class);
            // Only the terms screen gets an extra: key "name" with value "help".
            intent.putExtra("name","help");
            ((Context) adapter.host).startActivity(intent);

        }else if (nameView.getText().equals(((Context) adapter.host).getString(R.string.privacy_policy))) {
            Intent privacyPolicyintent = new Intent((Context) adapter.host, PrivacyPolicyActivity.class);
            ((Context) adapter.host).startActivity(privacyPolicyintent);

        } else {
            // Any other item: ask for location permission or start updates from each enabled provider
            HelpActivity activity = (HelpActivity) (HelpContract) adapter.extra;
            // The cast above throws ClassCastException unless the adapter's extra is a
            // HelpActivity.
            LocationManager locationManager = (LocationManager) activity.getApplicationContext().
                    getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) returns only enabled providers. With none enabled, the loop body
            // never runs and the tap does nothing.
            for (String provider : locationManager.getProviders(true)) {
                // Permission is checked inside the loop for each provider. With both fine and
                // coarse permission missing, one request is made per enabled provider and no
                // updates start. With either one granted, updates start.
                if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(
                        Manifest.permission
                                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissionsWithRationale(new String[]{Manifest.permission
                            .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission
                            , 44);
                    continue;
                }
                // Asks for a fix every 1000 ms with a 0 m minimum distance. Each provider gets its
                // own new AdLocationListener.
                locationManager.requestLocationUpdates(provider, 1000L, 0.0F,
                        new AdLocationListener(activity, 3));
                // getLastKnownLocation returns null when the provider has no cached fix, hence the
                // check before reading coordinates.
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null) {
                    l.getLatitude();
                    l.getLongitude();
                }
            }
        }
    }
}
