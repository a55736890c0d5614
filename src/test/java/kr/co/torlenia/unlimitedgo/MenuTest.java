/*
 * Tests the Menu and the way in from MoreGame: entry at the last open stage, dragging the list,
 * stage popups, the level popup and the bottom bar. On this 480x800 screen, a layout point is 1.25
 * times the tapped pixel, e.g. stage 1 at (300, 690) is (375, 862.5).
 */
package kr.co.torlenia.unlimitedgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

import kr.co.torlenia.game.EnumValue;
import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.util.FHView;
import kr.co.torlenia.util.SImage;

// Screen pixels on 480x800 of the 600x1000 button layout: stage 1 (300, 690), stage 2 (300, 520).
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Rule
	public Play play = new Play();
	GameMain game;

	@Before
	public void start() throws Exception {
		game = play.enter();
	}

	@Test
	public void moreGamesEntersTheMenuAtTheLastOpenStage() throws Exception {
		play.tap(240, 200); // banner: not here
		assertNull(play.message());
		play.tap(120, 768);
		assertEquals("message 206 0/0", play.message());

		FHSet.Set_SOUND = true;
		// With stages 0..2 open, the Menu should enter at Level 3 with the list scrolled to it,
		// and the music starts because sound is on.
		game.don.aiLock[1] = game.don.aiLock[2] = 1;
		play.tap(360, 768);
		assertEquals(FHSet.GameState.Menu, FHSet.game);
		assertEquals(3, game.don.Level);
		assertEquals(3744 - 560, SImage.scrollY, 0);
		assertTrue(play.music());
	}

	@Test
	public void aDragScrollsTheListWithinItsBoundsAndSelectsNoStage() throws Exception {
		play.tap(360, 768);
		play.touch(MotionEvent.ACTION_DOWN, 300, 300);
		// A move of more than 5 px from the touch-down point makes the gesture a drag. The list
		// then follows the finger and stays within -80..3477.
		play.touch(MotionEvent.ACTION_MOVE, 300, 310); // past 5 px: a drag
		play.touch(MotionEvent.ACTION_MOVE, 300, 690);
		assertEquals(3477 - 390, SImage.scrollY, 0); // from the touch-down point
		play.touch(MotionEvent.ACTION_MOVE, 300, 9000);
		assertEquals(-80, SImage.scrollY, 0);
		play.touch(MotionEvent.ACTION_MOVE, 300, -9000);
		assertEquals(3477, SImage.scrollY, 0);
		// Releasing a drag opens no popup, even over stage 1.
		play.touch(MotionEvent.ACTION_UP, 300, 690);
		assertEquals(-1, FHSet.Popup);

		play.touch(MotionEvent.ACTION_DOWN, 300, 690);
		// A move of exactly 5 px still counts as a tap, so the release opens stage 1's popup 0.
		play.touch(MotionEvent.ACTION_MOVE, 300, 695); // 5 px: still a tap
		play.touch(MotionEvent.ACTION_UP, 300, 695);
		assertEquals(0, FHSet.Popup);
	}

	@Test
	public void aStageOpensItsPopup() throws Exception {
		play.tap(360, 768);
		play.tap(30, 400); // beside every button
		assertEquals(-1, FHSet.Popup);

		// Stage 2 is still locked, so it shows popup 1.
		play.tap(300, 520);
		assertEquals(1, FHSet.Popup);
		assertEquals("message 300 3/0", play.message());
		play.tap(240, 580);
		assertEquals(-1, FHSet.Popup);

		// Stage 1 with no money left opens popup 3 instead of a match.
		game.don.aiMoney[1] = 0; // all cleared
		play.tap(300, 690);
		assertEquals(3, FHSet.Popup);
		play.tap(240, 580);
		assertEquals(-1, FHSet.Popup);

		// With money left, popup 0 appears and the match is prepared: Level 1, computer money 7000
		// and the Deck turn.
		game.don.aiMoney[1] = 7000;
		play.tap(300, 690);
		assertEquals(0, FHSet.Popup);
		assertEquals(1, game.don.Level);
		assertEquals(7000, game.player.get(1).Money);
		assertEquals(EnumValue.Turn.Deck, game.turn);
	}

	@Test
	public void theLevelPopupClosesOrStartsTheMatch() throws Exception {
		FHSet.Set_SOUND = true;
		play.tap(360, 768);
		play.tap(300, 690);
		// The popup button at (240, 690) logs 300 3/0 while TJavailable is false and 300 6/0 when
		// it is true.
		play.tap(240, 690); // the offerwall says it is not available
		assertEquals("message 300 3/0", play.message());
		FHView.TJavailable = true;
		play.tap(240, 690);
		FHView.TJavailable = false;
		assertEquals("message 300 6/0", play.message());
		// Closing logs 301. Starting enters Game at loop Init, with the popup closed and the music
		// stopped.
		play.tap(136, 580);
		assertEquals(-1, FHSet.Popup);
		assertEquals("message 301 0/0", play.message());

		play.tap(300, 690);
		play.tap(344, 580);
		assertEquals(FHSet.GameState.Game, FHSet.game);
		assertEquals(EnumValue.GameLoof.Init, game.loof);
		assertEquals(-1, FHSet.Popup);
		assertFalse(play.music());
	}

	@Test
	public void theMenuBar() throws Exception {
		play.tap(360, 768);
		play.tap(40, 775);
		assertNull(play.message());
		play.tap(200, 775);
		assertEquals("message 200 0/0", play.message());
		play.tap(280, 775);
		assertEquals("message 205 0/0", play.message());
		play.tap(440, 775);
		assertEquals(FHSet.GameState.Option, FHSet.game);
		assertEquals(FHSet.GameState.Menu, FHSet.prevGame);
	}
}
