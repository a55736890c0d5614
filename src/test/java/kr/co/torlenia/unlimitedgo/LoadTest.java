/*
 * Tests loading. Taps do nothing before load state 1, a tap after it hands the screen to GameMain
 * on MoreGame, and m_nLoadMax shrinks as each state's images are counted.
 */
package kr.co.torlenia.unlimitedgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.ViewGroup;

import kr.co.torlenia.game.GameMain;
import kr.co.torlenia.util.SImage;

@RunWith(RobolectricTestRunner.class)
public class LoadTest {
	@Rule
	public Play play = new Play();

	@Test
	public void loadingEndsInTouchToStartAndTheTapHandsOverToMoreGame() throws Exception {
		// A tap during the first second of loading must leave the load state unchanged.
		play.waitMs(1000);
		play.tap(240, 750);
		assertEquals(0, SImage.m_nLoadState);

		play.waitFor(() -> SImage.m_nLoadState == 1);
		play.waitMs(100);
		play.tap(240, 750);
		play.waitFor(() -> FHSet.game != null);
		assertEquals(FHSet.GameState.MoreGame, FHSet.game);
		// The content view's first child is GameMain once the handover has run.
		assertTrue(((ViewGroup) play.activity.findViewById(android.R.id.content)).getChildAt(0) instanceof GameMain);
	}

	@Test
	public void eachStateChangeLeavesTheWorkStillToLoad() throws Exception {
		// LoadView's 20 images are counted before its first state, the 93 of the textures in state 3.
		assertEquals(668 - 20, SImage.m_nLoadMax);
		assertEquals(0, SImage.m_nLoadIdx);
		play.waitFor(() -> SImage.m_nLoadState == 1);
		play.waitMs(100);
		assertEquals(668 - 20 - 93, SImage.m_nLoadMax);
		assertEquals(0, SImage.m_nLoadIdx);
	}
}
