/*
 * Plays one video in a full-screen WebView. onCreate reads the "videoId" extra, which holds a
 * watch URL, turns it into an embed URL and loads an iframe page for it with loadData; the loader
 * shown at the end of onCreate is hidden again by exitFullscreen. Back presses first close a
 * custom view through chromeClient, then walk back through the WebView history, then leave the
 * screen. onStop and onResume pause and resume the WebView, and onDestroy drops any pending
 * hideRunnable.
 */
package com.torvirel.adrenox.emanual.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.bluesensepluscv.R;

public class EmanualCustomVideoPlayer extends BaseActivity implements ActionListener {

    public String videoId;
    public WebView webView;
    public CustomVideoChromeClient chromeClient = null;
    public boolean isFullscreen;
    public Runnable hideRunnable;
    public Handler handler2;
    public View customView;
    public ConstraintLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout fullscreenContainer;

    /** Ends the loading state that the page start began: the flag is cleared and the loader hidden. */
    public void exitFullscreen() {
        isFullscreen = false;
        hideLoader();
    }

    @Override
    public void onBackPressed() {
        // While fullscreenContainer is non-null, back asks chromeClient to hide the custom view
        // instead of leaving the page.
        if (fullscreenContainer != null) {
            chromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_emanual_video_player);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("videoId")) {
                videoId = intent.getExtras().getString("videoId");
            }
        }

        webView = this.findViewById(R.id.webView);

        chromeClient = new CustomVideoChromeClient(EmanualCustomVideoPlayer.this);
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new EmanualWebViewClient(this, 0));
        webView.getSettings().setJavaScriptEnabled(true);


        if (videoId != null) {
            // Only non-empty values containing "youtube" are loaded; any other non-null value
            // leaves the WebView blank and shows no message.
            if (!videoId.isEmpty() && videoId.contains("youtube")) {
                // The limit of 2 keeps everything after the first "v=": ".../watch?v=abc123&t=5"
                // gives "abc123&t=5" and so ".../embed/abc123&t=5". The URL must contain "v=",
                // since a value without it splits into one element and index 1 throws.
                String[] video_string = videoId.split("v=", 2);
                String finalVideoId = "https://www.youtube.com/embed/" + video_string[1];

                String iframe = "<body style='margin:0;padding:0;'><iframe width=%1$s height=%2$s src=%3$s frameborder=%4$s allowfullscreen mozallowfullscreen oallowfullscreen webkitallowfullscreen></iframe></body>";

                // Width and height both become "100%" so the iframe fills the page, and
                // frameborder becomes "0".
                String html = String.format(iframe, "100%", "100%", finalVideoId, "0");

                // The MIME type and encoding for loadData come from string resources.
                webView.loadData(html, getString(R.string.mime_type), getString(R.string.encode));
            }
        } else if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(EmanualCustomVideoPlayer.this
                    , getString(R.string.video_load_error) + "," + getString(R.string.err_try_again),
                    false, 6);
        }

        showLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler2 != null) {
            // Removing hideRunnable keeps a pending post from running after the activity is gone.
            handler2.removeCallbacks(hideRunnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Pausing the WebView when the screen stops halts its activity while hidden; onResume
            // restarts it.
            webView.onPause();
            webView.clearFormData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
