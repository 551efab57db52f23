/*
 * Mutable holder for two page URL strings; both start as null and are filled through setters,
 * since there is no constructor taking values.
 */
package com.torvirel.adrenox.documentwallet.models.postmodel;

public final class PostPageUrls {
    private String pageOneUrl;
    private String pageTwoUrl;

    public Object getPageOneUrl() {
        return pageOneUrl;
    }

    public String getPageTwoUrl() {
        return pageTwoUrl;
    }

    public void setPageOneUrl(String pageOneUrl) {
        this.pageOneUrl = pageOneUrl;
    }

    public void setPageTwoUrl(String pageTwoUrl) {
        this.pageTwoUrl = pageTwoUrl;
    }


}
