/*
 * Drives the player's tank with key and mouse events and checks how it moves, aims, fires and how
 * its rockets behave. W and S move it 0.028 per update along its heading, and A turns it 2 degrees
 * per update. clearTree empties the shared tree and releases the left button after each test, so
 * tanks and rockets from one test are neither counted nor updated in the next.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The player's tank and its rockets, joined as Game.main joins them. */
class TankTest {
	private final Scene scene = new Scene();
	private final Mytank tank = new Mytank();

	@AfterEach
	void clearTree() {
		Scene.clear();
	}

	/**
	 * Presses the key, runs the updates with it held, then releases it, so a held key never
	 * carries into later steps.
	 */
	private void hold(int code, int updates) {
		tank.keyPressed(Scene.key(KeyEvent.KEY_PRESSED, code));
		scene.update(updates);
		tank.keyReleased(Scene.key(KeyEvent.KEY_RELEASED, code));
	}

	@Test
	void driveMovesAlongTheHeadingTurnsAndStopsAtTheWalls() {
		// The body's third child is the first tread line, after the two tracks.
		double[] tread = Mytank.getMybody().getChildren().get(2).getPosition();
		hold(KeyEvent.VK_W, 10);
		// Ten updates at 0.028 each give 0.28 straight up, since heading 0 is up.
		assertEquals(0.28, Mytank.getMybody().getGlobalPosition()[1], 1e-9);
		assertNotEquals(tread[1], Mytank.getMybody().getChildren().get(2).getPosition()[1], "the treads scroll");
		hold(KeyEvent.VK_S, 5);
		// Five updates in reverse take 0.14 off, leaving 0.14.
		assertEquals(0.14, Mytank.getMybody().getGlobalPosition()[1], 1e-9);

		// 45 updates at 2 degrees each give 90.
		hold(KeyEvent.VK_A, 45);
		assertEquals(90, Mytank.getMybody().getGlobalRotation(), 1e-9);
		hold(KeyEvent.VK_W, 10);
		assertEquals(-0.28, Mytank.getMybody().getGlobalPosition()[0], 1e-9, "heading 90 is to the left");
		// With S held, 45 updates of A while reversing turn the heading back from 90 to 0.
		tank.keyPressed(Scene.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_S));
		hold(KeyEvent.VK_A, 45);
		tank.keyReleased(Scene.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_S));
		assertEquals(0, Mytank.getMybody().getGlobalRotation(), 1e-9, "A turns the other way reversing");

		// 200 updates could carry the tank 5.6, far past the wall, yet it stops within one step of
		// 2.5.
		hold(KeyEvent.VK_W, 200);
		double top = Mytank.getMybody().getGlobalPosition()[1];
		assertTrue(top >= 2.5 && top < 2.5 + 0.028, "stops at the top wall");
		hold(KeyEvent.VK_S, 10);
		assertEquals(top - 0.28, Mytank.getMybody().getGlobalPosition()[1], 1e-9, "drives back in");
	}

	@Test
	void turretFacesThePointer() {
		// Panel x 1900 at a width of 1920 maps to a world x of about 5.19 at y 0, straight to the
		// right, which is heading -90.
		Mouse.theMouse.mouseMoved(Scene.mouse(MouseEvent.MOUSE_MOVED, 1900, 540, 0));
		scene.update(1);
		assertEquals(-90, MathUtil.normaliseAngle(tank.myturret.getGlobalRotation()), 1e-6);
		hold(KeyEvent.VK_A, 20);
		Mouse.theMouse.mouseMoved(Scene.mouse(MouseEvent.MOUSE_MOVED, 400, 1000, 0));
		scene.update(1);
		double[] pointer = Mouse.getPosition();
		// atan2(-x, y) gives the heading counter-clockwise from up, so the turret must match the
		// pointer even though the body has turned 40 degrees.
		double heading = Math.toDegrees(Math.atan2(-pointer[0], pointer[1]));
		assertEquals(heading, MathUtil.normaliseAngle(tank.myturret.getGlobalRotation()), 1e-6);
	}

	@Test
	void aClickFiresOneRocketAndHoldingFiresEveryTenthUpdate() {
		Mouse.theMouse.mouseMoved(Scene.mouse(MouseEvent.MOUSE_MOVED, 1900, 540, 0));
		// One update first aims the turret right and hands Mouse the camera it maps through.
		scene.update(1);
		Mouse.theMouse.mousePressed(Scene.mouse(MouseEvent.MOUSE_PRESSED, 1900, 540, 1));
		scene.update(1);
		List<Myrocket> rockets = Scene.find(Myrocket.class);
		assertEquals(1, rockets.size());
		double[] turret = tank.myturret.getGlobalPosition();
		// The turret faces +x, so the rocket starts 0.7 to its right.
		assertEquals(turret[0] + 0.7, rockets.get(0).getGlobalPosition()[0], 1e-9, "out of the barrel");
		assertEquals(turret[1], rockets.get(0).getGlobalPosition()[1], 1e-9);
		scene.update(7);
		assertEquals(1, Scene.find(Myrocket.class).size());
		// The ninth update with the button held brings the second rocket.
		scene.update(1);
		assertEquals(2, Scene.find(Myrocket.class).size(), "the tenth update while held");
		Mouse.theMouse.mouseReleased(Scene.mouse(MouseEvent.MOUSE_RELEASED, 1900, 540, 1));
		// Once the button is released, 30 more updates add no rocket.
		scene.update(30);
		assertEquals(2, Scene.find(Myrocket.class).size());
	}

	@Test
	void rocketsBounceSmokeAndBurst() {
		Myrocket rocket = new Myrocket();
		rocket.setPosition(4.9, 0);
		// Rotation -90 sends the rocket to the right, towards the right wall.
		rocket.setRotation(-90);
		scene.update(10);
		assertTrue(rocket.getGlobalPosition()[0] < 4.9, "bounced off the right wall");
		// The bounce mirrors the heading, so -90 becomes 90.
		assertEquals(90, rocket.getRotation(), 1e-9);
		List<Mysmoke> puffs = Scene.find(Mysmoke.class);
		assertFalse(puffs.isEmpty());
		assertTrue(puffs.get(0).getMyradius() < 0.05, "puffs shrink");

		// That makes 212 updates in all since the rocket was made.
		scene.update(202);
		assertEquals(null, rocket.getParent(), "burst after about 200 updates");
		List<Explode> bursts = Scene.find(Explode.class);
		assertEquals(1, bursts.size());
		Mysmoke middle = bursts.get(0).smoke1;
		// The middle puff carries six children, so seven puffs in all.
		assertEquals(6, middle.getChildren().size());
		GameObject puff = middle.getChildren().get(0);
		double apart = Scene.distance(puff.getGlobalPosition(), middle.getGlobalPosition());
		scene.update(5);
		assertTrue(Scene.distance(puff.getGlobalPosition(), middle.getGlobalPosition()) > apart + 0.1,
				"the seven puffs fly apart");
		scene.update(25);
		assertTrue(Scene.find(Explode.class).isEmpty(), "the burst is gone with its puffs");
	}
}
