package cn.domob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Domob ad SDK's banner view, which no package registry serves.
 * It is an empty view that main.xml inflates; it fetches and shows no ads.
 */
public class DomobAdView extends FrameLayout {
	private DomobAdListener listener;

	public DomobAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAdListener(DomobAdListener listener) {
		this.listener = listener;
	}
}
