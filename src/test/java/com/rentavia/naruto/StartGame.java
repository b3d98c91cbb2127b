/*
 * Run by hand rather than as a check: it opens main, or the screen named by the system property
 * screen, prints the text of every shown, non-empty TextView from the decor view down, and saves
 * the drawn screen as a PNG. NATIVE graphics mode is what makes draw produce real pixels.
 */
package com.rentavia.naruto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game: mvn -q test -Dtest=StartGame [-Dscreen=NAME]. Opens main (then the named screen), prints the
 * text of each view on screen and writes a picture of the screen to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	@Test
	public void start() throws Exception {
		Game game = new Game();
		Activity screen = game.start();
		String name = System.getProperty("screen", "main");
		if (!name.equals("main"))
			screen = game.open(new Intent().setClassName(screen, "com.rentavia.naruto." + name));
		View decor = screen.getWindow().getDecorView();
		print(decor);
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// The path is relative to the working directory, so target must already exist, as it does
		// under Maven.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture of the screen: target/" + name + ".png");
	}
	private static void print(View view) {
		// Buttons and EditTexts are TextViews too, so their labels and entries are printed; hidden
		// or empty ones are skipped, while groups are walked whether they are shown or not.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
