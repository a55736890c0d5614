/*
 * Full-screen loading view driven by a small state machine: a blank pause, a 3-second splash, a
 * progress gauge while images load, then a blinking touch prompt. A background thread posts
 * redraws every 50 or 100 ms. onDraw first advances the state and then paints it, so most state
 * changes happen at draw time. Progress comes from the static counters in SImage. Entering state 2
 * sends messages to MainActivity.handler, and a release in the touch state makes the next draw set
 * SImage.m_nLoadState to 2 and stop the thread.
 */
package kr.co.torlenia.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import kr.co.torlenia.unlimitedgo.MainActivity;

public class LoadView extends View implements Runnable
{

	private Paint m_pntMain;
	/**
	 * Wall-clock time of the last setState, used by the 3-second delay in state 0.
	 */
	private long m_lTime;
	/**
	 * Draws since the last setState; timers and blinking are counted in draws, not milliseconds.
	 */
	private int m_nCount;
	/**
	 * Current screen state, read by both the redraw loop and onDraw.
	 */
	private int m_nState;
	private PKGImage pkgImage;
	/**
	 * Wraps through 0 to 3 while images load.
	 */
	private int m_frame;

	/**
	 * Cleared by remove to end the run loop.
	 */
	private boolean isThread;
	private Thread thread;

	/**
	 * Allocated once and reset on each gauge draw.
	 */
	Rect srcRect;
	Rect desRect;

	Activity mActivity;
	
	public LoadView(Activity activity)
	{
		super(activity);
		
		mActivity = activity;

		m_pntMain = new Paint(Paint.FILTER_BITMAP_FLAG);
		m_pntMain.setTypeface(Typeface.SERIF);
		m_pntMain.setAntiAlias(true);

		m_nCount = 0;
		m_frame = 0;
		pkgImage = new PKGImage(activity, "common.pkg");
		// Starts at -1, or goes straight to 10 when SImage has nothing left to load.
		setState(-1);

		isThread = true;

		srcRect = new Rect();
		desRect = new Rect();

		// Started last, after every field that run and onDraw read has been set.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Resets the timer and draw count and rebases loading progress: images already counted come
	 * off m_nLoadMax and m_nLoadIdx restarts at 0, so idx 100 of max 668 leaves max 568. The state
	 * passed in may be replaced by 3 or 10, depending on what remains to load.
	 */
	void setState(int state)
	{
		m_lTime = System.currentTimeMillis();
		SImage.m_nLoadMax -= SImage.m_nLoadIdx;
		SImage.m_nLoadIdx = 0;
		m_nCount = 0;

		switch (state)
		{
		case 2:
			MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(15));
			
			MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(300, 0, 0));
			MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(300, 1, 0));
			// State 3 divides by m_nLoadMax, so it is entered only when that value is positive.
			if (SImage.m_nLoadMax > 0)
			{
				state = 3; // 이미지 로딩
			}
			else
			{
				state = 10; // 터치 시작
			}
			break;
		case 5:
			break;
		case 7:
			// 상태 2로 초기화한 뒤 상태값은 7로 남는다
			setState(2);
			break;
		default:
			if (SImage.m_nLoadMax <= 0)
			{
				state = 10; // 터치 시작
			}
			break;
		}

		m_nState = state;
	}

	/**
	 * Frees the image pack and lets run exit after its current sleep; onDraw returns early in
	 * state 5, so the null pkgImage is never drawn.
	 */
	public void remove()
	{
		if (pkgImage != null)
		{
			pkgImage.remove();
			pkgImage = null;
		}

		isThread = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		DLog.d("test", "touch:" + event.getAction() + "/" + m_nState);
		
		switch (event.getAction())
		{
		case MotionEvent.ACTION_UP:
			if(m_nState == 10)
			{
				setState(5);
			}
			break;
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			break;
		}
		
		// Consuming ACTION_DOWN is what lets this view receive the later ACTION_UP; only a release
		// in state 10 moves on, to state 5.
		return true;
	}

	public void run()
	{
		// Exceptions, including interruption, are swallowed, so the loop runs until isThread is
		// cleared.
		while (isThread)
		{
			try
			{
				// Frame-counted steps run at these rates: 100 ms per draw in states 1 and 3, 50 ms
				// otherwise.
				if (m_nState == 1 )
				{
					// 합쳐질때
					Thread.sleep(100);
				}
				else if (m_nState == 3 )
				{
					// 이미지 로딩
					Thread.sleep(100);
				}
				else
					Thread.sleep(50);

				postInvalidate();
			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		// Layout is written for 480x800 and scaled as x*W/480 and y*H/800, multiplying first to
		// keep integer precision; on a 720-wide screen, 266*720/480 = 399.
		int m_nLCDWidth = FHView.getScreenWidth(mActivity);
		int m_nLCDHeight = FHView.getScreenHeight(mActivity);

		// Counted before the state switch, so a setState below resets it to 0 for this same draw.
		m_nCount++;

		switch (m_nState)
		{
		case -1: // 타이머
			// Leaves the blank screen after the eleventh draw, about half a second at 50 ms.
			if (m_nCount > 10)
			{
				setState(0);
			}
			break;
		case 0: // Delay
			if (m_lTime + 3000 < System.currentTimeMillis())
			{
				setState(2);
			}
			break;
		case 1: // 합쳐질때
			if (m_nCount > 63)
			{
				setState(2);
				break;
			}
			break;
		case 2: // 초기화
			break;
		case 3: // 이미지 로딩 상태
			if (SImage.m_nLoadState == 1)
			{
				setState(10);
			}
			else
			{
				if (++m_frame == 4)
				{
					m_frame = 0;
				}
			}
			break;
		case 4: // 이미지 로딩 완료
			setState(10);
			break;
		case 5: // 다음 액태비티 넘어가기
			// Signals that the loading screen is done, then stops without drawing.
			SImage.m_nLoadState = 2;
			remove();
			return;
		}

		switch (m_nState)
		{
		case -1: // 타이머
			canvas.drawRGB(255, 255, 255);
			break;

		case 0: // Delay
			canvas.drawRGB(255, 255, 255);
			canvas.drawBitmap(pkgImage.get(0), 266 * m_nLCDWidth / 480, 13 * m_nLCDHeight / 800, m_pntMain);
			canvas.drawBitmap(pkgImage.get(1), 38 * m_nLCDWidth / 480, 292 * m_nLCDHeight / 800, m_pntMain);
			break;

		case 1: // 합쳐질때
			canvas.drawRGB(255, 255, 255);
			// A count of 4 jumps to 40, so the next draw is nFrame 1; the first switch ends the
			// animation once the count passes 63, at nFrame 24.
			if(m_nCount > 3 && m_nCount < 37)
			{
				m_nCount = 40;
			}
			else if (m_nCount >= 40)
			{
				int nFrame = m_nCount - 40;
				// Image 10 fades in at alpha 76, then 127, while rising, and rests at full alpha
				// from nFrame 3.
				if (nFrame == 1)
				{
					m_pntMain.setAlpha(76);
					canvas.drawBitmap(pkgImage.get(10), 219 * m_nLCDWidth / 480, 353 * m_nLCDHeight / 800, m_pntMain);
				}
				else if (nFrame == 2)
				{
					m_pntMain.setAlpha(127);
					canvas.drawBitmap(pkgImage.get(10), 219 * m_nLCDWidth / 480, 321 * m_nLCDHeight / 800, m_pntMain);
				}
				else
				{
					if (nFrame >= 3)
					{
						canvas.drawBitmap(pkgImage.get(10), 219 * m_nLCDWidth / 480, 279 * m_nLCDHeight / 800, m_pntMain);
					}
					if (nFrame >= 4)
					{
						if (nFrame < 5)
						{
							canvas.drawBitmap(pkgImage.get(5), 165 * m_nLCDWidth / 480, 339 * m_nLCDHeight / 800, m_pntMain);
						}
						else if (nFrame < 6)
						{
							canvas.drawBitmap(pkgImage.get(6), 154 * m_nLCDWidth / 480, 297 * m_nLCDHeight / 800, m_pntMain);
						}
						else if (nFrame < 7)
						{
							canvas.drawBitmap(pkgImage.get(7), 164 * m_nLCDWidth / 480, 194 * m_nLCDHeight / 800, m_pntMain);
						}
						else if (nFrame < 8)
						{
							canvas.drawBitmap(pkgImage.get(8), 164 * m_nLCDWidth / 480, 163 * m_nLCDHeight / 800, m_pntMain);
						}
						else
						{
							canvas.drawBitmap(pkgImage.get(9), 164 * m_nLCDWidth / 480, 164 * m_nLCDHeight / 800, m_pntMain);
						}
					}
					if (nFrame >= 9)
					{
						if (nFrame < 10)
						{
							m_pntMain.setAlpha(76);
							canvas.drawBitmap(pkgImage.get(12), 80 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
						}
						else if (nFrame < 11)
						{
							m_pntMain.setAlpha(127);
							canvas.drawBitmap(pkgImage.get(12), 80 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
						}
						else
						{
							canvas.drawBitmap(pkgImage.get(12), 80 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
							canvas.drawBitmap(pkgImage.get(11), 80 * m_nLCDWidth / 480, 477 * m_nLCDHeight / 800, m_pntMain);
							// From nFrame 14 to 18, one overlay is drawn per frame, each further
							// right.
							switch (nFrame)
							{
							case 14:
								canvas.drawBitmap(pkgImage.get(13), 80 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
								break;
							case 15:
								canvas.drawBitmap(pkgImage.get(14), 112 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
								break;
							case 16:
								canvas.drawBitmap(pkgImage.get(15), 171 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
								break;
							case 17:
								canvas.drawBitmap(pkgImage.get(16), 260 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
								break;
							case 18:
								canvas.drawBitmap(pkgImage.get(17), 365 * m_nLCDWidth / 480, 413 * m_nLCDHeight / 800, m_pntMain);
								break;
							}
						}
					}
				}
			}
			// The Paint is shared across draws and states, so alpha goes back to opaque here.
			m_pntMain.setAlpha(255);
			break;

		case 3 : // 이미지 로딩
			canvas.drawRGB(0, 0, 0);
			m_pntMain.setAlpha(100);
			int nPointX = 117 * m_nLCDWidth / 480;
			canvas.drawBitmap(pkgImage.get(3), nPointX, 220 * m_nLCDHeight / 800, m_pntMain);
			m_pntMain.setAlpha(255);
			// The gauge fills upward: the slice top is 227 - idx*227/max in 480x800 units. Idx 334
			// of 668 gives 113, so the slice starts 114 into the image and at y 334 on screen; at
			// idx = max it covers the whole image from y 220.
			srcRect.set(0, (227 - SImage.m_nLoadIdx * 227 / SImage.m_nLoadMax) * m_nLCDHeight / 800, 245 * m_nLCDWidth / 480, 227 * m_nLCDHeight / 800);
			desRect.set(nPointX,
					  (447 - SImage.m_nLoadIdx * 227 / SImage.m_nLoadMax) * m_nLCDHeight / 800,
					  362 * m_nLCDWidth / 480,
					  447 * m_nLCDHeight / 800);
			canvas.drawBitmap(pkgImage.get(3), srcRect, desRect, m_pntMain);

			// Over six draws, d runs 3,2,1,0,1,2, giving alpha 0,50,100,150,100,50, so the hint
			// pulses.
			int d = Math.abs(3 - (m_nCount % 6));
			m_pntMain.setAlpha((3 - d) * 50);
			canvas.drawBitmap(pkgImage.get(4), 162 * m_nLCDWidth / 480, 470 * m_nLCDHeight / 800, m_pntMain);
			m_pntMain.setAlpha(255);
			
			break;
		case 10: // 터치 시작
			canvas.drawBitmap(pkgImage.get(18), 0, 0, m_pntMain);
			// The prompt is shown for 10 draws, then hidden for 10.
			if((m_nCount / 10 )%2 == 0)
			{
				canvas.drawBitmap(pkgImage.get(19), 47 * m_nLCDWidth / 480, 725 * m_nLCDHeight / 800, m_pntMain);
			}
			break;
		}

		super.onDraw(canvas);
	}

}
