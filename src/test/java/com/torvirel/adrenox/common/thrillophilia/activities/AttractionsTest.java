package com.torvirel.adrenox.common.thrillophilia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Attractions near a journey's destination: the nearest show, and one opens with its description; its star adds it
// to the sightseeing.
@RunWith(RobolectricTestRunner.class)
public class AttractionsTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        tour("{name:'Brindavan Gardens walk', latitude:12.4216, longitude:76.5727, rating:'4.4', images:{}, description:'Evening fountains'}");
        tour("{name:'Chamundi Hill trek', latitude:12.2724, longitude:76.6730, rating:'4.6', images:{}, description:'Steps to the temple'}");
        tour("{name:'Goa beach walk', latitude:15.4909, longitude:73.8278, rating:'4.5', images:{}, description:'Far away'}");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private void tour(String json) {
        backend.store.insert("tours", (JsonObject) JsonParser.parseString(json));
    }

    @Test
    public void theNearestAttractionsShowAndOneOpens() throws Exception {
        // As the journey summary's explore button opens it.
        ThrillophiliaHomeActivity home = Robolectric.buildActivity(ThrillophiliaHomeActivity.class,
                new Intent(MahindraApplication.appContext, ThrillophiliaHomeActivity.class)
                        .putExtra("destinationObj", new Destination(12.3052, 76.6552, "Mysuru Palace"))).setup().get();
        Jobs.await(() -> home.adapter != null);
        assertEquals(2, home.adapter.getItemCount());
        TextView first = Jobs.row(home.recyclerView, 0).findViewById(R.id.tvVisitPlaceName);
        assertEquals("Chamundi Hill trek", first.getText().toString());

        Jobs.row(home.recyclerView, 0).findViewById(R.id.ivVisitPlaceThumbnail).performClick();
        AttractionDetailsActivity details = Jobs.follow(home, AttractionDetailsActivity.class);
        Jobs.await(() -> details.binding.descriptionText.getText().toString().startsWith("Steps to the temple"));
        Jobs.touch(details.binding.primaryImage); // its star adds it to the sightseeing
        assertTrue(details.binding.primaryImage.getHeight() > 0); // the star shows
        shadowOf(home).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("Done", home.binding.titleBar.textEditJourneyPlan.getText().toString());
        Jobs.touch(Jobs.row(home.recyclerView, 0).findViewById(R.id.ivSaveVisitedPlace)); // its star on the list takes it off again
        assertEquals("", home.binding.titleBar.textEditJourneyPlan.getText().toString());
    }
}
