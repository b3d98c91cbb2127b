/*
 * Follows the guessing path from main: button3 opens intermedia, its button1 opens adivinalo3, a
 * tap on an unguessed picture opens adivinalo, and btncomprobar checks the name typed into
 * txtnombre. Each step opens the intent that the previous step started, so the steps must run in
 * this order.
 */
package com.rentavia.naruto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {
	final Game game = new Game();

	/** From main's start: guess mode, the first grid, a tap on the picture. */
	Activity guess(int picture) throws Exception {
		Game.tap(game.start(), "button3");
		Game.tap(game.next(), "button1");
		Game.picture(game.next(), picture).performClick();
		return game.next();
	}
	static void check(Activity guess, String answer) throws Exception {
		((EditText) Game.view(guess, "txtnombre")).setText(answer);
		Game.tap(guess, "btncomprobar");
	}

	@Test
	public void intermediaOpensTheSecondGrid() throws Exception {
		Game.tap(game.start(), "button3");
		Activity intermedia = game.next();
		// button2 leads to the second grid; tapping it sets intermedia._grid and finishes
		// intermedia before the grid opens.
		assertEquals("Ninjas 168 to 251", Game.text(intermedia, "button2"));
		Game.tap(intermedia, "button2");
		assertTrue(intermedia.isFinishing());
		assertEquals("adivinalo4", com.rentavia.naruto.intermedia._grid);
		assertTrue(game.next() instanceof adivinalo4);
	}

	@Test
	public void aRightGuessIsRecordedAndShownInTheGrid() throws Exception {
		Activity guess = guess(90);
		// Extra spaces and a different case still match the name "Ninja 90".
		check(guess, "  nINJA 90 ");
		assertEquals(1, Game.scores("SELECT COUNT(*) FROM ADIVINALO WHERE ADIVINALO = 90"));
		// A right guess finishes adivinalo and starts adivinalo3 again, where picture 90 now has a
		// green bar.
		assertTrue(guess.isFinishing());
		Activity grid = game.next();
		assertTrue(grid instanceof adivinalo3);
		assertEquals("1 / 84", Game.text(grid, "lblpunt"));
		GridTest.assertGrid(grid, 84, 90);
	}

	@Test
	public void wrongGuessesEndAtTheErrorLimit() throws Exception {
		Activity guess = guess(90);
		// Under the default limit of 3 errors, the first two wrong names leave the screen open;
		// "Ninja" and "Ninja 900" count as wrong, so a shorter or longer name is not accepted.
		check(guess, "Ninja 91");
		check(guess, "Ninja");
		assertFalse(guess.isFinishing());
		check(guess, "Ninja 900");
		assertTrue(guess.isFinishing());
		assertTrue(game.next() instanceof adivinalo3);
		assertEquals(0, Game.scores("SELECT COUNT(*) FROM ADIVINALO"));
	}

	@Test
	public void anEmptyEntryCountsNoError() throws Exception {
		Activity guess = guess(90);
		for (int i = 0; i < 3; i++)
			check(guess, "  ");
		assertEquals("Write a name first", ShadowToast.getTextOfLatestToast());
		assertFalse(guess.isFinishing());
		check(guess, "x");
		check(guess, "x");
		assertFalse(guess.isFinishing());
	}

	@Test
	public void hintsStopAtTheHintLimit() throws Exception {
		Activity guess = guess(90);
		Game.tap(guess, "btnpista");
		assertEquals("N", Game.text(guess, "lblpista"));
		// The default hint limit is 2, so the third tap leaves the hint at two letters.
		Game.tap(guess, "btnpista");
		Game.tap(guess, "btnpista");
		assertEquals("Ni", Game.text(guess, "lblpista"));
	}
}
