/*
 * Opens a document page when its image is tapped, with mode 0 for page one and any other mode for
 * page two. It scans the adapter's document list for entries whose type equals documentType. For
 * each match, a page whose MIME type is application/pdf goes to an external viewer through a
 * FileProvider URI. Otherwise the non-PDF page paths are collected and sent to
 * FullScreenImageActivity, with the tapped page as the starting position.
 */
package com.torvirel.adrenox.documentwallet.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.documentwallet.activities.FullScreenImageActivity;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DocumentImageClickListener implements View.OnClickListener {

    /**
     * Document type to look up in the adapter's list. It is compared by equality, so every entry
     * with this type is acted on, not just the first.
     */
    public final int documentType;
    public final MultiViewAdapter adapter;
    public final int mode;

    public DocumentImageClickListener(final MultiViewAdapter adapter, int documentType, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.documentType = documentType;

    }

    @Override
    public void onClick(View view) {
        // These casts assume the adapter's host is a Context and that extra holds
        // DocumentDetails.
        Context context = (Context) adapter.host;
        List<DocumentDetails> documents = (List<DocumentDetails>) adapter.extra;
        switch (mode) {
            case 0:
                // One intent is built before the loop and shared by every match.
                final Intent i = new Intent(context, FullScreenImageActivity.class);
                for (int j = 0; j < documents.size(); j++) {
                    if (documentType == documents.get(j).getDocumentType()) {
                        DocumentDetails documentDetails = documents.get(j);
                        // For page one, the PDF route also needs a non-null page one URL, but the
                        // file it opens is the local path from getImageResponseOne.
                        if (documents.get(j).getPageOneUrl() != null && documents.get(j).getDocPageOneType() != null && documents.get(j).getDocPageOneType().equalsIgnoreCase("application/pdf")) {

                            File fileWithinMyDir = new File(documentDetails.getImageResponseOne());
                            Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
                            pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The URI authority is the app's package name plus ".provider", which
                            // must match a FileProvider declared for that authority, or
                            // getUriForFile fails with an exception.
                            pdfViewIntent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileWithinMyDir), "application/pdf");
                            // The read grant lets the external viewer open the file through this
                            // URI.
                            pdfViewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // If no installed app can view the PDF, a toast is shown instead of
                            // crashing.
                            try {
                                context.startActivity(pdfViewIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "No Application Found", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Only pages with a known non-PDF type and a non-null stored path are
                            // added, each marked "SqliteData". When both pages qualify, the list
                            // holds page one, then page two.
                            ArrayList<Object> files = new ArrayList<>();
                            if (documentDetails.getDocPageOneType() != null && !documentDetails.getDocPageOneType().equalsIgnoreCase("application/pdf")) {
                                if (documentDetails.getImageResponseOne() != null) {
                                    i.putExtra("FileTypeOne", "SqliteData");
                                    files.add(documentDetails.getImageResponseOne());
                                }
                            }
                            if (documentDetails.getDocPageTwoType() != null && !documentDetails.getDocPageTwoType().equalsIgnoreCase("application/pdf")) {
                                if (documentDetails.getImageResponseTwo() != null) {
                                    i.putExtra("FileTypeTwo", "SqliteData");
                                    files.add(documentDetails.getImageResponseTwo());
                                }
                            }
                            // The position is passed as the string "1" for the first page; the
                            // second-page branch passes "2".
                            i.putExtra("CurrentPosition", "1");
                            i.putExtra("BitMapImage", files);
                            context.startActivity(i);
                        }
                    }
                }
                break;
            default:
                final Intent ii = new Intent(context, FullScreenImageActivity.class);
                for (int j = 0; j < documents.size(); j++) {
                    if (documentType == documents.get(j).getDocumentType()) {
                        DocumentDetails documentDetails = documents.get(j);
                        // The second-page branch checks only page two's type before taking the PDF
                        // route, with no URL check.
                        if (documents.get(j).getDocPageTwoType() != null && documents.get(j).getDocPageTwoType().equalsIgnoreCase("application/pdf")) {
                            File fileWithinMyDir = new File(documentDetails.getImageResponseTwo());
                            Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
                            pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pdfViewIntent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fileWithinMyDir), "application/pdf");
                            pdfViewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                context.startActivity(pdfViewIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "No Application Found", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // The image list is built the same way as for page one, so both image
                            // pages stay available in the viewer.
                            ArrayList<Object> files = new ArrayList<>();
                            if (documentDetails.getDocPageOneType() != null && !documentDetails.getDocPageOneType().equalsIgnoreCase("application/pdf")) {
                                if (documentDetails.getImageResponseOne() != null) {
                                    ii.putExtra("FileTypeOne", "SqliteData");
                                    files.add(documentDetails.getImageResponseOne());
                                }
                            }
                            if (documentDetails.getDocPageTwoType() != null && !documentDetails.getDocPageTwoType().equalsIgnoreCase("application/pdf")) {
                                if (documentDetails.getImageResponseTwo() != null) {
                                    ii.putExtra("FileTypeTwo", "SqliteData");
                                    files.add(documentDetails.getImageResponseTwo());
                                }
                            }
                            ii.putExtra("CurrentPosition", "2");
                            ii.putExtra("BitMapImage", files);
                            context.startActivity(ii);
                        }
                    }
                }
                break;
        }
    }
}
