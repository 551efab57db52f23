package com.torvirel.adrenox.documentwallet.models.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dataModel of a document detail response: the user's stored documents.
 */
public final class DocumentDetailData {
    @SerializedName("documents")
    private List<DocumentDetails> documents = null;

    public List<DocumentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DocumentDetails> documents) {
        this.documents = documents;
    }
}
