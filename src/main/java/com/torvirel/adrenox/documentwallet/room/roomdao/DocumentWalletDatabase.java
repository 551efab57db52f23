/*
 * Keeps a single Room database for the document wallet. It is built lazily with double-checked
 * locking on the class, and the volatile field lets other threads see the finished instance.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import android.content.Context;

import androidx.room.RoomDatabase;


public abstract class DocumentWalletDatabase extends RoomDatabase {

    public static volatile DocumentWalletDatabase instance;
    public abstract DocumentDao documentDao();
    public static final DatabaseCallback roomCallback = new DatabaseCallback();

    public static DocumentWalletDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DocumentWalletDatabase.class) {
                if (instance == null) {
                    //instance create
                    RoomDatabase.Builder databaseBuilder= androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            DocumentWalletDatabase.class, "document_table");
                    // No migrations are supplied, so a schema version change drops and recreates
                    // the tables and loses the stored rows.
                    databaseBuilder.fallbackToDestructiveMigration();
                    //callback
                    databaseBuilder.addCallback(roomCallback);
                    instance = (DocumentWalletDatabase) databaseBuilder.build();

                }
            }
        }
        return instance;
    }
}
