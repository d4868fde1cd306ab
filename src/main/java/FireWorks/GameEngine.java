package FireWorks;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;
import java.util.List;

/** Runs the game: each frame updates every object in the tree once, then draws the tree. */
public class GameEngine implements GLEventListener {
	/**
	 * 1 while the battle goes on; Mytank.reduceHp sets it to 0 when the player's tank dies, and
	 * Myenemy.update then turns the enemies to fireworks.
	 */
	public static int mark = 1;

	private final Camera myCamera;
	private long myTime;

	public GameEngine(Camera camera) {
		myCamera = camera;
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		myTime = System.nanoTime();
	}

	@Override
	public void dispose(GLAutoDrawable drawable) {
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		myCamera.reshape(width, height);
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		long time = System.nanoTime();
		// Seconds since the last frame; the first frame counts from init.
		update((time - myTime) / 1e9);
		myTime = time;
		GL2 gl = drawable.getGL().getGL2();
		myCamera.setView(gl);
		GameObject.ROOT.draw(gl);
	}

	/**
	 * Updates the mouse, then each object that was in the tree when the update began, unless an
	 * earlier object's update took it out.
	 */
	public void update(double dt) {
		// The mouse goes first so presses made since the last update count in this one; it also
		// hands Mouse the camera, which Mouse.getPosition needs, so that works only after the
		// first update.
		Mouse.theMouse.update(myCamera);
		// The list is fixed up front, so objects made during this pass are first updated in the
		// next.
		List<GameObject> objects = new ArrayList<GameObject>();
		collect(GameObject.ROOT, objects);
		for (GameObject object : objects) {
			// Skips any object that it or an ancestor was destroyed by an earlier update in this
			// pass.
			if (inTree(object)) {
				object.update(dt);
			}
		}
	}

	private static void collect(GameObject object, List<GameObject> objects) {
		objects.add(object);
		for (GameObject child : object.getChildren()) {
			collect(child, objects);
		}
	}

	private static boolean inTree(GameObject object) {
		while (object.getParent() != null) {
			object = object.getParent();
		}
		// A destroyed subtree ends at a top node that has no parent and is not ROOT.
		return object == GameObject.ROOT;
	}
}
