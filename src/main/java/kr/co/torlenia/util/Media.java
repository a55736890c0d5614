/*
 * Prepares the title loop once, at construction. Mediaplay starts it from the top only while
 * Set_SOUND is on, Mediastop pauses and rewinds, and MediaReplay resumes without checking the
 * setting.
 */
package kr.co.torlenia.util;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import kr.co.torlenia.unlimitedgo.FHSet;

// The title music, assets/title.wav, looping.
public class Media
{
	private MediaPlayer player = new MediaPlayer();

	public Media(Context context)
	{
		// The descriptor's offset and length select this asset's bytes, and try-with-resources
		// closes the descriptor after setDataSource.
		try (AssetFileDescriptor fd = context.getAssets().openFd("title.wav"))
		{
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(true);
			player.prepare();
		}
		catch (IOException e)
		{
			DLog.e("Media", e.toString());
		}
	}

	public void Mediaplay()
	{
		if (FHSet.Set_SOUND)
		{
			player.seekTo(0);
			player.start();
		}
	}

	public void Mediastop()
	{
		MediaPuase();
		player.seekTo(0);
	}

	public void MediaReplay()
	{
		player.start();
	}

	public void MediaPuase()
	{
		if (player.isPlaying())
		{
			player.pause();
		}
	}
}
