/*
 * Bounces a sprite up and down at a fixed column near the panel's right edge. It reports a hit,
 * with a sound, when the tama stored by the last move call lies in a small box at the sprite's
 * position, so move must run before Hit.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class Enemy {
	Image image;
	int x, y;
	int step = 2;
	Sound sou;
	tama t;


	public Enemy(int gamePanelWidth, int gamePanelHeight) {
		loadImage("image/kuripata.gif");
		sou = new Sound();
		x = gamePanelWidth - 100;
		y = gamePanelHeight / 2;
	}

	public void move(tama t) {
		if (y >= 400 || y < 100)	//画面下か上まで飛ぶ
				{
			// Flipping step's sign here keeps y swinging between about 100 and 400, two pixels per
			// tick.
			step *= -1;
		}
		y += step;
		this.t=t;
	}

	public void draw(Graphics g) {
		g.drawImage(image, x, y, null);
	}

	private void loadImage(String filename) {
		ImageIcon icon = new ImageIcon(getClass().getResource(filename));
		image = icon.getImage();
	}

	public boolean Hit(){
		if((t.getx() > x  && t.getx() < x+10&& t.gety() >y&& t.gety() <y+15))
			{
			sou.setsound("midi/right.wav");
			return true;
			}
		return false;
	}

}
