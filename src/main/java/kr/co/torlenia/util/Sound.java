/*
 * Loads every file in assets/snd into a four-stream SoundPool keyed by its number, e.g. 7.wav
 * under 7. playSound plays one once at full volume, and only while Set_SOUND is on.
 */
package kr.co.torlenia.util;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import kr.co.torlenia.unlimitedgo.FHSet;

// Effect n is assets/snd/<n>.wav.
public class Sound
{
	private SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private SparseIntArray ids = new SparseIntArray();

	public Sound(Context context)
	{
		try
		{
			for (String name : context.getAssets().list("snd"))
			{
				try (AssetFileDescriptor fd = context.getAssets().openFd("snd/" + name))
				{
					ids.put(Integer.parseInt(name.replace(".wav", "")), pool.load(fd, 1));
				}
			}
		}
		catch (IOException e)
		{
			DLog.e("Sound", e.toString());
		}
	}

	public void playSound(int n)
	{
		if (FHSet.Set_SOUND)
		{
			// Both channels at volume 1, priority 0, no loop and normal rate.
			pool.play(ids.get(n), 1, 1, 0, 0, 1);
		}
	}
}
