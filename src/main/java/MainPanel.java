/*
 * Runs the game on one background thread that loops forever: it reads key flags set by the
 * listener methods, advances the tama, the enemy and the list of rings while start is true, then
 * repaints and sleeps for speed milliseconds. paintComponent reads the same fields on the Swing
 * thread, and both sides lock the ring list while iterating it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPanel;

public class MainPanel extends JPanel implements Runnable, KeyListener {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 600;
	boolean push,release,pushx,releasex,start,right,left,rr,lr;
	public tama t;
	public ring r,sakujyo,r2;
	public Enemy enemy = new Enemy(WIDTH, HEIGHT);
	int acce=1,time=0,bp,sukima,speed=20,time2=0;
	private LinkedList sprites;
	private Thread gameLoop;
	public MainPanel(){

		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		setSize(WIDTH, HEIGHT);
		t = new tama(100, 550);
		r = new ring(200,100,30);
		r2 = new ring(200,100,30);
		setFocusable(true);
      addKeyListener(this);
      sprites = new LinkedList();
      gameLoop = new Thread(this);
		gameLoop.start();
	}
	public void run() {
		time2++;
		do {
			rr=right;
			lr=left;
			// Holding right or left changes the sleep by one every third tick, so right slows the
			// loop and left speeds it up, never below 0.
			if(right){if(time%3==0) speed++;}
			if(left&&speed>=1){if(time%3==0) speed--;}

			if(start)
				{
				// release holds the previous tick's push, so Z flips acce only on the tick it goes
				// down.
				if(push && !release){
					acce=acce*-1;}
				t.move(acce,release);
				enemy.move(t);
				if(enemy.Hit()) start=false;
				synchronized(sprites){
	         for (Iterator iterator = sprites.iterator(); iterator.hasNext();) {
	    			ring sprite = (ring) iterator.next();
	            sprite.move(t);
	            if(sprite.Hit()||t.gety()>HEIGHT||t.gety()<0)
	            	{
	            		start=false;
	            	}
	            // sakujyo holds one reference, so at most one off-screen ring is removed per tick.
	            if(sprite.getapp()){sakujyo=sprite;}

	         }
	         release=push;
	         time++;
	         // Every 120 ticks r, and every 87 ticks r2, joins the list and is replaced at x 600;
	         // bp of 1..20 gives a centre y of 120..500, and sukima of 1..3 gives a half-gap of
	         // 40..60.
	         if(time%120==0){
	        	 bp=(int)(Math.random() * 100000)%20+1;
	        	 sukima=(int)(Math.random() * 100000)%3+1;
	        	 sprites.add(r);
	        	 r=new ring(600,bp*20+100,sukima*10+30);}
	         if(time%87==0){
	        	 bp=(int)(Math.random() * 100000)%20+1;
	        	 sukima=(int)(Math.random() * 100000)%3+1;
	        	 sprites.add(r2);
	        	 r2=new ring(600,bp*20+100,sukima*10+30);
	         }
	         sprites.remove(sakujyo);
				}
				}
			if(pushx && !start)
				{start=true;
					t.scoredel();
					t = new tama(100, 550);
				r = new ring(200,100,30);
				acce=1;
				}
			repaint();
			try {
				Thread.sleep(speed);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		} while (true);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(new Color(0,0,0));
		g.setFont(new Font("serif",Font.BOLD,20));
		g.fillRect(0,0,WIDTH,HEIGHT);
		g.setColor(new Color(255,255,255));
		g.drawString(Integer.toString(speed),300,300);
		t.draws(g);
		if(start) t.draw(g);
		if(start) enemy.draw(g);
		synchronized(sprites){
		for (Iterator iterator = sprites.iterator(); iterator.hasNext();) {
			ring sprite = (ring) iterator.next();
			if(start) sprite.draw(g);
		}
		}
		g.setColor(new Color(255,255,255));
		if(!start) g.drawString("Press X key to start",250,250);
		// While idle, the last round's height and velocity history is shown as a graph.
		if(!start) t.drawg(g);

	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Key handlers only set flags, which the game thread polls each tick.
	 */
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_Z) {
			push=true;
		}
		if (keyCode == KeyEvent.VK_X) {
			pushx=true;
		}
		if (keyCode == KeyEvent.VK_RIGHT) {
			right=true;}
		if (keyCode == KeyEvent.VK_LEFT) {
			left=true;}
	}

	public void keyReleased(KeyEvent e) {

		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_Z) {
			push=false;
			}
		if (keyCode == KeyEvent.VK_X) {
			pushx=false;
			}
		if (keyCode == KeyEvent.VK_RIGHT) {
			right=false;}
		if (keyCode == KeyEvent.VK_LEFT) {
			left=false;}
	}

}
