/*
 * Drives MainPanel from JUnit by calling its key handlers directly and polling its public fields
 * until a condition holds, because the game changes them asynchronously. Helpers start a run and
 * place a ring in the ball's path; tests then check starting, the Z and arrow keys, scoring,
 * ending a run, the enemy's band and painting while the ring is replaced.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import org.junit.Test;

public class GameTest {

	/**
	 * Polls every millisecond and fails the test once five seconds pass without the condition
	 * becoming true.
	 */
	static void await(BooleanSupplier c) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!c.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(1);
		}
	}

	static void key(MainPanel p, int code, boolean down) {
		// Calls the panel's listener methods directly, so no window or focus is needed.
		KeyEvent e = new KeyEvent(p, 0, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (down) p.keyPressed(e); else p.keyReleased(e);
	}

	// X を押して一回目の移動まで待つ
	static MainPanel started(int speed) throws InterruptedException {
		MainPanel p = new MainPanel();
		p.speed = speed;
		key(p, KeyEvent.VK_X, true);
		await(() -> p.time >= 1);
		key(p, KeyEvent.VK_X, false);
		return p;
	}

	// 二回後の移動で玉の位置に来るリングを次に出す
	static void ringAhead(MainPanel p, int x, int dy) {
		// The offset 2*vy + 3*acce matches two steps where velocity gains acce before each
		// position update, e.g. y 300, vy -4, acce 1 gives 300 - 8 + 3 = 295.
		int y = p.t.gety() + 2 * p.t.vy + 3 * p.acce;
		p.r = new ring(x, y + dy, 30);
		p.time = 119;
	}

	@Test
	public void startOpensWindowWithPanel() {
		Main.main(new String[0]);
		// Takes the first frame known to AWT as the one main created, so this relies on no earlier
		// frame existing.
		JFrame f = (JFrame) Frame.getFrames()[0];
		assertTrue(f.isVisible());
		MainPanel p = (MainPanel) f.getContentPane().getComponent(0);
		assertEquals(800, p.getWidth());
		assertEquals(600, p.getHeight());
	}

	@Test
	public void xStartsRunWithNewBall() throws InterruptedException {
		MainPanel p = new MainPanel();
		p.speed = 200;
		tama old = p.t;
		// Scoring the old ball first lets the zero-score check show that a fresh ball replaced it.
		old.score();
		key(p, KeyEvent.VK_X, true);
		await(() -> p.t != old);
		assertTrue(p.start);
		assertEquals(0, p.t.score);
		assertEquals(100, p.t.getx());
		assertEquals(550, p.t.gety());
	}

	@Test
	public void zFlipsAccelerationOncePerPress() throws InterruptedException {
		MainPanel p = started(20);
		key(p, KeyEvent.VK_Z, true);
		await(() -> p.acce == -1);
		// Z stays held across three more ticks, so acce staying -1 shows a held key flips it only
		// once.
		for (int i = 0; i < 3; i++) {
			int t0 = p.time;
			await(() -> p.time > t0);
			assertEquals(-1, p.acce);
		}
		key(p, KeyEvent.VK_Z, false);
		int t1 = p.time;
		// Waiting two ticks after release lets the panel see Z up before the next press.
		await(() -> p.time > t1 + 1);
		key(p, KeyEvent.VK_Z, true);
		await(() -> p.acce == 1);
	}

	@Test
	public void passingGapScores() throws InterruptedException {
		MainPanel p = started(100);
		ringAhead(p, 91, 0);
		await(() -> p.t.score == 1);
		assertTrue(p.start);
	}

	@Test
	public void paintingWhileRingComesIn() throws InterruptedException {
		MainPanel p = started(20);
		// An empty move keeps the ball still, so the run cannot end during this test.
		p.t = new tama(100, 300) { public void move(int acce, boolean release) {} };
		// 描画の途中で次のリングが出るのを待つ
		ring slow = new ring(600, 100, 30) { public void draw(Graphics g) {
			ring next = p.r;
			// Triggering the ring change from inside draw, then spinning up to half a second, lets
			// the game replace p.r while the old ring is being painted.
			p.time = 119;
			long end = System.currentTimeMillis() + 500;
			while (p.r == next && System.currentTimeMillis() < end) Thread.yield();
		} };
		p.r = slow;
		p.time = 119;
		await(() -> p.r != slow);
		// The test passes if painting throws nothing.
		p.paintComponent(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	@Test
	public void postOrLeavingScreenEndsRun() throws InterruptedException {
		MainPanel p = started(100);
		// Offsetting the ring by 23 puts its post in the ball's path, so the run ends on screen
		// with no score.
		ringAhead(p, 96, 23);
		await(() -> !p.start);
		assertTrue(p.t.gety() < 600);
		assertEquals(0, p.t.score);

		// At speed 1 with no input the ball falls below y 600, which also ends the run.
		MainPanel q = started(1);
		await(() -> !q.start);
		assertTrue(q.t.gety() > 600);
	}

	@Test
	public void rightRaisesLeftLowersSpeed() throws InterruptedException {
		MainPanel p = new MainPanel();
		key(p, KeyEvent.VK_RIGHT, true);
		await(() -> p.speed > 20);
		key(p, KeyEvent.VK_RIGHT, false);
		int s = p.speed;
		key(p, KeyEvent.VK_LEFT, true);
		await(() -> p.speed < s);
	}

	@Test
	public void enemyBouncesWithinBand() throws InterruptedException {
		MainPanel p = started(1);
		// A negative step shows the enemy has turned around; its y must then lie between 98 and
		// 400.
		await(() -> p.enemy.step < 0);
		assertTrue(p.enemy.y <= 400 && p.enemy.y >= 98);
	}
}
