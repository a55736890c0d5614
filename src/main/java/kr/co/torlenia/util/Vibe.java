/*
 * Vibrates for ms milliseconds only when use is true; callers pass the switch, so this class reads
 * no setting itself.
 */
package kr.co.torlenia.util;

import android.content.Context;
import android.os.Vibrator;

public class Vibe
{
	private Vibrator vibrator;

	public Vibe(Context context)
	{
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void play(boolean use, int ms)
	{
		if (use)
		{
			vibrator.vibrate(ms);
		}
	}
}
