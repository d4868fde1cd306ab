package FireWorks;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the scene tree. Its position, rotation (degrees counter-clockwise) and uniform scale
 * are relative to its parent; it is drawn in that frame, then its children are drawn in its own.
 */
public class GameObject {
	/** The top of the tree: every object of the game hangs below it. */
	public static final GameObject ROOT = new GameObject();

	private GameObject myParent;
	private final List<GameObject> myChildren = new ArrayList<GameObject>();
	private double[] myPosition = {0, 0};
	private double myRotation = 0;
	private double myScale = 1;

	/**
	 * Only ROOT has no parent; the public constructor needs a non-null parent, as it adds itself
	 * to the parent's list.
	 */
	private GameObject() {
	}

	/** Creates an object at its parent's origin and adds it to the parent's children. */
	public GameObject(GameObject parent) {
		myParent = parent;
		// Children are updated and drawn in the order they were added.
		parent.myChildren.add(this);
	}

	public GameObject getParent() {
		return myParent;
	}

	/** A copy of the children, so the tree can change while the copy is walked. */
	public List<GameObject> getChildren() {
		return new ArrayList<GameObject>(myChildren);
	}

	/** Takes this object, and so everything below it, out of the tree; again, it does nothing. */
	public void destroy() {
		if (myParent != null) {
			// The children keep this object as their parent, so the subtree stays whole but is no
			// longer reached from ROOT.
			myParent.myChildren.remove(this);
			myParent = null;
		}
	}

	/** Called once a frame with the seconds since the last; by default nothing happens. */
	public void update(double dt) {
	}

	/** Draws the object in its own frame; by default nothing is drawn. */
	public void drawSelf(GL2 gl) {
	}

	/** Draws this object and then its children, each moved, turned and scaled by its parents. */
	public void draw(GL2 gl) {
		// The push and pop keep this object's transform from reaching its siblings.
		gl.glPushMatrix();
		// Translate, then rotate, then scale: the object turns and scales about its own origin
		// before it is placed in the parent's frame.
		gl.glTranslated(myPosition[0], myPosition[1], 0);
		gl.glRotated(myRotation, 0, 0, 1);
		gl.glScaled(myScale, myScale, 1);
		drawSelf(gl);
		// This walks the live list, so a drawSelf must not add or remove children of the object
		// being drawn.
		for (GameObject child : myChildren) {
			child.draw(gl);
		}
		gl.glPopMatrix();
	}

	public double[] getPosition() {
		// A copy, so a caller cannot move the object by writing into it.
		return myPosition.clone();
	}

	public void setPosition(double x, double y) {
		myPosition = new double[]{x, y};
	}

	public void translate(double dx, double dy) {
		setPosition(myPosition[0] + dx, myPosition[1] + dy);
	}

	public double getRotation() {
		return myRotation;
	}

	public void setRotation(double rotation) {
		myRotation = rotation;
	}

	public void rotate(double angle) {
		myRotation += angle;
	}

	public void setScale(double scale) {
		myScale = scale;
	}

	public void scale(double factor) {
		myScale *= factor;
	}

	/** The position in the world: scaled and turned by the parent's, then moved by its place. */
	public double[] getGlobalPosition() {
		if (myParent == null) {
			return getPosition();
		}
		// Example: a parent at (1, 2) turned 90 and scaled 2, with a child at (1, 0.5): the child
		// is scaled to (2, 1), turned to (-1, 2), then moved to (0, 4).
		double[] origin = myParent.getGlobalPosition();
		double angle = Math.toRadians(myParent.getGlobalRotation());
		double scale = myParent.getGlobalScale();
		double x = scale * myPosition[0];
		double y = scale * myPosition[1];
		return new double[]{origin[0] + x * Math.cos(angle) - y * Math.sin(angle),
				origin[1] + x * Math.sin(angle) + y * Math.cos(angle)};
	}

	/** The sum of the rotations along the chain, not wrapped into any range. */
	public double getGlobalRotation() {
		return myParent == null ? myRotation : myParent.getGlobalRotation() + myRotation;
	}

	public double getGlobalScale() {
		return myParent == null ? myScale : myParent.getGlobalScale() * myScale;
	}
}
