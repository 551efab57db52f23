/*
 * Shows the terms page in a WebView with a privacy-policy agreement line. For any screen name
 * other than "help", it can reveal an agree button that passes the user on to a profile screen.
 * The caller must supply a "name" extra; a missing one makes the "help" comparisons throw.
 * Clicking agree needs a "userObj" extra. The agree controls start hidden, and showAgreeControls
 * reveals them for non-help screens.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity;

public class TermsAndConditionsActivity extends BaseActivity implements View.OnClickListener {
    public String screenName;
    public Button agreeButton;
    public androidx.constraintlayout.widget.ConstraintLayout.LayoutParams guidelineParams;
    public TitleBarView titleBar;
    public LinearLayout agreeLayout;
    /**
     * Null unless the starting Intent carries a "userObj" extra. The agree click dereferences it.
     */
    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        if (getIntent().hasExtra("userObj"))
            user = getIntent().getParcelableExtra("userObj");
        screenName = getIntent().getStringExtra("name");
        ImageView  imgBack = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.signup_titlebar);
        WebView wvTermsCondition = findViewById(R.id.wvTermsCondition);
        Guideline guideLine = (Guideline) findViewById(R.id.guide_bottom);
        guidelineParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) guideLine.getLayoutParams();
        agreeButton = (Button) findViewById(R.id.terms_condition_agree);
        agreeButton.setAlpha(0.50f);
        agreeButton.setEnabled(false);
        agreeButton.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        agreeLayout = (LinearLayout) findViewById(R.id.llAgree);

        CheckBox agreeCheck = (CheckBox) findViewById(R.id.cbAgree);
        agreeCheck.setText("");
        TextView agreeText = (TextView) findViewById(R.id.tvAgree);
        // Html.fromHtml turns the anchor into a URLSpan. LinkMovementMethod makes that span
        // respond to taps.
        agreeText.setText(Html.fromHtml("I agree to the <a href= \"" +MahindraApplication.appContext .getResources().getString(R.string.privacy_policy_url) + "\">Privacy policy</a> "));
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is copied into a new SpannableString. Each URLSpan is then swapped for a
        // URLSpanNoUnderline over the same start and end, so the link keeps its URL but loses the
        // underline.
        Spannable spannablePrivacyDetails = new SpannableString(agreeText.getText());
        URLSpan[] spansDetails = spannablePrivacyDetails.getSpans(0, spannablePrivacyDetails.length(), URLSpan.class);
        for (URLSpan span : spansDetails) {
            int start = spannablePrivacyDetails.getSpanStart(span);
            int end = spannablePrivacyDetails.getSpanEnd(span);
            spannablePrivacyDetails.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spannablePrivacyDetails.setSpan(span, start, end, 0);
        }
        agreeText.setText(spannablePrivacyDetails);

        // Agree controls stay hidden until showAgreeControls makes them visible.
        agreeButton.setVisibility(View.GONE);
        agreeLayout.setVisibility(View.GONE);
        wvTermsCondition.setWebViewClient(new EmanualWebViewClient(this,2));
        // The terms page is loaded with JavaScript and DOM storage enabled.
        wvTermsCondition.getSettings().setJavaScriptEnabled(true);
        wvTermsCondition.getSettings().setDomStorageEnabled(true);
        wvTermsCondition.loadUrl(MahindraApplication.appContext.getResources().getString(R.string.terms_and_condition));
        // Puts the bottom guideline at 99% of the height for the help screen. Other screens get
        // 82%, which leaves the lower 18% below the guideline.
        if (screenName.equals("help")) {
            guidelineParams.guidePercent = 0.99f;
        } else {
            guidelineParams.guidePercent = 0.82f;
        }

        guideLine.setLayoutParams(guidelineParams);
        agreeCheck.setOnCheckedChangeListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 6));
        showLoader();
    }

    /**
     * Only works on non-help screens. It shows the button and checkbox row and sets guidePercent
     * back to 0.82 on the stored params, without reapplying them to the guideline.
     */
    public static void showAgreeControls(TermsAndConditionsActivity termsAndConditionsActivity) {
        if (!termsAndConditionsActivity.screenName.equals("help")) {
            termsAndConditionsActivity.agreeButton.setVisibility(View.VISIBLE);
            termsAndConditionsActivity.agreeLayout.setVisibility(View.VISIBLE);
            termsAndConditionsActivity.guidelineParams.guidePercent = 0.82f;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.terms_condition_agree:
                // Clears the Base64 image field, so the image string isn't carried in the Intent
                // extras.
                user.setBase64imgformat(null);
                Intent myIntent;
                // Role 2, or role 4 with a positive driver id, goes to the driver profile with the
                // driverID extra. Role 4 with driver id 0, or any other role, goes to
                // UserProfileActivity.
                if (user.getRole() == 2 || (user.getRole() == 4 && user.getDriverId() > 0))
                {
                    myIntent = new Intent(this, UserProfileDriverActivity.class);
                    myIntent.putExtra("driverID", user.getDriverId());
                }
                else {
                    myIntent = new Intent(this,UserProfileActivity.class);
                }
                myIntent.putExtra("userObj", user);
                startActivity(myIntent);
                // The terms screen finishes after launching the profile, so going back from the
                // profile skips it.
                this.finish();
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The title is reset every time the activity becomes visible.
        titleBar.setHeader(R.drawable.ic_arrow_18,getString(R.string.help_terms_and_condition),false);
    }

    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        /**
         * Calls the super method first so the link keeps its colour, then turns off the underline.
         */
        @Override public final void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
