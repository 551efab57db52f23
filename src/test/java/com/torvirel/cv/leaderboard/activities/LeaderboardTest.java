package com.torvirel.cv.leaderboard.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.rest.RestResultWithCode;
import com.torvirel.cv.leaderboard.models.DriverRankingModel;
import com.torvirel.cv.leaderboard.models.RankingDataModel;
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Leaderboard and Maxx scores: two drivers completed a trip each, scored by their cars; the owner's
// leaderboard ranks them (each fleet's row opens its own drivers), and a driver sees the own trip's score and
// shares the distance.
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'V7'}, {id:8, vin:'V8'}]"));
        driver = drive(owner, "Ravi", 7, 90);
        drive(owner, "Sunil", 8, 70);
    }

    /** A driver of the vehicle, with a completed trip of 11 km that the car scored. */
    private JsonObject drive(JsonObject owner, String name, int vehicle, int score) {
        JsonObject member = backend.store.insert("users", (JsonObject) JsonParser.parseString("{firstName:'" + name + "', role:2,"
                + " mobileNumber:'98" + vehicle + "', owner:" + owner.get("id") + ", vehicleIds:[" + vehicle + "]}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vehId:'" + vehicle + "', tripStatus:4, startedAt:1000, endedAt:9000,"
                + " owner:" + owner.get("id") + ", driverId:" + member.get("id") + "}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vin:'V" + vehicle + "', startTime:2000, ecoScore:" + score + "}"));
        for (double latitude : new double[]{18.5, 18.6}) {
            backend.store.insert("positions", (JsonObject) JsonParser.parseString("{vin:'V" + vehicle + "', time:" + (latitude == 18.5 ? 2000 : 8000)
                    + ", latitude:" + latitude + ", longitude:73.8, speed:40}"));
        }
        return member;
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theOwnersLeaderboardRanksTheDrivers() throws Exception {
        CVLeaderBoardActivity board = Robolectric.buildActivity(CVLeaderBoardActivity.class).setup().get();
        Jobs.await(() -> "1st".contentEquals(((TextView) board.getBinding().nationalRank).getText()) // the owner's national rank
                && ErrorMessageResolver.INSTANCE.getDriverRankingResult().getValue() instanceof RestResultWithCode);
        RankingDataModel ranking = (RankingDataModel) ((RestResultWithCode) ErrorMessageResolver.INSTANCE.getDriverRankingResult().getValue()).payload;
        DriverRankingModel sunil = ranking.getDriverRanking().get(1);
        assertEquals("Sunil", sunil.getDriverName());
        assertEquals(2, (int) sunil.getFleetRank());
        Jobs.await(() -> board.findViewById(R.id.rv_driver_ranking) != null);
        TextView second = Jobs.row(board.findViewById(R.id.rv_driver_ranking), 1).findViewById(R.id.tv_driver_name);
        assertEquals("Sunil", second.getText().toString()); // one row a driver, not one screen
    }

    @Test
    public void eachFleetRowOpensItsOwnDrivers() throws Exception {
        JsonObject owner = backend.store.first("users", u -> u.get("role").getAsInt() == 1);
        JsonObject manager = JsonParser.parseString("{role:4, firstName:'Meena', profileName:'South fleet', mobileNumber:'9012345601', vehicleIds:[8]}").getAsJsonObject();
        manager.add("owner", owner.get("id"));
        backend.store.insert("users", manager); // Sunil's vehicle is in her fleet, Ravi's in the owner's
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(owner, User.class)); // as the owner's sign-in leaves it
        CVLeaderBoardActivity board = Robolectric.buildActivity(CVLeaderBoardActivity.class).setup().get();
        Jobs.await(() -> "1st".contentEquals(((TextView) board.getBinding().nationalRank).getText()));
        Jobs.touch(((TabLayout) board.getBinding().tabs).getTabAt(1).view);
        ViewPager2 pages = (ViewPager2) board.getBinding().pager;
        Jobs.await(() -> pages.getCurrentItem() == 1 && pages.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                && board.findViewById(R.id.rv_fleet_ranking) != null);
        RecyclerView fleets = board.findViewById(R.id.rv_fleet_ranking);
        Jobs.tap(Jobs.row(fleets, 0)); // both fleets opened: each lists its own driver
        Jobs.tap(Jobs.row(fleets, 1));
        assertEquals("Ravi", firstDriver(Jobs.row(fleets, 0)));
        assertEquals("Sunil", firstDriver(Jobs.row(fleets, 1)));
    }

    /** The name in an opened fleet row's first driver row (below the list's heading). */
    private static String firstDriver(View fleetRow) throws InterruptedException {
        RecyclerView drivers = fleetRow.findViewById(R.id.rv_driver_ranking);
        return ((TextView) Jobs.row(drivers, 1).findViewById(R.id.tv_driver_name)).getText().toString();
    }

    @Test
    public void aDriverSeesTheTripsScoreAndTheDistance() throws Exception {
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(driver));
        CVMaxxScoreSummaryActivity scores = Robolectric.buildActivity(CVMaxxScoreSummaryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) scores.getBinding().scoreList;
        Jobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        LeaderboardShareActivity share = Robolectric.buildActivity(LeaderboardShareActivity.class).setup().get();
        Jobs.await(() -> "11".contentEquals(share.getBinding().tvDetailTwo.getText()));
        Jobs.touch(share.getBinding().clBody); // Share: the card, captured, goes to the share sheet
        Jobs.await(() -> share.getSupportFragmentManager().findFragmentByTag(share.getString(R.string.title_activity_trip_summary_detail)) != null);
    }
}
