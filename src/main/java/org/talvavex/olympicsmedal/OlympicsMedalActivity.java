package org.talvavex.olympicsmedal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdListener;
import cn.domob.android.ads.DomobAdView;

import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.talvavex.olympicsmedalzhs.R;

public class OlympicsMedalActivity extends Activity {
	
	/** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // setControls must run before addListeners and before any use of webView, because it fills
        // those fields with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        this.setControls();
        this.addListeners();
        
        webView.setBackgroundColor(Color.TRANSPARENT); 
        webView.setBackgroundResource(R.drawable.back); 
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        
        //enable js on webview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebClient());
        
        // A missing or empty saved URL falls back to BASE_URL + "index_summer.html", the same
        // start page as a fresh launch.
        if (savedInstanceState != null) {	
			currentUrl = savedInstanceState.getString("currentUrl");
			
			if (currentUrl != null && currentUrl.length() > 0) {
				webView.loadUrl(currentUrl);
			}
			else {
				currentUrl = Defined.BASE_URL + this.indexUrlSummer;
				webView.loadUrl(currentUrl);
			}
		}
		else {
			currentUrl = Defined.BASE_URL + this.indexUrlSummer;
	        webView.loadUrl(currentUrl);
		}
	}
    
    @Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    }
    
    /**
     * Stores currentUrl under the key "currentUrl", which onCreate reads back after the activity
     * is recreated.
     */
    @Override
	public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	//save state;
    	outState.putString("currentUrl", currentUrl);
    }
    
    @Override
	public void onResume() {
    	super.onResume();
    	// Analytics resume and pause calls are paired so that each visible period counts as one
    	// session.
    	MobclickAgent.onResume(this);
    }
    
    @Override
	public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
    private LinearLayout titleBar;
    private TextView lblTitle;
    private WebView webView;
	
	private void setControls() {
		webView = findViewById(R.id.webView);	
		lblTitle = findViewById(R.id.lblTitle);
		titleBar = findViewById(R.id.titleBar);
		
		mobview = findViewById(R.id.domobAdXML);
	}
	
	/**
	 * Updated on each page finish and by back-key jumps, so it is the URL saved and restored
	 * across recreation.
	 */
	private String currentUrl;
	private String indexUrlSummer = "index_summer.html";
	private String indexUrlWinter = "index_winter.html";
	
	private class MyWebClient extends WebViewClient
    {
    	public void onPageFinished(WebView view, String url) {
    		currentUrl = url;
    		lblTitle.setText(view.getTitle());
    		
    		// Substring match on the lowercased URL; the summer check comes first, and a URL
    		// containing neither name counts as a detail page.
    		if (url != null && url.toLowerCase().indexOf(indexUrlSummer) >= 0) {
    			titleBar.setBackgroundColor(getResources().getColor(R.color.summer_color));
    		    stopAd();
    		}
    		else if (url != null && url.toLowerCase().indexOf(indexUrlWinter) >= 0) {
    			titleBar.setBackgroundColor(getResources().getColor(R.color.winter_color));
    		    stopAd();
    		}
    		else {
    			loadAd();
    		}
    	}
    	
    	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		// Starts true, so if logging or decoding throws, the click counts as handled and the
    		// WebView does not load it.
    		boolean handled = true;
    		
    		try {
    			MobclickAgent.onEvent(OlympicsMedalActivity.this, "OpenPage");
    			// The decoded form is used only for the market test; the default handling still
    			// gets the raw URL.
    			String decodedUrl = URLDecoder.decode(url, "utf-8");
				
				if (decodedUrl.toLowerCase().startsWith("market://details")) {
					showOtherApp(decodedUrl);
				}
				else {
					// The base WebViewClient returns false here, so the WebView loads the link
					// itself.
					handled = super.shouldOverrideUrlLoading(view, url);
				}
			} catch (UnsupportedEncodingException e) {
			}
			catch (Exception e) {
			}
			
			return handled;
        }
    }
	
	////////////////////////////////////////AD////////////////////////////////////////////////////
	DomobAdView mobview;
	
	private void addListeners() {
		mobview.setOnAdListener(new DomobAdListener() {
			public void onReceivedFreshAd(DomobAdView adView) {
			}

			public void onFailedToReceiveFreshAd(DomobAdView adView) {
			}

			public void onLandingPageClose() {
			}

			public void onLandingPageOpening() {
			}
		});
	}
	
	
	private void loadAd() {
		mobview.setVisibility(View.VISIBLE);
	}
	
	private void stopAd() {
		mobview.setVisibility(View.GONE);
	}
	
	/**
	 * A view intent with the market URI hands it to another app; if none can take it, a short
	 * toast appears.
	 */
	private void showOtherApp(String appUrl) {
		String msg = "App not found!";
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(appUrl));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			showToast(msg);
		} catch (Exception ex) {
			showToast(msg);
		}
	}
	
	private void showToast(String msg) {
		Toast.makeText(OlympicsMedalActivity.this, msg,
				Toast.LENGTH_SHORT).show();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		// Repeat count 0 makes a held back key act only once.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {

			// With history, back goes to the previous page only from a detail page; on an index
			// page it falls through to the default back action.
			if (webView.canGoBack() == true) {

				String url = webView.getUrl();
				if (url != null
						&& url.toLowerCase().indexOf(indexUrlSummer) < 0
						&& url.toLowerCase().indexOf(indexUrlWinter) < 0) {
					webView.goBack();
					return handled;
				}
			} else {
				String url = webView.getUrl();
				if (url != null
						&& url.toLowerCase().indexOf(indexUrlSummer) < 0
						&& url.toLowerCase().indexOf(indexUrlWinter) < 0) {	

					String[] arr = url.split("[/]+");
					if (arr.length > 0) {
						String filename = arr[arr.length - 1]; // get last part;
						if (filename.startsWith("W")) {
							currentUrl = Defined.BASE_URL + indexUrlWinter;
					        webView.loadUrl(currentUrl);
							
							return handled;
						} else if (filename.startsWith("S")) {
							currentUrl = Defined.BASE_URL + indexUrlSummer;
					        webView.loadUrl(currentUrl);
							
							return handled;
						}
					}
				}
			}
		}
		// Other keys, and back presses not handled above, get the default Activity behaviour.
		handled = super.onKeyDown(keyCode, event);
		return handled;
	}

}
