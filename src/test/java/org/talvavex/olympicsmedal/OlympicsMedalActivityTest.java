package org.talvavex.olympicsmedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
}
