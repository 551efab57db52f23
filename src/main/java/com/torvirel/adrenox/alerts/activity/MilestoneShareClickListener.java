/*
 * Click handler for the milestone achievement dialog. Action 0 renders the dialog's root layout to
 * a PNG in the external cache directory, turns that file into a content URI through FileProvider,
 * and opens a share fragment that reads the URI from a static field. Any other action acts as a
 * back press. If writing the image fails, a toast appears and no share sheet opens.
 */
package com.torvirel.adrenox.alerts.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torvirel.adrenox.alerts.fragment.ShareMilestoneAchievementFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MilestoneShareClickListener implements View.OnClickListener {

    public final int actionType;
    public final MilestoneAchievementNotificationDialogActivity activity;

    public MilestoneShareClickListener(MilestoneAchievementNotificationDialogActivity activity, int act) {
        actionType = act;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MilestoneAchievementNotificationDialogActivity act = activity;
        switch (actionType) {
            case 0: {
                int DEFAULT_VALUE = MilestoneAchievementNotificationDialogActivity.DEFAULT_VALUE;
                // The "." child resolves to the external cache directory itself; mkdirs creates it
                // if absent before the file is written.
                File folder = new File(act.getExternalCacheDir(), ".");
                File file = null;
                folder.mkdirs();
                // The file name carries the activity's distance, so sharing the same distance
                // again overwrites the earlier image.
                String imagePath = "MilestoneAchievement" + act.distance + "kms.png";
                file = new File(folder, imagePath);
                try {
                    // binding.root is cast to LinearLayout, so the dialog's root view must be one
                    // or this throws ClassCastException.
                    Bitmap bitmap = android.support.v4.media.session.ScreenHelpers.drawToBitmap((LinearLayout) act.binding.root);
                    try (FileOutputStream fileOut = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value 100 has no effect;
                        // try-with-resources closes the stream even if compress throws.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
                        fileOut.flush();
                    }
                } catch (IOException e) {
                    e.getMessage();
                    Toast.makeText(act, "Could not save the image to share", Toast.LENGTH_SHORT).show();
                    // Leaving the switch here skips the share step, since there is no file to hand
                    // out.
                    break;
                }
                // FileProvider throws IllegalArgumentException unless a provider with authority
                // packageName + ".provider" is declared and its paths cover the cache file.
                Uri uri = FileProvider.getUriForFile(act,
                        act.getApplicationContext().getPackageName() + ".provider", file);
                // The URI is set on a static field before the fragment is created, so the fragment
                // reads it from there rather than from arguments.
                ShareMilestoneAchievementFragment.shareImageUri = uri;
                ShareMilestoneAchievementFragment fragment = new ShareMilestoneAchievementFragment();
                fragment.show(act.getSupportFragmentManager(),"MilestoneAchievement");
                break;
            }
            default: {
                int DEFAULT_VALUE = MilestoneAchievementNotificationDialogActivity.DEFAULT_VALUE;
                act.onBackPressed();
                break;
            }
        }
    }
}
