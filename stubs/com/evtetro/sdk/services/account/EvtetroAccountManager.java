/* Stand-in for the Evtetro map SDK's account manager (the SDK can't be had): keeps the keys and ids the
 * app sets, for the SDK's requests. */
package com.evtetro.sdk.services.account;

public final class EvtetroAccountManager {
    private static final EvtetroAccountManager INSTANCE = new EvtetroAccountManager();
    private String restAPIKey;
    private String mapSDKKey;
    private String atlasClientId;
    private String atlasClientSecret;
    private String clusterId;
    private String region;
    private boolean disableHostnameVerifier;

    public static EvtetroAccountManager getInstance() {
        return INSTANCE;
    }

    public String getRestAPIKey() {
        return restAPIKey;
    }

    public void setRestAPIKey(String key) {
        restAPIKey = key;
    }

    public String getMapSDKKey() {
        return mapSDKKey;
    }

    public void setMapSDKKey(String key) {
        mapSDKKey = key;
    }

    public String getAtlasClientId() {
        return atlasClientId;
    }

    public void setAtlasClientId(String id) {
        atlasClientId = id;
    }

    public String getAtlasClientSecret() {
        return atlasClientSecret;
    }

    public void setAtlasClientSecret(String secret) {
        atlasClientSecret = secret;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String id) {
        clusterId = id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isDisableHostnameVerifier() {
        return disableHostnameVerifier;
    }

    public void setDisableHostnameVerifier(boolean disable) {
        disableHostnameVerifier = disable;
    }
}
