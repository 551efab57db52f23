package com.torvirel.adrenox.help.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.emanual.activities.EmanualCommonVideoListActivity;
import com.torvirel.adrenox.emanual.activities.EmanualCustomVideoPlayer;
import com.torvirel.adrenox.requestaccess.activities.PrivacyPolicyActivity;
import com.torvirel.adrenox.requestaccess.activities.TermsAndConditionsActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Help's e-manual: the server's videos are listed by priority, and a video opens in the player;
// Help's terms and privacy rows show the server's pages.
@RunWith(RobolectricTestRunner.class)
public class EmanualTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        video("{videoId:2, priority:2, title:'Checking tyres', description:'Tyres', url:'https://www.youtube.com/watch?v=tyre22',"
                + " category:{categoryId:1, categoryName:'Care'}}");
        video("{videoId:1, priority:1, title:'Starting the engine', description:'Start', url:'https://www.youtube.com/watch?v=start11',"
                + " category:{categoryId:2, categoryName:'Driving'}}");
    }

    private void video(String json) {
        backend.store.insert("emanual_videos", JsonParser.parseString(json).getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aVideoOpensFromTheList() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Jobs.row(help.findViewById(R.id.rv_help_list), 3); // all four entries are laid out, not one filling the list
        Jobs.row(help.findViewById(R.id.rv_help_list), 0).performClick();
        EmanualCommonVideoListActivity videos = Jobs.follow(help, EmanualCommonVideoListActivity.class);
        RecyclerView list = videos.findViewById(R.id.card__recycler_view);
        assertEquals("Starting the engine", ((TextView) Jobs.row(list, 0).findViewById(R.id.text_view_video_description)).getText().toString());

        Jobs.row(list, 1).performClick();
        EmanualCustomVideoPlayer player = Jobs.follow(videos, EmanualCustomVideoPlayer.class);
        assertEquals("https://www.youtube.com/watch?v=tyre22", player.getIntent().getStringExtra("videoId"));
    }

    @Test
    public void theTermsAndPrivacyPagesAreTheServers() throws Exception {
        backend.store.insert("pages", JsonParser.parseString("{name: 'terms-and-conditions', html: '<p>Terms of use</p>'}").getAsJsonObject());
        backend.store.insert("pages", JsonParser.parseString("{name: 'privacy-policy', html: '<p>Privacy notice</p>'}").getAsJsonObject());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Jobs.touch(Jobs.row(help.findViewById(R.id.rv_help_list), 2));
        TermsAndConditionsActivity terms = Jobs.follow(help, TermsAndConditionsActivity.class);
        assertEquals("<p>Terms of use</p>", Jobs.page(terms.findViewById(R.id.wvTermsCondition)));
        Jobs.touch(Jobs.row(help.findViewById(R.id.rv_help_list), 3));
        PrivacyPolicyActivity privacy = Jobs.follow(help, PrivacyPolicyActivity.class);
        assertEquals("<p>Privacy notice</p>", Jobs.page(privacy.findViewById(R.id.wvPrivacyPolicy)));
    }
}
