/*
 * Serializable record of one stored document with up to two pages. Each page has a type, URL,
 * image response and last-modified value, and the document also has a format, type code, expiry,
 * id, title and upload time.
 */
package com.torvirel.adrenox.documentwallet.models.datamodels;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure, and adding, removing
 * or retyping fields changes it.
 */
public final class DocumentDetails implements Serializable {

    private String docPageOneType;
    private String docPageTwoType;
    private String documentFormat;
    /**
     * Boxed, so it can be null, unlike id below.
     */
    private Integer documentType;
    /**
     * Dates are kept as plain strings; nothing here parses or checks their format.
     */
    private String expiryDate;
    /**
     * Primitive, so it reads as 0 when never set.
     */
    private int id;
    private String imageResponseOne;
    private String imageResponseTwo;
    private String pageOneLastModified;
    private String pageOneUrl;
    private String pageTwoLastModified;
    private String pageTwoUrl;
    private String title;
    private String uploadedOn;

    public String getDocPageOneType() {
        return docPageOneType;
    }

    public void setDocPageOneType(String docPageOneType) {
        this.docPageOneType = docPageOneType;
    }

    public String getDocPageTwoType() {
        return docPageTwoType;
    }

    public void setDocPageTwoType(String docPageTwoType) {
        this.docPageTwoType = docPageTwoType;
    }

    public String getDocumentFormat() {
        return documentFormat;
    }

    public void setDocumentFormat(String documentFormat) {
        this.documentFormat = documentFormat;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageResponseOne() {
        return imageResponseOne;
    }

    public void setImageResponseOne(String imageResponseOne) {
        this.imageResponseOne = imageResponseOne;
    }

    public String getImageResponseTwo() {
        return imageResponseTwo;
    }

    public void setImageResponseTwo(String imageResponseTwo) {
        this.imageResponseTwo = imageResponseTwo;
    }

    /**
     * Reads the page one last-modified field, the same value getPageOneLastModified returns.
     */
    public String getLastModified() {
        return pageOneLastModified;
    }

    /**
     * Writes the same field as setPageOneLastModified, so the later call wins:
     * setLastModified("a") then setPageOneLastModified("b") leaves both getters returning "b".
     */
    public void setLastModified(String lastModified) {
        this.pageOneLastModified = lastModified;
    }

    public String getPageOneUrl() {
        return pageOneUrl;
    }

    public void setPageOneUrl(String pageOneUrl) {
        this.pageOneUrl = pageOneUrl;
    }

    public String getPageTwoUrl() {
        return pageTwoUrl;
    }

    public void setPageTwoUrl(String pageTwoUrl) {
        this.pageTwoUrl = pageTwoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadedOn() {
        return uploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        this.uploadedOn = uploadedOn;
    }

    public String getPageOneLastModified() {
        return pageOneLastModified;
    }

    public void setPageOneLastModified(String pageOneLastModified) {
        this.pageOneLastModified = pageOneLastModified;
    }

    /**
     * Page two has only this accessor pair, with no shorthand like getLastModified.
     */
    public String getPageTwoLastModified() {
        return pageTwoLastModified;
    }

    public void setPageTwoLastModified(String pageTwoLastModified) {
        this.pageTwoLastModified = pageTwoLastModified;
    }
}
