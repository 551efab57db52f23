/*
 * Shows a dialog with an image and one action button whose label and target come from the intent
 * extras. readIntentExtras fills the five string fields from either the launching intent or a new
 * one, and updateActionButton then loads the image and picks the label. onClick reads the same
 * fields with the same branch order, so the label shown matches what a click does: open the audio
 * screen, open the video screen, or open a URL with ACTION_VIEW, and then finish.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.bluesensepluscv.R;

public class ManufactureUpdateDialogActivity extends BaseActivity2 implements View.OnClickListener {

    public ImageView adImage;
    public Button actionButton;

    public String bitmapImageUrl;
    public String audioVideoUrl;
    public String subEventType;
    public String alertName;
    public String knowMoreUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manufacture_update_dialog);
        // A touch outside does not dismiss the dialog; only the close icon or the action button
        // ends it.
        setFinishOnTouchOutside(false);

        readIntentExtras(getIntent());

        adImage = (ImageView) findViewById(R.id.iv_mu_image);

        ImageView closeButton = (ImageView) findViewById(R.id.iv_mu_close);
        closeButton.setOnClickListener(this);

        actionButton = (Button) findViewById(R.id.btn_audio_video_know_more);
        actionButton.setOnClickListener(this);

        updateActionButton();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        updateActionButton();
    }

    public final void readIntentExtras(Intent intent) {
        alertName = intent.getStringExtra("alert_name");
        bitmapImageUrl = intent.getStringExtra("MuBitmapImage");
        subEventType = intent.getStringExtra("MuSubEventType");
        audioVideoUrl = intent.getStringExtra("MuAudioVideoUrl");
        knowMoreUrl = intent.getStringExtra("MuKnowMoreUrl");
    }

    public final void updateActionButton() {
        ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(bitmapImageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(adImage);
        // The button is made visible first so that a GONE set for an earlier intent is undone when
        // onNewIntent runs this again.
        actionButton.setVisibility(View.VISIBLE);

        // A non-empty media URL takes precedence, and subEventType must then be non-null; for
        // example, "Video Ad" lowercases to "video ad" and gets the video label. The know-more
        // label is used only when there is no media URL.
        if (audioVideoUrl != null && !audioVideoUrl.isEmpty()) {
            if (subEventType.toLowerCase().contains("audio")) {
                actionButton.setText(getString(R.string.mu_dialog_audio_button_text));
            } else if (subEventType.toLowerCase().contains("video")) {
                actionButton.setText(getString(R.string.mu_dialog_video_button_text));
            } else if (subEventType.contains("Static Ads")) {
                actionButton.setText(getString(R.string.mu_dialog_know_more_button_text));
            } else {
                actionButton.setVisibility(View.GONE);
            }
        } else if (knowMoreUrl != null && !knowMoreUrl.isEmpty()) {
            actionButton.setText(getString(R.string.mu_dialog_know_more_button_text));
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_mu_close) {
            finish();
        } else if (v.getId() == R.id.btn_audio_video_know_more) {
            // Reached with an empty media URL only when the button is visible, which in that case
            // requires a non-empty knowMoreUrl.
            if (audioVideoUrl == null || audioVideoUrl.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(knowMoreUrl)));
                finish();
            } else if (subEventType.toLowerCase().contains("audio")) {
                // The extras use the same keys that AudioAdActivity reads in onCreate and
                // onNewIntent.
                Intent intent = new Intent(ManufactureUpdateDialogActivity.this, AudioAdActivity.class);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("MuBitmapImage", bitmapImageUrl);
                intent.putExtra("MuAudioVideoUrl", audioVideoUrl);
                startActivity(intent);
                finish();
            } else if (subEventType.toLowerCase().contains("video")) {
                // The video screen gets the name and URL but no image extra.
                Intent intent = new Intent(ManufactureUpdateDialogActivity.this, VideoAdActivity.class);
                intent.putExtra("alert_name", alertName);
                intent.putExtra("MuAudioVideoUrl", audioVideoUrl);
                startActivity(intent);
                finish();
            } else if (subEventType.contains("Static Ads")) {
                // Static ads open the know-more URL when it is set and fall back to the media URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(knowMoreUrl != null && !knowMoreUrl.isEmpty() ? knowMoreUrl : audioVideoUrl)));
                finish();
            }
        }
    }
}
