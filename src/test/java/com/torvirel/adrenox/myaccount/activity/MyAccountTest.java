package com.torvirel.adrenox.myaccount.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// My Account of a signed-in owner: edit the profile and see it, log out, delete the account.
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    private Backend backend;
    private JsonObject user;
    private String token;
    private MyAccountActivity account;

    @Before
    public void openMyAccount() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        user.addProperty("displayName", "Asha");
        user.addProperty("email", "asha@example.com");
        token = EncryptedPreferences.getString(MahindraApplication.appContext, "JWTTOKEN");
        account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Jobs.await(() -> "Asha".contentEquals(account.mRefTextViewName.getText()));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void userEditsTheProfileAndSeesIt() throws Exception {
        Jobs.click(account, R.id.iv_navigate_to_edit);
        EditUserProfileActivity edit = Jobs.follow(account, EditUserProfileActivity.class);
        Jobs.touch(edit.expiryDateField); // the licence's expiry date: one touch opens its picker
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        edit.displayNameEditText.setText("Asha Rao");
        edit.emailEditText.setText("asha.rao@example.com");
        edit.saveButton.performClick();
        Jobs.await(edit::isFinishing);

        shadowOf(account).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Jobs.await(() -> "Asha Rao".contentEquals(account.mRefTextViewName.getText()));
        assertEquals("asha.rao@example.com", account.mRefTextViewEmailId.getText().toString());
        assertEquals("asha.rao@example.com", user.get("email").getAsString());
    }

    @Test
    public void userLogsOutToTheLoginScreen() throws Exception {
        Jobs.click(account, R.id.btn_logout);
        CommonHelper.alertDialog.findViewById(R.id.common_alert_positiveButton).performClick();
        Jobs.await(account::isFinishing);

        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginSignActivity.class.getName(), next.getComponent().getClassName());
        assertNull(backend.store.userForToken(token));
    }

    @Test
    public void userDeletesTheAccount() throws Exception {
        RecyclerView options = account.findViewById(R.id.rv_account_list);
        Jobs.row(options, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(account::isFinishing);

        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginSignActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("deleteAccount"));
        assertTrue(backend.store.all("users").isEmpty());
    }
}
