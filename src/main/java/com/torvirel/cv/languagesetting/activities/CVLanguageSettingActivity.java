/*
 * Screen that lists six app languages and lets the user pick one. onCreate reads the stored
 * language and builds the item list. It hands that list, with this activity as source and context,
 * to a SharedListAdapter shown in a vertical RecyclerView. Row clicks are handled in
 * LanguageViewHolder, which casts the adapter's context back to this activity. The progress-hide,
 * action and back callbacks each just close the screen.
 */
package com.torvirel.cv.languagesetting.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.languagesetting.adapters.LanguageSelectionListener;
import com.torvirel.cv.languagesetting.model.LanguageItem;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;

import java.util.ArrayList;

public class CVLanguageSettingActivity extends BaseActivity2 implements ProgressHost, ActionListener, LanguageSelectionListener {
    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onAction2() {
        finish();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvlanguage_setting);
        TitleBarView titleBarView = findViewById(R.id.cv_language_setting_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.language_setting), false);

        // Falls back to "en" when nothing is stored or the encrypted preferences cannot be opened,
        // so the adapter gets a code even on first launch.
        String language = LanguagePreferences.fetchAppLanguage(this.getApplicationContext());

        // Each item pairs a display name with the code that setAppLanguage applies; these codes
        // are the same keys LanguageMapper.getLanguageByCode maps.
        ArrayList<LanguageItem> item = new ArrayList<>();
        item.add(new LanguageItem("English","en"));
        item.add(new LanguageItem("हिंदी","hi"));
        item.add(new LanguageItem("తెలుగు","te"));
        item.add(new LanguageItem("தமிழ்","ta"));
        item.add(new LanguageItem("ಕನ್ನಡ","kn"));
        item.add(new LanguageItem("മലയാളം","ml"));

        RecyclerView recyclerView = findViewById(R.id.cv_language_setting_list);
        SharedListAdapter adapter = new SharedListAdapter(12);
        adapter.setItems(item);
        adapter.setSource(this);
        // LanguageViewHolder casts this context to LanguageSelectionListener and then to
        // CVLanguageSettingActivity, so it must be this activity, not the application context.
        adapter.setContext(this);
        adapter.setLabel(language);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // setHasFixedSize tells RecyclerView that item changes do not alter the view's own size,
        // which lets it skip re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }
}
