/*
 * Runs the player's tank down with Mytank.reduceHp, then checks that a stopped enemy spins its
 * turret by one fixed step each update and keeps firing randomly coloured rockets that burst.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Once the player's tank has died, the enemies turn to fireworks. */
class FireworksTest {
	@Test
	void enemiesStopSpinTheirTurretsAndFireColouredRockets() {
		Scene scene = new Scene();
		new Mytank();
		Myenemy enemy = new Myenemy();
		enemy.setPosition(3, 1);
		Myrocket.addEnemy(enemy);
		// Looping until mark falls to 0 needs no knowledge of how many hit points the tank has.
		while (GameEngine.mark != 0) {
			Mytank.reduceHp();
		}
		double[] body = enemy.getMybody().getGlobalPosition();
		double turret = enemy.myturret.getRotation();
		scene.update(1);
		double spin = enemy.myturret.getRotation() - turret;
		assertTrue(Set.of(4.0, -5.0, -6.0, 7.0).contains(spin), "spins by one of its four steps");
		scene.update(9);
		// Ten updates at one fixed step: a step of 4 turns the turret 40 degrees.
		assertEquals(turret + 10 * spin, enemy.myturret.getRotation(), 1e-9);
		assertArrayEquals(body, enemy.getMybody().getGlobalPosition(), 1e-9, "stopped");
		List<Enrocket> rockets = Scene.find(Enrocket.class);
		assertEquals(5, rockets.size(), "a rocket every second update");
		Set<String> colours = new HashSet<String>();
		for (Enrocket rocket : rockets) {
			// Arrays.toString turns each colour array into a string, so the set compares contents
			// rather than array identity.
			colours.add(Arrays.toString(rocket.Red2));
		}
		assertEquals(5, colours.size(), "of random colours");

		scene.update(240);
		assertFalse(Scene.find(Explode.class).isEmpty(), "they burst");
		scene.update(1000);
		assertTrue(Scene.find(Enrocket.class).size() > 50, "and it goes on");
	}
}
