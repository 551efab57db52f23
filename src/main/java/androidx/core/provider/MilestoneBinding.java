package androidx.core.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * App helper: the views of the milestone achievement dialog, found by
 * MilestoneAchievementNotificationDialogActivity before it shows the layout.
 */
public final class MilestoneBinding {

    public final LinearLayout root;
    public final View ivClosePopup;
    public final View ivShareMilestone;
    public final LinearLayout milestoneLayout;
    public final View tvMilestoneDistance;
    public final View tvPlaceName;
    /** The layout's kind, as the dialogs that build bindings this way number them. */
    public final int kind;

    public MilestoneBinding(LinearLayout rootView, ImageView ivClosePopup, ImageView ivShareMilestone,
                            LinearLayout milestoneLayout, TextView tvMilestoneDistance, TextView tvPlaceName, int kind) {
        this.root = rootView;
        this.ivClosePopup = ivClosePopup;
        this.ivShareMilestone = ivShareMilestone;
        this.milestoneLayout = milestoneLayout;
        this.tvMilestoneDistance = tvMilestoneDistance;
        this.tvPlaceName = tvPlaceName;
        this.kind = kind;
    }
}
