/*
 * Checks the About screen's text and the way back to the main menu, then how TextView wraps text,
 * read through its private lines on a started phone so that fonts can be measured.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class AboutTest {

	@Test
	public void showsTheMakersTextAndGoesBack() throws Exception {
		Phone.start();
		GameScreen about = Phone.open(2, AboutScreen.class);
		assertEquals("Made by Sample Works Ltd.info@sampleworks.example", Phone.text(about).replace("|", ""));
		Phone.press(Phone.BACK);
		assertEquals(2, Phone.focus(Phone.waitFor(MainMenuScreen.class)));
	}

	/**
	 * Builds a TextView of the given width and reads its private lines by reflection.
	 */
	private static String[] lines(String text, int width) throws Exception {
		return (String[]) Phone.field(new TextView(text, 0, 0, width, 100), TextView.class, "lines");
	}

	@Test
	public void wrapsAtNewLinesSpacesAndLongWords() throws Exception {
		Phone.start();
		// The test expects a\r\nb to give an empty line between a and b.
		assertArrayEquals(new String[] {"a", "", "b"}, lines("a\r\nb", 200));

		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		// The width fits "aaa bbb c" plus 20 pixels, which the test expects to be too narrow to
		// keep "ccc" on the first line.
		int width = font.stringWidth("aaa bbb c") + 20;
		assertArrayEquals(new String[] {"aaa bbb ", "ccc"}, lines("aaa bbb ccc", width));
		// a word wider than a line is cut once and goes on in the next line
		String[] word = lines("abcdefghijklmnop", font.stringWidth("abcd") + 20);
		assertEquals("abcd", word[0]);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < word.length; i++)
			joined.append(word[i]);
		assertEquals("abcdefghijklmnop", joined.toString());
	}
}
