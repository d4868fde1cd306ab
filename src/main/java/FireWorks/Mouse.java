package FireWorks;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.BitSet;

/** The pointer over the game's panel, in world coordinates, and its buttons. */
public class Mouse implements MouseListener, MouseMotionListener {
	public static final Mouse theMouse = new Mouse();

	/**
	 * Until this is set, panel units are taken as viewport pixels.
	 */
	private float[] mySurfaceScale = {1, 1};
	private Camera myCamera;
	/** The pointer in the panel's own units from its top left. */
	private int myX;
	private int myY;
	private final BitSet myHeld = new BitSet();
	private final BitSet myPressed = new BitSet();
	/**
	 * The presses as of the last update; later presses wait in myPressed for the next update.
	 */
	private BitSet myWasPressed = new BitSet();

	/** The panel's pixels per unit of its own size, across and down. */
	public void setSurfaceScale(float[] scale) {
		mySurfaceScale = scale;
	}

	/** Called by GameEngine before each update: the presses since the last are this update's. */
	void update(Camera camera) {
		myCamera = camera;
		// Copy the presses, then clear them: this way each press counts in exactly one update.
		myWasPressed = (BitSet) myPressed.clone();
		myPressed.clear();
	}

	/** The world point under the pointer, as the camera shows it. */
	public static double[] getPosition() {
		// Scaled to viewport pixels, because toWorld works in those; myCamera is null until the
		// first update.
		return theMouse.myCamera.toWorld(theMouse.myX * theMouse.mySurfaceScale[0],
				theMouse.myY * theMouse.mySurfaceScale[1]);
	}

	/** True for the one update after the button (1 is the left) was pressed. */
	public static boolean wasPressed(int button) {
		return theMouse.myWasPressed.get(button);
	}

	/** True while any button is held. */
	public static boolean isMyPress() {
		// Any button counts, not only the left.
		return !theMouse.myHeld.isEmpty();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		myHeld.set(e.getButton());
		myPressed.set(e.getButton());
		// The pointer is also read at the press, so a click without a move aims where it happened.
		mouseMoved(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Only the held set is cleared, so a press and release between two updates still counts in
		// wasPressed.
		myHeld.clear(e.getButton());
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		myX = e.getX();
		myY = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
