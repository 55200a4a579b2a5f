/*
 * JUnit 5 tests drive the hangman window the way a user would: each test builds a
 * P9_A3b_Galgenmann or starts it through main, presses its buttons with doClick and reads its text
 * fields and gallows panel back. Components are fetched by their index in the content pane, so the
 * helpers depend on the order in which the constructor adds them. The word in play is read from
 * the window's field f, and fehlBuchstabe uses it to pick guesses that must miss. The last two
 * tests check the word source and the panel on their own, without a window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Tests der Aufgaben des Spiels: das Fenster wird wie von main erzeugt und über seine Knöpfe bedient. */
public class P9_A3b_GalgenmannTest {
	/**
	 * Set by each window test so that schliessen can dispose it; tests that build no window leave
	 * it null, which schliessen skips.
	 */
	P9_A3b_Galgenmann fenster;

	@AfterEach
	void schliessen() { if (fenster != null) { fenster.dispose(); } }

	// Bauteile in der Reihenfolge, in der der Konstruktor sie einfügt
	JButton knopf(int i) { return (JButton) fenster.getContentPane().getComponent(i); }
	JTextField feld(int i) { return (JTextField) fenster.getContentPane().getComponent(i); }
	JButton neu() { return knopf(0); }
	JTextField anzeige() { return feld(1); }
	JTextField verbraucht() { return feld(2); }
	JTextField buchstabe() { return feld(3); }
	JButton ok() { return knopf(4); }
	JTextField loesung() { return feld(5); }
	JButton pruefen() { return knopf(6); }
	/**
	 * Index 10 holds the gallows panel; indices 7 to 9 are not touched by these tests.
	 */
	P9_A3b_Panel galgen() { return (P9_A3b_Panel) fenster.getContentPane().getComponent(10); }

	/**
	 * Types the input into the letter field and presses OK, exactly like one guess by a player.
	 */
	void frage(String eingabe) { buchstabe().setText(eingabe); ok().doClick(); }

	char fehlBuchstabe(int n) { // n-ter Buchstabe A-Z, der nicht im Wort steht
		// The loop has no end condition; because && short-circuits, n is counted down only for
		// letters absent from the word, so n = 0 returns the first missing letter and n = 9 the
		// tenth.
		for (char c = 'A'; ; c++) { if (fenster.f.aktuellesWort.indexOf(c) < 0 && n-- == 0) { return c; } }
	}

	static String ausgabeBeimMalen(P9_A3b_Panel p) {
		// Captures everything paint prints on an off-screen image; finally restores the old stream
		// even if paint throws, and an empty result means nothing was printed.
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(puffer));
		try { p.paint(new BufferedImage(137, 217, BufferedImage.TYPE_INT_RGB).getGraphics()); }
		finally { System.setOut(alt); }
		return puffer.toString();
	}

	@Test
	void startZeigtFensterMitGalgenbild0() {
		P9_A3b_Galgenmann.main(new String[0]);
		// main does not return its window, so the test takes the first visible frame.
		fenster = (P9_A3b_Galgenmann) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
		assertEquals("P9_A3b_Galgenmann  (lehrer-seite.example)", fenster.getTitle());
		assertEquals(444, fenster.getWidth());
		assertEquals(303, fenster.getHeight());
		assertFalse(fenster.isResizable());
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is centred: a 1920x1080 screen gives (738, 388), with integer division
		// dropping the half pixel.
		assertEquals(new Point((d.width - 444) / 2, (d.height - 303) / 2), fenster.getLocation());
		assertEquals(0, galgen().zahl());
		assertEquals("", ausgabeBeimMalen(galgen()));
	}

	@Test
	void neuesSpielSetztAllesZurueckAuchNachGewonnenemSpiel() {
		fenster = new P9_A3b_Galgenmann();
		neu().doClick();
		String erstesWort = fenster.f.aktuellesWort;
		// One miss first, so the game that gets won is not untouched before the reset.
		frage("" + fehlBuchstabe(0));
		loesung().setText(erstesWort);
		pruefen().doClick();
		assertFalse(ok().isEnabled());

		neu().doClick();
		String wort = fenster.f.aktuellesWort;
		assertNotEquals(erstesWort, wort);
		// The display holds a space and an underscore per letter, e.g. " _ _ _ _ _" for five
		// letters.
		assertEquals(" _".repeat(wort.length()), anzeige().getText());
		assertEquals("", verbraucht().getText());
		assertEquals("", buchstabe().getText());
		assertEquals("", loesung().getText());
		assertTrue(ok().isEnabled());
		assertTrue(pruefen().isEnabled());
		assertEquals(0, galgen().zahl());
	}

	@Test
	void buchstabeTrefferFehlerUndWirkungsloseEingaben() {
		fenster = new P9_A3b_Galgenmann();
		neu().doClick();
		String wort = fenster.f.aktuellesWort;
		char treffer = wort.charAt(0);
		// The guess is lowercase while the word is uppercase, so a hit must ignore case.
		frage(("" + treffer).toLowerCase());
		for (int i = 0; i < wort.length(); i++) {
			// Letter i sits at position 2i+1 because a space precedes each letter.
			assertEquals(wort.charAt(i) == treffer ? treffer : '_', anzeige().getText().charAt(2 * i + 1));
		}
		assertEquals(0, galgen().zahl());

		char fehler = fehlBuchstabe(0);
		String vorher = anzeige().getText();
		frage("" + fehler);
		assertEquals(vorher, anzeige().getText());
		assertEquals(1, galgen().zahl());
		assertEquals("2/1: " + treffer + fehler, verbraucht().getText());

		// An empty input, a repeated hit and a non-letter must leave display, used letters and
		// gallows unchanged.
		for (String eingabe : new String[] { "", "" + treffer, "1" }) {
			frage(eingabe);
			assertEquals(vorher, anzeige().getText());
			assertEquals("2/1: " + treffer + fehler, verbraucht().getText());
			assertEquals(1, galgen().zahl());
		}
	}

	@Test
	void zehnFehlerSperrenOkUndAlleBuchstabenGewinnen() {
		fenster = new P9_A3b_Galgenmann();
		neu().doClick();
		for (int n = 0; n < 10; n++) {
			assertTrue(ok().isEnabled());
			frage("" + fehlBuchstabe(n));
		}
		assertEquals(10, galgen().zahl());
		assertFalse(ok().isEnabled());
		assertTrue(pruefen().isEnabled());

		neu().doClick();
		for (char c : fenster.f.aktuellesWort.toCharArray()) { frage("" + c); }
		// The regex puts a space before every character, matching the display format.
		assertEquals(fenster.f.aktuellesWort.replaceAll("(.)", " $1"), anzeige().getText());
		assertEquals("Glückwunsch, Wort erraten!", loesung().getText());
		assertFalse(ok().isEnabled());
		assertFalse(pruefen().isEnabled());
	}

	@Test
	void loesungPruefenRichtigUndFalsch() {
		fenster = new P9_A3b_Galgenmann();
		neu().doClick();
		String wort = fenster.f.aktuellesWort;
		frage("" + fehlBuchstabe(0));
		loesung().setText("Falschwort");
		pruefen().doClick();
		assertEquals("*Falschwort* ist falsch!", loesung().getText());
		assertEquals(1, galgen().zahl());
		assertTrue(pruefen().isEnabled());

		// Surrounding spaces and lowercase are accepted; the echo shows the trimmed lowercase
		// text.
		loesung().setText("  " + wort.toLowerCase() + " ");
		pruefen().doClick();
		assertEquals("*" + wort.toLowerCase() + "* ist richtig!", loesung().getText());
		assertEquals(wort, anzeige().getText());
		assertFalse(ok().isEnabled());
		assertFalse(pruefen().isEnabled());
	}

	@Test
	void naechstesWortZiehtJedesWortEinmalDannLeer() {
		P9_A3b_GalgenmannFkt fkt = new P9_A3b_GalgenmannFkt();
		Set<String> erwartet = new HashSet<>();
		for (String w : fkt.wort) { erwartet.add(w.toUpperCase()); }
		Set<String> gezogen = new HashSet<>();
		// Twenty draws from twenty distinct words: equal sets prove each word came exactly once,
		// and the 21st draw yields "".
		for (int i = 0; i < 20; i++) { fkt.nächstesWort(); gezogen.add(fkt.aktuellesWort); }
		assertEquals(20, erwartet.size());
		assertEquals(erwartet, gezogen);
		fkt.nächstesWort();
		assertEquals("", fkt.aktuellesWort);
	}

	@Test
	void galgenbildHaeltBei10UndJedesBildLaedt() {
		P9_A3b_Panel p = new P9_A3b_Panel();
		// Eleven rounds, 0 through 10; the add after 10 must not raise the count, and the message
		// names the image for each step.
		for (int n = 0; n <= 10; n++) {
			assertEquals(n, p.zahl());
			assertEquals("", ausgabeBeimMalen(p), "g_" + n + ".gif");
			p.add();
		}
		assertEquals(10, p.zahl());
	}
}
