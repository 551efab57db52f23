/*
 * Runs a Room query for stored documents and turns each result row into a DocumentDetails object,
 * returning them as a list. The constructor keeps the DAO and the prepared query. call() runs that
 * query on the DAO's database. finalize() releases the query when the object is collected, so
 * call() may reuse the query until then.
 */
package com.google.android.play.core.splitinstall.testing;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Mode 1 loads the stored documents.
public final class StoredDocumentsQuery implements Callable {
  /**
   * Selects the mode. Fields query and documentDao hold different types per mode, so every cast
   * below depends on it.
   */
  public final int mode;
  
  /**
   * Holds a RoomSQLiteQuery, which finalize casts in mode 1 to release it.
   */
  public final Object query;
  
  /**
   * Holds the DocumentDao whose __db field gives the database that call() queries.
   */
  public final Object documentDao;
  
  public StoredDocumentsQuery(DocumentDao documentDao, RoomSQLiteQuery query) {
    this.mode = 1;
    this.documentDao = documentDao;
    this.query = query;
  }
  
  /**
   * Only mode 1 releases the query; other modes fall through to the default finalizer.
   */
  @Override
  public void finalize() throws Throwable {
    switch (this.mode) {
      case 1:
        ((RoomSQLiteQuery) this.query).release();
        return;
      default:
        super.finalize();
        return;
    }
  }
  
  @Override
  public final Object call() throws Exception {
    // The switch has only a default branch, so call() runs this code for every mode.
    switch (this.mode) {
      default: {
        DocumentDao documentDao = (DocumentDao) this.documentDao;
        // The cursor opened here is closed in the finally block below on every outcome, including
        // a failed column lookup.
        Cursor cursor = okhttp3.internal.platform.AppHelpers.query((RoomDatabase) documentDao.__db, (RoomSQLiteQuery) this.query);
        ArrayList<DocumentDetails> arrayList;
        try {
          // Column indexes are looked up by name once, before the loop, and each row is then read
          // by position.
          int idColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "id");
          int pageOneUrlColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "pageOneUrl");
          int pageTwoUrlColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "pageTwoUrl");
          int expiryDateColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "expiryDate");
          int documentFormatColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "documentFormat");
          int documentTypeColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "documentType");
          int titleColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "title");
          int uploadedOnColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "uploadedOn");
          int docPageOneTypeColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "docPageOneType");
          int docPageTwoTypeColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "docPageTwoType");
          int imageResponseOneColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "imageResponseOne");
          int imageResponseTwoColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "imageResponseTwo");
          int pageOneLastModifiedColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "pageOneLastModified");
          int pageTwoLastModifiedColumn = okhttp3.internal.platform.SharedHelpers.getColumnIndexOrThrow(cursor, "pageTwoLastModified");
          // The list is sized to the row count; with zero rows the loop never runs and an empty
          // list is returned.
          arrayList = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            DocumentDetails documentDetails = new DocumentDetails();
            documentDetails.setId(cursor.getInt(idColumn));
            // Nullable text columns map SQL NULL to null instead of reading it with getString.
            documentDetails.setPageOneUrl(cursor.isNull(pageOneUrlColumn) ? null : cursor.getString(pageOneUrlColumn));
            documentDetails.setPageTwoUrl(cursor.isNull(pageTwoUrlColumn) ? null : cursor.getString(pageTwoUrlColumn));
            documentDetails.setExpiryDate(cursor.isNull(expiryDateColumn) ? null : cursor.getString(expiryDateColumn));
            documentDetails.setDocumentFormat(cursor.isNull(documentFormatColumn) ? null : cursor.getString(documentFormatColumn));
            // documentType is boxed, so a NULL column stays null rather than becoming 0.
            documentDetails.setDocumentType(cursor.isNull(documentTypeColumn) ? null : Integer.valueOf(cursor.getInt(documentTypeColumn)));
            documentDetails.setTitle(cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn));
            documentDetails.setUploadedOn(cursor.isNull(uploadedOnColumn) ? null : cursor.getString(uploadedOnColumn));
            documentDetails.setDocPageOneType(cursor.isNull(docPageOneTypeColumn) ? null : cursor.getString(docPageOneTypeColumn));
            documentDetails.setDocPageTwoType(cursor.isNull(docPageTwoTypeColumn) ? null : cursor.getString(docPageTwoTypeColumn));
            documentDetails.setImageResponseOne(cursor.isNull(imageResponseOneColumn) ? null : cursor.getString(imageResponseOneColumn));
            documentDetails.setImageResponseTwo(cursor.isNull(imageResponseTwoColumn) ? null : cursor.getString(imageResponseTwoColumn));
            documentDetails.setPageOneLastModified(cursor.isNull(pageOneLastModifiedColumn) ? null : cursor.getString(pageOneLastModifiedColumn));
            documentDetails.setPageTwoLastModified(cursor.isNull(pageTwoLastModifiedColumn) ? null : cursor.getString(pageTwoLastModifiedColumn));
            // Rows are added in cursor order, so two result rows give a two-item list in the
            // query's order.
            arrayList.add(documentDetails);
          }
        } finally {
          // Closing in finally frees the cursor even when reading throws; the exception then
          // propagates and no list is returned.
          cursor.close();
        }
        return arrayList;
      }
    }
  }
}
