import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class P9_A3b_Panel extends JPanel {
	// zeigt je nach Zahl der Fehlversuche ein gif-Bild des Galgens
	int zahl = 0;

	public void loesche() { // zurücksetzen zum "Nullzustand"
		zahl = 0;
		setBackground(Color.WHITE); 
		this.repaint(); // nicht paint! (s.u.)
	}

	public void add() { // eins weiterdrehen
		// The counter is capped at 10, the last picture.
		if (zahl < 10) { zahl++; }
	}

	public int zahl() { return zahl; } 

	@Override
	public void paint(Graphics g) {
		if ( zahl>=0 && zahl<=10 ) {
			Image bild = null; super.paintComponent(g);
			// The counter 0..10 selects one of eleven pictures, g_0.gif to g_10.gif. The picture
			// is read again on every paint.
			String dateiname = "bilder/g_" + zahl + ".gif";
			// Pfadname relativ zum Ort dieser Klasse im Klassenpfad
			try {
				// If the file is absent, getResource yields null and ImageIO.read throws. The
				// message is printed and only the white background is shown.
				bild = ImageIO.read(getClass().getResource(dateiname));
			} catch (Exception ex) { System.out.println("** Grafikprobleme [" + dateiname + "]: " + ex); }
			if (bild != null) {
				g.drawImage(bild, 0, 0, this);
			}
		}
	} // paint

}
