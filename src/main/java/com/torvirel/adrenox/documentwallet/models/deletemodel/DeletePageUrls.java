/*
 * Holds the first- and second-page URLs returned in a delete reply. It has the same shape as
 * DocumentPageUrls but is a separate type.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

public final class DeletePageUrls {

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
