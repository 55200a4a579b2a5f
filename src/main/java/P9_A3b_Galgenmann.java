/*
 * Runs a hangman game window in which this frame only wires buttons and text fields, while f holds
 * the secret word and the asked letters and galgen holds the miss count and draws the matching
 * gallows image. "Neues Spiel" resets both. Each "ok" click feeds one character to f and compares
 * the masked display before and after to decide whether it was a miss. "Lösung prüfen" compares a
 * typed word against the secret word. All three handlers read f's fields directly, so they only
 * see valid state after the first "Neues Spiel" click.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
* P9_A3b_Galgenmann: Galgenmann-Ratespiel mit schrittweise wachsendem Galgenbild
* --------------------------------------------------------------------- --------
* Aufteilung der Algorithmen in Fkt-Klasse (ohne GUI-Bezug)
* , so dass Benutzer in der Haupt-Klasse nur Funktionen aufrufen, aber keine Algo-Details sehen
*/

public class P9_A3b_Galgenmann extends JFrame {
	/**
	 * Shared game state: the handlers read its fields aktuellesWort and verwendeteBuchstaben
	 * directly rather than through methods.
	 */
	P9_A3b_GalgenmannFkt f = new P9_A3b_GalgenmannFkt();

	private JButton jBtNeu = new JButton();
	private JTextField jTfAnzeige = new JTextField();
	private JTextField jTfverbraucht = new JTextField();
	private JTextField jTfBuchstabe = new JTextField();
	private JButton jBtBuchstabe = new JButton();
	private JTextField jTfLoesung = new JTextField();
	private JButton jBtPruefen = new JButton();
	private JLabel jLbVerbraucht = new JLabel();
	private JLabel jLbLoesung = new JLabel();
	private JLabel jLbBuchstabe = new JLabel();
	/**
	 * Keeps the miss counter, capped at 10, that the letter handler checks to end guessing.
	 */
	private P9_A3b_Panel galgen = new P9_A3b_Panel();

	public P9_A3b_Galgenmann () {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		int frameWidth = 444;
		int frameHeight = 303;
		setSize(frameWidth, frameHeight);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window by splitting the free screen space evenly on both sides.
		int x = (d.width - getSize().width) / 2;				
		int y = (d.height - getSize().height) / 2;		
		setLocation(x, y);	
		setTitle("P9_A3b_Galgenmann  (lehrer-seite.example)");
		setResizable(false);
		Container cp = getContentPane();
		// With no layout manager, each component appears only where its setBounds call places it.
		cp.setLayout(null);

		jBtNeu.setBounds(24, 16, 233, 25);
		jBtNeu.setText("Neues Spiel / neues Wort");
		jBtNeu.setMargin(new Insets(2, 2, 2, 2));
		jBtNeu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jBtNeu_ActionPerformed(evt);
			}
		});
		jBtNeu.setToolTipText("(Neu-)Start des Spiels mit einem neuen Rate-Wort");
		cp.add(jBtNeu);

		jTfAnzeige.setBounds(24, 56, 233, 25);
		jTfAnzeige.setEditable(false);
		jTfAnzeige.setToolTipText("Maskierte Anzeige des zu erratenden Worts: _ durch Buchstaben ersetzen!");
		cp.add(jTfAnzeige);

		jTfverbraucht.setBounds(24, 112, 145, 25);
		jTfverbraucht.setEditable(false);
		jTfverbraucht.setFont(new Font("Courier New", Font.PLAIN, 12));
		jTfverbraucht.setToolTipText("Anzahl (gesamt/falsch) und Liste der bisher gefragten Buchstaben");
		cp.add(jTfverbraucht);

		jTfBuchstabe.setBounds(176, 112, 25, 25);
		jTfBuchstabe.setHorizontalAlignment(SwingConstants.CENTER);
		jTfBuchstabe.setToolTipText("Bitte hier Buchstabe eintippen, der im Wort vermutet wird");
		cp.add(jTfBuchstabe);

		jBtBuchstabe.setBounds(208, 112, 49, 25);
		jBtBuchstabe.setText("ok");
		jBtBuchstabe.setMargin(new Insets(2, 2, 2, 2));
		jBtBuchstabe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jBtBuchstabe_ActionPerformed(evt);
			}
		});
		jBtBuchstabe.setToolTipText("Eingetippten ('gefragten') Buchstaben im Wort suchen");
		cp.add(jBtBuchstabe);

		jTfLoesung.setBounds(24, 168, 233, 25);
		jTfLoesung.setToolTipText("Hier kann ein vermutetes Wort zur Prüfung eingegeben werden");
		cp.add(jTfLoesung);

		jBtPruefen.setBounds(24, 208, 233, 25);
		jBtPruefen.setText("Lösung prüfen");
		jBtPruefen.setMargin(new Insets(2, 2, 2, 2));
		jBtPruefen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jBtPruefen_ActionPerformed(evt);
			}
		});
		jBtPruefen.setToolTipText("Programmbeschreibung auf www.lehrer-seite.example/if-java-b3_2018.htm");
		cp.add(jBtPruefen);

		jLbVerbraucht.setBounds(24, 88, 144, 19);
		jLbVerbraucht.setText("gefragte Buchstaben");
		cp.add(jLbVerbraucht);

		jLbLoesung.setBounds(24, 144, 147, 19);
		jLbLoesung.setText("Lösung / erratenes Wort");
		cp.add(jLbLoesung);

		jLbBuchstabe.setBounds(176, 88, 99, 17);
		jLbBuchstabe.setText("nächster Bst.");
		cp.add(jLbBuchstabe);

		galgen.setBounds(272, 16, 137, 217);
		galgen.setBackground(Color.WHITE);
		galgen.setToolTipText("Für jeden nicht vorhandenen gefragten Buchstaben wird das nächste Galgenbild mit einem Strich mehr gezeigt -- maximal 10");
		cp.add(galgen);

		setVisible(true);
	} // ctor
	public static void main(String[] args) { new P9_A3b_Galgenmann(); }

	// **********************************************************
	public void jBtNeu_ActionPerformed (ActionEvent evt) {
		// Picks the next unused word and clears the asked letters, so anzeige() then returns only
		// underscores and verwendeteBuchstaben is empty.
		f.nächstesWort();
		jTfAnzeige.setText( f.anzeige() ); // nur Unterstriche
		jTfverbraucht.setText(f.verwendeteBuchstaben);
		jTfBuchstabe.setText(""); jTfLoesung.setText("");
		jBtPruefen.setEnabled(true); jBtBuchstabe.setEnabled(true);
		jTfBuchstabe.requestFocus();
		galgen.loesche();
	}
	// **********************************************************

	public void jBtBuchstabe_ActionPerformed (ActionEvent evt) {
		// After 10 misses further letters are ignored, leaving only the solution check.
		if ( galgen.zahl() < 10 ) { // Anzeigen evtl. nötig
			// eingetippten Buchstaben übernehmen:
			String alteAnzeige = jTfAnzeige.getText(); // (Vergleich nachher wg. Galgenbild)
			int alt = f.verwendeteBuchstaben.length();
			// Appending "?" avoids an exception on an empty field; "?" is not a letter, so
			// nimmBuchstaben ignores it and no miss is counted.
			char bst = (jTfBuchstabe.getText() + "?").charAt(0);
			f.nimmBuchstaben(bst);
			int neu = f.verwendeteBuchstaben.length();
			// The letter list only grows for an A–Z letter not asked before, so repeats and
			// non-letters fall through without changing the display or the gallows.
			if ( neu > alt ) { // Buchstabe war wirklich neu
				String neueAnzeige = f.anzeige(); // (Vergleich nachher wg. Galgenbild)
				// An unchanged display means the new letter uncovered nothing in the word, which
				// counts as one miss.
				if ( ! neueAnzeige.equals(alteAnzeige) ) {
					jTfAnzeige.setText( neueAnzeige );
				} else { // nicht iO => galgen weiter zeichnen
					galgen.add(); galgen.repaint();
				}
				// Shows total letters asked and misses so far, e.g. asking E (hit) then X (miss)
				// gives "2/1: EX".
				jTfverbraucht.setText("" + neu + "/" + galgen.zahl() + ": " + f.verwendeteBuchstaben);
			}
			jTfBuchstabe.setText(""); jTfBuchstabe.requestFocus();
			jTfLoesung.setText("");
		}
		// Reaching the 10th miss disables letter input and moves the focus to the solution field.
		if ( galgen.zahl() >= 10 ) { // hängt schon
			jBtBuchstabe.setEnabled(false); jTfLoesung.requestFocus();
		}
		// Once every position is uncovered the display holds no '_', so the round counts as won.
		if ( f.anzeige().indexOf('_') < 0 ) { // kein '_' enthalten
			jTfLoesung.setText("Glückwunsch, Wort erraten!");
			jBtPruefen.setEnabled(false); 
			jBtBuchstabe.setEnabled(false);
			jBtNeu.requestFocus();
		}
	}

	public void jBtPruefen_ActionPerformed (ActionEvent evt) {
		// Surrounding spaces are removed, and prüfeLösung ignores case, so " kuchengabel " matches
		// KUCHENGABEL.
		String lsg = jTfLoesung.getText().trim();
		if ( f.prüfeLösung(lsg) ) {
			// Reveals the whole word, stored in upper case, without the spacing used by the masked
			// display.
			jTfAnzeige.setText(f.aktuellesWort); 
			jTfLoesung.setText("*" + lsg + "* ist richtig!");
			jBtPruefen.setEnabled(false); jBtBuchstabe.setEnabled(false);
			jBtNeu.requestFocus();
		} else {
			jTfLoesung.setText("*" + lsg + "* ist falsch!");
		}
	}
}
