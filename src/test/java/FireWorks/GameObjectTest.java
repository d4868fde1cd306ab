/*
 * Checks the scene tree's global transforms, destroy during an engine update, and
 * MathUtil.normaliseAngle.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The scene tree's transforms and destroy, and the angle rule. */
class GameObjectTest {
	@Test
	void globalTransformsGoThroughEveryAncestor() {
		GameObject parent = new GameObject(GameObject.ROOT);
		parent.setPosition(1, 2);
		parent.setRotation(170);
		parent.rotate(-80);
		parent.setScale(4);
		parent.scale(0.5);
		GameObject child = new GameObject(parent);
		child.setPosition(1, 0);
		child.translate(0, 0.5);
		child.setRotation(170);
		child.setScale(3);

		// The parent's global rotation is 90 and its scale 2. The child's (1, 0.5) scales to (2,
		// 1), turns to (-1, 2) and, moved by (1, 2), lands at (0, 4).
		assertArrayEquals(new double[]{1 - 1, 2 + 2}, child.getGlobalPosition(), 1e-9);
		assertEquals(260, child.getGlobalRotation(), 1e-9, "a plain sum, not wrapped");
		assertEquals(6, child.getGlobalScale(), 1e-9);
	}

	@Test
	void destroyTakesTheSubtreeOutOnceAndUpdatesSkipIt() {
		Scene scene = new Scene();
		int[] updates = new int[2];
		GameObject parent = new GameObject(GameObject.ROOT) {
			@Override
			public void update(double dt) {
				updates[0]++;
			}
		};
		new GameObject(parent) {
			@Override
			public void update(double dt) {
				updates[1]++;
				// Destroying the parent mid-update detaches the child along with it. The new
				// object joins ROOT after the engine has collected its list, so it is not updated
				// in this pass.
				parent.destroy();
				new GameObject(GameObject.ROOT);
			}
		};
		int objects = GameObject.ROOT.getChildren().size();
		scene.update(2);
		// The second update finds neither object below ROOT, so each ran only once.
		assertArrayEquals(new int[]{1, 1}, updates, "nothing is updated once out of the tree");
		assertNull(parent.getParent());
		assertFalse(GameObject.ROOT.getChildren().contains(parent));
		// A second destroy finds no parent and changes nothing.
		parent.destroy();
		assertEquals(objects - 1 + 1, GameObject.ROOT.getChildren().size(), "the parent out, one new object in");
	}

	@Test
	void normaliseAngleGivesTheSameAngleWithinMinus180To180() {
		assertEquals(-90, MathUtil.normaliseAngle(270), 1e-9);
		assertEquals(-180, MathUtil.normaliseAngle(180), 1e-9);
		assertEquals(-180, MathUtil.normaliseAngle(-180), 1e-9);
		assertEquals(5, MathUtil.normaliseAngle(725), 1e-9);
		// -550 + 180 is -370, and Java's % keeps the sign, giving -10. Adding 360 and taking % 360
		// give 350, and minus 180 that is 170.
		assertEquals(170, MathUtil.normaliseAngle(-550), 1e-9);
		assertTrue(MathUtil.normaliseAngle(179.5) < 180);
	}
}
