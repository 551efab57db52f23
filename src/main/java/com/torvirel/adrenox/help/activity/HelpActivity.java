/*
 * Shows the help screen: a title bar and a vertical list of four localized help entries, handed to
 * a MultiViewAdapter created with the value 3. The adapter's items are this activity's list, and
 * both its host and its extra point at this activity. HelpViewHolder reads these to start other
 * screens and to make location requests. The hideProgress and onAction2 callbacks each run the
 * default back behaviour, just as onBackPressed does.
 */
package com.torvirel.adrenox.help.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.help.HelpContract;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity implements ProgressHost, ActionListener, HelpContract {


    public RecyclerView helpList;
    /**
     * Holds only the four entry strings in insertion order. HelpViewHolder picks a row's target by
     * comparing the row text with the same string resources.
     */
    public final ArrayList helpItems = new ArrayList();
    public static final int DEFAULT_INT =0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.help_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_help), false);

        helpList=findViewById(R.id.rv_help_list);

        // Row order follows these adds. If a resource's text changes, the holder's comparisons
        // still match, because both sides read the same resource.
        helpItems.add(getResources().getString(R.string.help_e_manual_text));
        helpItems.add(getResources().getString(R.string.help_create_enquiry_text));
        helpItems.add(getResources().getString(R.string.help_terms_and_condition));
        helpItems.add(getResources().getString(R.string.privacy_policy));

        // A vertical list with the default item animator, set through shared view helpers.
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(helpList, 1);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(helpList);
        helpList.setHasFixedSize(true);
        MultiViewAdapter adapter = new MultiViewAdapter(3);
        adapter.items = helpItems;
        // The holder casts host to Context and extra to HelpActivity, so both must be this
        // activity.
        adapter.host = this;
        adapter.extra = this;
        helpList.setAdapter(adapter);
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        // Hiding progress here leaves the screen, the same as a back press.
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        // The second action also acts as back, so every exit path goes through the default back
        // handling.
        super.onBackPressed();
    }
}
