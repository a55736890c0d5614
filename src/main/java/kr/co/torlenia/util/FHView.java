/*
 * Reads the screen size in pixels from the default display and exposes the TJavailable switch
 * through isTJavailable.
 */
package kr.co.torlenia.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class FHView
{
	/**
	 * The Tapjoy offerwall is an ad service that is not part of this project, so it is never
	 * available; only a test's own call sets this.
	 */
	public static boolean TJavailable = false;

	public static int getScreenWidth(Activity activity)
	{
		return getMetrics(activity).widthPixels;
	}

	public static int getScreenHeight(Activity activity)
	{
		return getMetrics(activity).heightPixels;
	}

	/**
	 * Fills a new DisplayMetrics on every call, so each read reflects the display at that moment.
	 */
	private static DisplayMetrics getMetrics(Activity activity)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static boolean isTJavailable()
	{
		return TJavailable;
	}
}
