// Stand-in written for this project for the AHTranslator library: texts from a language file of key=value lines in UTF-8.
package de.amberhome;

import java.io.IOException;
import java.util.HashMap;

import anywheresoftware.b4a.keywords.Common;

public class AHTranslator {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	/** Reads prefix.lng, or prefix_language.lng when a language is given. */
	public void Initialize2(String dir, String prefix, String language) throws IOException {
		texts.clear();
		for (String line : Common.File.ReadList(dir, prefix + (language.length() == 0 ? "" : "_" + language) + ".lng"))
			if (line.indexOf('=') > 0)
				texts.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
	}
	/** The key's text, or the key itself when it has none. */
	public String GetText(String key) {
		return texts.getOrDefault(key, key);
	}
}
