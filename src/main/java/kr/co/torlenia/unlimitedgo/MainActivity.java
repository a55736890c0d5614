/*
 * Starts on LoadView and keeps a main-looper handler. The handler creates GameMain on message 15
 * and logs every other message with its two arguments. BACK on the Game screen opens the game menu
 * instead of the default back handling.
 */
package kr.co.torlenia.unlimitedgo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.util.LoadView;

public class MainActivity extends Activity {
	/**
	 * Static, and replaced by each onCreate, so it always reaches the newest activity.
	 */
	public static Handler handler;
	GameMain gameMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Other messages log the line "message what arg1/arg2", which Play.message reads
				// back in the tests.
				if (msg.what == 15) {
					gameMain = new GameMain(MainActivity.this);
				} else {
					// 광고, 오퍼월, 웹 서비스는 이 프로젝트에 없다: 메시지만 남긴다
					Log.i("MainActivity", "message " + msg.what + " " + msg.arg1 + "/" + msg.arg2);
				}
			}
		};
		setContentView(new LoadView(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 게임 화면의 BACK 키는 게임 메뉴를 연다
		if (keyCode == KeyEvent.KEYCODE_BACK && FHSet.game == FHSet.GameState.Game) {
			FHSet.GameMenu = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
