/*
 * Builds the web view in code rather than in a layout. It turns JavaScript on, adds the view to
 * list_page's list_content and loads the "weburl" extra.
 */
package cn.lorvaria.carrot3assist;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page: loads the "weburl" extra under the "webtitle" extra.
 */
public class GGWebActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A "title" extra, when present, still wins over "webtitle".
		setTitlePage(getIntent().getStringExtra("webtitle"));
		WebView web = new WebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		// Links open here rather than in a browser.
		web.setWebViewClient(new WebViewClient());
		((ViewGroup) findViewById(R.id.list_content)).addView(web);
		web.loadUrl(getIntent().getStringExtra("weburl"));
	}
}
