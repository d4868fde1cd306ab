/*
 * Checks how the camera fits several viewport shapes, and how the mouse's position and buttons are
 * mapped through it.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/** What the camera shows, and the mouse mapped through it. */
class ViewTest {
	private final Scene scene = new Scene();

	/** The whole border is in view and a pixel covers as much world across as down. */
	private void assertFitsUndistorted(int width, int height) {
		// At 1920x1080 the aspect of 1.78 is below 5.3/2.8 ≈ 1.89, so the half width stays 5.3 and
		// the half height becomes 5.3/1.78 ≈ 2.98. At 3000x800 the half height stays 2.8 and the
		// half width grows to 10.5.
		scene.camera.reshape(width, height);
		double[] topLeft = scene.camera.toWorld(0, 0);
		double[] bottomRight = scene.camera.toWorld(width, height);
		assertTrue(topLeft[0] <= -5.2 && topLeft[1] >= 2.7 && bottomRight[0] >= 5.2 && bottomRight[1] <= -2.7);
		// The side that fits keeps its 5.3 or 2.8, below 5.5, while the other side grows: at
		// 600x900 the pair is 5.3 and 7.95.
		assertTrue(Math.min(bottomRight[0], topLeft[1]) < 5.5, "the border fills one side");
		assertEquals((bottomRight[0] - topLeft[0]) / width, (topLeft[1] - bottomRight[1]) / height, 1e-9);
	}

	@Test
	void cameraShowsTheWholeBorderUndistortedAfterResizing() {
		assertFitsUndistorted(1920, 1080);
		assertFitsUndistorted(3000, 800);
		assertFitsUndistorted(600, 900);
	}

	@Test
	void mouseMapsThePanelToTheWorldThroughTheSurfaceScale() {
		Mouse.theMouse.mouseMoved(Scene.mouse(MouseEvent.MOUSE_MOVED, 960, 540, 0));
		// The update hands the camera to Mouse; before it, getPosition has no camera to map
		// through. Pixel (960, 540) is the centre, world (0, 0).
		scene.update(1);
		assertArrayEquals(new double[]{0, 0}, Mouse.getPosition(), 1e-9);
		Mouse.theMouse.mouseMoved(Scene.mouse(MouseEvent.MOUSE_MOVED, 1920, 0, 0));
		assertArrayEquals(scene.camera.toWorld(1920, 0), Mouse.getPosition(), 1e-9);
		assertTrue(Mouse.getPosition()[1] > 0, "y grows upward");

		// A surface scale of 2 on a viewport twice as large maps the same panel point (1920, 0) to
		// pixel (3840, 0), the same top-right corner. Mouse holds scene.camera itself, so the
		// reshape counts without another update.
		Mouse.theMouse.setSurfaceScale(new float[]{2, 2});
		scene.camera.reshape(3840, 2160);
		assertArrayEquals(scene.camera.toWorld(3840, 0), Mouse.getPosition(), 1e-9);
	}

	@Test
	void aPressCountsForOneUpdateAndHoldingLastsUntilRelease() {
		Mouse.theMouse.mousePressed(Scene.mouse(MouseEvent.MOUSE_PRESSED, 10, 10, 1));
		// A press moves into wasPressed only at the next update.
		assertFalse(Mouse.wasPressed(1), "not before the next update");
		scene.update(1);
		assertTrue(Mouse.wasPressed(1));
		assertFalse(Mouse.wasPressed(3));
		scene.update(1);
		// The update after that clears it again, though the button is still held.
		assertFalse(Mouse.wasPressed(1));
		assertTrue(Mouse.isMyPress());
		Mouse.theMouse.mousePressed(Scene.mouse(MouseEvent.MOUSE_PRESSED, 10, 10, 3));
		Mouse.theMouse.mouseReleased(Scene.mouse(MouseEvent.MOUSE_RELEASED, 10, 10, 1));
		assertTrue(Mouse.isMyPress(), "the right button is still held");
		Mouse.theMouse.mouseReleased(Scene.mouse(MouseEvent.MOUSE_RELEASED, 10, 10, 3));
		assertFalse(Mouse.isMyPress());
	}
}
