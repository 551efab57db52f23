package com.torvirel.adrenox.documentwallet.room.roomdao;

import androidx.room.RoomDatabase;

public final class DocumentEntityAdapter extends androidx.room.d {
    public final int mode;
    public DocumentEntityAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Mode 0 deletes by documentType; every other mode returns the full-row update.
     */
    @Override
    public final String m() {
        switch (mode){
            case 0:
                return "DELETE FROM `document_table` WHERE `documentType` = ?";

            default:
                // Fifteen placeholders: fourteen column values in the listed order, then
                // documentType for the WHERE. OR ABORT makes a constraint violation abort this
                // statement only.
                return "UPDATE OR ABORT `document_table` SET `id` = ?,`pageOneUrl` = ?,"
                        + "`pageTwoUrl` = ?," +
                        "`expiryDate` = ?,`documentFormat` = ?,`documentType` = ?,`title` = "
                        + "?," +
                        "`uploadedOn` = ?,`docPageOneType` = ?,`docPageTwoType` = ?," +
                        "`imageResponseOne` = ?,`imageResponseTwo` = ?,"
                        + "`pageOneLastModified` = ?,`pageTwoLastModified` = "
                        + "? WHERE `documentType` = ?";

        }
    }
}
