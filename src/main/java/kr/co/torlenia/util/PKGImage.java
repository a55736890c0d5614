/*
 * Decodes a package's images in archive order, so index i is the i-th entry and not a lookup by
 * name. get returns null past the last image, and also after remove, which recycles every bitmap.
 */
package kr.co.torlenia.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A .pkg in the assets is a zip archive of PNG entries in index order. Every image is decoded
 * when the package opens, and each one adds 1 to SImage.m_nLoadIdx.
 */
public class PKGImage
{
	private ArrayList<Bitmap> images = new ArrayList<Bitmap>();

	public PKGImage(Context context, String name)
	{
		try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(name)))
		{
			while (zip.getNextEntry() != null)
			{
				// decodeStream reads only the current entry, and getNextEntry then moves to the
				// next one. On an IOException, the images decoded so far stay.
				images.add(BitmapFactory.decodeStream(zip));
				SImage.m_nLoadIdx++;
			}
		}
		catch (IOException e)
		{
			DLog.e("PKGImage", name + ":" + e);
		}
	}

	public Bitmap get(int i)
	{
		return i < images.size() ? images.get(i) : null;
	}

	public void remove()
	{
		for (Bitmap image : images)
		{
			image.recycle();
		}
		images.clear();
	}
}
