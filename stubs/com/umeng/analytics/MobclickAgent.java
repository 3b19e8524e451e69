package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, which no package registry serves.
 * Each call is logged; nothing is sent.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	/**
	 * Logs the event name only; the context argument is unused here.
	 */
	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}
}
