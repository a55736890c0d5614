/*
 * start resets static state and launches MainActivity; frame runs 50 ms of main-looper time and
 * draws the window into screen. touch, tap and back each end with a frame, because GameMain
 * applies input only while drawing. waitFor and waitMs give the app's loading thread real time
 * between frames. command turns one script line into these calls and prints the state that
 * results.
 */
package kr.co.torlenia.unlimitedgo;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.util.Media;
import kr.co.torlenia.util.SImage;

/**
 * Device stand-in, not a test (surefire leaves it out of the plain mvn -q test): runs
 * MainActivity in Robolectric on the 480x800 px screen of robolectric.properties and plays the
 * commands of -Dplay=FILE, drawing the screen every 50 ms frame as the display would. The tests
 * drive the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play extends ExternalResource {
	public MainActivity activity;
	public Bitmap screen;

	// 앱을 새로 시작한다. 앞선 실행이 남긴 정적 상태는 처음 값으로 돌린다.
	public void start() throws Exception {
		SImage.m_nLoadIdx = 0;
		SImage.m_nLoadMax = 668;
		SImage.m_nLoadState = 0;
		SImage.scrollY = SImage.scrollMAX;
		FHSet.game = null;
		FHSet.Popup = -1;
		FHSet.GameMenu = FHSet.Shop = FHSet.Buy = FHSet.ItemPop = false;
		// Sound and vibration start off and speed on, which the Option tests rely on.
		FHSet.Set_SOUND = FHSet.Set_VIBE = false;
		FHSet.Set_SPEED = true;
		// App log lines also go to standard output, while ShadowLog still keeps them for message.
		ShadowLog.stream = System.out;
		// The audio device's part: MediaPlayer accepts the app's sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		frame();
	}

	public void stop() {
		activity.finish();
	}

	// As a test's rule, each test starts the app anew.
	@Override
	protected void before() throws Throwable {
		start();
	}

	@Override
	protected void after() {
		stop();
	}

	public void frame() throws Exception {
		// Runs the main-looper tasks due in the next 50 ms, such as posted redraws, the
		// content-view switch and handler messages. It then draws, so onDraw applies any pending
		// touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		activity.getWindow().getDecorView().draw(new Canvas(screen));
		// A real sleep, so the app's loading thread, which does not follow the looper clock, gets
		// time to run.
		Thread.sleep(20);
	}

	public void waitMs(int ms) throws Exception {
		// Rounds up to whole frames: 100 ms is 2 frames and 1000 ms is 20.
		for (int t=0; t<ms; t+=50) {
			frame();
		}
	}

	// The app's own threads run in real time: frames until cond holds, 30 s at most.
	public void waitFor(BooleanSupplier cond) throws Exception {
		// If cond never holds, this returns after 600 frames without failing, and the caller's
		// assertion then reports it.
		for (int t=0; t<30000 && !cond.getAsBoolean(); t+=50) {
			frame();
		}
	}

	// From the start to the MoreGame screen; gives the game.
	public GameMain enter() throws Exception {
		waitFor(() -> SImage.m_nLoadState == 1);
		waitMs(100);
		// The touch-to-start tap; FHSet.game becomes non-null once GameMain takes over.
		tap(240, 750);
		waitFor(() -> FHSet.game != null);
		// Clears earlier log lines, so message only sees those sent after entering.
		ShadowLog.clear();
		return activity.gameMain;
	}

	// MainActivity's log line of the last message it was sent.
	public String message() {
		// Runs pending handler messages first, so their log lines exist.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	// Whether the title music plays.
	public boolean music() throws Exception {
		// Reads Media's private player by reflection to ask whether it is playing.
		Field player = Media.class.getDeclaredField("player");
		player.setAccessible(true);
		return ((MediaPlayer) player.get(activity.gameMain.title)).isPlaying();
	}

	public void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	public void tap(float x, float y) throws Exception {
		// Down and up at one point, each followed by its own frame, so GameMain sees each in a
		// separate draw.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	public void shot(String name) throws Exception {
		new File("target/play").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/play/" + name + ".png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public void command(String line) throws Exception {
		// Words are split on whitespace. A command missing its numbers throws
		// ArrayIndexOutOfBoundsException, and an unknown one throws IllegalArgumentException.
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "wait": waitMs(Integer.parseInt(w[1])); break;
		case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "move": touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "back": back(); break;
		case "shot": shot(w[1]); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
		// One state line per command, so a script's effect can be followed in the output; level
		// shows - before GameMain exists.
		System.out.println(line.trim() + " | loading=" + SImage.m_nLoadState + " game=" + FHSet.game
				+ " popup=" + FHSet.Popup + " menu=" + FHSet.GameMenu + " shop=" + FHSet.Shop
				+ " buy=" + FHSet.Buy + " item=" + FHSet.ItemPop + " scrollY=" + SImage.scrollY
				+ " level=" + (activity.gameMain == null ? "-" : activity.gameMain.don.Level));
	}

	@Test
	public void play() throws Exception {
		String file = System.getProperty("play");
		// Without -Dplay, it runs 6 s of frames and saves a shot named start.
		List<String> lines = file == null ? Arrays.asList("wait 6000", "shot start") : Files.readAllLines(Paths.get(file));
		// Started here because, run as its own test class, Play is no rule, so before does not
		// call start.
		start();
		for (String line : lines) {
			// Blank lines and lines starting with # are skipped.
			if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
				command(line);
			}
		}
	}
}
