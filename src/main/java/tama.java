/*
 * Integrates a ball's vertical motion from the acceleration passed in each tick and records height
 * and velocity into 5000-entry history arrays that wrap around. draw renders a trail from recent
 * history, draws prints the current readouts, and drawg replays the history as a graph that grows
 * up to the last index reached.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;

public class tama {
	int x, y,vx=0,vy=0,time=0,acce,score=0,hyout,tt=0;
	boolean release;
	private int[] movepos= new int[5000];
	private int[] movev= new int[5000];
	private int[] accepos= new int[5000];
	private Label xlabel=new Label();

	public tama(int x, int y) {
		tt=0;
		xlabel.setText("0");
		this.x = x;
		this.y = y;
		for(int i = 0; i < 5000; i++)
			{movepos[i]=y;
			movev[i]=0;
			}
	}
    public void move(int acce,boolean release){
    	vy+=acce;
    	y+=vy;
    	this.release=release;
    	this.acce=acce;
 		movepos[time]=y;
 		movev[time]=vy;
    	time+=1;
    	// time wraps to 0 on reaching 4999, so index 4999 is never written; hyout keeps the next
    	// index for drawg.
    	if(time==4999)time=0;
    	hyout=time;
    }
	public void draw(Graphics g){
		if(release)g.setColor(new Color(199,199,255));
		else g.setColor(new Color(0,255,255));
		// Draws up to 50 recent positions, newest first, each shifted left by time-i pixels; with
		// time 10, index 9 lands at x-1.
		for(int i = time-1,j=0;i >= 0&& j<50; i--,j++)
		g.fillOval(x-time+i,movepos[i],8,6);
	}
	public void draws(Graphics g){
		g.setColor(new Color(255,255,255));
		g.drawString("時間：", 250, 20);
		g.drawString(Integer.toString(time), 330, 20);
		g.drawString("速度：", 250, 100);
		g.drawString(Integer.toString(-vy), 330, 100);
		g.drawString("加速度：", 250, 60);
		g.drawString(Integer.toString(-acce), 330, 60);
		g.drawString("スコア：", 250, 180);
		g.drawString(Integer.toString(score), 330, 180);
		g.drawString("y座標：", 250, 140);
		// Velocity and acceleration are negated and height is shown as 600-y, so upward reads as
		// positive.
		g.drawString(Integer.toString(600-y), 330, 140);
	}
	public int getx(){return x;}
	public int gety(){return y;}
	public void score(){score++;}
	public void scoredel(){score=0;}
	public void syoki(){
		x=100;
		y=100;
	for(int i = 0; i < 5000; i++) movepos[i]=y;
		xlabel.setText("0");
	}
	public void drawg(Graphics g){
		// tt grows by 3 per paint until it passes hyout, so the plot animates from left to right.
		if(tt<hyout) tt+=3;
		g.setColor(new Color(155,155,155));
		for(int i = 1; i < 60; i++) g.drawLine(80+i*10, 60, 80+i*10, 560);
		for(int i = 1; i < 50; i++) g.drawLine(70, 50+i*10, 660,  50+i*10);
		g.setColor(new Color(255,255,255));
		g.drawString("時間", 680, 580);
		g.drawString("高さ", 50, 50);
		g.drawLine(50, 550, 700,  550);
		g.drawLine(80, 50, 80,  580);
		for(int i=0;i<=tt;i++) g.fillOval(i+80,movepos[i],3,2);
		g.setColor(new Color(255,100,155));
		g.drawString("速度", 50, 80);
		// Velocity is plotted as an offset from the baseline at y 550.
		for(int i=0;i<=tt;i++) g.fillOval(i+80,550+movev[i],2,1);
	}
}
