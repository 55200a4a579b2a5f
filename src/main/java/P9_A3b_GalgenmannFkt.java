public class P9_A3b_GalgenmannFkt {
	// Fkt-/Algo-Teil, der von GUI weitgehend isoliert ist...
	String[] wort = { "Ratespiel", "Buchstabe", "Wegesrand", "Butterbrot", "Turboabitur",  "Suppenteller", "Musikakademie", "Altbierglas", "Nacktschnecke", "Computermaus", "Kaffeemaschine", "Kuchengabel", "Trinkbecher", "Rotstift", "Niedrigpreis", "Schlussverkauf", "Campingplatz", "Ledersofa", "Bleistiftspitzer", "Filialleiterin" };
	int max = wort.length;
	int nr; // Zähler für Wortliste, falls Liste "abgearbeitet" werden soll
	String aktuellesWort = "";

	boolean[] sichtbZeichen = new boolean[26]; 
	String verwendeteBuchstaben = "";

	public void nächstesWort() {
		String gefunden = "";
		// Every word is drawn at most once. Used entries are blanked to "", and nr counts them.
		// While nr < max, at least one non-blank entry remains, so the loop ends. After all max
		// words, the current word stays "".
		if (nr < max) { // Wörter noch nicht alle benutzt:
			int pos;
			do { // nächste random-Zahl so lange, bis noch nicht benutztes Wort da ist...
				pos = (int)(Math.random()*max);
			} while (wort[pos].equals(""));
			gefunden = wort[pos];
			wort[pos] = ""; // nicht noch mal verwenden...
			nr++;
		}
		// Upper case lets charAt(i)-'A' index sichtbZeichen. The index stays within 0..25 only for
		// words made of the letters A-Z.
		aktuellesWort = gefunden.toUpperCase(); // ...keine Unterscheidung Groß-/Kleinbuchstaben
		keineBuchstabenBenutzt();
	}

	public void keineBuchstabenBenutzt() { // Zustand nach 0 Tipp-Versuchen
		for (int i=0;i<26;i++) { sichtbZeichen[i]=false; };
		verwendeteBuchstaben = "";
	}

	public void nimmBuchstaben(char bst) {
		// For example, 'k' (107) becomes 107-97+65 = 75 = 'K'.
		if ( 'a'<=bst && bst<='z' ) { bst = (char)(bst - 'a' + 'A'); } // ggf. in Großbuchstaben umwandeln
		if ( 'A'<=bst && bst<='Z' ) { // nur a-z, A-Z akzeptieren, sonst keine Wirkung!
			// A repeated letter is not appended, so the string length equals the number of
			// distinct letters asked.
			if ( !sichtbZeichen[bst-'A'] ) { // bereits gefragte Buchstaben nicht erneut zählen
				sichtbZeichen[bst-'A'] = true;
				verwendeteBuchstaben = verwendeteBuchstaben + bst;
			}
		}
	}

	/**
	 * For example, ROTSTIFT with O and T asked gives " _ O T _ T _ _ T", two characters per
	 * letter.
	 */
	public String anzeige() { // liefert z.B. " _ _ E L ...": aufgedeckte Buchstaben, sonst _
		String aus = "";
		for (int i=0;i<aktuellesWort.length();i++) {
			if (sichtbZeichen[aktuellesWort.charAt(i)-'A']) {
				aus = aus + " " + aktuellesWort.charAt(i);
			} else { aus = aus + " _"; }
		}
		return aus;
	}

	// Vergleich ohne Unterscheidung von Groß-/Kleinschreibung
	public boolean prüfeLösung (String eingabe) {
		return eingabe.equalsIgnoreCase(aktuellesWort);
	}
}
