/*
 * Keeps a ViewPager2 page's title bar in step with the selected page. Page 0 shows the
 * people-who-liked header, and every other page shows the people-who-disliked header. Both headers
 * use the same arrow icon and pass false as the last argument.
 */
package com.torvirel.cv.fleetannouncement.activity;

import com.torvirel.adrenox.databinding.LdaBinding;
import com.torvirel.bluesensepluscv.R;

public final class LikeDislikePageCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final LdaBinding binding;
    public final CVLikeDislikeListActivity  activity;

    public LikeDislikePageCallback(LdaBinding binding, CVLikeDislikeListActivity  activity) {
        this.binding = binding;
        this.activity = activity;
    }

    // Updates the title to match the selected page.
    @Override
    public final void onPageSelected(int position) {
        // Any position other than 0, such as 1 or higher, falls through to the disliked title.
        if (position == 0) {
           this.binding.titleBar.setHeader(R.drawable.ic_arrow_18, this.activity.getString(R.string.cv_people_who_liked), false);
        } else {
           this.binding.titleBar.setHeader(R.drawable.ic_arrow_18, this.activity.getString(R.string.cv_people_who_disliked), false);
        }
    }
}
