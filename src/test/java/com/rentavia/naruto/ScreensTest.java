/*
 * Checks configuracion, informacion and puntuaciones as reached from main. enter types the error
 * and hint limits into configuracion and taps btnguardar, which either saves them to the
 * CONFIGURACION row and finishes, or shows a toast and keeps the screen open.
 */
package com.rentavia.naruto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final Game game = new Game();

	static void enter(Activity settings, String errors, String hints) throws Exception {
		((EditText) Game.view(settings, "txterrores")).setText(errors);
		((EditText) Game.view(settings, "txtpistas")).setText(hints);
		Game.tap(settings, "btnguardar");
	}

	@Test
	public void settingsAreSavedAndTakenByMain() throws Exception {
		main screen = game.start();
		Game.tap(screen, "button4");
		Activity settings = game.next();
		// The screen opens with the stored defaults: 3 errors, 2 hints and the solution off.
		assertEquals("3", Game.text(settings, "txterrores"));
		assertEquals("2", Game.text(settings, "txtpistas"));
		assertFalse(((CheckBox) Game.view(settings, "chksolucion")).isChecked());
		assertEquals("Show the solution", Game.text(settings, "chksolucion"));
		((CheckBox) Game.view(settings, "chksolucion")).setChecked(true);
		enter(settings, "5", "1");
		assertTrue(settings.isFinishing());
		// The checked box is stored as the text 'TRUE'.
		assertEquals(1, Game.scores("SELECT COUNT(*) FROM CONFIGURACION WHERE ERRORES = 5 AND PISTAS = 1 AND SOLUCION = 'TRUE'"));
		game.resume(screen);
		// main rereads the settings only on resume, so the new error limit shows only after
		// game.resume.
		assertEquals(5, main._errorcount);
		assertEquals(4, main._hintcount);
	}

	@Test
	public void anEmptyOrNonNumericFieldIsRefused() throws Exception {
		Game.tap(game.start(), "button4");
		Activity settings = game.next();
		// An empty error field and a non-numeric hint field are each refused, and the same screen
		// serves both because nothing finishes it.
		for (String[] entry : new String[][]{{"", "2"}, {"3", "two"}}) {
			enter(settings, entry[0], entry[1]);
			assertEquals("Errors and hints must be numbers", ShadowToast.getTextOfLatestToast());
			assertFalse(settings.isFinishing());
			// The stored row keeps its previous values after each refusal.
			assertEquals(1, Game.scores("SELECT COUNT(*) FROM CONFIGURACION WHERE ERRORES = 3 AND PISTAS = 2"));
		}
	}

	@Test
	public void informationShowsTheGamesText() throws Exception {
		main screen = game.start();
		Game.menu(screen, 0).click();
		assertTrue(Game.text(game.next(), "lblinformacion").startsWith("A trivia game about ninjas."));
	}

	@Test
	public void scoresShowTheThreeBestScores() throws Exception {
		Game.scoresBeforeStart("UPDATE PUNTUACION SET IMAGEN = 4, NOMBRE = 6, ADIVINALO = 9");
		// label2, like label1 and label3, opens puntuaciones.
		Game.tap(game.start(), "label2");
		Activity scores = game.next();
		assertEquals("Image quiz best: 4", Game.text(scores, "lblimagen"));
		assertEquals("Name quiz best: 6", Game.text(scores, "lblnombre"));
		assertEquals("Guessed pictures: 9", Game.text(scores, "lbladivinalo"));
	}
}
