package FireWorks;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon sprite drawn in its local frame, with an optional fill and an optional outline.
 */
public class PolygonalGO extends GameObject {
    /**
     * List of points that define this polygon. Each point must be an array of
     * two doubles [x-value, y-value].
     */
    private List<double[]> myPoints;
    /**
     * The colour to be used to draw the interior of the polygon.
     */
    private double[] myFillColour;
    /**
     * The colour to be used to draw the edge of the polygon.
     */
    private double[] myLineColour;

    /**
     * Creates a new polygonal game object with the given list of points.
     *
     * @param parent the parent GameObject of this PolygonalGO.
     * @param points A list of points defining this polygon.
     */
    public PolygonalGO(GameObject parent, List<double[]> points,
                       double[] fillColour, double[] lineColour) {
        super(parent);
        // The list is stored as passed, so later changes the caller makes to it change the
        // polygon's shape.
        myPoints = points;
        myFillColour = fillColour;
        myLineColour = lineColour;
    }
    /**
     * Takes a flat coordinate array x0, y0, x1, y1, and so on. The length must be even or the last
     * pair read goes out of bounds.
     */
    public PolygonalGO(GameObject parent, double[] points,
                       double[] fillColour, double[] lineColour) {
        super(parent);
        myPoints = new ArrayList<double[]>();
        for (int i = 0; i < points.length; i += 2) {
            myPoints.add(new double[]{ points[i], points[i + 1] });
        }
        myFillColour = fillColour;
        myLineColour = lineColour;
    }
    /**
     * Return the point list of this polygon.
     */
    public List<double[]> getPoints() {
        return myPoints;
    }
    /**
     * Update the point list of this polygon.
     */
    public void setPoints(List<double[]> points) {
        myPoints = points;
    }
    /**
     * Returns the fill colour used to draw the interior of this polygon
     * (null for no fill colour).
     */
    public double[] getFillColour() {
        return myFillColour;
    }
    public void setFillColour(double[] fillColour) {
        myFillColour = fillColour;
    }
    /**
     * Returns the line colour used to draw the edge of this polygon
     * (null for no lines).
     */
    public double[] getLineColour() {
        return myLineColour;
    }
    public void setLineColour(double[] lineColour) {
        myLineColour = lineColour;
    }
    @Override
    public void drawSelf(GL2 gl) {
        List<double[]> points = getPoints();
        double[] point = new double[]{0,0};
        double[] fill = getFillColour();
        double[] line = getLineColour();
        // A null fill colour skips the interior and a null line colour skips the outline. Each
        // colour needs four components, RGBA.
        if (fill != null) {
            gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
            gl.glColor4d(fill[0], fill[1], fill[2], fill[3]);
            gl.glBegin(GL2.GL_POLYGON);
            for (int counter = 0; counter < points.size(); counter++) {
                point = points.get(counter);
                gl.glVertex2d(point[0], point[1]);
            }
            gl.glEnd();   
        }
        if (line != null) {
            // The outline is drawn as the same polygon in line mode so the edges match the fill
            // exactly.
            gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_LINE);
            gl.glColor4d(line[0], line[1], line[2], line[3]);
            gl.glLineWidth(2.0f);
            gl.glBegin(GL2.GL_POLYGON);
            for (int counter = 0; counter < points.size(); counter++) {
                point = points.get(counter);
                gl.glVertex2d(point[0], point[1]);
            }
            gl.glEnd();
        }
        // Put fill mode back so objects drawn later are not left in line mode.
        gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
    }
    
    
}
