// Stand-in written for this project for the AHLocale library: the default locale's language.
package de.amberhome;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}
	public String getLanguage() {
		return locale.getLanguage();
	}
}
