/*
 * Holds the match state and is the view shown once loading ends. The constructor starts run on its
 * own thread, which decodes the textures, builds every ImageButton, reads the screen size and
 * saved progress, and only then sets load state 1. run then waits for state 2 to make this the
 * content view, and asks for a redraw every 50 ms. onTouchEvent only buffers touches and onDraw
 * applies them, so screen changes happen on the UI thread while drawing. Stage results write
 * progress back through SystemSave.
 */
package kr.co.torlenia.game;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import kr.co.torlenia.unlimitedgo.FHSet;
import kr.co.torlenia.unlimitedgo.GameTouch;
import kr.co.torlenia.util.FHView;
import kr.co.torlenia.util.ImageButton;
import kr.co.torlenia.util.Media;
import kr.co.torlenia.util.SImage;
import kr.co.torlenia.util.Sound;
import kr.co.torlenia.util.Vibe;

/**
 * The game's main class and view. Its thread loads the textures, then only schedules redraws;
 * onDraw handles the touch and draws the current screen.
 */
public class GameMain extends View implements Runnable {
	public Sound Snd;
	public Media title;
	public Vibe vibe;
	public Don don = new Don();
	/**
	 * Index 0 is the human player and index 1 the computer; the constructor adds both before run
	 * can read them.
	 */
	public List<Player> player = new ArrayList<Player>();
	public GameSkill skill = new GameSkill(this);
	public EnumValue.GameLoof loof = EnumValue.GameLoof.Init;
	public EnumValue.Turn turn;
	public boolean SelectCard, GoStop, GameDelay, Pop_Mission, ShowInfo, Pop_Milgi;
	public GameTouch touch = new GameTouch(this);

	private Activity mActivity;

	public GameMain(Activity activity) {
		super(activity);
		mActivity = activity;
		Snd = new Sound(activity);
		title = new Media(activity);
		vibe = new Vibe(activity);
		player.add(new Player());
		player.add(new Player());
		player.get(0).Money = GameInfo.START_MONEY;
		// Started last, so run sees Snd, title, vibe and both players already set.
		new Thread(this).start();
	}

	public void run() {
		SImage.texImage.load(mActivity);
		SImage.texAni.load(mActivity);
		SImage.texCard.load(mActivity);
		SImage.texGame.load(mActivity);
		SImage.texMenu.load(mActivity);
		// One ImageButton per entry of SImage.m_nIBLink; each constructor reads that button's
		// position and part offsets from SImage's tables.
		SImage.imageButton = new ImageButton[SImage.m_nIBLink.length];
		for (int i=0; i<SImage.imageButton.length; i++) {
			SImage.imageButton[i] = new ImageButton(i);
		}
		// Set before state 1 because ImageButton scales every draw and hit test by these sizes.
		SImage.m_nLCDWidth = FHView.getScreenWidth(mActivity);
		SImage.m_nLCDHeight = FHView.getScreenHeight(mActivity);
		SystemLoad(don);
		SImage.m_nLoadState = 1;

		// Makes the content-view handover run once, even though state 2 stays set on later passes.
		boolean shown = false;
		while (!mActivity.isFinishing()) {
			try {
				Thread.sleep(50);
				// LoadView sets 2 after the touch to start: this view takes over the screen.
				if (!shown && SImage.m_nLoadState == 2) {
					shown = true;
					// setContentView must run on the UI thread, so the switch is posted there.
					// FHSet.game is set first, so the first onDraw already sees MoreGame.
					mActivity.runOnUiThread(() -> {
						FHSet.game = FHSet.GameState.MoreGame;
						mActivity.setContentView(this);
					});
				}
				// postInvalidate is the redraw request that can be made from this non-UI thread;
				// each redraw also applies any buffered touch.
				postInvalidate();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Maps the gesture to a mode: 0 for down, 1 for move, 2 for up. Other actions, such as
		// cancel, pass nothing on. Returning true keeps the gesture's move and up events coming to
		// this view.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touch.SetTouch(event.getX(), event.getY(), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			touch.SetTouch(event.getX(), event.getY(), 1);
			break;
		case MotionEvent.ACTION_UP:
			touch.SetTouch(event.getX(), event.getY(), 2);
			break;
		}
		return true;
	}

	/**
	 * Draws in the order given, so a later index paints over an earlier one.
	 */
	private void drawButton(Canvas canvas, int... buttons) {
		for (int i : buttons) {
			SImage.imageButton[i].draw(canvas);
		}
	}

	// 렌더러 대신 화면마다 바탕색과 그 화면의 버튼만 그린다
	@Override
	protected void onDraw(Canvas canvas) {
		// The Game screen uses a 480x800 layout and every other screen 600x1000, which gives
		// scales of 1 and 0.8 on a 480x800 screen. The scale is set before touch.Event, so the
		// pending touch is handled with the scale of the screen it was made on.
		if (FHSet.game == FHSet.GameState.Game) {
			touch.scaleX = SImage.m_nLCDWidth / 480f;
			touch.scaleY = SImage.m_nLCDHeight / 800f;
		} else {
			touch.scaleX = SImage.m_nLCDWidth / 600f;
			touch.scaleY = SImage.m_nLCDHeight / 1000f;
		}
		touch.Event();

		// Read after touch.Event, so a touch that changes the screen has the new screen drawn in
		// the same frame.
		switch (FHSet.game) {
		case MoreGame:
			canvas.drawRGB(21, 101, 192);
			drawButton(canvas, 21, 22, 23, 24, 25, 26);
			break;
		case Menu:
			canvas.drawRGB(0, 77, 64);
			drawButton(canvas, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);
			if (FHSet.Popup >= 0) {
				canvas.drawARGB(160, 0, 0, 0);
			}
			// Popups share button sets: 1, 4 and 5 show only button 56, and 3 and 7 only button
			// 59. Any other value draws no popup buttons, though any value of 0 or more still dims
			// the menu.
			switch (FHSet.Popup) {
			case 0:
				drawButton(canvas, 54, 55, 62);
				break;
			case 1:
			case 4:
			case 5:
				drawButton(canvas, 56);
				break;
			case 2:
				drawButton(canvas, 57, 58);
				break;
			case 3:
			case 7:
				drawButton(canvas, 59);
				break;
			}
			break;
		case Option:
			canvas.drawRGB(69, 39, 160);
			drawButton(canvas, FHSet.Set_SOUND ? 27 : 28, FHSet.Set_VIBE ? 29 : 30, FHSet.Set_SPEED ? 31 : 32, 33, 34, 35, 36, 37);
			// Popup 6 belongs to this screen and is drawn without the dim layer.
			if (FHSet.Popup == 6) {
				drawButton(canvas, 60, 61);
			}
			break;
		case Game:
			canvas.drawRGB(27, 94, 32);
			break;
		default:
			break;
		}
	}

	/**
	 * Writes progress under fixed keys: Level, aiLock0..15, aiMoney0..15, Money, Skill0..5 and the
	 * three setting flags. SystemLoad reads the same keys.
	 */
	public void SystemSave(Don don) {
		SharedPreferences.Editor edit = mActivity.getPreferences(Context.MODE_PRIVATE).edit();
		edit.putInt("Level", don.Level);
		for (int i=0; i<don.aiLock.length; i++) {
			edit.putInt("aiLock" + i, don.aiLock[i]);
			edit.putInt("aiMoney" + i, don.aiMoney[i]);
		}
		edit.putInt("Money", player.get(0).Money);
		for (int i=0; i<player.get(0).Skill.size(); i++) {
			edit.putInt("Skill" + i, player.get(0).Skill.get(i).number);
		}
		edit.putBoolean("Set_SOUND", FHSet.Set_SOUND);
		edit.putBoolean("Set_VIBE", FHSet.Set_VIBE);
		edit.putBoolean("Set_SPEED", FHSet.Set_SPEED);
		// commit writes at once, so a read right after the call, as the tests make, sees the new
		// values.
		edit.commit();
	}

	// 저장된 값이 없으면 지금 값을 그대로 둔다
	public void SystemLoad(Don don) {
		SharedPreferences pref = mActivity.getPreferences(Context.MODE_PRIVATE);
		// A fresh install keeps Don's defaults. This must run after both players exist, because it
		// reads player 0's money and skills.
		don.Level = pref.getInt("Level", don.Level);
		for (int i=0; i<don.aiLock.length; i++) {
			don.aiLock[i] = pref.getInt("aiLock" + i, don.aiLock[i]);
			don.aiMoney[i] = pref.getInt("aiMoney" + i, don.aiMoney[i]);
		}
		player.get(0).Money = pref.getInt("Money", player.get(0).Money);
		for (int i=0; i<player.get(0).Skill.size(); i++) {
			player.get(0).Skill.get(i).number = pref.getInt("Skill" + i, player.get(0).Skill.get(i).number);
		}
		FHSet.Set_SOUND = pref.getBoolean("Set_SOUND", FHSet.Set_SOUND);
		FHSet.Set_VIBE = pref.getBoolean("Set_VIBE", FHSet.Set_VIBE);
		FHSet.Set_SPEED = pref.getBoolean("Set_SPEED", FHSet.Set_SPEED);
	}

	// 대전 준비: 컴퓨터는 이 단계의 돈을 들고, 플레이어가 덱에서 먼저 뽑는다
	public void GoOutLoad() {
		// don.Level must lie in 0..15, the size of aiMoney. With fresh progress at Level 1 the
		// computer gets 10000; a stage left earlier with 7000 starts at 7000.
		player.get(1).Money = don.aiMoney[don.Level];
		// Win flags from the last match are cleared, so the next result starts from false.
		player.get(0).win = false;
		player.get(1).win = false;
		turn = EnumValue.Turn.Deck;
		player.get(0).myturn = true;
		player.get(1).myturn = false;
	}

	// 컴퓨터가 돈을 다 잃으면 이 단계를 깨고 다음 단계가 열린다
	public boolean AllinCheck() {
		// While any money is left the stage goes on, and nothing is changed or saved.
		if (player.get(1).Money > 0) {
			return false;
		}
		// Zeroes the stage's money and sets aiLock at the same index, don.Level, then saves both.
		don.aiMoney[don.Level] = 0;
		don.aiLock[don.Level] = 1;
		SystemSave(don);
		return true;
	}

	public void GameStop() {
		// Keeps the computer's current money as this stage's, so the next match here starts from
		// it. For example, leaving Level 1 with 12000 saves aiMoney1 = 12000.
		don.aiMoney[don.Level] = player.get(1).Money;
		SystemSave(don);
	}

	public void Revival() {
		// Gives player 0 START_MONEY (10000) again and saves it.
		player.get(0).Money = GameInfo.START_MONEY;
		SystemSave(don);
	}
}
