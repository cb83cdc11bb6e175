package rus.slo.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the Slovak-to-Russian rows that the record batches hand in, and starts the program: it
 * reads Slovak headwords from standard input and prints every Russian translation of each, with
 * its transliteration.
 */
public class Menu {

	/** Rows under their Slovak headword, each a Russian word and its transliteration, in arrival order. */
	private static final Map<String, List<String[]>> records = new HashMap<>();

	/**
	 * Keeps one row under its Slovak headword, after the rows already held for it. The strings are
	 * kept exactly as passed. A row equal in all three strings to one already held is not kept again.
	 */
	static void loadrecords(String slovak, String russian, String transliteration){
		List<String[]> rows = records.computeIfAbsent(slovak, key -> new ArrayList<>());
		for (String[] row : rows) {
			// The map key already matches the headword, so equal Russian and transliteration make
			// the row equal in all three strings.
			if (row[0].equals(russian) && row[1].equals(transliteration)) {
				return;
			}
		}
		rows.add(new String[] {russian, transliteration});
	}

	/**
	 * Gives the rows held for a Slovak headword, matched exactly, in arrival order, each a Russian
	 * word and its transliteration. A headword that is not held gives none.
	 */
	static List<String[]> lookup(String slovak){
		// The list given is the held list itself or a shared empty one; callers here only read it.
		return records.getOrDefault(slovak, Collections.emptyList());
	}

	/**
	 * Loads both record batches, then reads standard input a line at a time until it ends. Each
	 * line is a Slovak headword; its translations are printed one a line as "russian
	 * (transliteration)". Input and output are UTF-8.
	 */
	public static void main(String[] args) throws IOException {
		// The batches load in this order, so a headword's senses from the first come before the
		// second's, and a row both hold stays where the first put it.
		OtherRecords.load();
		OtherRecords16.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		out.print("Slovak word: ");
		String line;
		while ((line = in.readLine()) != null) {
			if (line.isEmpty()) {
				out.println("Please type a Slovak word.");
			} else if (lookup(line).isEmpty()) {
				out.println("\"" + line + "\" was not found.");
			} else {
				for (String[] row : lookup(line)) {
					out.println(row[0] + " (" + row[1] + ")");
				}
			}
			out.print("Slovak word: ");
		}
		// Input ran out after a prompt, so this ends that prompt's line.
		out.println();
	}
}
