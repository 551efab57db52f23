/*
 * Creates and migrates SQLite tables for one of several table sets, chosen by the schemaVariant
 * passed to the constructor. The shared getInstance helper always uses set 0, the fuel diary
 * table, in a database file at version 1. SQLiteOpenHelper calls onCreate for a new file,
 * onUpgrade when the stored version is lower and onDowngrade when it is higher; every variant
 * handles version changes by dropping and recreating its tables, so stored rows are lost rather
 * than migrated.
 */
package com.torvirel.adrenox.fueldiary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ConnectDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the helper built by getInstance; a helper built through the public constructor does
     * not replace it.
     */
    public static ConnectDatabaseHelper instance;

    // Selects which set of tables this helper manages
    public final int schemaVariant;

    public ConnectDatabaseHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version, int schemaVariant) {
        super(context, name, factory, version);
        this.schemaVariant = schemaVariant;
    }

    /**
     * Synchronized so concurrent first calls build only one helper.
     */
    public static synchronized ConnectDatabaseHelper getInstance(Context context) {

        if (instance == null) {
            ConnectDatabaseHelper helper = new ConnectDatabaseHelper(context,
                            "adrenoxconnect-db", null,
                            1, 0);
            try {
                // Opening the database here runs onCreate or onUpgrade at once; a failure is
                // swallowed, the helper is still stored, and the next open attempt happens on
                // later use.
                helper.getWritableDatabase();
            } catch (Exception e) {
                // do nothing
            }
            instance = helper;
        }
        return instance;
    }

    /**
     * For "USER_EVENT" this returns "DROP TABLE IF EXISTS USER_EVENT;"; the name is not quoted or
     * escaped.
     */
    public static String dropTableSql(String tableName) {
        return "DROP TABLE IF EXISTS " +
                tableName +
                ";";
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only variants 1 and 2 rebuild on downgrade; variant 0 and others reach the base method,
        // which throws SQLiteException.
        switch (schemaVariant) {
            case 1:
                db.execSQL(dropTableSql("PAYMENT_EVENT"));
                db.execSQL(dropTableSql("USER_EVENT"));
                db.execSQL(dropTableSql("USER_EXCEPTION"));

                db.execSQL("create table PAYMENT_EVENT(_id TEXT PRIMARY KEY, environment TEXT NOT NULL, sdk_version TEXT NOT NULL, release_version TEXT NOT NULL, source TEXT NOT NULL, request_id TEXT NOT NULL, contexts TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EVENT(_id TEXT NOT NULL, name TEXT NOT NULL, network_type TEXT NOT NULL, free_ram TEXT NOT NULL, extra_params TEXT , timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EXCEPTION(_id TEXT NOT NULL, exception_level TEXT NOT NULL, exception_culprit TEXT NOT NULL, exception_values TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS IMAGES;");
                db.execSQL("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );");
                break;
            default:
                // No break is needed since this is the last case.
                super.onDowngrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int o, int n) {
        switch (schemaVariant) {
            // Dropping the table deletes every stored refill before the empty table is recreated.
            case 0:
                db.execSQL("DROP TABLE IF EXISTS fueldiary");
                // fuelLogId is UNIQUE, so a second row with the same log id fails under the
                // default conflict rule; isModified starts at 0.
                db.execSQL("CREATE TABLE fueldiary(_id INTEGER PRIMARY KEY AUTOINCREMENT, fuelLogId TEXT NOT NULL UNIQUE, username TEXT, vin TEXT, fuelPrice TEXT, totalCost TEXT, fuelType TEXT, fuelCompany TEXT, address TEXT, latitude TEXT, longitude TEXT, refillDate INTEGER, quantity TEXT, isModified INTEGER DEFAULT 0, modifiedDate INTEGER, calweek INTEGER, stationName TEXT, imagePath TEXT, variant TEXT )");
                break;
            case 1:
                db.execSQL(dropTableSql("PAYMENT_EVENT"));
                db.execSQL(dropTableSql("USER_EVENT"));
                db.execSQL(dropTableSql("USER_EXCEPTION"));
                db.execSQL("create table PAYMENT_EVENT(_id TEXT PRIMARY KEY, environment TEXT NOT NULL, sdk_version TEXT NOT NULL, release_version TEXT NOT NULL, source TEXT NOT NULL, request_id TEXT NOT NULL, contexts TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EVENT(_id TEXT NOT NULL, name TEXT NOT NULL, network_type TEXT NOT NULL, free_ram TEXT NOT NULL, extra_params TEXT , timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EXCEPTION(_id TEXT NOT NULL, exception_level TEXT NOT NULL, exception_culprit TEXT NOT NULL, exception_values TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                break;
            // Unlike onDowngrade, every variant other than 0 and 1 falls here, not just 2.
            default:
                db.execSQL("DROP TABLE IF EXISTS IMAGES;");
                db.execSQL("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );");
                break;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The same variant mapping as onUpgrade, minus the drops, since a new file has no tables.
        switch (schemaVariant) {
            case 0:
                db.execSQL("CREATE TABLE fueldiary(_id INTEGER PRIMARY KEY AUTOINCREMENT, fuelLogId TEXT NOT NULL UNIQUE, username TEXT, vin TEXT, fuelPrice TEXT, totalCost TEXT, fuelType TEXT, fuelCompany TEXT, address TEXT, latitude TEXT, longitude TEXT, refillDate INTEGER, quantity TEXT, isModified INTEGER DEFAULT 0, modifiedDate INTEGER, calweek INTEGER, stationName TEXT, imagePath TEXT, variant TEXT )");
                break;
            case 1:
                db.execSQL("create table PAYMENT_EVENT(_id TEXT PRIMARY KEY, environment TEXT NOT NULL, sdk_version TEXT NOT NULL, release_version TEXT NOT NULL, source TEXT NOT NULL, request_id TEXT NOT NULL, contexts TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EVENT(_id TEXT NOT NULL, name TEXT NOT NULL, network_type TEXT NOT NULL, free_ram TEXT NOT NULL, extra_params TEXT , timestamp INTEGER NOT NULL);");
                db.execSQL("create table USER_EXCEPTION(_id TEXT NOT NULL, exception_level TEXT NOT NULL, exception_culprit TEXT NOT NULL, exception_values TEXT NOT NULL, timestamp INTEGER NOT NULL);");
                break;
            default:
                db.execSQL("create table IMAGES(_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, created_timestamp INTEGER NOT NULL, accessed_timestamp INTEGER NOT NULL, image BLOB );");
                break;
        }

    }
}
