package com.torvirel.adrenox.fueldiary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The fuel diary's store: a log is kept once per fuelLogId, and an upgrade starts it afresh.
@RunWith(RobolectricTestRunner.class)
public class ConnectDatabaseHelperTest {

    private static ContentValues log(String id, String cost) {
        ContentValues v = new ContentValues();
        v.put("fuelLogId", id);
        v.put("vin", "VIN1");
        v.put("totalCost", cost);
        return v;
    }

    @Test
    public void keepsOneLogPerIdAndUpgradeEmptiesTheDiary() {
        ConnectDatabaseHelper.instance = null;
        SQLiteDatabase db = ConnectDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getWritableDatabase();
        assertTrue(db.insert("fueldiary", null, log("L1", "1200")) > 0);
        assertEquals(-1, db.insert("fueldiary", null, log("L1", "900")));
        try (Cursor c = db.rawQuery("SELECT totalCost FROM fueldiary WHERE fuelLogId = ?", new String[] {"L1"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("1200", c.getString(0));
        }
        ConnectDatabaseHelper.instance.onUpgrade(db, 1, 2);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM fueldiary", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
