/*
 * Drives the two-step save of a calendar event. As the geocoding callback, it turns the first
 * geocoding result into a SaveEvent request and sends it through the Retrofit API service. A
 * second instance, built with the same repository, listener and table, then receives the HTTP
 * response. On success it tells the listener and, when the server returns an event id, stores that
 * id on the table row and hands the row to a BackgroundTask with mode 3. Responses 401 and 403 and
 * a null geocoding response produce no listener call.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.rest;

import android.text.TextUtils;

import com.obvara.calendar.views.BackgroundTask;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.SyncListener;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.ResponseMessage;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEvent;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.response.SaveEventResponse;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.geocoding.GeoCode;
import com.evtetro.sdk.services.api.geocoding.GeoCodeResponse;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 Class to handle the geocoding result of an event and the response callback of saving it
 */
public final class SaveEventCallback implements OnResponseCallback, Callback {
     public final SyncListener listener;
     public final EventRepository repository;
     /**
      * The local row being saved; its serverEventId is set in place when the server returns an id.
      */
     public final EventsTable table;

    public SaveEventCallback(EventRepository repository, EventsTable event, SyncListener syncListener) {
        this.repository = repository;
        this.table = event;
        this.listener = syncListener;
    }

    /**
     * Holds the same fields as the other constructor with the parameters in a different order;
     * onSuccess uses this one for the HTTP callback.
     */
    public SaveEventCallback(EventRepository repository, SyncListener syncListener, EventsTable event) {
        this.repository = repository;
        this.listener = syncListener;
        this.table = event;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The HTTP status code picks the branch, and a 200 is split further by the body's own
        // statusCode and messages.
        switch (response.code()) {
            case 200:
                // A 200 body is treated as an error only when messages is non-null and statusCode
                // is not 200, including a null statusCode. The first message's text is then shown,
                // so the list must hold at least one ResponseMessage. For example, statusCode 400
                // with one message shows that message, while statusCode 400 with null messages
                // counts as success.
                if (response.body() != null && ((SaveEventResponse) response.body()).messages != null && !Integer.valueOf(200).equals(((SaveEventResponse) response.body()).statusCode)) {
                    listener.showError(((ResponseMessage)((SaveEventResponse)response.body()).messages.get(0)).text);
                } else if (response.body() != null) {
                    // Success is reported before the server id is stored, so the screen reloads
                    // without waiting for the local write.
                    listener.onSyncComplete(true);
                    // The id is stored only when the body holds an event with a non-empty eventId;
                    // otherwise success is reported without touching the database.
                    if(((SaveEventResponse) response.body()).event != null && ((SaveEventResponse) response.body()).event.eventId !=null && !TextUtils.isEmpty(((SaveEventResponse) response.body()).event.eventId)) {

                        EventRepository repository = this.repository;
                        EventsTable eventsTable = this.table;
                        // The table object is changed in place, so the EventsTable the activity
                        // built now carries the server id.
                        eventsTable.serverEventId = ((SaveEventResponse) response.body()).event.eventId;

                        // The repository and mode 3 are passed to BackgroundTask, and its result
                        // is not awaited here.
                        new BackgroundTask(repository, 3).execute(new EventsTable[]{eventsTable});
                    }
                } else {
                    listener.showError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                }
                break;
            // Authorization failures make no listener call.
            case 401:
            case 403:
                break;
            case 500:
                listener.showError(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            case 502:
            case 503:
                listener.showError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                listener.showError(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            default:
                listener.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Retrofit reports network failures such as timeouts and lost connections as IOException,
        // which are shown as a timeout; any other throwable gets the generic failure text.
        if (t instanceof IOException) {
            listener.showError(MahindraApplication.appContext.getString(R.string.response_timeout));

        } else {
            listener.showError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }


    @Override
    public void onSuccess(Object o) {
        // A null response is ignored.
        GeoCodeResponse response = (GeoCodeResponse) o;
        if (response != null) {
            List<GeoCode> results = response.getResults();
            if (results != null && response.getResults().size() > 0) {
                results = response.getResults();
                if (results != null && results.size() > 0) {
                    // Only the first geocoding result is used; its coordinates become the event's
                    // position.
                    GeoCode code = results.get(0);
                    EventsTable event = table;
                    EventRepository repository = this.repository;
                    // Refreshes the static VIN before it is copied into the request.
                    EventRepository.loadVin();

                    SaveEvent eventM = new SaveEvent();
                    // eventDateTime must use the 12-hour form with an English AM/PM marker; a time
                    // of 02:30:00 PM becomes 14:30:00 in the request's 24-hour yyyy-MM-dd HH:mm:ss
                    // form. A parse failure leaves date null, and the request is then sent without
                    // a dateTime.
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = dateFormat.parse(event.eventDateTime);
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                    if (date != null)
                        eventM.dateTime = "" + android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", date.getTime());
                    eventM.description = event.description;
                    eventM.title = event.eventName;
                    // This is null if the VIN preference has never been read successfully.
                    eventM.vin = EventRepository.cachedVin;
                    //latlng
                    eventM.latLng = code.latitude + "," + code.longitude;
                    eventM.eventId = event.eventId;

                    new ArrayList<>().add(event);

                    // Sends the request with the current JWT. The new callback's onResponse or
                    // onFailure then finishes the flow.
                    ApiClient.getInstance().apiService.saveEvent(MahindraApplication.getInstance().getJwtToken(), eventM).enqueue(new SaveEventCallback(repository, listener, table));

                } else {
                    // A missing or empty result list is reported as having no coordinates.
                    listener.showError("Lat Lng not found");
                }
            } else {
                listener.showError("Lat Lng not found");
            }
        }
    }

    @Override
    public void onError(int p1, String e) {
        // Geocoding errors are reported with fixed text; the service's code and message are not
        // shown.
        listener.showError("No location details available");
    }
}
