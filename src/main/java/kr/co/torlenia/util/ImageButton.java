/*
 * Draws one menu button from SImage's tables and tests touches on its face. getRect places a part
 * in 600x1000 layout units by its anchor. draw and checkTouch scale that rectangle to the screen,
 * and the pressed flag that checkTouch sets dims the drawing.
 */
package kr.co.torlenia.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kr.co.torlenia.fhyys.Texture;

/**
 * Button b of SImage's tables in the 600x1000 layout: its parts are 5 ints each (texture id,
 * image index, dx, dy, anchor), and part 0 is the face and the hit box.
 */
public class ImageButton
{
	private int x, y;
	private int first, count;
	private int image = 0;
	private boolean scroll;
	public boolean pressed = false;

	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private RectF rect = new RectF();

	public ImageButton(int b)
	{
		x = SImage.m_nIBHeader[b * 2];
		y = SImage.m_nIBHeader[b * 2 + 1];
		for (int i = 0; i < b; i++)
		{
			// Every earlier button's parts take 5 ints each. If buttons 0 and 1 have 2 and 3
			// parts, button 2 starts at index 25.
			first += SImage.m_nIBLink[i] * 5;
		}
		count = SImage.m_nIBLink[b];
		// The stage list 0..14 and 39..53 moves up by SImage.scrollY.
		scroll = b < 15 || (b >= 39 && b < 54);
	}

	public void setImage(int n)
	{
		image = n;
	}

	private Bitmap getBitmap(int part)
	{
		int p = first + part * 5;
		// Texture id 10 reads the banner images and any other id the menu images. A missing
		// texture or image gives null, which skips the part.
		Texture tex = SImage.m_nIBData[p] == 10 ? SImage.texBanner : SImage.texMenu;
		if (tex == null)
		{
			return null;
		}
		return tex.get(SImage.m_nIBData[p + 1] + (part == 0 ? image : 0));
	}

	// Sets rect to the part in layout units; false when its image is missing.
	private boolean getRect(int part)
	{
		Bitmap bmp = getBitmap(part);
		if (bmp == null)
		{
			return false;
		}
		int p = first + part * 5;
		float left = x + SImage.m_nIBData[p + 2];
		// Bit 1 centres the part on its x, bit 2 right-aligns it, and bit 1 wins when both are
		// set. With x 300, dx 0, width 200 and bit 1, the part spans 200..400. The top has no
		// anchor.
		if ((SImage.m_nIBData[p + 4] & 1) != 0)
		{
			left -= bmp.getWidth() / 2;
		}
		else if ((SImage.m_nIBData[p + 4] & 2) != 0)
		{
			left -= bmp.getWidth();
		}
		float top = y + SImage.m_nIBData[p + 3];
		rect.set(left, top, left + bmp.getWidth(), top + bmp.getHeight());
		return true;
	}

	public boolean checkTouch(float tx, float ty, int mode)
	{
		float sx = SImage.m_nLCDWidth / 600f;
		float sy = SImage.m_nLCDHeight / 1000f;
		boolean hit = getRect(0) && tx > rect.left * sx && tx < rect.right * sx
				&& ty > rect.top * sy && ty < rect.bottom * sy;
		// pressed stays on through down and move over the face and clears on up, which still
		// reports the hit. Points exactly on an edge count as outside.
		pressed = mode != 2 && hit;
		return hit;
	}

	public void draw(Canvas canvas)
	{
		float sx = SImage.m_nLCDWidth / 600f;
		float sy = SImage.m_nLCDHeight / 1000f;
		float dy = scroll ? SImage.scrollY : 0;
		// A pressed button shows dimmed.
		paint.setAlpha(pressed ? 128 : 255);
		for (int part = 0; part < count; part++)
		{
			if (getRect(part))
			{
				// The scroll offset is taken off in layout units before scaling. On a 480x800
				// screen (0.8), a top of 500 with scrollY 100 lands at 320.
				rect.set(rect.left * sx, (rect.top - dy) * sy, rect.right * sx, (rect.bottom - dy) * sy);
				canvas.drawBitmap(getBitmap(part), null, rect, paint);
			}
		}
	}
}
