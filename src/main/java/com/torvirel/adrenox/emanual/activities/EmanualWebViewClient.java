/*
 * One WebViewClient serves eight screens. Every callback picks its behaviour from the integer kind
 * and casts the stored activity to the type that kind expects: 0 the video player, 1 privacy
 * policy, 2 terms and conditions, 3 car location, 4 vendor login, 5 DigiLocker sign-in, 6
 * e-payment, and 7 the non-RSA e-payment screen. The page start, finish and error callbacks mostly
 * hide that screen's loader or start its next step. The navigation callbacks decide whether the
 * WebView, this client or another app handles a URL. If kind and activity type do not match, a
 * ClassCastException is thrown the first time a branch casts.
 */
package com.torvirel.adrenox.emanual.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ActionRunnable;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.requestaccess.activities.PrivacyPolicyActivity;
import com.torvirel.adrenox.requestaccess.activities.TermsAndConditionsActivity;
import com.torvirel.adrenox.sharecarlocation.activity.ShowCarLocationActivity;
import com.torvirel.adrenox.smarthome.activities.VendorLoginActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerVehicleDocumentActivity;
import com.torvirel.cv.epayment.activity.EPaymentActivity;
import com.torvirel.cv.epayment.activity.EPaymentNonRSAActivity;

public final class EmanualWebViewClient extends WebViewClient {

    /**
     * Selects the branch in every override and is fixed for the client's lifetime, so one instance
     * serves exactly one screen.
     */
    public final int kind;
    /**
     * Held as BaseActivity and downcast inside each branch to the concrete screen that kind stands
     * for.
     */
    public final BaseActivity activity;

    /**
     * kind is stored as given with no range check. In onPageStarted any value outside 0 to 6 is
     * treated as the non-RSA payment screen; in the other callbacks such values take the default
     * branch.
     */
    public EmanualWebViewClient(BaseActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind){
            case 0: {
                super.onPageStarted(view, url, favicon);
                EmanualCustomVideoPlayer emanualCustomVideoPlayer = (EmanualCustomVideoPlayer) activity;
                // A new Handler on the calling thread's looper is created for each page start, and
                // the timeout runnable is posted for 30 * 1000 = 30000 ms. onPageFinished clears
                // isFullscreen and removes that runnable, so it runs only when a page takes longer
                // than 30 seconds to finish.
                emanualCustomVideoPlayer.handler2 = new Handler();
                emanualCustomVideoPlayer.isFullscreen = true;
                emanualCustomVideoPlayer.hideRunnable = new ActionRunnable(this, 28);
                emanualCustomVideoPlayer.handler2.postDelayed(emanualCustomVideoPlayer.hideRunnable, 30 * 1000);
                break;
            }
            case 1: {
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 2: {
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 3: {
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 4: {
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 5: {
                super.onPageStarted(view, url, favicon);
                // Only the exact success URL read from the string resources triggers navigation;
                // any other page start passes through. pageName "Driver", in any letter case,
                // opens the driver info screen and anything else opens the vehicle documents
                // screen. finish then removes the sign-in screen from the back stack.
                if (url.equals(MahindraApplication.appContext.getResources().getString(R.string.digi_locker_sign_in_success))) {
                    CVDigiLockerSignInActivity cvDigiLockerSignInActivity = (CVDigiLockerSignInActivity) activity;
                    if ("Driver".equalsIgnoreCase(cvDigiLockerSignInActivity.pageName)) {
                        Intent in = new Intent(cvDigiLockerSignInActivity, CVDigiLockerDriverInfoActivity.class);
                        cvDigiLockerSignInActivity.startActivity(in);
                    } else {
                        Intent in = new Intent(cvDigiLockerSignInActivity, CVDigiLockerVehicleDocumentActivity.class);
                        cvDigiLockerSignInActivity.startActivity(in);
                    }
                    cvDigiLockerSignInActivity.finish();
                }
                break;
            }
            case 6: {
                super.onPageStarted(view, url, favicon);
                EPaymentActivity ePaymentActivity = (EPaymentActivity) activity;
                // showPaymentSuccess runs on every page start in the payment WebView, not only the
                // last one, and is skipped once the activity is finishing.
                if(ePaymentActivity != null && !ePaymentActivity.isFinishing()) {
                    UserRoleHelpers.showPaymentSuccess(ePaymentActivity);
                }
                break;
            }
            default: {
                super.onPageStarted(view, url, favicon);
                // Reached by kind 7 and by any other unlisted value, so the activity must be the
                // non-RSA payment screen here.
                EPaymentNonRSAActivity ePaymentNonRSAActivity = (EPaymentNonRSAActivity) activity;
                if(ePaymentNonRSAActivity != null && !ePaymentNonRSAActivity.isFinishing()) {
                    UserRoleHelpers.showPaymentSuccess(ePaymentNonRSAActivity);
                }
                break;
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                super.onPageFinished(view, url);
                EmanualCustomVideoPlayer emanualCustomVideoPlayer = (EmanualCustomVideoPlayer) activity;
                // Clearing the flag and cancelling the runnable posted in onPageStarted ends the
                // 30-second timeout. The null check covers a finish that arrives before any page
                // start has created handler2.
                emanualCustomVideoPlayer.isFullscreen = false;
                if (emanualCustomVideoPlayer.handler2 != null)
                    emanualCustomVideoPlayer.handler2.removeCallbacks(emanualCustomVideoPlayer.hideRunnable);
                // Runs the loaded page's own myFunction script once loading completes, then
                // removes the loader.
                emanualCustomVideoPlayer.webView.loadUrl("javascript:myFunction()");
                emanualCustomVideoPlayer.hideLoader();
                break;
            }
            case 1: {
                super.onPageFinished(view, url);
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
                if (!privacyPolicyActivity.isFinishing()) {
                    privacyPolicyActivity.hideLoader();
                }
                break;
            }
            case 2: {
                super.onPageFinished(view, url);
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) activity;
                if (!termsAndConditionsActivity.isFinishing()) {
                    termsAndConditionsActivity.hideLoader();
                }
                // The agree controls are shown after every outcome, whether the page finished or
                // failed, and even when the activity is finishing.
                TermsAndConditionsActivity.showAgreeControls(termsAndConditionsActivity);
                break;
            }
            case 3: {
                super.onPageFinished(view, url);
                ShowCarLocationActivity showCarLocationActivity = (ShowCarLocationActivity) activity;
                if (!showCarLocationActivity.isFinishing()) {
                    showCarLocationActivity.hideLoader();
                }
                break;
            }
            case 4: {
                super.onPageFinished(view, url);
                String authCode = "";
                VendorLoginActivity vendorLoginActivity = (VendorLoginActivity) activity;
                if (!vendorLoginActivity.isFinishing()) {
                    // Only a dialog that exists and is still showing is dismissed, so a missing or
                    // already closed dialog is left alone.
                    if (vendorLoginActivity.progressDialog != null &&
                            vendorLoginActivity.progressDialog.showing) {
                        vendorLoginActivity.progressDialog.dismissCircularProgress();
                    }
                }
                // loginInProgress makes the redirect handling fire once. The first matching URL
                // stops the page, sets the flag and sends the code, and later finishes skip this
                // block. One branch matches a fixed vendor name together with a fixed host; the
                // other accepts any URL containing the configured redirectUrl and the text "code".
                // In both branches the code comes from extractQueryValue on the full URL.
                if (!vendorLoginActivity.loginInProgress) {
                    if (vendorLoginActivity.vendorName.equalsIgnoreCase("philips") &&
                            url.contains("https://w601.mmc-solution.com")) {
                        view.stopLoading();
                        vendorLoginActivity.loginInProgress = true;
                        authCode = VendorLoginActivity.extractQueryValue(url);
                        VendorLoginActivity.requestVendorLogin(vendorLoginActivity, authCode);
                    } else if (vendorLoginActivity.redirectUrl != null &&
                            url.contains(vendorLoginActivity.redirectUrl) && url.contains("code")) {
                        view.stopLoading();
                        vendorLoginActivity.loginInProgress = true;
                        authCode = VendorLoginActivity.extractQueryValue(url);
                        VendorLoginActivity.requestVendorLogin(vendorLoginActivity, authCode);
                    }
                }
                break;
            }
            case 5: {
                super.onPageFinished(view, url);
                break;
            }
            case 6: {
                // Uses the static webView of EPaymentActivity instead of the view argument, both
                // for the super call and for the script below.
                super.onPageFinished(EPaymentActivity.webView, url);
                UserRoleHelpers.dismissLoader();
                // When a URL containing /ccavResponseHandler finishes, the script wraps the
                // document's html inner markup in a head tag and passes it to processHTML on the
                // page's HTMLOUT object.
                if (url.contains("/ccavResponseHandler")) {
                    EPaymentActivity.webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                break;
            }
            default: {
                // Same handling for the non-RSA screen, through its own static webView.
                super.onPageFinished(EPaymentNonRSAActivity.webView, url);
                UserRoleHelpers.dismissLoader();
                if (url.contains("/ccavResponseHandler")) {
                    EPaymentNonRSAActivity.webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                break;
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {
            case 0: {
                // Hides the loader on any HTTP error status, including errors for subresources,
                // without checking whether the activity is finishing.
                super.onReceivedHttpError(view, request, errorResponse);
                ((EmanualCustomVideoPlayer) activity).hideLoader();
                break;
            }
            case 1: {
                super.onReceivedHttpError(view, request, errorResponse);
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
                if (!privacyPolicyActivity.isFinishing()) {
                    privacyPolicyActivity.hideLoader();
                }
                break;
            }
            case 2: {
                super.onReceivedHttpError(view, request, errorResponse);
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) activity;
                if (!termsAndConditionsActivity.isFinishing()) {
                    termsAndConditionsActivity.hideLoader();
                }
                TermsAndConditionsActivity.showAgreeControls(termsAndConditionsActivity);
                break;
            }
            case 3: {
                super.onReceivedHttpError(view, request, errorResponse);
                ShowCarLocationActivity showCarLocationActivity = (ShowCarLocationActivity) activity;
                if (!showCarLocationActivity.isFinishing()) {
                    showCarLocationActivity.hideLoader();
                }
                break;
            }
            // Kinds 4 to 7 and any other value only pass the HTTP error to the default handler.
            default:{
                super.onReceivedHttpError(view, request, errorResponse);
                break;
            }
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Both branches return the default result, false, so the WebView itself handles every key
        // event.
        switch (kind){
            case 5: {
                return super.shouldOverrideKeyEvent(view, event);
            }
            default:{
                return super.shouldOverrideKeyEvent(view, event);
            }
        }
    }

    /**
     * This String overload is also reached from the request overload below, because the default
     * WebViewClient implementation of the request version forwards the URL string here. Kind 0
     * returns false, so the WebView loads the URL itself. Kinds 4 and 5 load it explicitly with
     * loadUrl and return true, which keeps navigation in the same view.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind){
            case 0: {
                return false;
            }
            case 4: {
                view.loadUrl(url);
                return true;
            }
            case 5: {
                view.loadUrl(url);
                return true;
            }
            default:{
                // The default returns false, so the WebView loads the URL normally.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 1: {
                // The default handler cancels the load on a certificate error, so these branches
                // only hide the loader over the blocked page; kind 2 also shows the agree
                // controls.
                super.onReceivedSslError(view, handler, error);
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
                if (!privacyPolicyActivity.isFinishing()) {
                    privacyPolicyActivity.hideLoader();
                }
                break;
            }
            case 2: {
                super.onReceivedSslError(view, handler, error);
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) activity;
                if (!termsAndConditionsActivity.isFinishing()) {
                    termsAndConditionsActivity.hideLoader();
                }
                TermsAndConditionsActivity.showAgreeControls(termsAndConditionsActivity);
                break;
            }
            case 3: {
                super.onReceivedSslError(view, handler, error);
                ShowCarLocationActivity showCarLocationActivity = (ShowCarLocationActivity) activity;
                if (!showCarLocationActivity.isFinishing()) {
                    showCarLocationActivity.hideLoader();
                }
                break;
            }
            default:{
                // Kinds 0 and 4 to 7 get the default cancellation with no change to the loader.
                super.onReceivedSslError(view, handler, error);
                break;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Kinds 1 to 3 return false so the WebView follows links itself. Kind 5 and the default
        // branch go to super, which forwards to the String overload. There kinds 0, 4 and 5 are
        // handled by their own cases and any other kind falls to the default.
        switch (kind) {
            case 1:{
                return false;
            }
            case 2:{
                return false;
            }
            case 3:{
                return false;
            }
            case 5: {
                return super.shouldOverrideUrlLoading(view, request);
            }
            case 7:{
                try {
                    String url = request.getUrl().toString();
                    if (url.contains("phonepe://pay?") || url.contains("tez://upi/pay?") || url.contains("paytmmp://pay?") || url.contains("upi://pay?pa")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        ((EPaymentNonRSAActivity)activity).startActivity(i);
                        return true;
                    }
                }
                catch (ActivityNotFoundException e) {
                    // If no installed app can handle the intent, startActivity throws
                    // ActivityNotFoundException. Loading is then stopped and control falls through
                    // to the default decision below.
                    view.stopLoading();
                }
                // Ordinary links, and a payment URL whose app is missing, reach the default here.
                // It forwards to the String overload, where kind 7 takes the default branch and
                // the WebView loads the link.
                return super.shouldOverrideUrlLoading(view, request);
            }
            default:{
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Kinds 0 to 3 hide their loader on any load error, including subresource errors, and kind
        // 2 also shows the agree controls. Kinds 6, 7 and any other value only call the default.
        switch (kind){
            case 0:{
                super.onReceivedError(view, request, error);
                ((EmanualCustomVideoPlayer) activity).hideLoader();
                break;
            }
            case 1:{
                super.onReceivedError(view, request, error);
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) activity;
                if (!privacyPolicyActivity.isFinishing()) {
                    privacyPolicyActivity.hideLoader();
                }
                break;
            }
            case 2: {
                super.onReceivedError(view, request, error);
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) activity;
                if (!termsAndConditionsActivity.isFinishing()) {
                    termsAndConditionsActivity.hideLoader();
                }
                TermsAndConditionsActivity.showAgreeControls(termsAndConditionsActivity);
                break;
            }
            case 3: {
                super.onReceivedError(view, request, error);
                ShowCarLocationActivity showCarLocationActivity = (ShowCarLocationActivity) activity;
                if (!showCarLocationActivity.isFinishing()) {
                    showCarLocationActivity.hideLoader();
                }
                break;
            }
            case 6: {
                super.onReceivedError(view, request, error);
                break;
            }
            case 7:{
                super.onReceivedError(view, request, error);
                break;
            }
            default:{
                super.onReceivedError(view, request, error);
                break;
            }
        }
    }
}
