/*
 * Tests the Game screen. Each test goes from MoreGame to the Menu and starts stage 1, then drives
 * the game menu, the shop, item slots, corner buttons and results. Results are made by setting
 * winners and money directly, and saved values are read back from preferences.
 */
package kr.co.torlenia.unlimitedgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;

import kr.co.torlenia.game.EnumValue;
import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.game.Player;

// The Game screen's own 480x800 layout: screen pixels are layout units.
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Rule
	public Play play = new Play();
	GameMain game;

	@Before
	public void start() throws Exception {
		game = play.enter();
		// Leaves MoreGame for the Menu, whose stage list match taps.
		play.tap(360, 768);
		match();
	}

	// From the Menu: stage 1, then the popup's start.
	void match() throws Exception {
		play.tap(300, 690);
		play.tap(344, 580);
		assertEquals(FHSet.GameState.Game, FHSet.game);
	}

	int saved(String key) {
		// The default of -1 makes a missing key fail any check against a saved value.
		return play.activity.getPreferences(Context.MODE_PRIVATE).getInt(key, -1);
	}

	@Test
	public void backOpensTheGameMenu() throws Exception {
		play.back();
		assertTrue(FHSet.GameMenu);
		play.tap(240, 290);
		assertFalse(FHSet.GameMenu);
		play.back();
		play.tap(240, 368);
		assertTrue(FHSet.Shop);
		assertFalse(FHSet.GameMenu);
		play.tap(240, 390);
		assertFalse(FHSet.Shop);
		play.back();
		play.tap(240, 450);
		assertEquals(FHSet.GameState.Menu, FHSet.game);
		assertFalse(FHSet.GameMenu);
	}

	@Test
	public void theShopAddsThreeOfEachSkillAndSaves() throws Exception {
		play.back();
		play.tap(240, 368);
		play.tap(240, 100); // outside its items
		assertTrue(FHSet.Shop);
		assertFalse(FHSet.Buy);
		// Buying sets every skill to 3 and saves it, which the loop checks both in memory and in
		// preferences.
		play.tap(240, 310);
		assertTrue(FHSet.Buy);
		for (int i=0; i<6; i++) {
			assertEquals(3, game.player.get(0).Skill.get(i).number);
			assertEquals(3, saved("Skill" + i));
		}
		play.tap(240, 365);
		assertFalse(FHSet.Buy);
		assertFalse(FHSet.Shop);
	}

	@Test
	public void anItemSlotUsesItsSkillWhileOneIsLeft() throws Exception {
		game.player.get(0).Skill.get(5).number = 1;
		FHSet.ItemPop = true;
		// The slot uses skill 5 while a count is left and closes the popup. At 0, UseActive
		// refuses and the popup stays open.
		play.tap(100, 430);
		assertFalse(FHSet.ItemPop);
		assertEquals(0, game.player.get(0).Skill.get(5).number);
		FHSet.ItemPop = true;
		play.tap(100, 430);
		assertTrue(FHSet.ItemPop);
		assertEquals(0, game.player.get(0).Skill.get(5).number);
	}

	@Test
	public void onTheDeckTurnTheCornerOpensOptionOrTheMenu() throws Exception {
		// The Deck turn with player 0 to move is what GoOutLoad set during match.
		assertEquals(EnumValue.Turn.Deck, game.turn);
		assertTrue(game.player.get(0).myturn);
		play.tap(440, 590);
		assertEquals(FHSet.GameState.Option, FHSet.game);
		play.tap(424, 770);
		assertEquals(FHSet.GameState.Game, FHSet.game);
		play.tap(440, 740);
		assertEquals(FHSet.GameState.Menu, FHSet.game);
	}

	// Ends the match as card play would, then taps the result's button.
	void result(int winner, int money0, int money1) throws Exception {
		Player p0 = game.player.get(0), p1 = game.player.get(1);
		p0.win = winner == 0;
		p1.win = winner == 1;
		p0.Money = money0;
		p1.Money = money1;
		game.loof = EnumValue.GameLoof.Result;
		// At scale 1, the point (240, 590) lies inside every result box, 180..300 by 560..620.
		play.tap(240, 590);
		assertEquals(FHSet.GameState.Menu, FHSet.game);
	}

	@Test
	public void theResultsKeepTheStagesMoneyAndOpenTheNextStageOnlyWhenItIsGone() throws Exception {
		// The computer wins holding 12000, which becomes stage 1's saved money.
		result(1, 500, 12000);
		assertEquals(12000, saved("aiMoney1"));
		match();
		// The player wins but the computer keeps 3000: that money is saved, and stage 1 stays
		// locked.
		result(0, 20000, 3000);
		assertEquals(3000, saved("aiMoney1"));
		assertEquals(0, game.don.aiLock[1]);

		match();
		// The player has nothing left: the saved Money returns to 10000, START_MONEY, and popup 5
		// opens with message 300 3/0.
		result(1, 0, 13000);
		assertEquals(10000, saved("Money"));
		assertEquals(5, FHSet.Popup);
		assertEquals("message 300 3/0", play.message());
		play.tap(240, 580);

		match();
		// The computer has nothing left: its stage money is zeroed, aiLock1 is set, and the loop
		// returns to Init.
		result(0, 23000, 0);
		assertEquals(0, saved("aiMoney1"));
		assertEquals(1, saved("aiLock1"));
		assertEquals(EnumValue.GameLoof.Init, game.loof);
	}
}
