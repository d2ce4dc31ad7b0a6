/*
 * Holds a pair of blocks around a gap that drifts left one pixel per move. Passing through the gap
 * scores and plays a sound, and touching a block counts as a hit; move stores the tama that Hit
 * reads.
 */
import java.awt.Color;
import java.awt.Graphics;

public class ring {
	int x,y,sukima,time=0;
	public tama t;
	boolean scored,lit;
	Sound sou;

	public ring(int x,int y,int sukima)
	{
		this.x=x;
		this.y=y;
		this.sukima=sukima;
		sou = new Sound();
	}

	public void move(tama t){
		x--;
		this.t=t;
		// Scoring needs the tama exactly at x+10, so with the tama at x 100 it fires only on the
		// tick x reaches 90.
		if (t.getx() == x + 10 && t.gety() < y + sukima
				&& t.gety() > y - sukima)
			{t.score();
			sou.setsound("midi/cin.wav");
			scored = true;
			}
		else
			{	scored = false;}
	}

	public void draw(Graphics g){
		// lit latches, so the ring stays coloured after its scoring tick.
		if(scored) lit=true;
		if(lit)g.setColor(new Color(255,100,150));
		else g.setColor(new Color(245,245,255));
		g.fillRect(x,y-sukima,10,15);
		g.fillRect(x,y+sukima,10,15);
	}
	public boolean Hit(){
		if((t.getx() > x  && t.getx() < x+10&& t.gety() >y-sukima&& t.gety() < y+15-sukima)||((t.getx() > x  && t.getx() < x+10&& t.gety() > y+sukima&& t.gety() < y+15+sukima)))
			{
			sou.setsound("midi/pwup.wav");
			return true;
			}
		return false;
	}
	public boolean through(){
		if (t.getx() == x + 10 && t.gety() < y + sukima
				&& t.gety() > y - sukima)
			{t.score();
			scored = true;
			return true;
			}
		else
			{	scored = false;
			return false;}
	}
	public boolean getapp(){
		if(x<0)
			{
				return true;
			}
		return false;
	}
}
