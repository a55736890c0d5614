/*
 * Tests the Option screen, entered from the Menu's bottom bar. It covers the three toggles, the
 * service buttons, and leaving the screen, which saves settings and progress that a restart loads
 * back.
 */
package kr.co.torlenia.unlimitedgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import android.os.Vibrator;

import kr.co.torlenia.game.GameMain;

// Option rows at screen y: sound 150, vibration 225, speed 295, 33 370, 34 440, 35 510; 36 (424, 770), 37 (424, 667).
@RunWith(RobolectricTestRunner.class)
public class OptionTest {
	@Rule
	public Play play = new Play();
	GameMain game;

	@Before
	public void start() throws Exception {
		game = play.enter();
		// From MoreGame to the Menu, then the bottom bar's Option button.
		play.tap(360, 768);
		play.tap(440, 775);
	}

	@Test
	public void soundTurnsTheMusicOnAndOff() throws Exception {
		// Play.start turns sound off, so the first tap turns it on and starts the music.
		play.tap(240, 150);
		assertTrue(FHSet.Set_SOUND);
		assertTrue(play.music());
		play.tap(240, 150);
		assertFalse(FHSet.Set_SOUND);
		assertFalse(play.music());
	}

	@Test
	public void vibrationAndSpeed() throws Exception {
		play.tap(240, 225);
		assertTrue(FHSet.Set_VIBE);
		// Turning vibration on vibrates for 500 ms, read from Robolectric's Vibrator shadow. Speed
		// starts on, so one tap turns it off.
		assertEquals(500, shadowOf((Vibrator) play.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		play.tap(240, 225);
		assertFalse(FHSet.Set_VIBE);
		play.tap(240, 295);
		assertFalse(FHSet.Set_SPEED);
	}

	@Test
	public void theServiceButtonsSendTheirMessages() throws Exception {
		play.tap(10, 600); // beside every button
		play.tap(240, 510); // 35 stays skipped
		assertNull(play.message());
		play.tap(240, 370);
		assertEquals("message 210 0/0", play.message());
		play.tap(240, 440);
		assertEquals("message 209 0/0", play.message());
		play.tap(424, 667);
		assertEquals("message 204 0/0", play.message());
		assertEquals(FHSet.GameState.Option, FHSet.game);
	}

	@Test
	public void backSavesWhatANewStartLoads() throws Exception {
		play.tap(240, 150);
		play.tap(240, 225);
		play.tap(240, 295);
		game.don.Level = 4;
		game.don.aiLock[3] = 1;
		game.don.aiMoney[3] = 123;
		game.player.get(0).Money = 4567;
		game.player.get(0).Skill.get(5).number = 2;
		// Back saves. play.stop and play.start then build a new activity in the same test
		// application, so the saved preferences carry over.
		play.tap(424, 770);
		assertEquals(FHSet.GameState.Menu, FHSet.game);

		play.stop();
		play.start();
		game = play.enter();
		assertTrue(FHSet.Set_SOUND);
		assertTrue(FHSet.Set_VIBE);
		assertFalse(FHSet.Set_SPEED);
		assertEquals(4, game.don.Level);
		assertEquals(1, game.don.aiLock[3]);
		assertEquals(0, game.don.aiLock[4]);
		assertEquals(123, game.don.aiMoney[3]);
		// Stage 4 was never changed, so it keeps Don's default of 4 * 10000 and stays locked.
		assertEquals(40000, game.don.aiMoney[4]);
		assertEquals(4567, game.player.get(0).Money);
		assertEquals(2, game.player.get(0).Skill.get(5).number);
	}
}
