/*
 * Checks the two quizzes started from main: imagenes, reached with button1, offers four named
 * buttons for one picture, and texto, reached with button2, offers four pictures told apart by
 * their tags for one name. choice finds the right choice or a wrong one from the screen's static
 * _solution, and round plays a whole round. Each test resumes main afterwards, so the round's
 * result reaches main's labels and the scores database.
 */
package com.rentavia.naruto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	final Game game = new Game();

	/** The choice of a quiz that is right, or a wrong one: a name under imagenes' picture, a picture under texto's name. */
	static View choice(Activity quiz, boolean right) throws Exception {
		HashSet<Object> choices = new HashSet<>();
		View found = null;
		// When right is false, three of the four choices match and the last of them is returned;
		// when none matches, null comes back and the caller's click fails.
		for (int i = 1; i <= 4; i++) {
			View view = Game.view(quiz, quiz instanceof imagenes ? "button" + i : "imageview" + i);
			Object value = quiz instanceof imagenes ? ((TextView) view).getText().toString() : view.getTag();
			choices.add(value);
			// imagenes compares button text with _solution[2], while texto compares image tags
			// with _solution[3].
			if (value.equals(quiz instanceof imagenes ? imagenes._solution[2] : texto._solution[3]) == right)
				found = view;
		}
		// A duplicate could make a wrong choice look the same as the right one.
		assertEquals("four different choices", 4, choices.size());
		return found;
	}
	/** A round from main's button: so many right answers, then wrong ones up to the error limit. */
	Activity round(main screen, String button, int right) throws Exception {
		Game.tap(screen, button);
		Activity quiz = game.next();
		for (int i = 0; i < right; i++)
			choice(quiz, true).performClick();
		// main._errorcount is the error limit that main read from the settings, so this many wrong
		// answers ends the round.
		for (int i = 0; i < main._errorcount; i++)
			choice(quiz, false).performClick();
		assertTrue(quiz.isFinishing());
		// Bringing main back runs its resume, which reloads the best scores into its labels.
		game.resume(screen);
		return quiz;
	}

	@Test
	public void aRightAnswerScoresAndAsksAgain() throws Exception {
		main screen = game.start();
		for (String button : new String[]{"button1", "button2"}) {
			Game.tap(screen, button);
			Activity quiz = game.next();
			assertEquals("Score: 0", Game.text(quiz, "lblpuntos"));
			choice(quiz, true).performClick();
			assertEquals("Score: 1", Game.text(quiz, "lblpuntos"));
			// Not clicked: this only checks that the new question again offers four different
			// choices.
			choice(quiz, true);
			if (quiz instanceof texto)
				assertEquals(texto._solution[2], Game.text(quiz, "lblnombre"));
			game.resume(screen);
		}
	}

	@Test
	public void wrongAnswersEndTheRoundAtTheLimit() throws Exception {
		main screen = game.start();
		for (String button : new String[]{"button1", "button2"}) {
			Game.tap(screen, button);
			Activity quiz = game.next();
			choice(quiz, false).performClick();
			choice(quiz, false).performClick();
			// Two wrong answers stay under the default limit of 3 and leave the score at 0; the
			// third ends the round.
			assertFalse(quiz.isFinishing());
			assertEquals("Score: 0", Game.text(quiz, "lblpuntos"));
			choice(quiz, false).performClick();
			assertTrue(quiz.isFinishing());
			game.resume(screen);
		}
	}

	@Test
	public void aRoundAboveTheBestIsStoredAndShown() throws Exception {
		Game.scoresBeforeStart("UPDATE PUNTUACION SET IMAGEN = 1, NOMBRE = 2");
		main screen = game.start();
		// 2 right answers beat the stored 1, and later 3 beat the stored 2, so both bests are
		// replaced.
		round(screen, "button1", 2);
		assertEquals(2, Game.scores("SELECT IMAGEN FROM PUNTUACION"));
		assertEquals("Image quiz best: 2", Game.text(screen, "label1"));
		round(screen, "button2", 3);
		assertEquals(3, Game.scores("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals("Name quiz best: 3", Game.text(screen, "label2"));
	}

	@Test
	public void aRoundBelowTheBestLeavesIt() throws Exception {
		Game.scoresBeforeStart("UPDATE PUNTUACION SET IMAGEN = 5, NOMBRE = 5");
		main screen = game.start();
		round(screen, "button1", 1);
		// 1 is below 5 and 5 only equals 5, so neither round replaces the stored best.
		round(screen, "button2", 5);
		assertEquals(5, Game.scores("SELECT IMAGEN FROM PUNTUACION"));
		assertEquals(5, Game.scores("SELECT NOMBRE FROM PUNTUACION"));
		assertEquals("Image quiz best: 5", Game.text(screen, "label1"));
	}
}
