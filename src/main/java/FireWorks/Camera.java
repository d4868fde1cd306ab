package FireWorks;

import com.jogamp.opengl.GL2;

/**
 * The view of the world that GameEngine draws through: the whole play area, the border at ±5.2
 * by ±2.7 with a little room for its lines, fits the viewport undistorted, with the spare room on
 * one side split evenly.
 */
public class Camera extends GameObject {
	/**
	 * The border's ±5.2 by ±2.7 plus 0.1 of room for its lines; the view never shows less than
	 * this box.
	 */
	private static final double HALF_WIDTH = 5.3;
	private static final double HALF_HEIGHT = 2.8;

	private double myHalfWidth = HALF_WIDTH;
	private double myHalfHeight = HALF_HEIGHT;
	private int myWidth = 1;
	private int myHeight = 1;

	public Camera(GameObject parent) {
		super(parent);
	}

	/** Fits the view to a viewport of the given size in pixels. */
	public void reshape(int width, int height) {
		// Keeps a zero-size viewport from dividing by zero here and in toWorld.
		myWidth = Math.max(width, 1);
		myHeight = Math.max(height, 1);
		double aspect = (double) myWidth / myHeight;
		// A viewport wider than 5.3:2.8 keeps the full height and widens the view, e.g. 3000x800
		// gives aspect 3.75 and half width 10.5; 1920x1080 is narrower, so its half height is 5.3
		// / 1.78, about 2.98.
		if (aspect > HALF_WIDTH / HALF_HEIGHT) {
			myHalfHeight = HALF_HEIGHT;
			myHalfWidth = HALF_HEIGHT * aspect;
		} else {
			myHalfWidth = HALF_WIDTH;
			myHalfHeight = HALF_WIDTH / aspect;
		}
	}

	/** The world point shown at a viewport pixel counted from the top left. */
	public double[] toWorld(double x, double y) {
		// Pixel y grows downward and world y upward; at 1920x1080, pixel (960, 540) maps to (0,
		// 0).
		return new double[]{(2 * x / myWidth - 1) * myHalfWidth, (1 - 2 * y / myHeight) * myHalfHeight};
	}

	/** Clears the frame to black and projects the view onto the viewport. */
	public void setView(GL2 gl) {
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrtho(-myHalfWidth, myHalfWidth, -myHalfHeight, myHalfHeight, -1, 1);
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
