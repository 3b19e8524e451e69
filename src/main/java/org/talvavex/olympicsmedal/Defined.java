/*
 * Holds the log tag and the base URL of the HTML pages packaged with the app.
 */
package org.talvavex.olympicsmedal;

public class Defined
{
	public static final String DEBUG_CAT = "OlympicsMedal";
	
	public static final String BASE_URL = "file:///android_asset/web/";
}
