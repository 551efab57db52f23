package androidx.appcompat.app;

import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.torvirel.adrenox.common.mmimap.fragment.DirectionsCallback;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;

/**
 * App helper: the map SDK callbacks that carry a flag. Kind 5: the route of
 * MMIMapFragment.requestRoute, stored and drawn as DirectionsCallback mode 0 does; with the flag
 * (traffic flow) the route's summary marker is shown too. Kind 6: the reverse geocode of the
 * turn-by-turn screen's current location; with the flag the place's name and address are shown in
 * its current-location panel.
 */
public final class MapResponseCallback implements OnResponseCallback<Object> {

    public final Object target;
    public final boolean flag;
    public final int kind;

    public MapResponseCallback(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 5) {
            MMIMapFragment fragment = (MMIMapFragment) target;
            new DirectionsCallback(fragment, 0).onSuccess((DirectionsResponse) result);
            if (flag && fragment.currentRoute != null) {
                fragment.showRouteInfoMarker();
            }
        } else if (kind == 6) {
            PlaceResponse response = (PlaceResponse) result;
            if (flag && response != null && response.getPlaces() != null && !response.getPlaces().isEmpty()) {
                TurnByTurnNavigationActivity activity = (TurnByTurnNavigationActivity) target;
                Place place = response.getPlaces().get(0);
                activity.placeNameView.setText(CommonHelper.getLocalityName(place));
                activity.locationAddressView.setText(CommonHelper.buildFullAddress(place));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (kind == 5) {
            new DirectionsCallback((MMIMapFragment) target, 0).onError(code, message);
        }
    }
}
