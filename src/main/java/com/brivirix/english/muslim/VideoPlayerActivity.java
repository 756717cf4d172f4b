package com.brivirix.english.muslim;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose code comes in the extra "VIDEO_CODE_URL", on the video's embed page.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embed player needs JavaScript to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        // A missing extra puts the text "null" in the path. autoplay=1 asks the player to start on
        // load.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VIDEO_CODE_URL") + "?autoplay=1");
    }
}
