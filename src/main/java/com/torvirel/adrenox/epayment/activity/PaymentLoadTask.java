/*
 * Prepares and loads a payment form in a web view for one of three activity kinds, chosen by the
 * constructor that built the task. doInBackground fills a field on the activity. In modes 0 and 1
 * it RSA-encrypts the amount and currency extras with the key in rsaKeyUrl. In the remaining mode
 * it URL-encodes the access code and key extras. onPostExecute reads that field, enables
 * JavaScript, registers a bridge named HTMLOUT and a web view client, and posts the form fields.
 * Each step returns early if the weakly held activity is gone or finishing.
 */
package com.torvirel.adrenox.epayment.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.webkit.WebView;

import com.bumptech.glide.AppHelpers;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.epayment.activity.EPaymentActivity;
import com.torvirel.cv.epayment.activity.EPaymentNonRSAActivity;
import com.torvirel.cv.epayment.activity.NonRsaPaymentBridge;
import com.torvirel.cv.epayment.activity.RsaPaymentBridge;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class PaymentLoadTask extends AsyncTask<Void, Void, Void> {
    // Selects the payment screen served: 0 this package's activity, 1 RSA, 2 non-RSA
    public final int mode;
    /**
     * Held weakly so a pending task does not keep a closed screen alive. Its runtime type always
     * matches mode, since each constructor pairs one activity class with one mode, and every step
     * casts to that class.
     */
    public final WeakReference<Object> activityRef;

    public PaymentLoadTask(EPaymentNonRSAActivity activity) {
        mode = 2;
        activityRef = new WeakReference<>(activity);
    }

    public PaymentLoadTask(EPaymentActivity activity) {
        mode = 1;
        activityRef = new WeakReference<>(activity);
    }

    public PaymentLoadTask(EpaymentActivity activity) {
        mode = 0;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background work. Mode 0 shows the AppHelpers progress
        // dialog; the other modes call UserRoleHelpers.showPaymentSuccess on their activity.
        switch (mode) {
            case 0: {
                EpaymentActivity activity = (EpaymentActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                AppHelpers.showProgressDialog(activity);
                return;
            }
            case 1: {
                EPaymentActivity activity = (EPaymentActivity) activityRef.get();
                if (activity != null && !activity.isFinishing() && !activity.isFinishing()) {
                    UserRoleHelpers.showPaymentSuccess(activity);
                }
                return;
            }
            default: {
                EPaymentNonRSAActivity activity = (EPaymentNonRSAActivity) activityRef.get();
                if (activity != null && !activity.isFinishing() && !activity.isFinishing()) {
                    UserRoleHelpers.showPaymentSuccess(activity);
                }
                return;
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        switch (mode) {
            case 0: {
                EpaymentActivity activity = (EpaymentActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                AppHelpers.hideProgressDialog();
                // Without encryptedRequest there is no enc_val to send, so the page is not loaded.
                // The progress dialog was already cleared above, so the screen is not left
                // blocked.
                if (activity.encryptedRequest == null) {
                    return;
                }
                WebView accountWebView = ((EpaymentActivity) activityRef.get()).findViewById(R.id.epayment_webview);
                accountWebView.getSettings().setJavaScriptEnabled(true);
                // Page JavaScript reaches PaymentJsBridge.processHTML under the name HTMLOUT, and
                // that is how the payment outcome returns to the activity.
                accountWebView.addJavascriptInterface(new PaymentJsBridge(this, activity), "HTMLOUT");
                accountWebView.setWebViewClient(new PaymentWebViewClient(accountWebView, activity, 0));
                try {
                    // Each value is URL-encoded and joined as key=value pairs separated by '&',
                    // the form body that postUrl sends. For example, an order_id of "A 1" is sent
                    // as order_id=A+1. A missing extra makes URLEncoder throw before anything is
                    // posted.
                    StringBuilder postParams = new StringBuilder();
                    postParams.append("access_code" + "=" + URLEncoder.encode(activity.intent.getStringExtra("access_code"), "UTF-8"));
                    // String.valueOf turns a null refreshTokenCache into the text "null" instead
                    // of throwing.
                    postParams.append("&merchant_param2" + "=" + URLEncoder.encode(String.valueOf(MahindraApplication.getInstance().refreshTokenCache), "UTF-8"));
                    postParams.append("&merchant_id" + "=" + URLEncoder.encode(activity.intent.getStringExtra("merchant_id"), "UTF-8"));
                    postParams.append("&order_id" + "=" + URLEncoder.encode(activity.intent.getStringExtra("order_id"), "UTF-8"));
                    postParams.append("&redirect_url" + "=" + URLEncoder.encode(activity.intent.getStringExtra("redirect_url"), "UTF-8"));
                    postParams.append("&cancel_url" + "=" + URLEncoder.encode(activity.intent.getStringExtra("cancel_url"), "UTF-8"));
                    postParams.append("&enc_val" + "=" + URLEncoder.encode(activity.encryptedRequest, "UTF-8"));
                    accountWebView.postUrl("https://test.ccavenue.com/transaction/initTrans", postParams.toString().getBytes());
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this catch is not
                    // expected to run; if it did, nothing would be posted.
                    e.getMessage();
                }
                return;
            }
            case 1: {
                EPaymentActivity activity = (EPaymentActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                UserRoleHelpers.dismissLoader();
                // Mode 1 uses the activity class's static webView instead of looking one up, and
                // registers RsaPaymentBridge under the same HTMLOUT name.
                EPaymentActivity.webView.getSettings().setJavaScriptEnabled(true);
                EPaymentActivity.webView.addJavascriptInterface(new RsaPaymentBridge(this, activity), "HTMLOUT");
                EPaymentActivity.webView.setWebViewClient(new EmanualWebViewClient(activity, 6));
                try {
                    String vin = activity.intent.getStringExtra("Vin");
                    // Unlike mode 0, merchant_param2 carries the Vin extra and merchant_param3 is
                    // added at the end, and both go in without URL encoding. enc_val carries the
                    // ciphertext that doInBackground stored in pendingUrl.
                    String postParams = "access_code=" + URLEncoder.encode(activity.intent.getStringExtra("access_code"), "UTF-8")
                            + "&merchant_param2=" + vin
                            + "&merchant_id=" + URLEncoder.encode(activity.intent.getStringExtra("merchant_id"), "UTF-8")
                            + "&order_id=" + URLEncoder.encode(activity.intent.getStringExtra("order_id"), "UTF-8")
                            + "&redirect_url=" + URLEncoder.encode(activity.intent.getStringExtra("redirect_url"), "UTF-8")
                            + "&cancel_url=" + URLEncoder.encode(activity.intent.getStringExtra("cancel_url"), "UTF-8")
                            + "&enc_val=" + URLEncoder.encode(activity.pendingUrl, "UTF-8")
                            + "&merchant_param3=" + activity.intent.getStringExtra("merchant_param3");
                    Intent intent = activity.intent;
                    // The test host is chosen only when pay_service_url equals it exactly,
                    // ignoring case. A missing, null or different value posts to the secure host.
                    if (intent != null && intent.hasExtra("pay_service_url")
                            && activity.intent.getStringExtra("pay_service_url") != null
                            && activity.intent.getStringExtra("pay_service_url").equalsIgnoreCase("https://test.ccavenue.com")) {
                        EPaymentActivity.webView.postUrl("https://test.ccavenue.com/transaction.do?command=initiateTransaction", postParams.getBytes());
                    } else {
                        EPaymentActivity.webView.postUrl("https://secure.ccavenue.com/transaction.do?command=initiateTransaction", postParams.getBytes());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                return;
            }
            default: {
                EPaymentNonRSAActivity activity = (EPaymentNonRSAActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                UserRoleHelpers.dismissLoader();
                EPaymentNonRSAActivity.webView.getSettings().setJavaScriptEnabled(true);
                EPaymentNonRSAActivity.webView.addJavascriptInterface(new NonRsaPaymentBridge(this, activity), "HTMLOUT");
                EPaymentNonRSAActivity.webView.setWebViewClient(new EmanualWebViewClient(activity, 7));
                // Mode 2 sends only two fields: encRequest from rsaKeyUrl and access_code from
                // pendingUrl. Both were URL-encoded in doInBackground, so they are not encoded
                // again here. If that step skipped them, the fields keep whatever values the
                // activity already held.
                String postParams = "encRequest=" + activity.rsaKeyUrl + "&access_code=" + activity.pendingUrl;
                Intent intent = activity.intent;
                if (intent != null && intent.hasExtra("pay_service_url")
                        && activity.intent.getStringExtra("pay_service_url") != null
                        && activity.intent.getStringExtra("pay_service_url").equalsIgnoreCase("https://test.ccavenue.com")) {
                    EPaymentNonRSAActivity.webView.postUrl("https://test.ccavenue.com/transaction.do?command=initiateTransaction", postParams.getBytes());
                } else {
                    EPaymentNonRSAActivity.webView.postUrl("https://secure.ccavenue.com/transaction.do?command=initiateTransaction", postParams.getBytes());
                }
                return;
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        switch (mode) {
            case 0: {
                EpaymentActivity activity = (EpaymentActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return null;
                }
                // A null key becomes empty. An empty key, or one containing ERROR, returns without
                // writing encryptedRequest, so it stays null and onPostExecute later skips the
                // page load.
                String rsaKey = activity.rsaKeyUrl == null ? "" : activity.rsaKeyUrl;
                if (rsaKey.equals("") || rsaKey.toString().indexOf("ERROR") != -1) {
                    return null;
                }

                // Request parameters to be encrypted with the RSA key
                StringBuilder params = new StringBuilder("");
                String amount = activity.intent.getStringExtra("amount");
                if (amount != null)
                    params.append("amount" + "=").append(amount).append("&");
                String currency = activity.intent.getStringExtra("currency");
                if (currency != null)
                    params.append("currency" + "=").append(currency).append("&");
                // Removes the trailing '&'. With amount 100 and currency INR the plaintext becomes
                // amount=100&currency=INR.
                String encRead = params.substring(0, params.length() - 1);
                String key = rsaKey;
                String encryptedRequest = null;
                try {
                    KeyFactory keyFac = KeyFactory.getInstance("RSA");
                    // The key text is decoded from Base64 as X.509 public key data. The plaintext
                    // is encrypted with RSA and PKCS#1 v1.5 padding, then Base64-encoded with
                    // default flags, which insert line breaks; mode 0 URL-encodes the result
                    // before posting.
                    KeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, 0));
                    PublicKey publicKey = keyFac.generatePublic(keySpec);
                    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    rsa.init(Cipher.ENCRYPT_MODE, publicKey);
                    byte[] encrypted = rsa.doFinal(encRead.getBytes("UTF-8"));
                    encryptedRequest = Base64.encodeToString(encrypted, 0);
                } catch (Exception e) {
                    // Any failure while decoding the key, building it or encrypting leaves the
                    // result null, and that null then stops the page from loading.
                    e.getMessage();
                }
                // onPostExecute runs after this method returns, so the value is in place when the
                // UI step reads it.
                activity.encryptedRequest=encryptedRequest;
                return null;
            }
            // Same encryption as mode 0, but the ciphertext goes to pendingUrl, which mode 1's
            // onPostExecute sends as enc_val.
            case 1: {
                EPaymentActivity activity = (EPaymentActivity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return null;
                }
                String rsaKey = activity.rsaKeyUrl == null ? "" : activity.rsaKeyUrl;
                if (rsaKey.equals("") || rsaKey.toString().indexOf("ERROR") != -1) {
                    return null;
                }

                // Request parameters to be encrypted with the RSA key
                StringBuilder params = new StringBuilder("");
                String amount = activity.intent.getStringExtra("amount");
                if (amount != null)
                    params.append("amount" + "=").append(amount).append("&");
                String currency = activity.intent.getStringExtra("currency");
                if (currency != null)
                    params.append("currency" + "=").append(currency).append("&");
                String encRead = params.substring(0, params.length() - 1);
                String key = rsaKey;
                String encryptedRequest = null;
                try {
                    KeyFactory keyFac = KeyFactory.getInstance("RSA");
                    KeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, 0));
                    PublicKey publicKey = keyFac.generatePublic(keySpec);
                    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    rsa.init(Cipher.ENCRYPT_MODE, publicKey);
                    byte[] encrypted = rsa.doFinal(encRead.getBytes("UTF-8"));
                    encryptedRequest = Base64.encodeToString(encrypted, 0);
                } catch (Exception e) {
                    e.getMessage();
                }
                activity.pendingUrl=encryptedRequest;
                return null;
            }
            default: {
                try {
                    EPaymentNonRSAActivity activity = (EPaymentNonRSAActivity) activityRef.get();
                    // Mode 2 does no encryption. Only when the rsa_key_url and access_code extras
                    // are both present and non-null are they URL-encoded, access_code into
                    // pendingUrl and rsa_key_url into rsaKeyUrl; otherwise both fields keep their
                    // earlier values.
                    if (activity != null && !activity.isFinishing() && activity.intent.hasExtra("rsa_key_url")
                            && activity.intent.getStringExtra("rsa_key_url") != null
                            && activity.intent.hasExtra("access_code")
                            && activity.intent.getStringExtra("access_code") != null) {
                        activity.pendingUrl = URLEncoder.encode(activity.intent.getStringExtra("access_code"), "UTF-8");
                        activity.rsaKeyUrl = URLEncoder.encode(activity.intent.getStringExtra("rsa_key_url"), "UTF-8");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return null;
            }
        }
    }
}
