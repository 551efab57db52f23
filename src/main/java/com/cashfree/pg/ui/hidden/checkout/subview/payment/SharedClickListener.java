package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.eassist.activity.EAssistActivity;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ServiceContact;
import com.torvirel.adrenox.eassist.w601.activity.EAssistActivityW601;
import com.torvirel.adrenox.eassist.w601.adapters.ContactsAdapter;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.journeyplanner.models.PoiCategory;
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.pushtocar.fragments.ShareRoutePlaceBottomsheet;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment;
import com.torvirel.adrenox.routeandplace.fragment.RoutesAndPlaceMenuBottomSheet;
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.request.MenuItem;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeFragment;
import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.ReportExportInfo;

import java.util.List;

/**
 * Shared click listener, selected by kind. 1 opens a tapped attraction tile's place. The "No"
 * buttons of the delete confirmations close their dialog, and those of a swipe-to-delete list
 * also redraw the list so the swiped row comes back: 4 calendar events, 6 and 7 emergency
 * contacts, 11 fuel logs, 12 geofences, 13 planned journeys, 14 saved places of the search
 * screen, 20 places, 21 routes, 22 shared users, 26 smart homes, 27 time fences; 23, 24 and 25
 * only close the smart-home dialogs. 8 hands an emergency contact and 9 a service contact to the
 * contacts adapter's listener; 10 opens a video category's videos; 15 shows a planned journey;
 * 16 opens the outlets of a tapped POI category; 19 acts on a route or place menu row; 28 opens
 * a time fence's edit screen; 29 opens a report's download link.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int position;

    public SharedClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = RecyclerView.NO_POSITION;
    }

    /** A place tile of the calendar's attraction list (kind 1): a tap opens that place. */
    public SharedClickListener(RecyclerView.Adapter adapter, Object place, int position) {
        this(adapter, position, place, 1);
    }

    public SharedClickListener(RecyclerView.Adapter adapter, int position, Object payload, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((com.torvirel.adrenox.common.thrillophilia.adapters.PlaceActionListener)
                        ((com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter) target).source)
                        .openPlace((com.torvirel.adrenox.common.thrillophilia.models.Response) payload);
                break;
            case 4:
                dismiss();
                ((CalendarActivity) target).eventAdapter.notifyDataSetChanged();
                break;
            case 6:
                dismiss();
                ((EAssistActivity) target).adapter.notifyDataSetChanged();
                break;
            case 7:
                dismiss();
                ((EAssistActivityW601) target).adapter.notifyDataSetChanged();
                break;
            case 8:
                ((ContactsAdapter) target).listener.onDataReceived((EAssistData) payload);
                break;
            case 9:
                ((ContactsAdapter) target).listener.onStatusReceived((ServiceContact) payload);
                break;
            case 10: {
                com.torvirel.adrenox.emanual.model.VideoCategory category =
                        (com.torvirel.adrenox.emanual.model.VideoCategory) payload;
                Intent intent = new Intent(view.getContext(),
                        com.torvirel.adrenox.emanual.activities.EmanualVideoListActivity.class);
                intent.putExtra("category", category.getCategory());
                intent.putExtra("videocount", category.getVideoCount());
                view.getContext().startActivity(intent);
                break;
            }
            case 11:
                dismiss();
                ((FuelLogActivity) target).logAdapter.notifyDataSetChanged();
                break;
            case 12:
                dismiss();
                ((GeoFenceListActivity) target).adapter.notifyDataSetChanged();
                break;
            case 13:
                dismiss();
                ((JourneyPlannedListActivity) target).checkoutDialog.notifyDataSetChanged();
                break;
            case 14:
                dismiss();
                ((SearchPlaceAndPoiActivity) target).placesAdapter.notifyDataSetChanged();
                break;
            case 15: {
                Intent intent = new Intent(view.getContext(),
                        com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity.class);
                intent.putExtra("journeyRequestData",
                        (com.torvirel.adrenox.journeyplanner.models.JourneyData) payload);
                view.getContext().startActivity(intent);
                break;
            }
            case 16: {
                // A POI category of the journey search strip: the outlets of that kind near the
                // last point open for picking, and the pick comes back under request code 99.
                // Category ids map to the list's types as the navigation screen's POI buttons do.
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                SearchPlaceAndPoiActivity activity = (SearchPlaceAndPoiActivity) adapter.extra;
                PoiCategory category = (PoiCategory) ((List) adapter.items)
                        .get(((RecyclerView.ViewHolder) payload).getAdapterPosition());
                Intent intent = new Intent(activity, PoiListActivity.class)
                        .putExtra("lat", activity.lastLat).putExtra("lng", activity.lastLng)
                        .putExtra("type", new int[]{9, 10, 3, 4, 2, 0, 6, 1, 5, 11}[category.getId()])
                        .putExtra("POI_NAME", category.getCategory()).putExtra("IS_FOR_JOURNEY_PLAN", true)
                        .putExtra("SHOW_MAP_VIEW", activity.showMapView).putExtra("vin", activity.vin)
                        .putExtra("encryptVin", activity.encryptVin);
                activity.startActivityForResult(intent, 99);
                break;
            }
            case 17: {
                // "Yes, delete my account": the request carries where the user is, as
                // "latitude,longitude" (empty without a fix).
                dismiss();
                android.location.Location at = MahindraApplication.getInstance().lastLocation;
                ApiClient.getInstance().deleteMyAccount((MyAccountActivity) target,
                        at == null ? "" : at.getLatitude() + "," + at.getLongitude());
                break;
            }
            case 19: {
                // A row of a route's or place's menu sheet: show it on the map, edit it (a place
                // is renamed in the save sheet), or share it.
                RoutesAndPlaceMenuBottomSheet sheet =
                        (RoutesAndPlaceMenuBottomSheet) ((MultiViewTypeAdapter) target).items;
                String choice = ((MenuItem) payload).getName();
                sheet.dismiss();
                if (choice.equals(sheet.getString(R.string.show_in_map))) {
                    DateList shown = sheet.route != null ? sheet.route : sheet.place;
                    RoutesAndPlaceMenuBottomSheet.sharedListener.onDateListChanged(shown);
                } else if (choice.equals(sheet.getString(R.string.menu_item_edit)) && sheet.route != null) {
                    RoutesAndPlaceMenuBottomSheet.sharedListener.onDateListLoaded(sheet.route);
                } else if (choice.equals(sheet.getString(R.string.menu_item_edit))) {
                    SaveRoutesAndPlacesBottomSheetFragment rename =
                            new SaveRoutesAndPlacesBottomSheetFragment(sheet);
                    Bundle arguments = new Bundle();
                    arguments.putString("page", "tbt");
                    arguments.putParcelable("Place", sheet.place);
                    rename.setArguments(arguments);
                    rename.show(sheet.getParentFragmentManager(), "SaveRoute");
                } else {
                    ShareRoutePlaceBottomsheet share = new ShareRoutePlaceBottomsheet();
                    share.listener = sheet.actionListener;
                    share.setArguments(sheet.getArguments());
                    share.show(sheet.getParentFragmentManager(), "share");
                }
                break;
            }
            case 20:
                dismiss();
                ((PlacesFragment) target).adapter.notifyDataSetChanged();
                break;
            case 21:
                dismiss();
                ((RoutesFragment) target).routesAdapter.notifyDataSetChanged();
                break;
            case 22:
                dismiss();
                ((com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity) target).adapter.notifyDataSetChanged();
                break;
            case 23:
            case 24:
            case 25:
                dismiss();
                break;
            case 26:
                dismiss();
                ((SmartHomeFragment) target).adapter.notifyDataSetChanged();
                break;
            case 27:
                dismiss();
                ((TimeFenceListActivity) target).adapter.notifyDataSetChanged();
                break;
            case 28: {
                // A time-fence row opens its edit screen with what the row shows; the list
                // reloads when the edit screen returns RESULT_OK.
                com.torvirel.adrenox.timefence.adapter.TimeFenceViewHolder holder =
                        (com.torvirel.adrenox.timefence.adapter.TimeFenceViewHolder) target;
                TimeFenceListActivity activity = (TimeFenceListActivity) holder.fenceAdapter.listener;
                com.torvirel.adrenox.timefence.models.TimeFenceDataModel fence =
                        (com.torvirel.adrenox.timefence.models.TimeFenceDataModel) holder.fenceAdapter.items.get(holder.getAdapterPosition());
                Intent intent = new Intent(activity, com.torvirel.adrenox.timefence.activites.TimeFenceAddActivity.class);
                intent.putExtra("hasExtra", true);
                intent.putExtra("vehiclelist", activity.vehicleListId);
                intent.putExtra("userID", activity.userId);
                intent.putExtra("vin", activity.vin);
                intent.putExtra("name", fence.getTimeFenceName());
                intent.putExtra("startName", holder.startTime.getText().toString());
                intent.putExtra("endTime", holder.endTime.getText().toString());
                intent.putExtra("id", fence.getId() == null ? 0 : fence.getId());
                intent.putExtra("enable", Boolean.TRUE.equals(fence.getEnabled()));
                intent.putStringArrayListExtra("dayList", new java.util.ArrayList<>(fence.getDays()));
                activity.startActivityForResult(intent, 108);
                break;
            }
            case 29: {
                String url = ((ReportExportInfo) payload).getReportUrl();
                if (!TextUtils.isEmpty(url)) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            }
            default:
                break;
        }
    }

    private void dismiss() {
        ((Dialog) payload).dismiss();
    }
}
