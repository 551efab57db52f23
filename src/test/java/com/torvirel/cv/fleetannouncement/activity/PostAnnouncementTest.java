package com.torvirel.cv.fleetannouncement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.fleetannouncement.adapters.ProfileViewHolder;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Fleet announcements: the owner writes a poll to everybody, it shows in the owner's list and is voted
// on there, and its results open from the poll's pushed notification tapped with the app closed or running; the owner likes, comments on and deletes an announcement.
@RunWith(RobolectricTestRunner.class)
public class PostAnnouncementTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(Jobs.signIn(backend, 1), User.class));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aPostedPollShowsInTheListAndIsVotedOn() throws Exception {
        ActivityController<CVFleetAnnouncementHomeActivity> home = Robolectric.buildActivity(CVFleetAnnouncementHomeActivity.class).setup();
        Jobs.click(home.get(), R.id.btn_create_announcement);
        CVCreateAnnouncementActivity create = Jobs.follow(home.get(), CVCreateAnnouncementActivity.class);
        Jobs.await(() -> create.getSelectedQuestionType() != null);
        assertEquals(0, Jobs.top(create.binding.titleBar));
        create.binding.input3.setText("Which day for the team lunch?");
        create.binding.linkInput.setText("Vote by Friday");
        Jobs.touch(create.binding.messageInput); // the audience: its sheet, kept as it is
        saveSheet(R.id.audience_save_btn);
        Jobs.touch(create.binding.input1); // the poll's end: its day, then its time
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        day.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        day.onClick(day, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(16, 30);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        Jobs.touch(create.binding.titleInput); // add a poll
        Jobs.touch(create.binding.input2); // its question type
        Jobs.touch(ShadowDialog.getLatestDialog().findViewById(R.id.question_multi_radio));
        saveSheet(R.id.question_save_btn);
        ((EditText) Jobs.row(create.binding.recyclerView, 0).findViewById(R.id.poll_entry_text)).setText("Saturday");
        ((EditText) Jobs.row(create.binding.recyclerView, 1).findViewById(R.id.poll_entry_text)).setText("Sunday");
        assertEquals("Submit", create.binding.sendButton.getText().toString());
        Jobs.touch(create.binding.sendButton);
        Jobs.await(create::isFinishing);
        JsonObject poll = backend.store.all("announcements").get(0);
        assertEquals("ALL", poll.get("audience").getAsString());
        assertEquals(1, poll.get("pollQuestionType").getAsInt());

        home.pause().resume();
        RecyclerView list = home.get().findViewById(R.id.rv_announcements);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(create.getString(R.string.cv_created_by, "You"), ((TextView) Jobs.row(list, 0).findViewById(R.id.tv_poll_created_by)).getText().toString());
        home.pause().stop().destroy(); // the announcement results are app-wide: this screen stops taking them

        JsonObject driver = Jobs.signIn(backend, 2); // a driver of the fleet votes
        driver.add("owner", backend.store.all("users").get(0).get("id"));
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(driver, User.class));
        ActivityController<CVFleetAnnouncementHomeActivity> driverHome = Robolectric.buildActivity(CVFleetAnnouncementHomeActivity.class).setup();
        RecyclerView polls = driverHome.get().findViewById(R.id.rv_announcements);
        Jobs.await(() -> polls.getAdapter().getItemCount() == 1);
        Jobs.row(Jobs.row(polls, 0).findViewById(R.id.rv_poll_questions), 1).findViewById(R.id.vote_checkbox).performClick();
        Jobs.await(() -> backend.store.all("announcement_answers").size() == 1);
        assertEquals(2, backend.store.all("announcement_answers").get(0).get("pollValId").getAsInt());
        driverHome.pause().stop().destroy();
        RemoteMessage push = new RemoteMessage.Builder("app").addData("alerttype", "3200").addData("alertid", "61").addData("title", "New poll")
                .addData("body", "Which day for the team lunch?").addData("poll_id", poll.get("id").getAsString()).build();
        ActivityController<CVFleetAnnouncementDetailsActivity> details = Robolectric.buildActivity(CVFleetAnnouncementDetailsActivity.class,
                Shadows.shadowOf(Jobs.homeFromPush(push, 61, CVDriverHomeActivity.class)).getNextStartedActivity()).setup(); // the app wasn't running
        Jobs.await(details.get()::getLoaded);
        assertEquals(0, Jobs.top(details.get().findViewById(R.id.fa_driver_title_bar)));
        assertEquals("Which day for the team lunch?", details.get().getBinding().getTitle().getText().toString());
        RecyclerView results = details.get().getBinding().getData().attachmentsRecycler;
        ProfileViewHolder sunday = (ProfileViewHolder) results.getChildViewHolder(Jobs.row(results, 1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the row's binding runs on the next frame
        assertEquals(100, sunday.binding.percentProgress.getProgress());
        details.pause().stop().destroy();
        Robolectric.buildService(MahindraFirebaseMessagingService.class).create().get().onMessageReceived(push); // pushed again, the app running
        NotificationManager manager = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(61).contentIntent).getSavedIntent();
        Intent opened = Shadows.shadowOf(Robolectric.buildActivity(NotificationActivity.class, tap).setup().get()).getNextStartedActivity();
        assertEquals(CVFleetAnnouncementDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(poll.get("id").getAsString(), opened.getStringExtra("poll_id"));
    }

    /** The open sheet's Save, touched: the sheet closes. */
    private static void saveSheet(int save) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Save", ((TextView) sheet.findViewById(save)).getText().toString());
        Jobs.touch(sheet.findViewById(save));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anAnnouncementIsLikedCommentedAndDeleted() throws Exception {
        JsonObject owner = backend.store.all("users").get(0);
        JsonObject posted = JsonParser.parseString("{title:'Tyre check on Monday', description:'All trucks report to Bay 3', audience:'ALL',"
                + " createdDate:'2026-12-14 09:00:00'}").getAsJsonObject();
        posted.add("owner", owner.get("id"));
        posted.add("createdById", owner.get("id"));
        backend.store.insert("announcements", posted);
        ActivityController<CVFleetAnnouncementHomeActivity> home = Robolectric.buildActivity(CVFleetAnnouncementHomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.rv_announcements);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        Jobs.row(list, 0).findViewById(R.id.iv_like).performClick();
        Jobs.await(() -> Integer.valueOf(1).equals(home.get().fleetAnnouncementAdapter.getAnnouncementList().get(0).getLikeCount()));
        assertEquals("1", ((TextView) Jobs.row(list, 0).findViewById(R.id.tv_like_count)).getText().toString());

        Jobs.row(list, 0).findViewById(R.id.tv_comment).performClick();
        ActivityController<CVAnnouncementCommentDetailsActivity> opened = Robolectric.buildActivity(CVAnnouncementCommentDetailsActivity.class,
                Shadows.shadowOf(home.get()).getNextStartedActivity()).setup();
        CVAnnouncementCommentDetailsActivity comments = opened.get();
        assertEquals("Tyre check on Monday", ((TextView) comments.findViewById(R.id.poll_title)).getText().toString());
        assertEquals(comments.getString(R.string.cv_created_by, "You"), ((TextView) comments.findViewById(R.id.tv_creator)).getText().toString());
        ((EditText) comments.findViewById(R.id.et_write_comment)).setText("Bay 3 is full, use Bay 4");
        assertEquals("Send", ((TextView) comments.findViewById(R.id.bt_send_comment)).getText().toString());
        Jobs.touch(comments.findViewById(R.id.bt_send_comment));
        RecyclerView said = comments.findViewById(R.id.rv_poll_comments);
        Jobs.await(() -> said.getAdapter().getItemCount() == 1);
        assertEquals("Bay 3 is full, use Bay 4", backend.store.all("announcement_comments").get(0).get("commentValue").getAsString());
        Jobs.click(comments, R.id.tv_like_count);
        CVLikeDislikeListActivity reactions = Jobs.follow(comments, CVLikeDislikeListActivity.class);
        Jobs.await(() -> reactions.getCounts().get(0) == 1);

        Jobs.row(list, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(backend.store.all("announcements").isEmpty());
        opened.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
