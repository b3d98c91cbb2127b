// Stand-in written for this project: B4A's StringUtils, for the CSV file that the game writes.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StringUtils {
	/** A line per row of the table (each row a String[]), its fields joined by the separator. */
	public void SaveCSV(String dir, String fileName, char separator, anywheresoftware.b4a.objects.collections.List table) throws IOException {
		StringBuilder csv = new StringBuilder();
		for (Object row : table.getObject())
			csv.append(String.join(String.valueOf(separator), (String[]) row)).append('\n');
		Files.write(new java.io.File(dir, fileName).toPath(), csv.toString().getBytes(StandardCharsets.UTF_8));
	}
}
