/*
 * Provides the SQL for Room's reusable shared statements, chosen by the mode given at
 * construction. Modes 0 to 8 change or delete document_table rows, 9 to 11 work on alarm_table,
 * and 12 to 14 update calender_events. Callers bind the placeholders in the order they appear.
 */
package com.torvirel.adrenox.documentwallet.room.roomdao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WalletUpdateQuery extends SharedSQLiteStatement {
    public final int mode;

    public WalletUpdateQuery(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode){
            case 1:
                // Replaces page one and clears every page-two column, leaving a single-page
                // document.
                return "UPDATE document_table set pageOneUrl = ?,pageTwoUrl = null," +
                        "expiryDate = ?,docPageOneType = ?,imageResponseOne = ?, " +
                        "pageOneLastModified = ? ,docPageTwoType = null,imageResponseTwo = null," +
                        "pageTwoLastModified = null where documentType = ?";

            // Sets only the page-two columns; mode 6 is the page-one counterpart, and neither mode
            // touches the other page.
            case 5:
                return "UPDATE document_table set pageTwoUrl = ?," +
                        "expiryDate = ?,docPageTwoType = ?,imageResponseTwo =?," +
                        "pageTwoLastModified =? where documentType = ?";

            case 6:
                return "UPDATE document_table set pageOneUrl = ?," +
                        "expiryDate = ?,docPageOneType = ?,imageResponseOne = ?, " +
                        "pageOneLastModified = ? where documentType = ?";

            case 8:
                return "UPDATE document_table set pageTwoUrl = null," +
                        "expiryDate = ?,docPageTwoType = null," +
                        "imageResponseTwo = null,pageTwoLastModified = null where documentType = ?";

            // Clears both pages but keeps the row, so documentType, documentFormat and title
            // remain.
            case 2:
                return "UPDATE document_table set pageOneUrl = null,pageTwoUrl = null," +
                        "expiryDate = ?,docPageOneType = null,imageResponseOne = null, " +
                        "pageOneLastModified = null ,docPageTwoType = null,imageResponseTwo = null," +
                        "pageTwoLastModified = null where documentType = ?";

            case 4:
                return "UPDATE document_table set expiryDate = ? where documentType = ?";

            // Promotes page two into page one, then empties page two. SQL evaluates every
            // right-hand side from the row's old values, so pageOneUrl receives the old pageTwoUrl
            // even though pageTwoUrl is set to null in the same statement.
            case 0:
                return "UPDATE document_table set pageOneUrl = pageTwoUrl," +
                        "expiryDate = ?,docPageOneType = docPageTwoType," +
                        "imageResponseOne = imageResponseTwo, pageOneLastModified = pageTwoLastModified , pageTwoUrl = null," +
                        "docPageTwoType = null,imageResponseTwo = null,pageTwoLastModified = null where documentType = ?";

            case 3:
                return "DELETE FROM document_table";

            case 7:
                return "delete from document_table where documentType = ? ";

            case 9:
                return "UPDATE alarm_table SET alarm_time = ? WHERE journey_id= ?";

            case 10:
                return "delete from alarm_table where journey_id = ? ";

            case 11:
                return "DELETE FROM alarm_table";

            case 12:
                return "UPDATE calender_events SET event_id = ? WHERE calender_id = ?";

            case 13:
                return "UPDATE calender_events SET event_state = ? WHERE event_id= ?";

            case 14:
                return "UPDATE calender_events SET event_state = ? WHERE calender_id= ?";

            // Any unlisted mode, such as 15 or a negative value, lands here and deletes every
            // calender_events row.
            default:
                return "DELETE FROM calender_events";

        }
    }
}
