package androidx.appcompat.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper;
import com.torvirel.adrenox.fueldiary.models.Coordinates;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.models.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * App helper: the local fuel diary store (table fueldiary of ConnectDatabaseHelper) that the
 * application and the fuel screens hold. readAll() reads every entry, isNew() tells whether an entry is
 * new, update() updates one and setImagePath() records its bill image.
 */
public final class FuelDiaryStore {
    public static final String TABLE = "fueldiary";

    public final Context context;

    public FuelDiaryStore(Context context) {
        this.context = context;
    }

    /** Every stored fuel entry, latest refill first. */
    public List<FuelLog> readAll() {
        List<FuelLog> logs = new ArrayList<>();
        SQLiteDatabase db = ConnectDatabaseHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = db.query(TABLE, null, null, null, null, null, "refillDate DESC")) {
            while (cursor.moveToNext()) {
                Location location = new Location();
                location.setAddressString(text(cursor, "address"));
                Coordinates coordinates = new Coordinates();
                coordinates.setLat(decimal(cursor, "latitude"));
                coordinates.setLon(decimal(cursor, "longitude"));
                location.setCoordinates(coordinates);
                logs.add(new FuelLog(text(cursor, "fuelLogId"), text(cursor, "username"), text(cursor, "vin"),
                        text(cursor, "fuelPrice"), text(cursor, "quantity"), text(cursor, "totalCost"),
                        text(cursor, "fuelType"), text(cursor, "fuelCompany"), location, number(cursor, "refillDate"),
                        number(cursor, "isModified") != null && number(cursor, "isModified") != 0,
                        number(cursor, "modifiedDate"), cursor.isNull(cursor.getColumnIndexOrThrow("calweek")) ? null
                        : cursor.getInt(cursor.getColumnIndexOrThrow("calweek")), text(cursor, "stationName"),
                        text(cursor, "imagePath"), text(cursor, "variant")));
            }
        }
        return logs;
    }

    /** True when no entry with this id is stored yet. */
    public boolean isNew(String fuelLogId) {
        SQLiteDatabase db = ConnectDatabaseHelper.getInstance(context).getReadableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"fuelLogId"}, "fuelLogId = ?", new String[]{fuelLogId},
                null, null, null)) {
            return !cursor.moveToFirst();
        }
    }

    public void update(ContentValues values, String fuelLogId) {
        ConnectDatabaseHelper.getInstance(context).getWritableDatabase()
                .update(TABLE, values, "fuelLogId = ?", new String[]{fuelLogId});
    }

    /** Records the bill image path of an entry ("" when the bill was removed). */
    public void setImagePath(String fuelLogId, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("imagePath", imagePath);
        update(values, fuelLogId);
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Double decimal(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    private static Long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
