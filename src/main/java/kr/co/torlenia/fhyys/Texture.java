/*
 * Keeps the package name until load, then holds the images PKGImage decodes from that asset. get
 * gives null before load, when the name is null, or for an index past the last image.
 */
package kr.co.torlenia.fhyys;

import android.app.Activity;
import android.graphics.Bitmap;

import kr.co.torlenia.util.PKGImage;

/**
 * Stand-in for the maker's GL engine texture, which is not part of this project: it keeps the
 * package name and reads the images through PKGImage.
 */
public class Texture
{
	private String pkgName;
	private PKGImage pkgImage;

	public Texture(String pkgName)
	{
		this.pkgName = pkgName;
	}

	public void load(Activity activity)
	{
		if (pkgName != null)
		{
			pkgImage = new PKGImage(activity, pkgName);
		}
	}

	public Bitmap get(int i)
	{
		return pkgImage == null ? null : pkgImage.get(i);
	}
}
