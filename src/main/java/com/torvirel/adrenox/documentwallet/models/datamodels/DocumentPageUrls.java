/*
 * Holds the URLs of a document's first and second page; each is null until set.
 */
package com.torvirel.adrenox.documentwallet.models.datamodels;

public final class DocumentPageUrls {

    private String pageOneUrl;
    private String pageTwoUrl;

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

}
