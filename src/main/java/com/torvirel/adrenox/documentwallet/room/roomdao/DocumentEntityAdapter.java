/*
 * Supplies Room with the SQL and argument binding for removing or rewriting DocumentDetails rows
 * keyed by documentType. Mode 0 produces a delete; any other mode produces a full-row UPDATE OR
 * ABORT. Room compiles the statement from createQuery, then calls bind for each entity before
 * running it, so the placeholder order and the bind indexes must stay in step.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;

public final class DocumentEntityAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so createQuery and bind always agree on the statement shape.
     */
    public final int mode;
    public DocumentEntityAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode){
            case 0:
                return "DELETE FROM `document_table` WHERE `documentType` = ?";

            default:
                // Every row with the entity's documentType is rewritten, id included; OR ABORT
                // stops the statement on a constraint violation.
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

    /**
     * Mode 0 binds the documentType of the WHERE; every other mode binds the fourteen columns in
     * the order of the UPDATE, then documentType for the WHERE.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DocumentDetails document = (DocumentDetails) entity;
        if (mode == 0) {
            bindInteger(statement, 1, document.getDocumentType());
            return;
        }
        // id is a primitive and never binds null. Slot 15 repeats documentType for the WHERE, so a
        // null documentType binds NULL there and matches no row, because NULL never compares equal
        // in SQL.
        statement.bindLong(1, document.getId());
        bindText(statement, 2, document.getPageOneUrl());
        bindText(statement, 3, document.getPageTwoUrl());
        bindText(statement, 4, document.getExpiryDate());
        bindText(statement, 5, document.getDocumentFormat());
        bindInteger(statement, 6, document.getDocumentType());
        bindText(statement, 7, document.getTitle());
        bindText(statement, 8, document.getUploadedOn());
        bindText(statement, 9, document.getDocPageOneType());
        bindText(statement, 10, document.getDocPageTwoType());
        bindText(statement, 11, document.getImageResponseOne());
        bindText(statement, 12, document.getImageResponseTwo());
        bindText(statement, 13, document.getPageOneLastModified());
        bindText(statement, 14, document.getPageTwoLastModified());
        bindInteger(statement, 15, document.getDocumentType());
    }

    /**
     * Maps a Java null to SQL NULL and otherwise binds the string as is.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Unboxes a non-null Integer into a long binding; null becomes SQL NULL instead of failing on
     * unboxing.
     */
    private static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
