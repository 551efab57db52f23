package com.torvirel.cv.fleetannouncement.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Post a fleet announcement: the owner writes one to everybody, and it shows in the owner's list.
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
    public void aPostedAnnouncementShowsInTheList() throws Exception {
        ActivityController<CVFleetAnnouncementHomeActivity> home = Robolectric.buildActivity(CVFleetAnnouncementHomeActivity.class).setup();
        Jobs.click(home.get(), R.id.btn_create_announcement);
        CVCreateAnnouncementActivity create = Jobs.follow(home.get(), CVCreateAnnouncementActivity.class);
        Jobs.await(() -> create.getSelectedQuestionType() != null);
        create.binding.input3.setText("Diesel price up");
        create.binding.linkInput.setText("Fill up before Friday");
        create.binding.sendButton.performClick();
        Jobs.await(create::isFinishing);

        home.pause().resume();
        Jobs.await(() -> home.get().fleetAnnouncementAdapter.getAnnouncementList().size() == 1);
        FleetAnnouncementModel shown = home.get().fleetAnnouncementAdapter.getAnnouncementList().get(0);
        assertEquals("Diesel price up", shown.getTitle());
        assertEquals("Asha", shown.getCreatedBy().getCreatedByName());
    }
}
