/*
 * Checks the two picture grids, adivinalo3 for pictures 84 to 167 and adivinalo4 for 168 to 251:
 * their layout, the green or red bar under each picture, the guessed count, what a tap does, the
 * Restart menu item and how back and pause end them. Guesses go into the ADIVINALO table of the
 * scores database after main has opened it and before the grid opens, so the grid sees them when
 * it is created.
 */
package com.rentavia.naruto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
	/**
	 * Created for each test before any screen opens, so the screens' statics start fresh.
	 */
	final Game game = new Game();

	/** main first, with the given pictures guessed, then the grid. */
	Activity grid(Class<? extends Activity> grid, int... guessed) {
		// start comes first because main opens the scores database that the inserts below write
		// to.
		game.start();
		for (int picture : guessed)
			main._scoresdatabase.ExecNonQuery("INSERT INTO ADIVINALO VALUES (" + picture + ")");
		return game.open(new Intent(Game.app(), grid));
	}

	/** 28 rows of 3 pictures from first on, each under a bar that is green for the guessed ones. */
	static void assertGrid(Activity grid, int first, int... guessed) throws Exception {
		ViewGroup panel = Game.panel(grid);
		// Each of the 84 pictures adds two children, a bar and then the picture, so bars sit at
		// even indexes and each picture at the odd index after its bar.
		assertEquals(2 * 84, panel.getChildCount());
		int cell = panel.getChildAt(0).getLayoutParams().width;
		// Three cells fill the window's width: for a 480-pixel decor view, a cell is 160 pixels
		// wide.
		assertEquals(grid.getWindow().getDecorView().getWidth() / 3, cell);
		// 84 pictures in rows of 3 make 28 rows, and the panel is exactly as tall as those rows.
		assertEquals(28 * cell, panel.getHeight());
		for (int i = 0; i < 84; i++) {
			View bar = panel.getChildAt(2 * i);
			int picture = first + i;
			assertEquals(picture, panel.getChildAt(2 * i + 1).getTag());
			// Bar i sits in column i % 3 and row i / 3: for i = 7, left is 1 cell and top is 2
			// cells.
			assertEquals(i % 3 * cell, ((BALayout.LayoutParams) bar.getLayoutParams()).left);
			assertEquals(i / 3 * cell, ((BALayout.LayoutParams) bar.getLayoutParams()).top);
			boolean green = java.util.Arrays.stream(guessed).anyMatch(g -> g == picture);
			// Guessed numbers outside this grid's range match no bar and leave it red.
			assertEquals(green ? Color.GREEN : Color.RED, ((ColorDrawable) bar.getBackground()).getColor());
		}
	}

	@Test
	public void adivinalo3ShowsPictures84To167AndKeepsTheBestCount() throws Exception {
		Activity grid = grid(adivinalo3.class, 90, 167);
		// 90 and 167 both fall in 84..167, so both bars are green and the count is 2.
		assertGrid(grid, 84, 90, 167);
		assertEquals("2 / 84", Game.text(grid, "lblpunt"));
		assertEquals(2, Game.scores("SELECT ADIVINALO FROM PUNTUACION"));
	}

	@Test
	public void adivinalo4ShowsPictures168To251AndCountsOnlyThem() throws Exception {
		Activity grid = grid(adivinalo4.class, 167, 168, 170, 251);
		// 167 belongs to the first grid, so only 168, 170 and 251 are green and counted here: "3 /
		// 84".
		assertGrid(grid, 168, 168, 170, 251);
		assertEquals("3 / 84", Game.text(grid, "lblpunt"));
		// The test expects the stored ADIVINALO best to stay 0 after this grid, unlike after
		// adivinalo3.
		assertEquals(0, Game.scores("SELECT ADIVINALO FROM PUNTUACION"));
	}

	@Test
	public void aTapShowsAGuessedNameOrOpensTheGuess() throws Exception {
		Activity grid = grid(adivinalo3.class, 90);
		// A picture already guessed only shows its name in lblimage, and no activity is started.
		Game.picture(grid, 90).performClick();
		assertEquals("Ninja 90", Game.text(grid, "lblimage"));
		Game.picture(grid, 91).performClick();
		// An unguessed picture stores its index in the grid's _selectedindex and starts adivinalo,
		// the screen where the name is typed.
		assertEquals(91, adivinalo3._selectedindex);
		assertEquals("com.rentavia.naruto.adivinalo", Game.started().getComponent().getClassName());
		grid = game.open(new Intent(Game.app(), adivinalo4.class));
		Game.picture(grid, 200).performClick();
		assertEquals(200, adivinalo4._selectedindex);
		assertEquals("com.rentavia.naruto.adivinalo", Game.started().getComponent().getClassName());
	}

	@Test
	public void restartClearsTheGuessesAndRedrawsTheGrid() throws Exception {
		game.start();
		for (Class<? extends Activity> screen : java.util.List.of(adivinalo3.class, adivinalo4.class)) {
			// Both grids share this table and Restart empties it, so the guesses are inserted
			// again for each screen.
			main._scoresdatabase.ExecNonQuery("INSERT INTO ADIVINALO VALUES (90), (170)");
			Activity grid = game.open(new Intent(Game.app(), screen));
			assertEquals("Restart", Game.menu(grid, 0).getTitle());
			Game.menu(grid, 0).click();
			assertEquals(0, Game.scores("SELECT COUNT(*) FROM ADIVINALO"));
			assertEquals("0 / 84", Game.text(grid, "lblpunt"));
			// With no guessed numbers given, every bar must be red after the redraw.
			assertGrid(grid, screen == adivinalo3.class ? 84 : 168);
		}
	}

	@Test
	public void backAndPauseFinishTheGrids() throws Exception {
		Activity grid = grid(adivinalo3.class);
		// Back on adivinalo3 finishes it without starting anything, while back on adivinalo4 also
		// starts intermedia.
		grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(grid.isFinishing());
		assertNull(Game.started());
		grid = game.open(new Intent(Game.app(), adivinalo4.class));
		grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(grid.isFinishing());
		assertEquals("com.rentavia.naruto.intermedia", Game.started().getComponent().getClassName());
		grid = game.open(new Intent(Game.app(), adivinalo3.class));
		assertFalse(grid.isFinishing());
		// Opening another screen over adivinalo3 pauses it, and that pause alone finishes the
		// grid.
		game.open(new Intent(Game.app(), informacion.class));
		assertTrue(grid.isFinishing());
	}
}
