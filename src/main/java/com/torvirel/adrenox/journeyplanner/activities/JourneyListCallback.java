/*
 * Handles the LiveData results for the planned-journey list screen. A single observer class does
 * this, and its type field picks the branch: type 0 takes the loaded journey list, type 1 takes a
 * reassessment result, and any other type takes a delete response. Loading stores the list on the
 * activity and builds the adapter and swipe-to-delete. Then, if the activity's reassess flag is
 * set and a journey id is present, it starts the reassessment call and observes it with a new type
 * 1 instance. The delete branch depends on the adapter and journeys list that the load branch
 * stored on the activity.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.JourneyRequest;
import com.torvirel.adrenox.journeyplanner.models.ReassessmentApiResponse;
import com.torvirel.adrenox.journeyplanner.models.ReassessmentDataModel;
import com.torvirel.adrenox.journeyplanner.models.UpdateAlarmData;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

public final class JourneyListCallback implements Observer {
    public final int type;
    public final JourneyPlannedListActivity activity;

    public JourneyListCallback(JourneyPlannedListActivity journeyPlannedListActivity, int type) {
        this.type = type;
        this.activity = journeyPlannedListActivity;
    }

    @Override
    public final void onChanged(Object object) {
        JourneyPlannedListActivity journeyPlannedListActivity = this.activity;
        // Case 0 has no body and leaves the switch, so the list-loading code after the switch
        // runs. Default returns before reaching it, and every path in case 1 returns as well.
        switch (this.type) {
            default: {
                // Delete result. adapter.getItems() is the same list as the activity's journeys (both set
                // at load), so removing the row here also shrinks journeys before the empty check
                // below.
                ResponseBody response = (ResponseBody)object;
                SharedListAdapter adapter = journeyPlannedListActivity.checkoutDialog;
                // listPosition is the row picked for deletion. It must still be a valid index in
                // the adapter's list, or remove throws.
                int position = journeyPlannedListActivity.listPosition;
                ((List) adapter.getItems()).remove(position);
                adapter.notifyItemRemoved(position);
                // After the removal, an emptied list switches the screen to the no-journey image
                // and text, just as an empty load does.
                if (journeyPlannedListActivity.journeys != null && journeyPlannedListActivity.journeys.size() > 0) {
                    journeyPlannedListActivity.binding.recyclerViewJPlannedList.setVisibility(View.VISIBLE);
                    journeyPlannedListActivity.binding.ivJourneyListImage.setVisibility(View.INVISIBLE);
                    journeyPlannedListActivity.binding.tvNoJourneyPlanFound.setVisibility(View.INVISIBLE);
                } else {
                    journeyPlannedListActivity.binding.recyclerViewJPlannedList.setVisibility(View.INVISIBLE);
                    journeyPlannedListActivity.binding.ivJourneyListImage.setVisibility(View.VISIBLE);
                    journeyPlannedListActivity.binding.tvNoJourneyPlanFound.setVisibility(View.VISIBLE);
                }
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(journeyPlannedListActivity, "", journeyPlannedListActivity.getString(R.string.deleted_successfully), "", true, false, "", true);
                return;
            }
            case 1: {
                ReassessmentApiResponse reassessmentApiResponse = (ReassessmentApiResponse)object;
                // The loader is hidden before any parsing, so a failure below, which the catch
                // swallows, still takes the loader away.
                journeyPlannedListActivity.hideLoader();
                try {
                    ReassessmentDataModel reassessmentDataModel = reassessmentApiResponse.getReassessmentDataModel();
                    // Alarms are changed only when the server reports that a reset is required.
                    if (!reassessmentDataModel.getResetRequired()) return;
                    // If journeys is null, iterator() throws and the catch below ends the branch
                    // quietly.
                    Iterator iterator = ((List) journeyPlannedListActivity.journeys).iterator();
                    while (iterator.hasNext()) {
                        JourneyData journeyData = (JourneyData)iterator.next();
                        // The id match ignores case, and every matching entry is handled, not just
                        // the first.
                        if (!journeyData.getJourneyId().equalsIgnoreCase(journeyPlannedListActivity.journeyId)) continue;
                        // The delay is subtracted from the stored alarm time. For example, an
                        // alarm time of 10,000,000 with a delay of 600,000 gives 9,400,000.
                        long alarmTime = journeyData.getAlarmTime() - reassessmentDataModel.getDurationDelay();
                        Integer alarmId = journeyData.getAlarmIdForAndroid();
                        if (alarmId == null) {
                            // The cast keeps only the low 32 bits of the current time in
                            // milliseconds, so the new id can be negative.
                            Integer newAlarmId = (int)System.currentTimeMillis();
                            UpdateAlarmData updateAlarmData = new UpdateAlarmData();
                            updateAlarmData.setJourneyId(journeyPlannedListActivity.journeyId);
                            updateAlarmData.setAlarmIdForAndroid(newAlarmId);
                            updateAlarmData.setAlarmIdForIOS("");
                            ArrayList<UpdateAlarmData> arrayList = new ArrayList<UpdateAlarmData>();
                            arrayList.add(updateAlarmData);
                            // With no Android alarm id, nothing is scheduled here. The new id and
                            // the shifted time go to the alarm handler as a one-item list.
                            CallbackHandler.getAlarmHandler(MahindraApplication.getInstance()).submitListRequest(arrayList, alarmTime);
                            continue;
                        }
                        // When the journey already has an Android alarm id, that id is scheduled
                        // directly with the shifted time.
                        AlarmReceiver.scheduleAlarm(journeyPlannedListActivity, new AlarmData(alarmId.intValue(), alarmTime, journeyPlannedListActivity.journeyId));
                    }
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 0: 
        }
        // A null list and an empty list both lead to the empty-state views.
        List journeys = (List)object;
        journeyPlannedListActivity.journeys = journeys;
        if (journeys != null && journeys.size() > 0) {
            journeyPlannedListActivity.binding.recyclerViewJPlannedList.setVisibility(View.VISIBLE);
            journeyPlannedListActivity.binding.ivJourneyListImage.setVisibility(View.INVISIBLE);
            journeyPlannedListActivity.binding.tvNoJourneyPlanFound.setVisibility(View.INVISIBLE);
            // The adapter is stored in checkoutDialog because the delete branch later reads it to
            // remove the swiped row.
            SharedListAdapter adapter = new SharedListAdapter(1);
            adapter.setLabel("dd MMM, yyyy");
            adapter.setSource("hh:mm aa \ndd MMM yyyy");
            adapter.setItems(journeys);
            adapter.setContext(journeyPlannedListActivity);
            journeyPlannedListActivity.checkoutDialog = adapter;
            journeyPlannedListActivity.binding.recyclerViewJPlannedList.setAdapter(adapter);
            journeyPlannedListActivity.checkoutDialog.notifyDataSetChanged();
            // Swiping a row starts a delete, and its response comes back to the default branch of
            // this observer.
            SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(journeyPlannedListActivity, journeyPlannedListActivity, 4);
            new ItemTouchHelper(swipeDeleteCallback).attachToRecyclerView(journeyPlannedListActivity.binding.recyclerViewJPlannedList);
        } else {
            journeyPlannedListActivity.binding.recyclerViewJPlannedList.setVisibility(View.INVISIBLE);
            journeyPlannedListActivity.binding.ivJourneyListImage.setVisibility(View.VISIBLE);
            journeyPlannedListActivity.binding.tvNoJourneyPlanFound.setVisibility(View.VISIBLE);
        }
        journeyPlannedListActivity.hideLoader();
        // Reassessment runs only after a successful list load, and only if the flag is set and the
        // journey id is neither null nor empty.
        if (!journeyPlannedListActivity.reassess) return;
        if (journeyPlannedListActivity.journeyId == null) return;
        if (journeyPlannedListActivity.journeyId.isEmpty()) return;
        journeyPlannedListActivity.showLoader();
        JourneyRequest journeyRequest = new JourneyRequest(journeyPlannedListActivity.journeyId);
        LiveData liveData = new MutableLiveData();
        // The holder posts the reassessment response into liveData. The observer registered next
        // gets it as type 1, bound to the activity's lifecycle.
        ServiceFactory.getInstance().apiService.reassessJourney(MahindraApplication.getInstance().getJwtToken(), journeyRequest).enqueue(new com.cashfree.pg.ui.hidden.dao.SharedHolder(liveData, journeyPlannedListActivity, 26, false));
        liveData.observe(journeyPlannedListActivity, new JourneyListCallback(journeyPlannedListActivity, 1));
    }
}
