package cn.domob.android.ads;

/**
 * Stand-in for the Domob ad SDK's listener, which no package registry serves: the callbacks
 * that OlympicsMedalActivity implements. The stand-in DomobAdView never calls them.
 */
public interface DomobAdListener {
	void onReceivedFreshAd(DomobAdView adView);

	void onFailedToReceiveFreshAd(DomobAdView adView);

	void onLandingPageClose();

	void onLandingPageOpening();
}
