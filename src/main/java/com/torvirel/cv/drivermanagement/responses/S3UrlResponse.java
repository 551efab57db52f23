/*
 * Holds two URL strings, s3Url and s3UrlPage2, carried inside AddDLPostResponse; either is null
 * when not supplied.
 */
package com.torvirel.cv.drivermanagement.responses;

public final class S3UrlResponse {
    private String s3Url;
    private String s3UrlPage2;

    public String getS3Url() {
        return s3Url;
    }

    public String getS3UrlPage2() {
        return s3UrlPage2;
    }

    public void setS3Url(String s3Url) {
        this.s3Url = s3Url;
    }

    public void setS3UrlPage2(String s3UrlPage2) {
        this.s3UrlPage2 = s3UrlPage2;
    }
}
