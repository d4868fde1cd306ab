/*
 * Launches the real game through Game.main and finds its GLJPanel. It checks that the animator
 * keeps redrawing, then reads a screen capture for the tank at the centre, the green HP bar and
 * the white border.
 */
package FireWorks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.awt.GLJPanel;

/** Starts the game in a real window; needs a display (Xvfb will do). */
class GameTest {
	/**
	 * Searches nested containers depth-first and returns the first GLJPanel found, or null.
	 */
	private static GLJPanel findPanel(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof GLJPanel) {
				return (GLJPanel) component;
			}
			GLJPanel panel = component instanceof Container ? findPanel((Container) component) : null;
			if (panel != null) {
				return panel;
			}
		}
		return null;
	}

	@Test
	void startShowsTheFieldTheTankAndTheHpBar() throws Exception {
		Game.main(new String[0]);
		Frame frame = Frame.getFrames()[0];
		assertEquals("Fire_works", frame.getTitle());
		GLJPanel panel = findPanel(frame);
		// Two seconds let the window appear and the animator start before frames are counted.
		Thread.sleep(2000);
		long frames = panel.getAnimator().getTotalFPSFrames();
		Thread.sleep(1000);
		assertTrue(panel.getAnimator().getTotalFPSFrames() > frames + 10, "the panel is redrawn");

		Point[] corner = new Point[1];
		int[] enemies = new int[1];
		// getLocationOnScreen is a Swing query, so it runs on the event thread; the enemy count is
		// taken in the same call.
		SwingUtilities.invokeAndWait(() -> {
			corner[0] = panel.getLocationOnScreen();
			enemies[0] = Scene.find(Myenemy.class).size();
		});
		assertEquals(3, enemies[0], "three enemy tanks");
		int width = panel.getWidth();
		int height = panel.getHeight();
		BufferedImage shot = new Robot().createScreenCapture(new Rectangle(corner[0].x, corner[0].y, width, height));
		assertNotEquals(Color.BLACK.getRGB(), shot.getRGB(width / 2, height / 2), "the tank at the centre");
		int green = 0;
		for (int x = 0; x < width / 4; x++) {
			for (int y = height * 3 / 4; y < height; y++) {
				// Masking with 0xffffff drops the alpha byte that getRGB returns, so only pure
				// green counts.
				green += (shot.getRGB(x, y) & 0xffffff) == 0x00ff00 ? 1 : 0;
			}
		}
		assertTrue(green > 1000, "the green HP bar at the bottom left");
		int left = 0;
		int right = 0;
		// With the view 5.3 to each side, the border at 5.2 lies about 1% of the width in from
		// each edge, inside the outer twentieth scanned here.
		for (int x = 0; x < width / 20; x++) {
			left += (shot.getRGB(x, height / 2) & 0xffffff) == 0xffffff ? 1 : 0;
			right += (shot.getRGB(width - 1 - x, height / 2) & 0xffffff) == 0xffffff ? 1 : 0;
		}
		assertTrue(left > 0 && right > 0, "the border on both sides");
	}
}
