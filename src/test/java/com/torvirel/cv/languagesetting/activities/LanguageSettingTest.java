package com.torvirel.cv.languagesetting.activities;

import static org.junit.Assert.assertEquals;

import android.app.LocaleManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.languagesetting.adapters.LanguageViewHolder;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Choose the app language: the tapped language is applied and kept, and shows as chosen next time.
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {
    private Backend backend;

    @Before
    public void startApp() throws Exception {
        backend = Jobs.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static LanguageViewHolder row(CVLanguageSettingActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.cv_language_setting_list);
        return (LanguageViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theChosenLanguageIsAppliedAndKept() throws Exception {
        CVLanguageSettingActivity screen = Robolectric.buildActivity(CVLanguageSettingActivity.class).setup().get();
        Jobs.row(screen.findViewById(R.id.cv_language_setting_list), 5); // all six languages show
        assertEquals(View.VISIBLE, row(screen, 0).selectIcon.getVisibility());
        row(screen, 1).itemView.performClick();

        assertEquals("hi", LanguagePreferences.fetchAppLanguage(MahindraApplication.appContext));
        LocaleManager locales = MahindraApplication.appContext.getSystemService(LocaleManager.class);
        assertEquals("hi", locales.getApplicationLocales().get(0).getLanguage());
        CVLanguageSettingActivity again = Robolectric.buildActivity(CVLanguageSettingActivity.class).setup().get();
        assertEquals(View.GONE, row(again, 0).selectIcon.getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).selectIcon.getVisibility());
    }
}
