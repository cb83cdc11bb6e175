package rus.slo.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * Runs the program through Menu.main with standard input and output redirected, as a user at the
 * console would, and checks what it prints.
 */
public class MenuTest {

	private static final String PROMPT = "Slovak word: ";

	/**
	 * Starts the program with the given lines as its input and gives what it printed.
	 */
	private static String run(String input) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
			// Each call to main loads both batches again into the same static map; repeated rows
			// are dropped, so every test here sees each row only once.
			Menu.main(new String[0]);
		} finally {
			// Restored even when main throws, so later tests get the real console streams.
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		// Line ends become \n so the expected strings hold whatever the platform's line separator
		// is.
		return bytes.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
	}

	/**
	 * A headword from each batch, an unknown word and an empty line.
	 */
	@Test
	public void answersLookups() throws Exception {
		// Every line is answered after a prompt, and one more prompt follows the last line before
		// input ends.
		assertEquals(PROMPT + "да (da)\nесли (esli)\n"
				+ PROMPT + "зигота (zigota)\n"
				+ PROMPT + "\"xyz\" was not found.\n"
				+ PROMPT + "Please type a Slovak word.\n"
				+ PROMPT + "\n", run("áno\nzygota\nxyz\n\n"));
	}

	/**
	 * Headwords match only as typed: a final ť is not t, a capital is not its small letter, and
	 * spaces and apostrophes are part of the word.
	 */
	@Test
	public void matchesHeadwordsExactly() throws Exception {
		assertEquals(PROMPT + "исчезать (isčezat')\nпропадать (propadat')\n"
				+ PROMPT + "исчезать (isčezat')\nпропадать (propadat')\nскрываться (skryvat'sâ)\n"
				+ PROMPT + "\"Áno\" was not found.\n"
				+ PROMPT + "\"aj ked \" was not found.\n"
				+ PROMPT + "если бы даже (esli by daže)\n"
				+ PROMPT + "аль-каида (al'-kaida)\n"
				+ PROMPT + "\n", run("zmiznút\nzmiznúť\nÁno\naj ked \naj ked\nal-ká’ida\n"));
	}

	/**
	 * A row that both batches hold is printed once, and the senses of a headword come in the
	 * order the batches hand them in, е and ё kept apart.
	 */
	@Test
	public void printsSharedRowOnceInArrivalOrder() throws Exception {
		assertEquals(PROMPT + "лед (led)\nлёд (lëd)\nмороженое (moroženoe)\n"
				+ PROMPT + "\n", run("zmrzlina\n"));
	}
}
