package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page inside the game. Its callers pass the address under "URL" or "url".
 */
public class MSWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("URL");
		if (url == null) {
			url = getIntent().getStringExtra("url");
		}
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(url);
	}
}
