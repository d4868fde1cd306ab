package FireWorks;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Test helpers: the game's pieces joined as Game.main joins them, and events for them. */
class Scene {
	/**
	 * The source component for the made-up events; it is never shown.
	 */
	static final JPanel PANEL = new JPanel();

	/**
	 * The camera hangs under ROOT like any object, so clear destroys it too.
	 */
	final Camera camera = new Camera(GameObject.ROOT);
	final GameEngine engine = new GameEngine(camera);

	/** A 1920x1080 view, as in Game.main's window. */
	Scene() {
		camera.reshape(1920, 1080);
	}

	void update(int times) {
		for (int i = 0; i < times; i++) {
			// A fixed step of 1/60 s, as at 60 frames a second.
			engine.update(1 / 60.0);
		}
	}

	/** Empties the tree and lets go of the mouse's left button. */
	static void clear() {
		// Mouse is one static object, so a left button left held would fire in the next test.
		Mouse.theMouse.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 0, 0, 1));
		// getChildren returns a copy, so destroying children during the loop is allowed.
		for (GameObject object : GameObject.ROOT.getChildren()) {
			object.destroy();
		}
	}

	/** The objects of a kind now in the tree. */
	static <T> List<T> find(Class<T> kind) {
		List<T> found = new ArrayList<T>();
		find(GameObject.ROOT, kind, found);
		return found;
	}

	private static <T> void find(GameObject object, Class<T> kind, List<T> found) {
		if (kind.isInstance(object)) {
			found.add(kind.cast(object));
		}
		for (GameObject child : object.getChildren()) {
			find(child, kind, found);
		}
	}

	static KeyEvent key(int id, int code) {
		return new KeyEvent(PANEL, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	static MouseEvent mouse(int id, int x, int y, int button) {
		return new MouseEvent(PANEL, id, 0, 0, x, y, 1, false, button);
	}

	static double distance(double[] a, double[] b) {
		return Math.hypot(a[0] - b[0], a[1] - b[1]);
	}
}
