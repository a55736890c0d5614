/*
 * Passes messages to android.util.Log only when BuildConfig.DEBUG is true, so release builds log
 * nothing through it.
 */
package kr.co.torlenia.util;

import android.util.Log;

import kr.co.torlenia.unlimitedgo.BuildConfig;

public class DLog
{
	public static void d(String tag, String msg)
	{
		if (BuildConfig.DEBUG)
		{
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg)
	{
		if (BuildConfig.DEBUG)
		{
			Log.e(tag, msg);
		}
	}
}
