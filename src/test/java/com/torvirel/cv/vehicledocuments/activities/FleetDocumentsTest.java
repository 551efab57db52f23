package com.torvirel.cv.vehicledocuments.activities;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.LocalDate;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The fleet's documents: the owner sees each document type's counts by status, adds another document, and it counts as valid.
@RunWith(RobolectricTestRunner.class)
public class FleetDocumentsTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN007', encryptVin:'ENC7', registrationNumber:'MH12AB1234'},"
                + "{id:8, vin:'MA1VIN008', encryptVin:'ENC8', registrationNumber:'MH12AB5678'}]"));
        for (int type = 1; type <= 5; type++) backend.store.insert("documentTypes", JsonParser.parseString("{typeId:" + type + "}").getAsJsonObject());
        JsonObject insurance = JsonParser.parseString("{vin:'MA1VIN007', documentType:1, title:'Policy', expiryDate:'"
                + LocalDate.now().minusDays(3) + "'}").getAsJsonObject();
        insurance.add("ownerId", owner.get("id"));
        backend.store.insert("documents", insurance);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static String count(CVConsolidateDocumentListActivity list, int row, int id) {
        RecyclerView.ViewHolder holder = list.documentAdapter.createViewHolder(list.recyclerView, row);
        list.documentAdapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anAddedDocumentCountsAsValid() throws Exception {
        CVConsolidateDocumentListActivity list = Robolectric.buildActivity(CVConsolidateDocumentListActivity.class).setup().get();
        Jobs.await(() -> list.documentAdapter.items != null);
        assertEquals("1", count(list, 0, R.id.cd_expired));
        assertEquals("1", count(list, 0, R.id.cd_not_available));
        assertEquals("0", count(list, 4, R.id.cd_valid));

        CVAddOtherDocumentActivity add = Robolectric.buildActivity(CVAddOtherDocumentActivity.class).setup().get();
        add.getBinding().etDisplayName.setText("Permit");
        add.getBinding().etDocTitle.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate nextYear = LocalDate.now().plusYears(1);
        picker.getDatePicker().updateDate(nextYear.getYear(), nextYear.getMonthValue() - 1, nextYear.getDayOfMonth());
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        add.getBinding().buttonSave.performClick();
        Jobs.await(add::isFinishing);

        list.onRefresh();
        Jobs.await(() -> count(list, 4, R.id.cd_valid).equals("1"));
        assertEquals("Permit", backend.store.first("documents", d -> d.get("documentType").getAsInt() == 5).get("title").getAsString());
    }
}
