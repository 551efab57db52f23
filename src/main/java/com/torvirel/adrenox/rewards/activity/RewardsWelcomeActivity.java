/*
 * Shows the rewards welcome screen, whose register handler opens the registration screen and
 * forwards the Username extra this screen was started with, which registration uses in its
 * greeting.
 */
package com.torvirel.adrenox.rewards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public class RewardsWelcomeActivity extends BaseActivity implements ProgressHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_welcome);
        TitleBarView titleBarView = findViewById(R.id.title_rewards);
        titleBarView.setRewardTitleImage(R.drawable.ic_rewards_title_logo);
    }

    public void register(View v) {
        Intent intent = new Intent(this, RewardsRegistrationActivity.class);
        // Passed on unchanged, so a missing extra arrives there as null.
        intent.putExtra("Username", getIntent().getStringExtra("Username"));
        startActivity(intent);
    }
}
