/*
 * Handles every click on MapShowActivity, with the action number given at construction choosing
 * the behaviour. Actions 0 and 2 share the location, and 1 and 5 save the route. Actions 6 and 7
 * pick a navigation mode, 3 opens the journey planner, 4 sends the destination to the car, and 8
 * opens Google Maps directions. Any other number shows a tooltip. Each action reads and calls into
 * the activity's public fields and methods.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.bluesensepluscv.R;

import java.util.Locale;

public final class ShowMapClickListener implements View.OnClickListener {
    public final int action;
    public final MapShowActivity activity;

    public ShowMapClickListener(MapShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final MapShowActivity context = activity;
        switch (action) {
            case 0: {
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                context.shareLocation();
                return;
            }
            case 1: {
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                context.saveRoute();
                return;
            }
            case 2: {
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                context.shareLocation();
                return;
            }
            case 3: { // Open the journey planner from the current location to this destination
                Location location = context.lastLocation;
                // The current location must be non-null with non-zero latitude and longitude. If
                // not, the failure message is shown instead.
                if (location != null && location.getLatitude() != 0.0 && context.lastLocation.getLongitude() != 0.0) {
                    Intent intent = new Intent(context, JourneyPlannerCreateActivity.class);
                    intent.putExtra("current_loc_lat", context.lastLocation.getLatitude());
                    intent.putExtra("current_loc_lng", context.lastLocation.getLongitude());
                    intent.putExtra("destination_name", context.locName);
                    intent.putExtra("destination_loc_lat", context.destinationLat);
                    intent.putExtra("destination_loc_lng", context.destinationLng);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing planner instance in the task
                    // and closes the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                    android.support.v4.media.session.ScreenHelpers.showMessage(context, message, true, 6);
                }
                return;
            }
            case 4: { // Send the destination to the car
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                // String concatenation formats each Double with its default text. For example,
                // 18.52 and 73.85 become "18.52,73.85".
                String POINT = "" + context.destinationLat + "," + (context.destinationLng);
                RoutePointRequest routePointRequest = new RoutePointRequest(context.locName, POINT, context.pointName);
                // The loader is shown before the push, and the activity receives the result.
                context.showLoader();
                // The activity is passed as the result receiver of sendToCar.
                context.routeViewModel.sendToCar(routePointRequest, context);
                return;
            }
            case 5: {
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                context.saveRoute();
                return;
            }
            case 6: {
                // Turn-by-turn navigation opens unless vehicleService is exactly "vehicleService".
                // A null or empty value also opens turn-by-turn.
                if (TextUtils.isEmpty(context.vehicleService) || !context.vehicleService.equals("vehicleService")) {
                    context.openTbtNavigation();
                } else {
                    context.openCvNavigation();
                }
                return;
            }
            case 7: {
                // Same choice as action 6.
                if (TextUtils.isEmpty(context.vehicleService) || !context.vehicleService.equals("vehicleService")) {
                    context.openTbtNavigation();
                } else {
                    context.openCvNavigation();
                }
                return;
            }
            case 8: { // Navigate to the destination in Google Maps
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                try {
                    // The progress view is shown before the coordinates are checked.
                    context.progressView.setVisibility(View.VISIBLE);
                    // The null checks come before the comparisons with zero, so the Double values
                    // are only unboxed when they exist.
                    if (context.destinationLat != null && context.destinationLng != null && context.destinationLat != 0.0 && context.destinationLng != 0.0) {
                        // Locale.ENGLISH keeps a dot as the decimal mark, and %f prints six
                        // decimals. For example, 18.52 and 73.85 become daddr=18.520000,73.850000.
                        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", context.destinationLat, context.destinationLng);
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        // The intent is limited to the Maps package. If that app is missing,
                        // startActivity throws ActivityNotFoundException and the toast below is
                        // shown.
                        intent.setPackage("com.google.android.apps.maps");
                        context.startActivity(intent);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(context, "", context.getString(R.string.unable_to_find_location_info),
                                "", false, true, context.getString(R.string.ok), true);
                    }
                }
                catch (ActivityNotFoundException ex){
                    Toast.makeText(context.getApplicationContext(),"Please install a maps application",Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: { // Show the navigation tooltip above the clicked view
                int mapShowFlag = MapShowActivity.DEFAULT_VALUE;
                PopupWindow popupWindow = new PopupWindow(context);
                View customView = context.getLayoutInflater().inflate(R.layout.popup_widow, null);
                ConstraintLayout arrow = customView.findViewById(R.id.clArrow);
                arrow.setVisibility(View.GONE);
                TextView textView = customView.findViewById(R.id.tvPopWindow);
                textView.setText(context.getString(R.string.navigate_info));
                popupWindow.setContentView(customView);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The offsets scale with the clicked view's height. A 40 px view gives x = -68 and
                // y = -140, which moves the popup left of the view and up above it.
                popupWindow.showAsDropDown(view, (int) (-(view.getHeight()) * 1.7), (int) (-(view.getHeight()) * 3.5));
            }
        }
    }
}
