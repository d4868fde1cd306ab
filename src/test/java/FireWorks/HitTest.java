/*
 * Fires enemy rockets into the player's tank one update at a time and reads the width of the HP
 * bar: 2 at full health, less 2/50 for each hit.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Enemy rockets hitting the player's tank. */
class HitTest {
	private final Scene scene = new Scene();
	private final Mytank tank = new Mytank();

	/** The width of the green part of the HP bar. */
	private double hpBar() {
		for (PolygonalGO polygon : Scene.find(PolygonalGO.class)) {
			// Picks the polygon filled with opaque green; 0 comes back when none is in the tree.
			if (Arrays.equals(new double[]{0, 1, 0, 1}, polygon.getFillColour())) {
				return polygon.getPoints().get(1)[0];
			}
		}
		return 0;
	}

	private Enrocket hit() {
		Enrocket rocket = new Enrocket();
		double[] body = Mytank.getMybody().getGlobalPosition();
		// Placed 0.1 below the body's centre, so the single update brings the hit.
		rocket.setPosition(body[0], body[1] - 0.1);
		scene.update(1);
		return rocket;
	}

	@Test
	void eachHitTakesOneOfFiftyHitPointsUntilTheTankLeaves() {
		assertEquals(2, hpBar(), 1e-9);
		assertNull(hit().getParent(), "the rocket bursts");
		assertEquals(2 * 49 / 50.0, hpBar(), 1e-9);
		for (int hp = 48; hp > 0; hp--) {
			hit();
		}
		assertEquals(2 * 1 / 50.0, hpBar(), 1e-9);
		assertNotNull(tank.getParent());
		assertEquals(1, GameEngine.mark);
		hit();
		assertNull(tank.getParent(), "the fiftieth hit takes the tank off the field");
		assertEquals(0, GameEngine.mark);
	}
}
