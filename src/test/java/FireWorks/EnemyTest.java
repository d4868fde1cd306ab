/*
 * Checks the enemy tanks against a player's tank at the origin: how they aim and steer, how their
 * treads scroll, firing every 20 updates, staying within the walls, and shrinking under the
 * player's rockets until they leave. Each test builds its own Scene and tank. clearTree then
 * empties the shared tree, so later tests find and update only their own objects.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Enemy tanks in the battle, joined as Game.main joins them. */
class EnemyTest {
	private final Scene scene = new Scene();
	private final Mytank tank = new Mytank();

	/**
	 * Registers the enemy through Myrocket.addEnemy, the same step Game.main takes for each enemy.
	 */
	private Myenemy enemy(double x, double y) {
		Myenemy enemy = new Myenemy();
		enemy.setPosition(x, y);
		Myrocket.addEnemy(enemy);
		return enemy;
	}

	@AfterEach
	void clearTree() {
		Scene.clear();
	}

	@Test
	void enemiesAimSteerDriveWithinTheWallsAndFire() {
		Myenemy enemy = enemy(4.9, 2.4);
		scene.update(1);
		double[] body = enemy.getMybody().getGlobalPosition();
		// The heading from the body to the origin, counted counter-clockwise from straight up.
		// From (4.9, 2.4) it is atan2(4.9, -2.4), about 116 degrees.
		double towardsPlayer = Math.toDegrees(Math.atan2(body[0], -body[1]));
		assertEquals(towardsPlayer, MathUtil.normaliseAngle(enemy.myturret.getGlobalRotation()), 2.01,
				"aimed at the player, then the body turned 2 degrees");
		assertEquals(2, enemy.getMybody().getGlobalRotation(), 1e-9, "ai() steers towards the player");

		// The body's ninth child is the first right tread line, after two tracks and six lines.
		double tread = enemy.getMybody().getChildren().get(8).getPosition()[1];
		// Nineteen more updates make twenty in all, which is when the first enemy rocket appears.
		scene.update(19);
		assertNotEquals(tread, enemy.getMybody().getChildren().get(8).getPosition()[1], "the treads scroll");
		assertEquals(1, Scene.find(Enrocket.class).size(), "one rocket every 20 updates");
		scene.update(20);
		assertEquals(2, Scene.find(Enrocket.class).size());
		// The enemy starts near the top-right corner, so 300 updates give it time to reach a wall
		// if nothing held it back.
		for (int i = 0; i < 300; i++) {
			scene.update(1);
			body = enemy.getMybody().getGlobalPosition();
			assertTrue(Math.abs(body[0]) < 5.03 && Math.abs(body[1]) < 2.53, "within the walls");
		}
	}

	@Test
	void aFarEnemyLevelWithThePlayerSteersTowardsIt() {
		Myenemy enemy = enemy(3, 0);
		// Heading 0 is up and angles grow counter-clockwise, so the player to its left lies at 90,
		// and one update turns the body +2 towards it.
		scene.update(1);
		assertEquals(2, enemy.getMybody().getGlobalRotation(), 1e-9, "the player is 3 away, to its left");
	}

	@Test
	void playerRocketsTakeHitPointsAndShrinkTheEnemyUntilItLeaves() {
		Myenemy enemy = enemy(2, -1);
		for (int hit = 1; hit <= 10; hit++) {
			Myrocket rocket = new Myrocket();
			double[] body = enemy.getMybody().getGlobalPosition();
			// Each rocket goes 0.25 below the body's current centre, so the next update brings the
			// hit.
			rocket.setPosition(body[0], body[1] - 0.25);
			scene.update(1);
			assertNull(rocket.getParent(), "the rocket bursts");
			if (hit < 10) {
				// Each hit scales the body by 0.85 again: after three hits the scale is 0.85^3,
				// about 0.614.
				assertEquals(Math.pow(0.85, hit), enemy.getMybody().getGlobalScale(), 1e-9);
				assertNotNull(enemy.getParent());
			}
		}
		assertFalse(Scene.find(Explode.class).isEmpty());
		assertNull(enemy.getParent(), "the tenth hit takes the enemy off the field");
		Myrocket rocket = new Myrocket();
		// This is where each hit's rocket sat, yet with the enemy gone a rocket here stays in the
		// tree.
		rocket.setPosition(2, -1.25);
		scene.update(1);
		assertNotNull(rocket.getParent(), "rockets pass where it was");
	}
}
