/*
 * Abstract Room database type that declares no members of its own.
 */
package com.galvivio.sdk.beacon.traffic.db;

import androidx.room.RoomDatabase;

public abstract class BeaconDatabase extends RoomDatabase {
}
