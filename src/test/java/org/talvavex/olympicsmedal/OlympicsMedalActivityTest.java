/*
 * Robolectric tests for OlympicsMedalActivity started from the package's launch intent: the start
 * page, how its WebViewClient reacts to finished pages and clicked links, Back handling, and the
 * page kept across recreation. Each test gets a fresh activity from launch() and drives the client
 * directly through its shadow instead of loading real pages.
 */
package org.talvavex.olympicsmedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.talvavex.olympicsmedalzhs.R;

@RunWith(RobolectricTestRunner.class)
public class OlympicsMedalActivityTest {
	private ActivityController<OlympicsMedalActivity> controller;
	private OlympicsMedalActivity activity;
	private WebView webView;

	@Before
	public void launch() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// setup() takes the activity through create, start and resume, so the WebView has loaded
		// its first page before any test runs.
		controller = Robolectric.buildActivity(OlympicsMedalActivity.class, intent).setup();
		activity = controller.get();
		webView = activity.findViewById(R.id.webView);
	}

	@Test
	public void launchShowsMainLayoutAndSummerIndex() {
		assertNotNull(activity.findViewById(R.id.titleBar));
		assertNotNull(activity.findViewById(R.id.lblTitle));
		assertNotNull(activity.findViewById(R.id.domobAdXML));
		assertEquals(Defined.BASE_URL + "index_summer.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void finishedPageColoursTitleBarAndTogglesAd() {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		View titleBar = activity.findViewById(R.id.titleBar);
		View ad = activity.findViewById(R.id.domobAdXML);

		// Index pages colour the title bar by season and hide the ad; any other page shows it
		// again.
		client.onPageFinished(webView, Defined.BASE_URL + "index_summer.html");
		assertEquals(activity.getColor(R.color.summer_color), ((ColorDrawable) titleBar.getBackground()).getColor());
		assertEquals(View.GONE, ad.getVisibility());
		client.onPageFinished(webView, Defined.BASE_URL + "S2008.html");
		assertEquals(View.VISIBLE, ad.getVisibility());
		client.onPageFinished(webView, Defined.BASE_URL + "index_winter.html");
		assertEquals(activity.getColor(R.color.winter_color), ((ColorDrawable) titleBar.getBackground()).getColor());
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void marketLinksOpenTheStoreAndPageLinksStayInTheWebView() {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		String market = "market://details?id=org.talvavex.olympicsmedalzhs";

		// The escaped form still counts as a market link and yields an ACTION_VIEW intent with the
		// decoded URL, so the URL is decoded before it is checked.
		assertTrue(client.shouldOverrideUrlLoading(webView, "market%3A%2F%2Fdetails%3Fid%3Dorg.talvavex.olympicsmedalzhs"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(market, started.getDataString());

		// With checkActivities(true), starting an intent that no activity resolves throws, so the
		// activity has to catch that and show the toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(webView, market));
		assertEquals("App not found!", ShadowToast.getTextOfLatestToast());

		// Returning false leaves the WebView to load ordinary pages itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, Defined.BASE_URL + "S2008.html"));
	}

	/**
	 * Both the down and up events are sent, so Back is handled whichever edge the activity reacts
	 * to.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesThroughHistoryThenToTheSeasonIndexThenFinishes() {
		// While the WebView has history, Back steps back in it rather than loading a page.
		shadowOf(webView).setCanGoBack(true);
		webView.loadUrl(Defined.BASE_URL + "S2008.html");
		pressBack();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());

		// Without history, Back from a W page loads the winter index and from an S page the summer
		// index.
		shadowOf(webView).setCanGoBack(false);
		webView.loadUrl(Defined.BASE_URL + "W2010.html");
		pressBack();
		assertEquals(Defined.BASE_URL + "index_winter.html", shadowOf(webView).getLastLoadedUrl());
		webView.loadUrl(Defined.BASE_URL + "S2012.html");
		pressBack();
		assertEquals(Defined.BASE_URL + "index_summer.html", shadowOf(webView).getLastLoadedUrl());
		assertFalse(activity.isFinishing());

		// Back on an index page with no history finishes the activity.
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreateReloadsTheLastFinishedPage() {
		// The page reported as finished must survive recreate(), so the new activity reloads W2014
		// instead of the summer index.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, Defined.BASE_URL + "W2014.html");
		controller.recreate();
		WebView reloaded = controller.get().findViewById(R.id.webView);
		assertEquals(Defined.BASE_URL + "W2014.html", shadowOf(reloaded).getLastLoadedUrl());
	}
}
