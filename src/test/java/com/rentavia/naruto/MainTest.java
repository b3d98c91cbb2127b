/*
 * Checks main: what its first start shows and prepares, how it converts scores saved with VERSION
 * 100, what it rereads on resume, which screens and intents its buttons, labels, icons and menu
 * start, and how button5 ends the game. Tests that need stored values write them with
 * Game.scoresBeforeStart before start; the others change the open scores database through
 * main._scoresdatabase.
 */
package com.rentavia.naruto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	final Game game = new Game();

	@Test
	public void startCopiesTheQuestionsAndShowsTextsScoresAndMenu() throws Exception {
		// Three bytes are placed under this name before start; the question table still counts 252
		// rows afterwards, so start did not keep them.
		Files.write(new File(Game.app().getFilesDir(), "436908").toPath(), new byte[]{1, 2, 3});
		main screen = game.start();
		assertEquals(252, DatabaseUtils.longForQuery(main._narutodatabase.getObject(), "SELECT COUNT(*) FROM NARUTO", null));
		assertEquals("Image quiz", Game.text(screen, "button1"));
		assertEquals("Name quiz", Game.text(screen, "button2"));
		assertEquals("Guess them all", Game.text(screen, "button3"));
		assertEquals("Image quiz best: 0", Game.text(screen, "label1"));
		assertEquals("Name quiz best: 0", Game.text(screen, "label2"));
		assertEquals("Guessed pictures: 0", Game.text(screen, "label3"));
		assertEquals("Information", Game.menu(screen, 0).getTitle());
		// The second menu item has an empty title; clicking it opens the market search checked in
		// buttonsMenuAndScoreLabelsStartTheirScreens.
		assertEquals("", Game.menu(screen, 1).getTitle());
	}

	@Test
	public void version100ScoresAreDividedByTenAndKept() throws Exception {
		// A stored VERSION of 100 makes start divide both bests by ten and store VERSION 200: 50
		// becomes 5 and 30 becomes 3.
		Game.scoresBeforeStart("UPDATE CONFIGURACION SET VERSION = 100", "UPDATE PUNTUACION SET IMAGEN = 50, NOMBRE = 30");
		main screen = game.start();
		assertEquals("Image quiz best: 5", Game.text(screen, "label1"));
		assertEquals("Name quiz best: 3", Game.text(screen, "label2"));
		assertEquals(200, Game.scores("SELECT VERSION FROM CONFIGURACION"));
		assertEquals(5, Game.scores("SELECT IMAGEN FROM PUNTUACION"));
		assertEquals(3, Game.scores("SELECT NOMBRE FROM PUNTUACION"));
	}

	@Test
	public void resumeReloadsSettingsScoresAndSolutions() throws Exception {
		main screen = game.start();
		File csv = new File(Game.app().getFilesDir(), "821305");
		// Deleted first, so the file read below can only come from the resume.
		csv.delete();
		Game.tap(screen, "button4");
		game.next();
		// Changed while configuracion covers main, so only the resume can pick these values up.
		main._scoresdatabase.ExecNonQuery("UPDATE CONFIGURACION SET SOLUCION = 'TRUE'");
		main._scoresdatabase.ExecNonQuery("UPDATE PUNTUACION SET NOMBRE = 7");
		game.resume(screen);
		assertEquals(4, main._hintcount);
		assertEquals("Name quiz best: 7", Game.text(screen, "label2"));
		List<String> lines = Files.readAllLines(csv.toPath());
		assertEquals(252, lines.size());
		assertEquals("90;;Ninja 90;ninja90.png", lines.get(90));
	}

	@Test
	public void buttonsMenuAndScoreLabelsStartTheirScreens() throws Exception {
		main screen = game.start();
		String[][] targets = {{"button1", "imagenes"}, {"button2", "texto"}, {"button3", "intermedia"}, {"button4", "configuracion"},
				{"label1", "puntuaciones"}, {"label2", "puntuaciones"}, {"label3", "puntuaciones"}};
		for (String[] target : targets) {
			// Each tap starts one screen, and Game.started removes the intent it returns, so each
			// check sees only the start caused by that tap.
			Game.tap(screen, target[0]);
			assertEquals(target[0], "com.rentavia.naruto." + target[1], Game.started().getComponent().getClassName());
		}
		Game.menu(screen, 0).click();
		assertEquals("com.rentavia.naruto.informacion", Game.started().getComponent().getClassName());
		Game.menu(screen, 1).click();
		Intent market = Game.started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The second menu item starts a view intent for a market search instead of one of the
		// game's activities.
		assertEquals("market://search?q=sampledev", market.getDataString());
	}

	@Test
	public void shareIconsShareTheirModesBestScore() throws Exception {
		Game.scoresBeforeStart("UPDATE PUNTUACION SET IMAGEN = 4, NOMBRE = 6, ADIVINALO = 9");
		main screen = game.start();
		String[][] shares = {{"imageview1", "My best score in the image quiz: 4."}, {"imageview2", "My best score in the name quiz: 6."},
				{"imageview3", "Pictures I have guessed: 9."}};
		for (String[] share : shares) {
			Game.tap(screen, share[0]);
			Intent chooser = Game.started();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share your score", chooser.getStringExtra(Intent.EXTRA_TITLE));
			// The chooser wraps the send intent, whose text is the mode's best score followed by a
			// fixed invitation.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			assertEquals(share[1] + " Play the trivia game too.", send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void exitClosesTheDatabasesDeletesTheSolutionsAndEndsTheProcess() throws Exception {
		main screen = game.start();
		SQLiteDatabase questions = main._narutodatabase.getObject();
		SQLiteDatabase scores = main._scoresdatabase.getObject();
		Game.tap(screen, "button5");
		assertFalse(questions.isOpen());
		assertFalse(scores.isOpen());
		assertFalse(new File(Game.app().getFilesDir(), "821305").exists());
		assertTrue(screen.isFinishing());
		// ShadowProcess records the kill instead of ending the test JVM, so the test can check it.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
