/*
 * Supplies the schema callbacks that Room's open helper drives for four separate databases, and
 * the variant field set at construction picks the branch in each method. Creating runs the CREATE
 * statements and writes one identity hash row, dropping removes that one table, and opening stores
 * the handle, sets up invalidation tracking and then forwards onOpen to the registered callbacks.
 * The schema checks build an expected TableInfo by hand and compare it with TableInfo.read on the
 * live file. Variants 0 to 2 return a failed result on a mismatch, while variant 3 throws. Each
 * branch casts the shared database field to one concrete class, so the variant and the database
 * type must agree.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torvirel.adrenox.journeyplanner.room.AlarmDatabase_Impl;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsDB_Impl;
import com.galvivio.sdk.beacon.traffic.db.BeaconDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.internal.platform.AppHelpers;

/**
 * Both fields are final and set once, so a given instance always takes the same branch in every
 * method below.
 */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
   // 0 = document wallet, 1 = alarms, 2 = calendar events, anything else = beacon locations
   public final int variant;

   /**
    * Held as the base type and cast in each branch, so variant 1 needs an AlarmDatabase_Impl and
    * any value above 2 needs a BeaconDatabase_Impl, or the casts in onCreate and onOpen throw
    * ClassCastException.
    */
   public final RoomDatabase database;

   public RoomSchemaDelegate(DocumentWalletDatabase_Impl db) {
      // Passes version 13 to the base Delegate. This is the only constructor that fixes both the
      // variant (0) and this version.
      super(13);
      this.variant = 0;
      this.database = db;
   }

   public RoomSchemaDelegate(EventsDB_Impl db) {
      // Passes version 5, and the variant is fixed at 2 to match the EventsDB_Impl parameter type.
      super(5);
      this.variant = 2;
      this.database = db;
   }

   public RoomSchemaDelegate(RoomDatabase database, int variant) {
      // The version is 1 whatever variant is passed, so a caller giving 0 or 2 here gets version 1
      // rather than the 13 or 5 that the typed constructors pass.
      super(1);
      this.variant = variant;
      this.database = database;
   }

   // Creates the tables and records the schema identity hash.
   @Override
   public void createAllTables(SupportSQLiteDatabase _global_db) {
      // Every branch creates its table, then room_master_table, then writes the hash. INSERT OR
      // REPLACE against the fixed primary key 42 keeps a single row, so running a branch twice
      // overwrites the hash instead of adding a second row, and IF NOT EXISTS turns the table
      // creation into a no-op the second time.
      switch(this.variant) {
      case 0:
         // The primary key is documentType, not id, so only one row can exist per document type:
         // inserting a second row with documentType 3 conflicts on the key. id is only covered by
         // the non-unique index created next.
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS `document_table` (`id` INTEGER NOT NULL, `pageOneUrl` TEXT, `pageTwoUrl` TEXT, `expiryDate` TEXT, `documentFormat` TEXT, `documentType` INTEGER NOT NULL, `title` TEXT, `uploadedOn` TEXT, `docPageOneType` TEXT, `docPageTwoType` TEXT, `imageResponseOne` TEXT, `imageResponseTwo` TEXT, `pageOneLastModified` TEXT, `pageTwoLastModified` TEXT, PRIMARY KEY(`documentType`))");
         _global_db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_table_id` ON `document_table` (`id`)");
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         _global_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9b6bd6e95a1961b3cae5171172643fe')");
         break;
      case 1:
         // alarm_id is the INTEGER primary key and alarm_time is NOT NULL, so every row needs
         // both, while journey_id may be null.
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`alarm_id` INTEGER NOT NULL, `journey_id` TEXT, `alarm_time` INTEGER NOT NULL, PRIMARY KEY(`alarm_id`))");
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         _global_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95c41c40899847d23c9490ed63332459')");
         break;
      case 2:
         // AUTOINCREMENT makes SQLite hand out ever-increasing ids and never reuse the id of a
         // deleted row. event_state is an INTEGER but is left nullable.
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS `calender_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calender_id` TEXT, `event_id` TEXT, `event_name` TEXT, `event_datetime` TEXT, `end_date` TEXT, `description` TEXT, `event_location` TEXT, `event_state` INTEGER, `latlong` TEXT)");
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         _global_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd5bf867b7e6946cd30ad3089a0b4039')");
         break;
      // Any variant other than 0, 1 or 2 lands here, including 3 and every higher value.
      default:
         // time is a TEXT primary key, so two samples with the same time string cannot both be
         // stored. deviceType is the only nullable column.
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`time` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `speed` REAL NOT NULL, `heading` REAL NOT NULL, `deviceType` TEXT, `engineState` INTEGER NOT NULL, `altitude` REAL NOT NULL, PRIMARY KEY(`time`))");
         _global_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         _global_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"83874013c8c25fadd1f9f4cbfb9aeb63\")");
      }

   }

   // Drops the tables.
   @Override
   public void dropAllTables(SupportSQLiteDatabase _global_db) {
      // Each branch drops only its own table and leaves room_master_table in place. The default
      // branch drops locations and returns without touching the callback list.
      switch(this.variant) {
      case 0:
         _global_db.execSQL("DROP TABLE IF EXISTS `document_table`");
         // A null callbacks list skips the loop entirely, and each entry is cast to
         // DatabaseCallback as it is walked.
         if (((DocumentWalletDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((DocumentWalletDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      case 1:
         _global_db.execSQL("DROP TABLE IF EXISTS `alarm_table`");
         if (((AlarmDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((AlarmDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      case 2:
         _global_db.execSQL("DROP TABLE IF EXISTS `calender_events`");
         if (((EventsDB_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((EventsDB_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      default:
         _global_db.execSQL("DROP TABLE IF EXISTS `locations`");
      }
   }

   // Called once the tables have been created.
   @Override
   public void onCreate(SupportSQLiteDatabase _global_db) {
      // Runs no SQL of its own. Each branch only walks the database's callback list when that list
      // is non-null.
      switch(this.variant) {
      case 0:
         if (((DocumentWalletDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((DocumentWalletDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      case 1:
         if (((AlarmDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((AlarmDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      case 2:
         if (((EventsDB_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((EventsDB_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.getClass();
            }
         }

         return;
      default:
         if (((BeaconDatabase_Impl)this.database).callbacks() != null) {
            int i = 0;

            // The size is read once before the loop, while callbacks() is fetched again for each
            // get, so the loop relies on the list keeping its length while it runs.
            for(int size = ((BeaconDatabase_Impl)this.database).callbacks().size(); i < size; ++i) {
               ((DatabaseCallback)((BeaconDatabase_Impl)this.database).callbacks().get(i)).getClass();
            }
         }

         return;
      }
   }

   // Stores the opened database, starts invalidation tracking and notifies the callbacks.
   @Override
   public void onOpen(SupportSQLiteDatabase _global_db) {
      // In all four branches the handle is stored and the invalidation tracker set up before any
      // callback sees onOpen, so any new branch should keep that order.
      switch(this.variant) {
      case 0:
         ((DocumentWalletDatabase_Impl)this.database).attachDatabase(_global_db);
         ((DocumentWalletDatabase_Impl)this.database).initInvalidationTracker(_global_db);
         // A null list skips notification entirely, and the open still completes.
         if (((DocumentWalletDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((DocumentWalletDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               // Each registered callback gets onOpen with the handle, once per list entry.
               callback.onOpen(_global_db);
            }
         }

         return;
      case 1:
         ((AlarmDatabase_Impl)this.database).attachDatabase(_global_db);
         ((AlarmDatabase_Impl)this.database).initInvalidationTracker(_global_db);
         if (((AlarmDatabase_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((AlarmDatabase_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.onOpen(_global_db);
            }
         }

         return;
      case 2:
         ((EventsDB_Impl)this.database).attachDatabase(_global_db);
         ((EventsDB_Impl)this.database).initInvalidationTracker(_global_db);
         if (((EventsDB_Impl)this.database).callbacks() != null) {
            Iterator iterator = ((EventsDB_Impl)this.database).callbacks().iterator();

            while(iterator.hasNext()) {
               DatabaseCallback callback = (DatabaseCallback)iterator.next();
               callback.onOpen(_global_db);
            }
         }

         return;
      default:
         ((BeaconDatabase_Impl)this.database).attachDatabase(_global_db);
         ((BeaconDatabase_Impl)this.database).initInvalidationTracker(_global_db);
         if (((BeaconDatabase_Impl)this.database).callbacks() != null) {
            int i = 0;

            // As in onCreate, the size is captured once and each index is fetched through a fresh
            // callbacks() call.
            for(int size = ((BeaconDatabase_Impl)this.database).callbacks().size(); i < size; ++i) {
               ((DatabaseCallback)((BeaconDatabase_Impl)this.database).callbacks().get(i)).onOpen(_global_db);
            }
         }
      }
   }

   /**
    * Does nothing for any variant, because the switch holds only an empty default.
    */
   @Override
   public void onPostMigrate(SupportSQLiteDatabase _global_db) {
      switch(this.variant) {
      default:
      }
   }

   // Runs after a migration.
   @Override
   public void onPreMigrate(SupportSQLiteDatabase _global_db) {
      switch(this.variant) {
      case 0:
         // Variants 0 to 2 pass the handle to AppHelpers.dropFtsSyncTriggers after a migration. The beacon variant does
         // nothing here.
         AppHelpers.dropFtsSyncTriggers(_global_db);
         return;
      case 1:
         AppHelpers.dropFtsSyncTriggers(_global_db);
         return;
      case 2:
         AppHelpers.dropFtsSyncTriggers(_global_db);
         return;
      default:
      }
   }

   // Compares the expected table layout with the one found in the database.
   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _global_db) {
      // Builds the expected TableInfo from literal column maps and compares it with TableInfo.read
      // of the live table. A match yields true with a null message, and a mismatch yields false
      // with the entity class name followed by the Expected and Found descriptions.
      switch(this.variant) {
      case 0:
         HashMap _columnsDocumentTable = new HashMap(14);
         // Each Column takes the name, type, notNull flag, primary key position and default. id is
         // notNull but at position 0 because it is only indexed, while documentType below sits at
         // position 1 to match PRIMARY KEY(`documentType`).
         _columnsDocumentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
         _columnsDocumentTable.put("pageOneUrl", new TableInfo.Column("pageOneUrl", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("pageTwoUrl", new TableInfo.Column("pageTwoUrl", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("documentFormat", new TableInfo.Column("documentFormat", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("documentType", new TableInfo.Column("documentType", "INTEGER", true, 1, (String)null, 1));
         _columnsDocumentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("uploadedOn", new TableInfo.Column("uploadedOn", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("docPageOneType", new TableInfo.Column("docPageOneType", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("docPageTwoType", new TableInfo.Column("docPageTwoType", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("imageResponseOne", new TableInfo.Column("imageResponseOne", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("imageResponseTwo", new TableInfo.Column("imageResponseTwo", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("pageOneLastModified", new TableInfo.Column("pageOneLastModified", "TEXT", false, 0, (String)null, 1));
         _columnsDocumentTable.put("pageTwoLastModified", new TableInfo.Column("pageTwoLastModified", "TEXT", false, 0, (String)null, 1));
         HashSet _foreignKeysDocumentTable = new HashSet(0);
         // The expected index is non-unique on id in ascending order, mirroring the CREATE INDEX
         // in createAllTables, so the two must change together.
         HashSet _indicesDocumentTable = new HashSet(1);
         _indicesDocumentTable.add(new TableInfo.Index("index_document_table_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
         TableInfo _infoDocumentTable = new TableInfo("document_table", _columnsDocumentTable, _foreignKeysDocumentTable, _indicesDocumentTable);
         TableInfo _existingDocumentTable = TableInfo.read(_global_db, "document_table");
         // A mismatch is reported as a result value rather than an exception, leaving the open
         // helper to decide how to fail.
         if (!_infoDocumentTable.equals(_existingDocumentTable)) {
            return new RoomOpenHelper.ValidationResult(false, "document_table(com.torvirel.adrenox.documentwallet.models.datamodels.MyDocumentWalletDataModel).\n Expected:\n" + _infoDocumentTable + "\n Found:\n" + _existingDocumentTable);
         }

         return new RoomOpenHelper.ValidationResult(true, (String)null);
      case 1:
         HashMap _columnsAlarmTable = new HashMap(3);
         // alarm_id is the key at position 1, and alarm_time is notNull true to mirror the NOT
         // NULL in the CREATE statement, while journey_id stays false.
         _columnsAlarmTable.put("alarm_id", new TableInfo.Column("alarm_id", "INTEGER", true, 1, (String)null, 1));
         _columnsAlarmTable.put("journey_id", new TableInfo.Column("journey_id", "TEXT", false, 0, (String)null, 1));
         _columnsAlarmTable.put("alarm_time", new TableInfo.Column("alarm_time", "INTEGER", true, 0, (String)null, 1));
         HashSet _foreignKeysAlarmTable = new HashSet(0);
         HashSet _indicesAlarmTable = new HashSet(0);
         TableInfo _infoAlarmTable = new TableInfo("alarm_table", _columnsAlarmTable, _foreignKeysAlarmTable, _indicesAlarmTable);
         TableInfo _existingAlarmTable = TableInfo.read(_global_db, "alarm_table");
         if (!_infoAlarmTable.equals(_existingAlarmTable)) {
            return new RoomOpenHelper.ValidationResult(false, "alarm_table(com.torvirel.adrenox.journeyplanner.room.Alarm).\n Expected:\n" + _infoAlarmTable + "\n Found:\n" + _existingAlarmTable);
         }

         return new RoomOpenHelper.ValidationResult(true, (String)null);
      case 2:
         HashMap _columnsCalenderEvents = new HashMap(10);
         // id being notNull at position 1 mirrors INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
         // event_state below is INTEGER with notNull false because the CREATE statement leaves it
         // nullable.
         _columnsCalenderEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
         _columnsCalenderEvents.put("calender_id", new TableInfo.Column("calender_id", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("event_datetime", new TableInfo.Column("event_datetime", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("event_location", new TableInfo.Column("event_location", "TEXT", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("event_state", new TableInfo.Column("event_state", "INTEGER", false, 0, (String)null, 1));
         _columnsCalenderEvents.put("latlong", new TableInfo.Column("latlong", "TEXT", false, 0, (String)null, 1));
         HashSet _foreignKeysCalenderEvents = new HashSet(0);
         HashSet _indicesCalenderEvents = new HashSet(0);
         TableInfo _infoCalenderEvents = new TableInfo("calender_events", _columnsCalenderEvents, _foreignKeysCalenderEvents, _indicesCalenderEvents);
         TableInfo _existingCalenderEvents = TableInfo.read(_global_db, "calender_events");
         if (!_infoCalenderEvents.equals(_existingCalenderEvents)) {
            return new RoomOpenHelper.ValidationResult(false, "calender_events(com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable).\n Expected:\n" + _infoCalenderEvents + "\n Found:\n" + _existingCalenderEvents);
         }

         return new RoomOpenHelper.ValidationResult(true, (String)null);
      // Variant 3 and higher hand the check to the base Delegate instead of building a TableInfo
      // here.
      default:
         return super.onValidateSchema(_global_db);
      }
   }

   // Checks the locations table after a migration and fails if it does not match.
   @Override
   public void validateMigration(SupportSQLiteDatabase db) {
      // Only variant 3 gets the hand-built locations check. Variants 0 to 2 and any value above 3
      // go to the base method.
      switch(this.variant) {
      case 3:
         HashMap _columnsLocations = new HashMap(8);
         // These columns pass 0 as the last argument where onValidateSchema passes 1. Otherwise
         // they mirror the locations CREATE statement, with time at key position 1 and deviceType
         // as the only nullable column.
         _columnsLocations.put("time", new TableInfo.Column("time", "TEXT", true, 1, (String)null, 0));
         _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, (String)null, 0));
         _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, (String)null, 0));
         _columnsLocations.put("speed", new TableInfo.Column("speed", "REAL", true, 0, (String)null, 0));
         _columnsLocations.put("heading", new TableInfo.Column("heading", "REAL", true, 0, (String)null, 0));
         _columnsLocations.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, (String)null, 0));
         _columnsLocations.put("engineState", new TableInfo.Column("engineState", "INTEGER", true, 0, (String)null, 0));
         _columnsLocations.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, (String)null, 0));
         HashSet _foreignKeysLocations = new HashSet(0);
         HashSet _indicesLocations = new HashSet(0);
         TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
         // The live layout is read from the handle passed in, so the check sees the table exactly
         // as the migration left it.
         TableInfo _existingLocations = TableInfo.read(db, "locations");
         // Unlike onValidateSchema, a mismatch here throws IllegalStateException rather than
         // returning a failed result. Its message names the entity class and both table
         // descriptions.
         if (!_infoLocations.equals(_existingLocations)) {
            throw new IllegalStateException("Migration didn't properly handle locations(com.galvivio.sdk.beacon.traffic.db.ProbeLocation).\n Expected:\n" + _infoLocations + "\n Found:\n" + _existingLocations);
         }
         return;
      default:
         super.validateMigration(db);
      }
   }
}
